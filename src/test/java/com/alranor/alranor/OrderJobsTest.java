/*
 * Drives the app's order screens under Robolectric against the in-process dev server and checks
 * both what the screens show and the rows the server stores. Most tests first log in as the buyer
 * or the seller, open a screen with an Intent, tap views and wait for the screen or the store to
 * reach an expected state. The order helper builds each fixture order through the server's own
 * API, so every test starts from a state the server could really reach. Screens are chained by
 * reading the Intent an activity started (nextOf) and starting that activity from it, and picker
 * results are handed back with receiveResult.
 */
package com.alranor.alranor;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alranor.alranor.model.OrderBean;
import com.alranor.alranor.ui.BuyGoodsActivity;
import com.alranor.alranor.ui.DeliveryActivity;
import com.alranor.alranor.ui.EvaluateActivity;
import com.alranor.alranor.ui.LogisticsTrackActivity;
import com.alranor.alranor.ui.OrderDetailsActivity;
import com.alranor.alranor.ui.OrderListActivity;
import com.alranor.alranor.ui.OrderStatusActivity;
import com.alranor.alranor.ui.ReceiptAddressActivity;
import com.alranor.alranor.ui.ScannerActivity;
import com.alranor.alranor.ui.SnapshotActivity;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.webview.WebActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import devserver.DevServer;
import devserver.OrderApi;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

import static com.alranor.alranor.Screens.api;
import static com.alranor.alranor.Screens.click;
import static com.alranor.alranor.Screens.confirm;
import static com.alranor.alranor.Screens.fail;
import static com.alranor.alranor.Screens.find;
import static com.alranor.alranor.Screens.inDialog;
import static com.alranor.alranor.Screens.ok;
import static com.alranor.alranor.Screens.row;
import static com.alranor.alranor.Screens.started;
import static com.alranor.alranor.Screens.update;
import static com.alranor.alranor.Screens.wechatAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 29, 30, 43 to 53: buying and paying, the order lists and detail, and the order's life on both sides. */
public class OrderJobsTest extends AppTest {
    /** 老王's goods: the hotel room (980.00, stock 2) and the air ticket (680.00, stock 1); 小艾 buys, her receiver is 艾女士. */
    static final int HILTON = 4, TICKET = 2;
    /**
     * Login phone numbers: ALICE creates and pays for orders and BOB ships them, as the order
     * helper does with their tokens.
     */
    static final String ALICE = "13800000001", BOB = "13800000002";

    @Test
    public void job29_buyGoodsAndPay() {
        logIn(ALICE);
        // ORDER_ID here carries the goods id, not an order id.
        BuyGoodsActivity buy = start(BuyGoodsActivity.class, new Intent().putExtra(BuyGoodsActivity.ORDER_ID, HILTON));
        waitUntil("goods and default receiver", () -> shows(buy, "北京王府井希尔顿") && shows(buy, "艾女士"));
        ((EditText) buy.findViewById(R.id.et_num_abg)).setText("2");
        click(buy.findViewById(R.id.btn_abg));
        waitUntil("payment dialog", () -> inDialog(buy, R.id.ll_aliyunPay_dp) != null);
        // The order the screen created is expected under id 1.
        JsonObject order = row("orders", 1);
        assertEquals("pendingPayment", order.get("status").getAsString());
        // Two rooms at 980.00 each: 2 × 980 = 1960.
        assertEquals(1960, order.get("amount").getAsDouble(), 0.001);
        // Both rooms are held for the unpaid order, so a second buyer would find none left.
        assertEquals(2, row("goods", HILTON).get("allocatedStock").getAsInt());
        click(inDialog(buy, R.id.ll_aliyunPay_dp));
        // The Alipay SDK answers unpaid: the lock is released and the order's status page opens, unpaid.
        Intent statusIntent = nextOf(buy, OrderStatusActivity.class);
        waitUntil("lock released", () -> !row("orders", 1).has("lockExpire"));
        // The same Intent is started twice, before and after the payment notice, so the panel
        // shown depends on the server's state when the screen loads.
        OrderStatusActivity unpaid = start(OrderStatusActivity.class, statusIntent);
        waitUntil("unpaid panel", () -> unpaid.findViewById(R.id.ll_unpaid_aos).isShown());
        OrderApi.markOrderPaid(1);
        OrderStatusActivity paid = start(OrderStatusActivity.class, statusIntent);
        waitUntil("paid panel", () -> paid.findViewById(R.id.ll_paySuccess_aos).isShown());
        // Once paid, the 2 held rooms leave the stock: 2 − 2 = 0.
        assertEquals(0, row("goods", HILTON).get("stock").getAsInt());
    }

