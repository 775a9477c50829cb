// Backend stand-in for the app's server: the in-memory state, seeded from seed.json, and the work of each endpoint.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;

class Store {
    /** An error answer: the code and the alert shown to the user. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String alert) {
            super(alert);
            this.code = code;
        }
    }

    /** Paths that work without a live auth_session. */
    private static final List<String> OPEN = Arrays.asList("/user/xseller/mlogin", "/user/xseller/register",
            "/user/xseller/register_open", "/user/xseller/login_open", "/base/sms/send_verifycode",
            "/user/xseller/resetpasswd", "/account/checkVerifyCode", "/base/upgrade/check_version");

    private final JsonArray sellers, shops, categories, products, topics, promotions, banks, notices;
    private final JsonObject version;
    private final String base;
    private final Map<String, String> sessions = new HashMap<>(), codes = new HashMap<>(), shortUrls = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int seq = 90000;

    Store(String seedJson, String base) {
        JsonObject seed = new JsonParser().parse(seedJson).getAsJsonObject();
        sellers = seed.getAsJsonArray("sellers");
        shops = seed.getAsJsonArray("shops");
        categories = seed.getAsJsonArray("categories");
        products = seed.getAsJsonArray("products");
        topics = seed.getAsJsonArray("topics");
        promotions = seed.getAsJsonArray("promotions");
        banks = seed.getAsJsonArray("banks");
        notices = seed.getAsJsonArray("notices");
        version = seed.getAsJsonObject("version");
        this.base = base;
    }

    synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    synchronized byte[] file(String path) {
        return files.get(path);
    }

    synchronized String longUrl(String code) {
        return shortUrls.get(code);
    }

