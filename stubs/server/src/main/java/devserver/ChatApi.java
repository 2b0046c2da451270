// Backend replacement (stubs/server): one-to-one chats, kept per pair of members (rows "chats" and
// "msgs", see Store). send_msg records a message (ChatMsgVO in, MsgBean out); the app then sends it
// through the MIMC relay and confirms it with send_success and the relay's sequence, which makes it
// the chat's last message and counts it unread for the addressee until read_chat. History pages
// count from 1 (the app asks for page 1 first), newest first; the chat list, latest chat first.
package devserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class ChatApi {
    static final List<String> TYPES = Arrays.asList("text", "image", "product", "purchaseDemand");

    private ChatApi() {
    }

    static void register(Router r) {
        r.get("/member/chat/chat_list", c -> {
            Store s = DevServer.store();
            int me = c.memberId();
            List<JsonObject> chats = s.where("chats", ch -> ids(ch).contains(me));
            chats.sort((a, b) -> Long.compare(Util.l(b, "updatedDate"), Util.l(a, "updatedDate")));
            return Util.page(c, chats, ch -> {
                JsonObject v = details(ch, me);
                JsonObject last = s.get("msgs", Util.i(ch, "lastMsgId"));
                v.add("lastMsg", last == null ? null : view(last));
                return v;
            });
        });
        r.get("/member/chat/chat_details_by_contactId", c -> {
            int me = c.memberId();
            JsonObject chat = pair(me, contact(me, c.intParam("contactId", 0)));
            return chat == null ? null : details(chat, me);
        });
        r.get("/member/chat/chat_details_by_id", c -> details(mine(c, c.intParam("chatId", 0)), c.memberId()));
        r.get("/member/chat/msg_history", c -> {
            JsonObject chat = mine(c, c.intParam("chatId", 0));
            return Util.page(c, Util.newestFirst(DevServer.store().where("msgs",
                    m -> Util.i(m, "chatId") == Util.i(chat, "id") && Util.l(m, "sequenceId") > 0)), ChatApi::view, 1);
        });
        r.post("/member/chat/send_msg", c -> {
            Store s = DevServer.store();
            JsonObject me = c.requireMember();
            int myId = Util.i(me, "id");
            JsonObject to = contact(myId, c.intParam("toAccountId", 0));
            String content = c.param("content");
            if (Util.empty(content)) {
                throw new ApiError("消息不能为空");
            }
            if (!TYPES.contains(c.param("type"))) {
                throw new ApiError("消息类型错误");
            }
            JsonObject chat = pair(myId, to);
            int chatId = c.intParam("id", 0);
            if (chatId != 0 && (chat == null || Util.i(chat, "id") != chatId)) {
                throw new ApiError("聊天不存在");
            }
            if (chat == null) {
                chat = s.insert("chats", Util.obj("memberIds", Arrays.asList(myId, Util.i(to, "id")),
                        "unread", new JsonObject(), "updatedDate", Util.now()));
            }
            JsonObject msg = s.insert("msgs", Util.obj("chatId", Util.i(chat, "id"), "fromId", myId, "toId", Util.i(to, "id"),
                    "fromAccount", Util.str(me, "username"), "toAccount", Util.str(to, "username"),
                    "type", c.param("type"), "content", content, "sequenceId", 0));
            return view(msg);
        });
        r.post("/member/chat/send_success", c -> {
            Store s = DevServer.store();
            JsonObject msg = s.get("msgs", c.intParam("msgId", 0));
            if (msg == null || Util.i(msg, "fromId") != c.memberId()) {
                throw new ApiError("消息不存在");
            }
            if (Util.l(msg, "sequenceId") > 0) {
                throw new ApiError("消息已确认发送");
            }
            long sequence = Long.parseLong(c.need("sequenceId", "缺少消息序号"));
            // The relay must have carried this sequence from the sender to the addressee.
            if (s.where("imPackets", p -> Util.l(p, "sequence") == sequence && Util.str(msg, "fromAccount").equals(Util.str(p, "fromAccount"))
                    && Util.str(msg, "toAccount").equals(Util.str(p, "toAccount"))).isEmpty()
                    || !s.where("msgs", m -> Util.l(m, "sequenceId") == sequence).isEmpty()) {
                throw new ApiError("消息序号无效");
            }
            msg.addProperty("sequenceId", sequence);
            JsonObject chat = s.get("chats", Util.i(msg, "chatId"));
            chat.addProperty("lastMsgId", Util.i(msg, "id"));
            chat.addProperty("updatedDate", Util.now());
            JsonObject unread = chat.getAsJsonObject("unread");
            String to = String.valueOf(Util.i(msg, "toId"));
            unread.addProperty(to, Util.i(unread, to) + 1);
            return null;
        });
        r.post("/member/chat/read_chat", c -> {
            mine(c, c.intParam("chatId", 0)).getAsJsonObject("unread").addProperty(String.valueOf(c.memberId()), 0);
            return null;
        });
        r.get("/member/chat/find_msg", c -> {
            long sequence = c.intParam("sequenceId", 0);
            int me = c.memberId();
            List<JsonObject> found = DevServer.store().where("msgs", m -> sequence > 0 && Util.l(m, "sequenceId") == sequence
                    && (Util.i(m, "fromId") == me || Util.i(m, "toId") == me));
            if (found.isEmpty()) {
                throw new ApiError("消息不存在");
            }
            return view(found.get(0));
        });
    }

    /** The member to chat with: an existing member other than me. */
    static JsonObject contact(int me, int id) {
        JsonObject m = DevServer.store().get("members", id);
        if (m == null) {
            throw new ApiError("没有发送对象");
        }
        if (id == me) {
            throw new ApiError("不能和自己聊天");
        }
        return m;
    }

    /** The chat of these two members, or null. */
    static JsonObject pair(int me, JsonObject other) {
        List<JsonObject> chats = DevServer.store().where("chats", ch -> ids(ch).contains(me)
                && ids(ch).contains(Util.i(other, "id")));
        return chats.isEmpty() ? null : chats.get(0);
    }

    static JsonObject mine(Ctx c, int chatId) {
        JsonObject chat = DevServer.store().get("chats", chatId);
        if (chat == null || !ids(chat).contains(c.memberId())) {
            throw new ApiError("聊天不存在");
        }
        return chat;
    }

    static JsonObject details(JsonObject chat, int me) {
        Store s = DevServer.store();
        List<Integer> ids = ids(chat);
        JsonObject other = s.get("members", ids.get(0) == me ? ids.get(1) : ids.get(0));
        return Util.obj("id", Util.i(chat, "id"), "contact", Util.member(other, s.get("members", me)),
                "unreadCount", Util.i(chat.getAsJsonObject("unread"), String.valueOf(me)));
    }

    /** MsgBean: a copy of the row without the member ids. */
    static JsonObject view(JsonObject msg) {
        return Util.copy(msg, "fromId", "toId");
    }

    /** The two member ids of a chat. */
    static List<Integer> ids(JsonObject chat) {
        List<Integer> out = new ArrayList<>();
        if (chat.has("memberIds")) {
            chat.getAsJsonArray("memberIds").forEach(e -> out.add(e.getAsInt()));
        }
        while (out.size() < 2) {
            out.add(0);
        }
        return out;
    }
}
