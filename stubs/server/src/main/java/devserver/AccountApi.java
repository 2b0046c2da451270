// Backend replacement (stubs/server): accounts: password and SMS login, registration, password
// reset, WeChat login and binding, the profile, the IM token and feedback.
package devserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

final class AccountApi {
    static final String LOGIN = "login";
    static final String REGISTER = "register";
    static final String FORGET = "forget";
    static final String WECHAT = "wechat";

    private AccountApi() {
    }

    static void register(Router r) {
        r.post("/member/login", c -> {
            JsonObject m = registered(c);
            String password = c.need("password", "请输入密码");
            if (!password.equals(Util.str(m, "password"))) {
                throw new ApiError("密码错误");
            }
            return login(m);
        });
        r.post("/member/login/send_code", c -> {
            DevServer.store().sendCode(Util.str(registered(c), "mobile"), LOGIN);
            return null;
        });
        r.post("/member/login/sms_login", c -> {
            JsonObject m = registered(c);
            DevServer.store().checkCode(Util.str(m, "mobile"), LOGIN, c.param("code"));
            return login(m);
        });
        r.get("/member/register/check_mobile", c -> {
            unregistered(c);
            return null;
        });
        r.post("/member/register/send_code", c -> {
            DevServer.store().sendCode(unregistered(c), REGISTER);
            return null;
        });
        r.post("/member/register/submit", c -> {
            String mobile = unregistered(c);
            String password = password(c, "password");
            DevServer.store().checkCode(mobile, REGISTER, c.param("code"));
            return login(newMember(mobile, password));
        });
        r.post("/member/account/forget_send_code", c -> {
            DevServer.store().sendCode(Util.str(registered(c), "mobile"), FORGET);
            return null;
        });
        r.post("/member/account/forget", c -> {
            JsonObject m = registered(c);
            String password = password(c, "newPassword");
            DevServer.store().checkCode(Util.str(m, "mobile"), FORGET, c.param("code"));
            m.addProperty("password", password);
            DevServer.store().revokeTokens(Util.i(m, "id"));
            return login(m);
        });
        r.post("/member/wechat_auth/auth_login", c -> {
            String unionId = unionId(c.need("code", "微信授权失败"));
            JsonObject m = byUnionId(unionId);
            if (m != null) {
                return Util.obj("token", login(m), "unionId", "");
            }
            DevServer.store().pendingUnionIds.add(unionId);
            return Util.obj("unionId", unionId);
        });
        r.post("/member/wechat_auth/send_code", c -> {
            DevServer.store().sendCode(mobile(c), WECHAT);
            return null;
        });
        r.post("/member/wechat_auth/binding_login", c -> {
            String mobile = mobile(c);
            String unionId = c.need("unionId", "微信授权已失效，请重新授权");
            if (!DevServer.store().pendingUnionIds.contains(unionId)) {
                throw new ApiError(byUnionId(unionId) != null ? "该微信已绑定其他账号" : "微信授权已失效，请重新授权");
            }
            DevServer.store().checkCode(mobile, WECHAT, c.param("code"));
            JsonObject m = DevServer.store().memberByMobile(mobile);
            if (m != null && !Util.empty(Util.str(m, "unionId"))) {
                throw new ApiError("该手机号已绑定其他微信");
            }
            if (m == null) {
                m = newMember(mobile, null);
            }
            m.addProperty("unionId", unionId);
            DevServer.store().pendingUnionIds.remove(unionId);
            return login(m);
        });
        r.post("/member/account/binding_wechat", c -> {
            JsonObject me = c.requireMember();
            String unionId = unionId(c.need("code", "微信授权失败"));
            JsonObject other = byUnionId(unionId);
            if (other != null && other != me) {
                throw new ApiError("该微信已绑定其他账号");
            }
            me.addProperty("unionId", unionId);
            return null;
        });
        r.get("/member/account/info", c -> {
            JsonObject me = c.requireMember();
            me.addProperty("lastVisitDate", Util.now());
            JsonObject v = Util.member(me, me);
            v.addProperty("imTokenInfo", imTokenInfo(me));
            return v;
        });
        r.post("/member/account/modify_info", c -> {
            JsonObject me = c.requireMember();
            String name = c.need("attributeName", "请选择要修改的资料");
            String value = c.param("attributeValue") == null ? "" : c.param("attributeValue").trim();
            if ("nickname".equals(name)) {
                if (value.isEmpty() || value.length() > 20) {
                    throw new ApiError("昵称长度为1到20个字");
                }
            } else if ("headImgUrl".equals(name)) {
                if (!value.startsWith("http://") && !value.startsWith("https://")) {
                    throw new ApiError("头像地址无效");
                }
            } else {
                throw new ApiError("不支持修改该资料：" + name);
            }
            me.addProperty(name, value);
            return null;
        });
        r.get("/member/account/im/refresh__token", c -> imTokenInfo(c.requireMember()));
        r.get("/member/chat/get_appid", c -> Util.str(DevServer.store().config, "imAppId"));
        r.post("/member/feedback/save", c -> {
            JsonObject me = c.requireMember();
            String description = c.need("description", "请输入反馈内容");
            List<String> images = c.params("images");
            if (description.length() < 20) {
                throw new ApiError("反馈内容不能少于20个字");
            }
            if (images.size() > 10) {
                throw new ApiError("最多上传10张图片");
            }
            DevServer.store().insert("feedbacks", Util.obj("memberId", Util.i(me, "id"),
                    "contact", c.param("contact"), "description", description, "images", images));
            return null;
        });
    }

