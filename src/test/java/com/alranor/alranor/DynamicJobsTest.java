/*
 * Drives the app's dynamics screens under Robolectric and checks both what the screens show and
 * the rows the in-process DevServer stores. Each test starts an activity through the AppTest and
 * Screens helpers and acts on its views. It then polls with waitUntil, because server answers
 * arrive after the click has returned. The local helpers chain the publish flow: pick opens the
 * media chooser and returns the publish screen, fill sets text, category and a map place, and
 * publish presses the button. Gallery's media rows are static and shared between tests, so they
 * are emptied before each one.
 */
package com.alranor.alranor;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.alranor.alranor.fragment.DynamicFragment;
import com.alranor.alranor.fragment.NewDynamicFragment;
import com.alranor.alranor.ui.ChoosePhotoActivity;
import com.alranor.alranor.ui.CommentListActivity;
import com.alranor.alranor.ui.DynamicDetailActivity;
import com.alranor.alranor.ui.LoginActivity;
import com.alranor.alranor.ui.MainActivity;
import com.alranor.alranor.ui.MyDynamicActivity;
import com.alranor.alranor.ui.SearchDynamicActivity;
import com.alranor.alranor.ui.SendDynamicActivity;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.DataCacheUtils;
import com.alranor.alranor.webview.WbJavascriptInterface;
import com.alranor.alranor.webview.WebActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import devserver.DevServer;
import devserver.Util;

import static com.alranor.alranor.Screens.click;
import static com.alranor.alranor.Screens.clickText;
import static com.alranor.alranor.Screens.confirm;
import static com.alranor.alranor.Screens.idle;
import static com.alranor.alranor.Screens.inDialog;
import static com.alranor.alranor.Screens.insert;
import static com.alranor.alranor.Screens.loading;
import static com.alranor.alranor.Screens.mainAs;
import static com.alranor.alranor.Screens.row;
import static com.alranor.alranor.Screens.rows;
import static com.alranor.alranor.Screens.shareToWeChat;
import static com.alranor.alranor.Screens.update;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 69 to 76 and 93: dynamics, browsed, searched, viewed, liked, commented, shared, published and managed. */
public class DynamicJobsTest extends AppTest {
    /**
     * Message the map page sends through the JavaScript bridge: a select command followed by a
     * JSON place with a full address, province, city and district parts, and a point. fill passes
     * it to the bridge so the publish screen gets a place without a real map.
     */
    static final String PLACE = "select{\"address\":\"浙江省杭州市西湖区断桥\",\"addressComponents\":{\"province\":\"浙江省\","
            + "\"city\":\"杭州市\",\"district\":\"西湖区\"},\"point\":{\"lat\":30.26,\"lng\":120.15}}";

    @Before
    public void noMedia() {
        // Gallery.FakeMediaStore.ROWS is static, so media added by one test would otherwise stay
        // listed in the next test's picker.
        Gallery.FakeMediaStore.ROWS.clear();
    }

    @Test
    public void job69_browseDynamicsByCategory() {
        MainActivity main = StartTest.launch();
        StartTest.clickTab(main, 1);
        // All three titles must appear before a tab is chosen, so the first, unfiltered tab is
        // known to have loaded dynamics from more than one category.
        waitUntil("all dynamics", () -> shows(main, "知味观") && shows(main, "西湖一日游") && shows(main, "行政酒廊"));
        // The dynamics page is found by type among the activity's fragments, and its category tabs
        // live in that page's own child fragment manager.
        DynamicFragment tabs = fragment(main.getSupportFragmentManager().getFragments(), DynamicFragment.class::isInstance);
        ((TabLayout) main.findViewById(R.id.tl_fd)).getTabAt(2).select(); // 美食推荐
        // The food page is picked by its CATEGORY_ID argument of 2 rather than by position, so the
        // check does not depend on the order in which the pager created its pages.
        Fragment food = fragment(tabs.getChildFragmentManager().getFragments(),
                f -> f instanceof NewDynamicFragment && f.getArguments().getInt(NewDynamicFragment.CATEGORY_ID) == 2);
        // getView stays null until the pager has created the page, so the wait checks it before
        // reading texts.
        waitUntil("the food dynamics", () -> food.getView() != null && texts(food.getView()).contains("知味观的小笼包和片儿川，排队半小时也值得。"));
        assertFalse(texts(food.getView()).toString().contains("西湖一日游"));
    }

