// Stand-in for the Xiaomi MIMC SDK's MIMCUser (not served by any registry): one-to-one messaging through the app
// backend's relay, JSON over HTTPS. login: POST relay/login {token}; receive: long-poll GET relay/poll?token=&timeout=
// (seconds); send: POST relay/send {token,toAccount,payload(base64),bizType}; logout: POST relay/logout {token}.
// Answers are {"code":0,"data":..}. Callbacks run on the main thread. Groups, channels and calls are not offered.
package com.xiaomi.mimc;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.xiaomi.mimc.common.MIMCConstant.OnlineStatus;
import com.xiaomi.msg.logger.MIMCLog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MIMCUser {
    private static final String TAG = "MIMCUser";
    private static final int POLL_SECONDS = 20;
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final String appAccount;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final OkHttpClient http = new OkHttpClient.Builder().readTimeout(POLL_SECONDS + 15, TimeUnit.SECONDS).build();
    private MIMCTokenFetcher tokenFetcher;
    private MIMCOnlineStatusListener statusListener;
    private MIMCMessageHandler messageHandler;
    private volatile String relay;
    private volatile String token;

    private MIMCUser(String appAccount) {
        this.appAccount = appAccount;
    }

    // The log and token directories are not used: the stand-in keeps neither logs nor tokens on disk.
    public static MIMCUser newInstance(long appId, String appAccount, String logDir, String tokenDir) {
        return new MIMCUser(appAccount);
    }

    public void registerTokenFetcher(MIMCTokenFetcher fetcher) {
        tokenFetcher = fetcher;
    }

    public void registerOnlineStatusListener(MIMCOnlineStatusListener listener) {
        statusListener = listener;
    }

    public void registerMessageHandler(MIMCMessageHandler handler) {
        messageHandler = handler;
    }

    public boolean isOnline() {
        return token != null;
    }

    public String getToken() {
        return token;
    }

    // True when a token was fetched and the relay accepted it (or the user is online already).
    public boolean login() {
        if (token != null) {
            return true;
        }
        String[] session = call(() -> {
            JSONObject t = new JSONObject(tokenFetcher.fetchToken());
            String r = t.getString("relay");
            String tok = t.getString("token");
            return post(r + "/login", new JSONObject().put("token", tok)) != null ? new String[]{r, tok} : null;
        });
        if (session == null) {
            return false;
        }
        relay = session[0];
        token = session[1];
        main.post(() -> {
            if (statusListener != null) {
                statusListener.statusChange(OnlineStatus.ONLINE, null, null, null);
            }
        });
        Thread poller = new Thread(() -> poll(session[0], session[1]), "mimc-poll");
        poller.setDaemon(true);
        poller.start();
        return true;
    }

    public boolean logout() {
        String r = relay;
        String tok = token;
        if (tok != null) {
            goOffline(tok, null);
            call(() -> post(r + "/logout", new JSONObject().put("token", tok)));
        }
        return true;
    }

    public void destroy() {
        token = null;
    }

    public String sendMessage(String toAccount, byte[] payload) {
        return sendMessage(toAccount, payload, null);
    }

    // Returns the relay's packetId, then acks on the main thread; on failure returns null and reports a timeout.
    public String sendMessage(String toAccount, byte[] payload, String bizType) {
        String r = relay;
        String tok = token;
        JSONObject data = tok == null ? null : call(() -> post(r + "/send", new JSONObject().put("token", tok)
                .put("toAccount", toAccount).put("payload", Base64.encodeToString(payload, Base64.NO_WRAP))
                .put("bizType", bizType)));
        if (data == null) {
            MIMCMessage message = new MIMCMessage(null, 0, System.currentTimeMillis(), appAccount, toAccount, payload, bizType);
            main.post(() -> {
                if (messageHandler != null) {
                    messageHandler.handleSendMessageTimeout(message);
                }
            });
            return null;
        }
        String packetId = data.optString("packetId");
        MIMCServerAck ack = new MIMCServerAck(packetId, data.optLong("sequence"), data.optLong("timestamp"));
        main.post(() -> {
            if (messageHandler != null) {
                messageHandler.handleServerAck(ack);
            }
        });
        return packetId;
    }

    /**
     * Always null and sends nothing, whereas the SDK sends the payload to the group topic and
     * returns the message's packet id.
     */
    public String sendGroupMessage(long topicId, byte[] payload) {
        return null;
    }

    /**
     * Always 0 and places no call, whereas the SDK dials the given account and returns the new
     * call's id.
     */
    public long dialCall(String callee) {
        return 0;
    }

    public long dialCall(String callee, String context) {
        return 0;
    }

    public void closeCall(long callId) {
    }

    public void closeCall(long callId, String context) {
    }

    public long createChannel(byte[] extra) {
        return 0;
    }

    public void joinChannel(long topicId, String bizType) {
    }

    public void leaveChannel(long topicId, String bizType) {
    }

    // Long-polls while this session lasts; a refused token, or five failed polls in a row, ends it.
    private void poll(String r, String tok) {
        int failures = 0;
        while (tok.equals(token)) {
            JSONObject answer;
            try {
                HttpUrl url = HttpUrl.parse(r + "/poll").newBuilder().addQueryParameter("token", tok)
                        .addQueryParameter("timeout", String.valueOf(POLL_SECONDS)).build();
                answer = exchange(new Request.Builder().url(url).build());
                failures = 0;
            } catch (Exception e) {
                MIMCLog.w(TAG, "poll failed: " + e);
                if (++failures >= 5) {
                    goOffline(tok, "network");
                    return;
                }
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException ie) {
                    return;
                }
                continue;
            }
            if (answer.optInt("code", -1) != 0) {
                goOffline(tok, answer.optString("msg"));
                return;
            }
            JSONArray data = answer.optJSONArray("data");
            List<MIMCMessage> messages = new ArrayList<>();
            for (int i = 0; data != null && i < data.length(); i++) {
                JSONObject m = data.optJSONObject(i);
                messages.add(new MIMCMessage(m.optString("packetId"), m.optLong("sequence"), m.optLong("timestamp"),
                        m.optString("fromAccount"), m.optString("toAccount"),
                        Base64.decode(m.optString("payload"), Base64.DEFAULT), m.optString("bizType", null)));
            }
            if (!messages.isEmpty() && tok.equals(token)) {
                main.post(() -> {
                    if (messageHandler != null) {
                        messageHandler.handleMessage(messages);
                    }
                });
            }
        }
    }

    private synchronized void goOffline(String tok, String reason) {
        if (!tok.equals(token)) {
            return;
        }
        token = null;
        main.post(() -> {
            if (statusListener != null) {
                statusListener.statusChange(OnlineStatus.OFFLINE, null, reason, null);
            }
        });
    }

    // The "data" of a code-0 answer (an empty object if it has none), else null.
    private JSONObject post(String url, JSONObject body) throws Exception {
        JSONObject answer = exchange(new Request.Builder().url(url).post(RequestBody.create(JSON, body.toString())).build());
        if (answer.optInt("code", -1) != 0) {
            MIMCLog.w(TAG, url + " refused: " + answer.optString("msg"));
            return null;
        }
        JSONObject data = answer.optJSONObject("data");
        return data != null ? data : new JSONObject();
    }

    private JSONObject exchange(Request request) throws Exception {
        try (Response response = http.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return new JSONObject(response.body().string());
        }
    }

    // Runs the job, off the main thread when called on it (network may not run there), and waits for its result;
    // null when it failed.
    private static <T> T call(Callable<T> job) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return run(job);
        }
        List<T> result = new ArrayList<>();
        Thread t = new Thread(() -> result.add(run(job)), "mimc-call");
        t.setDaemon(true);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result.isEmpty() ? null : result.get(0);
    }

    private static <T> T run(Callable<T> job) {
        try {
            return job.call();
        } catch (Exception e) {
            MIMCLog.w(TAG, "relay call failed: " + e);
            return null;
        }
    }
}
