/*
 * Drives the account screens end to end under Robolectric against DevServer. Each test starts a
 * screen with start(), taps views with click(), fills fields with type(), and then waits for
 * toasts and for the next started activity while the app's requests reach the server's store. SMS
 * codes are read with DevServer.lastCode, and results are checked in DevServer.store(), so a
 * successful login means that the token the app saved maps to the expected member. The helpers at
 * the end share one rule: each tap first clears ShadowToast and then idles the main looper, so a
 * toast check only sees toasts produced after that tap.
 */
package com.alranor.alranor;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.alranor.alranor.ui.ChangePwdActivity;
import com.alranor.alranor.ui.HelpActivity;
import com.alranor.alranor.ui.LoginActivity;
import com.alranor.alranor.ui.MainActivity;
import com.alranor.alranor.ui.SettingActivity;
import com.alranor.alranor.ui.SuggestActivity;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.UrlTokenUtils;
import com.alranor.alranor.webview.WebActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import devserver.DevServer;

import static com.alranor.alranor.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 1 to 9: log in (password, SMS code, WeChat), register, reset password, log out, help and agreement pages. */
public class AccountJobsTest extends AppTest {
    /**
     * Seed mobiles; ALICE's seed password is 123456, which job1 logs in with and the reset test
     * expects to survive a refused change.
     */
    private static final String ALICE = "13800000001";
    private static final String BOB = "13800000002";

    @Test
    public void job1_logInWithPassword() {
        // The stored phone is what the login dialog prefills, checked on the next line before
        // anything is typed.
        UrlTokenUtils.setPhone(ALICE);
        LoginActivity a = loginDialog();
        assertEquals(ALICE, ((EditText) view(a, R.id.et_name_dl)).getText().toString());
        type(a, R.id.et_pwd_dl, "123456");
        click(a, R.id.tv_btn_dl);
        loggedInAs(a, ALICE, R.string.loginSuccess);
    }

