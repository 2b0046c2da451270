/*
 * Exercises the chat screens against DevServer. Messages from the other member are injected with
 * sendAs, which takes the same three steps as the app: send_msg, the relay through /mimc/send,
 * then send_success. The app's own sends are checked in the server's msgs table through
 * confirmed(). Tests go online with online(), which starts the app logged in through mainAs and
 * waits for the IM manager. They then open rooms with chatWith or GoodChatRoomActivity.goodChat,
 * and read bubbles straight from the list adapter with rows(). A message counts as delivered only
 * once its sequenceId is positive, a rule that confirmed() and the refusal test share.
 */
package com.alranor.alranor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alranor.alranor.adapter.ChatRoomListAdapter;
import com.alranor.alranor.aliyun.utils.AliyunOssUtils;
import com.alranor.alranor.model.ChatBean;
import com.alranor.alranor.model.DemandBean;
import com.alranor.alranor.model.MemberBean;
import com.alranor.alranor.model.PicOrVideoBean;
import com.alranor.alranor.model.ProductBean;
import com.alranor.alranor.ui.ChatRoomActivity;
import com.alranor.alranor.ui.ChoosePhotoActivity;
import com.alranor.alranor.ui.DemandDetailActivity;
import com.alranor.alranor.ui.GoodChatRoomActivity;
import com.alranor.alranor.ui.GoodsDetailActivity;
import com.alranor.alranor.ui.MainActivity;
import com.alranor.alranor.utils.CaptureImageUtils;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.webview.WebActivity;
import com.alranor.alranor.xiaomi.XiaoMiManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import devserver.DevServer;
import devserver.Util;

import static com.alranor.alranor.Screens.api;
import static com.alranor.alranor.Screens.mainAs;
import static com.alranor.alranor.Screens.ok;
import static com.alranor.alranor.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 83 to 85 (chat list, one-to-one chat, cards in chat) and the chat that jobs 28, 39 and 68 open. */
public class ChatJobsTest extends AppTest {
    /**
     * Seed mobiles; the tests treat ALICE as member 1 and BOB as member 2, as in sendAs(BOB, 1,
     * ...) and chatWith(main, 2).
     */
    static final String ALICE = "13800000001";
    static final String BOB = "13800000002";

    @Before
    public void freshMimc() {
        // The manager is a singleton that outlives a test; each test starts with none logged in.
        if (XiaoMiManager.getInstance() != null) {
            XiaoMiManager.getInstance().destroy();
        }
        XiaoMiManager.newInstance(RuntimeEnvironment.getApplication());
        // The static chat list is cleared so that a room opened without extras has no target,
        // which chatRoomChecks relies on.
        Constants.CHAT_BEANS = null;
    }

    @Test
    public void job83_conversationListShowsUnreadMarkThatReadingClears() {
        // Sent before ALICE is online, so it waits on the server as one unread message in chat 1.
        sendAs(BOB, 1, "text", "明天的房间还有吗");
        MainActivity main = online(ALICE);
        // Tab 3 is the conversations tab, the same index that barDot reads the red dot from.
        StartTest.clickTab(main, 3);
        waitUntil("the conversation with one unread and the tab's red dot", () -> shows(main, "老王")
                && shows(main, "明天的房间还有吗") && unreadMark(main).equals("1") && barDot(main).getVisibility() == View.VISIBLE);
        ((View) main.findViewById(R.id.tv_name_uacl).getParent().getParent()).performClick();
        // Reading the opened room must clear both the row's mark and the tab's dot, and bring
        // ALICE's unread count on the server to 0.
        ChatRoomActivity room = start(ChatRoomActivity.class, next(main));
        waitUntil("the history and the mark cleared", () -> shows(room, "明天的房间还有吗") && unreadMark(main).isEmpty()
                && barDot(main).getVisibility() == View.GONE);
        assertEquals(0, unread(1, 1));
    }

