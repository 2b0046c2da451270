// Backend replacement (stubs/server): the relay that the Xiaomi MIMC stand-in talks to under
// /mimc (accounts are member usernames, tokens come from /member/account/im/refresh__token), and
// the chat list over the stored chats. Each packet sent is also kept in "imPackets", so that
// /member/chat/send_success can check the sequence it confirms.
//   POST /mimc/login  {token}                                → {code:0}
//   POST /mimc/logout {token}                                → {code:0}
//   POST /mimc/send   {token, toAccount, payload (base64), bizType} → data {packetId, sequence, timestamp}
//   GET  /mimc/poll?token=..&timeout=ms (at most 20 s)       → data [{fromAccount, toAccount, payload, bizType,
//                                                               sequence, packetId, timestamp}]
package devserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class MimcApi {
    static final long MAX_POLL = 20_000L;

    private MimcApi() {
    }

    static void register(Router r) {
        r.post("/mimc/login", c -> {
            DevServer.store().imOnline.add(account(c));
            return null;
        });
        r.post("/mimc/logout", c -> {
            DevServer.store().imOnline.remove(account(c));
            return null;
        });
        r.post("/mimc/send", c -> {
            Store s = DevServer.store();
            String from = account(c);
            String to = c.need("toAccount", "toAccount is required");
            JsonObject packet = Util.obj("fromAccount", from, "toAccount", to, "payload", c.param("payload"),
                    "bizType", c.param("bizType"), "sequence", ++s.imSequence,
                    "packetId", UUID.randomUUID().toString().replace("-", ""), "timestamp", Util.now());
            s.mailboxes.computeIfAbsent(to, k -> new ArrayList<>()).add(packet);
            s.table("imPackets").add(packet);
            s.notifyAll();
            return Util.obj("packetId", Util.str(packet, "packetId"), "sequence", s.imSequence, "timestamp", Util.l(packet, "timestamp"));
        });
        r.get("/mimc/poll", c -> {
            Store s = DevServer.store();
            String account = account(c);
            long until = Util.now() + Math.min(MAX_POLL, Math.max(0, c.intParam("timeout", (int) MAX_POLL)));
            // wait() gives the store's lock to other requests while this one waits.
            while (s.mailboxes.getOrDefault(account, new ArrayList<>()).isEmpty() && Util.now() < until) {
                s.wait(Math.max(1, until - Util.now()));
            }
            List<JsonObject> box = s.mailboxes.remove(account);
            return box == null ? new JsonArray() : box;
        });
        r.get("/member/chat/chat_list", c -> {
            Store s = DevServer.store();
            JsonObject me = c.requireMember();
            int id = Util.i(me, "id");
            List<JsonObject> chats = s.where("chats", ch -> ids(ch).contains(id));
            chats.sort((a, b) -> Long.compare(Util.l(b, "updatedDate"), Util.l(a, "updatedDate")));
            return Util.page(c, chats, ch -> {
                int other = ids(ch).get(0) == id ? ids(ch).get(1) : ids(ch).get(0);
                JsonObject last = s.get("msgs", Util.i(ch, "lastMsgId"));
                JsonObject unread = ch.has("unread") ? ch.getAsJsonObject("unread") : new JsonObject();
                return Util.obj("id", Util.i(ch, "id"), "contact", Util.member(s.get("members", other), me),
                        "lastMsg", last == null ? null : Util.copy(last, "fromId", "toId"),
                        "unreadCount", Util.i(unread, String.valueOf(id)));
            });
        });
    }

    /** The relay account of the request's token, else a 20001 failure. */
    static String account(Ctx c) {
        String account = DevServer.store().imAccount(c.param("token"));
        if (account == null) {
            throw new ApiError(ApiError.NOT_LOGGED_IN, "token无效");
        }
        return account;
    }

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
