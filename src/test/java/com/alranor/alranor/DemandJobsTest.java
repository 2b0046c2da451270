/*
 * Robolectric tests that run the purchase-demand screens end to end against the in-process
 * DevServer store. Each test seeds or edits store rows, signs a member in, and drives activities
 * through clicks and typed text. It then uses waitUntil to let asynchronous loads and requests
 * settle before checking views, toasts and stored rows. Some tests skip the UI and call demand
 * endpoints directly with a login token, comparing the returned msg. The helpers at the end open
 * each screen with the extras the app itself passes, and hand the intent that started a screen on
 * to the activity under test.
 */
package com.alranor.alranor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alranor.alranor.model.DemandBean;
import com.alranor.alranor.model.ReceiverBean;
import com.alranor.alranor.ui.DemandDetailActivity;
import com.alranor.alranor.ui.GoodChatRoomActivity;
import com.alranor.alranor.ui.LookMoneyActivity;
import com.alranor.alranor.ui.MainActivity;
import com.alranor.alranor.ui.MyDemandActivity;
import com.alranor.alranor.ui.ReceiptAddressActivity;
import com.alranor.alranor.ui.SendDemandActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gjn.toolbarlibrary.TitleBar;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import devserver.DevServer;
import devserver.Util;

import static com.alranor.alranor.Screens.api;
import static com.alranor.alranor.Screens.click;
import static com.alranor.alranor.Screens.clickText;
import static com.alranor.alranor.Screens.confirm;
import static com.alranor.alranor.Screens.inDialog;
import static com.alranor.alranor.Screens.insert;
import static com.alranor.alranor.Screens.itemOf;
import static com.alranor.alranor.Screens.leaveMessage;
import static com.alranor.alranor.Screens.loading;
import static com.alranor.alranor.Screens.mainAs;
import static com.alranor.alranor.Screens.row;
import static com.alranor.alranor.Screens.rows;
import static com.alranor.alranor.Screens.shareToWeChat;
import static com.alranor.alranor.Screens.signIn;
import static com.alranor.alranor.Screens.started;
import static com.alranor.alranor.Screens.update;
import static com.alranor.alranor.Screens.wechatAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 33 to 42: purchase demands: browse, detail, like, message, share, take, chat, publish and pay, edit, manage. */
public class DemandJobsTest extends AppTest {
    /** 老王's hotel demand (pendingReceive, budget 800), Carol's ticket demand (pendingReceive), 小艾's unpaid points demand. */
    static final int HOTEL = 1, TICKET = 2, POINTS = 3;
    /**
     * ALICE is member 1, as the memberId and sellerId checks assume. BOB is member 2 and owns the
     * HOTEL demand. These numbers are used with signIn and logIn.
     */
    static final String ALICE = "13800000001", BOB = "13800000002", CAROL = "13800000003";

    @Test
    public void job33_browseDemandList() {
        MainActivity main = StartTest.launch();
        // The buyer list is reached by the tab's visible text, not by a view id.
        clickText(main.getWindow().getDecorView(), "买家");
        waitUntil("paid demands listed", () -> shows(main, "求杭州西湖附近酒店12月24日1晚双床房") && shows(main, "求上海—杭州元旦机票两张"));
        // POINTS is still pendingPayment, so the buyer list must leave it out while showing both
        // paid demands.
        assertFalse("an unpaid demand is not listed", shows(main, "收购国航里程积分5万分"));
        // Id 0 makes itemView return the list row itself, so the tap hits the row rather than a
        // child button.
        click(itemView(main, "求上海—杭州元旦机票两张", 0));
        // The detail screen learns which demand to show only from the DEMAND_ID int extra.
        assertEquals(TICKET, started(main, "DemandDetailActivity").getExtras().getInt(DemandDetailActivity.DEMAND_ID));
    }

