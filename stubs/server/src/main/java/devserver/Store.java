// Backend replacement (stubs/server): the server's whole state, in memory, loaded from seed.json.
// Each array of the seed becomes a table: a list of JsonObject rows with an int "id" (a new row
// gets the highest id + 1 and a "createdDate" in epoch ms). Other seed entries (appVersion,
// imAppId) are in config. Row shapes the endpoint groups share:
//   members   {id, mobile, password, nickname, username (IM account), headImgUrl, amount, unionId, lastVisitDate}
//   goods     {id, memberId, type, content, price, freight, stock, allocatedStock, coverUrl, images[{url,width,height}],
//              countryName, provinceName, cityName, address, lat, lng, receiveDays, isMarketable, status, viewCount,
//              videoUploadId, vodVideoId, shareCount}       productMessages {id, productId, memberId, content, grade}
//   demands   {id, memberId, sellerId, type, content, budget, coverUrl, images, status, refundStatus, checkStatus,
//              consignee, phone, address, addressMemo, countryName, provinceName, cityName, lat, lng, receiveDays, viewCount,
//              shareCount, videoUploadId, vodVideoId} (states and rules: DemandApi)   demandMessages {id, purchaseDemandId,
//              memberId, content, grade}
//   payments  {id, sn, type (order|purchaseDemand), targetId, memberId, plugin, amount, paid} (see Payments)
//   dynamics  {id, memberId, categoryId, content, coverUrl, images, status, countryName, provinceName, cityName, address,
//              lat, lng, viewCount, videoUploadId, vodVideoId}
//   dynamicCategories {id, name}   ads {id, position, title, image, path}   deliveryCorps {id, name, code}
//   districts {id, parentId (0 = province), name, fullName, lat, lng}
//   receivers {id, memberId, consignee, phone, province, city, county, address, zipCode, isDefault}
//   follows   {id, memberId, focusId}          likes {id, memberId, type (product|purchaseDemand|dynamic|video), targetId}
//   orders    {id, sn, type "product", relationId (goods id), purchaserId, sellerId, content, coverUrl, images, price, freight,
//              quantity, amount, status, refundStatus, consignee, phone, addressMemo, expire, paymentDate, stockAllocated,
//              lockExpire, deliveryCorpId, logisticSn, shippedDate, receivedDate, traces[{time,station}], purchaserDeleted,
//              sellerDeleted} (states and rules: OrderApi; payments of type "order")
//   refunds   {id, sn, orderId, purchaserId, sellerId, type (justRefund|returnRefund), reason, memo, amount, quantity, hasReceived,
//              images[], status, expire (the next step's deadline), interveneStatus (notIntervene|intervening), return address
//              {consignee, phone, addressMemo}, deliveryCorpId, logisticSn, traces[{time,station}] (the return shipment),
//              orderRefundRefuse {reason, memo, images[]}, orderRefundDispute {applicantRole (purchaser|seller), status
//              (applying|judging|closed), interveneDate, reason, orderRefundDisputeEvidenceList[{role, explainMemo, images[],
//              createdDate}]}, logs[{memberId, action (AfterSaleUtils.AfterSaleLog), memo, images[], createdDate}]}
//              (states and rules: RefundApi; the order's refundStatus follows: refunding, notRefund when withdrawn, completed)
//   evaluations {id, memberId (evaluated), evaluatorId, orderId, content, isFavorable, images}
//   chats     {id, memberIds[a,b], lastMsgId, unread{"<memberId>":n}, updatedDate}
//   msgs      {id, chatId, fromId, toId, fromAccount, toAccount, type, content, sequenceId}
//   feedbacks {id, memberId, contact, description, images}
//   dynamicComments {id, dynamicId, memberId, content, grade}
//   cashLogs  {id, memberId, type (orderIncome|demandRefund|cashOut), typeName, memo, credit, debit, amount (balance after),
//              orderId} — add credits only through WalletApi.credit(store, memberId, amount, type, memo, orderId)
//   cashOuts  {id, memberId, method (aliPay|wechatPay), account, amount, status (pending)}
//   videoTypes {id, name}   videoUploads, videos: see VideoApi
// Handlers run while holding this object's lock (see Router).
package devserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

