// Backend replacement (stubs/server): the relay that the Xiaomi MIMC stand-in talks to under
// /mimc (accounts are member usernames, tokens come from /member/account/im/refresh__token). Each
// packet sent is also kept in "imPackets", so that /member/chat/send_success can check the sequence
// it confirms.
//   POST /mimc/login  {token}                                → {code:0}
//   POST /mimc/logout {token}                                → {code:0}
//   POST /mimc/send   {token, toAccount, payload (base64), bizType} → data {packetId, sequence, timestamp}
//   GET  /mimc/poll?token=..&timeout=s (at most 20)         → data [{fromAccount, toAccount, payload, bizType,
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
        // Logging in only checks the token; logging out also ends the polls then waiting. Packets wait in the mailboxes
        // either way.
        r.post("/mimc/login", c -> {
            account(c);
            return null;
        });
        r.post("/mimc/logout", c -> {
            account(c);
            DevServer.store().endPolls();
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
            long until = Util.now() + Math.min(MAX_POLL, Math.max(0, c.intParam("timeout", 20) * 1000L));
            long logouts = s.imLogouts;
            // wait() gives the store's lock to other requests while this one waits. A logout ends it empty-handed, so
            // a poll left over from a logged-out client takes no packet from the account's next session.
            while (s.mailboxes.getOrDefault(account, new ArrayList<>()).isEmpty() && Util.now() < until && s.imLogouts == logouts) {
                s.wait(Math.max(1, until - Util.now()));
            }
            if (s.imLogouts != logouts) {
                return new JsonArray();
            }
            List<JsonObject> box = s.mailboxes.remove(account);
            return box == null ? new JsonArray() : box;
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
}
