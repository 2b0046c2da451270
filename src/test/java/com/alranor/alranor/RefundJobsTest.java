/*
 * Robolectric tests for the after-sales (refund) flow. They drive the app's refund screens against
 * the in-process DevServer and check three things: the toasts shown, which views are visible, and
 * which activity each screen opens next, alongside the rows the server stores. Most tests first
 * build a refund in the wanted state through the HTTP API with the refund, apply and call helpers,
 * using tokens issued for the buyer and the seller. They then log in, open a screen and wait until
 * its data has loaded. Static fields in Constants carry the upload token, the carrier list and the
 * chat beans between screens and tests, so the @Before method clears the first two. The last test
 * skips the UI entirely and checks the server's state rules call by call.
 */
package com.alranor.alranor;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alranor.alranor.ui.ApplySystemInterventionActivity;
import com.alranor.alranor.ui.ChatRoomActivity;
import com.alranor.alranor.ui.ChoosePhotoActivity;
import com.alranor.alranor.ui.FillLogisticsActivity;
import com.alranor.alranor.ui.HistoricalNegotiationActivity;
import com.alranor.alranor.ui.LogisticsTrackActivity;
import com.alranor.alranor.ui.OrderListActivity;
import com.alranor.alranor.ui.RefundActivity;
import com.alranor.alranor.ui.RefundDeatilActivity;
import com.alranor.alranor.ui.RejectReturnsReasonActivity;
import com.alranor.alranor.ui.SendReturnAddressActivity;
import com.alranor.alranor.ui.SystemInterventionActivity;
import com.alranor.alranor.ui.UploadActivistActivity;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.webview.WebActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import devserver.DevServer;

import static com.alranor.alranor.Gallery.pick;
import static com.alranor.alranor.Gallery.pictures;
import static com.alranor.alranor.OrderJobsTest.ALICE;
import static com.alranor.alranor.OrderJobsTest.BOB;
import static com.alranor.alranor.OrderJobsTest.HILTON;
import static com.alranor.alranor.OrderJobsTest.assertToast;
import static com.alranor.alranor.OrderJobsTest.bean;
import static com.alranor.alranor.OrderJobsTest.clickRowButton;
import static com.alranor.alranor.OrderJobsTest.nextOf;
import static com.alranor.alranor.OrderJobsTest.order;
import static com.alranor.alranor.OrderJobsTest.orderList;
import static com.alranor.alranor.ProfileJobsTest.assertUploaded;
import static com.alranor.alranor.ProfileJobsTest.right;
import static com.alranor.alranor.Screens.api;
import static com.alranor.alranor.Screens.click;
import static com.alranor.alranor.Screens.confirm;
import static com.alranor.alranor.Screens.fail;
import static com.alranor.alranor.Screens.idle;
import static com.alranor.alranor.Screens.inDialog;
import static com.alranor.alranor.Screens.insert;
import static com.alranor.alranor.Screens.ok;
import static com.alranor.alranor.Screens.row;
import static com.alranor.alranor.Screens.text;
import static devserver.Util.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 54 to 68: after-sales of an order: apply, follow, agree or refuse, return the goods, platform intervention, history. */
public class RefundJobsTest extends AppTest {
    /**
     * Prefix of every refund endpoint. apply and call append the action name to it, e.g. PATH +
     * "refuse".
     */
    static final String PATH = "/order/order_refund/";

    @Before
    public void noUploadToken() {
        // These static caches outlive a single test. Clearing them means that waiting for them to
        // become non-null really waits for the screen under test to load them, not for a value
        // left behind by an earlier test.
        Constants.ALIYUN_BEAN = null;
        Constants.DELIVERY_CORP_LIST = null;
    }

