// Stand-in for the server endpoints of the home tabs and the "mine" area: banners, pop-up ad, course
// lists, buy QR config, customer-service chat, profile, star dreams, coin password, Wa-coin shop and
// coin statements, notifications, help pages, deliveries, addresses and the area pickers.
// Catalogue data comes from stubs/backend/seed/home.json; what each user writes is kept per user.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

class Home {
    /** What one user has on the server. */
    private static class State {
        JsonObject profile;
        String avatar, coinPass, parentSign = "", kidSign = "", signDate = "";
        int stars;
        JsonArray coinLog, chat, messages, addresses, deliveries;
        final Set<String> hiddenAds = new HashSet<>();
        final Map<Integer, String> awards = new HashMap<>();
    }

    private static final Map<String, String> STATUS_NAMES = Map.of("WAITADDR", "待填地址", "WAITAPPLY", "待确认",
            "WAITSEND", "待发货", "WAITSIGN", "待签收", "SIGN", "已签收");

    private final Backend b;
    private final JsonObject seed;
    private final Map<String, State> states = new ConcurrentHashMap<>();
    private final AtomicInteger nextNo = new AtomicInteger(1);
    private final AtomicInteger nextOrder = new AtomicInteger(1000300001);

    private Home(Backend b) {
        this.b = b;
        // Media in the seed are written as {root}files/...; the root is fixed once the server is bound.
        seed = JsonParser.parseString(Store.seed("home").toString().replace("{root}", b.root())).getAsJsonObject();
    }

    static void register(Backend b) {
        Home h = new Home(b);
        // Home tab, course lists, buy QR code, chat.
        b.route("Book/Mp20ReadViewpager", c -> with(Backend.ok(), "data", h.seed.getAsJsonArray("banners")));
        b.route("User/Mp20GetUserCoinInfo", h::coinInfo);
        b.route("User/Mp20UserNotAdFlagSet", h::notAdFlagSet);
        b.route("Book/Mp20ReadBookLexile3", h::bookLexile3);
        b.route("User/Mp20ReadConfig2", h::config);
        b.route("User/Mp20ReadMpMessage_page", h::chatPage);
        b.route("User/Mp20WechatMessage", h::chatSend);
        // Profile, dreams, coin password, shop, coin statements.
        b.route("User/Mp20GetUserCoin", h::userCoin);
        b.route("User/Mp20GetUserInfo2", h::userInfo);
        b.route("User/Mp20UpdateKidInfo", c -> h.update(c, "userName", "userEnName", "gender", "birthday", "city"));
        b.route("User/Mp20UpdateParentInfo", c -> h.update(c, "paName", "phone2", "email"));
        b.route("Book/Mp20ReadMyBookLexile", h::purchased);
        b.route("User/Mp20ReadUserStageAward", h::stageAward);
        b.route("User/Mp20UserStageAwardSet", h::stageAwardSet);
        b.route("User/Mp20ResetCoinPass", h::resetCoinPass);
        b.route("Shop/Mp20ReadGoods", h::goodsList);
        b.route("Shop/Mp20GetGoods", h::goods);
        b.route("User/Mp20ProcExchangeOrder", h::exchange);
        b.route("User/Mp20CountUserCoin_month", h::coinMonths);
        b.route("User/Mp20CountUserCoin_monthday", h::coinDays);
        // Notifications, help pages and the older course lists.
        b.route("User/Mp20ReadUserMessage", h::messages);
        b.route("User/Mp20UserMessageReadFlagSet", h::messageRead);
        b.route("User/Mp20GetUserMessageDetail", h::messageDetail);
        b.route("User/Mp20GetUserMessageNum", c -> with(Backend.ok(), "notReadNum", h.unread(h.state(c))));
        b.route("User/Mp20ReadMicroWebpage", h::webpages);
        b.route("Book/AiReadBook", c -> h.aiBooks(c, false));
        b.route("Book/Mp20ReadMyBook", c -> h.aiBooks(c, true));
        // Deliveries and addresses.
        b.route("User/Mp20ReadDeliver", h::deliveries);
        b.route("User/Mp20GetDeliver", h::delivery);
        b.route("User/Mp20DelirverAddrSet", h::deliveryAddress);
        b.route("User/Mp20ReadDeliverRoute", c -> {
            JsonArray r = h.seed.getAsJsonObject("routes").getAsJsonArray(String.valueOf(c.get("expressTid")));
            return r != null ? r : new JsonArray();
        });
        b.route("User/Mp20ReadReceiverAddr", h::addresses);
        b.route("User/Mp20ReceiverAddrAdd", c -> h.saveAddress(c, false));
        b.route("User/Mp20ReceiverAddrUpdate", c -> h.saveAddress(c, true));
        b.route("User/Mp20ReceiverAddrDelete", h::deleteAddress);
        b.route("User/Mp20ReadArea_province", c -> h.areas(c, 0));
        b.route("User/Mp20ReadArea_city", c -> h.areas(c, 1));
        b.route("User/Mp20ReadArea_district", c -> h.areas(c, 2));
        b.route("User/Mp20ReadArea_street", c -> h.areas(c, 3));
    }