    @Test
    public void dynamicListKeepsToTheCityAndHidesUnaudited() {
        // The chosen city is set directly before the search screen starts, so its query is limited
        // to that city.
        Constants.SELECT_CITY = "杭州";
        // Dynamic 1 is put under review, so the expected result also shows that unaudited dynamics
        // are left out of the list.
        update("dynamics", 1, d -> d.addProperty("status", "pendingAudit"));
        SearchDynamicActivity search = start(SearchDynamicActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.et_search_asv)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the city's dynamics", () -> shows(search, "知味观"));
        assertFalse(shows(search, "西湖一日游") || shows(search, "行政酒廊"));
    }

    @Test
    public void job70_searchDynamicsWithHistory() {
        SearchDynamicActivity search = start(SearchDynamicActivity.class, new Intent());
        search(search, "小笼包");
        waitUntil("the match", () -> shows(search, "知味观的小笼包和片儿川，排队半小时也值得。"));
        assertFalse(shows(search, "西湖一日游"));
        // The search history is stored as one string with each term followed by a comma, so a
        // single search leaves "小笼包,".
        assertEquals("小笼包,", DataCacheUtils.getSearchList());
        SearchDynamicActivity again = start(SearchDynamicActivity.class, new Intent());
        // A second screen reads the saved history; tapping its row fills the box and runs the
        // search again.
        clickItem(again.findViewById(R.id.rv_history_asv), "小笼包");
        waitUntil("the match from history", () -> shows(again, "知味观的小笼包和片儿川，排队半小时也值得。"));
        assertEquals("小笼包", ((EditText) again.findViewById(R.id.et_search_asv)).getText().toString());
    }

    @Test
    public void job71_viewDynamicWithComments() {
        // The comment is inserted straight into the server table before the screen opens, so it
        // must appear in the first load of the detail.
        insert("dynamicComments", Util.obj("dynamicId", 1, "memberId", 3, "content", "收藏了，下周去", "grade", 0));
        logIn("13800000002");
        DynamicDetailActivity d = detail(1);
        waitUntil("the dynamic and its comment", () -> shows(d, "西湖一日游路线") && shows(d, "西湖风景区") && shows(d, "收藏了，下周去"));
        assertTrue(shows(d, "发布于浙江省·杭州市"));
        // One visit by a member who is not the owner must raise viewCount to exactly 21.
        waitUntil("the visit counted", () -> Util.i(row("dynamics", 1), "viewCount") == 21);
    }