    /** An 11-digit mainland mobile number from the "mobile" field. */
    static String mobile(Ctx c) {
        String mobile = c.need("mobile", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError("手机号格式不正确");
        }
        return mobile;
    }

    private static JsonObject registered(Ctx c) {
        JsonObject m = DevServer.store().memberByMobile(mobile(c));
        if (m == null) {
            throw new ApiError("该手机号未注册");
        }
        return m;
    }

    private static String unregistered(Ctx c) {
        String mobile = mobile(c);
        if (DevServer.store().memberByMobile(mobile) != null) {
            throw new ApiError("该手机号已注册");
        }
        return mobile;
    }

    private static String password(Ctx c, String field) {
        String password = c.need(field, "请输入密码");
        if (password.length() < 4 || password.length() > 20) {
            throw new ApiError("密码长度为4到20位");
        }
        return password;
    }

    private static JsonObject newMember(String mobile, String password) {
        JsonObject m = Util.obj("mobile", mobile, "password", password, "nickname", "", "headImgUrl", "", "amount", 0);
        DevServer.store().insert("members", m);
        m.addProperty("username", "alr" + Util.i(m, "id"));
        return m;
    }

    private static String login(JsonObject m) {
        m.addProperty("lastVisitDate", Util.now());
        return DevServer.store().issueToken(Util.i(m, "id"));
    }

    /** The WeChat user behind an auth code: here the code names the WeChat user, so the same code gives the same unionId. */
    static String unionId(String code) throws Exception {
        byte[] sha = MessageDigest.getInstance("SHA-1").digest(code.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder("o");
        for (int n = 0; n < 12; n++) {
            sb.append(String.format("%02x", sha[n]));
        }
        return sb.toString();
    }

    private static JsonObject byUnionId(String unionId) {
        for (JsonObject m : DevServer.store().table("members")) {
            if (unionId.equals(Util.str(m, "unionId"))) {
                return m;
            }
        }
        return null;
    }

    /** The MIMC token JSON text that the IM stand-in logs in with. */
    static String imTokenInfo(JsonObject m) {
        String account = Util.str(m, "username");
        return Util.GSON.toJson(Util.obj("appId", Util.str(DevServer.store().config, "imAppId"), "appAccount", account,
                "token", DevServer.store().imToken(account), "relay", "https://dev-app.example/mimc"));
    }
}
