package com.alranor.alranor;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alranor.alranor.adapter.PicImageListAdapter;
import com.alranor.alranor.fragment.MemberEvaluationFragment;
import com.alranor.alranor.ui.ChooseLocationActivity;
import com.alranor.alranor.ui.ChoosePhotoActivity;
import com.alranor.alranor.ui.EditPersonalInfoActivity;
import com.alranor.alranor.ui.EditReceiverActivity;
import com.alranor.alranor.ui.LookImageActivity;
import com.alranor.alranor.ui.MainActivity;
import com.alranor.alranor.ui.MemberInfoActivity;
import com.alranor.alranor.ui.ReceiptAddressActivity;
import com.alranor.alranor.ui.SettingActivity;
import com.alranor.alranor.ui.SuggestActivity;
import com.alranor.alranor.utils.BaiDuLocationManager;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.webview.WebActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import devserver.DevServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static com.alranor.alranor.Gallery.pick;
import static com.alranor.alranor.Gallery.pictures;
import static com.alranor.alranor.Screens.api;
import static com.alranor.alranor.Screens.confirm;
import static com.alranor.alranor.Screens.idle;
import static com.alranor.alranor.Screens.ok;
import static com.alranor.alranor.Screens.row;
import static com.alranor.alranor.Screens.text;
import static com.alranor.alranor.Screens.type;
import static com.alranor.alranor.Screens.waitForDialog;
import static devserver.Util.b;
import static devserver.Util.i;
import static devserver.Util.obj;
import static devserver.Util.str;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs 10 to 20: own profile, personal info, settings, receivers, feedback, city and location. */
public class ProfileJobsTest extends AppTest {

    @Before
    public void freshLocation() {
        Constants.SELECT_CITY = "";
        Constants.ALIYUN_BEAN = null;
        newLocationManager();
        CityGeocoder.city = null;
    }

    @After
    public void forgetCity() {
        Constants.SELECT_CITY = "";
    }

    // ---- B. profile and personal settings ----

    @Test
    public void job10_viewOwnProfile() {
        for (int n = 0; n < 21; n++) {
            DevServer.store().insert("evaluations", obj("memberId", 1, "evaluatorId", 2, "orderId", 1,
                    "content", n == 20 ? "卖家很靠谱，房间和描述一致" : "好评" + n, "isFavorable", true, "images", new ArrayList<>()));
        }
        logIn("13800000001");
        MainActivity main = StartTest.launch();
        waitUntil("the personal centre", () -> {
            StartTest.clickTab(main, 4);
            return shows(main, "小艾");
        });
        main.findViewById(R.id.tv_info_fu).performClick();
        Intent intent = next(main);
        assertEquals(-1, intent.getExtras().getInt(MemberInfoActivity.ID));
        MemberInfoActivity info = Robolectric.buildActivity(MemberInfoActivity.class, intent).setup().get();
        waitUntil("own profile and dynamics", () -> shows(info, "动态 1") && shows(info, "商品 2") && shows(info, "需求 1")
                && shows(info, "评价 21") && shows(info, "alice") && shows(info, "西湖一日游路线"));
        ViewPager tabs = info.findViewById(R.id.vp_ami);
        tabs.setCurrentItem(1);
        waitUntil("own goods", () -> shows(info, "南航里程积分10000分"));
        tabs.setCurrentItem(2);
        waitUntil("own demands", () -> shows(info, "收购国航里程积分5万分"));
        tabs.setCurrentItem(3);
        waitUntil("evaluations of me", () -> shows(info, "卖家很靠谱") && shows(info, "老王"));
        for (Fragment f : info.getSupportFragmentManager().getFragments()) {
            if (f instanceof MemberEvaluationFragment) {
                assertEquals("one page of 50", 21, ((RecyclerView) f.getView().findViewById(R.id.rv_vsr)).getAdapter().getItemCount());
            }
        }
        assertEquals(View.GONE, info.findViewById(R.id.tv_attentione_ami).getVisibility());

        main.findViewById(R.id.iv_img_fu).performClick();
        Intent look = next(main);
        assertEquals(LookImageActivity.class.getName(), look.getComponent().getClassName());
        assertEquals("https://alranor.oss.dev-app.example/seed/avatar1.png", look.getExtras().getString(LookImageActivity.PATH));
        LookImageActivity image = Robolectric.buildActivity(LookImageActivity.class, look).setup().get();
        assertFalse(image.isFinishing());
    }

