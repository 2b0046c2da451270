/*
 * Checks the wallet jobs (balance, income log and detail, withdrawal with an SMS code, and
 * withdrawal records) against the dev server. Balances are seeded with credit(), and results are
 * read back from the store's members and cashOuts tables. Screens open either by logging in and
 * starting the activity, or with follow(), which starts the activity the previous screen launched.
 * A withdrawal runs in a fixed order: takeMoney() logs in and loads Constants.MEMBER through the
 * wallet screen; withdraw() types the amount, taps, waits for the code-sent toast and passes the
 * member's last code to confirm(), which fills the code boxes and applies. waitToast() resets the
 * toast record after each match.
 */
package com.alranor.alranor;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alranor.alranor.rxbus.RxBusUtils;
import com.alranor.alranor.ui.CashRecordActivity;
import com.alranor.alranor.ui.IncomeLogActivity;
import com.alranor.alranor.ui.IncomeLogDetailActivity;
import com.alranor.alranor.ui.MainActivity;
import com.alranor.alranor.ui.MyWalletActivity;
import com.alranor.alranor.ui.TakeMoneyActivity;
import com.alranor.alranor.ui.TakeMoneyLogActivity;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.UrlTokenUtils;
import com.alranor.alranor.utils.Utils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import devserver.DevServer;
import devserver.Util;
import devserver.WalletApi;

import static com.alranor.alranor.Screens.mainAs;
import static com.alranor.alranor.Screens.row;
import static com.alranor.alranor.Screens.rows;
import static com.alranor.alranor.Screens.started;
import static com.alranor.alranor.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 86, 87, 89, 90: wallet balance, income log and detail, withdrawal with SMS code, withdrawal records. */
public class WalletJobsTest extends AppTest {

    /** A credit as a completed order or a refunded demand deposit makes it on the server. */
    private static void credit(int memberId, double amount, String type, String memo) {
        // The write runs while holding the store object's monitor, so it cannot interleave with
        // other code that synchronizes on the same object.
        synchronized (DevServer.store()) {
            WalletApi.credit(DevServer.store(), memberId, amount, type, memo, null);
        }
    }

    private static List<JsonObject> cashOuts(int memberId) {
        // Returns one member's cashOuts rows, in the store's order.
        return rows("cashOuts", r -> Util.i(r, "memberId") == memberId);
    }

