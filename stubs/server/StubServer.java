/*
 * Stand-in for the app's REST server, which cannot be had here: a small working replacement on the
 * JDK's HTTP server (loopback only), JSON through Gson, state in memory seeded from seed.json.
 * It serves every call of com.garderio.repairclient.api.APIService (form-encoded POST, paths app/...);
 * every answer is {error, message, data}: error 0 success, -1 failure.
 * Settings: system property stub.port (default 8090), stub.seed (default stubs/server/seed.json).
 * Run alone: java -cp <gson.jar> stubs/server/StubServer.java
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class StubServer {

    /** The app's APIClient.PASS. */
    private static final String AES_KEY = "Rp5iU4dK8qW1oD1a";
    private static final String NOT_OPEN = "该城市还没有开通闪速服务";
    private static final int PAGE_SIZE = 10;

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static HttpServer server;
    private static JsonObject db;
    private static final Map<String, Integer> tokens = new HashMap<>();
    private static final Map<String, String> codes = new HashMap<>();

    public static void main(String[] args) {
        start();
    }

    /** Starts the server once per JVM; later calls do nothing. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        reseed();
        int port = Integer.getInteger("stub.port", 8090);
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot listen on port " + port, e);
        }
        server.createContext("/app/", StubServer::handle);
        server.start();
        System.out.println("StubServer listening on http://127.0.0.1:" + port + "/");
    }

    /** Drops every change, token and code, and reloads the seed file. */
    public static synchronized void reseed() {
        String path = System.getProperty("stub.seed", "stubs/server/seed.json");
        try {
            db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + path, e);
        }
        tokens.clear();
        codes.clear();
    }

    /** The last SMS code sent to a phone (what the printed SMS says), or null. */
    public static synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    private static void handle(HttpExchange ex) throws IOException {
        String answer;
        try {
            String name = ex.getRequestURI().getPath().substring("/app/".length());
            Map<String, String> p = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            synchronized (StubServer.class) {
                answer = GSON.toJson(call(name, p));
            }
        } catch (RuntimeException e) {
            answer = GSON.toJson(answer(-1, e instanceof Fail ? e.getMessage() : "请求有误: " + e, null));
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> p = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return p;
    }

    private static JsonObject call(String name, Map<String, String> p) {
        switch (name) {
            case "getLoginCode": return getLoginCode(need(p, "data"));
            case "userFirstLogin": return userFirstLogin(p);
            case "valRecPhone": return ok(checkRecCode(need(p, "rec_code"), need(p, "phone").trim()), null);
            case "getProvinceCode": {
                JsonObject city = find(arr("cities"), c -> str(c, "city_code").equals(need(p, "city_code")));
                if (city == null) throw new Fail("没有找到该城市");
                return ok(str(city, "province_code"), null);
            }
            case "getHomeData": {
                user(p, true);
                return ok("获取成功", db.getAsJsonObject("home").get(openCity(need(p, "province_code"), need(p, "city_code"))));
            }
            case "getGuessLove": {
                user(p, true);
                JsonElement list = db.getAsJsonObject("guessLove").get(need(p, "city_code"));
                return ok("获取成功", list == null ? new JsonArray() : list);
            }
            case "getHomeLifeTitle": {
                user(p, false);
                return ok("获取成功", db.get("lifeTitle"));
            }
            case "getLifeList": return getLifeList(p);
            case "getLifeCommonInfo": {
                user(p, false);
                JsonObject tip = find(arr("lifes"), t -> str(t, "id").equals(need(p, "id")));
                if (tip == null) throw new Fail("该文章不存在");
                tip.addProperty("click_num", tip.get("click_num").getAsInt() + 1);
                return ok("获取成功", tip);
            }
            case "getOpenCity": {
                user(p, false);
                JsonArray open = new JsonArray();
                for (JsonElement c : arr("cities")) {
                    if (c.getAsJsonObject().get("open").getAsBoolean()) open.add(c);
                }
                return ok("获取成功", open);
            }
            case "getAllType": {
                user(p, false);
                return ok("获取成功", db.getAsJsonObject("types").get(openCity(need(p, "province_code"), need(p, "city_code"))));
            }
            case "getAddressList": return ok("获取成功", mine(arr("addresses"), user(p, true)));
            case "modifyUserInfo": return modifyUserInfo(p);
            case "deleteAddress": {
                JsonObject user = user(p, false);
                JsonObject address = find(arr("addresses"), a -> str(a, "id").equals(need(p, "id")) && same(a, user));
                if (address == null) throw new Fail("地址不存在");
                arr("addresses").remove(address);
                if (str(user, "def_addr_id").equals(str(address, "id"))) user.addProperty("def_addr_id", "");
                return ok("删除成功", null);
            }
            case "getMessageList": return ok("获取成功", mine(arr("messages"), user(p, true)));
            case "cancelOrder":
                return order(p, "order_no", o -> is(o, "order_status", "0"), "4", "取消成功");
            case "deleteOrder": {
                JsonObject o = order(p, "order_no", x -> is(x, "order_status", "4") || is(x, "order_status", "7"));
                arr("orders").remove(o);
                return ok("删除成功", null);
            }
            case "refundOrder":
                need(p, "refund_reason");
                return order(p, "order_id", o -> waiting(o) && !cleanOrCategory3(o), "5", "退款申请已提交");
            case "refundOrderServerNodoor":
                return order(p, "order_id", o -> waiting(o) && cleanOrCategory3(o), "8", "退单成功");
            case "confirmOrder":
                return order(p, "order_no", o -> finished(o) && !is(o, "category", "3") && str(o, "server_clean").isEmpty(), "2", "确认成功");
            case "confirmWorkAppUser":
                return order(p, "order_no", o -> finished(o) && !is(o, "category", "3") && !str(o, "server_clean").isEmpty(), "2", "确认成功");
            case "confirmWorkUserAppCategory3":
                return order(p, "order_no", o -> finished(o) && is(o, "category", "3"), "2", "确认成功");
            case "gyBindPhone": {
                user(p, false);
                String phone = need(p, "phone").trim();
                JsonObject bind = new JsonObject();
                boolean isBind = find(arr("users"), u -> str(u, "phone").equals(phone)) != null;
                bind.addProperty("isBind", isBind);
                if (isBind) bind.addProperty("gotoUrl", db.get("gyUrl").getAsString() + "?phone=" + phone);
                else bind.addProperty("messege", "该手机号还未注册，请先注册");
                return ok("提交成功", bind);
            }
            default:
                throw new Fail("没有这个接口: " + name);
        }
    }

    private static JsonObject getLoginCode(String data) {
        String phone;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            String plain = new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
            phone = JsonParser.parseString(plain).getAsJsonObject().get("phone").getAsString().trim();
        } catch (Exception e) {
            throw new Fail("请求数据有误");
        }
        if (!phone.matches("1\\d{10}")) throw new Fail("请填写正确的手机号码");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(phone, code);
        // The code is only printed to standard output and kept in the codes map, where lastCode
        // reads it; no SMS is sent.
        System.out.println("SMS code for " + phone + ": " + code);
        return ok("验证码已发送", null);
    }

    private static JsonObject userFirstLogin(Map<String, String> p) {
        String phone = need(p, "phone").trim();
        need(p, "city_code");
        if (!need(p, "code").trim().equals(codes.get(phone))) throw new Fail("验证码错误");
        codes.remove(phone);
        JsonObject user = find(arr("users"), u -> str(u, "phone").equals(phone));
        if (user == null) {
            String recCode = p.get("rec_code");
            user = new JsonObject();
            int id = 1;
            for (JsonElement u : arr("users")) id = Math.max(id, u.getAsJsonObject().get("id").getAsInt() + 1);
            user.addProperty("id", id);
            user.addProperty("phone", phone);
            user.addProperty("nick_name", "用户" + phone.substring(phone.length() - 4));
            user.addProperty("head", "");
            user.addProperty("def_addr_id", "");
            user.addProperty("tmp", "0");
            user.addProperty("score", 0);
            user.addProperty("rec_code", "U" + id + Integer.toString(RANDOM.nextInt(46656), 36).toUpperCase());
            user.addProperty("invited_by", validRecCode(recCode, phone) ? recCode.trim() : "");
            arr("users").add(user);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id").getAsInt());
        JsonObject cus = new JsonObject();
        for (String key : new String[]{"id", "nick_name", "head", "def_addr_id", "tmp"}) cus.add(key, user.get(key));
        JsonObject score = new JsonObject();
        score.add("score", user.get("score"));
        JsonObject info = new JsonObject();
        info.addProperty("token", token);
        info.add("loginCus", cus);
        info.add("cusScore", score);
        return ok("登录成功", info);
    }

    /** The invite code must be another user's. */
    private static String checkRecCode(String recCode, String phone) {
        JsonObject owner = find(arr("users"), u -> str(u, "rec_code").equalsIgnoreCase(recCode.trim()));
        if (owner == null) throw new Fail("邀请码不存在");
        if (str(owner, "phone").equals(phone)) throw new Fail("不能填写自己的邀请码");
        return "邀请码有效";
    }

    private static boolean validRecCode(String recCode, String phone) {
        if (recCode == null) return false;
        try {
            checkRecCode(recCode, phone);
            return true;
        } catch (Fail f) {
            return false;
        }
    }

    private static JsonObject getLifeList(Map<String, String> p) {
        user(p, false);
        String type = need(p, "ctype_id");
        int page = Integer.parseInt(need(p, "page"));
        if (page < 1) throw new Fail("页码有误");
        JsonArray all = new JsonArray();
        for (JsonElement t : arr("lifes")) {
            if (str(t.getAsJsonObject(), "ctype_id").equals(type)) all.add(t);
        }
        JsonArray pageList = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) pageList.add(all.get(i));
        return ok("获取成功", pageList);
    }

    private static JsonObject modifyUserInfo(Map<String, String> p) {
        JsonObject user = user(p, true);
        String addrId = p.get("def_addr_id");
        if (addrId != null && find(arr("addresses"), a -> str(a, "id").equals(addrId) && same(a, user)) == null) {
            throw new Fail("地址不存在");
        }
        for (String key : new String[]{"nick_name", "head", "sex", "def_addr_id", "birthday"}) {
            if (p.get(key) != null) user.addProperty(key, p.get(key));
        }
        return ok("修改成功", null);
    }

    /** An order action: the order must be the user's and allowed in its state; then its state changes. */
    private static JsonObject order(Map<String, String> p, String key, Predicate<JsonObject> allowed, String newStatus, String message) {
        order(p, key, allowed).addProperty("order_status", newStatus);
        return ok(message, null);
    }

    private static JsonObject order(Map<String, String> p, String key, Predicate<JsonObject> allowed) {
        JsonObject user = user(p, true);
        String value = need(p, key);
        JsonObject o = find(arr("orders"), x -> str(x, key.equals("order_id") ? "id" : key).equals(value) && same(x, user));
        if (o == null) throw new Fail("订单不存在");
        if (!allowed.test(o)) throw new Fail("订单当前状态不能进行此操作");
        return o;
    }

    /** Paid and waiting for or in service. */
    private static boolean waiting(JsonObject o) {
        return is(o, "order_status", "1") && (is(o, "status", "0") || is(o, "status", "1"));
    }

    /** Paid and finished by the merchant. */
    private static boolean finished(JsonObject o) {
        return is(o, "order_status", "1") && !is(o, "status", "0") && !is(o, "status", "1");
    }

    private static boolean cleanOrCategory3(JsonObject o) {
        return is(o, "category", "3") || is(o, "server_clean", "1");
    }

    /** The user of the token; with checkId, cus_id must be that user too. */
    private static JsonObject user(Map<String, String> p, boolean checkId) {
        Integer id = tokens.get(need(p, "token"));
        if (id == null) throw new Fail("登录已失效，请重新登录");
        if (checkId && !need(p, "cus_id").equals(String.valueOf(id))) throw new Fail("用户信息不符");
        return find(arr("users"), u -> u.get("id").getAsInt() == id);
    }

    /** The city code of an open city of that province, else the not-open failure. */
    private static String openCity(String proCode, String cityCode) {
        JsonObject city = find(arr("cities"), c -> str(c, "city_code").equals(cityCode) && str(c, "province_code").equals(proCode));
        if (city == null || !city.get("open").getAsBoolean()) throw new Fail(NOT_OPEN);
        return cityCode;
    }

    private static JsonArray mine(JsonArray all, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement e : all) {
            if (same(e.getAsJsonObject(), user)) list.add(e);
        }
        return list;
    }

    private static boolean same(JsonObject row, JsonObject user) {
        return row.get("cus_id").getAsInt() == user.get("id").getAsInt();
    }

    private static JsonArray arr(String name) {
        return db.getAsJsonArray(name);
    }

    private static JsonObject find(JsonArray list, Predicate<JsonObject> test) {
        for (JsonElement e : list) {
            if (test.test(e.getAsJsonObject())) return e.getAsJsonObject();
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean is(JsonObject o, String key, String value) {
        return str(o, key).equals(value);
    }

    private static String need(Map<String, String> p, String key) {
        String value = p.get(key);
        if (value == null || value.isEmpty()) throw new Fail("缺少参数 " + key);
        return value;
    }

    private static JsonObject ok(String message, JsonElement data) {
        return answer(0, message, data);
    }

    private static JsonObject answer(int error, String message, JsonElement data) {
        JsonObject a = new JsonObject();
        a.addProperty("error", error);
        a.addProperty("message", message);
        a.add("data", data);
        return a;
    }

    /** A refused request: answered as error -1 with this message. */
    private static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }
}