    @Test
    public void job11_editAvatar() throws IOException {
        pictures(2);
        logIn("13800000001");
        EditPersonalInfoActivity edit = start(EditPersonalInfoActivity.class, new Intent());
        waitUntil("profile and upload token", () -> shows(edit, "13800000001") && Constants.ALIYUN_BEAN != null);
        edit.findViewById(R.id.ll_avatar_aepi).performClick();
        Intent choose = next(edit);
        assertEquals(1, choose.getIntExtra(ChoosePhotoActivity.MAX_SIZE, 0));
        pick(edit, choose, 1);
        JsonObject alice = DevServer.store().get("members", 1);
        waitUntil("the new avatar saved", () -> str(alice, "headImgUrl").contains("/img/")
                && edit.getString(R.string.changeSuccess).equals(ShadowToast.getTextOfLatestToast()));
        assertUploaded(str(alice, "headImgUrl"));
    }

    @Test
    public void avatarUploadWithExpiredTokenIsRefused() throws IOException {
        pictures(1);
        logIn("13800000001");
        EditPersonalInfoActivity edit = start(EditPersonalInfoActivity.class, new Intent());
        waitUntil("upload token", () -> Constants.ALIYUN_BEAN != null);
        String first = Constants.ALIYUN_BEAN.getAccessKeyId();
        DevServer.store().stsKeys.get(first).addProperty("expiration", "2020-01-01T00:00:00Z");
        edit.findViewById(R.id.ll_avatar_aepi).performClick();
        pick(edit, next(edit), 0);
        waitUntil("the refusal and a new token", () -> edit.getString(R.string.changeFail).equals(ShadowToast.getTextOfLatestToast())
                && !first.equals(Constants.ALIYUN_BEAN.getAccessKeyId()));
        assertEquals("https://alranor.oss.dev-app.example/seed/avatar1.png", str(DevServer.store().get("members", 1), "headImgUrl"));
        assertTrue(DevServer.store().objects.isEmpty());
    }

    @Test
    public void job12_editNickname() {
        logIn("13800000001");
        EditPersonalInfoActivity edit = start(EditPersonalInfoActivity.class, new Intent());
        waitUntil("the profile", () -> shows(edit, "alice"));
        EditText name = edit.findViewById(R.id.et_nickName_aepi);
        assertEquals("小艾", name.getHint().toString());
        right(edit, R.id.tb_aepi);
        assertEquals("小艾", str(DevServer.store().get("members", 1), "nickname"));
        name.setText("艾小姐");
        right(edit, R.id.tb_aepi);
        waitUntil("the nickname saved", () -> "艾小姐".equals(str(DevServer.store().get("members", 1), "nickname")));
        waitUntil("the hint updated", () -> "艾小姐".equals(String.valueOf(name.getHint())) && name.getText().length() == 0);
    }

    @Test
    public void job13_bindWechat() {
        logIn("13800000001");
        EditPersonalInfoActivity edit = start(EditPersonalInfoActivity.class, new Intent());
        waitUntil("the profile", () -> shows(edit, edit.getString(R.string.linkWx)));
        edit.findViewById(R.id.ll_bindWx_aepi).performClick();
        AccountJobsTest.weChatAnswers(0, "wx-code-alice");
        waitUntil("WeChat bound", () -> shows(edit, edit.getString(R.string.linkWxed)));
        assertEquals(edit.getString(R.string.bindWxSuccess), ShadowToast.getTextOfLatestToast());
        assertTrue(str(DevServer.store().get("members", 1), "unionId").startsWith("o"));
    }