public final class Store {
    static final long CODE_LIFETIME = 10 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> nextIds = new HashMap<>();
    public JsonObject config = new JsonObject();
    /** login token → member id */
    final Map<String, Integer> tokens = new HashMap<>();
    /** mobile|purpose → {code, expiry ms} */
    final Map<String, String[]> codes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    /** WeChat unionIds answered by auth_login and not bound yet */
    final Set<String> pendingUnionIds = new HashSet<>();
    /** OSS object key → bytes */
    public final Map<String, byte[]> objects = new HashMap<>();
    /** STS accessKeyId → {accessKeySecret, securityToken, expiresAt} */
    public final Map<String, JsonObject> stsKeys = new HashMap<>();
    /** MIMC relay token ↔ account, and the messages waiting for each account */
    final Map<String, String> imAccounts = new HashMap<>();
    final Map<String, String> imTokens = new HashMap<>();
    final Map<String, List<JsonObject>> mailboxes = new HashMap<>();
    long imSequence;
    /** Counts relay logouts and reloads: each one ends the polls waiting at that moment (see MimcApi). */
    long imLogouts;

    /** Ends the relay polls waiting now (a logout, or a reload): they return empty-handed. */
    synchronized void endPolls() {
        imLogouts++;
        notifyAll();
    }

    synchronized void load(JsonObject seed) {
        tables.clear();
        nextIds.clear();
        tokens.clear();
        codes.clear();
        lastCodes.clear();
        pendingUnionIds.clear();
        objects.clear();
        stsKeys.clear();
        imAccounts.clear();
        imTokens.clear();
        mailboxes.clear();
        imSequence = 0;
        endPolls();
        config = new JsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = table(e.getKey());
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
            } else {
                config.add(e.getKey(), e.getValue());
            }
        }
        notifyAll();
    }

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public JsonObject get(String table, int id) {
        for (JsonObject row : table(table)) {
            if (Util.i(row, "id") == id) {
                return row;
            }
        }
        return null;
    }

    /** Gives the row the next id (and a createdDate when it has none) and adds it. */
    public JsonObject insert(String table, JsonObject row) {
        Integer next = nextIds.get(table);
        if (next == null) {
            next = 1;
            for (JsonObject r : table(table)) {
                next = Math.max(next, Util.i(r, "id") + 1);
            }
        }
        nextIds.put(table, next + 1);
        row.addProperty("id", next);
        if (!row.has("createdDate")) {
            row.addProperty("createdDate", Util.now());
        }
        table(table).add(row);
        return row;
    }

    public boolean remove(String table, int id) {
        return table(table).removeIf(r -> Util.i(r, "id") == id);
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (p.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    public int count(String table, String field, int value) {
        return where(table, r -> Util.i(r, field) == value).size();
    }

    public JsonObject memberByMobile(String mobile) {
        for (JsonObject m : table("members")) {
            if (mobile != null && mobile.equals(Util.str(m, "mobile"))) {
                return m;
            }
        }
        return null;
    }

    public JsonObject memberByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : get("members", id);
    }

    public String issueToken(int memberId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, memberId);
        return token;
    }

    public void revokeTokens(int memberId) {
        tokens.values().removeIf(id -> id == memberId);
    }

    /** Makes a 6-digit code for this mobile and purpose, "sends" it to the log, and returns it. */
    public String sendCode(String mobile, String purpose) {
        return sendCode(mobile, purpose, 6);
    }

    /** The same with a code of this many digits (the withdrawal screen takes 4). */
    public String sendCode(String mobile, String purpose, int digits) {
        String code = String.format("%0" + digits + "d", RANDOM.nextInt((int) Math.pow(10, digits)));
        codes.put(mobile + "|" + purpose, new String[]{code, String.valueOf(Util.now() + CODE_LIFETIME)});
        lastCodes.put(mobile, code);
        System.out.println("[devserver] sms " + mobile + " " + purpose + " " + code);
        return code;
    }

    /** A code is good once, within its lifetime, for the mobile and purpose it was sent for. */
    public void checkCode(String mobile, String purpose, String code) {
        if (code == null || code.trim().isEmpty()) {
            throw new ApiError("请输入验证码");
        }
        String key = mobile + "|" + purpose;
        String[] sent = codes.get(key);
        if (sent == null || !sent[0].equals(code.trim())) {
            throw new ApiError("验证码错误");
        }
        codes.remove(key);
        if (Long.parseLong(sent[1]) < Util.now()) {
            throw new ApiError("验证码已过期");
        }
    }

    public String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    /** The MIMC relay token of an IM account (one per account, made on first use). */
    public String imToken(String account) {
        String t = imTokens.get(account);
        if (t == null) {
            t = "mimc-" + UUID.randomUUID().toString().replace("-", "");
            imTokens.put(account, t);
            imAccounts.put(t, account);
        }
        return t;
    }

    public String imAccount(String token) {
        return token == null ? null : imAccounts.get(token);
    }
}
