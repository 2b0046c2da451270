package com.alranor.alranor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alranor.alranor.model.MemberBean;
import com.alranor.alranor.ui.MainActivity;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.UrlTokenUtils;
import com.alranor.alranor.wxapi.WXEntryActivity;
import com.alranor.alranor.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import devserver.DevServer;
import devserver.Util;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static com.alranor.alranor.AppTest.logIn;
import static com.alranor.alranor.AppTest.next;
import static com.alranor.alranor.AppTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Helpers the job tests share: the server's rows and calls, signing in, and finding, waiting for and tapping views. */
final class Screens {
    private static final OkHttpClient HTTP = new OkHttpClient();

    private Screens() {
    }

    // ---- the server ----

    static JsonObject row(String table, int id) {
        synchronized (DevServer.store()) {
            return DevServer.store().get(table, id).deepCopy();
        }
    }

    static List<JsonObject> rows(String table, Predicate<JsonObject> p) {
        synchronized (DevServer.store()) {
            return DevServer.store().where(table, p);
        }
    }

    static JsonObject insert(String table, JsonObject row) {
        synchronized (DevServer.store()) {
            return DevServer.store().insert(table, row);
        }
    }

    static void update(String table, int id, Consumer<JsonObject> change) {
        synchronized (DevServer.store()) {
            change.accept(DevServer.store().get(table, id));
        }
    }

    /** Calls the server as the member with this token (null: a guest) would: query fields, and a JSON body for POST. */
    static JsonObject api(String token, String method, String path, String query, String json) {
        Request.Builder b = new Request.Builder().url("https://dev-app.example" + path + (query == null ? "" : "?" + query));
        if (token != null) {
            b.header("x-token", token);
        }
        if (method.equals("POST")) {
            b.post(RequestBody.create(MediaType.parse("application/json"), json == null ? "" : json));
        }
        try (Response r = HTTP.newCall(b.build()).execute()) {
            return new JsonParser().parse(r.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static JsonElement ok(JsonObject answer) {
        assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
        return answer.get("data");
    }

    static String fail(JsonObject answer) {
        assertTrue(answer.toString(), answer.get("code").getAsInt() != 0);
        return answer.get("msg").getAsString();
    }

    // ---- the app ----

    /** What SplashActivity does for a stored token, without the launch: the member is logged in and Constants.MEMBER holds him. */
    static void signIn(String mobile) {
        logIn(mobile);
        JsonObject m = DevServer.store().memberByMobile(mobile);
        UrlTokenUtils.setId(Util.i(m, "id"));
        UrlTokenUtils.setPhone(mobile);
        Constants.IS_LOGIN = true;
        Constants.MEMBER = new Gson().fromJson(Util.member(m, m), MemberBean.class);
    }

    /** Launches the app (as the member with this mobile, logged in from the stored token, or as a guest) to MainActivity. */
    static MainActivity mainAs(String mobile) {
        if (mobile != null) {
            logIn(mobile);
        }
        MainActivity main = StartTest.launch();
        if (mobile != null) {
            waitUntil("log-in from the stored token", () -> Constants.IS_LOGIN);
        }
        return main;
    }

    /** Waits until the activity starts one with this class name (skipping others) and returns its intent. */
    static Intent started(Activity a, String simpleName) {
        Intent[] found = new Intent[1];
        waitUntil(simpleName + " to start", () -> {
            for (Intent i; (i = next(a)) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().endsWith("." + simpleName)) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** WeChat's answer to a pay request (a PayResp) or a share request, as the WeChat app delivers it to the app's entry activity. */
    static void wechatAnswers(BaseResp resp) {
        Class<? extends Activity> entry = resp instanceof PayResp ? WXPayEntryActivity.class : WXEntryActivity.class;
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp", pkg = "com.tencent.mm";
        int sdk = 0x27000D00;
        Intent i = new Intent(RuntimeEnvironment.getApplication(), entry).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk).putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, pkg));
        assertTrue(Robolectric.buildActivity(entry, i).setup().get().isFinishing());
    }

    /** Opens the detail screen's message box, sends it empty (refused with the tip), then sends the text and waits for it. */
    static void leaveMessage(Activity d, int button, int box, String text) {
        click(d.findViewById(button));
        EditText et = d.findViewById(box);
        assertEquals(View.VISIBLE, et.getVisibility());
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入留言内容", ShadowToast.getTextOfLatestToast());
        et.setText(text);
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitUntil("message shown", () -> AppTest.shows(d, text) && "留言成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps 微信 in the share menu the screen opens, and WeChat answers that the share went out. */
    static void shareToWeChat(FragmentActivity d) {
        waitUntil("share dialog", () -> inDialog(d, R.id.rv_dsd) != null);
        clickText(inDialog(d, R.id.rv_dsd), "微信");
        wechatAnswers(new SendMessageToWX.Resp());
    }

    // ---- views ----

    static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static void idle(long ms) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Clicks after the app's fast-click guard (500 ms) has passed. */
    static void click(View v) {
        assertNotNull(v);
        idle(600);
        v.performClick();
        idle();
    }

    /** Clicks the view showing this text (waits for it), or its nearest clickable parent within the list item. */
    static void clickText(View root, String text) {
        View[] v = new View[1];
        waitUntil(text + " shown", () -> (v[0] = find(root, text, true)) != null);
        while (!v[0].isClickable() && v[0].getParent() instanceof View && !(v[0].getParent() instanceof RecyclerView)) {
            v[0] = (View) v[0].getParent();
        }
        click(v[0]);
    }

    /** Taps 确定 in the confirm dialog the activity shows (waits for it). */
    static void confirm(FragmentActivity a) {
        Predicate<View> yes = v -> v instanceof TextView && v.isShown() && "确定".equals(((TextView) v).getText().toString());
        waitUntil("confirm dialog", () -> inDialog(a, yes) != null);
        click(inDialog(a, yes));
    }

    /** The root view of the shown dialog that holds this text (waits for it). */
    static View waitForDialog(FragmentActivity a, String text) {
        View[] root = new View[1];
        waitUntil("dialog " + text, () -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && f.getView() != null && find(f.getView(), text, false) != null) {
                    root[0] = f.getView();
                }
            }
            return root[0] != null;
        });
        return root[0];
    }

    /** Whether a dialog (the loading spinner, or the answer) shows over the screen. */
    static boolean loading(FragmentActivity a) {
        return a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogFragment
                && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing());
    }

    static View inDialog(FragmentActivity a, int id) {
        return inDialog(a, v -> v.getId() == id);
    }

    /** The first view matching p in a dialog shown by the activity or one of its fragments, or null. */
    static View inDialog(FragmentActivity a, Predicate<View> p) {
        return inDialog(a.getSupportFragmentManager(), p);
    }

    private static View inDialog(FragmentManager fm, Predicate<View> p) {
        for (Fragment f : fm.getFragments()) {
            View v = f instanceof DialogFragment && f.getView() != null ? find(f.getView(), p) : null;
            if (v == null && f.isAdded()) {
                v = inDialog(f.getChildFragmentManager(), p);
            }
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    static View find(View v, Predicate<View> p) {
        if (p.test(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), p);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first shown TextView whose text equals (whole) or contains this text. */
    static View find(View v, String text, boolean whole) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && (whole ? text.equals(((TextView) v).getText().toString())
                : ((TextView) v).getText().toString().contains(text))) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text, whole);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** The list item (the RecyclerView's child) that shows a TextView whose text equals (whole) or contains this text, or null. */
    static View itemOf(View root, String text, boolean whole) {
        View v = find(root, text, whole);
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    /** The view of an adapter position, laid out. */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        return h.itemView;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