    // ---- per-user state -------------------------------------------------------------------------

    private State state(Backend.Call c) {
        return states.computeIfAbsent(c.user.userNo, k -> {
            JsonObject u = seed.getAsJsonObject("users").getAsJsonObject(c.user.phone);
            if (u == null) u = seed.getAsJsonObject("newUser");
            u = u.deepCopy();
            State s = new State();
            s.profile = u.has("profile") ? u.getAsJsonObject("profile") : new JsonObject();
            s.avatar = str(u, "avatar");
            s.stars = num(u, "stars");
            s.coinPass = u.has("coinPass") ? str(u, "coinPass") : null;
            s.coinLog = arr(u, "coinLog");
            s.chat = arr(u, "chat");
            s.messages = arr(u, "messages");
            s.addresses = arr(u, "addresses");
            s.deliveries = arr(u, "deliveries");
            for (JsonObject a : objs(s.addresses)) a.addProperty("recNo", nextNo.getAndIncrement());
            for (JsonObject d : objs(s.deliveries)) d.addProperty("recNo", nextNo.getAndIncrement());
            return s;
        });
    }

    private int coins(State s) {
        int n = 0;
        for (JsonObject e : objs(s.coinLog)) n += num(e, "addCoin") - num(e, "decCoin");
        return n;
    }

    private int unread(State s) {
        int n = 0;
        for (JsonObject m : objs(s.messages)) if (num(m, "readFlag") == 0) n++;
        return n;
    }

    // ---- home tab -------------------------------------------------------------------------------

    private Object coinInfo(Backend.Call c) {
        State s = state(c);
        Map<String, Object> m = Backend.ok();
        m.put("userInfo", c.user.userName);
        m.put("coin", String.valueOf(coins(s)));
        m.put("avatarUrl", s.avatar);
        int reached = 0, reachedNo = 0;
        JsonObject next = null;
        for (JsonObject st : objs(seed.getAsJsonArray("stages"))) {
            if (s.stars >= num(st, "starNum")) { reached++; reachedNo = num(st, "stageNo"); }
            else if (next == null) next = st;
        }
        m.put("starNum", s.stars);
        m.put("stageNo", reachedNo);
        m.put("stageNum", reached);
        m.put("statgeNotice", next == null ? "已到达全部星球" : "再摘" + (num(next, "starNum") - s.stars) + "颗星就到第" + num(next, "stageNo") + "个星球啦");
        m.put("notAdFlag", 1);
        for (JsonObject ad : objs(seed.getAsJsonArray("ads"))) {
            if (s.hiddenAds.contains(str(ad, "adNo"))) continue;
            for (String k : ad.keySet()) m.put(k, str(ad, k));
            m.put("notAdFlag", 0);
            break;
        }
        return m;
    }