    @Test
    public void job1_logInAfterLeavingTheRegisterDialog() {
        LoginActivity a = loginDialog();
        click(a, R.id.tv_registered_dl);
        // The register dialog is the fragment whose view holds its mobile field; backing out of
        // its dialog brings the login dialog to the front again.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.et_name_dr) != null) {
                ((DialogFragment) f).getDialog().onBackPressed();
            }
        }
        // Switches to the code form and back, so the password login below runs after both
        // switches.
        click(a, R.id.tv_change_dl);
        assertEquals(View.VISIBLE, view(a, R.id.et_code_dl).getVisibility());
        click(a, R.id.tv_change_dl);
        type(a, R.id.et_name_dl, ALICE);
        type(a, R.id.et_pwd_dl, "123456");
        click(a, R.id.tv_btn_dl);
        loggedInAs(a, ALICE, R.string.loginSuccess);
    }

    @Test
    public void job2_logInWithSmsCode() {
        LoginActivity a = loginDialog();
        click(a, R.id.tv_change_dl);
        assertEquals(View.VISIBLE, view(a, R.id.iv_help_dl).getVisibility());
        type(a, R.id.et_name_dl, ALICE);
        click(a, R.id.tv_code_dl);
        waitToast(R.string.codeSuccess);
        assertFalse(view(a, R.id.tv_code_dl).isEnabled());
        // The code comes from the server's record of the last code sent to this mobile, standing
        // in for reading the SMS.
        type(a, R.id.et_code_dl, DevServer.lastCode(ALICE));
        click(a, R.id.tv_btn_dl);
        loggedInAs(a, ALICE, R.string.loginSuccess);
    }

    @Test
    public void job3_register() {
        LoginActivity a = loginDialog();
        click(a, R.id.tv_registered_dl);
        // A mobile outside the seed, so registration creates a new member for it.
        String mobile = "13900000009";
        type(a, R.id.et_name_dr, mobile);
        click(a, R.id.tv_code_dr);
        waitToast(R.string.codeSuccess);
        type(a, R.id.et_code_dr, DevServer.lastCode(mobile));
        type(a, R.id.et_pwd_dr, "abcd1234");
        click(a, R.id.tv_btn_dr);
        JsonObject m = loggedInAs(a, mobile, R.string.registeredSuccess);
        // The password the server stored for the new member must be the one typed into the
        // register dialog.
        assertEquals("abcd1234", m.get("password").getAsString());
    }

    @Test
    public void job4_logInWithWeChatAndBindMobile() {
        LoginActivity a = start(LoginActivity.class, new Intent());
        click(a, R.id.tv_wx_al); // the SDK finds no WeChat app: the code comes back as WeChat would send it
        // This answer leads to the bind dialog, which the bindTip toast announces.
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-bob");
        waitToast(R.string.bindTip);
        type(a, R.id.et_name_db, BOB);
        click(a, R.id.tv_code_db);
        waitToast(R.string.codeSuccess);
        type(a, R.id.et_code_db, DevServer.lastCode(BOB));
        click(a, R.id.tv_btn_db);
        JsonObject bob = loggedInAs(a, BOB, R.string.bindSuccess);
        // Binding leaves a non-empty unionId on BOB's member, which is what lets the same WeChat
        // answer log straight in below.
        assertFalse(bob.get("unionId").getAsString().isEmpty());

        // The same WeChat user later logs straight in.
        Constants.IS_LOGIN = false;
        // A fresh login screen with IS_LOGIN cleared; the same answer now ends in loginSuccess
        // with no bind dialog in between.
        LoginActivity again = start(LoginActivity.class, new Intent());
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-bob");
        loggedInAs(again, BOB, R.string.loginSuccess);
    }

    @Test
    public void job5_readUserAgreementAndPrivacyPolicy() {
        LoginActivity a = start(LoginActivity.class, new Intent());
        click(a, R.id.tv_tip1_al);
        WebActivity web = start(WebActivity.class, next(a));
        // The web screen must load the URL from Constants and show the page's title.
        assertEquals(Constants.USER_URL, Shadows.shadowOf((WebView) web.findViewById(R.id.wb_aw)).getLastLoadedUrl());
        assertTrue(shows(web, str(R.string.userAgreement)));

        // The privacy policy is reached from the settings screen rather than from the login
        // screen.
        SettingActivity s = start(SettingActivity.class, new Intent());
        click(s, R.id.ll_privacyPolicy_as);
        web = start(WebActivity.class, next(s));
        assertEquals(Constants.PRIVACY_AGREEMENT_URL, Shadows.shadowOf((WebView) web.findViewById(R.id.wb_aw)).getLastLoadedUrl());
        assertTrue(shows(web, str(R.string.privacyPolicyStr)));
    }

    @Test
    public void job6_resetPasswordWithSmsCode() {
        // The returned token is the session that the password change must end, as the last
        // assertion checks.
        String old = logIn(ALICE);
        SettingActivity s = start(SettingActivity.class, new Intent());
        click(s, R.id.ll_changePwd_as);
        ChangePwdActivity c = start(ChangePwdActivity.class, next(s));
        type(c, R.id.et_name_acp, ALICE);
        click(c, R.id.tv_code_acp);
        waitToast(R.string.codeSuccess);
        type(c, R.id.et_code_acp, DevServer.lastCode(ALICE));
        type(c, R.id.et_pwd_acp, "newpass");
        type(c, R.id.et_pwd2_acp, "newpass");
        click(c, R.id.tv_btn_acp);
        waitToast(R.string.changePwdSuccess);
        assertTrue(c.isFinishing());
        JsonObject m = DevServer.store().memberByMobile(ALICE);
        assertEquals("newpass", m.get("password").getAsString());
        // The app now holds a new token that still maps to ALICE, while the old token maps to no
        // member.
        assertEquals(m, DevServer.store().memberByToken(UrlTokenUtils.getToken()));
        assertNull("the old session ends", DevServer.store().memberByToken(old));
    }

    @Test
    public void job7_logOut() {
        logIn(ALICE);
        // logIn only stores the token, so the logged-in flag is set by hand before the settings
        // screen opens.
        Constants.IS_LOGIN = true;
        SettingActivity s = start(SettingActivity.class, new Intent());
        click(s, R.id.btn_signOut_as);
        assertEquals(LoginActivity.class.getName(), next(s).getComponent().getClassName());
        assertTrue(s.isFinishing());
        assertFalse(Constants.IS_LOGIN);
        // Logging out leaves the stored token as the empty string.
        assertEquals("", UrlTokenUtils.getToken());
    }

    @Test
    public void job8_staleTokenLogsOut() {
        String token = logIn(ALICE);
        // Changes to the store are made while holding its monitor, as the other tests do whenever
        // the app may be requesting at the same time.
        synchronized (DevServer.store()) {
            DevServer.store().revokeTokens(DevServer.store().memberByToken(token).get("id").getAsInt());
        }
        Constants.IS_LOGIN = true;
        // The app start meets the revoked token; the refusal must clear both the login flag and
        // the stored token.
        StartTest.launch();
        assertFalse(Constants.IS_LOGIN);
        assertEquals("20001 clears the stored token", "", UrlTokenUtils.getToken());
    }

    @Test
    public void job9_getHelpWithLogin() {
        LoginActivity a = loginDialog();
        // The help icon sits in the code form (job2 checks it is visible there), so the form is
        // switched first.
        click(a, R.id.tv_change_dl);
        click(a, R.id.iv_help_dl);
        HelpActivity h = start(HelpActivity.class, next(a));
        assertTrue(shows(h, "收不到验证码"));
        // The feedback entry is found by its text inside the help screen's toolbar.
        Screens.clickText(h.findViewById(R.id.tb_ah), str(R.string.feedback));
        assertEquals(SuggestActivity.class.getName(), next(h).getComponent().getClassName());
    }

    // ---- rules and error paths ----

    @Test
    public void loginDialogInputChecksAndServerRefusals() {
        // Local input checks toast at once and use assertToast, while server refusals arrive after
        // a request and need waitToast.
        LoginActivity a = loginDialog();
        type(a, R.id.et_name_dl, "");
        click(a, R.id.tv_btn_dl);
        assertToast(R.string.loginPhone);
        type(a, R.id.et_name_dl, ALICE);
        click(a, R.id.tv_btn_dl);
        assertToast(R.string.loginPwd);
        type(a, R.id.et_pwd_dl, "wrong1");
        click(a, R.id.tv_btn_dl);
        waitToast("密码错误");
        // A mobile the server is expected not to know, tried with the same password.
        type(a, R.id.et_name_dl, "13900000001");
        click(a, R.id.tv_btn_dl);
        waitToast("该手机号未注册");
        click(a, R.id.tv_change_dl);
        // A three-digit code fails the local check with the loginCode toast before any request is
        // made.
        type(a, R.id.et_code_dl, "123");
        click(a, R.id.tv_btn_dl);
        assertToast(R.string.loginCode);
        type(a, R.id.et_name_dl, "");
        click(a, R.id.tv_code_dl);
        assertToast(R.string.loginPhone);
        assertFalse(Constants.IS_LOGIN);
        // None of the attempts started another activity.
        assertNull(next(a));
    }

    @Test
    public void smsCodeIsGoodOnceAndOnlyForItsMobileAndPurpose() {
        LoginActivity a = loginDialog();
        click(a, R.id.tv_change_dl);
        type(a, R.id.et_name_dl, ALICE);
        click(a, R.id.tv_code_dl);
        waitToast(R.string.codeSuccess);
        String code = DevServer.lastCode(ALICE);
        String forget;
        String bobs;
        // Two extra codes are sent through the store, one for ALICE with another purpose and one
        // for BOB; neither may log ALICE in.
        synchronized (DevServer.store()) {
            forget = DevServer.store().sendCode(ALICE, "forget");
            bobs = DevServer.store().sendCode(BOB, "login");
        }
        for (String wrong : new String[]{forget, bobs}) {
            type(a, R.id.et_code_dl, wrong);
            click(a, R.id.tv_btn_dl);
            waitToast("验证码错误");
        }
        type(a, R.id.et_code_dl, code);
        click(a, R.id.tv_btn_dl);
        loggedInAs(a, ALICE, R.string.loginSuccess);

        // A second login with the code already used must be refused.
        Constants.IS_LOGIN = false;
        LoginActivity again = loginDialog();
        click(again, R.id.tv_change_dl);
        type(again, R.id.et_name_dl, ALICE);
        type(again, R.id.et_code_dl, code);
        click(again, R.id.tv_btn_dl);
        waitToast("验证码错误");
        assertNull(next(again));
    }

    @Test
    public void registerInputChecksAndSecondRegistrationOfAMobile() {
        LoginActivity a = loginDialog();
        click(a, R.id.tv_registered_dl);
        // Empty fields are checked locally in this order: mobile, then code, then password length.
        click(a, R.id.tv_code_dr);
        assertToast(R.string.loginPhone);
        click(a, R.id.tv_btn_dr);
        assertToast(R.string.loginPhone);
        type(a, R.id.et_name_dr, ALICE);
        click(a, R.id.tv_btn_dr);
        assertToast(R.string.loginCode);
        type(a, R.id.et_code_dr, "123456");
        type(a, R.id.et_pwd_dr, "abc");
        click(a, R.id.tv_btn_dr);
        // A three-character password fails the length rule, while abcd passes it, so the later
        // refusals come from the server.
        assertToast(R.string.registeredPwdTip);
        click(a, R.id.tv_code_dr);
        waitToast("该手机号已注册");
        // Sending a code to an already registered mobile is refused before any code is recorded.
        assertNull(DevServer.lastCode(ALICE));
        type(a, R.id.et_pwd_dr, "abcd");
        click(a, R.id.tv_btn_dr);
        waitToast("该手机号已注册");
        // Only one member with ALICE's mobile exists after the second registration attempt.
        assertEquals(1, DevServer.store().where("members", m -> ALICE.equals(m.get("mobile").getAsString())).size());
    }

    @Test
    public void webPageWithoutUrlClosesWithTip() {
        // Only a title extra is passed, no URL.
        WebActivity web = start(WebActivity.class, new Intent().putExtra(WebActivity.TITLE, "x"));
        assertToast(R.string.urlAbnormal);
        assertTrue(web.isFinishing());
    }

    @Test
    public void resetPasswordInputChecksAndWrongCode() {
        // ISLOGIN false opens the reset screen as it is used while logged out.
        ChangePwdActivity c = start(ChangePwdActivity.class, new Intent().putExtra(ChangePwdActivity.ISLOGIN, false));
        click(c, R.id.tv_code_acp);
        assertToast(R.string.loginPhone);
        click(c, R.id.tv_btn_acp);
        assertToast(R.string.loginPhone);
        type(c, R.id.et_name_acp, ALICE);
        click(c, R.id.tv_btn_acp);
        assertToast(R.string.loginCode);
        // A code the server never sent; once all local checks pass, the server refuses it.
        type(c, R.id.et_code_acp, "000000");
        type(c, R.id.et_pwd_acp, "abc");
        click(c, R.id.tv_btn_acp);
        assertToast(R.string.registeredPwdTip);
        type(c, R.id.et_pwd_acp, "abcd");
        type(c, R.id.et_pwd2_acp, "abce");
        click(c, R.id.tv_btn_acp);
        assertToast(R.string.registeredPwdSame);
        type(c, R.id.et_pwd2_acp, "abcd");
        click(c, R.id.tv_btn_acp);
        waitToast("验证码错误");
        assertFalse(c.isFinishing());
        // The seed password is unchanged and the screen stays open after the refusal.
        assertEquals("123456", DevServer.store().memberByMobile(ALICE).get("password").getAsString());
    }

    @Test
    public void weChatRefusalAndBindDialogChecks() {
        LoginActivity a = start(LoginActivity.class, new Intent());
        // Cancel and denial are handled in the app with an immediate toast, so assertToast works
        // without waiting.
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertToast(R.string.bindCancel);
        weChatAnswers(BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        assertToast(R.string.bindDenied);
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-new");
        waitToast(R.string.bindTip);
        click(a, R.id.tv_code_db);
        assertToast(R.string.loginPhone);
        String carol = "13800000003"; // bound to another WeChat user in the seed
        type(a, R.id.et_name_db, carol);
        // With a mobile but no code, the local check stops the bind.
        click(a, R.id.tv_btn_db);
        assertToast(R.string.loginCode);
        click(a, R.id.tv_code_db);
        waitToast(R.string.codeSuccess);
        type(a, R.id.et_code_db, DevServer.lastCode(carol));
        click(a, R.id.tv_btn_db);
        // The server refuses to bind a mobile already bound to another WeChat user, so no login
        // happens and no screen starts.
        waitToast("该手机号已绑定其他微信");
        assertFalse(Constants.IS_LOGIN);
        assertNull(next(a));
    }

    // ---- helpers ----

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** LoginActivity as Utils.checkLogin opens it, with its login dialog shown. */
    private static LoginActivity loginDialog() {
        // tv_login_al opens the login dialog, and the assertion fails early if its name field
        // never appears.
        LoginActivity a = start(LoginActivity.class, new Intent());
        click(a, R.id.tv_login_al);
        assertNotNull(view(a, R.id.et_name_dl));
        return a;
    }

    /** WeChat's answer to the auth request, delivered to WXEntryActivity as the WeChat app delivers it. */
    static void weChatAnswers(int errCode, String code) {
        // Cleared first so toast checks after the answer only see toasts it caused.
        ShadowToast.reset();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_sdk_alranor";
        // idle runs the work the delivery posted, so toasts shown at once are already visible to
        // assertToast.
        Screens.wechatAnswers(resp);
        idle();
    }

    /** Waits for the success toast and MainActivity, and checks that the stored token is this member's. */
    private static JsonObject loggedInAs(Activity a, String mobile, int toast) {
        // Waits for the toast first, then polls next(a); the shadow hands out each started intent
        // once, so each poll inspects the next one.
        waitToast(toast);
        waitUntil("MainActivity", () -> {
            Intent i = next(a);
            return i != null && MainActivity.class.getName().equals(i.getComponent().getClassName());
        });
        assertTrue(Constants.IS_LOGIN);
        JsonObject m = DevServer.store().memberByMobile(mobile);
        assertNotNull(m);
        // The token the app saved must belong to the member with this mobile, tying the login to
        // the right account.
        assertEquals(m, DevServer.store().memberByToken(UrlTokenUtils.getToken()));
        return m;
    }

    /** A view of the activity or of one of its dialogs. */
    private static View view(FragmentActivity a, int id) {
        // Idles first so that dialogs opened by the last tap are attached before the search.
        idle();
        // Dialog fragments are searched before the activity itself, so an id present in both
        // resolves to the dialog's view.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(id) != null) {
                return f.getView().findViewById(id);
            }
        }
        return a.findViewById(id);
    }

    private static void click(FragmentActivity a, int id) {
        // Reset before the tap so the toast checks after it see only the toasts this tap produced.
        ShadowToast.reset();
        View v = view(a, id);
        // Fails with the resource name when the view is missing or hidden, rather than clicking
        // something a user could not reach.
        assertTrue("shown: " + a.getResources().getResourceEntryName(id), v != null && v.isShown());
        v.performClick();
        idle();
    }

    private static void type(FragmentActivity a, int id, String text) {
        ((EditText) view(a, id)).setText(text);
    }

    private static void assertToast(int id) {
        // An exact match against the latest toast with no waiting, suited to checks the app makes
        // before any request.
        assertEquals(str(id), ShadowToast.getTextOfLatestToast());
    }

    private static void waitToast(int id) {
        waitToast(str(id));
    }

    private static void waitToast(String text) {
        try {
            // Polls the looper until the latest toast has this text; on timeout the error also
            // reports the toast that was shown.
            waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ", last toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