    /** Runs one API call and answers {code, msg, alert, content} with relative URLs made absolute. */
    synchronized JsonObject call(String path, String params, String session, String fileName, byte[] file) {
        JsonObject reply;
        try {
            JsonObject p = params == null || params.isEmpty() ? new JsonObject() : new JsonParser().parse(params).getAsJsonObject();
            JsonObject me = session == null ? null : find(sellers, "user_id", sessions.get(session));
            if (me == null && !OPEN.contains(path)) throw new Fail(20007, "Your session has expired, please log in again");
            reply = obj("code", 0, "msg", "ok", "alert", "", "content", work(path, p, me, session, fileName, file));
        } catch (Fail f) {
            reply = obj("code", f.code, "msg", f.getMessage(), "alert", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            boolean bad = e instanceof IllegalArgumentException || e instanceof IllegalStateException
                    || e instanceof java.time.DateTimeException || e instanceof com.google.gson.JsonParseException;
            reply = obj("code", bad ? 20002 : 23000, "msg", String.valueOf(e), "alert", bad ? "Bad request" : "System error");
        }
        return (JsonObject) abs(reply);
    }

    private JsonElement work(String path, JsonObject p, JsonObject me, String session, String fileName, byte[] file) {
        JsonObject shop = me == null ? null : find(shops, "shop_id", s(me, "shop_id"));
        if (shop != null && s(p, "shop_id") != null && !s(p, "shop_id").isEmpty() && !s(p, "shop_id").equals(s(shop, "shop_id")))
            throw new Fail(20009, "No permission for this shop");
        switch (path) {
            case "/user/xseller/mlogin": {
                JsonObject u = find(sellers, "mobile", need(p, "mobile"));
                if (u == null) throw new Fail(20005, "This phone number is not registered");
                if (!password(p, "password").equals(s(u, "password"))) throw new Fail(20006, "Wrong password");
                return login(u);
            }
            case "/user/xseller/register":
            case "/user/xseller/register_open": {
                String mobile = need(p, "mobile"), icode = s(p, "icode");
                if (!mobile.matches("\\d{11}")) throw new Fail(20002, "Invalid phone number");
                if (!need(p, "verify_code").equals(codes.get(mobile))) throw new Fail(20003, "Wrong verification code");
                if (find(sellers, "mobile", mobile) != null) throw new Fail(20004, "This phone number is already registered");
                JsonObject inviter = icode == null || icode.isEmpty() ? null : find(sellers, "invite_code", icode);
                if (inviter == null && icode != null && !icode.isEmpty()) throw new Fail(20015, "Invalid invite code");
                JsonObject social = path.endsWith("_open") ? social(p) : null;
                if (social != null && owner(social) != null) throw new Fail(20012, "This WeChat account is already bound");
                String pwd = p.has("password") ? password(p, "password") : null;
                if (pwd == null && social == null) throw new Fail(20002, "Please enter a password");
                codes.remove(mobile);
                if (inviter != null) inviter.addProperty("icode_uses", n(inviter, "icode_uses", 0) + 1);
                String shopId = String.valueOf(++seq), userId = String.valueOf(++seq);
                shops.add(obj("shop_id", shopId, "name", "", "description", "", "s_weixin_id", "", "logo", "", "level", "1",
                        "level_number", "V1", "created", 0, "goods", new JsonObject(), "prices", new JsonObject(),
                        "customers", new JsonArray(), "orders", new JsonArray(), "returns", new JsonArray()));
                JsonObject u = obj("user_id", userId, "mobile", mobile, "password", pwd, "username", mobile,
                        "nickname", social == null ? mobile : s(social, "nick_name"), "avatar", social == null ? "" : s(social, "icon"),
                        "level", 1, "invite_code", inviteCode(), "icode_uses", 0, "invited_by", inviter == null ? null : icode, "shop_id", shopId,
                        "created", 0, "weixin_info", social, "commission", new JsonObject(), "daily", new JsonArray(),
                        "accounts", new JsonArray());
                sellers.add(u);
                return login(u);
            }
            case "/user/xseller/login_open": {
                JsonObject u = owner(social(p));
                if (u == null) throw new Fail(20005, "This WeChat account is not registered yet");
                return login(u);
            }
            case "/user/xseller/logout":
                sessions.remove(session);
                return null;
            case "/user/xseller/detail":
                return user(me, session);
            case "/base/sms/send_verifycode": {
                String phone = need(p, "phone");
                if (!phone.matches("\\d{11}")) throw new Fail(20002, "Invalid phone number");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("[backend] verify code for " + phone + ": " + code);
                return null;
            }
            case "/account/checkVerifyCode":
                if (!need(p, "verify_code").equals(codes.get(need(p, "mobile")))) throw new Fail(20003, "Wrong verification code");
                return null;
            case "/user/xseller/resetpasswd": {
                JsonObject u = find(sellers, "mobile", need(p, "mobile"));
                if (u == null) throw new Fail(20005, "This phone number is not registered");
                if (!need(p, "verify_code").equals(codes.get(s(u, "mobile")))) throw new Fail(20003, "Wrong verification code");
                u.addProperty("password", password(p, "password"));
                codes.remove(s(u, "mobile"));
                return null;
            }
            case "/user/xseller/updatepasswd":
                if (!password(p, "password").equals(s(me, "password"))) throw new Fail(20006, "Wrong old password");
                me.addProperty("password", password(p, "newpassword"));
                return null;
            case "/user/xseller/get_icode":
                return obj("icode", s(me, "invite_code"), "share_url", "/h5/invite/" + s(me, "invite_code"),
                        "use_count", n(me, "icode_uses", 0), "user_id", s(me, "user_id"));
            case "/user/xseller/use_icode": {
                String icode = s(p, "icode");
                if (icode == null || icode.isEmpty()) throw new Fail(20014, "Please enter an invite code");
                JsonObject inviter = find(sellers, "invite_code", icode);
                if (inviter == null || inviter == me || s(me, "invited_by") != null) throw new Fail(20015, "Invalid invite code");
                me.addProperty("invited_by", icode);
                inviter.addProperty("icode_uses", n(inviter, "icode_uses", 0) + 1);
                return null;
            }
            case "/mall/category/top_categories":
            case "/mall/category/son_categories": {
                String parent = path.endsWith("top_categories") ? "0" : need(p, "p_id");
                JsonArray list = new JsonArray();
                for (JsonElement c : categories)
                    if (parent.equals(s(c.getAsJsonObject(), "p_id"))) list.add(category(c.getAsJsonObject()));
                return obj("categories", page(list, p));
            }
            case "/mall/category/cate_items": {
                String cid = need(p, "c_id");
                List<JsonObject> list = select(products, x -> cid.equals(s(x, "cat")) || cid.equals(s(find(categories, "id", s(x, "cat")), "p_id")));
                String order = s(p, "order");
                if ("price".equals(order) || "sales".equals(order))
                    list.sort((a, b) -> Double.compare(d(a, "price".equals(order) ? "price" : "sales"), d(b, "price".equals(order) ? "price" : "sales")));
                if ("desc".equals(s(p, "sort"))) Collections.reverse(list);
                return items(list, shop, p);
            }
            case "/mall/search/items": {
                String kw = need(p, "keyword").toLowerCase();
                return items(select(products, x -> (s(x, "name") + " " + s(x, "full_name") + " " + s(x, "add") + " " + s(x, "brand") + " "
                        + s(find(categories, "id", s(x, "cat")), "name")).toLowerCase().contains(kw)), shop, p);
            }
            case "/mall/topic/all_topics":
            case "/mall/promotion/all_promotions": {
                boolean topic = path.contains("topic");
                JsonArray list = new JsonArray();
                for (JsonElement e : topic ? topics : promotions) {
                    String id = s(e.getAsJsonObject(), "id"), kind = topic ? "topic" : "promotion";
                    list.add(obj("id", id, "name", s(e.getAsJsonObject(), "name"), "url", "/h5/" + kind + "/" + id,
                            topic ? "image_url" : "img", "/img/" + kind + "_" + id + ".png"));
                }
                return obj(topic ? "topics" : "promotions", page(list, p));
            }
            case "/mall/topic/topic_items":
            case "/mall/promotion/promotion_items": {
                boolean topic = path.contains("topic");
                JsonObject t = find(topic ? topics : promotions, "id", need(p, topic ? "topic_id" : "promotion_id"));
                if (t == null) throw new Fail(20100, "Not found");
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement id : t.getAsJsonArray("items")) list.add(product(id.getAsString()));
                return items(list, shop, p);
            }
            case "/shop/xitem/seller_items": {
                int state = n(p, "state", 0);
                List<JsonObject> list = new ArrayList<>();
                for (Map.Entry<String, JsonElement> g : shop.getAsJsonObject("goods").entrySet())
                    if (state == 0 || g.getValue().getAsInt() == state) list.add(0, product(g.getKey()));
                return items(list, shop, p);
            }
            case "/shop/xitem/info":
                return obj("item_info", item(product(need(p, "item_id")), shop));
            case "/shop/xitem/details": {
                JsonObject x = product(need(p, "item_id"));
                JsonArray relate = new JsonArray();
                for (JsonElement id : arr(x, "relate")) {
                    JsonObject r = product(id.getAsString());
                    relate.add(obj("item_id", s(r, "id"), "name", s(r, "name"), "local_url", icon(r), "sale_state", n(r, "state", 1)));
                }
                return obj("item_info", item(x, shop), "item_pic", pictures(x), "item_stock", stock(x), "item_attr", attrs(x), "relate_items", relate);
            }
            case "/shop/xitem/attrs":
                return attrs(product(need(p, "item_id")));
            case "/shop/xitem/images":
                return pictures(product(need(p, "item_id")));
            case "/shop/xitem/stock":
                return obj("item_stock", stock(product(need(p, "item_id"))));
            case "/shop/xitem/put_on":
            case "/shop/xitem/pull_off":
            case "/shop/xitem/delete": {
                JsonObject goods = shop.getAsJsonObject("goods");
                List<String> ids = ids(p);
                for (String id : ids) {
                    product(id);
                    if (!path.endsWith("put_on") && !goods.has(id)) throw new Fail(20002, "This item is not in your shop");
                }
                for (String id : ids) {
                    if (path.endsWith("pull_off")) goods.addProperty(id, 3);
                    else {
                        goods.remove(id);
                        shop.getAsJsonObject("prices").remove(id);
                        if (path.endsWith("put_on")) goods.addProperty(id, 1);
                    }
                }
                return null;
            }
            case "/shop/xitem/update_price": {
                JsonObject x = product(need(p, "item_id"));
                double price = Double.parseDouble(need(p, "price"));
                if (!shop.getAsJsonObject("goods").has(s(x, "id")) || price <= 0) throw new Fail(20002, "Cannot set this price");
                shop.getAsJsonObject("prices").addProperty(s(x, "id"), price);
                return item(x, shop);
            }
            case "/shop/xitem/calc_commission":
                return obj("commission", commission(product(need(p, "item_id")), Double.parseDouble(need(p, "price"))));
            case "/order/order/all_count": {
                JsonObject counts = new JsonObject();
                for (int st : new int[]{-1, 0, 1, 2, 3, 5}) counts.addProperty(String.valueOf(st), orders(shop, st, null, null).size());
                return counts;
            }
            case "/order/order/lists":
            case "/order/order/search": {
                String query = path.endsWith("search") ? need(p, "query") : null;
                JsonArray list = new JsonArray();
                for (JsonObject o : orders(shop, n(p, "status", 5), s(p, "user_name"), query)) list.add(order(o, shop));
                return obj("list", page(list, p));
            }
            case "/order/order/detail":
                return detail(shop, need(p, "order_code"));
            case "/order/express/detail": {
                JsonObject[] oc = child(shop, need(p, "order_code"));
                JsonObject ex = oc[1].getAsJsonObject("express"), a = customer(shop, s(oc[0], "customer")).getAsJsonObject("addr");
                if (ex == null) throw new Fail(20100, "This order has not been shipped yet");
                JsonArray steps = new JsonArray();
                for (JsonElement st : ex.getAsJsonArray("steps")) steps.add(step(ex, st.getAsJsonArray()));
                String last = steps.size() == 0 ? null : s(steps.get(steps.size() - 1).getAsJsonObject(), "optime");
                int status = n(oc[1], "status", 0);
                return obj("order_code", s(oc[1], "code"), "superior_order_code", s(oc[0], "code"), "express_company", s(ex, "company"),
                        "express_no", s(ex, "no"), "express_info", reverse(steps), "dst_consignee", s(a, "dst_name"),
                        "dst_mobile", s(a, "dst_mobile"), "dst_tel", s(a, "dst_tel"), "dst_address", address(a),
                        "order_time", time(oc[0]), "pay_time", time(oc[0]), "confirm_time", status >= 3 ? last : null,
                        "finish_time", status == 3 ? last : null);
            }
            case "/order/returns/lists": {
                JsonArray list = new JsonArray();
                for (JsonElement r : shop.getAsJsonArray("returns")) list.add(ret(r.getAsJsonObject(), shop, me));
                return obj("list", page(list, p));
            }
            case "/order/commission/info": {
                JsonObject c = obj("seller_id", s(me, "user_id"));
                for (Map.Entry<String, JsonElement> e : me.getAsJsonObject("commission").entrySet()) c.add(e.getKey(), e.getValue());
                double today = 0, month = 0, total = 0;
                LocalDate now = LocalDate.now();
                for (JsonElement e : me.getAsJsonArray("daily")) {
                    JsonArray a = e.getAsJsonArray();
                    LocalDate day = now.plusDays(a.get(0).getAsInt());
                    today += day.equals(now) ? a.get(1).getAsDouble() : 0;
                    month += day.getMonth() == now.getMonth() && day.getYear() == now.getYear() ? a.get(1).getAsDouble() : 0;
                    total += a.get(1).getAsDouble() + a.get(2).getAsDouble();
                }
                return obj_(c, "today_commission", money(today), "month_commission", money(month), "total_commission", money(total));
            }
            case "/order/commission/report": {
                LocalDate from = LocalDate.parse(need(p, "start_date")), to = LocalDate.parse(need(p, "end_date"));
                TreeMap<String, double[]> days = new TreeMap<>();
                for (JsonElement e : me.getAsJsonArray("daily")) {
                    JsonArray a = e.getAsJsonArray();
                    LocalDate day = LocalDate.now().plusDays(a.get(0).getAsInt());
                    if (day.isBefore(from) || day.isAfter(to)) continue;
                    double[] sum = days.computeIfAbsent(day.toString(), k -> new double[2]);
                    sum[0] += a.get(1).getAsDouble();
                    sum[1] += a.get(2).getAsDouble();
                }
                JsonArray list = new JsonArray();
                days.forEach((day, sum) -> list.add(obj("day", day, "commission", money(sum[0]), "teamreward", money(sum[1]))));
                return list;
            }
            case "/order/commission/accounts": {
                JsonArray list = new JsonArray();
                for (JsonElement c : me.getAsJsonArray("accounts")) list.add(card(c.getAsJsonObject(), me));
                return obj("accounts", list);
            }
            case "/order/commission/support_bank":
                return obj("support_bank", banks);
            case "/order/commission/bind_bankcard": {
                JsonObject bank = find(banks, "code", need(p, "bank_code"));
                if (bank == null) throw new Fail(20002, "This bank is not supported");
                if (!need(p, "card_number").matches("\\d{12,19}")) throw new Fail(20002, "Invalid card number");
                JsonArray accounts = new JsonArray();
                accounts.add(obj("id", String.valueOf(++seq), "payee_name", need(p, "payee_name"), "open_bank", s(bank, "name"),
                        "bank_code", s(bank, "code"), "open_branch_bank", need(p, "branch_name"), "open_account", s(p, "card_number"),
                        "account_type", s(p, "account_type") == null ? s(bank, "account_type") : s(p, "account_type"),
                        "province_name", s(p, "province_name"), "city_name", s(p, "city_name"), "created", 0,
                        "time", java.time.LocalTime.now().withNano(0).toString()));
                me.add("accounts", accounts);
                return work("/order/commission/accounts", p, me, session, null, null);
            }
            case "/user/xseller/customer_list":
            case "/user/xseller/search_customer": {
                String kw = path.endsWith("search_customer") ? need(p, "keyword").toLowerCase() : "";
                JsonArray list = new JsonArray();
                for (JsonElement e : shop.getAsJsonArray("customers")) {
                    JsonObject c = e.getAsJsonObject();
                    if ((s(c, "name") + " " + s(c, "nick") + " " + s(c, "mobile") + " " + s(c, "mark")).toLowerCase().contains(kw))
                        list.add(customerInfo(c, shop, me));
                }
                return obj("customers", page(list, p));
            }
            case "/user/xseller/update_customer_mark": {
                customer(shop, need(p, "user_id")).addProperty("mark", s(p, "mark") == null ? "" : s(p, "mark"));
                return null;
            }
            case "/shop/xshop/detail":
                return shop(shop);
            case "/shop/xshop/update": {
                boolean changed = false;
                for (String k : new String[]{"name", "description", "s_weixin_id", "logo"})
                    if (s(p, k) != null) {
                        shop.addProperty(k, s(p, k));
                        changed = true;
                    }
                if (!changed) throw new Fail(20002, "Nothing to update");
                shop.addProperty("updated", System.currentTimeMillis());
                return shop(shop);
            }
            case "/file/uploader/formfile": {
                if (file == null) throw new Fail(20002, "No file uploaded");
                String name = fileName == null ? "" : fileName, ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "bin";
                String url = "/files/" + (++seq) + "." + ext;
                files.put(url, file);
                return obj("url", url, "md5", md5(file), "file_size", String.valueOf(file.length), "file_ext", ext, "client_name", name);
            }
            case "/base/notice/notice_lists": {
                int type = n(p, "type", 0), userType = n(p, "user_type", 2);
                List<JsonObject> list = select(notices, x -> (type == 0 || n(x, "type", 0) == type) && n(x, "user_type", 2) == userType);
                list.sort((a, b) -> time(b).compareTo(time(a)));
                JsonArray out = new JsonArray();
                for (JsonObject x : list)
                    out.add(obj("message_id", s(x, "id"), "type", n(x, "type", 0), "create_time", time(x), "title", s(x, "title"),
                            "summary", s(x, "summary"), "image_url", "/img/notice_" + s(x, "id") + ".png"));
                return obj("notices", page(out, p));
            }
            case "/base/upgrade/check_version": {
                String client = need(p, "version").replaceFirst("^\\D*", "").replace('_', '.');
                boolean upgrade = compare(client, s(version, "version")) < 0;
                if (!upgrade) return obj("upgrade", false);
                return obj("upgrade", true, "download_url", s(version, "file"), "noticeTitle", s(version, "title"),
                        "noticeContent", s(version, "content"), "type", compare(client, s(version, "min_version")) < 0 ? 1 : 0);
            }
            case "/base/url/long2short_ext": {
                String url = need(p, "url");
                if (!url.matches("https?://.+")) throw new Fail(20002, "Invalid url");
                String code = null;
                for (Map.Entry<String, String> e : shortUrls.entrySet()) if (e.getValue().equals(url)) code = e.getKey();
                if (code == null) shortUrls.put(code = Integer.toString(++seq, 36), url);
                return obj("short_url", "/s/" + code);
            }
            default:
                throw new Fail(404, "Unknown endpoint " + path);
        }
    }