    @Test
    public void dynamicDetailRefusals() {
        logIn("13800000001");
        DynamicDetailActivity own = detail(1);
        waitUntil("own dynamic", () -> shows(own, "西湖一日游路线"));
        logIn("13800000002");
        detail(1);
        waitUntil("bob's visit counted", () -> Util.i(row("dynamics", 1), "viewCount") > 20);
        // The pause lets any further count request land before the exact value is checked, so a
        // second increment would be caught.
        idle(300);
        // The owner visited first and the other member second; only the second visit adds one,
        // giving 21.
        assertEquals("the owner's visit is not counted", 21, Util.i(row("dynamics", 1), "viewCount"));
        // A deleted dynamic opens to the empty view rather than to its content.
        update("dynamics", 2, d -> d.addProperty("status", "deleted"));
        DynamicDetailActivity gone = detail(2);
        waitUntil("the empty view", () -> gone.findViewById(R.id.tv_null_add).getVisibility() == View.VISIBLE);
        // Without DYNAMIC_ID in the intent the screen finishes at once and shows the dynamicIdFail
        // toast.
        DynamicDetailActivity none = start(DynamicDetailActivity.class, new Intent());
        assertTrue(none.isFinishing());
        assertEquals(none.getString(R.string.dynamicIdFail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job72_likeAndUnlikeDynamic() {
        logIn("13800000002");
        DynamicDetailActivity d = detail(1);
        waitUntil("detail", () -> shows(d, "西湖一日游路线"));
        d.findViewById(R.id.iv_like_add).performClick();
        // The stored like, the end of loading and the activity's isLike field are awaited
        // together, so the second click acts on a settled screen and is sent as an unlike, not as
        // a second like.
        waitUntil("the like shown", () -> likes(2, 1) == 1 && !loading(d) && (Boolean) field(d, "isLike"));
        click(d.findViewById(R.id.iv_like_add));
        waitUntil("the like taken back", () -> likes(2, 1) == 0);
    }

    @Test
    public void likeNeedsLoginAndCountsOnce() {
        // Opened without logging in, so the like must open the login screen and store nothing.
        DynamicDetailActivity guest = detail(1);
        waitUntil("detail", () -> shows(guest, "西湖一日游路线"));
        guest.findViewById(R.id.iv_like_add).performClick();
        assertEquals(LoginActivity.class.getName(), next(guest).getComponent().getClassName());
        logIn("13800000002");
        DynamicDetailActivity d = detail(1);
        waitUntil("detail", () -> shows(d, "西湖一日游路线"));
        // The like is stored without the screen knowing, so the screen still offers to like and
        // the server has to refuse the duplicate.
        insert("likes", Util.obj("memberId", 2, "type", "dynamic", "targetId", 1)); // liked meanwhile elsewhere
        click(d.findViewById(R.id.iv_like_add));
        waitUntil("the refusal", () -> "已经点过赞了".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves exactly the one inserted like.
        assertEquals(1, likes(2, 1));
    }

    @Test
    public void job73_commentOnDynamic() {
        logIn("13800000002");
        DynamicDetailActivity d = detail(1);
        waitUntil("detail", () -> shows(d, "西湖一日游路线"));
        d.findViewById(R.id.iv_leaveMsg_add).performClick();
        EditText input = d.findViewById(R.id.et_msg_add);
        assertEquals(View.VISIBLE, input.getVisibility());
        input.setText("好路线，收藏");
        // IME_ACTION_SEND on the input sends the comment, as the keyboard's send key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitUntil("the comment sent", () -> d.getString(R.string.leaveMsgSuccess).equals(ShadowToast.getTextOfLatestToast()));
        waitUntil("the comment listed", () -> shows(d, "好路线，收藏"));
        // The comments table starts empty in these tests (emptyCommentIsNotSent checks this), so
        // the first row is the new comment.
        JsonObject c = rows("dynamicComments", r -> true).get(0);
        assertEquals(2, Util.i(c, "memberId"));
        assertEquals(1, Util.i(c, "dynamicId"));
    }

    @Test
    public void emptyCommentIsNotSent() {
        logIn("13800000002");
        DynamicDetailActivity d = detail(1);
        waitUntil("detail", () -> shows(d, "西湖一日游路线"));
        d.findViewById(R.id.iv_leaveMsg_add).performClick();
        ((EditText) d.findViewById(R.id.et_msg_add)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        // An empty input is caught on the screen itself, so the toast is there at once without
        // waiting for the server.
        assertEquals(d.getString(R.string.inputLeaveMsg), ShadowToast.getTextOfLatestToast());
        // The pause gives any request that was sent time to reach the server before the table is
        // checked.
        idle(300);
        assertTrue(rows("dynamicComments", r -> true).isEmpty());
    }

    @Test
    public void job74_shareDynamicToWeChat() {
        // Storage permissions are granted up front so the share path is not stopped by a
        // permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        logIn("13800000002");
        DynamicDetailActivity d = detail(1);
        waitUntil("detail", () -> shows(d, "西湖一日游路线"));
        clickText(d.getWindow().getDecorView(), "分享");
        // shareToWeChat drives the share dialog and the platform's answer; the server must then
        // count one share.
        shareToWeChat(d);
        waitUntil("the share recorded", () -> Util.i(row("dynamics", 1), "shareCount") == 1);
        assertEquals(d.getString(R.string.wxShareSuccess), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unauditedDynamicIsNotShared() {
        update("dynamics", 1, r -> r.addProperty("status", "pendingAudit"));
        logIn("13800000001");
        DynamicDetailActivity d = detail(1);
        waitUntil("own dynamic", () -> shows(d, "西湖一日游路线"));
        clickText(d.getWindow().getDecorView(), "分享");
        // A dynamic under review is refused before the share dialog opens, even for its owner, so
        // the dialog's list never exists.
        assertEquals(d.getString(R.string.dynamicPendingAudit), ShadowToast.getTextOfLatestToast());
        assertNull(inDialog(d, R.id.rv_dsd));
    }

    @Test
    public void job75_publishDynamicWithPhotos() throws IOException {
        // The bytes are stored as given; the test only checks that an object for the picture
        // reaches the store.
        Gallery.add(false, "png", new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        MainActivity main = mainAs("13800000001");
        // Tab 2 opens the publish menu dialog rather than a page.
        StartTest.clickTab(main, 2);
        waitUntil("the publish menu", () -> inDialog(main, R.id.ll_sendDynamic_dp) != null);
        inDialog(main, R.id.ll_sendDynamic_dp).performClick();
        SendDynamicActivity send = pick(next(main));
        fill(send, "断桥残雪，游人不多");
        publish(send);
        // The seed holds three dynamics (publishFormChecks asserts that count), so the first
        // published one gets id 4.
        waitUntil("the dynamic saved", () -> rows("dynamics", r -> Util.i(r, "id") == 4).size() == 1);
        JsonObject d = row("dynamics", 4);
        assertEquals("断桥残雪，游人不多", Util.str(d, "content"));
        assertEquals(1, Util.i(d, "memberId"));
        assertEquals(2, Util.i(d, "categoryId"));
        // The saved address is the address from PLACE with a country prefix, and the city name
        // comes from its city part.
        assertEquals("中国浙江省杭州市西湖区断桥", Util.str(d, "address"));
        assertEquals("杭州市", Util.str(d, "cityName"));
        // New dynamics wait for review, so they are saved as pendingAudit.
        assertEquals("pendingAudit", Util.str(d, "status"));
        String url = Util.str(d.getAsJsonArray("images").get(0).getAsJsonObject(), "url");
        assertTrue(DevServer.store().objects.containsKey(url.replaceFirst("https://[^/]+/", "")));
        waitUntil("the screen closed", send::isFinishing);
        assertEquals(send.getString(R.string.publishSuccess), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job75_publishDynamicWithVideo() throws IOException {
        // Twelve bytes are listed as a video, so the picker returns a video and the publish screen
        // uploads it before saving.
        Gallery.add(true, "mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        logIn("13800000001");
        MyDynamicActivity my = start(MyDynamicActivity.class, new Intent());
        clickText(my.getWindow().getDecorView(), my.getString(R.string.publish));
        SendDynamicActivity send = pick(next(my));
        // The form is filled only after the upload toast, so the saved row can carry the upload's
        // ids.
        waitUntil("the video uploaded", () -> send.getString(R.string.uploadSuccess).equals(ShadowToast.getTextOfLatestToast()));
        fill(send, "雷峰塔夕照");
        publish(send);
        waitUntil("the dynamic saved", () -> rows("dynamics", r -> Util.i(r, "id") == 4).size() == 1);
        JsonObject d = row("dynamics", 4);
        assertTrue(Util.l(d, "videoUploadId") > 0);
        // The stored video object has the same 12-byte length as the bytes given to Gallery.add,
        // so the whole file was uploaded.
        assertEquals(12, DevServer.store().objects.get(Util.str(d, "vodVideoId")).length);
        assertTrue(DevServer.store().objects.containsKey(Util.str(d, "coverUrl").replaceFirst("https://[^/]+/", "")));
        // A video dynamic carries no images.
        assertEquals(0, d.getAsJsonArray("images").size());
    }

    @Test
    public void publishFormChecks() {
        logIn("13800000001");
        Bundle b = new Bundle();
        // An empty media list lets the publish screen open without the picker, so the rules on
        // text, category and media can be met one at a time.
        b.putParcelableArrayList("PIC_OR_VIDEO_LIST", new ArrayList<>());
        // An extra category is added so the test chooses one that fill does not use.
        insert("dynamicCategories", Util.obj("name", "亲子出游"));
        SendDynamicActivity send = start(SendDynamicActivity.class, new Intent().putExtras(b));
        waitUntil("categories", () -> shows(send, "美食推荐"));
        // Each press fails on the first unmet rule: content first, then category, then at least
        // one picture or video.
        publish(send);
        assertEquals(send.getString(R.string.publishDynamicTip), ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.et_content_asd)).setText("没有图片的动态");
        publish(send);
        assertEquals(send.getString(R.string.selectClassificationStr), ShadowToast.getTextOfLatestToast());
        clickItem(send.getWindow().getDecorView(), "亲子出游");
        publish(send);
        assertEquals(send.getString(R.string.uploadImageVideoMin), ShadowToast.getTextOfLatestToast());
        // No press saved anything: the table still holds only the three seed dynamics.
        assertEquals(3, DevServer.store().table("dynamics").size());
    }

    @Test
    public void job76_editAndDeleteMyDynamic() {
        logIn("13800000001");
        MyDynamicActivity my = start(MyDynamicActivity.class, new Intent());
        waitUntil("my dynamic", () -> shows(my, "西湖一日游路线"));
        clickText(my.getWindow().getDecorView(), my.getString(R.string.edit));
        // next returns the intent the screen started; for editing it carries the dynamic's id.
        Intent edit = next(my);
        assertEquals(1, edit.getExtras().getInt(SendDynamicActivity.ID));
        SendDynamicActivity send = start(SendDynamicActivity.class, edit);
        EditText content = send.findViewById(R.id.et_content_asd);
        waitUntil("the dynamic loaded", () -> content.getText().toString().startsWith("西湖一日游路线"));
        content.setText("西湖一日游（新版路线）");
        publish(send);
        waitUntil("the update", () -> "西湖一日游（新版路线）".equals(Util.str(row("dynamics", 1), "content")));
        // An edited dynamic goes back to review, while its category and its single image are kept.
        assertEquals("pendingAudit", Util.str(row("dynamics", 1), "status"));
        assertEquals(1, Util.i(row("dynamics", 1), "categoryId"));
        assertEquals(1, row("dynamics", 1).getAsJsonArray("images").size());

        // Deleting marks the row deleted rather than removing it, and the list then shows its
        // empty view.
        clickText(my.getWindow().getDecorView(), my.getString(R.string.delete));
        confirm(my);
        waitUntil("the deletion", () -> "deleted".equals(Util.str(row("dynamics", 1), "status")));
        waitUntil("the empty list", () -> my.findViewById(R.id.tv_nodata_vsr).getVisibility() == View.VISIBLE);
    }

    @Test
    public void onlyTheOwnerEditsADynamic() {
        logIn("13800000001");
        // Dynamic 2 belongs to another member; the screen loads it but the server refuses the
        // update.
        SendDynamicActivity send = start(SendDynamicActivity.class, new Intent().putExtra(SendDynamicActivity.ID, 2));
        EditText content = send.findViewById(R.id.et_content_asd);
        waitUntil("bob's dynamic loaded", () -> content.getText().length() > 0);
        content.setText("改别人的动态");
        publish(send);
        waitUntil("the refusal", () -> "只能修改或删除自己的动态".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the stored content is unchanged.
        assertEquals("知味观的小笼包和片儿川，排队半小时也值得。", Util.str(row("dynamics", 2), "content"));
    }

    @Test
    public void job93_commentListOpens() {
        // Opened with no extras, the comment list shows its title and no rows.
        CommentListActivity list = start(CommentListActivity.class, new Intent());
        assertTrue(shows(list, list.getString(R.string.commentList)));
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rv_acl)).getAdapter().getItemCount());
    }

    // ---- helpers ----

    static DynamicDetailActivity detail(int id) {
        // Opens the detail screen for one dynamic, passing its id under DYNAMIC_ID.
        return start(DynamicDetailActivity.class, new Intent().putExtra(DynamicDetailActivity.DYNAMIC_ID, id));
    }

    static void search(SearchDynamicActivity s, String text) {
        EditText et = s.findViewById(R.id.et_search_asv);
        et.setText(text);
        // The keyboard search action runs the search and adds the term to the history.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** In the picker opened by this intent, ticks the first item and goes on to the publish screen. */
    static SendDynamicActivity pick(Intent chooser) {
        // The chooser must be ChoosePhotoActivity flagged IS_SENDDYNAMIC, or the helper stops with
        // an assertion.
        assertEquals(ChoosePhotoActivity.class.getName(), chooser.getComponent().getClassName());
        assertTrue(chooser.getBooleanExtra(ChoosePhotoActivity.IS_SENDDYNAMIC, false));
        ChoosePhotoActivity pick = start(ChoosePhotoActivity.class, chooser);
        RecyclerView all = pick.findViewById(R.id.rv_all_acp);
        // The grid fills from FakeMediaStore after the activity starts, so the wait lasts until a
        // child view exists.
        waitUntil("the device's media", () -> all.getChildCount() > 0);
        all.getChildAt(0).findViewById(R.id.iv_select_acpal).performClick();
        pick.findViewById(R.id.btn_acp).performClick();
        // A one-element array holds the intent because the lambda can only assign through an
        // effectively final local; the wait ends once next returns non-null.
        Intent[] send = new Intent[1];
        waitUntil("the publish screen", () -> (send[0] = next(pick)) != null);
        return start(SendDynamicActivity.class, send[0]);
    }

    /** Text, category 美食推荐, and a place picked on the map page (its script calls the app twice). */
    static void fill(SendDynamicActivity send, String text) {
        // Categories arrive from the server, so their row is awaited before it is clicked.
        waitUntil("categories", () -> shows(send, "美食推荐"));
        clickItem(send.getWindow().getDecorView(), "美食推荐");
        ((EditText) send.findViewById(R.id.et_content_asd)).setText(text);
        click(send.findViewById(R.id.iv_location_asd));
        Intent map = next(send);
        WebActivity web = start(WebActivity.class, map);
        // The bridge object is fetched from the shadow WebView under WebActivity.JS_NAME and
        // called directly, so no page script runs.
        WbJavascriptInterface page = (WbJavascriptInterface) Shadows.shadowOf((WebView) web.findViewById(R.id.wb_aw))
                .getJavascriptInterface(WebActivity.JS_NAME);
        page.call(PLACE);
        page.call(PLACE);
        // After the second call the map screen has finished; its result goes to the publish screen
        // by hand, since the two activities were started separately.
        assertTrue(web.isFinishing());
        Shadows.shadowOf(send).receiveResult(map, Shadows.shadowOf(web).getResultCode(), Shadows.shadowOf(web).getResultIntent());
        // The screen shows the picked address with a country prefix.
        assertTrue(shows(send, "中国浙江省杭州市西湖区断桥"));
    }

    static void publish(SendDynamicActivity send) {
        click(send.findViewById(R.id.btn_publish_asd));
    }

    /**
     * Counts the stored likes of type dynamic that this member gave this dynamic; it is 0 or 1 in
     * these tests.
     */
    static int likes(int memberId, int dynamicId) {
        return rows("likes", l -> "dynamic".equals(Util.str(l, "type")) && Util.i(l, "memberId") == memberId
                && Util.i(l, "targetId") == dynamicId).size();
    }

    /**
     * Returns the first fragment the predicate accepts, cast to the caller's type, so a wrong type
     * shows up as a ClassCastException at the caller; if none matches, the test fails with the
     * list in its message.
     */
    static <T> T fragment(List<Fragment> list, Predicate<Fragment> p) {
        for (Fragment f : list) {
            if (p.test(f)) {
                @SuppressWarnings("unchecked") T t = (T) f;
                return t;
            }
        }
        throw new AssertionError("no such fragment in " + list);
    }

    /** Clicks the list row that shows this text. */
    static void clickItem(View root, String text) {
        // Screens.itemOf finds the row that shows this text; the test fails naming the text if
        // there is none.
        View v = Screens.itemOf(root, text, true);
        assertTrue("no row shows " + text, v != null);
        v.performClick();
    }
}