    private Object notAdFlagSet(Backend.Call c) {
        String adNo = c.get("adNo");
        if (find(seed.getAsJsonArray("ads"), "adNo", adNo) == null) return Backend.reply(1, "广告不存在");
        if ("1".equals(c.get("notAdFlag"))) state(c).hiddenAds.add(adNo);
        else state(c).hiddenAds.remove(adNo);
        return Backend.ok();
    }

    private JsonObject book(int bookNo) {
        for (JsonObject bk : objs(seed.getAsJsonArray("books"))) if (num(bk, "bookNo") == bookNo) return bk;
        return null;
    }

    /** The user's purchase of the book (startDate, endDate), or null: only a test's Store.buy call makes one. */
    private JsonObject bought(Backend.Call c, JsonObject bk) {
        LocalDate[] p = b.store.purchase(c.user.phone, num(bk, "bookNo"));
        if (p == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("startDate", p[0].toString());
        o.addProperty("endDate", p[1].toString());
        return o;
    }

    /** A catalogue book as a course tile, with the user's purchase (buyFlag, dates) on it. */
    private JsonObject tile(JsonObject bk, JsonObject purchase) {
        JsonObject t = bk.deepCopy();
        t.addProperty("buyFlag", purchase != null ? 1 : 0);
        if (purchase != null) {
            t.addProperty("startDateStr", str(purchase, "startDate"));
            t.addProperty("endDateStr", str(purchase, "endDate"));
        }
        JsonObject next = bk.has("nextBookNo") ? book(num(bk, "nextBookNo")) : null;
        t.addProperty("nextBookName", next != null ? str(next, "bookName") : "无");
        return t;
    }

    private Object bookLexile3(Backend.Call c) {
        JsonArray data = new JsonArray();
        if ("1".equals(c.get("flag"))) {
            for (JsonObject bk : objs(seed.getAsJsonArray("books"))) {
                JsonObject p = bought(c, bk);
                if (p != null) data.add(tile(bk, p));
            }
            for (JsonObject t : objs(seed.getAsJsonArray("myCourseTools"))) data.add(t.deepCopy());
        } else {
            String level = nz(c.get("level")), level2 = nz(c.get("level2"));
            for (JsonObject bk : objs(seed.getAsJsonArray("books"))) {
                if (!level.isEmpty() && !level.equals(str(bk, "level"))) continue;
                if (!level2.isEmpty() && !level2.equals(str(bk, "level2"))) continue;
                data.add(tile(bk, bought(c, bk)));
            }
        }
        List<String> notices = new ArrayList<>(), heads = new ArrayList<>();
        for (JsonObject r : objs(seed.getAsJsonArray("rolling"))) { notices.add(str(r, "notice")); heads.add(str(r, "headimg")); }
        Map<String, Object> m = with(Backend.ok(), "data", data);
        m.put("rollingNotice", String.join(",", notices));
        m.put("rollingHeadimg", String.join(",", heads));
        m.put("maintainNotice", str(seed, "maintainNotice"));
        m.put("maintainNoticeColor", "#F18200");
        return m;
    }

    private Object config(Backend.Call c) {
        JsonObject cfg = seed.getAsJsonObject("config");
        JsonArray data = new JsonArray();
        for (String id : nz(c.get("cfgIDStr")).split(",")) {
            if (!cfg.has(id.trim())) continue;
            JsonObject o = new JsonObject();
            o.addProperty("cfgID", id.trim());
            o.addProperty("cfgValue", str(cfg, id.trim()));
            data.add(o);
        }
        return with(Backend.ok(), "data", data);
    }

    private Object chatPage(Backend.Call c) {
        State s = state(c);
        List<JsonObject> list = objs(s.chat);
        if ("desc".equalsIgnoreCase(c.get("sortDir"))) Collections.reverse(list);
        Map<String, Object> m = with(Backend.ok(), "data", page(list, c));
        m.put("totalNum", list.size());
        return m;
    }

    private Object chatSend(Backend.Call c) {
        String text = nz(c.get("message"));
        if (text.isEmpty() && nz(c.get("url")).isEmpty()) return Backend.reply(1, "发送内容不能为空");
        State s = state(c);
        JsonObject mine = new JsonObject();
        mine.addProperty("message", text);
        mine.addProperty("flag", 1);
        mine.addProperty("typeNo", c.getInt("typeNo", 0));
        mine.addProperty("url", nz(c.get("url")));
        mine.addProperty("recTime", now());
        s.chat.add(mine);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", str(seed, "autoReply"));
        reply.addProperty("flag", 2);
        reply.addProperty("typeNo", 1);
        reply.addProperty("recTime", now());
        s.chat.add(reply);
        return merge(Backend.ok(), reply);
    }

    // ---- profile, dreams, coins, shop -------------------------------------------------------------

    private Object userCoin(Backend.Call c) {
        State s = state(c);
        int add = 0, dec = 0;
        for (JsonObject e : objs(s.coinLog)) { add += num(e, "addCoin"); dec += num(e, "decCoin"); }
        Map<String, Object> m = Backend.ok();
        m.put("userNo", c.user.userNo);
        m.put("coin", add - dec);
        m.put("total_addCoin", add);
        m.put("total_decCoin", dec);
        m.put("coinPassFlag", s.coinPass != null ? 1 : 0);
        return m;
    }

    private Object userInfo(Backend.Call c) {
        State s = state(c);
        JsonObject p = s.profile;
        Map<String, Object> m = Backend.ok();
        m.put("userNo", c.user.userNo);
        m.put("userName", c.user.userName);
        m.put("nickname", c.user.userName);
        m.put("headimgurl", s.avatar);
        for (String k : p.keySet()) m.put(k, p.get(k));
        String g = str(p, "gender"), birthday = str(p, "birthday");
        m.put("genderStr", "1".equals(g) ? "男" : "0".equals(g) ? "女" : "保密");
        m.put("birthDayStr", birthday);
        try { m.put("age", String.valueOf(Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears())); } catch (Exception e) { m.put("age", ""); }
        m.put("phone", c.user.phone);
        m.put("coin", coins(s));
        m.put("mpNo", c.user.openId != null ? 1 : 0);
        m.put("wechatCheckedStr", c.user.openId != null ? "已绑定" : "未绑定");
        return m;
    }

    private Object update(Backend.Call c, String... keys) {
        State s = state(c);
        for (String k : keys) {
            if (c.get(k) == null) continue;
            if (k.equals("userName")) c.user.userName = c.get(k);
            else s.profile.addProperty(k, c.get(k));
        }
        return Backend.ok();
    }

    private Object purchased(Backend.Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject bk : objs(seed.getAsJsonArray("books"))) {
            JsonObject p = bought(c, bk);
            if (p == null) continue;
            JsonObject o = bk.deepCopy();
            o.addProperty("buyFlag", 1);
            o.addProperty("startDate", str(p, "startDate"));
            o.addProperty("endDate", str(p, "endDate"));
            out.add(o);
        }
        return out;
    }

