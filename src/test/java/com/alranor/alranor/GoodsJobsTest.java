/*
 * Drives the goods screens, checks the DevServer store behind them, and calls the server's product
 * API directly to test its rules. The seed holds four goods from two members. Tests change the
 * server's rows in place through live when a state such as under review or off the shelf is
 * needed. The publish tests open SendGoodsActivity from the main publish dialog and feed it media
 * by answering its picker request with a result intent, so no real picking happens. Waits poll
 * until requests and list reloads have landed.
 */
package com.alranor.alranor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alranor.alranor.model.PicOrVideoBean;
import com.alranor.alranor.model.ProductBean;
import com.alranor.alranor.ui.ChoosePhotoActivity;
import com.alranor.alranor.ui.GoodChatRoomActivity;
import com.alranor.alranor.ui.GoodsDetailActivity;
import com.alranor.alranor.ui.MainActivity;
import com.alranor.alranor.ui.MarketActivity;
import com.alranor.alranor.ui.MyPostedActivity;
import com.alranor.alranor.ui.SearchGoodsActivity;
import com.alranor.alranor.ui.SendGoodsActivity;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.DataCacheUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import devserver.DevServer;
import devserver.Util;

import static com.alranor.alranor.Gallery.file;
import static com.alranor.alranor.Gallery.png;
import static com.alranor.alranor.Screens.api;
import static com.alranor.alranor.Screens.click;
import static com.alranor.alranor.Screens.clickText;
import static com.alranor.alranor.Screens.inDialog;
import static com.alranor.alranor.Screens.leaveMessage;
import static com.alranor.alranor.Screens.loading;
import static com.alranor.alranor.Screens.mainAs;
import static com.alranor.alranor.Screens.row;
import static com.alranor.alranor.Screens.shareToWeChat;
import static com.alranor.alranor.Screens.signIn;
import static com.alranor.alranor.Screens.started;
import static com.alranor.alranor.Screens.text;
import static com.alranor.alranor.Screens.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 21 to 28, 31 and 32: goods lists, search, detail, like, message, share, chat card, publish and manage. */
public class GoodsJobsTest extends AppTest {
    /**
     * Log-in numbers of the two seed members: ALICE is member 1, who owns WEST_LAKE; BOB is member
     * 2, seller of TICKET.
     */
    static final String ALICE = "13800000001", BOB = "13800000002";
    /** Seed goods: 小艾's hotel and points (杭州), 老王's air ticket (杭州) and hotel (北京). */
    static final int WEST_LAKE = 1, TICKET = 2, POINTS = 3, HILTON = 4;