    @Test
    public void job29_buyFormChecks() {
        logIn(ALICE);
        BuyGoodsActivity buy = start(BuyGoodsActivity.class, new Intent().putExtra(BuyGoodsActivity.ORDER_ID, HILTON));
        waitUntil("goods and default receiver", () -> shows(buy, "北京王府井希尔顿") && shows(buy, "艾女士"));
        EditText num = buy.findViewById(R.id.et_num_abg);
        // The quantity cannot go below its minimum, so the minus tap only raises a toast.
        click(buy.findViewById(R.id.iv_less_abg));
        assertToast(buy, R.string.buyNumMinStr);
        num.setText("5");
        // Asking for 5 against a stock of 2 raises the max toast and puts the field back to the
        // stock, 2.
        assertToast(buy, R.string.buyNumMaxStr);
        assertEquals("2", num.getText().toString());
        // An empty field and zero are both rejected before any request.
        for (String n : new String[]{"", "0"}) {
            num.setText(n);
            click(buy.findViewById(R.id.btn_abg));
            assertToast(buy, R.string.buyNumStr);
        }
        num.setText("1");
        // The screen starts agreed, and its tick shows that until the tap withdraws it.
        assertEquals(R.mipmap.select, Shadows.shadowOf(((ImageView) buy.findViewById(R.id.iv_select_abg)).getDrawable()).getCreatedFromResId());
        click(buy.findViewById(R.id.iv_select_abg));
        click(buy.findViewById(R.id.btn_abg));
        assertToast(buy, R.string.agreeAgreement);
        // No order row means none of the rejected taps reached the server.
        assertTrue(DevServer.store().table("orders").isEmpty());
    }

