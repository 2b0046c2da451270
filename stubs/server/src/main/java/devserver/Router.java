// Backend replacement (stubs/server): routes each request by host (the OSS bucket) or by method and
// path, runs the handler under the store's lock and answers the {"code","msg","data"} envelope.
package devserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.util.HashMap;
import java.util.Map;

public final class Router implements HttpHandler {

    public interface Handler {
        /** Returns the "data" of a success, or Ctx.DONE when the handler has answered by itself. */
        Object handle(Ctx c) throws Exception;
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> hosts = new HashMap<>();

    public void get(String path, Handler h) {
        add("GET", path, h);
    }

    public void post(String path, Handler h) {
        add("POST", path, h);
    }

    /** Every request whose Host is this name goes to h, whatever its path. */
    public void host(String host, Handler h) {
        if (hosts.put(host, h) != null) {
            throw new IllegalStateException("host routed twice: " + host);
        }
    }

    private void add(String method, String path, Handler h) {
        if (routes.put(method + " " + Ctx.normalise(path), h) != null) {
            throw new IllegalStateException("route registered twice: " + method + " " + path);
        }
    }

    @Override
    public void handle(HttpExchange ex) {
        Ctx c = null;
        try {
            c = new Ctx(ex);
            Handler h = hosts.get(c.host);
            if (h == null) {
                h = routes.get(c.method + " " + c.path);
            }
            if (h == null) {
                boolean other = routes.containsKey("GET " + c.path) || routes.containsKey("POST " + c.path);
                System.out.println("[devserver] " + (other ? 405 : 404) + " " + c.method + " " + c.host + c.path);
                c.json(other ? 405 : 404, envelope(other ? 405 : 404, other ? "请求方法不支持" : "接口不存在", null));
                return;
            }
            Object data;
            Store store = DevServer.store();
            synchronized (store) {
                data = h.handle(c);
            }
            if (data != Ctx.DONE) {
                c.json(200, envelope(0, "", data));
            }
        } catch (ApiError e) {
            if (c != null) {
                c.json(200, envelope(e.code, e.getMessage(), null));
            }
        } catch (Throwable t) {
            System.out.println("[devserver] error on " + ex.getRequestMethod() + " " + ex.getRequestURI());
            t.printStackTrace(System.out);
            if (c != null) {
                c.json(500, envelope(500, "服务器错误：" + t, null));
            } else {
                try {
                    ex.sendResponseHeaders(400, -1);
                } catch (Exception ignored) {
                    // the client has gone
                }
            }
        } finally {
            ex.close();
        }
    }

    static JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", Util.GSON.toJsonTree(data));
        }
        return o;
    }
}