    @Test
    public void job34_viewDemandDetail() {
        // The message is seeded as member 3 so the detail screen has a stored message to render
        // beside the budget and delivery days.
        insert("demandMessages", Util.obj("purchaseDemandId", HOTEL, "memberId", 3, "content", "双床房可以加床吗", "grade", 0));
        DemandDetailActivity d = detail(HOTEL);
        waitUntil("budget, days and message", () -> shows(d, "800.00") && shows(d, "7天内收货") && shows(d, "双床房可以加床吗"));
        // Opening the detail counts a visit on the server, and a single open must bring the stored
        // viewCount to 7.
        waitUntil("the visit counted", () -> Util.i(row("demands", HOTEL), "viewCount") == 7);
        // An intent with no DEMAND_ID must end in the 需求不存在 toast rather than a loaded screen.
        start(DemandDetailActivity.class, new Intent());
        assertEquals("需求不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job35_likeAndUnlikeDemand() throws Exception {
        signIn(ALICE);
        DemandDetailActivity d = detail(HOTEL);
        click(d.findViewById(R.id.iv_like_add));
        // The test waits for the like row, the end of loading and the activity's private isLike
        // flag, read by reflection. Without that wait, the second tap could be sent before the
        // first answer arrived.
        waitUntil("liked, and the answer shown", () -> likes() == 1 && !loading(d) && (Boolean) field(d, "isLike"));
        click(d.findViewById(R.id.iv_like_add));
        waitUntil("unliked", () -> likes() == 0);
        // Once the like is gone, a second cancel_like is refused with the 还没有点赞 message.
        assertEquals("还没有点赞", api(logIn(ALICE), "POST", "/purchase_demand/purchase_demand/cancel_like", "id=1", null).get("msg").getAsString());
    }

    @Test
    public void job35_likeFromDemandList() {
        MainActivity main = mainAs(ALICE);
        clickText(main.getWindow().getDecorView(), "买家");
        click(itemView(main, "求杭州西湖附近酒店", R.id.iv_like_angl));
        // Both the like row and the counter text on the same list item must change, so a stale
        // count of 0 would fail.
        waitUntil("liked and counted", () -> likes() == 1
                && "1".equals(((TextView) itemView(main, "求杭州西湖附近酒店", R.id.tv_likeNum_angl)).getText().toString()));
    }

    @Test
    public void job35_guestLikeAsksForLogin() {
        // No member is signed in here, so tapping like must start LoginActivity and store no like
        // row.
        DemandDetailActivity d = detail(HOTEL);
        click(d.findViewById(R.id.iv_like_add));
        started(d, "LoginActivity");
        assertEquals(0, likes());
    }

    @Test
    public void job36_leaveMessageOnDemand() {
        signIn(ALICE);
        DemandDetailActivity d = detail(HOTEL);
        // No messages are seeded in this test, so the one just sent is stored as row 1.
        leaveMessage(d, R.id.iv_leaveMsg_add, R.id.et_msg_add, "能接受连住两晚吗");
        JsonObject m = row("demandMessages", 1);
        assertEquals(HOTEL, Util.i(m, "purchaseDemandId"));
        assertEquals(1, Util.i(m, "memberId"));
    }

    @Test
    public void job37_shareDemandToWeChat() {
        // Both storage permissions are granted before the screen opens, so the share path does not
        // stop at a permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        DemandDetailActivity d = detail(HOTEL);
        ((TitleBar) d.findViewById(R.id.tb_add)).getChildAt(3).performClick();
        // The title bar child at index 3 is tapped, and shareToWeChat then finishes the share. The
        // server records this by raising shareCount from 0 to 1.
        shareToWeChat(d);
        waitUntil("share recorded", () -> Util.i(row("demands", HOTEL), "shareCount") == 1);
    }

    @Test
    public void job37_demandUnderAuditNotShared() throws Exception {
        // Only checkStatus changes; the demand stays otherwise shareable, so the refusal comes
        // from the audit state alone.
        edit(HOTEL, "checkStatus", "pendingAudit");
        DemandDetailActivity d = detail(HOTEL);
        ((TitleBar) d.findViewById(R.id.tb_add)).getChildAt(3).performClick();
        assertEquals("需求审核中，暂不能分享", ShadowToast.getTextOfLatestToast());
        // An empty token is enough to reach the server check, which refuses with the same text the
        // screen shows.
        assertEquals("需求审核中，暂不能分享", api("", "POST", "/purchase_demand/purchase_demand/record_share", "id=1", null).get("msg").getAsString());
    }

    @Test
    public void job38_takeDemandAndCancelTakingIt() {
        signIn(ALICE);
        DemandDetailActivity d = detail(HOTEL);
        // Before taking, the button reads 我要接单. After the take it reads 取消接单, the status is
        // pendingReview and sellerId is 1.
        assertEquals("我要接单", ((TextView) d.findViewById(R.id.btn_add)).getText().toString());
        click(d.findViewById(R.id.btn_add));
        waitUntil("taken", () -> "取消接单".equals(((TextView) d.findViewById(R.id.btn_add)).getText().toString()));
        assertEquals("接单申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("pendingReview", Util.str(row("demands", HOTEL), "status"));
        assertEquals(1, Util.i(row("demands", HOTEL), "sellerId"));
        click(d.findViewById(R.id.btn_add));
        // Cancelling goes through a confirm dialog. It returns the demand to pendingReceive and
        // resets sellerId to 0.
        confirm(d);
        waitUntil("no longer taken", () -> "pendingReceive".equals(Util.str(row("demands", HOTEL), "status")));
        waitUntil("button back", () -> "我要接单".equals(((TextView) d.findViewById(R.id.btn_add)).getText().toString()));
        assertEquals(0, Util.i(row("demands", HOTEL), "sellerId"));
    }

    @Test
    public void job38_takenByOtherOrOwnDemandCannotBeTaken() {
        // With the demand already under review for ALICE, CAROL gets a toast, while the owner BOB
        // sees the button disabled.
        takenByAlice();
        signIn(CAROL);
        DemandDetailActivity other = detail(HOTEL);
        click(other.findViewById(R.id.btn_add));
        assertEquals("该需求已被他人接单", ShadowToast.getTextOfLatestToast());
        signIn(BOB);
        assertFalse(detail(HOTEL).findViewById(R.id.btn_add).isEnabled());
    }

    @Test
    public void job39_chatWithDemandOwner() {
        signIn(ALICE);
        DemandDetailActivity d = detail(HOTEL);
        click(d.findViewById(R.id.iv_Communication_add));
        // The chat room receives the whole DemandBean as a serializable extra. Its member id 2 is
        // the owner, BOB.
        DemandBean card = (DemandBean) started(d, "GoodChatRoomActivity").getExtras().getSerializable(GoodChatRoomActivity.DEMAND_BEAN);
        assertEquals(HOTEL, card.getId());
        assertEquals(2, card.getMember().getId());
        signIn(BOB);
        DemandDetailActivity own = detail(HOTEL);
        click(own.findViewById(R.id.iv_Communication_add));
        // The owner tapping chat gets a toast instead of a chat room.
        assertEquals("不能和自己聊天", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job40_publishDemandAndPay() {
        SendDemandActivity send = openSendDemand();
        fill(send, "求北京国贸附近酒店三晚大床房", "1500");
        chooseConsignee(send);
        click(send.findViewById(R.id.btn_asd));
        waitUntil("payment dialog", () -> inDialog(send, R.id.ll_wechatPay_dp) != null);
        // Three demands are seeded, so the newly published one is stored as row 4, unpaid, with
        // the budget and consignee from the form.
        JsonObject d = row("demands", 4);
        assertEquals("pendingPayment", Util.str(d, "status"));
        assertEquals(1500, Util.d(d, "budget"), 0.001);
        assertEquals("艾女士", Util.str(d, "consignee"));
        click(inDialog(send, R.id.ll_wechatPay_dp));
        wechatPayAsked(send);
        // The demand is marked paid before WeChat answers, so the app's payment check finds it
        // paid and returns to MainActivity. Contrast the unpaid case in job41, which ends in 支付失败.
        DevServer.markDemandPaid(4);
        wechatAnswers(new PayResp());
        started(send, "MainActivity");
        assertEquals("pendingReceive", Util.str(row("demands", 4), "status"));
    }

    @Test
    public void job40_alipayAnswersUnpaid() {
        SendDemandActivity send = openSendDemand();
        fill(send, "求上海外滩附近酒店一晚江景房", "900");
        chooseConsignee(send);
        click(send.findViewById(R.id.btn_asd));
        waitUntil("payment dialog", () -> inDialog(send, R.id.ll_aliyunPay_dp) != null);
        // The Alipay path ends back in MainActivity with the cancel toast and leaves row 4 unpaid.
        click(inDialog(send, R.id.ll_aliyunPay_dp));
        started(send, "MainActivity");
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("pendingPayment", Util.str(row("demands", 4), "status"));
    }

    @Test
    public void job40_publishFormChecks() throws Exception {
        SendDemandActivity send = openSendDemand();
        // The checks run in order: content under 10 characters (求酒店 has 3), then empty budget,
        // then a budget over 1,000,000 (1000001), then no consignee. Each is fixed in turn to
        // reach the next.
        fill(send, "求酒店", "100");
        click(send.findViewById(R.id.btn_asd));
        assertEquals("内容不能少于10个字", ShadowToast.getTextOfLatestToast());
        fill(send, "求北京国贸附近酒店三晚大床房", "");
        click(send.findViewById(R.id.btn_asd));
        assertEquals("请输入预算", ShadowToast.getTextOfLatestToast());
        fill(send, "求北京国贸附近酒店三晚大床房", "1000001");
        click(send.findViewById(R.id.btn_asd));
        assertEquals("预算不能超过100万", ShadowToast.getTextOfLatestToast());
        fill(send, "求北京国贸附近酒店三晚大床房", "1000");
        click(send.findViewById(R.id.btn_asd));
        assertEquals("请选择收货人", ShadowToast.getTextOfLatestToast());
        // A missing consignee also opens the address picker, and no failed attempt adds a row to
        // the three seeded ones.
        started(send, "ReceiptAddressActivity");
        assertEquals(3, DevServer.store().table("demands").size());
        // The server enforces the same 10-character rule on its own, so bypassing the form is
        // refused too.
        assertEquals("需求内容不能少于10个字", api(logIn(ALICE), "POST", "/purchase_demand/purchase_demand/create", null,
                "{\"content\":\"求酒店\",\"budget\":100,\"type\":\"hotel\",\"consignee\":\"艾女士\",\"phone\":\"13800000001\"}").get("msg").getAsString());
    }

    @Test
    public void job41_editUnpaidDemand() {
        MyDemandActivity my = myDemands(true);
        click(itemView(my, "收购国航里程积分5万分", R.id.tv_edit_angl));
        // started returns the intent the list sent, and start launches SendDemandActivity with it,
        // so the edit screen gets the list's extras.
        SendDemandActivity send = start(SendDemandActivity.class, started(my, "SendDemandActivity"));
        EditText content = send.findViewById(R.id.et_content_asd);
        waitUntil("demand loaded", () -> "收购国航里程积分5万分".equals(content.getText().toString()));
        assertEquals("艾女士 13800000001", ((TextView) send.findViewById(R.id.tv_consignee_asd)).getText().toString());
        content.setText("收购国航里程积分8万分，可分批");
        click(send.findViewById(R.id.btn_asd));
        // The edited content is saved before the payment dialog appears. Closing the dialog
        // finishes the screen and leaves the demand unpaid.
        waitUntil("payment dialog", () -> inDialog(send, R.id.iv_close_dp) != null);
        assertEquals("收购国航里程积分8万分，可分批", Util.str(row("demands", POINTS), "content"));
        click(inDialog(send, R.id.iv_close_dp));
        assertTrue(send.isFinishing());
        assertEquals("pendingPayment", Util.str(row("demands", POINTS), "status"));
    }

    @Test
    public void job41_payUnpaidDemandUnconfirmedEndsInPayFail() {
        MyDemandActivity my = myDemands(true);
        click(itemView(my, "收购国航里程积分5万分", R.id.tv_pay_angl));
        SendDemandActivity send = start(SendDemandActivity.class, started(my, "SendDemandActivity"));
        // The pay button opens the same form, which submits by itself and brings up the payment
        // dialog without a tap on btn_asd.
        waitUntil("payment dialog after the automatic submit", () -> inDialog(send, R.id.ll_wechatPay_dp) != null);
        click(inDialog(send, R.id.ll_wechatPay_dp));
        wechatPayAsked(send);
        // The demand is never marked paid, so the app's repeated checks give up, finish the screen
        // and toast 支付失败.
        wechatAnswers(new PayResp());
        waitUntil("the checks to give up", send::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("pendingPayment", Util.str(row("demands", POINTS), "status"));
    }

    @Test
    public void job42_confirmTakerMakesDeal() {
        takenByAlice();
        signIn(BOB);
        MyDemandActivity my = myDemands(false);
        click(itemView(my, "求杭州西湖附近酒店", R.id.tv_confirmApply_angl));
        confirm(my);
        // Confirming the taker moves the demand to transaction and keeps sellerId 1.
        waitUntil("deal", () -> "transaction".equals(Util.str(row("demands", HOTEL), "status")));
        assertEquals(1, Util.i(row("demands", HOTEL), "sellerId"));
        waitUntil("toast", () -> "已确认申请".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void job42_rejectTakerRefundDepositAndLookAtResult() {
        takenByAlice();
        signIn(BOB);
        // The owner's balance is recorded first, because the refund must add exactly the 800
        // budget to it.
        double balance = Util.d(row("members", 2), "amount");
        MyDemandActivity my = myDemands(false);
        click(itemView(my, "求杭州西湖附近酒店", R.id.tv_refuseApply_angl));
        confirm(my);
        waitUntil("taker rejected", () -> "pendingReceive".equals(Util.str(row("demands", HOTEL), "status")));
        assertEquals(0, Util.i(row("demands", HOTEL), "sellerId"));
        // After the rejection, the refund button only becomes visible once the list has reloaded,
        // so the test waits for it.
        waitUntil("refund offered", () -> itemView(my, "求杭州西湖附近酒店", R.id.tv_refund_angl).getVisibility() == View.VISIBLE);
        click(itemView(my, "求杭州西湖附近酒店", R.id.tv_refund_angl));
        confirm(my);
        waitUntil("deposit refunded", () -> "succeed".equals(Util.str(row("demands", HOTEL), "refundStatus")));
        assertEquals(balance + 800, Util.d(row("members", 2), "amount"), 0.001);
        waitUntil("result offered", () -> itemView(my, "求杭州西湖附近酒店", R.id.tv_lookMoney_angl).getVisibility() == View.VISIBLE);
        click(itemView(my, "求杭州西湖附近酒店", R.id.tv_lookMoney_angl));
        // The result screen is opened with the list's own intent and must show the refund message
        // and 800.00.
        LookMoneyActivity look = start(LookMoneyActivity.class, started(my, "LookMoneyActivity"));
        waitUntil("refund result", () -> shows(look, "退款申请已提交") && shows(look, "800.00"));
    }

    @Test
    public void job42_deleteUnpaidDemand() {
        signIn(ALICE);
        // false opens MyDemandActivity directly; the signed-in ALICE decides whose demands it
        // lists.
        MyDemandActivity my = myDemands(false);
        click(itemView(my, "收购国航里程积分5万分", R.id.tv_delete_angl));
        confirm(my);
        waitUntil("deleted", () -> "deleted".equals(Util.str(row("demands", POINTS), "status")));
        // The row is only marked deleted, not removed, and the list must drop it after reloading.
        waitUntil("gone from the list", () -> !shows(my, "收购国航里程积分5万分"));
        assertEquals("需求已删除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyPaidDemandIsTakenAndNotByItsOwner() throws Exception {
        // The calls depend on order. An empty msg means success, so once CAROL takes HOTEL,
        // ALICE's later take is refused because the status has moved on.
        String bob = logIn(BOB), carol = logIn(CAROL);
        assertEquals("该需求当前不能接单", call(bob, "receive", POINTS));
        assertEquals("不能接自己的需求", call(bob, "receive", HOTEL));
        assertEquals("", call(carol, "receive", HOTEL));
        assertEquals("该需求当前不能接单", call(logIn(ALICE), "receive", HOTEL));
        // Each remaining call hits a separate rule: BOB is not the taker, a demand in progress
        // can't be deleted or refunded, and a paid demand has nothing to pay.
        assertEquals("您没有接这个需求", call(bob, "cancel_receive", HOTEL));
        assertEquals("需求进行中，不能删除", call(bob, "delete", HOTEL));
        assertEquals("只有待接单的需求可以退款", call(bob, "refund", HOTEL));
        assertEquals("该需求无需支付", call(bob, "payment_plugins", HOTEL));
    }

    @Test
    public void onlyOwnerReviewsOrRejects() throws Exception {
        // Here ALICE is the taker, not the owner, so review, reject and update are all refused.
        // TICKET has no pending take to review, and HOTEL stays pendingReview.
        takenByAlice();
        String alice = logIn(ALICE);
        assertEquals("只有需求发布者可以操作", call(alice, "review", HOTEL));
        assertEquals("只有需求发布者可以操作", call(alice, "reject", HOTEL));
        assertEquals("只有需求发布者可以操作", call(alice, "update", HOTEL));
        assertEquals("该需求没有待确认的接单", call(logIn(CAROL), "review", TICKET));
        assertEquals("pendingReview", Util.str(row("demands", HOTEL), "status"));
    }

    // ---- helpers ----

    /** Waits for the payment row and for the app to take its answer: the number (paySn) that its checks send. */
    private static void wechatPayAsked(SendDemandActivity send) {
        // The wait is over only when exactly one payment row exists and the activity holds a
        // paySn, the number its later payment checks send.
        waitUntil("WeChat payment asked for", () -> DevServer.store().table("payments").size() == 1 && field(send, "paySn") != null);
    }

    /** DemandDetailActivity as DemandDetailActivity.detail opens it, once the demand has loaded. */
    static DemandDetailActivity detail(int id) {
        Bundle b = new Bundle();
        b.putInt(DemandDetailActivity.DEMAND_ID, id);
        DemandDetailActivity d = start(DemandDetailActivity.class, new Intent().putExtras(b));
        // The content text is taken from the store, so the wait ends only once the screen shows
        // that demand, not just any text.
        String content = Util.str(DevServer.store().get("demands", id), "content");
        waitUntil("demand " + id, () -> shows(d, content));
        return d;
    }

    /** The publish screen, opened as 小艾 from the main publish dialog (发需求). */
    private static SendDemandActivity openSendDemand() {
        MainActivity main = mainAs(ALICE);
        // Tab 2 opens a dialog rather than a page. The publish entry is tapped inside it.
        StartTest.clickTab(main, 2);
        waitUntil("publish dialog", () -> inDialog(main, R.id.ll_sendDemand_dp) != null);
        click(inDialog(main, R.id.ll_sendDemand_dp));
        return start(SendDemandActivity.class, started(main, "SendDemandActivity"));
    }

    /** MyDemandActivity as the personal centre opens it (through the launched app when launch is true), with its list in. */
    private static MyDemandActivity myDemands(boolean launch) {
        MyDemandActivity my;
        if (launch) {
            MainActivity main = mainAs(ALICE);
            StartTest.clickTab(main, 4);
            click(main.findViewById(R.id.iv_demand_fu));
            my = start(MyDemandActivity.class, started(main, "MyDemandActivity"));
        } else {
            my = start(MyDemandActivity.class, new Intent());
        }
        // my is assigned in two branches, so it is not effectively final. This copy is what lets
        // the lambda read it.
        MyDemandActivity a = my;
        // The list counts as loaded once the RecyclerView has at least one child.
        waitUntil("my demands", () -> ((RecyclerView) a.findViewById(R.id.rv_vsr)).getChildCount() > 0);
        return my;
    }

    /** The view with this id (0: the item itself) in the list item that shows this text (waits for it). */
    private static View itemView(Activity a, String text, int id) {
        View[] item = new View[1];
        // The one-element array lets the lambda keep the item it found, so the search runs only
        // inside the wait.
        waitUntil("item " + text, () -> (item[0] = itemOf(a.getWindow().getDecorView(), text, false)) != null);
        return id == 0 ? item[0] : item[0].findViewById(id);
    }

    /** Posts an id to a demand endpoint (GET for payment_plugins) as the member with this token; answers its msg. */
    private static String call(String token, String action, int id) throws Exception {
        // payment_plugins is sent as GET and every other action as POST. The id always goes in the
        // "id=" string with no body.
        return api(token, action.equals("payment_plugins") ? "GET" : "POST", "/purchase_demand/purchase_demand/" + action,
                "id=" + id, null).get("msg").getAsString();
    }

    /**
     * Both fields are overwritten on each call, so one screen can be refilled between submits.
     */
    private static void fill(SendDemandActivity send, String content, String budget) {
        ((EditText) send.findViewById(R.id.et_content_asd)).setText(content);
        ((EditText) send.findViewById(R.id.et_budget_asd)).setText(budget);
    }

    /** Taps the consignee row and answers the address picker with the member's default address, as it does. */
    private static void chooseConsignee(SendDemandActivity send) {
        click(send.findViewById(R.id.ll_consignee_asd));
        Intent picker = started(send, "ReceiptAddressActivity");
        // The picker is answered with receivers row 1 turned into a ReceiverBean, the same object
        // type the real picker returns.
        ReceiverBean r = new Gson().fromJson(row("receivers", 1), ReceiverBean.class);
        // receiveResult delivers RESULT_OK with the receiver extra to the screen's result
        // handling, as if the picker had finished.
        Shadows.shadowOf(send).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(ReceiptAddressActivity.RECEIVER_VAULE, r));
        assertEquals("艾女士 13800000001", ((TextView) send.findViewById(R.id.tv_consignee_asd)).getText().toString());
    }

    private static int likes() {
        // Only likes of type purchaseDemand that target HOTEL are counted, so likes on other
        // targets are ignored.
        return rows("likes", l -> "purchaseDemand".equals(Util.str(l, "type")) && Util.i(l, "targetId") == HOTEL).size();
    }

    /** 老王's hotel demand, taken by 小艾 and waiting for his review. */
    private static void takenByAlice() {
        // The status and the taker are written in two separate updates to the HOTEL row.
        edit(HOTEL, "status", "pendingReview");
        edit(HOTEL, "sellerId", 1);
    }

    private static void edit(int demand, String field, Object value) {
        // The value becomes a JSON tree, so ints and strings are stored as their JSON types. add
        // replaces any existing member with that name.
        update("demands", demand, d -> d.add(field, Util.GSON.toJsonTree(value)));
    }
}