    @Test
    public void job21_browseGoodsOfChosenCity() {
        MainActivity main = mainAs(ALICE);
        // Before a city is chosen, the list mixes goods of different cities.
        waitUntil("goods of every city", () -> shows(main, "北京王府井希尔顿") && shows(main, "杭州西湖国宾馆"));
        click(main.findViewById(R.id.iv_location_fh));
        Intent pick = started(main, "ChooseLocationActivity");
        // The city chooser is answered with a result intent instead of being run; its city extra
        // narrows the list.
        Shadows.shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("city", "北京市"));
        waitUntil("only 北京 goods", () -> shows(main, "北京王府井希尔顿") && !shows(main, "杭州西湖国宾馆"));
    }

    @Test
    public void job22_marketListsOneCategory() {
        MainActivity main = mainAs(null);
        waitUntil("home menu", () -> shows(main, "酒店交易"));
        clickText(main.findViewById(R.id.rv_menu_fh), "酒店交易");
        MarketActivity market = start(MarketActivity.class, started(main, "MarketActivity"));
        waitUntil("hotel goods", () -> shows(market, "北京王府井希尔顿") && shows(market, "杭州西湖国宾馆"));
        // The market opened from the hotel menu entry lists only hotel goods, so the ticket and
        // the points are absent.
        assertFalse(shows(market, "经济舱机票"));
        assertFalse(shows(market, "里程积分"));
        ((com.gjn.toolbarlibrary.TitleBar) market.findViewById(R.id.tb_am)).getChildAt(2).performClick();
        started(market, "SearchGoodsActivity");
    }

    @Test
    public void job23_searchGoodsAndDemandsKeepsHistory() {
        SearchGoodsActivity search = start(SearchGoodsActivity.class, new Intent());
        EditText box = search.findViewById(R.id.et_search_asv);
        box.setText("杭州");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("goods found", () -> shows(search, "杭州西湖国宾馆") && shows(search, "杭州—北京"));
        assertFalse(shows(search, "北京王府井希尔顿"));
        // The history string keeps each term with a trailing comma.
        assertEquals("杭州,", DataCacheUtils.getSearchList());
        // The buyer tab switches the results to demands, so the goods row disappears.
        click(search.findViewById(R.id.tv_buyer_asv));
        waitUntil("demands found", () -> shows(search, "求杭州西湖附近酒店") && !shows(search, "杭州西湖国宾馆"));
        SearchGoodsActivity again = start(SearchGoodsActivity.class, new Intent());
        assertTrue(shows(again, "杭州"));
        // The delete icon clears the history, so after the next search it holds only "北京,".
        click(again.findViewById(R.id.iv_delete_asv));
        EditText box2 = again.findViewById(R.id.et_search_asv);
        box2.setText("北京");
        box2.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("goods found", () -> shows(again, "北京王府井希尔顿"));
        assertEquals("北京,", DataCacheUtils.getSearchList());
    }

    @Test
    public void job24_viewGoodsDetailFromList() {
        // The message is stored before the screen opens, so it appears in the first load.
        DevServer.store().insert("productMessages", Util.obj("productId", TICKET, "memberId", 3, "content", "还有票吗？", "grade", 0));
        MainActivity main = mainAs(ALICE);
        waitUntil("list", () -> shows(main, "杭州—北京12月20日经济舱机票一张"));
        clickText(main.getWindow().getDecorView(), "杭州—北京12月20日经济舱机票一张");
        GoodsDetailActivity d = start(GoodsDetailActivity.class, started(main, "GoodsDetailActivity"));
        waitUntil("detail and its message", () -> shows(d, "680.00") && shows(d, "还有票吗？") && shows(d, "老王"));
        // One visit by another member adds one view, giving 6.
        waitUntil("visit counted", () -> Util.i(row("goods", TICKET), "viewCount") == 6);
        assertTrue(d.findViewById(R.id.btn_agd).isEnabled());
    }

    @Test
    public void job24_ownGoodsNotCountedAndNotBuyable_missingIdCloses() {
        signIn(ALICE);
        GoodsDetailActivity d = detail(WEST_LAKE);
        waitUntil("own detail", () -> shows(d, "1280.00"));
        assertFalse(d.findViewById(R.id.btn_agd).isEnabled());
        // The owner's own visit leaves the count at 12.
        assertEquals(12, Util.i(row("goods", WEST_LAKE), "viewCount"));
        GoodsDetailActivity none = start(GoodsDetailActivity.class, new Intent());
        // Without GOOD_ID the screen toasts and closes.
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
    }

    @Test
    public void job25_likeAndUnlikeGoods() {
        signIn(ALICE);
        GoodsDetailActivity d = detail(TICKET);
        click(d.findViewById(R.id.iv_like_agd));
        // Waiting for the answer to be shown as well as stored makes the second click an unlike.
        waitUntil("liked, and the answer shown", () -> Util.likeCount("product", TICKET) == 1 && !loading(d) && (Boolean) field(d, "isLike"));
        click(d.findViewById(R.id.iv_like_agd));
        waitUntil("unliked", () -> Util.likeCount("product", TICKET) == 0);
    }

    @Test
    public void job25_likeFromList() {
        MainActivity main = mainAs(ALICE);
        waitUntil("list", () -> itemOf(main, "北京王府井希尔顿") != null);
        // Liking from the list must update that row's count text to 1 as well as the server.
        click(itemOf(main, "北京王府井希尔顿").findViewById(R.id.iv_like_angl));
        waitUntil("liked and counted", () -> Util.likeCount("product", HILTON) == 1
                && "1".equals(((TextView) itemOf(main, "北京王府井希尔顿").findViewById(R.id.tv_likeNum_angl)).getText().toString()));
    }

    @Test
    public void job25_guestLikeAsksForLogin() {
        GoodsDetailActivity d = detail(TICKET);
        click(d.findViewById(R.id.iv_like_agd));
        // A guest's like opens the login screen and stores nothing.
        started(d, "LoginActivity");
        assertEquals(0, Util.likeCount("product", TICKET));
    }

    @Test
    public void job26_leaveMessage() {
        signIn(ALICE);
        GoodsDetailActivity d = detail(TICKET);
        // leaveMessage opens the input, types the text and sends it.
        leaveMessage(d, R.id.iv_leaveMsg_agd, R.id.et_msg_agd, "能开发票吗");
        JsonObject m = DevServer.store().where("productMessages", x -> true).get(0);
        assertEquals(TICKET, Util.i(m, "productId"));
        assertEquals(1, Util.i(m, "memberId"));
    }

    @Test
    public void job27_shareGoodsToWeChat() {
        signIn(ALICE);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        GoodsDetailActivity d = detail(TICKET);
        ((com.gjn.toolbarlibrary.TitleBar) d.findViewById(R.id.tb_agd)).getChildAt(3).performClick();
        shareToWeChat(d);
        waitUntil("share recorded", () -> Util.i(row("goods", TICKET), "shareCount") == 1);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job27_goodsUnderReviewNotShared() {
        // The server's own row is changed, so the detail loads the goods as under review and
        // refuses to share.
        live("goods", TICKET).addProperty("status", "pendingAudit");
        GoodsDetailActivity d = detail(TICKET);
        ((com.gjn.toolbarlibrary.TitleBar) d.findViewById(R.id.tb_agd)).getChildAt(3).performClick();
        assertEquals("商品审核中，暂不能分享", ShadowToast.getTextOfLatestToast());
        assertNull(inDialog(d, R.id.rv_dsd));
    }

    @Test
    public void job28_chatWithSellerOpensChatWithProductCard() {
        signIn(ALICE);
        GoodsDetailActivity d = detail(TICKET);
        click(d.findViewById(R.id.iv_Communication_agd));
        Intent chat = started(d, "GoodChatRoomActivity");
        // The chat intent carries the goods as a serialized card that includes its seller, member
        // 2.
        ProductBean card = (ProductBean) chat.getExtras().getSerializable(GoodChatRoomActivity.PRODUCT_BEAN);
        assertEquals(TICKET, card.getId());
        assertEquals(2, card.getMember().getId());
        GoodsDetailActivity own = detail(WEST_LAKE);
        click(own.findViewById(R.id.iv_Communication_agd));
        // On own goods the chat button only shows a refusal toast.
        assertEquals("不能和自己聊天", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job31_publishGoodsWithPhotos() throws Exception {
        SendGoodsActivity send = openSendGoods();
        // Arguments are content, stock, fare and price; an empty fare is accepted.
        fill(send, "三亚亚特兰蒂斯海景房1晚", "2", "", "1500");
        pick(send, png("room.png"), png("pool.png"));
        click(send.findViewById(R.id.ll_more_asg));
        Intent tags = started(send, "ChooseMoreTagActivity");
        assertEquals(0, tags.getIntExtra("type", -1));
        // The tag chooser, opened with type 0, is answered directly with its result text.
        Shadows.shadowOf(send).receiveResult(tags, Activity.RESULT_OK, new Intent().putExtra("result", "含早餐/海景"));
        click(send.findViewById(R.id.btn_asg));
        started(send, "MainActivity");
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // Four seed goods (job31_publishFormChecks asserts the count) give the new row id 5.
        JsonObject g = DevServer.store().get("goods", 5);
        // The content is the typed text, then a line 提供:, then the tags, joined by newlines.
        assertEquals("三亚亚特兰蒂斯海景房1晚\n提供:\n含早餐/海景", Util.str(g, "content"));
        assertEquals("hotel", Util.str(g, "type"));
        assertEquals(1500, Util.d(g, "price"), 0.001);
        assertEquals("pendingAudit", Util.str(g, "status"));
        assertEquals(2, g.getAsJsonArray("images").size());
        // The cover URL must point at an object that exists in the store.
        assertTrue(objectBehind(Util.str(g, "coverUrl")));
    }

    @Test
    public void job31_publishGoodsWithVideo() throws Exception {
        SendGoodsActivity send = openSendGoods();
        fill(send, "积分转让：国航里程5000", "1", "10", "300");
        click(send.findViewById(R.id.ll_receiptTime_asg));
        // The receipt time dialog offers 其他, which opens a second dialog for a custom day count.
        clickText(waitForDialog(send, "其他"), "其他");
        clickText(waitForDialog(send, "自定义"), "确定");
        // An empty count and then 5 days are refused in turn; 10 passes, since custom counts below
        // 7 are rejected.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        EditText days = (EditText) inDialog(send, R.id.et_day_dad);
        days.setText("5");
        clickText(waitForDialog(send, "自定义"), "确定");
        assertEquals("自定义天数不能少于7天", ShadowToast.getTextOfLatestToast());
        days.setText("10");
        clickText(waitForDialog(send, "自定义"), "确定");
        assertEquals("10天", text(send, R.id.tv_receiptTime_asg));
        // 4096 zero bytes are listed as a video with a separate cover picture.
        PicOrVideoBean video = new PicOrVideoBean(file("clip.mp4", new byte[4096]).getPath());
        video.setCover(png("cover.png").getPath());
        deliver(send, video);
        // Publishing waits for the upload toast so the row can carry the upload's ids.
        waitUntil("video uploaded", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        click(send.findViewById(R.id.btn_asg));
        started(send, "MainActivity");
        JsonObject g = DevServer.store().get("goods", 5);
        // The goods row points to its upload record, whose object key is also the row's
        // vodVideoId; the stored object keeps all 4096 bytes.
        JsonObject up = DevServer.store().get("videoUploads", Util.i(g, "videoUploadId"));
        assertEquals(Util.str(up, "objectKey"), Util.str(g, "vodVideoId"));
        assertEquals(4096, DevServer.store().objects.get(Util.str(up, "objectKey")).length);
        assertTrue(objectBehind(Util.str(g, "coverUrl")));
        assertEquals(0, g.getAsJsonArray("images").size());
        assertEquals(10, Util.i(g, "receiveDays"));
        // g is the server's own row, so setting passed here makes the goods load as reviewed on
        // the next detail.
        g.addProperty("status", "passed");
        GoodsDetailActivity d = detail(5);
        // Video goods show the video view with the cover image view hidden.
        waitUntil("video shown", () -> d.findViewById(R.id.view_video_agd).getVisibility() == View.VISIBLE
                && d.findViewById(R.id.iv_cover_va).getVisibility() == View.GONE);
    }

    @Test
    public void job31_publishFormChecks() throws Exception {
        SendGoodsActivity send = openSendGoods();
        // Each case is content, stock, fare, price and the expected toast. Fare 1001 is over the
        // 1000 limit and price 10000001 is over 10,000,000; the last case breaks no field rule and
        // fails only for lack of media.
        String[][] cases = {{"", "1", "", "100", "请输入内容"}, {"房", "0", "", "100", "请输入库存"},
                {"房", "1", "1001", "100", "运费不能超过1000"}, {"房", "1", "", "", "请输入金额"},
                {"房", "1", "", "10000001", "价格不能超过1000万"}, {"房", "1", "", "100", "请至少上传一张图片或一个视频"}};
        // All four fields are refilled on each pass, so a press shows the first rule the current
        // case breaks.
        for (String[] c : cases) {
            fill(send, c[0], c[1], c[2], c[3]);
            click(send.findViewById(R.id.btn_asg));
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        // No case saved anything: only the four seed goods remain.
        assertEquals(4, DevServer.store().table("goods").size());
        // With photos picked, the picker is offered again without videos; with a video, no more can be added.
        pick(send, png("a.png"));
        clickAdd(send);
        Intent picker = started(send, "ChoosePhotoActivity");
        // getBooleanExtra defaults to true here, so false means the screen set FIND_VIDEO itself.
        assertFalse(picker.getBooleanExtra(ChoosePhotoActivity.FIND_VIDEO, true));
        // A fresh screen is used so the video is its only media.
        SendGoodsActivity other = start(SendGoodsActivity.class, new Intent());
        PicOrVideoBean v = new PicOrVideoBean(file("v.mp4", new byte[16]).getPath());
        v.setCover(png("v.png").getPath());
        deliver(other, v);
        RecyclerView rv = other.findViewById(R.id.rv_imgs_asg);
        // One adapter item means only the video is shown and the add entry is gone.
        waitUntil("add entry hidden", () -> rv.getAdapter().getItemCount() == 1);
    }

    @Test
    public void job32_takeOffShelfThenEdit() {
        // Two units already allocated set a floor for the edited stock, so 1 is refused and 4
        // accepted.
        live("goods", WEST_LAKE).addProperty("allocatedStock", 2);
        MainActivity main = mainAs(ALICE);
        StartTest.clickTab(main, 4);
        click(main.findViewById(R.id.iv_goods_fu));
        MyPostedActivity posted = start(MyPostedActivity.class, started(main, "MyPostedActivity"));
        waitUntil("my goods", () -> shows(posted, "杭州西湖国宾馆") && shows(posted, "南航里程积分"));
        click(itemOf(posted, "杭州西湖国宾馆").findViewById(R.id.tv_edit_angl));
        // Editing goods that are on the shelf is refused with a dialog.
        clickText(waitForDialog(posted, "请先下架商品后再编辑"), "确定");
        click(itemOf(posted, "杭州西湖国宾馆").findViewById(R.id.tv_shelf_angl));
        clickText(waitForDialog(posted, "确定要下架该商品吗？"), "确定");
        // isMarketable false on the row and the toast together show the take-off went through.
        waitUntil("off the shelf", () -> !Util.b(row("goods", WEST_LAKE), "isMarketable")
                && "已下架".equals(ShadowToast.getTextOfLatestToast()));
        // The button reads 上架 only after the list has reloaded.
        waitUntil("list reloaded", () -> "上架".equals(((TextView) itemOf(posted, "杭州西湖国宾馆").findViewById(R.id.tv_shelf_angl)).getText().toString()));
        click(itemOf(posted, "杭州西湖国宾馆").findViewById(R.id.tv_edit_angl));
        SendGoodsActivity edit = start(SendGoodsActivity.class, started(posted, "SendGoodsActivity"));
        // The editor is ready once the price field shows the row's 1280.00.
        waitUntil("goods loaded for editing", () -> "1280.00".equals(text(edit, R.id.et_price_asg)));
        fill(edit, "杭州西湖国宾馆湖景大床房2晚，含双早", "1", "", "1180");
        click(edit.findViewById(R.id.btn_asg));
        assertEquals("库存不能少于2", ShadowToast.getTextOfLatestToast());
        fill(edit, "杭州西湖国宾馆湖景大床房2晚，含双早", "4", "", "1180");
        click(edit.findViewById(R.id.btn_asg));
        waitUntil("updated", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject g = row("goods", WEST_LAKE);
        assertEquals(1180, Util.d(g, "price"), 0.001);
        assertEquals(4, Util.i(g, "stock"));
        // An edit sends the goods back to review and keeps their single image.
        assertEquals("pendingAudit", Util.str(g, "status"));
        assertEquals(1, g.getAsJsonArray("images").size());
    }

    @Test
    public void job32_deleteGoods() {
        signIn(ALICE);
        MyPostedActivity posted = start(MyPostedActivity.class, new Intent());
        waitUntil("my goods", () -> shows(posted, "南航里程积分"));
        click(itemOf(posted, "南航里程积分").findViewById(R.id.tv_delete_angl));
        clickText(waitForDialog(posted, "确定要删除该商品吗？"), "确定");
        // live returns null after deletion, so the server removed the row rather than marking it.
        waitUntil("deleted", () -> live("goods", POINTS) == null && !shows(posted, "南航里程积分"));
        assertEquals("商品已删除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverKeepsOwnerAndLikeRules() throws Exception {
        // logIn returns each member's token for the direct API calls.
        String alice = logIn(ALICE), bob = logIn(BOB);
        for (String path : new String[]{"/product/product/switch_status", "/product/product/delete"}) {
            // Both switching status and deleting refuse a member who is not the owner.
            assertEquals("只能操作自己发布的商品", api(bob, "POST", path, "id=" + WEST_LAKE, null).get("msg").getAsString());
        }
        // A minimal update body for goods 1 with one image.
        String form = "{\"id\":1,\"content\":\"x\",\"type\":\"hotel\",\"price\":1,\"stock\":1,\"images\":[{\"url\":\"u\"}]}";
        assertEquals("只能操作自己发布的商品", api(bob, "POST", "/product/product/update", null, form).get("msg").getAsString());
        // The owner passes the owner check but is stopped because the goods are still on the
        // shelf, which stays true.
        assertEquals("请先下架商品后再编辑", api(alice, "POST", "/product/product/update", null, form).get("msg").getAsString());
        assertTrue(Util.b(row("goods", WEST_LAKE), "isMarketable"));
        // Code 0 is success; the same like a second time is refused, and cancelling a like never
        // given is refused, leaving one like.
        assertEquals(0, api(bob, "POST", "/product/product/like", "id=" + WEST_LAKE, null).get("code").getAsInt());
        assertEquals("已经点过赞了", api(bob, "POST", "/product/product/like", "id=" + WEST_LAKE, null).get("msg").getAsString());
        assertEquals("还没有点赞", api(alice, "POST", "/product/product/cancel_like", "id=" + WEST_LAKE, null).get("msg").getAsString());
        assertEquals(1, Util.likeCount("product", WEST_LAKE));
    }

    @Test
    public void serverListsOnlyPassedGoodsOnShelfOfCityAndType() throws Exception {
        String bob = logIn(BOB);
        live("goods", TICKET).addProperty("status", "pendingAudit");
        live("goods", POINTS).addProperty("isMarketable", false);
        // With TICKET under review and POINTS off the shelf, only passed goods on the shelf are
        // listed.
        assertEquals("[1]", ids(api(bob, "GET", "/product/product/list", "city=杭州", null)));
        // The hotel type lists goods 4 then 1, in that order.
        assertEquals("[4, 1]", ids(api(bob, "GET", "/product/product/list", "type=hotel", null)));
        // The member list for member 1 leaves out POINTS, which is off the shelf, giving [1].
        assertEquals("[1]", ids(api(bob, "GET", "/product/product/member_list", "memberId=1", null)));
    }

    // ---- helpers ----

    /** GoodsDetailActivity as GoodsDetailActivity.detail opens it, once the item has loaded. */
    private static GoodsDetailActivity detail(int id) {
        Bundle b = new Bundle();
        b.putInt(GoodsDetailActivity.GOOD_ID, id);
        // GOOD_ID goes in a bundle; the wait uses the content of the stored row, so the helper
        // works for any id present in the store.
        GoodsDetailActivity d = start(GoodsDetailActivity.class, new Intent().putExtras(b));
        String content = Util.str(DevServer.store().get("goods", id), "content");
        waitUntil("goods " + id, () -> shows(d, content));
        return d;
    }

    private static String ids(JsonObject page) {
        List<Integer> ids = new ArrayList<>();
        // Collects the ids under data.content in order, giving for example "[4, 1]".
        page.getAsJsonObject("data").getAsJsonArray("content").forEach(e -> ids.add(e.getAsJsonObject().get("id").getAsInt()));
        return ids.toString();
    }

    /** The publish screen opened from the main publish dialog (发商品) as 小艾, with its upload token in. */
    private static SendGoodsActivity openSendGoods() {
        MainActivity main = mainAs(ALICE);
        StartTest.clickTab(main, 2);
        waitUntil("publish dialog", () -> inDialog(main, R.id.ll_sendGoods_dp) != null);
        click(inDialog(main, R.id.ll_sendGoods_dp));
        Intent i = started(main, "SendGoodsActivity");
        // Cleared before the screen starts, so the wait below sees the token this screen fetched
        // rather than one left by an earlier screen.
        Constants.ALIYUN_BEAN = null;
        SendGoodsActivity send = start(SendGoodsActivity.class, i);
        waitUntil("upload token", () -> Constants.ALIYUN_BEAN != null);
        return send;
    }

    private static void fill(SendGoodsActivity send, String content, String stock, String fare, String price) {
        ((EditText) send.findViewById(R.id.et_content_asg)).setText(content);
        ((EditText) send.findViewById(R.id.et_stock_asg)).setText(stock);
        ((EditText) send.findViewById(R.id.et_fare_asg)).setText(fare);
        ((EditText) send.findViewById(R.id.et_price_asg)).setText(price);
    }

    /** Taps the add entry of the publish screen's media list. */
    private static void clickAdd(SendGoodsActivity send) {
        RecyclerView rv = send.findViewById(R.id.rv_imgs_asg);
        // Adapter rows are laid out after the data arrives, so the holder at position 0 is awaited
        // before its view is clicked.
        waitUntil("media list laid out", () -> rv.findViewHolderForAdapterPosition(0) != null);
        click(rv.findViewHolderForAdapterPosition(0).itemView);
    }

    /** Opens the picker from the add entry and answers it with these items, as ChoosePhotoActivity does. */
    private static void deliver(SendGoodsActivity send, PicOrVideoBean... items) {
        clickAdd(send);
        // The picker is not run; its request intent is answered directly.
        Intent picker = started(send, "ChoosePhotoActivity");
        ArrayList<PicOrVideoBean> list = new ArrayList<>();
        for (PicOrVideoBean b : items) {
            // The size matches the 40x30 pictures that png writes.
            b.setWidth(40);
            b.setHeight(30);
            list.add(b);
        }
        // The result uses RESULT_OK and the PIC_OR_VIDEO_LIST extra, the way the picker answers.
        Shadows.shadowOf(send).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("PIC_OR_VIDEO_LIST", list));
    }

    private static void pick(SendGoodsActivity send, File... images) {
        PicOrVideoBean[] items = new PicOrVideoBean[images.length];
        for (int i = 0; i < images.length; i++) {
            items[i] = new PicOrVideoBean(images[i].getPath());
        }
        deliver(send, items);
    }

    /** Whether the bucket holds the object at this URL. */
    private static boolean objectBehind(String url) {
        return url != null && DevServer.store().objects.containsKey(url.substring(url.indexOf('/', 8) + 1));
    }

    /** The list item (the RecyclerView's child) that shows this text. */
    private static View itemOf(Activity a, String text) {
        return Screens.itemOf(a.getWindow().getDecorView(), text, false);
    }

    /** The server's own row (changes to it are the platform's, e.g. a review). */
    private static JsonObject live(String table, int id) {
        return DevServer.store().get(table, id);
    }
}