    // ---- users and shops

    private JsonObject login(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, s(u, "user_id"));
        return user(u, token);
    }

    private JsonObject user(JsonObject u, String token) {
        return obj("user_id", s(u, "user_id"), "auth_session", token, "avatar", s(u, "avatar"), "create_time", millis(n(u, "created", 0)),
                "email", s(u, "email"), "invite_code", s(u, "invite_code"), "level", n(u, "level", 1), "mobile", s(u, "mobile"),
                "nickname", s(u, "nickname"), "shop_id", s(u, "shop_id"), "truename", s(u, "truename"), "username", s(u, "username"),
                "weixin_info", u.get("weixin_info"));
    }

    private JsonObject social(JsonObject p) {
        String openId = s(p, "app_openid"), unionId = s(p, "unionid");
        if ((openId == null || openId.isEmpty()) && (unionId == null || unionId.isEmpty())) throw new Fail(20002, "Missing social account");
        int sex;
        try {
            sex = Integer.parseInt(s(p, "sex"));
        } catch (RuntimeException e) {
            sex = 0;
        }
        return obj("platform", s(p, "type") == null ? "weixin" : s(p, "type"), "app_openid", openId, "unionid", unionId,
                "nick_name", s(p, "nick_name"), "icon", s(p, "icon"), "sex", sex, "province", s(p, "province"), "city", s(p, "city"));
    }

    /** The seller bound to this social account (same unionid, else same openid), or null. */
    private JsonObject owner(JsonObject social) {
        for (JsonElement e : sellers) {
            JsonObject w = e.getAsJsonObject().has("weixin_info") && e.getAsJsonObject().get("weixin_info").isJsonObject()
                    ? e.getAsJsonObject().getAsJsonObject("weixin_info") : null;
            if (w != null && (same(w, social, "unionid") || same(w, social, "app_openid"))) return e.getAsJsonObject();
        }
        return null;
    }

    private String inviteCode() {
        String code;
        do {
            StringBuilder b = new StringBuilder("MM");
            for (int i = 0; i < 4; i++) b.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
            code = b.toString();
        } while (find(sellers, "invite_code", code) != null);
        return code;
    }

    private JsonObject shop(JsonObject s) {
        String id = s(s, "shop_id");
        return obj("shop_id", id, "name", s(s, "name"), "description", s(s, "description"), "s_weixin_id", s(s, "s_weixin_id"),
                "logo", s(s, "logo"), "level", s(s, "level"), "level_number", s(s, "level_number"), "embed_url", "/h5/shop/" + id + "?embed=1",
                "shop_url", "/h5/shop/" + id, "create_time", millis(n(s, "created", 0)),
                "update_time", s.has("updated") ? s.get("updated").getAsLong() : millis(n(s, "created", 0)));
    }

    private JsonObject card(JsonObject c, JsonObject me) {
        String created = LocalDate.now().plusDays(n(c, "created", 0)) + " " + s(c, "time");
        return obj("id", s(c, "id"), "user_id", s(me, "user_id"), "username", s(me, "username"), "payee_name", s(c, "payee_name"),
                "open_bank", s(c, "open_bank"), "open_branch_bank", s(c, "open_branch_bank"), "open_account", s(c, "open_account"),
                "open_bank_permit", s(c, "province_name") + " " + s(c, "city_name"), "account_type", s(c, "account_type"),
                "icon", "/img/bank_" + s(c, "bank_code") + ".png", "status", 1, "create_time", created, "last_modify_time", created);
    }

    // ---- products

    private JsonObject product(String id) {
        JsonObject x = find(products, "id", id);
        if (x == null) throw new Fail(20002, "No such item: " + id);
        return x;
    }

    private JsonObject category(JsonObject c) {
        String id = s(c, "id");
        return obj("id", id, "name", s(c, "name"), "sname", s(c, "sname"), "path", "0".equals(s(c, "p_id")) ? id : s(c, "p_id") + "/" + id,
                "category_img", "/img/cat_" + id + ".png", "category_light_image", "/img/cat_" + id + "_on.png", "url", "/h5/category/" + id);
    }

    private JsonObject items(List<JsonObject> list, JsonObject shop, JsonObject p) {
        JsonArray out = new JsonArray();
        for (JsonObject x : list) out.add(item(x, shop));
        return obj("items", page(out, p));
    }

    /** MMProductInfo of a mall product as this shop sees it: item_state 0 not in the shop, 1 on sale, 3 off shelf. */
    private JsonObject item(JsonObject x, JsonObject shop) {
        String id = s(x, "id");
        JsonElement state = shop.getAsJsonObject("goods").get(id), own = shop.getAsJsonObject("prices").get(id);
        double price = own == null ? d(x, "price") : own.getAsDouble();
        return obj("item_id", id, "name", s(x, "name"), "full_name", s(x, "full_name"), "name_add", s(x, "add"),
                "brand_name", s(x, "brand"), "cate_name", s(find(categories, "id", s(x, "cat")), "name"), "icon", icon(x),
                "sale_price", price, "market_price", d(x, "market"), "commission", commission(x, price),
                "discount_rate", (float) Math.round(price * 100 / d(x, "market")) / 10, "miya_point", s(x, "point"),
                "desc_text", s(x, "desc") == null ? s(x, "full_name") : s(x, "desc"), "unit", s(x, "unit"), "origin", s(x, "origin"),
                "sale_state", n(x, "state", 1), "item_state", state == null ? 0 : state.getAsInt(),
                "shop_item_state", state == null ? 0 : state.getAsInt(), "relate_flag", arr(x, "relate").size() > 0 ? "1" : "0",
                "share_url", "/h5/item/" + id + "?shop_id=" + s(shop, "shop_id"));
    }

    /** The commission keeps the seeded rate of the product when the price changes. */
    private double commission(JsonObject x, double price) {
        return money(price * d(x, "commission") / d(x, "price"));
    }

    private String icon(JsonObject x) {
        return "/img/item_" + s(x, "id") + ".png";
    }

    private JsonObject pictures(JsonObject x) {
        String id = s(x, "id");
        JsonArray topic = new JsonArray(), normal = new JsonArray(), detail = new JsonArray();
        normal.add(icon(x));
        for (int i = 1; i <= 3; i++) topic.add(i == 1 ? icon(x) : "/img/item_" + id + "_" + i + ".png");
        for (int i = 1; i <= 2; i++) detail.add(obj("url", "/img/item_" + id + "_d" + i + ".jpg", "width", 750, "height", 750));
        return obj("topic", topic, "normal", normal, "detail", detail);
    }

    private JsonArray stock(JsonObject x) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(x, "sizes")) {
            JsonArray a = e.getAsJsonArray();
            out.add(obj("item_barcode", s(x, "id") + "-" + a.get(0).getAsString(), "item_size", a.get(0).getAsString(), "stock_quantity", a.get(1).getAsInt()));
        }
        return out;
    }

    private JsonArray attrs(JsonObject x) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(x, "attrs")) out.add(obj("key", e.getAsJsonArray().get(0).getAsString(), "value", e.getAsJsonArray().get(1).getAsString()));
        return out;
    }

    /** item_ids as a JSON array, a string holding one, or a comma list. */
    private List<String> ids(JsonObject p) {
        JsonElement e = p.get("item_ids");
        if (e != null && e.isJsonPrimitive() && e.getAsString().trim().startsWith("[")) e = new JsonParser().parse(e.getAsString());
        List<String> ids = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement id : e.getAsJsonArray()) ids.add(id.getAsString());
        else if (e != null && e.isJsonPrimitive()) for (String id : e.getAsString().split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        if (ids.isEmpty()) throw new Fail(20002, "No items chosen");
        return ids;
    }

    // ---- orders, customers, returns

    /** Child status 4 (delivered) is listed with the shipped orders (2); 5 and 6 mean all. */
    private List<JsonObject> orders(JsonObject shop, int status, String userName, String query) {
        return select(shop.getAsJsonArray("orders"), o -> {
            JsonObject c = customer(shop, s(o, "customer"));
            if (userName != null && !userName.equals(s(c, "name"))) return false;
            StringBuilder text = new StringBuilder(s(o, "code") + " " + s(c, "name") + " " + s(c, "nick") + " " + s(c, "mobile") + " " + s(c.getAsJsonObject("addr"), "dst_name"));
            boolean match = false;
            for (JsonElement e : o.getAsJsonArray("children")) {
                int st = n(e.getAsJsonObject(), "status", 0);
                match |= status == 5 || status == 6 || st == status || status == 2 && st == 4;
                text.append(' ').append(s(e.getAsJsonObject(), "code"));
                for (JsonElement i : e.getAsJsonObject().getAsJsonArray("items")) text.append(' ').append(s(product(i.getAsJsonArray().get(0).getAsString()), "full_name"));
            }
            return match && (query == null || text.toString().toLowerCase().contains(query.toLowerCase()));
        });
    }

    private JsonObject order(JsonObject o, JsonObject shop) {
        JsonObject c = customer(shop, s(o, "customer"));
        JsonArray children = new JsonArray();
        double pay = 0, commission = 0;
        boolean paid = false;
        for (JsonElement e : o.getAsJsonArray("children")) {
            JsonObject ch = childInfo(o, e.getAsJsonObject(), c);
            pay += d(ch, "pay_price");
            commission += d(ch, "commission");
            paid |= n(ch, "is_paid", 0) == 1;
            children.add(ch);
        }
        return obj("superior_order_code", s(o, "code"), "order_time", time(o), "pay_price", money(pay), "commission", money(commission),
                "is_paid", paid ? 1 : 0, "customer_uname", s(c, "name"), "customer_nickname", s(c, "nick"), "customer_mobile", s(c, "mobile"), "orders", children);
    }

    /** One child order with its lines; the amounts are worked out from the products and counts. */
    private JsonObject childInfo(JsonObject o, JsonObject ch, JsonObject c) {
        JsonArray lines = new JsonArray();
        double sale = 0, commission = 0;
        for (JsonElement e : ch.getAsJsonArray("items")) {
            JsonArray a = e.getAsJsonArray();
            JsonObject x = product(a.get(0).getAsString());
            int count = a.get(1).getAsInt();
            sale += d(x, "price") * count;
            commission += d(x, "commission") * count;
            String price = String.format(java.util.Locale.ROOT, "%.2f", d(x, "price")), total = String.format(java.util.Locale.ROOT, "%.2f", d(x, "price") * count);
            lines.add(obj("item_id", s(x, "id"), "item_name", s(x, "name"), "full_name", s(x, "full_name"), "brand_name", s(x, "brand"),
                    "item_icon", icon(x), "item_count", count, "item_size", a.size() > 2 ? a.get(2).getAsString() : "",
                    "sale_price", price, "deal_price", price, "pay_price", total, "commission", String.format(java.util.Locale.ROOT, "%.2f", d(x, "commission") * count),
                    "webview_detail_url", "/h5/item/" + s(x, "id")));
        }
        double deal = sale - d(ch, "coupon") - d(ch, "redbag") - d(ch, "cash");
        int status = n(ch, "status", 0);
        return obj("order_code", s(ch, "code"), "superior_order_code", s(o, "code"), "status", status, "mami_status", status,
                "is_paid", status == 0 || status == -1 ? 0 : 1, "order_time", time(o), "dst_name", s(c.getAsJsonObject("addr"), "dst_name"),
                "sale_price", money(sale), "deal_price", money(deal), "pay_price", money(deal + d(ch, "ship")), "ship_price", d(ch, "ship"),
                "coupon_price", d(ch, "coupon"), "redbag_price", d(ch, "redbag"), "cash_coupon_price", d(ch, "cash"), "commission", money(commission),
                "webviw_create_return_url", "/h5/return/create?order_code=" + s(ch, "code"), "order_items", lines);
    }

    private JsonObject detail(JsonObject shop, String code) {
        JsonObject[] oc = child(shop, code);
        JsonObject c = customer(shop, s(oc[0], "customer")), d = childInfo(oc[0], oc[1], c), ex = oc[1].getAsJsonObject("express");
        JsonObject addr = obj_(obj(), "pay_time", n(d, "is_paid", 0) == 1 ? time(oc[0]) : null);
        for (Map.Entry<String, JsonElement> e : c.getAsJsonObject("addr").entrySet()) addr.add(e.getKey(), e.getValue());
        JsonArray steps = ex == null ? new JsonArray() : ex.getAsJsonArray("steps");
        return obj_(d, "address", addr, "customer_uname", s(c, "name"), "customer_nickname", s(c, "nick"), "customer_mobile", s(c, "mobile"),
                "invoice_title", s(oc[0], "invoice"), "express", steps.size() == 0 ? null : step(ex, steps.get(steps.size() - 1).getAsJsonArray()));
    }

    /** The parent order and the child order with this code (a parent code gives its first child). */
    private JsonObject[] child(JsonObject shop, String code) {
        for (JsonElement o : shop.getAsJsonArray("orders"))
            for (JsonElement ch : o.getAsJsonObject().getAsJsonArray("children"))
                if (code.equals(s(ch.getAsJsonObject(), "code")) || code.equals(s(o.getAsJsonObject(), "code")))
                    return new JsonObject[]{o.getAsJsonObject(), ch.getAsJsonObject()};
        throw new Fail(20100, "No such order");
    }

    private JsonObject step(JsonObject ex, JsonArray a) {
        return obj("express_company", s(ex, "company"), "express_no", s(ex, "no"), "optime", LocalDate.now().plusDays(a.get(0).getAsInt()) + " " + a.get(1).getAsString(),
                "opname", a.get(2).getAsString(), "remark", a.get(3).getAsString());
    }

    private JsonObject customer(JsonObject shop, String id) {
        JsonObject c = find(shop.getAsJsonArray("customers"), "id", id);
        if (c == null) throw new Fail(20002, "No such customer");
        return c;
    }

    /** MMCustomer with the order figures worked out from the shop's orders. */
    private JsonObject customerInfo(JsonObject c, JsonObject shop, JsonObject me) {
        String last = null;
        double total = 0;
        List<JsonObject> list = orders(shop, 5, s(c, "name"), null);
        for (JsonObject o : list) {
            JsonObject info = order(o, shop);
            if (last == null || time(o).compareTo(last) > 0) last = time(o);
            total += n(info, "is_paid", 0) == 1 ? d(info, "pay_price") : 0;
        }
        return obj("user_id", s(c, "id"), "user_name", s(c, "name"), "mobile", s(c, "mobile"), "user_mark", s(c, "mark"),
                "order_count", String.valueOf(list.size()), "order_time", last, "total_order_pay", String.format(java.util.Locale.ROOT, "%.2f", total),
                "seller_id", s(me, "user_id"), "shop_id", s(shop, "shop_id"));
    }

    private JsonObject ret(JsonObject r, JsonObject shop, JsonObject me) {
        JsonObject[] oc = child(shop, s(r, "order"));
        JsonArray items = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject(), x = product(s(i, "item"));
            items.add(obj("return_id", s(r, "id"), "create_time", time(r), "order_item_id", s(oc[1], "code") + "-" + s(x, "id"),
                    "order_code", s(oc[1], "code"), "superior_order_code", s(oc[0], "code"), "item_name", s(x, "name"),
                    "item_full_name", s(x, "full_name"), "item_icon", icon(x), "type", n(i, "type", 1), "reason_id", n(i, "reason_id", 0),
                    "reason_id_info", s(i, "reason_info"), "reason", s(i, "reason"), "deal_state", n(i, "deal_state", 0),
                    "result_type", n(i, "result_type", 1), "is_refund", n(i, "is_refund", 0), "return_finish_time", n(r, "state", 0) == 3 ? time(r) : null));
        }
        return obj("return_id", s(r, "id"), "order_code", s(oc[1], "code"), "superior_order_code", s(oc[0], "code"), "create_time", time(r),
                "mx_update_time", time(r), "express_compensate_money", s(r, "money"), "express_name", s(r, "express_name"),
                "express_no", s(r, "express_no"), "state", n(r, "state", 0), "create_seller_uname", s(me, "username"),
                "webview_detail_url", "/h5/return/" + s(r, "id"), "return_item", items);
    }

    // ---- helpers

    private static String address(JsonObject a) {
        return s(a, "dst_province") + " " + s(a, "dst_city") + " " + s(a, "dst_area") + " " + s(a, "dst_street") + " " + s(a, "dst_address");
    }

    /** "yyyy-MM-dd HH:mm:ss" of a seeded day offset ("day") and time of day ("time"). */
    private static String time(JsonObject o) {
        return LocalDate.now().plusDays(n(o, "day", 0)) + " " + (s(o, "time") == null ? "00:00:00" : s(o, "time"));
    }

    private static long millis(int dayOffset) {
        return LocalDate.now().plusDays(dayOffset).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private static String password(JsonObject p, String key) {
        try {
            String s = new String(Base64.getDecoder().decode(need(p, key)), StandardCharsets.UTF_8);
            if (s.startsWith("mami")) return s.substring(4);
        } catch (IllegalArgumentException e) {
            // not Base64: a wrong password like any other
        }
        throw new Fail(20006, "Wrong password");
    }

    static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonElement page(JsonArray all, JsonObject p) {
        int pn = Math.max(1, n(p, "pn", 1)), rn = Math.max(1, n(p, "rn", 20));
        JsonArray out = new JsonArray();
        for (int i = (pn - 1) * rn; i < Math.min(all.size(), pn * rn); i++) out.add(all.get(i));
        return out;
    }

    private static List<JsonObject> select(JsonArray a, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) if (value != null && value.equals(s(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    private static JsonArray reverse(JsonArray a) {
        JsonArray out = new JsonArray();
        for (int i = a.size() - 1; i >= 0; i--) out.add(a.get(i));
        return out;
    }

    private static JsonArray arr(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static boolean same(JsonObject a, JsonObject b, String key) {
        return s(a, key) != null && !s(a, key).isEmpty() && s(a, key).equals(s(b, key));
    }

    static String s(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() || !o.get(key).isJsonPrimitive() ? null : o.get(key).getAsString();
    }

    private static String need(JsonObject o, String key) {
        String v = s(o, key);
        if (v == null || v.trim().isEmpty()) throw new Fail(20002, "Missing parameter " + key);
        return v.trim();
    }

    private static int n(JsonObject o, String key, int def) {
        String v = s(o, key);
        return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
    }

    private static double d(JsonObject o, String key) {
        String v = s(o, key);
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static JsonObject obj(Object... kv) {
        return obj_(new JsonObject(), kv);
    }

    /** Adds key/value pairs to o (null values are left out) and returns it. */
    private static JsonObject obj_(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }

    /** A copy of e with the server's own relative URLs (/img/, /files/, /h5/, /s/, /download/) made absolute. */
    private JsonElement abs(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(abs(x));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), abs(x.getValue()));
            return o;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().matches("/(img|files|h5|s|download)/.*"))
            return new JsonPrimitive(base + e.getAsString());
        return e;
    }
}