    /** The started activity of this class (skipping others), built and set up. */
    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        return start(cls, started(from, cls.getSimpleName()));
    }

    private static void waitToast(String text) {
        // Resetting after a match means a later wait for the same text needs a new toast.
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /** The wallet as the member sees it (its account info also fills Constants.MEMBER). */
    private static MyWalletActivity wallet(String mobile) {
        logIn(mobile);
        MyWalletActivity w = start(MyWalletActivity.class, new Intent());
        // Both conditions must hold: the account info has filled Constants.MEMBER, and the balance
        // text is no longer empty.
        waitUntil("the balance", () -> Constants.MEMBER != null && ((TextView) w.findViewById(R.id.tv_price_amw)).length() > 0);
        return w;
    }

    /** The withdrawal screen (no caller in the app: started directly), with its cash-out info loaded. */
    private static TakeMoneyActivity takeMoney(String mobile) {
        // Opening the wallet first is what loads Constants.MEMBER, which withdraw() needs for the
        // member's mobile.
        wallet(mobile);
        TakeMoneyActivity t = start(TakeMoneyActivity.class, new Intent());
        // The amount field's hint is set once the cash-out info has arrived.
        waitUntil("cash-out info", () -> ((EditText) t.findViewById(R.id.et_price_atm)).getHint() != null);
        return t;
    }

    private static void click(Activity a, int id) {
        Screens.click(a.findViewById(id));
    }

    /** A view of a shown dialog fragment (the cash-type and SMS-code dialogs). */
    private static <V extends View> V inDialog(FragmentActivity a, int id) {
        // Polls until the view exists, then looks it up again. The cast to V is unchecked, so a
        // wrong type fails only where the caller uses the view.
        waitUntil("dialog view " + id, () -> Screens.inDialog(a, id) != null);
        return (V) Screens.inDialog(a, id);
    }

    /** Types the amount, asks for the code, and confirms with the code the server sent (or the given one). */
    private static void withdraw(TakeMoneyActivity t, String amount, String code) {
        type(t, R.id.et_price_atm, amount);
        click(t, R.id.btn_take_atm);
        waitToast(t.getString(R.string.codeSuccess));
        // When no code is given, the one the server last sent to the member's mobile is used.
        confirm(t, code != null ? code : DevServer.lastCode(Constants.MEMBER.getMobile()));
    }

    private static void confirm(TakeMoneyActivity t, String code) {
        ViewGroup boxes = inDialog(t, R.id.vcv_dsc);
        // k counts only the EditText children, so the k-th code character goes into the k-th box
        // whatever else the group holds. A code shorter than the number of boxes throws
        // StringIndexOutOfBoundsException.
        for (int n = 0, k = 0; n < boxes.getChildCount(); n++) {
            if (boxes.getChildAt(n) instanceof EditText) {
                ((EditText) boxes.getChildAt(n)).setText(code.substring(k, ++k));
            }
        }
        Screens.click(inDialog(t, R.id.btn_apply_dsc));
    }

    @Test
    public void job86_walletBalance() {
        // After this 11.5 credit, member 1 shows 1300, so the seeded balance is 1288.5, the figure
        // the withdrawal tests start from.
        credit(1, 11.5, "orderIncome", "订单收入");
        MainActivity main = mainAs("13800000001");
        StartTest.clickTab(main, 4);
        click(main, R.id.iv_wallet_fu);
        MyWalletActivity w = follow(main, MyWalletActivity.class);
        waitUntil("balance 1300", () -> Utils.doublePrice(1300).equals(((TextView) w.findViewById(R.id.tv_price_amw)).getText().toString()));
        // The wallet's button only answers with a coming-soon toast.
        click(w, R.id.btn_amw);
        waitToast("功能即将开放");
    }

    @Test
    public void job87_incomeLogAndDetail() {
        // Two credits of different types go to member 2, the order income first.
        credit(2, 66, "orderIncome", "订单2001");
        credit(2, 20, "demandRefund", "需求押金退回");
        MyWalletActivity w = wallet("13800000002");
        click(w, R.id.tv_incomeDetail_amw);
        IncomeLogActivity log = follow(w, IncomeLogActivity.class);
        // Each entry shows its type's label and its memo, joined by "--".
        waitUntil("both entries", () -> shows(log, "订单收入--订单2001") && shows(log, "需求退款--需求押金退回"));
        RecyclerView rv = log.findViewById(R.id.rv_vsr);
        // The second row holds the older entry, the order income credited first.
        Screens.click(rv.getChildAt(1));
        IncomeLogDetailActivity detail = follow(log, IncomeLogDetailActivity.class);
        // The detail screen shows the entry's label and the amount 66 as doubleMoney formats it.
        waitUntil("the older entry", () -> shows(detail, "订单收入--订单2001") && shows(detail, Utils.doubleMoney(66)));
    }

    @Test
    public void job87_detailWithoutIdTipsAndCloses() {
        logIn("13800000002");
        // Started without an id extra, the screen shows idFail and finishes at once.
        IncomeLogDetailActivity detail = start(IncomeLogDetailActivity.class, new Intent());
        assertEquals(detail.getString(R.string.idFail), ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void job89_withdrawToAlipay() {
        TakeMoneyActivity t = takeMoney("13800000001");
        type(t, R.id.et_account_atm, "alice@example.com");
        withdraw(t, "100", null);
        TakeMoneyLogActivity done = follow(t, TakeMoneyLogActivity.class);
        assertTrue(shows(done, "提现申请已经提交，等待处理"));
        // 1288.5 minus the 100 withdrawn leaves 1188.5.
        assertEquals(1188.5, Util.d(row("members", 1), "amount"), 0.001);
        assertEquals("alice@example.com", Util.str(cashOuts(1).get(0), "account"));
        // The app also keeps the Alipay account locally.
        assertEquals("alice@example.com", UrlTokenUtils.getZfbId());
    }

    @Test
    public void job89_withdrawToWeChatBindsItFirst() {
        TakeMoneyActivity t = takeMoney("13800000002");
        // Opens the cash-type dialog.
        click(t, R.id.iv_selectPay_atm);
        Screens.click(inDialog(t, R.id.ll_wechatPay_dct));
        // Member 2 has no WeChat bound, so choosing WeChat first asks to bind it.
        waitToast(t.getString(R.string.bindWxStr));
        RxBusUtils.postWxEntry("wx-auth-bob", getClass()); // WeChat's answer, as WXEntryActivity posts it
        waitUntil("WeChat chosen", () -> shows(t, t.getString(R.string.wxAccountStr)));
        // The server has now stored a unionId, derived from the posted auth code, on member 2.
        assertTrue(!Util.empty(Util.str(row("members", 2), "unionId")));
        withdraw(t, "50", null);
        follow(t, TakeMoneyLogActivity.class);
        assertEquals("wechatPay", Util.str(cashOuts(2).get(0), "method"));
        // Member 2's 300 less the 50 withdrawn leaves 250.
        assertEquals(250, Util.d(row("members", 2), "amount"), 0.001);
        // The WeChat choice must not be saved as the Alipay account.
        assertNotEquals(t.getString(R.string.wxAccountStr), UrlTokenUtils.getZfbId());
    }

    @Test
    public void job89_inputChecks() {
        TakeMoneyActivity t = takeMoney("13800000001");
        // With no account typed, the tap is refused before the amount is checked.
        click(t, R.id.btn_take_atm);
        assertEquals(t.getString(R.string.accountStr), ShadowToast.getTextOfLatestToast());
        type(t, R.id.et_account_atm, "alice@example.com");
        // An empty amount, zero and a lone dot are each refused with cashTipStr.
        for (String amount : new String[]{"", "0", "."}) {
            ShadowToast.reset();
            type(t, R.id.et_price_atm, amount);
            click(t, R.id.btn_take_atm);
            assertEquals(t.getString(R.string.cashTipStr), ShadowToast.getTextOfLatestToast());
        }
        // None of the refused taps sent a code.
        assertEquals(null, DevServer.lastCode("13800000001"));
    }

    @Test
    public void job89_codeDialogShowsTheAmountDeletesOneDigitAndSendsAgainAfterTheCountdown() {
        TakeMoneyActivity t = takeMoney("13800000001");
        type(t, R.id.et_account_atm, "alice@example.com");
        type(t, R.id.et_price_atm, "100");
        click(t, R.id.btn_take_atm);
        waitToast(t.getString(R.string.codeSuccess));
        // The code dialog repeats the amount, 100 as doubleMoney formats it.
        assertEquals(Utils.doubleMoney(100), ((TextView) inDialog(t, R.id.tv_amount_dsc)).getText().toString());
        ViewGroup boxes = inDialog(t, R.id.vcv_dsc);
        EditText last = null;
        for (int n = 0; n < boxes.getChildCount(); n++) {
            if (boxes.getChildAt(n) instanceof EditText) {
                (last = (EditText) boxes.getChildAt(n)).setText("7");
            }
        }
        // One delete key press on the last filled box removes its digit, leaving three 7s in the
        // group.
        last.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        last.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        assertEquals(Arrays.asList("7", "7", "7"), texts(boxes));
        TextView resend = inDialog(t, R.id.btn_sendCode_dsc);
        // A minute of fake time lets the resend countdown run out, after which the button shows
        // smsCodeStr3.
        Screens.idle(60000);
        assertEquals(t.getString(R.string.smsCodeStr3), resend.getText().toString());
        Screens.click(resend);
        waitToast(t.getString(R.string.codeSuccess));
        // Resending restarts the countdown, so the label changes away from smsCodeStr3.
        assertNotEquals(t.getString(R.string.smsCodeStr3), resend.getText().toString());
    }

    @Test
    public void job89_serverRefusesWrongCodeAndAmountAboveBalance() {
        TakeMoneyActivity t = takeMoney("13800000001");
        type(t, R.id.et_account_atm, "alice@example.com");
        // 1288.6 is 0.1 above member 1's balance of 1288.5, so the server refuses it after the
        // code is confirmed.
        withdraw(t, "1288.6", null);
        waitToast("提现金额超出可提现余额");
        String code = DevServer.lastCode("13800000001");
        type(t, R.id.et_price_atm, "100");
        // The wrong code is whichever of 0000 and 1111 differs from the code just sent.
        confirm(t, code.equals("0000") ? "1111" : "0000");
        waitToast("验证码错误");
        // Neither refusal may move money or add a cash-out row.
        assertEquals(1288.5, Util.d(row("members", 1), "amount"), 0.001);
        assertTrue(cashOuts(1).isEmpty());
    }

    @Test
    public void job90_withdrawalRecords() {
        TakeMoneyActivity t = takeMoney("13800000001");
        type(t, R.id.et_account_atm, "alice@example.com");
        withdraw(t, "88", null);
        follow(t, TakeMoneyLogActivity.class);
        // The records screen is started directly, with no intent extras.
        CashRecordActivity records = start(CashRecordActivity.class, new Intent());
        // The row shows alWithdraw filled with the account, and the amount 88 as doublePrice
        // formats it.
        waitUntil("the withdrawal", () -> shows(records, records.getString(R.string.alWithdraw, "alice@example.com")) && shows(records, Utils.doublePrice(88)));
        // Records are headed by year and month, and the withdrawal just made falls under the
        // current month.
        assertTrue(shows(records, new SimpleDateFormat("yyyy年MM月").format(new Date())));
    }
}
