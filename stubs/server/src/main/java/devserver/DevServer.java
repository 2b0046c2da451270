// Backend replacement (stubs/server) for the app's own backend at dev-app.example: serves the
// endpoints of net/IUrl.java over HTTPS (443) and HTTP (80) on the loopback address, from the
// in-memory Store, plus the OSS bucket host and the MIMC relay. The build maps the server's names
// to this machine in a hosts file and makes the keystore with keytool.
package devserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class DevServer {
    private static final Store STORE = new Store();
    private static String seedText;
    private static HttpServer http;

    private DevServer() {
    }

    /** Starts both listeners once (later calls do nothing) with the state of the seed. */
    public static synchronized void start() {
        if (http != null) {
            return;
        }
        HttpServer secure = null;
        try {
            reset();
            Router r = new Router();
            AccountApi.register(r);
            HomeApi.register(r);
            DynamicApi.register(r);
            SocialApi.register(r);
            PlaceApi.register(r);
            ReceiverApi.register(r);
            FileApi.register(r);
            GoodsApi.register(r);
            MimcApi.register(r);
            ChatApi.register(r);
            WalletApi.register(r);
            OrderApi.register(r);
            RefundApi.register(r);
            DemandApi.register(r);
            VideoApi.register(r);
            ExecutorService pool = Executors.newCachedThreadPool(run -> {
                Thread t = new Thread(run, "devserver");
                t.setDaemon(true);
                return t;
            });
            InetAddress loopback = InetAddress.getByName(System.getProperty("devserver.ip", "127.0.0.1"));
            HttpsServer s = HttpsServer.create(new InetSocketAddress(loopback, 443), 64);
            s.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            secure = s;
            HttpServer plain = HttpServer.create(new InetSocketAddress(loopback, 80), 64);
            for (HttpServer server : new HttpServer[]{s, plain}) {
                server.createContext("/", r);
                server.setExecutor(pool);
            }
            // Started from a daemon thread, the dispatcher threads are daemons too and never hold the JVM open.
            Thread starter = new Thread(() -> {
                s.start();
                plain.start();
            });
            starter.setDaemon(true);
            starter.start();
            starter.join();
            http = plain;
            System.out.println("[devserver] serving https on " + loopback.getHostAddress() + ":443 and http on :80");
        } catch (Exception e) {
            if (secure != null) {
                secure.stop(0);
            }
            throw new IllegalStateException("devserver could not start: " + e, e);
        }
    }

    /** Drops all state (members, tokens, codes, uploads, messages...) and reloads the seed. */
    public static void reset() {
        synchronized (STORE) {
            STORE.load(new JsonParser().parse(seed()).getAsJsonObject());
        }
    }

    public static Store store() {
        return STORE;
    }

    /** The last SMS code sent to this mobile, whatever its purpose (null when none). */
    public static String lastCode(String mobile) {
        synchronized (STORE) {
            return STORE.lastCode(mobile);
        }
    }

    /** Test hook standing for the payment channel's notice: the demand's deposit (its newest pay attempt) is paid. */
    public static void markDemandPaid(int id) {
        Payments.markPaid(DemandApi.TYPE, id);
    }

    /** Logs the member with this mobile in, as /member/login would, and returns the token. */
    public static String issueToken(String mobile) {
        synchronized (STORE) {
            JsonObject m = STORE.memberByMobile(mobile);
            if (m == null) {
                throw new IllegalArgumentException("no member with mobile " + mobile);
            }
            return STORE.issueToken(Util.i(m, "id"));
        }
    }

    private static synchronized String seed() {
        if (seedText == null) {
            try {
                seedText = new String(Files.readAllBytes(Paths.get(System.getProperty("devserver.seed", "stubs/server/seed.json"))), StandardCharsets.UTF_8);
            } catch (Exception e) {
                throw new IllegalStateException("devserver seed not readable (set -Ddevserver.seed): " + e, e);
            }
        }
        return seedText;
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
        try (InputStream in = new FileInputStream(System.getProperty("devserver.keystore", "target/devserver.jks"))) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }
}