    @Test
    public void bindWechatAlreadyBoundElsewhereIsRefused() {
        ok(api(DevServer.issueToken("13800000002"), "POST", "/member/account/binding_wechat", "code=wx-code-bob", null));
        logIn("13800000001");
        EditPersonalInfoActivity edit = start(EditPersonalInfoActivity.class, new Intent());
        waitUntil("the profile", () -> shows(edit, edit.getString(R.string.linkWx)));
        edit.findViewById(R.id.ll_bindWx_aepi).performClick();
        AccountJobsTest.weChatAnswers(0, "wx-code-bob");
        waitUntil("the refusal", () -> "该微信已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shows(edit, edit.getString(R.string.linkWx)));
        assertEquals(null, str(DevServer.store().get("members", 1), "unionId"));
    }

    @Test
    public void job14_addReceiverAsDefault() {
        logIn("13800000001");
        SettingActivity setting = start(SettingActivity.class, new Intent());
        setting.findViewById(R.id.ll_receiptAddress_as).performClick();
        ActivityController<ReceiptAddressActivity> screen = Robolectric.buildActivity(ReceiptAddressActivity.class, next(setting)).setup();
        ReceiptAddressActivity list = screen.get();
        waitUntil("the seed receiver", () -> shows(list, "艾女士"));
        right(list, R.id.tb_ara);
        EditReceiverActivity edit = Robolectric.buildActivity(EditReceiverActivity.class, next(list)).setup().get();
        type(edit, R.id.et_consignee_aer, "王先生");
        type(edit, R.id.et_phone_aer, "13900000000");
        type(edit, R.id.et_zipCode_aer, "100020");
        type(edit, R.id.et_address_aer, "建国路88号");
        edit.findViewById(R.id.tv_area_aer).performClick();
        chooseArea(edit, "北京市", "北京市", "朝阳区");
        assertEquals("北京市·北京市·朝阳区", ((TextView) edit.findViewById(R.id.et_area_aer)).getText().toString());
        edit.findViewById(R.id.iv_switch_aer).performClick();
        right(edit, R.id.tb_aer);
        waitUntil("saved", edit::isFinishing);
        List<JsonObject> mine = DevServer.store().where("receivers", r -> i(r, "memberId") == 1);
        assertEquals(2, mine.size());
        JsonObject added = mine.get(1);
        assertEquals(Arrays.asList("王先生", "13900000000", "北京市", "北京市", "朝阳区", "建国路88号", "100020", "true"),
                Arrays.asList(str(added, "consignee"), str(added, "phone"), str(added, "province"), str(added, "city"),
                        str(added, "county"), str(added, "address"), str(added, "zipCode"), str(added, "isDefault")));
        assertEquals("false", str(mine.get(0), "isDefault"));
        screen.pause().resume();
        waitUntil("the list reloaded", () -> shows(list, "王先生"));
    }

    @Test
    public void job14_editAndDeleteReceiver() {
        logIn("13800000001");
        DevServer.store().insert("receivers", obj("memberId", 1, "consignee", "王先生", "phone", "13900000000", "province", "北京市",
                "city", "北京市", "county", "朝阳区", "address", "建国路88号", "zipCode", "", "isDefault", false));
        ReceiptAddressActivity list = start(ReceiptAddressActivity.class, new Intent());
        waitUntil("both receivers", () -> shows(list, "艾女士") && shows(list, "王先生"));
        row(list.findViewById(R.id.rv_ara), 1).findViewById(R.id.tv_edit_aral).performClick();
        Intent intent = next(list);
        assertEquals(2, intent.getExtras().getInt(EditReceiverActivity.ID));
        EditReceiverActivity edit = Robolectric.buildActivity(EditReceiverActivity.class, intent).setup().get();
        waitUntil("the receiver loaded", () -> "建国路88号".equals(text(edit, R.id.et_address_aer)));
        assertEquals("北京市·北京市·朝阳区", text(edit, R.id.et_area_aer));
        type(edit, R.id.et_address_aer, "建国路99号");
        edit.findViewById(R.id.iv_switch_aer).performClick();
        right(edit, R.id.tb_aer);
        waitUntil("updated", edit::isFinishing);
        JsonObject wang = DevServer.store().get("receivers", 2);
        assertEquals("建国路99号", str(wang, "address"));
        assertTrue(b(wang, "isDefault"));
        assertFalse(b(DevServer.store().get("receivers", 1), "isDefault"));

        EditReceiverActivity again = start(EditReceiverActivity.class, intent);
        waitUntil("the receiver loaded", () -> "建国路99号".equals(text(again, R.id.et_address_aer)));
        again.findViewById(R.id.tv_delete_aer).performClick();
        confirm(again);
        waitUntil("deleted", again::isFinishing);
        assertEquals(null, DevServer.store().get("receivers", 2));
        assertTrue("the other receiver becomes the default", b(DevServer.store().get("receivers", 1), "isDefault"));
    }

    @Test
    public void receiverFormChecks() {
        logIn("13800000001");
        EditReceiverActivity edit = start(EditReceiverActivity.class, new Intent());
        String[][] steps = {{null, null, "inputConsignee"}, {"et_consignee_aer", "王先生", "loginPhone"},
                {"et_phone_aer", "13900000000", "selectArea"}, {"et_zipCode_aer", "012345", "inputZipCodeStr"},
                {"et_zipCode_aer", "10002", "inputZipCodeStr"}, {"et_zipCode_aer", "", "selectArea"},
                {"et_area_aer", "北京市·北京市·朝阳区", "inputAddress"}};
        for (String[] step : steps) {
            if (step[0] != null) {
                type(edit, edit.getResources().getIdentifier(step[0], "id", edit.getPackageName()), step[1]);
            }
            right(edit, R.id.tb_aer);
            assertEquals(step[0] + "=" + step[1], res(edit, step[2]), ShadowToast.getTextOfLatestToast());
        }
        assertEquals(1, DevServer.store().table("receivers").size());
    }

    @Test
    public void anotherMembersReceiverCanBeNeitherSeenNorDeleted() {
        logIn("13800000002");
        Intent intent = new Intent().putExtra(EditReceiverActivity.ID, 1);
        EditReceiverActivity edit = start(EditReceiverActivity.class, intent);
        waitUntil("the refusal", () -> "收货地址不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(edit, R.id.et_consignee_aer));
        ShadowToast.reset();
        edit.findViewById(R.id.tv_delete_aer).performClick();
        confirm(edit);
        waitUntil("the refusal", () -> "收货地址不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(DevServer.store().get("receivers", 1));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void job15_checkForUpdate() throws IOException {
        logIn("13800000001");
        SettingActivity setting = start(SettingActivity.class, new Intent());
        assertTrue(shows(setting, "1.1.0"));
        setting.findViewById(R.id.ll_checkVersion_as).performClick();
        waitUntil("latest already", () -> "当前已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        byte[] apk = "PK\u0003\u0004 alranor 1.2.0".getBytes("UTF-8");
        DevServer.store().objects.put("app/alranor-1.2.0.apk", apk);
        release("1.2.0", "https://alranor.oss.dev-app.example/app/alranor-1.2.0.apk");
        setting.findViewById(R.id.ll_checkVersion_as).performClick();
        View dialog = waitForDialog(setting, "发现新版本 1.2.0");
        assertTrue(texts(dialog).contains("修复已知问题"));
        dialog.findViewById(R.id.btn_update_dua).performClick();
        waitUntil("the installer", () -> {
            Intent i = next(setting);
            return i != null && Intent.ACTION_VIEW.equals(i.getAction());
        });
        File saved = new File(Constants.UPDATE_PATH_DIR, "alranor_last.apk");
        assertArrayEquals(apk, java.nio.file.Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void updateWithoutApkAddressSaysSo() {
        release("1.2.0", "");
        SettingActivity setting = start(SettingActivity.class, new Intent());
        setting.findViewById(R.id.ll_checkVersion_as).performClick();
        View dialog = waitForDialog(setting, "发现新版本 1.2.0");
        dialog.findViewById(R.id.btn_update_dua).performClick();
        assertEquals("网址为空", ShadowToast.getTextOfLatestToast());
        assertEquals(null, next(setting));
    }

    @Test
    public void job16_clearCache() throws IOException {
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "glide/junk.bin");
        junk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        SettingActivity setting = start(SettingActivity.class, new Intent());
        assertTrue(shows(setting, "4.00KB"));
        setting.findViewById(R.id.ll_clearCache_as).performClick();
        waitUntil("the cache size", () -> shows(setting, "0B"));
        assertFalse(junk.exists());
    }

    @Test
    public void job17_readAboutAndAgreements() {
        SettingActivity setting = start(SettingActivity.class, new Intent());
        int[] rows = {R.id.ll_about_as, R.id.ll_userAgreement_as, R.id.ll_privacyPolicy_as};
        String[] urls = {Constants.ABOUT_URL, Constants.USER_URL, Constants.PRIVACY_AGREEMENT_URL};
        int[] titles = {R.string.about, R.string.userAgreementStr, R.string.privacyPolicyStr};
        for (int n = 0; n < rows.length; n++) {
            setting.findViewById(rows[n]).performClick();
            idle();
            Intent web = next(setting);
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(urls[n], web.getStringExtra(WebActivity.URL));
            assertEquals(setting.getString(titles[n]), web.getStringExtra(WebActivity.TITLE));
        }
    }

    @Test
    public void job18_sendFeedbackWithScreenshots() throws IOException {
        pictures(3);
        logIn("13800000001");
        SuggestActivity suggest = start(SuggestActivity.class, new Intent());
        waitUntil("upload token", () -> Constants.ALIYUN_BEAN != null);
        row(suggest.findViewById(R.id.rv_as), 0).performClick();
        Intent choose = next(suggest);
        assertEquals(10, choose.getIntExtra(ChoosePhotoActivity.MAX_SIZE, 0));
        pick(suggest, choose, 0, 2);
        assertEquals(3, ((RecyclerView) suggest.findViewById(R.id.rv_as)).getAdapter().getItemCount());
        type(suggest, R.id.et_content_as, "发布商品时选择城市后列表没有刷新，希望改进一下");
        type(suggest, R.id.et_contact_as, "alice@example.com");
        right(suggest, R.id.tb_as);
        waitUntil("feedback saved", () -> !DevServer.store().table("feedbacks").isEmpty() && suggest.isFinishing());
        assertEquals(suggest.getString(R.string.suggestSuccess), ShadowToast.getTextOfLatestToast());
        JsonObject feedback = DevServer.store().table("feedbacks").get(0);
        assertEquals("alice@example.com", str(feedback, "contact"));
        assertEquals(2, feedback.getAsJsonArray("images").size());
        for (int n = 0; n < 2; n++) {
            assertUploaded(feedback.getAsJsonArray("images").get(n).getAsString());
        }
    }

    @Test
    public void feedbackNeedsTwentyCharacters() {
        logIn("13800000001");
        SuggestActivity suggest = start(SuggestActivity.class, new Intent());
        right(suggest, R.id.tb_as);
        assertEquals(suggest.getString(R.string.suggestStr), ShadowToast.getTextOfLatestToast());
        type(suggest, R.id.et_content_as, "列表没有刷新，希望改进一下！！");
        ShadowToast.reset();
        right(suggest, R.id.tb_as);
        assertEquals(suggest.getString(R.string.suggestStr), ShadowToast.getTextOfLatestToast());
        idle();
        assertTrue(DevServer.store().table("feedbacks").isEmpty());
    }

    @Test
    public void pickerTakesAtMostTenImages() throws IOException {
        pictures(11);
        logIn("13800000001");
        SuggestActivity suggest = start(SuggestActivity.class, new Intent());
        row(suggest.findViewById(R.id.rv_as), 0).performClick();
        ChoosePhotoActivity picker = Robolectric.buildActivity(ChoosePhotoActivity.class, next(suggest)).setup().get();
        RecyclerView grid = picker.findViewById(R.id.rv_all_acp);
        waitUntil("the pictures", () -> grid.getAdapter().getItemCount() == 11);
        for (int n = 0; n < 11; n++) {
            row(grid, n).findViewById(R.id.iv_select_acpal).performClick();
        }
        assertEquals(picker.getString(R.string.maxSelect), ShadowToast.getTextOfLatestToast());
        assertEquals(picker.getString(R.string.yes) + " 10/10", ((TextView) picker.findViewById(R.id.btn_acp)).getText().toString());
    }

    @Test
    public void deletingTwoScreenshotsBeforeTheListRedrawsRemovesTheTappedOnes() throws IOException {
        pictures(2);
        logIn("13800000001");
        SuggestActivity suggest = start(SuggestActivity.class, new Intent());
        RecyclerView rv = suggest.findViewById(R.id.rv_as);
        row(rv, 0).performClick();
        pick(suggest, next(suggest), 0, 1);
        View second = row(rv, 2).findViewById(R.id.iv_delete_apil);
        row(rv, 1).findViewById(R.id.iv_delete_apil).performClick();
        second.performClick();
        idle();
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(((PicImageListAdapter) rv.getAdapter()).getItem(0).isFirst());
    }

    // ---- C. location and city ----

    @Test
    public void job19_chooseWorkingCity() {
        logIn("13800000001");
        MainActivity main = StartTest.launch();
        waitUntil("goods of every city", () -> shows(main, "北京王府井希尔顿行政房1晚") && shows(main, "杭州西湖国宾馆湖景大床房2晚"));
        main.findViewById(R.id.iv_location_fh).performClick();
        Intent intent = next(main);
        assertTrue(intent.getBooleanExtra(ChooseLocationActivity.IS_SECONDARY, false));
        Intent result = chooseArea(main, intent, "北京", "北京");
        assertEquals("", result.getStringExtra(ChooseLocationActivity.REGION));
        assertEquals("北京市", Constants.SELECT_CITY);
        waitUntil("Beijing's goods only", () -> shows(main, "北京王府井希尔顿行政房1晚") && !shows(main, "杭州西湖国宾馆湖景大床房2晚")
                && ((TextView) main.findViewById(R.id.tv_location_fh)).getText().toString().equals("北京市"));
    }

    @Test
    @Config(shadows = CityGeocoder.class)
    public void job20_cityFromLocation() {
        CityGeocoder.city = "北京市";
        fixAt(39.9088, 116.3975);
        MainActivity main = StartTest.launch();
        waitUntil("the located city and its goods", () -> "北京市".equals(Constants.SELECT_CITY)
                && shows(main, "北京王府井希尔顿行政房1晚") && !shows(main, "杭州西湖国宾馆湖景大床房2晚"));
        assertEquals("北京市", ((TextView) main.findViewById(R.id.tv_location_fh)).getText().toString());
    }

    @Test
    public void locationServiceOff() {
        locationManager().setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locationManager().setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        MainActivity main = StartTest.launch();
        waitUntil("the settings screen", () -> {
            Intent i = next(main);
            return i != null && android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(i.getAction());
        });
        assertEquals("请打开定位服务", ShadowToast.getTextOfLatestToast());
        Shadows.shadowOf(main).receiveResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), Activity.RESULT_CANCELED, null);
        assertEquals("无法获取定位", ShadowToast.getTextOfLatestToast());
        assertEquals("", Constants.SELECT_CITY);
    }

    // ---- helpers ----

    /** Geocoder as the device answers it: every fix lies in the city set here. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        static String city;

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address a = new Address(Locale.CHINA);
            a.setCountryName("中国");
            a.setLocality(city);
            return city == null ? Collections.emptyList() : Collections.singletonList(a);
        }
    }

    /** Opens the district picker from the caller's last started activity, taps the names, and hands the result back. */
    static Intent chooseArea(Activity caller, String... names) {
        return chooseArea(caller, next(caller), names);
    }

    static Intent chooseArea(Activity caller, Intent intent, String... names) {
        assertEquals(ChooseLocationActivity.class.getName(), intent.getComponent().getClassName());
        ChooseLocationActivity picker = Robolectric.buildActivity(ChooseLocationActivity.class, intent).setup().get();
        int[] lists = {R.id.rv_province_acl, R.id.rv_city_acl, R.id.rv_region_acl};
        for (int n = 0; n < names.length; n++) {
            RecyclerView rv = picker.findViewById(lists[n]);
            String name = names[n];
            int[] at = {-1};
            waitUntil("district " + name, () -> {
                for (int k = 0; k < rv.getAdapter().getItemCount(); k++) {
                    if (rv.isShown() && texts(row(rv, k)).contains(name)) {
                        at[0] = k;
                        return true;
                    }
                }
                return false;
            });
            row(rv, at[0]).performClick();
        }
        waitUntil("the picker to finish", picker::isFinishing);
        Intent result = Shadows.shadowOf(picker).getResultIntent();
        Shadows.shadowOf(caller).receiveResult(intent, Shadows.shadowOf(picker).getResultCode(), result);
        return result;
    }

    /** The title bar's right button. */
    static void right(Activity activity, int titleBar) {
        ((ViewGroup) activity.findViewById(titleBar)).getChildAt(2).performClick();
    }

    static String res(Activity activity, String name) {
        return activity.getString(activity.getResources().getIdentifier(name, "string", activity.getPackageName()));
    }

    static void release(String version, String apk) {
        DevServer.store().config.add("appVersion", obj("release", version, "needForce", false, "summary", "修复已知问题", "apk", apk));
    }

    /** MyApp made the location singleton for an earlier test's application: make it for this one. */
    static void newLocationManager() {
        if (BaiDuLocationManager.getInstance() != null) {
            BaiDuLocationManager.getInstance().destroy();
        }
        BaiDuLocationManager.newInstance(RuntimeEnvironment.getApplication());
    }

    /** The device's last GPS fix, at this point. */
    static void fixAt(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        locationManager().setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    static ShadowLocationManager locationManager() {
        return Shadows.shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE));
    }

    /** The image at url is in the bucket, and the bucket serves those bytes (a JPEG) at that url. */
    static void assertUploaded(String url) throws IOException {
        String prefix = "https://alranor.oss.dev-app.example/";
        assertTrue(url, url.startsWith(prefix + "img/") && url.endsWith(".jpg"));
        byte[] kept = DevServer.store().objects.get(url.substring(prefix.length()));
        assertNotNull(url, kept);
        assertTrue(kept.length > 2 && (kept[0] & 0xff) == 0xFF && (kept[1] & 0xff) == 0xD8);
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(kept, r.body().bytes());
        }
    }
}