    private Object stageAward(Backend.Call c) {
        State s = state(c);
        JsonArray data = new JsonArray();
        boolean nextSeen = false;
        for (JsonObject st : objs(seed.getAsJsonArray("stages"))) {
            JsonObject o = st.deepCopy();
            boolean over = s.stars >= num(st, "starNum");
            o.addProperty("overFlag", over ? 1 : 0);
            // Dreams can be written for the planets reached and for the next one to reach.
            o.addProperty("canEdit", over || !nextSeen ? 1 : 0);
            if (!over) nextSeen = true;
            o.addProperty("award", s.awards.getOrDefault(num(st, "stageNo"), ""));
            data.add(o);
        }
        Map<String, Object> m = with(Backend.ok(), "data", data);
        m.put("userStarNum", String.valueOf(s.stars));
        m.put("parentSign", s.parentSign);
        m.put("kidSign", s.kidSign);
        m.put("signDateStr", s.signDate);
        return m;
    }

    private Object stageAwardSet(Backend.Call c) {
        State s = state(c);
        String award = nz(c.get("award"));
        int stageNo = c.getInt("stageNo", 0);
        if (stageNo == 101) s.parentSign = award;
        else if (stageNo == 102) s.kidSign = award;
        else if (find(seed.getAsJsonArray("stages"), "stageNo", String.valueOf(stageNo)) != null) s.awards.put(stageNo, award);
        else return Backend.reply(1, "星球不存在");
        if (stageNo > 100) s.signDate = LocalDate.now().toString();
        return Backend.ok();
    }