    @Test
    public void job84_textReachesTheOtherMemberAndHisReplyArrives() {
        MainActivity main = online(ALICE);
        ChatRoomActivity room = chatWith(main, 2);
        type(room, "两晚可以便宜点吗");
        // Waits for the server's record to get a positive sequenceId, meaning the app relayed the
        // message and then confirmed it.
        waitUntil("the message confirmed on the server", () -> confirmed("text", "两晚可以便宜点吗") != null);
        // The newest bubble at index 0 reaches send status 2, which this wait treats as sent.
        waitUntil("the bubble marked sent", () -> rows(room, R.id.rv_acr).get(0).getSendStatus() == 2);
        // Member 2 now has one unread message in chat 1.
        assertEquals(1, unread(1, 2));
        sendAs(BOB, 1, "text", "可以，1200");
        waitUntil("the reply in the open chat", () -> shows(room, "可以，1200"));
    }

    @Test
    public void job84_galleryPhotoGoesThroughOssToTheOtherMember() throws Exception {
        ChatRoomActivity room = chatWith(online(ALICE), 2);
        // Entry 1 is the gallery, which starts ChoosePhotoActivity.
        Intent pick = photoMenu(room, 1);
        assertEquals(ChoosePhotoActivity.class.getName(), pick.getComponent().getClassName());
        File photo = Gallery.png("chat.png");
        ArrayList<PicOrVideoBean> picked = new ArrayList<>();
        picked.add(new PicOrVideoBean(photo.getPath()));
        // The picked photo comes back the way the gallery screen returns it, under
        // PIC_OR_VIDEO_LIST.
        Shadows.shadowOf(room).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(CaptureImageUtils.PIC_OR_VIDEO_LIST, picked));
        photoSent(room);
        // A cancelled camera result adds no bubble, so the count stays at one.
        Shadows.shadowOf(room).receiveResult(photoMenu(room, 0), Activity.RESULT_CANCELED, null);
        assertEquals(1, rows(room, R.id.rv_acr).size());
    }

    @Test
    public void job84_cameraPhotoGoesThroughOssToTheOtherMember() throws Exception {
        ChatRoomActivity room = chatWith(online(ALICE), 2);
        Intent camera = photoMenu(room, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera app writes the photo through the content URI that the app's FileProvider grants it.
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writing through the resolver depends on the FileProvider paths that AppTest points at
        // the sandbox's storage folder.
        try (OutputStream os = room.getContentResolver().openOutputStream(out)) {
            os.write(Files.readAllBytes(Gallery.png("camera.png").toPath()));
        }
        // RESULT_OK with no data, since the app reads the photo from the URI it handed out.
        Shadows.shadowOf(room).receiveResult(camera, Activity.RESULT_OK, null);
        photoSent(room);
    }

    @Test
    public void job28_productCardGoesToTheSeller() {
        MainActivity main = online(ALICE);
        // Seed product 4, shaped by Util.product as the server would send it, starts the product
        // chat with its seller.
        GoodChatRoomActivity.goodChat(main, new Gson().fromJson(Util.product(row("goods", 4), null).toString(), ProductBean.class));
        GoodChatRoomActivity room = start(GoodChatRoomActivity.class, next(main));
        // Before sending, the list holds only one row, a system row with the safety tip.
        waitUntil("the card and the safety tip", () -> shows(room, "北京王府井希尔顿行政房1晚")
                && rows(room, R.id.rv_agcr).size() == 1 && rows(room, R.id.rv_agcr).get(0).isSystem());
        room.findViewById(R.id.btn_sendLink_agcr).performClick();
        // The card panel is hidden once the send has finished.
        waitUntil("the card sent and its panel hidden", () -> room.findViewById(R.id.cl_agcr).getVisibility() == View.GONE);
        // The card's content is JSON carrying product id 4, and the message is addressed to
        // account bob.
        JsonObject card = new JsonParser().parse(Util.str(confirmed("product", null), "content")).getAsJsonObject();
        assertEquals(4, Util.i(card, "id"));
        assertEquals("bob", Util.str(confirmed("product", null), "toAccount"));
    }

    @Test
    public void job39_demandCardGoesToTheBuyer() {
        MainActivity main = online(ALICE);
        GoodChatRoomActivity.goodChat(main, new Gson().fromJson(Util.demand(row("demands", 1), null).toString(), DemandBean.class));
        GoodChatRoomActivity room = start(GoodChatRoomActivity.class, next(main));
        waitUntil("the demand card", () -> shows(room, "求杭州西湖附近酒店12月24日1晚双床房") && shows(room, "800"));
        // A demand card hides the fare field that product cards show.
        assertEquals(View.GONE, room.findViewById(R.id.tv_fare_agcr).getVisibility());
        room.findViewById(R.id.btn_sendLink_agcr).performClick();
        waitUntil("the demand card sent", () -> confirmed("purchaseDemand", null) != null);
        // The budget is serialized as the integer 800 inside the card.
        assertTrue(Util.str(confirmed("purchaseDemand", null), "content").contains("\"budget\":800"));
    }

    @Test
    public void job85_cardsInChatOpenTheirPagesAndTheSafetyRules() {
        // Two cards from BOB are waiting before ALICE goes online, and the room lists them in
        // order with the product first.
        sendAs(BOB, 1, "product", "{\"id\":4,\"title\":\"北京王府井希尔顿行政房1晚\",\"price\":980.0,\"freight\":0.0}");
        sendAs(BOB, 1, "purchaseDemand", "{\"id\":1,\"title\":\"求杭州西湖附近酒店\",\"budget\":800.0}");
        MainActivity main = online(ALICE);
        ChatRoomActivity room = chatWith(main, 2);
        waitUntil("both cards", () -> shows(room, "北京王府井希尔顿行政房1晚") && shows(room, "求杭州西湖附近酒店"));
        RecyclerView list = room.findViewById(R.id.rv_acr);
        // cl_acrl is a card's body; tapping it opens the detail screen with the product's id.
        list.getChildAt(0).findViewById(R.id.cl_acrl).performClick();
        Intent goods = next(room);
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(4, goods.getExtras().getInt(GoodsDetailActivity.GOOD_ID));
        list.getChildAt(1).findViewById(R.id.cl_acrl).performClick();
        assertEquals(DemandDetailActivity.class.getName(), next(room).getComponent().getClassName());
        // The product chat shows the same history: both cards plus the safety tip, three rows.
        GoodChatRoomActivity.goodChat(main, new Gson().fromJson(Util.product(row("goods", 4), null).toString(), ProductBean.class));
        GoodChatRoomActivity good = start(GoodChatRoomActivity.class, next(main));
        waitUntil("the history and the safety tip", () -> rows(good, R.id.rv_agcr).size() == 3 && good.findViewById(R.id.txt3_acrs) != null);
        // The link in the safety tip opens a web page.
        good.findViewById(R.id.txt3_acrs).performClick();
        assertEquals(WebActivity.class.getName(), next(good).getComponent().getClassName());
    }

    @Test
    public void chatRoomChecks_emptyTextNoAddresseeNoTarget() {
        MainActivity main = online(ALICE);
        ChatRoomActivity room = chatWith(main, 2);
        // Empty text is refused locally, so the toast is already shown.
        type(room, "");
        assertEquals("消息不能为空", ShadowToast.getTextOfLatestToast());
        // A member without an IM account has no one to send to.
        ChatRoomActivity.chat(main, new Gson().fromJson("{\"id\":3,\"nickname\":\"Carol\"}", MemberBean.class));
        ChatRoomActivity lost = start(ChatRoomActivity.class, next(main));
        type(lost, "在吗");
        assertEquals("没有发送对象", ShadowToast.getTextOfLatestToast());
        Constants.CHAT_BEANS = null;
        // With neither extras nor CHAT_BEANS, the room has no one to chat with and closes with a
        // tip.
        ChatRoomActivity none = start(ChatRoomActivity.class, new Intent(main, ChatRoomActivity.class));
        assertEquals("没有聊天对象", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
    }

    @Test
    public void serverRefusesBadMessagesAndForeignChats() {
        // Tokens come straight from the server; these checks call the API without any screen.
        String alice = DevServer.issueToken(ALICE);
        String carol = DevServer.issueToken("13800000003");
        // In order: member 1 sending to itself, an unknown member 99, blank content, and a type
        // the server does not accept.
        assertEquals("不能和自己聊天", post(alice, "/member/chat/send_msg", "{\"toAccountId\":1,\"type\":\"text\",\"content\":\"x\"}").get("msg").getAsString());
        assertEquals("没有发送对象", post(alice, "/member/chat/send_msg", "{\"toAccountId\":99,\"type\":\"text\",\"content\":\"x\"}").get("msg").getAsString());
        assertEquals("消息不能为空", post(alice, "/member/chat/send_msg", "{\"toAccountId\":2,\"type\":\"text\",\"content\":\" \"}").get("msg").getAsString());
        assertEquals("消息类型错误", post(alice, "/member/chat/send_msg", "{\"toAccountId\":2,\"type\":\"video\",\"content\":\"x\"}").get("msg").getAsString());
        JsonObject msg = post(alice, "/member/chat/send_msg", "{\"toAccountId\":2,\"type\":\"text\",\"content\":\"未送达\"}").getAsJsonObject("data");
        int chatId = Util.i(msg, "chatId");
        // Not relayed: the sequence is refused, and history and unread counts ignore the message.
        assertEquals("消息序号无效", post(alice, "/member/chat/send_success?msgId=" + Util.i(msg, "id") + "&sequenceId=7", null).get("msg").getAsString());
        assertEquals(0, get(alice, "/member/chat/msg_history?chatId=" + chatId + "&pageNumber=1&pageSize=50")
                .getAsJsonObject("data").getAsJsonArray("content").size());
        // An unconfirmed message leaves member 2's unread count at 0.
        assertEquals(0, unread(chatId, 2));
        // The third seed member is not part of this chat, so reading it, its history and sending
        // into it are all refused.
        assertEquals("聊天不存在", post(carol, "/member/chat/read_chat?chatId=" + chatId, null).get("msg").getAsString());
        assertEquals("聊天不存在", get(carol, "/member/chat/msg_history?chatId=" + chatId).get("msg").getAsString());
        assertEquals("聊天不存在", post(carol, "/member/chat/send_msg", "{\"id\":" + chatId + ",\"toAccountId\":1,\"type\":\"text\",\"content\":\"x\"}").get("msg").getAsString());
        int sent = sendAs(BOB, 1, "text", "收到");
        // sendAs already confirmed this message with the relay's sequence, so a second
        // send_success for it is refused.
        assertEquals("消息已确认发送", post(DevServer.issueToken(BOB), "/member/chat/send_success?msgId=" + sent + "&sequenceId=1", null).get("msg").getAsString());
        // Sequence 1 finds BOB's message for ALICE, but not for a member outside the chat.
        assertEquals("收到", Util.str(get(alice, "/member/chat/find_msg?sequenceId=1").getAsJsonObject("data"), "content"));
        assertEquals("消息不存在", get(carol, "/member/chat/find_msg?sequenceId=1").get("msg").getAsString());
    }

    /** Opens the room's menu and taps its entry (0 the camera, 1 the gallery) once the upload client is set up. */
    static Intent photoMenu(ChatRoomActivity room, int entry) {
        // The menu's entries need the OSS client's credentials, so the tap waits for ossReady
        // first.
        waitUntil("the upload client set up", () -> ossReady(room));
        room.findViewById(R.id.iv_more_vsmb).performClick();
        RecyclerView menu = room.findViewById(R.id.rv_menu_vsmb);
        // The menu fills in after the tap; two children mean camera at 0 and gallery at 1.
        waitUntil("the camera and gallery entries", () -> menu.getChildCount() == 2);
        menu.getChildAt(entry).performClick();
        return next(room);
    }

    /** Waits for the photo's message, relayed and confirmed with the URL that the server keeps its upload at. */
    static void photoSent(ChatRoomActivity room) {
        JsonObject[] msg = new JsonObject[1];
        // The newest confirmed image message, whose content is the uploaded URL.
        waitUntil("the photo message confirmed", () -> (msg[0] = confirmed("image", null)) != null);
        String url = Util.str(msg[0], "content");
        assertTrue(url, url.startsWith("http"));
        // The bubble shows the same URL that the server received.
        assertEquals(url, rows(room, R.id.rv_acr).get(0).getContent());
        synchronized (DevServer.store()) {
            // The store's objects keys are the uploaded paths, and the URL must end with one of
            // them, showing that the upload reached the server.
            assertTrue(DevServer.store().objects.keySet().stream().anyMatch(url::endsWith));
        }
    }

    /** Launches the app logged in as this member and waits for MIMC to be online. */
    static MainActivity online(String mobile) {
        MainActivity main = mainAs(mobile);
        // Polls until the IM manager reports being online.
        waitUntil("MIMC online", () -> XiaoMiManager.getInstance().isOnLien());
        return main;
    }

    /** Opens the chat with this member as the refund page does (job 68). */
    static ChatRoomActivity chatWith(MainActivity main, int memberId) {
        // The member JSON is built by Util.member from the seed row, as the refund page passes it.
        ChatRoomActivity.chat(main, new Gson().fromJson(Util.member(row("members", memberId), null).toString(), MemberBean.class));
        return start(ChatRoomActivity.class, next(main));
    }

    /** True once the screen's OSS client has its credentials (XiaoMiUtils sets it up after the file token). */
    static boolean ossReady(Activity room) {
        // Reads two private fields in turn: the screen's xiaoMiUtils, then its mOssUtils.
        return ((AliyunOssUtils) field(field(room, "xiaoMiUtils"), "mOssUtils")).isInit();
    }

    static void type(Activity room, String text) {
        ((EditText) room.findViewById(R.id.et_msg_vsmb)).setText(text);
        // Sends by tapping the send button, so the room's local checks run as they do for a user.
        room.findViewById(R.id.tv_send_vsmb).performClick();
    }

    static List<ChatBean> rows(Activity room, int list) {
        // Reads the adapter's data list rather than the visible children, so rows that are off
        // screen still count.
        return ((ChatRoomListAdapter) ((RecyclerView) room.findViewById(list)).getAdapter()).getData();
    }

    static String unreadMark(MainActivity main) {
        View tip = main.findViewById(R.id.tv_tip_uacl);
        // Returns an empty string when the mark view is missing or hidden, so a cleared mark reads
        // as empty.
        return tip == null || !tip.isShown() ? "" : ((android.widget.TextView) tip).getText().toString();
    }

    static View barDot(MainActivity main) {
        // The view of tab 3 in the bottom bar, which holds the chat tab's dot.
        return ((com.gjn.bottombarlibrary.NavigationBarView) main.findViewById(R.id.bar_am)).getView(3).findViewById(R.id.view_tip_ibv);
    }

    static int unread(int chatId, int memberId) {
        // The chat's unread object is keyed by member id as a string; for example, unread(1, 2)
        // reads key "2" of chat 1.
        return Util.i(row("chats", chatId).getAsJsonObject("unread"), String.valueOf(memberId));
    }

    /** The newest relayed and confirmed message of this type (and content, when given), else null. */
    static JsonObject confirmed(String type, String content) {
        synchronized (DevServer.store()) {
            // A sequenceId above 0 marks a message that was relayed and then confirmed.
            List<JsonObject> msgs = DevServer.store().where("msgs", m -> type.equals(Util.str(m, "type"))
                    && Util.l(m, "sequenceId") > 0 && (content == null || content.equals(Util.str(m, "content"))));
            // The newest match is copied, so the caller reads its own object after the lock is
            // released.
            return msgs.isEmpty() ? null : msgs.get(msgs.size() - 1).deepCopy();
        }
    }

    /** The member with this mobile sends a message as his app would: send_msg, the MIMC relay, send_success. */
    static int sendAs(String mobile, int toId, String type, String content) {
        String token = DevServer.issueToken(mobile);
        JsonObject vo = Util.obj("id", 0, "msgVersion", 1, "toAccountId", toId, "type", type, "content", content);
        JsonObject msg = post(token, "/member/chat/send_msg", vo.toString()).getAsJsonObject("data");
        // The IM token arrives as a JSON string inside data, hence the second parse.
        JsonObject im = new JsonParser().parse(get(token, "/member/account/im/refresh__token").get("data").getAsString()).getAsJsonObject();
        // The relay takes the payload base64-encoded and answers with the sequence number that
        // send_success then confirms.
        JsonObject ack = post(null, "/mimc/send", Util.obj("token", Util.str(im, "token"), "toAccount", Util.str(msg, "toAccount"), "bizType", type,
                "payload", Base64.getEncoder().encodeToString(content.getBytes(StandardCharsets.UTF_8))).toString()).getAsJsonObject("data");
        // ok fails the test unless the server accepted the confirmation.
        ok(post(token, "/member/chat/send_success?msgId=" + Util.i(msg, "id") + "&sequenceId=" + Util.l(ack, "sequence"), null));
        return Util.i(msg, "id");
    }

    static JsonObject get(String token, String path) {
        return api(token, "GET", path, null, null);
    }

    static JsonObject post(String token, String path, String json) {
        return api(token, "POST", path, null, json);
    }
}
