// Stand-in for the game's server and WeChat's OAuth endpoints: one HTTP server on 127.0.0.1 answering the app's API paths and /sns/oauth2/access_token, /sns/userinfo from memory and game-server.json.
package gameserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Routes on the path's last segment. API answers are {code, message, data} with the VOs' field
 * names: 401 when a call needs a user and the "token" header names none, 400 for a user listed in
 * settings "riskUsers", 500 with a message when a rule refuses.
 */
public class GameServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The settings from game-server.json; tests may change them while the server runs. */
    public final JsonObject settings;
    private final HttpServer http;
    private final Map<String, User> users = new HashMap<>();   // by WeChat open id
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> wxTokens = new HashMap<>(); // WeChat access token -> open id
    private final Set<String> usedCodes = new HashSet<>();
    private long nextId = 1;

    public static class User {
        /** Coins (积分); tests may read and set them. */
        public long yb;
        final long id;
        final String openId, shareCode;
        String token, nickname = "", avatar = "", aliAccount = "", realName = "", canWithdraw, payPlatform, signDay = "";
        User parent;
        boolean wxPayAuthorized;
        final Map<Integer, String> levels = new HashMap<>();   // level id -> Enums.ClearanceSaveType code
        final Set<String> got = new HashSet<>();               // rewards taken, by rewardKey
        final List<JsonObject> shows = new ArrayList<>(), videos = new ArrayList<>(), ybRecords = new ArrayList<>(),
                hbRecords = new ArrayList<>(), withdrawals = new ArrayList<>(), members = new ArrayList<>(), messages = new ArrayList<>();

        User(long id, String openId) {
            this.id = id;
            this.openId = openId;
            this.shareCode = "MM" + (100000 + id);
        }
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private GameServer(int port) throws IOException {
        try (Reader r = new InputStreamReader(GameServer.class.getResourceAsStream("game-server.json"), UTF_8)) {
            settings = JsonParser.parseReader(r).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static GameServer start(int port) {
        try {
            return new GameServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized User user(String openId) {
        return users.get(openId);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), name = path.substring(path.lastIndexOf('/') + 1);
        Object answer;
        try {
            if (path.startsWith("/sns/")) {
                answer = wechat(name, query(ex.getRequestURI().getRawQuery()));
            } else {
                String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
                JsonObject q = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                answer = obj("code", 200, "message", "success", "data", api(name, q, tokens.get(ex.getRequestHeaders().getFirst("token"))));
            }
        } catch (Fail f) {
            answer = obj("code", f.code, "message", f.getMessage());
        } catch (RuntimeException e) {
            answer = obj("code", 500, "message", "服务器错误：" + e);
        }
        byte[] out = GSON.toJson(answer).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Object api(String name, JsonObject q, User u) {
        if (u != null) checkRisk(u);
        JsonObject game = settings.getAsJsonObject("gameSetting"), adTask = settings.getAsJsonObject("adTask");
        switch (name) {
            case "latest": return settings.get("appVersion");
            case "getLoginAdCheckData": return settings.get("login");
            case "getAdMultiConfig": return settings.get("adMultiConfig");
            case "getGameSetting": return game;
            case "createUserLogin": return login(q);
            case "preloadAd": return adStatus(u == null ? List.of() : u.shows);
            case "getAdConfig": {
                JsonArray list = new JsonArray();
                settings.getAsJsonArray("adMultiConfig").forEach(e -> list.add(obj("adPlacementId", str(e, "adId"),
                        "adPlacementType", str(e, "adType"), "isAuto", str(e, "isAuto"), "waitSecond", num(e, "waitSecond"))));
                return list;
            }
            case "saveUserAdInfo":
                if (u != null && "1".equals(str(q, "actionType"))) u.shows.add(obj("createTime", now()));   // AdActionType.SHOW
                return null;
            default:
        }
        if (u == null) throw new Fail(401, "登录已失效，请重新登录");
        switch (name) {
            case "getUserInfo":
                return obj("nickname", u.nickname, "avatar", u.avatar, "inviteCode", u.shareCode, "canWithdraw", u.canWithdraw,
                        "payPlatform", u.payPlatform, "aliAccount", u.aliAccount, "realName", u.realName, "forbidType", forbidType(u));
            case "getUserAccountInfo": return obj("ybNum", u.yb);
            case "getGameEarnings": return obj("curYbNum", u.yb);
            case "getUserCurTaskData":
                return obj("userAdTotal", since(u.videos, 0).size(), "adTaskTotal", num(adTask, "taskTotal"), "coinNum", u.yb,
                        "adRecordList", since(u.videos, 0));
            case "curTaskData":
                return obj("rewardEcpm", num(adTask, "rewardEcpm"), "taskTitle", str(adTask, "taskTitle"), "taskTotal", num(adTask, "taskTotal"),
                        "userId", String.valueOf(u.id), "userTaskTotal", since(u.videos, 0).size(), "username", u.nickname);
            case "sendYbReward": {   // coins: the ad's ecpm times rewardVideo.ybPerEcpm, at least rewardVideo.minYb
                if (!"0".equals(forbidType(u))) throw fail("激励视频次数已达上限，请稍后再试");
                JsonObject ad = q.has("adInfoVO") ? q.getAsJsonObject("adInfoVO") : new JsonObject(), rv = settings.getAsJsonObject("rewardVideo");
                long yb = Math.max(num(rv, "minYb"), dec(ad, "ecpm").multiply(dec(rv, "ybPerEcpm")).longValue());
                u.videos.add(obj("adPlatformName", str(ad, str(ad, "networkName").isEmpty() ? "platformType" : "networkName"),
                        "versionCode", str(q, "versionCode"), "adTime", now()));
                addYb(u, yb, "观看视频奖励");
                return obj("curYbNum", yb);
            }
            case "getIdIdentify": {
                String id = str(q, "idCard").toUpperCase();
                LocalDate birth = birthOfId(id);
                int code = str(q, "name").isEmpty() || id.isEmpty() ? 4 : birth == null ? 2
                        : Period.between(birth, LocalDate.now()).getYears() < 18 ? 3 : 1;   // Enums.AuthIdCode
                String[] messages = {"", "认证成功", "身份证不正确", "未满18岁，游戏仅限于成年人使用", "身份证认证接口错误"};
                return obj("authResultCode", String.valueOf(code), "authMessage", messages[code]);
            }
            case "bindAliLoginId":
                if (str(q, "aliLoginId").isEmpty() || str(q, "realName").isEmpty()) throw fail("请填写支付宝账号和真实姓名");
                u.aliAccount = str(q, "aliLoginId");
                u.realName = str(q, "realName");
                return null;
            case "shareBindSuperiors": {
                User parent = byShareCode(str(q, "shareCode"));
                if (parent == null) throw fail("邀请码不存在");
                if (parent == u) throw fail("不能绑定自己的邀请码");
                if (u.parent != null) throw fail("已绑定邀请人");
                bind(u, parent);
                return "绑定成功";
            }
            case "getShareInfo": {
                JsonObject s = settings.getAsJsonObject("share");
                String url = str(s, "downloadUrl") + "?shareCode=" + u.shareCode;
                return obj("shareCode", u.shareCode, "downloadUrl", url, "gameName", str(s, "gameName"), "name", u.nickname,
                        "memberTotal", u.members.size(), "curDayMemberTotal", since(u.members, 0).size(),
                        "curDayYbTotal", sum(since(u.ybRecords, 0)), "curDayHbTotal", sum(since(u.hbRecords, 0)),
                        "shareBase64Img", "data:image/png;base64," + qrPng(url));
            }
            case "addWithdrawApply": return withdraw(u, dec(q, "withdrawVal"), game);
            case "getHuifubafangOauth": {
                JsonObject h = settings.getAsJsonObject("huifu");
                return obj("ghId", str(h, "ghId"), "hfAppId", str(h, "hfAppId"), "path", str(h, "path"),
                        "query", "userId=" + u.id, "isAuth", u.wxPayAuthorized ? 1 : 0);
            }
            case "listYbRecord": return page(u.ybRecords, q);
            case "listHbRecord": return page(u.hbRecords, q);
            case "listWithdrawDetail": return page(u.withdrawals, q);
            case "listMemberDetail": return page(u.members, q);
            case "listUserMessage": return page(u.messages, q);
            case "listUserQuestion": {   // the questions up to the level after the highest one cleared
                int reached = 1 + u.levels.entrySet().stream().filter(e -> "2".equals(e.getValue())).mapToInt(Map.Entry::getKey).max().orElse(0);
                JsonArray list = new JsonArray();
                settings.getAsJsonArray("questions").forEach(e -> {
                    if (num(e, "levelId") <= reached) list.add(e);
                });
                return list;
            }
            case "saveUserSign": {
                String today = LocalDate.now().toString();
                if (today.equals(u.signDay)) throw fail("今日已签到");
                u.signDay = today;
                JsonObject tier = tier("1", t -> num(t, "requireCount") == num(q, "adjacentDays"));
                return tier == null ? obj("message", "签到成功", "rewardCount", "0", "rewardType", "2") : grant(u, "1", tier, "签到奖励");
            }
            case "saveUserClearance":
                if (!str(q, "saveType").matches("[123]")) throw fail("保存类型错误");
                u.levels.merge(num(q, "levelId"), str(q, "saveType"), (old, now) -> "2".equals(old) ? old : now);
                return null;
            case "gotClearanceReward": {
                if (!"2".equals(u.levels.get(num(q, "levelId")))) throw fail("关卡未通关");
                JsonObject tier = tier("2", t -> num(t, "requireCount") == num(q, "levelId"));
                if (tier == null) throw fail("该关卡没有通关奖励");
                return grant(u, "2", tier, "通关奖励");
            }
            case "gotAdTaskReward": {
                String type = q.has("adTaskType") ? str(q, "adTaskType") : "3";
                JsonObject tier = tier(type, t -> canGet(u, type, t));
                if (tier == null) throw fail("未达到领取条件");
                return grant(u, type, tier, "广告任务奖励");
            }
            case "getUserTaskInfo": {
                JsonArray list = new JsonArray();
                game.getAsJsonObject("activityConfigs").entrySet().forEach(e -> e.getValue().getAsJsonArray().forEach(el -> {
                    JsonObject t = el.getAsJsonObject();
                    String type = e.getKey();
                    int req = num(t, "requireCount");
                    list.add(obj("taskType", type, "taskTitle", (type.equals("1") ? "连续签到" : type.equals("2") ? "通关关卡" : "今日观看视频") + req,
                            "taskReward", str(t, "rewardTotal"), "remark", "1".equals(str(t, "rewardType")) ? "红包" : "积分", "getRewardId", type + "-" + req,
                            "rewardGot", u.got.contains(rewardKey(type, req)) ? "1" : "0", "canGetReward", canGet(u, type, t) ? "1" : "0"));
                }));
                return list;
            }
            case "sendHbReward": {   // a red packet between rewardHbMinNum and rewardHbMaxNum
                BigDecimal min = dec(game, "rewardHbMinNum"), amount = dec(game, "rewardHbMaxNum").subtract(min)
                        .multiply(BigDecimal.valueOf(Math.random())).add(min).setScale(2, RoundingMode.HALF_UP);
                JsonObject r = addHb(u, amount, "第" + num(q, "levelId") + "关红包");
                return obj("hbRewardId", str(r, "recordId"), "hbRewardTotal", amount, "ybRewardTotal", 0);
            }
            case "sendDoubleHbReward": {   // pays a red packet's amount once more
                String id = str(q, "hbRewardId");
                JsonObject r = u.hbRecords.stream().filter(x -> id.equals(str(x, "recordId"))).findFirst().orElse(null);
                if (r == null) throw fail("红包记录不存在");
                if (!u.got.add("double:" + id)) throw fail("红包已翻倍");
                addHb(u, dec(r, "amount"), "红包翻倍");
                return obj("hbRewardId", id, "hbRewardTotal", dec(r, "amount"), "ybRewardTotal", 0);
            }
            default: throw new Fail(404, "接口不存在：" + name);
        }
    }

    private JsonObject login(JsonObject q) {
        String openId = str(q, "wxOpenId");
        if (openId.isEmpty()) throw fail("缺少微信openId");
        User u = users.get(openId);
        if (u == null) {
            u = new User(nextId++, openId);
            u.canWithdraw = str(settings.get("newUser"), "canWithdraw");
            u.payPlatform = str(settings.get("newUser"), "payPlatform");
            u.nickname = str(q, "nickname");
            users.put(openId, u);
            User parent = byShareCode(str(q, "parentShareCode"));
            if (parent != null) bind(u, parent);   // an unknown code at login is ignored
        }
        checkRisk(u);
        if (!str(q, "nickname").isEmpty()) u.nickname = str(q, "nickname");
        if (!str(q, "avatar").isEmpty()) u.avatar = str(q, "avatar");
        tokens.remove(u.token);
        u.token = UUID.randomUUID().toString();
        tokens.put(u.token, u);
        return obj("token", u.token, "userId", u.id);
    }

    private void checkRisk(User u) {
        if (settings.getAsJsonArray("riskUsers").contains(GSON.toJsonTree(u.openId))) throw new Fail(400, str(settings, "riskMessage"));
    }

    /** Enums.ForbidTypeEnums code from the reward videos of the last hour and of today. */
    private String forbidType(User u) {
        JsonObject limits = settings.getAsJsonObject("limits");
        return since(u.videos, 1).size() >= num(limits, "hourRewardVideos") ? "3"
                : since(u.videos, 0).size() >= num(limits, "dayRewardVideos") ? "4" : "0";
    }

    /** UserAdTypeStatusVO (Enums.AdBanType codes) from the ad shows of the last hour and of today. */
    private JsonObject adStatus(List<JsonObject> shows) {
        JsonObject limits = settings.getAsJsonObject("limits");
        return since(shows, 1).size() >= num(limits, "hourAdShows") ? obj("banStatus", "1", "banMessage", "1小时内广告展示次数过多，请稍后再试")
                : since(shows, 0).size() >= num(limits, "dayAdShows") ? obj("banStatus", "2", "banMessage", "今日广告展示次数已达上限")
                : obj("banStatus", "0", "banMessage", "");
    }

    /** The birth date of a valid 18-digit Chinese ID number (GB 11643 check digit), else null. */
    private static LocalDate birthOfId(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return null;
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        }
        if ("10X98765432".charAt(sum % 11) != id.charAt(17)) return null;
        try {
            LocalDate birth = LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            return birth.isAfter(LocalDate.now()) ? null : birth;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Takes an amount of gameSetting.withdrawMoneyConfigList at withdrawYbRate coins a yuan. */
    private JsonObject withdraw(User u, BigDecimal money, JsonObject game) {
        JsonObject option = null;
        for (JsonElement e : game.getAsJsonArray("withdrawMoneyConfigList")) {
            if (dec(e, "money").compareTo(money) == 0) option = e.getAsJsonObject();
        }
        if (option == null) throw fail("提现金额不正确");
        boolean alipay = "AliPay".equals(u.payPlatform);
        if (alipay && u.aliAccount.isEmpty()) throw fail("请先绑定支付宝账号");
        long coins = money.multiply(dec(game, "withdrawYbRate")).longValue();
        if (coins > u.yb) throw fail("您的积分不足");
        if (since(u.withdrawals, 0).stream().filter(w -> num(w, "amount") == coins).count() >= num(option, "limitTimes")) {
            throw fail("今日该金额提现次数已用完");
        }
        u.yb -= coins;
        u.wxPayAuthorized |= !alipay;
        u.withdrawals.add(record(u, coins, "提现", "statusName", "审核中", "accountName", alipay ? u.aliAccount : u.nickname));
        u.messages.add(record(u, null, null, "category", "提现", "subject", "提现申请已提交", "content", "您申请提现" + money + "元，正在审核中"));
        return obj("curYbNum", u.yb);
    }

    /** Whether a tier of gameSetting.activityConfigs can be taken now: level tiers once cleared, ad tiers by today's videos. */
    private boolean canGet(User u, String type, JsonObject tier) {
        int req = num(tier, "requireCount");
        boolean reached = type.equals("2") ? "2".equals(u.levels.get(req)) : !type.equals("1") && since(u.videos, 0).size() >= req;
        return reached && !u.got.contains(rewardKey(type, req));
    }

    /** Level tiers (Enums.TaskType "2") are taken once, the others once a day. */
    private static String rewardKey(String type, int req) {
        return (type.equals("2") ? "" : LocalDate.now() + ":") + type + ":" + req;
    }

    private JsonObject tier(String type, Predicate<JsonObject> p) {
        JsonElement tiers = settings.getAsJsonObject("gameSetting").getAsJsonObject("activityConfigs").get(type);
        for (JsonElement e : tiers == null ? new JsonArray() : tiers.getAsJsonArray()) {
            if (p.test(e.getAsJsonObject())) return e.getAsJsonObject();
        }
        return null;
    }

    /** Pays a tier's reward (rewardType "1" a red packet in yuan, else coins); ActivityRewardVO. */
    private JsonObject grant(User u, String type, JsonObject tier, String what) {
        if (!u.got.add(rewardKey(type, num(tier, "requireCount")))) throw fail("奖励已领取");
        boolean hb = "1".equals(str(tier, "rewardType"));
        BigDecimal total = dec(tier, "rewardTotal");
        if (hb) addHb(u, total, what);
        else addYb(u, total.longValue(), what);
        return obj("message", what + "：" + total + (hb ? "元红包" : "积分"), "rewardCount", total.toPlainString(), "rewardType", str(tier, "rewardType"));
    }

    private void addYb(User u, long yb, String what) {
        u.yb += yb;
        u.ybRecords.add(record(u, yb, what));
    }

    private JsonObject addHb(User u, BigDecimal amount, String what) {
        JsonObject r = record(u, amount, what);
        u.hbRecords.add(r);
        return r;
    }

    private void bind(User u, User parent) {
        u.parent = parent;
        parent.members.add(record(parent, null, null, "memberUsername", u.nickname, "memberUserAvatar", u.avatar));
        parent.messages.add(record(parent, null, null, "category", "邀请", "subject", "新成员加入", "content", u.nickname + " 通过你的邀请码加入了游戏"));
    }

    private User byShareCode(String code) {
        return users.values().stream().filter(x -> x.shareCode.equals(code)).findFirst().orElse(null);
    }

    /** An AccountPageRecordVO-shaped record made now, plus more name, value pairs. */
    private JsonObject record(User u, Number amount, String incomeType, Object... more) {
        JsonObject r = obj("recordId", String.valueOf(nextId++), "amount", amount, "incomeTypeName", incomeType, "username", u.nickname, "createTime", now());
        obj(more).entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
        return r;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** The records (by createTime or adTime) of the last hours, or of today for 0. */
    private static List<JsonObject> since(List<JsonObject> records, int hours) {
        String from = (hours == 0 ? LocalDate.now().atStartOfDay() : LocalDateTime.now().minusHours(hours)).format(TIME);
        return records.stream().filter(r -> str(r, r.has("adTime") ? "adTime" : "createTime").compareTo(from) >= 0).toList();
    }

    private static BigDecimal sum(List<JsonObject> records) {
        return records.stream().map(r -> dec(r, "amount")).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /** PageResultVO of the records, newest first, by current (from 1) and size. */
    private static JsonObject page(List<JsonObject> records, JsonObject q) {
        int current = Math.max(1, num(q, "current")), size = q.has("size") ? Math.max(1, num(q, "size")) : 10, total = records.size();
        List<JsonObject> newest = new ArrayList<>(records);
        Collections.reverse(newest);
        int from = Math.min((current - 1) * size, total);
        return obj("current", current, "size", size, "total", total, "records", newest.subList(from, Math.min(from + size, total)));
    }

    /** WeChat's answers: a code "<account>:<nonce>" gives the open id "o_<account>", whose nickname is the account. */
    private Object wechat(String name, Map<String, String> p) {
        JsonObject login = settings.getAsJsonObject("login");
        // WeChat's access_token call also requires grant_type=authorization_code and answers with
        // a refresh_token too; here grant_type is never read and no refresh_token is issued.
        if (name.equals("access_token")) {
            String code = p.getOrDefault("code", "");
            if (!str(login, "wxAppId").equals(p.get("appid"))) return obj("errcode", 40013, "errmsg", "invalid appid");
            if (!str(login, "wxAppKey").equals(p.get("secret"))) return obj("errcode", 40125, "errmsg", "invalid appsecret");
            // WeChat's codes are opaque strings; here a code is accepted only in the form
            // "<account>:<nonce>" with at least one character before the colon, and that account
            // becomes the open id.
            if (code.indexOf(':') <= 0) return obj("errcode", 40029, "errmsg", "invalid code");
            // WeChat also lets an unused code lapse five minutes after it is issued; here a code
            // is refused only on its second use, and usedCodes keeps every code for as long as the
            // server runs.
            if (!usedCodes.add(code)) return obj("errcode", 40163, "errmsg", "code been used");
            String token = UUID.randomUUID().toString(), openId = "o_" + code.substring(0, code.indexOf(':'));
            // The token stays valid in wxTokens for as long as the server runs, although the
            // answer says expires_in 7200; WeChat refuses such a token once those 7200 seconds
            // have passed.
            wxTokens.put(token, openId);
            return obj("access_token", token, "expires_in", 7200, "openid", openId, "scope", "snsapi_userinfo");
        }
        // Every /sns/ path other than access_token ends up here, so WeChat's
        // /sns/oauth2/refresh_token and /sns/auth both get error 40001 here instead of a refreshed
        // token or a validity answer.
        String openId = wxTokens.get(p.get("access_token"));
        if (!name.equals("userinfo") || openId == null || !openId.equals(p.get("openid"))) return obj("errcode", 40001, "errmsg", "invalid credential");
        // WeChat's userinfo answer also carries province, city, country and privilege, plus
        // unionid when the app is bound to an open platform account; here only these fields come
        // back, with an empty avatar and sex 0.
        return obj("openid", openId, "nickname", openId.substring(2), "sex", 0, "headimgurl", "");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) map.put(URLDecoder.decode(kv[0], UTF_8), URLDecoder.decode(kv[1], UTF_8));
        }
        return map;
    }

    /** A QR code of the text as a PNG, Base64. */
    private static String qrPng(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Fail fail(String message) {
        return new Fail(500, message);
    }

    /** A JsonObject of name, value pairs; null values are left out. */
    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) o.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        }
        return o;
    }

    private static String str(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonElement o, String key) {
        return dec(o, key).intValue();
    }

    private static BigDecimal dec(JsonElement o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }
}