    @Test
    public void job29_noReceiverOpensThePicker() throws Exception {
        String token = logIn(BOB);
        // The seller buys goods 1 here, goods not his own, and has no receiver yet.
        BuyGoodsActivity buy = start(BuyGoodsActivity.class, new Intent().putExtra(BuyGoodsActivity.ORDER_ID, 1));
        waitUntil("goods", () -> shows(buy, "杭州西湖国宾馆"));
        click(buy.findViewById(R.id.btn_abg));
        assertToast(buy, R.string.selectReceiver);
        Intent pick = nextOf(buy, ReceiptAddressActivity.class);
        // The receiver is saved before the picker is built, so the picker's list loads it.
        ok(api(token, "POST", "/member/receiver/save", "consignee=王先生&phone=13800000002&province=北京市&city=北京市&county=东城区&address=王府井大街1号", null));
        ReceiptAddressActivity picker = Robolectric.buildActivity(ReceiptAddressActivity.class, pick).setup().get();
        RecyclerView list = picker.findViewById(R.id.rv_ara);
        waitUntil("receivers", () -> list.getChildCount() > 0);
        click(list.getChildAt(0));
        assertTrue(picker.isFinishing());
        // The picker's result is handed back by hand; the buy screen then fills in the chosen
        // receiver.
        Shadows.shadowOf(buy).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());
        assertTrue(shows(buy, "王先生"));
        click(buy.findViewById(R.id.btn_abg));
        waitUntil("order", () -> !DevServer.store().table("orders").isEmpty());
        // The created order carries the consignee chosen in the picker.
        assertEquals("王先生", row("orders", 1).get("consignee").getAsString());
    }

    @Test
    public void job30_readPurchaseAgreement() {
        logIn(ALICE);
        BuyGoodsActivity buy = start(BuyGoodsActivity.class, new Intent().putExtra(BuyGoodsActivity.ORDER_ID, HILTON));
        click(buy.findViewById(R.id.tv_buyMag_abg));
        assertEquals(Constants.MERCHANDISE_PURCHASE_URL, nextOf(buy, WebActivity.class).getStringExtra(WebActivity.URL));
    }

    @Test
    public void job43_listPurchasesByStatus() throws Exception {
        order(TICKET, 1, "pendingPayment");
        order(HILTON, 1, "pendingShipment");
        logIn(ALICE);
        OrderListActivity list = orderList(OrderListActivity.TYPE_BOUGHT);
        waitUntil("all orders", () -> page(list).contains("杭州—北京12月20日经济舱机票一张") && page(list).contains("北京王府井希尔顿行政房1晚"));
        ((ViewPager) list.findViewById(R.id.vp_aol)).setCurrentItem(2);
        waitUntil("orders to ship", () -> page(list).contains("北京王府井希尔顿行政房1晚"));
        assertFalse(page(list).contains("杭州—北京12月20日经济舱机票一张"));
    }

    @Test
    public void job44_viewOrderDetailCopyAndSnapshot() throws Exception {
        int id = order(HILTON, 1, "pendingShipment");
        logIn(ALICE);
        OrderDetailsActivity detail = start(OrderDetailsActivity.class, new Intent()
                .putExtra(OrderDetailsActivity.ORDER_ID, id).putExtra(OrderDetailsActivity.ORDER_USER, true));
        String sn = row("orders", id).get("sn").getAsString();
        waitUntil("order detail", () -> shows(detail, sn) && shows(detail, "老王") && shows(detail, "艾女士"));
        click(detail.findViewById(R.id.tv_orderIdCopy_aod));
        assertToast(detail, R.string.copySuccess);
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy tap puts the order's serial number on the clipboard, not just a toast.
        assertEquals(sn, clip.getPrimaryClip().getItemAt(0).getText().toString());
        click(detail.findViewById(R.id.ll_transactionSnapshot_aod));
        SnapshotActivity snapshot = start(SnapshotActivity.class, nextOf(detail, SnapshotActivity.class));
        assertTrue(shows(snapshot, "北京王府井希尔顿行政房1晚") && shows(snapshot, "老王"));
    }

    @Test
    public void job44_orderScreensWithoutAnOrderShowOrderAbnormal() {
        logIn(ALICE);
        for (Class<? extends Activity> screen : new Class[]{OrderDetailsActivity.class, OrderStatusActivity.class,
                DeliveryActivity.class, EvaluateActivity.class, LogisticsTrackActivity.class, SnapshotActivity.class}) {
            // An empty Intent carries neither order id nor bean; each screen must toast and close
            // itself.
            Activity a = start(screen, new Intent());
            assertToast(a, R.string.orderAbnormal);
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void job45_continuePaymentWithWechat() throws Exception {
        int id = order(HILTON, 1, "pendingPayment");
        // The order's consignee is changed so it differs from the receiver record's name.
        update("orders", id, o -> o.addProperty("consignee", "艾先生"));
        logIn(ALICE);
        OrderListActivity list = orderList(OrderListActivity.TYPE_BOUGHT);
        BuyGoodsActivity buy = start(BuyGoodsActivity.class, clickRowButton(list, R.string.continuePay, BuyGoodsActivity.class));
        waitUntil("the default receiver", () -> (int) field(buy, "receiverId") == 1);
        // The screen shows the consignee stored on the order, with the receiver's phone, rather
        // than the receiver record's name.
        assertTrue(shows(buy, "艾先生 13800000001"));
        // On continuing, the payment dialog opens without a tap on the buy button.
        waitUntil("payment dialog", () -> inDialog(buy, R.id.ll_wechatPay_dp) != null);
        click(inDialog(buy, R.id.ll_wechatPay_dp));
        waitUntil("payment asked", () -> !DevServer.store().table("payments").isEmpty());
        // The server is marked paid before the WeChat answer arrives, so the app's check after
        // that answer sees a paid order.
        OrderApi.markOrderPaid(id);
        // A default PayResp is treated as a successful answer from WeChat.
        wechatAnswers(new PayResp());
        nextOf(buy, OrderStatusActivity.class);
        assertEquals("pendingShipment", row("orders", id).get("status").getAsString());
        assertFalse(ShadowToast.showedToast(buy.getString(R.string.payFail)));
    }

    @Test
    public void job45_wechatOkWhileTheServerSaysUnpaidEndsInPayFail() throws Exception {
        int id = order(HILTON, 1, "pendingPayment");
        logIn(ALICE);
        OrderStatusActivity status = start(OrderStatusActivity.class, new Intent().putExtra("ORDER_ID", id));
        waitUntil("unpaid order", () -> shows(status, "北京王府井希尔顿行政房1晚"));
        click(status.findViewById(R.id.btn_continue_aos));
        BuyGoodsActivity buy = start(BuyGoodsActivity.class, nextOf(status, BuyGoodsActivity.class));
        waitUntil("payment dialog", () -> inDialog(buy, R.id.ll_wechatPay_dp) != null);
        click(inDialog(buy, R.id.ll_wechatPay_dp));
        waitUntil("payment asked", () -> !DevServer.store().table("payments").isEmpty());
        // WeChat reports success but the order was never marked paid, so the app's server check
        // fails and it shows payFail.
        wechatAnswers(new PayResp());
        nextOf(buy, OrderStatusActivity.class);
        assertTrue(ShadowToast.showedToast(buy.getString(R.string.payFail)));
        assertEquals("pendingPayment", row("orders", id).get("status").getAsString());
    }

    @Test
    public void job46_cancelUnpaidOrder() throws Exception {
        // Two rooms are held by this order; cancelling must give both back.
        int id = order(HILTON, 2, "pendingPayment");
        logIn(ALICE);
        OrderListActivity list = orderList(OrderListActivity.TYPE_BOUGHT);
        clickRowButton(list, R.string.cancelOrder, null);
        click(inDialog(list, R.id.tv_yes_dco));
        waitUntil("canceled", () -> "canceled".equals(row("orders", id).get("status").getAsString()));
        // allocatedStock drops from 2 to 0 when the order is cancelled.
        assertEquals(0, row("goods", HILTON).get("allocatedStock").getAsInt());
        // A closed order's row offers deletion instead of the unpaid actions.
        waitUntil("list shows the closed order", () -> page(list).contains(list.getString(R.string.deleteOrder)));
    }

    @Test
    public void job47_deleteFinishedOrder() throws Exception {
        int id = order(HILTON, 1, "pendingPayment");
        // Cancelling through the API leaves an order that may be deleted.
        ok(api(DevServer.issueToken(ALICE), "POST", "/order/order/cancel", "id=" + id, null));
        logIn(ALICE);
        OrderListActivity list = orderList(OrderListActivity.TYPE_BOUGHT);
        clickRowButton(list, R.string.deleteOrder, null);
        confirm(list);
        // Deleting for the buyer keeps the row and only flags it with purchaserDeleted.
        waitUntil("deleted for the buyer", () -> row("orders", id).has("purchaserDeleted"));
        waitUntil("list empty", () -> !page(list).contains("北京王府井希尔顿行政房1晚"));
    }

    @Test
    public void job48_trackShipment() throws Exception {
        order(HILTON, 1, "shipped");
        logIn(ALICE);
        OrderListActivity list = orderList(OrderListActivity.TYPE_BOUGHT);
        LogisticsTrackActivity track = start(LogisticsTrackActivity.class, clickRowButton(list, R.string.viewLogistics, LogisticsTrackActivity.class));
        waitUntil("traces", () -> shows(track, "卖家已发货"));
        // The order helper shipped with carrier 1 and number SF1000000001, which the tracking
        // screen must show.
        assertTrue(shows(track, "顺丰速运") && shows(track, "SF1000000001"));
    }

    @Test
    public void job49_confirmReceipt() throws Exception {
        int id = order(HILTON, 1, "shipped");
        logIn(ALICE);
        OrderListActivity list = orderList(OrderListActivity.TYPE_BOUGHT);
        clickRowButton(list, R.string.confirmReceipt, null);
        confirm(list);
        waitUntil("received", () -> "received".equals(row("orders", id).get("status").getAsString()));
        // Member row 2's balance is expected to grow from 300 by the 980 price when receipt is
        // confirmed.
        assertEquals(300 + 980, row("members", 2).get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void job50_evaluateDeal() throws Exception {
        int id = order(HILTON, 1, "received");
        logIn(ALICE);
        OrderListActivity list = orderList(OrderListActivity.TYPE_BOUGHT);
        EvaluateActivity evaluate = start(EvaluateActivity.class, clickRowButton(list, R.string.comment, EvaluateActivity.class));
        // Submitting without text only raises a toast.
        click(evaluate.findViewById(R.id.btn_ae));
        assertToast(evaluate, R.string.evaluateTransaction);
        ((EditText) evaluate.findViewById(R.id.et_content_ae)).setText("房间不错，卖家靠谱");
        // This tap makes the evaluation unfavourable, checked below as isFavorable false.
        click(evaluate.findViewById(R.id.tv_nogood_ae));
        click(evaluate.findViewById(R.id.btn_ae));
        waitUntil("evaluation saved", () -> !DevServer.store().table("evaluations").isEmpty());
        JsonObject e = row("evaluations", 1);
        assertEquals(2, e.get("memberId").getAsInt());
        assertEquals(id, e.get("orderId").getAsInt());
        assertFalse(e.get("isFavorable").getAsBoolean());
        waitUntil("screen closes", evaluate::isFinishing);
    }

    @Test
    public void job51_listSales() throws Exception {
        order(TICKET, 1, "pendingPayment");
        logIn(BOB);
        OrderListActivity list = orderList(OrderListActivity.TYPE_SELL);
        // An unpaid sale shows the buyer's name and the price-change button.
        waitUntil("the sale with its buyer", () -> page(list).contains("杭州—北京12月20日经济舱机票一张") && page(list).contains("小艾")
                && page(list).contains(list.getString(R.string.modifiedAmount)));
    }

    @Test
    public void job52_changePriceOfUnpaidOrder() throws Exception {
        int id = order(HILTON, 2, "pendingPayment");
        logIn(BOB);
        OrderListActivity list = orderList(OrderListActivity.TYPE_SELL);
        OrderDetailsActivity detail = start(OrderDetailsActivity.class, clickRowButton(list, R.string.modifiedAmount, OrderDetailsActivity.class));
        waitUntil("modify dialog", () -> inDialog(detail, R.id.et_price_dma) != null);
        EditText price = (EditText) inDialog(detail, R.id.et_price_dma);
        EditText freight = (EditText) inDialog(detail, R.id.et_feight_dma);
        // An empty price is refused with a toast, before any request.
        price.setText("");
        click(inDialog(detail, R.id.tv_modif_dma));
        assertToast(detail, R.string.modifyAmountNull);
        price.setText("0");
        click(inDialog(detail, R.id.tv_modif_dma));
        // The toast text is the string resource followed by the floor 0.01, joined by string
        // concatenation.
        assertEquals(detail.getString(R.string.modifyAmountBelow) + 0.01, ShadowToast.getTextOfLatestToast());
        price.setText("900");
        freight.setText("");
        click(inDialog(detail, R.id.tv_modif_dma));
        // A blank freight counts as 0: the amount is 900 × 2 + 0 = 1800.
        waitUntil("new price", () -> row("orders", id).get("price").getAsDouble() == 900);
        assertEquals(0, row("orders", id).get("freight").getAsDouble(), 0.001);
        assertEquals(1800, row("orders", id).get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void job53_shipWithTheScanner() throws Exception {
        int id = order(HILTON, 1, "pendingShipment");
        // The carrier list is cleared so the screen has to fetch it again; the wait below depends
        // on that.
        Constants.DELIVERY_CORP_LIST = null;
        logIn(BOB);
        OrderListActivity list = orderList(OrderListActivity.TYPE_SELL);
        DeliveryActivity delivery = start(DeliveryActivity.class, clickRowButton(list, R.string.delivery, DeliveryActivity.class));
        waitUntil("carriers", () -> Constants.DELIVERY_CORP_LIST != null);
        click(delivery.findViewById(R.id.btn_ad));
        // Tapping ship with no tracking number yet is refused with a toast.
        assertToast(delivery, R.string.logisticSnTipStr);
        click(delivery.findViewById(R.id.iv_scan_ad));
        Intent scan = nextOf(delivery, ScannerActivity.class);
        ScannerActivity scanner = start(ScannerActivity.class, scan);
        ((ZBarScannerView) scanner.findViewById(R.id.zbsv_as)).feed("SF2024123456");
        waitUntil("scanner returns", scanner::isFinishing);
        // The scanner's result Intent is passed back to the delivery screen, which matches the
        // number to carrier 1.
        Shadows.shadowOf(delivery).receiveResult(scan, Activity.RESULT_OK, Shadows.shadowOf(scanner).getResultIntent());
        waitUntil("carrier found from the number", () -> shows(delivery, "顺丰速运"));
        click(delivery.findViewById(R.id.btn_ad));
        waitUntil("shipped", () -> "shipped".equals(row("orders", id).get("status").getAsString()));
        assertEquals(1, row("orders", id).get("deliveryCorpId").getAsInt());
        assertEquals("SF2024123456", row("orders", id).get("logisticSn").getAsString());
    }

    @Test
    public void job53_unknownCarrierNeedsAChoiceAndShippingWithoutLogistics() throws Exception {
        int id = order(HILTON, 1, "pendingShipment");
        Constants.DELIVERY_CORP_LIST = null;
        logIn(BOB);
        DeliveryActivity delivery = start(DeliveryActivity.class, new Intent().putExtra("ORDER_BEAN", bean(id)));
        waitUntil("carriers", () -> Constants.DELIVERY_CORP_LIST != null);
        ((EditText) delivery.findViewById(R.id.et_codeSn_ad)).setText("998877");
        click(delivery.findViewById(R.id.btn_ad));
        assertToast(delivery, R.string.deliveryCorpIdTipStr);
        // Shipping without logistics sends neither carrier nor number, so the order row gets
        // neither field.
        click(delivery.findViewById(R.id.tv_withoutLogistics_ad));
        click(delivery.findViewById(R.id.btn_ad));
        waitUntil("shipped", () -> "shipped".equals(row("orders", id).get("status").getAsString()));
        assertFalse(row("orders", id).has("deliveryCorpId") || row("orders", id).has("logisticSn"));
    }

    @Test
    public void orderStateRulesOnTheServer() throws Exception {
        String a = DevServer.issueToken(ALICE), b = DevServer.issueToken(BOB);
        // The seller may not buy his own goods, and 3 rooms exceed the stock of 2.
        assertEquals("不能购买自己的商品", fail(api(b, "POST", "/order/order/create", "productId=4&quantity=1&receiverId=1", null)));
        assertEquals("库存不足", fail(api(a, "POST", "/order/order/create", "productId=4&quantity=3&receiverId=1", null)));
        // From here one room is ordered and unpaid: only the seller may change the price, only an
        // order waiting to ship may ship, and only a finished, closed or expired order may be
        // deleted.
        int id = order(HILTON, 1, "pendingPayment");
        assertEquals("只有卖家可以操作", fail(api(a, "POST", "/order/order/modify", "id=" + id + "&price=1&freight=0", null)));
        assertEquals("订单不是待发货状态", fail(api(b, "POST", "/order/order/shipments", "id=" + id, null)));
        assertEquals("只能删除已完成、已关闭或已过期的订单", fail(api(a, "POST", "/order/order/delete", "id=" + id, null)));
        // Paying locks the price until the buyer's app releases the lock; the answer stays unpaid until the channel's notice.
        String sn = ok(api(a, "GET", "/order/order/pay", "id=" + id + "&paymentPluginId=alipayAppPaymentPlugin", null)).getAsJsonObject()
                .get("paymentTransactionSn").getAsString();
        // While the buyer is paying, the price is locked against changes.
        assertEquals("买家正在支付，请稍后再修改", fail(api(b, "POST", "/order/order/modify", "id=" + id + "&price=1&freight=0", null)));
        ok(api(a, "POST", "/order/order/release_lock", "id=" + id, null));
        // After the lock is released, the same request fails on the 0.01 price floor instead,
        // showing the lock is gone.
        assertEquals("商品价格不能低于0.01", fail(api(b, "POST", "/order/order/modify", "id=" + id + "&price=0.001&freight=0", null)));
        // The payment stays unpaid until OrderApi.markOrderPaid sends the channel's notice.
        assertFalse(ok(api(a, "POST", "/order/order/check_is_pay_success", "paymentTransactionSn=" + sn, null)).getAsBoolean());
        OrderApi.markOrderPaid(id);
        assertTrue(ok(api(a, "POST", "/order/order/check_is_pay_success", "paymentTransactionSn=" + sn, null)).getAsBoolean());
        // A paid order can no longer be cancelled or repriced, and cannot be received before it
        // ships.
        assertEquals("订单不是待付款状态", fail(api(a, "POST", "/order/order/cancel", "id=" + id, null)));
        assertEquals("订单不是待付款状态", fail(api(b, "POST", "/order/order/modify", "id=" + id + "&price=1&freight=0", null)));
        assertEquals("订单不是待收货状态", fail(api(a, "POST", "/order/order/receive", "id=" + id, null)));
        assertEquals("只有卖家可以操作", fail(api(a, "POST", "/order/order/shipments", "id=" + id, null)));
        // A carrier without a tracking number is refused, while shipping with neither is accepted.
        assertEquals("请输入物流单号", fail(api(b, "POST", "/order/order/shipments", "id=" + id + "&deliveryCorpId=1", null)));
        ok(api(b, "POST", "/order/order/shipments", "id=" + id, null));
        // An order cannot be evaluated before it is received.
        assertEquals("订单不可评价或已评价", fail(api(a, "POST", "/order/order/evaluation", null, "{\"orderId\":" + id + ",\"content\":\"好\"}")));
        ok(api(a, "POST", "/order/order/receive", "id=" + id, null));
        // Both sides evaluate once; a second evaluation by the buyer is refused, and the order
        // completes only after both.
        for (String t : new String[]{a, b}) {
            ok(api(t, "POST", "/order/order/evaluation", null, "{\"orderId\":" + id + ",\"content\":\"好\",\"isFavorable\":true}"));
        }
        assertEquals("订单不可评价或已评价", fail(api(a, "POST", "/order/order/evaluation", null, "{\"orderId\":" + id + ",\"content\":\"好\"}")));
        assertEquals("completed", row("orders", id).get("status").getAsString());
        // A member who is neither buyer nor seller is told the order does not exist.
        assertEquals("订单不存在", fail(api(DevServer.issueToken("13800000003"), "GET", "/order/order/view", "id=" + id, null)));
    }

    @Test
    public void expiredOrderGivesItsStockBackAndCanOnlyBeDeleted() throws Exception {
        String a = DevServer.issueToken(ALICE);
        int id = order(HILTON, 2, "pendingPayment");
        // The expiry is set directly in the store, synchronized on the store object.
        synchronized (DevServer.store()) {
            DevServer.store().get("orders", id).addProperty("expire", System.currentTimeMillis() - 1);
        }
        JsonObject view = ok(api(a, "GET", "/order/order/view", "id=" + id, null)).getAsJsonObject();
        // Reading the expired order reports it expired and frees its 2 held rooms: allocatedStock
        // goes from 2 to 0.
        assertTrue(view.get("hasExpired").getAsBoolean());
        assertEquals(0, row("goods", HILTON).get("allocatedStock").getAsInt());
        // An expired unpaid order is left out of the unexpired pending-payment filter.
        assertEquals(0, ok(api(a, "GET", "/order/order/purchaser_list", "hasExpired=false&status=pendingPayment", null))
                .getAsJsonObject().get("total").getAsInt());
        // Paying an expired order is refused, but deleting it is allowed.
        assertEquals("订单已过期", fail(api(a, "GET", "/order/order/pay", "id=" + id + "&paymentPluginId=alipayAppPaymentPlugin", null)));
        ok(api(a, "POST", "/order/order/delete", "id=" + id, null));
        assertEquals(0, ok(api(a, "GET", "/order/order/purchaser_list", null, null)).getAsJsonObject().get("total").getAsInt());
    }

    // ---- helpers ----

    /** An order of 老王's goods bought by 小艾, taken to the state through the server (paid by the channel's notice). */
    static int order(int goods, int quantity, String state) throws Exception {
        // Tokens are issued directly, so building a fixture does not need a screen login.
        String a = DevServer.issueToken(ALICE), b = DevServer.issueToken(BOB);
        int id = ok(api(a, "POST", "/order/order/create", "productId=" + goods + "&quantity=" + quantity + "&receiverId=1", null))
                .getAsJsonObject().get("id").getAsInt();
        // Each step holds the status it leads to, the token to use, the method, the path and extra
        // parameters; the steps follow the order's life from unpaid.
        String[][] steps = {{"pendingShipment", a, "GET", "/order/order/pay", "&paymentPluginId=alipayAppPaymentPlugin"},
                {"shipped", b, "POST", "/order/order/shipments", "&deliveryCorpId=1&logisticSn=SF1000000001"},
                {"received", a, "POST", "/order/order/receive", ""}};
        for (String[] s : steps) {
            // The check runs before each step: asking for "shipped" pays and marks paid
            // (pendingShipment), ships (shipped), then stops at the receive step; asking for
            // "pendingPayment" stops before any step.
            if (row("orders", id).get("status").getAsString().equals(state)) {
                break;
            }
            ok(api(s[1], s[2], s[3], "id=" + id + s[4], null));
            if (s[0].equals("pendingShipment")) {
                // The pay call alone leaves the order unpaid; the channel's notice moves it to
                // pendingShipment.
                OrderApi.markOrderPaid(id);
            }
        }
        // A state the steps never reach fails here, or earlier in ok if a step's request is
        // refused.
        assertEquals(state, row("orders", id).get("status").getAsString());
        return id;
    }

    /** The order as the app gets it from /order/order/view (for the screens its callers hand a bean to). */
    static OrderBean bean(int id) throws Exception {
        // The view is read with the buyer's token and mapped by Gson into the bean that the
        // delivery screen takes as an extra.
        return new Gson().fromJson(ok(api(DevServer.issueToken(ALICE), "GET", "/order/order/view", "id=" + id, null)), OrderBean.class);
    }

    static OrderListActivity orderList(String type) {
        return start(OrderListActivity.class, new Intent().putExtra(OrderListActivity.TYPE, type));
    }

    /** The list page the user sees (an empty view while there is none). */
    static View shownPage(OrderListActivity list) {
        // Of the ViewPager's fragments, the selected page is the one with the user-visible hint
        // that is resumed and has a view.
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.isResumed() && f.getView() != null) {
                return f.getView();
            }
        }
        // With no page yet, a new empty View is returned so callers never get null.
        return new View(list);
    }

    static String page(OrderListActivity list) {
        // Joins the shown page's texts with "|" so a test can search them all with contains.
        return String.join("|", texts(shownPage(list)));
    }

    /** Waits for a row button with this text on the shown page, clicks it, and returns the screen it opens (when next is given). */
    static Intent clickRowButton(OrderListActivity list, int text, Class<? extends Activity> next) {
        String label = list.getString(text);
        // A one-slot array lets the lambda store the view it found, since a lambda cannot assign a
        // local variable.
        View[] button = new View[1];
        // The shown page is looked up again on each check, so a page that loads or changes later
        // is still searched.
        waitUntil("row button " + label, () -> (button[0] = find(shownPage(list), v -> v instanceof TextView && v.isShown()
                && label.equals(((TextView) v).getText().toString()))) != null);
        click(button[0]);
        return next == null ? null : nextOf(list, next);
    }

    /** Waits for the activity to start the screen and returns its intent. */
    static Intent nextOf(Activity from, Class<? extends Activity> screen) {
        // The started screen is matched by its class's simple name.
        return started(from, screen.getSimpleName());
    }

    static void assertToast(Activity a, int text) {
        // Compares with the latest toast only, so an earlier toast with the same text would not
        // satisfy this.
        assertEquals(a.getString(text), ShadowToast.getTextOfLatestToast());
    }
}