    @Test
    public void job54_applyForReturnAndRefundWithPhotos() throws Exception {
        pictures(2);
        // A shipped order of one room at HILTON, so both refund types are allowed; the server only
        // accepts justRefund on unshipped orders.
        int orderId = order(HILTON, 1, "shipped");
        logIn(ALICE);
        OrderListActivity list = orderList(OrderListActivity.TYPE_BOUGHT);
        // clickRowButton returns the intent that the list row's after-sale button fired, and start
        // launches that intent as the form.
        RefundActivity form = start(RefundActivity.class, clickRowButton(list, R.string.applyAfterSale, RefundActivity.class));
        // The form fetches the upload token when it opens. Submitting images before it arrives
        // would leave nothing for assertUploaded to find.
        waitUntil("upload token", () -> Constants.ALIYUN_BEAN != null);
        click(form.findViewById(R.id.ll_refundType_ar));
        choose(form, "退货退款");
        // Choosing return-and-refund fills in the "received" status by itself, which becomes
        // hasReceived=true in the stored row.
        assertEquals("已收到货", text(form, R.id.tv_refundStatus_ar));
        click(form.findViewById(R.id.ll_refundreasons_ar));
        choose(form, "与描述不符");
        ((EditText) form.findViewById(R.id.et_refundAmount_ar)).setText("500");
        ((EditText) form.findViewById(R.id.et_refundDescription_ar)).setText("房间与图片不符");
        // Row 0 of the photo grid is the add entry. It opens the photo chooser with this screen's
        // limit of 10.
        click(row(form.findViewById(R.id.rv_ar), 0));
        Intent choose = nextOf(form, ChoosePhotoActivity.class);
        assertEquals(10, choose.getIntExtra(ChoosePhotoActivity.MAX_SIZE, 0));
        pick(form, choose, 0, 1);
        // Submits the form through the toolbar's right action.
        right(form, R.id.tb_ar);
        Intent detail = nextOf(form, RefundDeatilActivity.class);
        // The refunds table starts empty in this test, so the first application gets id 1, which
        // is the id the detail intent must carry.
        JsonObject f = row("refunds", 1);
        assertEquals(1, detail.getIntExtra(RefundDeatilActivity.ID, 0));
        assertTrue(detail.getBooleanExtra(RefundDeatilActivity.ISBUYER, false));
        // amount comes back as the double 500.0. hasReceived is true because the type chosen was
        // returnRefund, and status starts at pendingAgreed.
        assertEquals("returnRefund|与描述不符|500.0|1|true|房间与图片不符|pendingAgreed|" + orderId, String.join("|", str(f, "type"), str(f, "reason"),
                str(f, "amount"), str(f, "quantity"), str(f, "hasReceived"), str(f, "memo"), str(f, "status"), str(f, "orderId")));
        assertEquals(2, f.getAsJsonArray("images").size());
        assertUploaded(f.getAsJsonArray("images").get(0).getAsString());
        // Applying also marks the order itself as refunding. Job 57 shows withdrawal setting it
        // back to notRefund.
        assertEquals("refunding", str(row("orders", orderId), "refundStatus"));
        assertEquals(form.getString(R.string.applyForSuccess), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job54_refundFormChecks() throws Exception {
        int orderId = order(HILTON, 1, "shipped");
        logIn(ALICE);
        // Opens the form straight from an order bean, without going through the list. No upload
        // token is needed because no photo is submitted here.
        RefundActivity form = start(RefundActivity.class, new Intent().putExtra(RefundActivity.ORDER_BEAN, bean(orderId)));
        EditText num = form.findViewById(R.id.et_returnsNum_ar), amount = form.findViewById(R.id.et_refundAmount_ar);
        assertEquals("1", num.getText().toString());
        // Until a return type is chosen, the quantity field is locked to the whole order's
        // quantity.
        assertFalse("not received: the whole order", num.isEnabled());
        click(form.findViewById(R.id.ll_refundType_ar));
        choose(form, "退货退款");
        // An emptied quantity blocks submission before the reason is even checked.
        num.setText("");
        right(form, R.id.tb_ar);
        assertToast(form, R.string.returnsNumStr);
        num.setText("5");
        // Typing 5 on a one-room order is cut back to the order's quantity as soon as the text
        // changes.
        assertEquals("clamped to the order's quantity", "1", num.getText().toString());
        right(form, R.id.tb_ar);
        assertToast(form, R.string.returnsReasonStr);
        click(form.findViewById(R.id.ll_refundreasons_ar));
        choose(form, "质量问题");
        // An empty amount and a zero amount both fail with the same "enter a price" toast.
        for (String a : new String[]{"", "0"}) {
            amount.setText(a);
            right(form, R.id.tb_ar);
            assertToast(form, R.string.inputPrice);
        }
        // No submit is needed here. The field reacts to the text at once: 2000 is above the
        // order's 980, so the toast appears and the text becomes "980.0".
        amount.setText("2000");
        assertToast(form, R.string.maxRefund);
        assertEquals("980.0", amount.getText().toString());
        // Lets any pending background work finish, so that the empty table proves none of the
        // rejected attempts reached the server.
        idle();
        assertTrue(DevServer.store().table("refunds").isEmpty());
    }

    @Test
    public void job55_sellerViewsRefundFromSalesList() throws Exception {
        // A returnRefund on a shipped order, with no further steps, so the refund is still
        // pendingAgreed when the seller looks.
        int id = refund("shipped", "returnRefund");
        logIn(BOB);
        OrderListActivity list = orderList(OrderListActivity.TYPE_SELL);
        RefundDeatilActivity d = start(RefundDeatilActivity.class, clickRowButton(list, R.string.lookAfterSale, RefundDeatilActivity.class));
        // The refund's sn appearing is the sign that the detail has loaded, because the sn only
        // exists in the server row.
        waitUntil("the refund", () -> shows(d, str(row("refunds", id), "sn")));
        assertTrue(shows(d, d.getString(R.string.applyRefundReturnsSeller)) && shows(d, "与描述不符") && shows(d, "退货退款")
                && shows(d, d.getString(R.string.contactBuyer)));
        // While the refund is pending, all three seller buttons are shown and the buyer's withdraw
        // button (B2) is hidden.
        for (int b : new int[]{R.id.tv_btnS1_ard, R.id.tv_btnS2_ard, R.id.tv_btnS3_ard}) {
            assertTrue(d.findViewById(b).isShown());
        }
        assertFalse(d.findViewById(R.id.tv_btnB2_ard).isShown());
    }

    @Test
    public void job55_withoutRefundIdShowsOrderAbnormal() {
        logIn(ALICE);
        // Each of these screens needs an id or order bean in its intent. With an empty intent each
        // one must toast orderAbnormal and finish itself.
        for (Class<? extends Activity> screen : new Class[]{RefundDeatilActivity.class, RefundActivity.class, SendReturnAddressActivity.class,
                RejectReturnsReasonActivity.class, FillLogisticsActivity.class, SystemInterventionActivity.class, UploadActivistActivity.class}) {
            Activity a = start(screen, new Intent());
            assertToast(a, R.string.orderAbnormal);
            assertTrue(screen.getSimpleName(), a.isFinishing());
        }
    }

    @Test
    public void job56_modifyApplicationAfterRefusal() throws Exception {
        // The "b:" step has the seller refuse with a reason and a memo, so the buyer's detail
        // shows the refusal and offers to modify the application.
        int id = refund("shipped", "justRefund", "b:refuse?reason=其他&memo=已和买家协商");
        RefundDeatilActivity d = detail(id, true);
        assertTrue(shows(d, d.getString(R.string.rejectApplyBuyer)) && shows(d, "已和买家协商"));
        click(d.findViewById(R.id.tv_btnB3_ard));
        Intent edit = nextOf(d, RefundActivity.class);
        // IS_MODIFY makes the form edit the existing refund rather than apply again.
        assertTrue(edit.getBooleanExtra(RefundActivity.IS_MODIFY, false));
        RefundActivity form = start(RefundActivity.class, edit);
        // The form is pre-filled from the stored refund, here its reason.
        assertEquals("与描述不符", text(form, R.id.tv_refundreasons_ar));
        ((EditText) form.findViewById(R.id.et_refundAmount_ar)).setText("300");
        right(form, R.id.tb_ar);
        waitUntil("modified", form::isFinishing);
        assertToast(form, R.string.changeSuccess);
        // A modified application returns to pendingAgreed and keeps its id, with the new amount.
        assertEquals("pendingAgreed", str(row("refunds", id), "status"));
        assertEquals(300, row("refunds", id).get("amount").getAsDouble(), 0.001);
        // The detail screen stays open under the form and reloads itself, now showing the amount
        // formatted to two decimals.
        waitUntil("the detail reloads", () -> shows(d, d.getString(R.string.applyRefundBuyer)) && shows(d, "300.00"));
    }

    @Test
    public void job57_withdrawApplication() throws Exception {
        // The refund helper creates the test's first order, so the order checked below has id 1.
        int id = refund("shipped", "justRefund");
        RefundDeatilActivity d = detail(id, true);
        // B2 is the buyer's withdraw button. Its confirmation dialog must be accepted before
        // anything is sent.
        click(d.findViewById(R.id.tv_btnB2_ard));
        confirm(d);
        waitUntil("withdrawn", d::isFinishing);
        // Withdrawing closes the refund and puts the order's refundStatus back to notRefund.
        assertEquals("closed", str(row("refunds", id), "status"));
        assertEquals("notRefund", str(row("orders", 1), "refundStatus"));
        assertToast(d, R.string.revokeAfterSale);
    }

    @Test
    public void job58_sellerAgreesToRefundOnly() throws Exception {
        int id = refund("shipped", "justRefund");
        RefundDeatilActivity d = detail(id, false);
        // For a justRefund, the seller's S3 button agrees and pays out at once after confirmation,
        // with no address step.
        click(d.findViewById(R.id.tv_btnS3_ard));
        confirm(d);
        waitUntil("refunded", () -> d.findViewById(R.id.cl_refundSuccess_ard).isShown());
        assertEquals("completed", str(row("refunds", id), "status"));
        JsonObject o = row("orders", 1);
        // A finished refund-only case closes the whole order as well as the refund.
        assertEquals("completed|closed", str(o, "refundStatus") + "|" + str(o, "status"));
        // Member 1 is the buyer. The balance rises by the 500 refunded, from 1288.5 to 1788.5.
        assertEquals(1288.5 + 500, row("members", 1).get("amount").getAsDouble(), 0.001);
        // Member 2 is the seller, still at 300. On a shipped order the seller has not been paid
        // yet, so nothing is taken back.
        assertEquals(300, row("members", 2).get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void job59_sellerAgreesToReturnWithHisDefaultAddress() throws Exception {
        // Inserted before agreeing, so that the address screen finds a default receiver to
        // pre-fill.
        bobsReceiver();
        int id = refund("shipped", "returnRefund");
        RefundDeatilActivity d = detail(id, false);
        click(d.findViewById(R.id.tv_btnS3_ard));
        // For a returnRefund, S3 does not pay out. It opens the screen that sends the buyer a
        // return address.
        SendReturnAddressActivity send = start(SendReturnAddressActivity.class, nextOf(d, SendReturnAddressActivity.class));
        waitUntil("his default receiver", () -> shows(send, "王先生 13900000000") && shows(send, "王府井大街1号"));
        click(send.findViewById(R.id.btn_asra));
        waitUntil("address sent", send::isFinishing);
        JsonObject f = row("refunds", id);
        // addressMemo joins province, city, county and street with no separators, and the status
        // moves to pendingReturn.
        assertEquals("pendingReturn|王先生|北京市北京市东城区王府井大街1号", str(f, "status") + "|" + str(f, "consignee") + "|" + str(f, "addressMemo"));
        waitUntil("the detail reloads", () -> shows(d, d.getString(R.string.rejectApplySeller)));
    }

    @Test
    public void job59_withoutDefaultAddressTheSellerSendsItLater() throws Exception {
        // No receiver is inserted yet, so the seller can only agree without an address.
        int id = refund("shipped", "returnRefund");
        RefundDeatilActivity d = detail(id, false);
        click(d.findViewById(R.id.tv_btnS3_ard));
        SendReturnAddressActivity send = start(SendReturnAddressActivity.class, nextOf(d, SendReturnAddressActivity.class));
        // Lets the address lookup finish and come back empty before the seller presses send.
        idle();
        click(send.findViewById(R.id.btn_asra));
        waitUntil("agreed without an address", send::isFinishing);
        // Agreement without an address parks the refund in pendingSendReceiver.
        assertEquals("pendingSendReceiver", str(row("refunds", id), "status"));
        bobsReceiver();
        // In that state the seller's S3 button is relabelled to ask for the address, and pressing
        // it again reopens the address screen.
        waitUntil("the detail asks for the address", () -> text(d, R.id.tv_btnS3_ard).equals(d.getString(R.string.sendAddress)));
        click(d.findViewById(R.id.tv_btnS3_ard));
        Intent again = nextOf(d, SendReturnAddressActivity.class);
        // The reopened address screen is marked IS_TIMEOUT, unlike the first visit from the agree
        // button.
        assertTrue(again.getBooleanExtra(SendReturnAddressActivity.IS_TIMEOUT, false));
        SendReturnAddressActivity later = start(SendReturnAddressActivity.class, again);
        waitUntil("his default receiver", () -> shows(later, "王先生"));
        click(later.findViewById(R.id.btn_asra));
        waitUntil("address sent", later::isFinishing);
        assertEquals("pendingReturn|王先生", str(row("refunds", id), "status") + "|" + str(row("refunds", id), "consignee"));
    }

    @Test
    public void job60_sellerConfirmsReturnedGoods() throws Exception {
        int r = bobsReceiver();
        // A received order is one the seller has already been paid for. The steps take the refund
        // through agreement and the buyer's return shipment, ending at pendingSellerReceived.
        int id = refund("received", "returnRefund", "b:agreed?receiverId=" + r, "a:return_cargo?deliveryCorpId=2&logisticSn=ZTO778899");
        RefundDeatilActivity d = detail(id, false);
        assertTrue(shows(d, d.getString(R.string.agreeReturnsSeller)));
        // After the goods come back, S3 confirms their receipt and completes the refund once
        // confirmed.
        click(d.findViewById(R.id.tv_btnS3_ard));
        confirm(d);
        waitUntil("refunded", () -> d.findViewById(R.id.cl_refundSuccess_ard).isShown());
        assertEquals("completed", str(row("refunds", id), "status"));
        // The seller had been paid the 980 order amount on top of 300, and hands back the 500
        // refund: 300 + 980 - 500 = 780.
        assertEquals("the paid seller gives it back", 300 + 980 - 500, row("members", 2).get("amount").getAsDouble(), 0.001);
        assertEquals(1288.5 + 500, row("members", 1).get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void job61_sellerRejectsWithReasonAndProof() throws Exception {
        pictures(2);
        int id = refund("shipped", "returnRefund");
        RefundDeatilActivity d = detail(id, false);
        // S2 is the seller's reject button. It opens the rejection form carrying the refund's id.
        click(d.findViewById(R.id.tv_btnS2_ard));
        Intent intent = nextOf(d, RejectReturnsReasonActivity.class);
        assertEquals(id, intent.getIntExtra(RejectReturnsReasonActivity.ID, 0));
        RejectReturnsReasonActivity reject = start(RejectReturnsReasonActivity.class, intent);
        waitUntil("upload token", () -> Constants.ALIYUN_BEAN != null);
        // Submitting with nothing filled in fails on the reason first, then on the description.
        // Photos are optional for this form.
        click(reject.findViewById(R.id.btn_arrr));
        assertToast(reject, R.string.selectRejectReason);
        click(reject.findViewById(R.id.ll_selectReason_arrr));
        choose(reject, "退回商品影响二次销售");
        click(reject.findViewById(R.id.btn_arrr));
        assertToast(reject, R.string.rejectDesStr2);
        ((EditText) reject.findViewById(R.id.et_des_arrr)).setText("房卡已使用，无法退回");
        click(row(reject.findViewById(R.id.rv_arrr), 0));
        Intent choose = nextOf(reject, ChoosePhotoActivity.class);
        // The rejection form allows six proof photos, against ten on the application form.
        assertEquals(6, choose.getIntExtra(ChoosePhotoActivity.MAX_SIZE, 0));
        pick(reject, choose, 0, 1);
        click(reject.findViewById(R.id.btn_arrr));
        waitUntil("refused", reject::isFinishing);
        // The refusal is stored as a nested object on the refund, and the status becomes
        // sellerRefused.
        JsonObject refuse = row("refunds", id).getAsJsonObject("orderRefundRefuse");
        assertEquals("sellerRefused", str(row("refunds", id), "status"));
        assertEquals("退回商品影响二次销售|房卡已使用，无法退回", str(refuse, "reason") + "|" + str(refuse, "memo"));
        // Index 1 is the second of the two pictures picked, which shows that both were uploaded.
        assertUploaded(refuse.getAsJsonArray("images").get(1).getAsString());
        waitUntil("the detail reloads", () -> shows(d, d.getString(R.string.rejectApplySeller)));
    }

    @Test
    public void job62_buyerFillsInReturnShipment() throws Exception {
        // The seller has already agreed with his default receiver, so the buyer's detail shows
        // where to send the goods.
        int id = refund("shipped", "returnRefund", "b:agreed?receiverId=" + bobsReceiver());
        RefundDeatilActivity d = detail(id, true);
        assertTrue(shows(d, d.getString(R.string.agreeReturnsBuyer)) && shows(d, "王府井大街1号"));
        // B4 opens the shipment form. That form loads the carrier list into
        // Constants.DELIVERY_CORP_LIST.
        click(d.findViewById(R.id.tv_btnB4_ard));
        FillLogisticsActivity fill = start(FillLogisticsActivity.class, nextOf(d, FillLogisticsActivity.class));
        waitUntil("carriers", () -> Constants.DELIVERY_CORP_LIST != null);
        // Gives the form time to bind the loaded carriers before the empty submit below.
        idle();
        // Submitting without a carrier fails first, and then without a tracking number.
        right(fill, R.id.tb_afl);
        assertToast(fill, R.string.deliveryCorpIdTipStr);
        click(fill.findViewById(R.id.iv_trackCompany_afl));
        AlertDialog corps = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks list position 1 in the carrier dialog. The stored deliveryCorpId is 2, so
        // positions and ids differ by one here.
        corps.getListView().performItemClick(null, 1, 1);
        click(corps.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("中通快递", text(fill, R.id.tv_trackCompany_afl));
        right(fill, R.id.tb_afl);
        assertToast(fill, R.string.logisticSnTipStr);
        ((EditText) fill.findViewById(R.id.et_trackNumber_afl)).setText("ZTO778899");
        right(fill, R.id.tb_afl);
        waitUntil("shipped back", fill::isFinishing);
        JsonObject f = row("refunds", id);
        // Filling in the shipment moves the refund to pendingSellerReceived, with the carrier id
        // and tracking number stored.
        assertEquals("pendingSellerReceived|2|ZTO778899", str(f, "status") + "|" + str(f, "deliveryCorpId") + "|" + str(f, "logisticSn"));
        waitUntil("the detail reloads", () -> shows(d, d.getString(R.string.waitReceiptBuyer)));
    }

    @Test
    public void job63_trackReturnShipment() throws Exception {
        int id = refund("shipped", "returnRefund", "b:agreed?receiverId=" + bobsReceiver(), "a:return_cargo?deliveryCorpId=1&logisticSn=SF5566");
        RefundDeatilActivity d = detail(id, false);
        // The seller's detail shows the newest trace, which names the carrier for deliveryCorpId 1
        // together with the tracking number, in a clickable block.
        waitUntil("the newest trace", () -> d.findViewById(R.id.cl_logisticsProS_ard).isShown() && shows(d, "买家已退货，顺丰速运 运单号 SF5566"));
        click(d.findViewById(R.id.cl_logisticsProS_ard));
        LogisticsTrackActivity track = start(LogisticsTrackActivity.class, nextOf(d, LogisticsTrackActivity.class));
        waitUntil("traces", () -> shows(track, "买家已退货") && shows(track, "顺丰速运") && shows(track, "SF5566"));
    }

    @Test
    public void job64_applyForInterventionAfterRefusal() throws Exception {
        int id = refund("shipped", "justRefund", "b:refuse?reason=其他&memo=房间已入住");
        RefundDeatilActivity d = detail(id, true);
        // B1 asks for platform intervention. The screen first checks with the server, and here the
        // check passes because the seller has refused.
        click(d.findViewById(R.id.tv_btnB1_ard));
        Intent intent = nextOf(d, ApplySystemInterventionActivity.class);
        ApplySystemInterventionActivity apply = start(ApplySystemInterventionActivity.class, intent);
        // The intervention form labels the case with the refund type, here refund only.
        assertEquals("仅退款", text(apply, R.id.tv_reason_aasi));
        EditText reason = apply.findViewById(R.id.et_reason_aasi);
        click(apply.findViewById(R.id.btn_aasi));
        // An empty reason and a too-short three-character reason fail with two different toasts.
        // The longer reason is accepted.
        assertToast(apply, R.string.applyForReasonTipStr);
        reason.setText("没入住");
        click(apply.findViewById(R.id.btn_aasi));
        assertToast(apply, R.string.applyForReasonTipStrLen2);
        reason.setText("卖家拒绝退款但房间未入住");
        click(apply.findViewById(R.id.btn_aasi));
        // Success opens the dispute screen in buyer mode and finishes the form.
        Intent follow = nextOf(apply, SystemInterventionActivity.class);
        assertTrue(follow.getBooleanExtra(SystemInterventionActivity.ISBUYER, false));
        JsonObject f = row("refunds", id), dispute = f.getAsJsonObject("orderRefundDispute");
        // Applying sets interveneStatus to intervening, and creates a dispute in state applying
        // with the buyer as the applicant role.
        assertEquals("intervening|purchaser|applying|卖家拒绝退款但房间未入住", str(f, "interveneStatus") + "|" + str(dispute, "applicantRole")
                + "|" + str(dispute, "status") + "|" + str(dispute, "reason"));
        assertTrue(apply.isFinishing());
    }

    @Test
    public void job64_interventionBeforeRefusalIsRefused() throws Exception {
        // Without a refusal, the server's check_intervene answer is shown as a toast and no screen
        // is opened.
        int id = refund("shipped", "justRefund");
        RefundDeatilActivity d = detail(id, true);
        click(d.findViewById(R.id.tv_btnB1_ard));
        waitUntil("the refusal", () -> "卖家拒绝后才能申请平台介入".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, next(d));
    }

    @Test
    public void job65_uploadEvidence() throws Exception {
        pictures(1);
        // The seller refused and the buyer applied for intervention, so an open dispute exists
        // before the dispute screen is opened directly.
        int id = refund("shipped", "justRefund", "b:refuse?reason=其他&memo=房间已入住", "a:app_for_intervene?reason=房间未入住，卖家拒绝退款");
        logIn(ALICE);
        SystemInterventionActivity si = start(SystemInterventionActivity.class, new Intent().putExtra(SystemInterventionActivity.ID, id)
                .putExtra(SystemInterventionActivity.ISBUYER, true));
        // Buttons 1 and 2 are the buyer's upload-evidence and cancel actions. They appear once the
        // dispute has loaded.
        waitUntil("the dispute", () -> si.findViewById(R.id.tv_btn1_asi).isShown() && si.findViewById(R.id.tv_btn2_asi).isShown());
        click(si.findViewById(R.id.tv_btn1_asi));
        Intent intent = nextOf(si, UploadActivistActivity.class);
        assertEquals(id, intent.getIntExtra(UploadActivistActivity.ID, 0));
        UploadActivistActivity up = start(UploadActivistActivity.class, intent);
        waitUntil("upload token", () -> Constants.ALIYUN_BEAN != null);
        EditText content = up.findViewById(R.id.et_content_aua);
        String memo = "酒店前台可证明我未办理入住，房间一直空置，订单截图和酒店的说明见附图，请平台核实";
        // Each step pairs a text with the name of the string resource its toast must show. Empty,
        // too short, and long enough but with no photo each fail in turn.
        String[][] steps = {{"", "voucherDescriptionTip"}, {"未入住，见附图", "voucherDescriptionTipLen"}, {memo, "uploadImageMin"}};
        for (String[] step : steps) {
            content.setText(step[0]);
            right(up, R.id.tb_aua);
            // res looks the expected message up by resource name, and the step's text labels any
            // failure.
            assertEquals(step[0], ProfileJobsTest.res(up, step[1]), ShadowToast.getTextOfLatestToast());
        }
        click(row(up.findViewById(R.id.rv_aua), 0));
        pick(up, nextOf(up, ChoosePhotoActivity.class), 0);
        right(up, R.id.tb_aua);
        waitUntil("evidence sent", up::isFinishing);
        // Evidence is appended to a list inside the dispute. This test sends the first entry, so
        // it is read at index 0.
        JsonObject evidence = row("refunds", id).getAsJsonObject("orderRefundDispute").getAsJsonArray("orderRefundDisputeEvidenceList").get(0).getAsJsonObject();
        assertEquals("purchaser|" + memo, str(evidence, "role") + "|" + str(evidence, "explainMemo"));
        assertUploaded(evidence.getAsJsonArray("images").get(0).getAsString());
        // After the buyer's evidence is in, the dispute screen shows the memo and hides the
        // buyer's upload button.
        waitUntil("the dispute shows it", () -> shows(si, memo) && !si.findViewById(R.id.tv_btn1_asi).isShown());
    }

    @Test
    public void job66_cancelIntervention() throws Exception {
        int id = refund("shipped", "justRefund", "b:refuse?reason=其他&memo=房间已入住", "a:app_for_intervene?reason=房间未入住，卖家拒绝退款");
        logIn(ALICE);
        SystemInterventionActivity si = start(SystemInterventionActivity.class, new Intent().putExtra(SystemInterventionActivity.ID, id)
                .putExtra(SystemInterventionActivity.ISBUYER, true));
        // Only the applicant, here the buyer, is offered the cancel button 2.
        waitUntil("the dispute", () -> si.findViewById(R.id.tv_btn2_asi).isShown());
        click(si.findViewById(R.id.tv_btn2_asi));
        confirm(si);
        // Cancelling returns to the refund's detail for the same id and finishes the dispute
        // screen.
        Intent back = nextOf(si, RefundDeatilActivity.class);
        assertEquals(id, back.getIntExtra(RefundDeatilActivity.ID, 0));
        JsonObject f = row("refunds", id);
        // Cancelling closes the dispute and ends the intervention, but the refund stays
        // sellerRefused, so the refusal still stands.
        assertEquals("notIntervene|closed|sellerRefused", str(f, "interveneStatus") + "|" + str(f.getAsJsonObject("orderRefundDispute"), "status")
                + "|" + str(f, "status"));
        assertTrue(si.isFinishing());
    }

    @Test
    public void job67_negotiationHistoryAndDisputeRules() throws Exception {
        int id = refund("shipped", "justRefund", "b:refuse?reason=其他&memo=房间已入住", "a:app_for_intervene?reason=房间未入住，卖家拒绝退款");
        logIn(BOB);
        // Opened as the seller, without ISBUYER, so the seller's button 3 is the one awaited.
        SystemInterventionActivity si = start(SystemInterventionActivity.class, new Intent().putExtra(SystemInterventionActivity.ID, id));
        waitUntil("the dispute", () -> si.findViewById(R.id.tv_btn3_asi).isShown());
        click(si.findViewById(R.id.tv_platformReminder_asi));
        // The platform reminder link opens the web screen on the dispute rules URL from Constants.
        assertEquals(Constants.DISPUTE_URL, nextOf(si, WebActivity.class).getStringExtra(WebActivity.URL));
        click(si.findViewById(R.id.tv_negotiationHistory_asi));
        HistoricalNegotiationActivity history = start(HistoricalNegotiationActivity.class, nextOf(si, HistoricalNegotiationActivity.class));
        RecyclerView logs = history.findViewById(R.id.rv_ahn);
        // Three log rows, one for each server step so far: the application, the seller's refusal
        // and the intervention request.
        assertEquals(3, logs.getAdapter().getItemCount());
        // The first text of the row is the buyer's nickname, followed by a message with the reason
        // and the amount formatted as ¥500.00.
        assertTrue(String.join("|", texts(row(logs, 0))).matches("小艾\\|.*买家发起了仅退款申请，退款原因：与描述不符，退款金额：¥500.00.*"));
        assertTrue(texts(row(logs, 1)).contains("卖家拒绝了售后申请，拒绝原因：其他，说明：房间已入住"));
        assertTrue(texts(row(logs, 2)).contains("买家申请了平台介入，原因：房间未入住，卖家拒绝退款"));
    }

    @Test
    public void job68_contactBeforeTheRefundHasLoadedDoesNothing() {
        logIn(ALICE);
        // No refund has id 999, so the load fails and the detail never holds a refund.
        RefundDeatilActivity d = start(RefundDeatilActivity.class, new Intent().putExtra(RefundDeatilActivity.ID, 999)
                .putExtra(RefundDeatilActivity.ISBUYER, true));
        // A toast with the server's error shows that the load attempt has finished.
        waitUntil("the server's answer", () -> ShadowToast.getTextOfLatestToast() != null);
        // With nothing loaded there is no seller to contact, so the chat link must not open any
        // screen.
        click(d.findViewById(R.id.tv_linkSeller_ard));
        assertNull(next(d));
    }

    @Test
    public void job68_contactTheOtherParty() throws Exception {
        int id = refund("shipped", "justRefund");
        RefundDeatilActivity d = detail(id, true);
        assertTrue(shows(d, d.getString(R.string.contactSeller)));
        // The call button is INVISIBLE, not GONE, so it still takes up its place in the layout.
        assertEquals(View.INVISIBLE, d.findViewById(R.id.tv_call_ard).getVisibility());
        click(d.findViewById(R.id.tv_linkSeller_ard));
        nextOf(d, ChatRoomActivity.class);
        // Opening the chat puts the other party first in Constants.CHAT_BEANS. For the buyer, that
        // is the seller's username.
        assertEquals("bob", Constants.CHAT_BEANS.get(0).getUsername());
    }

    @Test
    public void photoLimitsOfRefundRejectionAndEvidence() throws Exception {
        // Ten pictures, enough to exceed every screen's limit.
        pictures(10);
        int orderId = order(HILTON, 1, "shipped");
        logIn(ALICE);
        RefundActivity form = start(RefundActivity.class, new Intent().putExtra(RefundActivity.ORDER_BEAN, bean(orderId)));
        UploadActivistActivity up = start(UploadActivistActivity.class, new Intent().putExtra(UploadActivistActivity.ID, 1));
        RejectReturnsReasonActivity reject = start(RejectReturnsReasonActivity.class, new Intent().putExtra(RejectReturnsReasonActivity.ID, 1));
        // Each entry holds a screen, its photo grid and its photo limit.
        Object[][] screens = {{form, R.id.rv_ar, 10}, {up, R.id.rv_aua, 10}, {reject, R.id.rv_arrr, 6}};
        for (Object[] sc : screens) {
            Activity a = (Activity) sc[0];
            RecyclerView grid = a.findViewById((int) sc[1]);
            click(row(grid, 0));
            // Offers all ten pictures to the chooser that the add entry opened.
            pick(a, next(a), 0, 1, 2, 3, 4, 5, 6, 7, 8, 9);
            // The grid holds the photos kept plus the add entry: 11 rows for the ten-photo
            // screens, and 7 for the rejection screen although ten were offered.
            assertEquals(a.getClass().getSimpleName(), 1 + (int) sc[2], grid.getAdapter().getItemCount());
            // The toast is cleared so that the next assert sees only this click's toast.
            ShadowToast.reset();
            // When the grid is full, the add entry toasts maxSelect instead of opening the
            // chooser.
            click(row(grid, 0));
            assertToast(a, R.string.maxSelect);
            assertEquals(null, next(a));
        }
    }

    @Test
    public void refundStateRulesOnTheServer() throws Exception {
        // Tokens for the buyer, the seller and a third account that has no part in the order.
        String a = DevServer.issueToken(ALICE), b = DevServer.issueToken(BOB), c = DevServer.issueToken("13800000003");
        int unshipped = order(HILTON, 1, "pendingShipment");
        // 980.01 is just above the 980 order amount and is refused, while 980 exactly is accepted
        // below.
        assertEquals("退款金额不能超过订单金额", fail(apply(a, unshipped, "justRefund", 980.01)));
        assertEquals("订单未发货，只能申请仅退款", fail(apply(a, unshipped, "returnRefund", 100)));
        // The seller applying on his own sale is answered with "order not found", because
        // applications are looked up among the applicant's own orders.
        assertEquals("订单不存在", fail(apply(b, unshipped, "justRefund", 100)));
        int id = ok(apply(a, unshipped, "justRefund", 980)).getAsJsonObject().get("id").getAsInt();
        // One application per order: a second one is refused even for a different amount.
        assertEquals("该订单已申请过售后", fail(apply(a, unshipped, "justRefund", 100)));
        // An order with a refund in progress cannot be shipped by the seller.
        assertEquals("订单退款中", fail(api(b, "POST", "/order/order/shipments", "id=" + unshipped, null)));
        // The third account cannot even view the refund.
        assertEquals("售后单不存在", fail(call(c, "view", id, "")));
        // Role checks: only the seller may agree, and only the buyer may close.
        assertEquals("只有卖家可以操作", fail(call(a, "agreed", id, "")));
        assertEquals("只有买家可以操作", fail(call(b, "close", id, "")));
        // A refusal is not allowed on an unshipped order, so intervention cannot be reached
        // either, and completion is refused in the pending state.
        assertEquals("订单未发货，不能拒绝退款", fail(call(b, "refuse", id, "&reason=其他&memo=不同意")));
        assertEquals("卖家拒绝后才能申请平台介入", fail(call(a, "check_intervene", id, "")));
        assertEquals("售后单当前状态不能进行此操作", fail(call(b, "complete", id, "")));

        // A fresh refund on a new shipped order, used for the dispute rules.
        id = refund("shipped", "returnRefund");
        // Refusing needs both a reason and a memo. Each one missing is reported separately.
        assertEquals("请选择拒绝原因", fail(call(b, "refuse", id, "&memo=不同意")));
        assertEquals("请填写拒绝说明", fail(call(b, "refuse", id, "&reason=其他")));
        ok(call(b, "refuse", id, "&reason=其他&memo=不同意"));
        // For a returnRefund, the seller may not ask for intervention before the buyer has
        // returned the goods.
        assertEquals("买家退货后才能申请平台介入", fail(call(b, "check_intervene", id, "")));
        assertEquals("请填写申请介入的原因", fail(call(a, "app_for_intervene", id, "")));
        ok(call(a, "app_for_intervene", id, "&reason=卖家无理拒绝"));
        // Once intervention has been applied for, a second check is refused, and the buyer can no
        // longer close the refund.
        assertEquals("已申请过平台介入", fail(call(a, "check_intervene", id, "")));
        assertEquals("平台介入中，请等待平台处理", fail(call(a, "close", id, "")));
        assertEquals("只有申请方可以撤销平台介入", fail(call(b, "repeal_intervene", id, "")));
        // Evidence needs at least one image. The body is JSON sent with POST and no query.
        assertEquals("请至少上传一张图片", fail(api(b, "POST", PATH + "submit_evidence", null, "{\"orderRefundId\":" + id + ",\"explainMemo\":\"说明\"}")));
        // Both sides submit evidence, seller first, and after that the dispute moves to judging.
        for (String t : new String[]{b, a}) {
            ok(api(t, "POST", PATH + "submit_evidence", null, "{\"orderRefundId\":" + id + ",\"explainMemo\":\"说明\",\"images\":[\"https://x/1.jpg\"]}"));
        }
        assertEquals("judging", str(row("refunds", id).getAsJsonObject("orderRefundDispute"), "status"));
        // Once the platform is judging, even the applicant cannot cancel the intervention.
        assertEquals("平台已在处理，不能撤销", fail(call(a, "repeal_intervene", id, "")));
        // The seller agreeing ends the dispute. The refund waits for an address because the seller
        // has no receiver yet.
        ok(call(b, "agreed", id, ""));
        JsonObject f = row("refunds", id);
        assertEquals("the seller giving in ends the dispute", "pendingSendReceiver|notIntervene|closed", str(f, "status") + "|"
                + str(f, "interveneStatus") + "|" + str(f.getAsJsonObject("orderRefundDispute"), "status"));
        // receiverId 1 is refused while the seller's own receiver has not yet been inserted.
        assertEquals("请选择退货地址", fail(call(b, "send_receiver", id, "&receiverId=1")));
        // The buyer cannot ship the goods back before an address has been sent.
        assertEquals("售后单当前状态不能进行此操作", fail(call(a, "return_cargo", id, "&deliveryCorpId=1&logisticSn=SF1")));
        // With a real receiver the address is accepted. After that, a return without a carrier is
        // refused, and traces are refused until goods are returned.
        ok(call(b, "send_receiver", id, "&receiverId=" + bobsReceiver()));
        assertEquals("请选择物流公司", fail(call(a, "return_cargo", id, "&logisticSn=SF1")));
        assertEquals("买家尚未退货", fail(api(a, "GET", PATH + "order_traces", "id=" + id, null)));
        // The action names are joined with a trailing space each, matching the expected string.
        StringBuilder actions = new StringBuilder();
        for (JsonElement l : row("refunds", id).getAsJsonArray("logs")) {
            actions.append(str(l.getAsJsonObject(), "action")).append(' ');
        }
        assertEquals("create sellerRefuse applyForIntervene submitEvidence submitEvidence sellerAgreed sendReceiver ", actions.toString());
    }

    // ---- helpers ----

    /**
     * 小艾's application (reason 与描述不符, 500.00) for her order of 老王's hotel room in this state, then these calls:
     * "a:" as 小艾, "b:" as 老王, with the refund's id added to the query.
     */
    static int refund(String orderState, String type, String... steps) throws Exception {
        // Tokens are issued directly, so this works before any UI login, and each step runs as the
        // buyer ("a:") or the seller ("b:").
        String a = DevServer.issueToken(ALICE), b = DevServer.issueToken(BOB);
        // Creates a new one-room HILTON order in the given state and applies with amount 500.
        int id = ok(apply(a, order(HILTON, 1, orderState), type, 500)).getAsJsonObject().get("id").getAsInt();
        for (String step : steps) {
            // Drops the two-character prefix and splits at the first '?' only. For example,
            // "b:refuse?reason=其他&memo=x" gives the action "refuse" and the query
            // "reason=其他&memo=x".
            String[] p = step.substring(2).split("\\?", 2);
            // The query is appended with '&' after the id. A step without '?' sends the id alone.
            // Every step must succeed, or ok fails the test.
            ok(call(step.startsWith("a") ? a : b, p[0], id, p.length > 1 ? "&" + p[1] : ""));
        }
        // Returns the refund's id. The order's id is not returned.
        return id;
    }

    /**
     * Builds the JSON by concatenation with a fixed reason and quantity 1. hasReceived is true
     * only for returnRefund, and the amount prints as a Java double, e.g. 980.0.
     */
    static JsonObject apply(String token, int orderId, String type, double amount) throws Exception {
        return api(token, "POST", PATH + "apply_for", null, "{\"orderId\":" + orderId + ",\"type\":\"" + type + "\",\"reason\":\"与描述不符\","
                + "\"quantity\":1,\"amount\":" + amount + ",\"hasReceived\":" + type.equals("returnRefund") + ",\"images\":[]}");
    }

    /**
     * view and check_intervene are GETs, and every other action is a POST. The id and any extra
     * query go in the query string, with no body.
     */
    static JsonObject call(String token, String action, int id, String query) throws Exception {
        return api(token, action.equals("view") || action.equals("check_intervene") ? "GET" : "POST", PATH + action, "id=" + id + query, null);
    }

    /** 老王's default receiver (he has none in the seed). */
    static int bobsReceiver() {
        // Inserted for member 2 and flagged default, so the address screen and the agreed step can
        // find it. Returns the generated row id.
        return insert("receivers", devserver.Util.obj("memberId", 2, "consignee", "王先生", "phone", "13900000000",
                "province", "北京市", "city", "北京市", "county", "东城区", "address", "王府井大街1号", "zipCode", "", "isDefault", true))
                .get("id").getAsInt();
    }

    /** The refund's detail screen as the buyer (小艾) or the seller (老王) opens it, loaded. */
    static RefundDeatilActivity detail(int id, boolean buyer) {
        // Logs in as the matching party first, because the screen loads the refund with the
        // logged-in user.
        logIn(buyer ? ALICE : BOB);
        RefundDeatilActivity d = start(RefundDeatilActivity.class, new Intent().putExtra(RefundDeatilActivity.ID, id)
                .putExtra(RefundDeatilActivity.ISBUYER, buyer));
        // The sn only exists in the server row, so seeing it on screen proves the load has
        // finished.
        String sn = str(row("refunds", id), "sn");
        waitUntil("the refund", () -> shows(d, sn));
        return d;
    }

    /** Taps the item with this text in the open select dialog. */
    static void choose(FragmentActivity a, String item) {
        // A one-element array lets the lambda hand the found view out, since lambdas cannot assign
        // local variables.
        View[] found = new View[1];
        // Matches a visible TextView with exactly this text in the open dialog, waiting until the
        // dialog has filled its list.
        waitUntil("item " + item, () -> (found[0] = inDialog(a, v -> v instanceof TextView && v.isShown()
                && item.equals(((TextView) v).getText().toString()))) != null);
        // Clicks the label's parent, the row view, rather than the label itself.
        click((View) found[0].getParent());
    }
}