    private Object resetCoinPass(Backend.Call c) {
        // The app sends its user number as "phone"; the code was issued to that string or to the account's phone.
        String phone = nz(c.get("phone"));
        if (b.store.byId(phone) != c.user || !(b.store.checkSms(phone, "810", c.get("checkCode"))
                || b.store.checkSms(c.user.phone, "810", c.get("checkCode")))) return Backend.reply(1, "验证码错误");
        if (nz(c.get("coinPass")).isEmpty()) return Backend.reply(1, "密码不能为空");
        state(c).coinPass = c.get("coinPass");
        return Backend.ok();
    }

    private Object goodsList(Backend.Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject g : objs(seed.getAsJsonArray("goods"))) {
            JsonObject o = g.deepCopy();
            o.remove("detailInfo");
            o.addProperty("soldNum", str(g, "soldNum"));
            out.add(o);
        }
        return out;
    }

    private Object goods(Backend.Call c) {
        JsonObject g = find(seed.getAsJsonArray("goods"), "item_id", c.get("item_id"));
        if (g == null) return Backend.reply(1, "商品不存在");
        JsonObject o = g.deepCopy();
        if (!"1".equals(c.get("retDetailInfo"))) o.remove("detailInfo");
        return merge(Backend.ok(), o);
    }

    private Object exchange(Backend.Call c) {
        State s = state(c);
        JsonObject g = find(seed.getAsJsonArray("goods"), "item_id", c.get("item_id"));
        if (g == null) return Backend.reply(1, "商品不存在");
        if (s.coinPass == null) return Backend.reply(1, "请先设置兑换密码");
        if (!s.coinPass.equals(c.get("coinPass"))) return Backend.reply(1, "兑换密码错误");
        if (nz(c.get("receiver")).isEmpty() || nz(c.get("receiverAddr")).isEmpty()) return Backend.reply(1, "请选择收货地址");
        int num = Math.max(1, c.getInt("num", 1)), cost = num(g, "coinPrice") * num;
        if (coins(s) < cost) return Backend.reply(1, "Wa币不足");
        JsonObject log = new JsonObject();
        log.addProperty("date", LocalDate.now().toString());
        log.addProperty("addCoin", 0);
        log.addProperty("decCoin", cost);
        log.addProperty("note", "兑换 " + str(g, "title"));
        s.coinLog.add(log);
        g.addProperty("soldNum", num(g, "soldNum") + num);
        JsonObject d = new JsonObject();
        d.addProperty("recNo", nextNo.getAndIncrement());
        d.addProperty("orderID", String.valueOf(nextOrder.getAndIncrement()));
        d.addProperty("expressGoods", str(g, "title") + " x" + num);
        d.addProperty("deliverTypeNo", 2);
        d.addProperty("deliver_status", "WAITSEND");
        d.addProperty("applyTime", now());
        d.addProperty("receiver", c.get("receiver"));
        d.addProperty("receiverPhone", nz(c.get("receiverPhone")));
        d.addProperty("receiverAddr", c.get("receiverAddr"));
        d.addProperty("buyerNote", nz(c.get("buyer_message")));
        s.deliveries.add(d);
        return with(Backend.ok(), "orderID", str(d, "orderID"));
    }

    private Object coinMonths(Backend.Call c) {
        State s = state(c);
        TreeMap<Integer, int[]> months = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject e : objs(s.coinLog)) {
            int[] t = months.computeIfAbsent(Integer.parseInt(str(e, "date").substring(0, 7).replace("-", "")), k -> new int[4]);
            if (num(e, "addCoin") > 0) { t[0]++; t[1] += num(e, "addCoin"); }
            if (num(e, "decCoin") > 0) { t[2]++; t[3] += num(e, "decCoin"); }
        }
        JsonArray data = new JsonArray();
        months.forEach((ym, t) -> data.add(coinRow(ym, null, t)));
        return with(with(Backend.ok(), "data", data), "coin", coins(s));
    }

    private Object coinDays(Backend.Call c) {
        YearMonth ym;
        try { ym = YearMonth.parse(nz(c.get("yearmonth")), DateTimeFormatter.ofPattern("yyyyMM")); } catch (Exception e) { return Backend.reply(1, "月份格式不正确"); }
        String prefix = ym.toString();
        TreeMap<Integer, int[]> days = new TreeMap<>();
        int add = 0, dec = 0;
        for (JsonObject e : objs(state(c).coinLog)) {
            if (!str(e, "date").startsWith(prefix)) continue;
            int[] t = days.computeIfAbsent(Integer.parseInt(str(e, "date").substring(8, 10)), k -> new int[4]);
            if (num(e, "addCoin") > 0) { t[0]++; t[1] += num(e, "addCoin"); add += num(e, "addCoin"); }
            if (num(e, "decCoin") > 0) { t[2]++; t[3] += num(e, "decCoin"); dec += num(e, "decCoin"); }
        }
        int yearmonth = ym.getYear() * 100 + ym.getMonthValue();
        JsonArray data = new JsonArray();
        days.forEach((day, t) -> data.add(coinRow(yearmonth, day, t)));
        Map<String, Object> m = with(Backend.ok(), "data", data);
        m.put("yreamonth", yearmonth);
        m.put("total_addCoin", add);
        m.put("total_decCoin", dec);
        return m;
    }

    private static JsonObject coinRow(int yearmonth, Integer day, int[] t) {
        JsonObject o = new JsonObject();
        o.addProperty("yearmonth", yearmonth);
        if (day != null) { o.addProperty("dayNo", day); o.addProperty("day", day); }
        o.addProperty("addRecNum", t[0]);
        o.addProperty("addCoin", t[1]);
        o.addProperty("decRecNum", t[2]);
        o.addProperty("decCoin", t[3]);
        return o;
    }

    // ---- notifications, help pages, older course lists --------------------------------------------

    private Object messages(Backend.Call c) {
        State s = state(c);
        int readFlag = c.getInt("readFlag", -1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : objs(s.messages)) if (readFlag == -1 || num(m, "readFlag") == readFlag) list.add(m);
        list.sort(Comparator.comparingInt(m -> num(m, "recNo")));
        if (!"asc".equalsIgnoreCase(c.get("sortDir"))) Collections.reverse(list);
        Map<String, Object> m = with(Backend.ok(), "data", page(list, c));
        m.put("totalNum", list.size());
        m.put("notReadNum", unread(s));
        return m;
    }

    private Object messageRead(Backend.Call c) {
        JsonObject m = find(state(c).messages, "recNo", c.get("recNo"));
        if (m == null) return Backend.reply(1, "消息不存在");
        m.addProperty("readFlag", c.getInt("readFlag", 1));
        m.addProperty("readTime", now());
        return Backend.ok();
    }

    private Object messageDetail(Backend.Call c) {
        JsonObject m = find(state(c).messages, "recNo", c.get("recNo"));
        if (m == null) return Backend.reply(1, "消息不存在");
        Map<String, Object> r = Backend.ok();
        for (String k : new String[]{"templateName", "title", "message", "keyword2"}) r.put(k, str(m, k));
        return r;
    }

    private Object webpages(Backend.Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject p : objs(seed.getAsJsonArray("helpPages"))) {
            if (str(p, "webpageTypeNo").equals(c.get("webpageTypeNo"))) out.add(p);
        }
        return out;
    }

    /** The older course lists: every book (AiReadBook) or only the bought ones (Mp20ReadMyBook). */
    private Object aiBooks(Backend.Call c, boolean onlyBought) {
        int textbookNo = c.getInt("textbookNo", -1);
        JsonArray out = new JsonArray();
        for (JsonObject bk : objs(seed.getAsJsonArray("books"))) {
            JsonObject p = bought(c, bk);
            if (onlyBought && (p == null || (textbookNo != -1 && num(bk, "textbookNo") != textbookNo))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("bookNo", str(bk, "bookNo"));
            o.addProperty("dispNo", String.valueOf(out.size() + 1));
            o.addProperty("bookSampName", str(bk, "bookName"));
            o.addProperty("coverPic2", str(bk, "coverPic2"));
            o.addProperty("buyFlag", p != null ? "1" : "0");
            if (p != null) {
                o.addProperty("startDate", str(p, "startDate"));
                o.addProperty("endDate", str(p, "endDate"));
                o.addProperty("rightsNote", "有效期至" + str(p, "endDate"));
            }
            out.add(o);
        }
        return out;
    }

    // ---- deliveries -----------------------------------------------------------------------------

    private JsonObject deliveryView(JsonObject d) {
        JsonObject o = d.deepCopy();
        String status = str(d, "deliver_status");
        o.addProperty("deliver_status_name", STATUS_NAMES.getOrDefault(status, status));
        if (!d.has("receiverAddr") && d.has("province")) o.addProperty("receiverAddr", joinAddr(d));
        o.addProperty("orderNo", Long.parseLong(str(d, "orderID")));
        return o;
    }

    private Object deliveries(Backend.Call c) {
        String status = nz(c.get("deliver_status"));
        List<JsonObject> list = objs(state(c).deliveries);
        Collections.reverse(list);
        JsonArray out = new JsonArray();
        for (JsonObject d : list) if (status.isEmpty() || status.equals(str(d, "deliver_status"))) out.add(deliveryView(d));
        return out;
    }

    private Object delivery(Backend.Call c) {
        JsonObject d = find(state(c).deliveries, "recNo", c.get("recNo"));
        if (d == null) return Backend.reply(1, "订单不存在");
        return merge(Backend.ok(), deliveryView(d));
    }

    private Object deliveryAddress(Backend.Call c) {
        JsonObject d = find(state(c).deliveries, "orderID", c.get("orderID"));
        if (d == null) return Backend.reply(1, "订单不存在");
        String status = str(d, "deliver_status");
        if (!status.equals("WAITADDR") && !status.equals("WAITAPPLY")) return Backend.reply(1, "订单已发货，不能修改地址");
        for (String k : new String[]{"receiver", "receiverPhone", "province", "city", "district", "street", "addr", "buyerNote"}) {
            d.addProperty(k, nz(c.get(k)));
        }
        d.addProperty("receiverAddr", joinAddr(d));
        d.addProperty("addrTime", now());
        d.addProperty("deliver_status", "WAITAPPLY");
        return Backend.ok();
    }

    // ---- addresses and areas --------------------------------------------------------------------

    private Object addresses(Backend.Call c) {
        List<JsonObject> list = objs(state(c).addresses);
        list.sort(Comparator.comparingInt(a -> -num(a, "isDefault")));
        JsonArray out = new JsonArray();
        for (JsonObject a : list) {
            JsonObject o = a.deepCopy();
            o.addProperty("receiverAddr", joinAddr(a));
            out.add(o);
        }
        return out;
    }

    private Object saveAddress(Backend.Call c, boolean update) {
        State s = state(c);
        if (nz(c.get("receiver")).trim().isEmpty()) return Backend.reply(1, "请填写收货人");
        if (!nz(c.get("receiverPhone")).matches("1\\d{10}")) return Backend.reply(1, "手机号码格式不正确");
        if (nz(c.get("province")).isEmpty() || nz(c.get("city")).isEmpty() || nz(c.get("district")).isEmpty()) {
            return Backend.reply(1, "请选择所在地区");
        }
        JsonObject a;
        if (update) {
            a = find(s.addresses, "recNo", c.get("recNo"));
            if (a == null) return Backend.reply(1, "地址不存在");
        } else {
            a = new JsonObject();
            a.addProperty("recNo", nextNo.getAndIncrement());
            s.addresses.add(a);
        }
        for (String k : new String[]{"receiver", "receiverPhone", "province", "city", "district", "street", "addr"}) {
            a.addProperty(k, nz(c.get(k)));
        }
        boolean isDefault = c.getInt("isDefault", 0) == 1 || s.addresses.size() == 1;
        if (isDefault) for (JsonObject o : objs(s.addresses)) o.addProperty("isDefault", 0);
        a.addProperty("isDefault", isDefault ? 1 : 0);
        return Backend.ok();
    }

    private Object deleteAddress(Backend.Call c) {
        State s = state(c);
        JsonObject a = find(s.addresses, "recNo", c.get("recNo"));
        if (a == null) return Backend.reply(1, "地址不存在");
        s.addresses.remove(a);
        if (num(a, "isDefault") == 1 && s.addresses.size() > 0) s.addresses.get(0).getAsJsonObject().addProperty("isDefault", 1);
        return Backend.ok();
    }

    /** Level 0 lists provinces; 1 the cities of a province; 2 the districts of a city; 3 its streets. */
    private Object areas(Backend.Call c, int level) {
        String[] keys = {"province", "city", "district", "street"};
        JsonElement node = seed.getAsJsonObject("areas");
        for (int i = 0; i < level && node != null && node.isJsonObject(); i++) node = node.getAsJsonObject().get(nz(c.get(keys[i])));
        JsonArray out = new JsonArray();
        if (node == null) return out;
        List<String> names = new ArrayList<>();
        if (node.isJsonObject()) names.addAll(node.getAsJsonObject().keySet());
        else for (JsonElement e : node.getAsJsonArray()) names.add(e.getAsString());
        for (String name : names) {
            JsonObject o = new JsonObject();
            for (int i = 0; i < level; i++) o.addProperty(keys[i], c.get(keys[i]));
            o.addProperty(keys[level], name);
            out.add(o);
        }
        return out;
    }

    // ---- helpers --------------------------------------------------------------------------------

    private static String joinAddr(JsonObject a) {
        return str(a, "province") + str(a, "city") + str(a, "district") + str(a, "street") + str(a, "addr");
    }

    private static JsonArray page(List<JsonObject> list, Backend.Call c) {
        int size = Math.max(1, c.getInt("pageRecNum", 10)), from = (Math.max(1, c.getInt("pageNo", 1)) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < list.size() && i < from + size; i++) out.add(list.get(i));
        return out;
    }

    private static JsonObject find(JsonArray arr, String key, String value) {
        for (JsonObject o : objs(arr)) if (str(o, key).equals(value)) return o;
        return null;
    }

    private static List<JsonObject> objs(JsonArray arr) {
        List<JsonObject> out = new ArrayList<>();
        if (arr != null) for (JsonElement e : arr) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonArray arr(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String nz(String s) { return s == null ? "" : s; }

    private static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    private static Map<String, Object> with(Map<String, Object> m, String key, Object value) {
        m.put(key, value);
        return m;
    }

    /** The reply fields plus every field of the record. */
    private static JsonObject merge(Map<String, Object> reply, JsonObject record) {
        JsonObject o = Backend.GSON.toJsonTree(reply).getAsJsonObject();
        for (String k : record.keySet()) o.add(k, record.get(k));
        return o;
    }
}
