// Stand-in for the server's clock-in, homework, share and STAR-test endpoints: the reading
// clock-in books, the classmates' feed with likes and comments, the rankings, the extended-reading
// bookshelf, voice and written homework with its show-off pages, the share-for-reward flow
// (poster, share flag, screenshot upload under review, fans' orders) and the STAR test sign-up.
// Book/Mp20ShareDataAdd is answered by Courses.
// Seed: stubs/backend/seed/clock.json; what the app writes is kept in memory in this object.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

class Clock {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int EXT_READING = 9920;

    static class Person { long userNo; String name, avatar; }
    static class Like { int recNo; long userNo; int type; String note; LocalDateTime time; }
    static class Post {
        int recNo, bookNo, mediaTypeNo, studyPageNo, userExtBookNo, elite;
        long userNo;
        String fileName, mediaNote, extBookName, extCover;
        LocalDateTime time;
        final List<Like> likes = new CopyOnWriteArrayList<>();
    }
    static class ExtBook { int no, pages; long userNo; String name, info, info2, cover; LocalDateTime time; }
    static class Work {
        int recNo, type, bookNo, chapterNo, itemNo, second, star;
        long userNo;
        String fileName, teacher, comment, teacherFile;
        LocalDateTime time, reviewed;
    }

    private final Backend b;
    private final JsonObject seed = Store.seed("clock");
    private final LocalDateTime start = LocalDateTime.now().withNano(0);
    private final AtomicInteger ids = new AtomicInteger(1);
    private final Random random = new Random();
    private final Map<Long, Person> classmates = new ConcurrentHashMap<>();
    private final Map<Integer, JsonObject> books = new LinkedHashMap<>();
    private final List<Post> posts = new CopyOnWriteArrayList<>();
    private final List<ExtBook> shelf = new CopyOnWriteArrayList<>();
    private final List<Work> works = new CopyOnWriteArrayList<>();
    /** STAR test sign-ups by userNo + "|" + bookNo. */
    private final Map<String, Map<String, Object>> star = new ConcurrentHashMap<>();
    /** Share card state by userNo|bookNo|chapterNo|itemNo: 0 not shared, 1 shared (may upload), 2 screenshot under review. */
    private final Map<String, Integer> cardFlags = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> shareUploads = new ConcurrentHashMap<>();

    private Clock(Backend b) {
        this.b = b;
        seed.getAsJsonArray("users").forEach(e -> {
            JsonObject o = e.getAsJsonObject();
            Person p = new Person();
            p.userNo = o.get("userNo").getAsLong();
            p.name = o.get("name").getAsString();
            p.avatar = o.get("avatar").getAsString();
            classmates.put(p.userNo, p);
        });
        seed.getAsJsonArray("books").forEach(e -> books.put(e.getAsJsonObject().get("bookNo").getAsInt(), e.getAsJsonObject()));
        seed.getAsJsonArray("posts").forEach(e -> {
            JsonObject o = e.getAsJsonObject();
            Post p = new Post();
            p.recNo = ids.getAndIncrement();
            p.userNo = seedUser(o.get("user"));
            p.bookNo = o.get("bookNo").getAsInt();
            p.mediaTypeNo = o.get("media").getAsInt();
            p.fileName = join(o.getAsJsonArray("files"));
            p.mediaNote = o.get("note").getAsString();
            p.extBookName = str(o, "extBook");
            p.studyPageNo = o.has("page") ? o.get("page").getAsInt() : 0;
            p.elite = o.has("elite") ? o.get("elite").getAsInt() : 0;
            p.time = ago(o);
            if (o.has("likes")) o.getAsJsonArray("likes").forEach(u -> p.likes.add(like(seedUser(u), 1, null, p.time.plusHours(1))));
            if (o.has("comments")) o.getAsJsonArray("comments").forEach(c ->
                    p.likes.add(like(seedUser(c.getAsJsonArray().get(0)), 2, c.getAsJsonArray().get(1).getAsString(), p.time.plusHours(1))));
            posts.add(p);
        });
        seed.getAsJsonObject("shelf").entrySet().forEach(en -> en.getValue().getAsJsonArray().forEach(e -> {
            JsonObject o = e.getAsJsonObject();
            ExtBook x = new ExtBook();
            x.no = ids.getAndIncrement();
            x.userNo = seedUser(new com.google.gson.JsonPrimitive(en.getKey()));
            x.name = o.get("name").getAsString();
            x.pages = o.get("pages").getAsInt();
            x.info = o.get("info").getAsString();
            x.info2 = o.get("info2").getAsString();
            x.cover = o.get("cover").getAsString();
            x.time = ago(o);
            shelf.add(x);
        }));
        seed.getAsJsonArray("homework").forEach(e -> {
            JsonObject o = e.getAsJsonObject();
            Work w = new Work();
            w.recNo = ids.getAndIncrement();
            w.userNo = seedUser(o.get("user"));
            w.type = o.get("type").getAsInt();
            w.bookNo = o.get("bookNo").getAsInt();
            w.chapterNo = o.get("chapterNo").getAsInt();
            w.itemNo = o.get("itemNo").getAsInt();
            w.fileName = join(o.getAsJsonArray("files"));
            w.second = o.has("second") ? o.get("second").getAsInt() : 0;
            w.time = ago(o);
            w.teacher = str(o, "teacher");
            w.comment = str(o, "comment");
            w.teacherFile = str(o, "teacherFile");
            w.star = o.has("star") ? o.get("star").getAsInt() : 0;
            w.reviewed = o.has("reviewedHoursAgo") ? start.minusHours(o.get("reviewedHoursAgo").getAsLong()) : null;
            works.add(w);
        });
    }

    static void register(Backend b) {
        Clock k = new Clock(b);
        k.homework();
        k.share();
        k.clockIn();
        k.bookshelf();
    }

    // ---- homework, show-off and STAR test ----

    private void homework() {
        b.route("Book/Mp20GetHomework2", c -> getWork(c, 2));
        b.route("Book/Mp20GetHomework1", c -> getWork(c, 1));
        b.route("Book/Mp20HomeworkUpload2", c -> uploadWork(c, 2, c.get("fileName")));
        b.route("Book/Mp20HomeworkUpload1", c -> uploadWork(c, 1, c.get("fileNames")));
        b.route("Book/Mp20HomeworkDelete2", c -> deleteWork(c, 2));
        b.route("Book/Mp20HomeworkDelete1", c -> deleteWork(c, 1));
        b.route("Book/Mp20ReadHomeworkShow_2", c -> showWork(c, 2));
        b.route("Book/Mp20ReadHomeworkShow_1", c -> showWork(c, 1));
        b.route("Quiz/Mp20GetSTARTTestUserInfo", c -> {
            Map<String, Object> m = Backend.ok();
            m.put("bookNo", c.getInt("bookNo", 0));
            Map<String, Object> r = star.get(me(c) + "|" + c.get("bookNo"));
            for (String f : new String[] {"name", "enName", "grade", "birthdayStr", "readBook", "phoneStr", "testAcc", "testPass"}) {
                m.put(f, r == null ? "" : r.get(f));
            }
            return m;
        });
        b.route("Quiz/Mp20STARTTestUserInfoSet", c -> {
            for (String f : new String[] {"name", "enName", "grade", "birthdayStr", "readBook", "phoneStr"}) {
                if (blank(c.get(f))) return Backend.reply(1, "请填写完整的登记信息");
            }
            if (!c.get("phoneStr").trim().matches("1\\d{10}")) return Backend.reply(1, "手机号码格式不正确");
            Map<String, Object> r = star.computeIfAbsent(me(c) + "|" + c.get("bookNo"), key -> new ConcurrentHashMap<>());
            for (String f : new String[] {"name", "enName", "grade", "birthdayStr", "readBook", "readBookFrom", "readingTime", "phoneStr"}) {
                r.put(f, c.get(f) == null ? "" : c.get(f).trim());
            }
            r.putIfAbsent("testAcc", "wala" + me(c) + "-" + c.get("bookNo"));
            r.putIfAbsent("testPass", String.format("%06d", random.nextInt(1000000)));
            return Backend.reply(0, "登记成功，STAR测试账号已生成");
        });
    }

    private Work findWork(Backend.Call c, int type) {
        for (Work w : works) {
            if (w.userNo == me(c) && w.type == type && w.bookNo == c.getInt("bookNo", -1)
                    && w.chapterNo == c.getInt("chapterNo", -1) && w.itemNo == c.getInt("itemNo", -1)) return w;
        }
        return null;
    }

    private Object getWork(Backend.Call c, int type) {
        Work w = findWork(c, type);
        if (w == null) return Backend.reply(-6170, "还没有提交作业");
        Map<String, Object> m = Backend.ok();
        m.put("recNo", String.valueOf(w.recNo));
        m.put("bookNo", String.valueOf(w.bookNo));
        m.put("chapterNo", String.valueOf(w.chapterNo));
        m.put("itemNo", String.valueOf(w.itemNo));
        m.put("fileName", urls(w.fileName));
        return m;
    }

    private Object uploadWork(Backend.Call c, int type, String files) {
        if (blank(files)) return Backend.reply(1, type == 2 ? "请先录音再上传" : "上传图片不能为空");
        if (findWork(c, type) != null) return Backend.reply(1, "本项作业已提交，请先删除再重新提交");
        Work w = new Work();
        w.recNo = ids.getAndIncrement();
        w.userNo = me(c);
        w.type = type;
        w.bookNo = c.getInt("bookNo", 0);
        w.chapterNo = c.getInt("chapterNo", 0);
        w.itemNo = c.getInt("itemNo", 0);
        w.fileName = Arrays.stream(files.split(",")).map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.joining(","));
        w.second = c.getInt("fileSecond", 0);
        w.time = LocalDateTime.now().withNano(0);
        works.add(w);
        return Backend.reply(0, "作业提交成功，请等待老师点评");
    }

    private Object deleteWork(Backend.Call c, int type) {
        for (Work w : works) {
            if (String.valueOf(w.recNo).equals(c.get("recNo")) && w.type == type && w.userNo == me(c)) {
                works.remove(w);
                return Backend.reply(0, "删除成功");
            }
        }
        return Backend.reply(1, "作业不存在");
    }

    /** My latest work of this type in the chapter, with the classmates' reviewed works beside it. */
    private Object showWork(Backend.Call c, int type) {
        int book = c.getInt("bookNo", -1), chapter = c.getInt("chapterNo", -1);
        Work mine = works.stream().filter(w -> w.userNo == me(c) && w.type == type && w.bookNo == book && w.chapterNo == chapter)
                .max(Comparator.comparing(w -> w.time)).orElse(null);
        if (mine == null) return Backend.reply(-6170, "还没有提交作业");
        Map<String, Object> m = Backend.ok();
        m.put("bookNo", mine.bookNo);
        m.put("chapterNo", mine.chapterNo);
        m.put("itemNo", mine.itemNo);
        m.put("recNo", mine.recNo);
        m.put("typeNo", type);
        m.put("dispName", person(mine.userNo).name);
        m.put("fileName", urls(mine.fileName));
        m.put("fileNum", mine.fileName.split(",").length);
        m.put("fileSecond", mine.second);
        m.put("fileTime", TIME.format(mine.time));
        boolean reviewed = mine.reviewed != null;
        m.put("isComment", reviewed ? 1 : 0);
        m.put("ftStar", reviewed ? mine.star : 0);
        m.put("ftNote", reviewed ? mine.comment : "");
        m.put("ftDispName", reviewed ? mine.teacher : "");
        m.put("ftNoteTime", reviewed ? TIME.format(mine.reviewed) : "");
        m.put("ftFileName", reviewed ? urls(mine.teacherFile) : "");
        m.put("ftFileTime", reviewed ? TIME.format(mine.reviewed) : "");
        m.put("thumbTimes", 0);
        m.put("viewToken", "");
        List<Map<String, Object>> data = new ArrayList<>();
        for (Work w : works) {
            if (w.userNo == mine.userNo || w.type != type || w.bookNo != book || w.chapterNo != chapter || w.reviewed == null) continue;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("recNo", w.recNo);
            d.put("userNo", w.userNo);
            d.put("userDispName", person(w.userNo).name);
            d.put("fileName", urls(w.fileName));
            d.put("ftFileName", urls(w.teacherFile));
            d.put("fileSecond", w.second);
            d.put("fileTime", TIME.format(w.time));
            data.add(d);
        }
        m.put("data", data);
        return m;
    }

    // ---- share for reward and the screenshot clock-in ----

    private void share() {
        b.route("Book/Mp20GetShareConfig", c -> {
            JsonObject s = seed.getAsJsonObject("share");
            String name = person(me(c)).name;
            Map<String, Object> m = Backend.ok();
            m.put("cardPic", s.get("cardPic").getAsString());
            m.put("shareNote", s.getAsJsonArray("notes").get(0).getAsString().replace("{name}", name));
            m.put("shareNote2", s.getAsJsonArray("notes").get(1).getAsString().replace("{name}", name));
            return m;
        });
        b.route("Book/Mp20ShareCardFlagSet", c -> {
            cardFlags.merge(cardKey(c), 1, Math::max);
            return Backend.reply(0, "分享成功");
        });
        b.route("Book/Mp20GetShareUpload", c -> {
            Map<String, Object> m = Backend.ok();
            m.put("cardFlag", cardFlags.getOrDefault(cardKey(c), 0));
            Map<String, Object> up = shareUploads.get(cardKey(c));
            if (up != null) {
                m.put("fileName", up.get("fileName"));
                m.put("fileTime", up.get("fileTime"));
            }
            return m;
        });
        b.route("Book/Mp20ShareUpload", c -> {
            if (cardFlags.getOrDefault(cardKey(c), 0) < 1) return Backend.reply(1, "请先分享海报，再上传分享截图");
            if (blank(c.get("fileName"))) return Backend.reply(1, "请先上传分享截图");
            Map<String, Object> up = new LinkedHashMap<>();
            up.put("fileName", c.get("fileName"));
            up.put("fileTime", TIME.format(LocalDateTime.now()));
            up.put("fileBytesNum", c.getInt("fileBytesNum", 0));
            up.put("shareNo", c.get("shareNo"));
            up.put("status", "审核中");
            shareUploads.put(cardKey(c), up);
            cardFlags.put(cardKey(c), 2);
            return Backend.reply(0, "上传成功，请等待审核");
        });
        b.route("Book/Mp20ReadUserFansOrder", c -> {
            LocalDate from = date(c.get("min_orderDate")), to = date(c.get("max_orderDate"));
            List<Map<String, Object>> items = new ArrayList<>();
            Set<String> fans = new HashSet<>();
            JsonElement mine = seed.getAsJsonObject("fans").get(phone(me(c)));
            if (mine != null && from != null && to != null) {
                for (JsonElement e : mine.getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    LocalDateTime t = ago(o);
                    if (t.toLocalDate().isBefore(from) || t.toLocalDate().isAfter(to)) continue;
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("tid", o.get("tid").getAsString());
                    d.put("created", TIME.format(t));
                    d.put("fans_nickname", o.get("nickname").getAsString());
                    d.put("fans_headimgurl", url(o.get("avatar").getAsString()));
                    items.add(d);
                    fans.add(o.get("nickname").getAsString());
                }
            }
            Map<String, Object> m = Backend.ok();
            m.put("fans_userNum", fans.size());
            m.put("orderNum", items.size());
            m.put("item", items);
            return m;
        });
        // Book/Mp20ShareDataAdd (sharing a show-off page) is answered by Courses, which registers it first.
    }

    private String cardKey(Backend.Call c) {
        return me(c) + "|" + c.get("bookNo") + "|" + c.get("chapterNo") + "|" + c.get("itemNo");
    }

    // ---- reading clock-in: books, feed, likes and comments, rankings ----

    private void clockIn() {
        b.route("Clock/Mp20ReadClockInBook", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject o : books.values()) {
                if (!blank(c.get("level")) && !c.get("level").equals(o.get("level").getAsString())) continue;
                Map<String, Object> d = bookJson(o);
                d.put("bookNo", o.get("bookNo").getAsInt());
                d.put("buyFlag", bought(o, me(c)) ? 1 : 0);
                d.put("dispNo", list.size() + 1);
                list.add(d);
            }
            Map<String, Object> m = Backend.ok();
            m.put("quiz", list);
            return m;
        });
        b.route("Book/Mp20GetBook", c -> {
            JsonObject o = books.get(c.getInt("bookNo", 0));
            if (o == null) return Backend.reply(1, "书本不存在");
            Map<String, Object> m = Backend.ok();
            m.putAll(bookJson(o));
            return m;
        });
        b.route("Clock/Mp20ClockInUploadPreCheck", c -> {
            String refused = mayClockIn(c);
            return refused != null ? Backend.reply(1, refused) : Backend.ok();
        });
        b.route("Clock/Mp20ClockInUpload", c -> {
            String refused = mayClockIn(c);
            if (refused != null) return Backend.reply(1, refused);
            int media = c.getInt("mediaTypeNo", 0);
            if (media != 3 && media != 4 && media != 5) return Backend.reply(1, "打卡类型不正确");
            if (blank(c.get("fileName"))) return Backend.reply(1, "请先上传打卡内容");
            Post p = new Post();
            p.bookNo = c.getInt("bookNo", 0);
            if (p.bookNo == EXT_READING) {
                if (c.getInt("studyPageNo", 0) <= 0) return Backend.reply(1, "请填写阅读第几页");
                p.studyPageNo = c.getInt("studyPageNo", 0);
                int ext = c.getInt("userExtBookNo", 0);
                if (ext > 0) {
                    ExtBook x = extBook(c, ext);
                    if (x == null) return Backend.reply(1, "书本不存在");
                    p.userExtBookNo = x.no;
                    p.extBookName = x.name;
                    p.extCover = x.cover;
                }
            }
            p.recNo = ids.getAndIncrement();
            p.userNo = me(c);
            p.mediaTypeNo = media;
            p.fileName = Arrays.stream(c.get("fileName").split(",")).map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.joining(","));
            p.mediaNote = c.get("mediaNote") == null ? "" : c.get("mediaNote");
            p.time = LocalDateTime.now().withNano(0);
            posts.add(p);
            return Backend.reply(0, "打卡成功");
        });
        b.route("Clock/Mp20ReadClockIn_page", c -> {
            String book = c.get("bookNo"), user = c.get("userNo");
            long who = blank(user) || "-1".equals(user) ? -1 : userNo(user);
            List<Post> list = posts.stream()
                    .filter(p -> blank(book) || "-1".equals(book) || String.valueOf(p.bookNo).equals(book))
                    .filter(p -> who == -1 || p.userNo == who)
                    .sorted(order(c, Comparator.comparing((Post p) -> p.time).thenComparing(p -> p.recNo)))
                    .collect(Collectors.toList());
            Map<String, Object> m = Backend.ok();
            m.put("data", page(list, c, 10).stream().map(p -> postJson(p, me(c))).collect(Collectors.toList()));
            m.put("totalNum", list.size());
            return m;
        });
        b.route("Clock/Mp20ClockInLike", c -> {
            Post p = post(c.get("clockInRecNo"));
            if (p == null) return Backend.reply(1, "打卡记录不存在");
            if (c.getInt("likeTypeNo", 1) == 2) {
                if (blank(c.get("likeNote"))) return Backend.reply(1, "评论内容不能为空");
                p.likes.add(like(me(c), 2, c.get("likeNote").trim(), LocalDateTime.now().withNano(0)));
                return counts(p, "评论成功");
            }
            if (liked(p, me(c)) != null) return Backend.reply(1, "已经点过赞了");
            p.likes.add(like(me(c), 1, null, LocalDateTime.now().withNano(0)));
            return counts(p, "点赞成功");
        });
        b.route("Clock/Mp20ClockInUnLike", c -> {
            // The app sends the clock-in's recNo as likeListRecNo.
            Post p = post(c.get("likeListRecNo"));
            Like l = p == null ? null : liked(p, me(c));
            if (l == null) return Backend.reply(1, "还没有点赞");
            p.likes.remove(l);
            return counts(p, "已取消点赞");
        });
        b.route("Clock/Mp20ReadClockInLikeList_page", c -> {
            Post p = post(c.get("clockInRecNo"));
            if (p == null) return Backend.reply(1, "打卡记录不存在");
            int type = c.getInt("likeTypeNo", 2);
            List<Like> list = p.likes.stream().filter(l -> l.type == type)
                    .sorted(order(c, Comparator.comparing((Like l) -> l.time).thenComparing(l -> l.recNo))).collect(Collectors.toList());
            List<Map<String, Object>> data = new ArrayList<>();
            for (Like l : page(list, c, 10)) {
                Person who = person(l.userNo);
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("recNo", l.recNo);
                d.put("clockInRecNo", p.recNo);
                d.put("likeTypeNo", l.type);
                d.put("likeNote", l.note);
                d.put("likeTime", TIME.format(l.time));
                d.put("fansUserNo", l.userNo);
                d.put("fansUserDispName", who.name);
                d.put("fansNickname", who.name);
                d.put("fansHeadimgurl", url(who.avatar));
                data.add(d);
            }
            Map<String, Object> m = Backend.ok();
            m.put("data", data);
            m.put("recNum", data.size());
            m.put("total", list.size());
            m.put("totalPagenum", (list.size() + size(c, 10) - 1) / size(c, 10));
            return m;
        });
        b.route("Clock/Mp20ClockInDelete", c -> {
            Post p = post(c.get("clockInRecNo"));
            if (p == null) return Backend.reply(1, "打卡记录不存在");
            if (p.userNo != me(c)) return Backend.reply(1, "只能删除自己的打卡");
            posts.remove(p);
            return Backend.reply(0, "删除成功");
        });
        b.route("Book/Mp20GetQrcodeConfig", c -> {
            Post p = post(c.get("clockInRecNo"));
            if (p == null) return Backend.reply(1, "打卡记录不存在");
            Map<String, Object> m = Backend.ok();
            m.put("qrcodeUrl", url("files/clock/poster.png"));
            return m;
        });
        b.route("Clock/Mp20ReadClockInRank_page", c -> {
            int type = c.getInt("rankTypeNo", 0);
            Map<Long, List<Post>> byUser = posts.stream().collect(Collectors.groupingBy(p -> p.userNo));
            List<Map<String, Object>> rows = new ArrayList<>();
            byUser.forEach((userNo, list) -> {
                int num = type == 1 ? streak(list) : type == 2 ? list.stream().mapToInt(p -> (int) p.likes.stream().filter(l -> l.type == 1).count()).sum() : list.size();
                if (num == 0) return;
                Person who = person(userNo);
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("userNo", userNo);
                d.put("nickname", who.name);
                d.put("userDispName", who.name);
                d.put("headimgurl", url(who.avatar));
                d.put("num", num);
                rows.add(d);
            });
            rows.sort(Comparator.comparing((Map<String, Object> d) -> -(Integer) d.get("num")).thenComparing(d -> (Long) d.get("userNo")));
            for (int i = 0; i < rows.size(); i++) rows.get(i).put("recNo", i + 1);
            Map<String, Object> m = Backend.ok();
            List<Map<String, Object>> data = page(rows, c, 10);
            m.put("data", data);
            m.put("recNum", data.size());
            m.put("total", rows.size());
            m.put("total_pageNum", (rows.size() + size(c, 10) - 1) / size(c, 10));
            return m;
        });
    }

    /** Why this user may not clock in for the book, or null when they may. */
    private String mayClockIn(Backend.Call c) {
        JsonObject o = books.get(c.getInt("bookNo", 0));
        if (o == null) return "书本不存在";
        return bought(o, me(c)) ? null : "您还没有购买《" + o.get("bookName").getAsString() + "》，不能打卡";
    }

    private boolean bought(JsonObject book, long userNo) {
        if (book.has("open") && book.get("open").getAsBoolean()) return true;
        String phone = phone(userNo);
        return phone != null && b.store.purchase(phone, book.get("bookNo").getAsInt()) != null;
    }

    private Map<String, Object> bookJson(JsonObject o) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("bookName", o.get("bookName").getAsString());
        d.put("level", o.get("level").getAsString());
        d.put("levelNo", o.get("levelNo").getAsInt());
        d.put("coverPic2", url(o.get("cover").getAsString()));
        return d;
    }

    private Map<String, Object> postJson(Post p, long viewer) {
        Person who = person(p.userNo);
        JsonObject book = books.get(p.bookNo);
        long likes = p.likes.stream().filter(l -> l.type == 1).count(), notes = p.likes.size() - likes;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("recNo", p.recNo);
        d.put("userNo", p.userNo);
        d.put("userDispName", who.name);
        d.put("nickname", who.name);
        d.put("headimgurl", url(who.avatar));
        d.put("bookNo", p.bookNo);
        d.put("chapterNo", 0);
        d.put("itemNo", 0);
        d.put("bookName", p.extBookName != null ? p.extBookName : book.get("bookName").getAsString());
        d.put("bookCoverPic2", url(p.extCover != null ? p.extCover : book.get("cover").getAsString()));
        d.put("bookInfo", book.get("level").getAsString());
        d.put("mediaTypeNo", p.mediaTypeNo);
        d.put("mediaTypeName", p.mediaTypeNo == 5 ? "视频" : p.mediaTypeNo == 4 ? "音频" : "图片");
        d.put("fileName", urls(p.fileName));
        d.put("fileNum", p.fileName.split(",").length);
        d.put("mediaNote", p.mediaNote);
        long days = posts.stream().filter(q -> q.userNo == p.userNo && q.bookNo == p.bookNo && !q.time.isAfter(p.time))
                .map(q -> q.time.toLocalDate()).distinct().count();
        d.put("subTitle", "坚持打卡第" + days + "天");
        if (p.bookNo == EXT_READING) {
            d.put("studyPageNo", p.studyPageNo);
            d.put("userExtBookNo", p.userExtBookNo);
            d.put("extInfo", (p.extBookName != null ? "《" + p.extBookName + "》" : "") + "今日读到第" + p.studyPageNo + "页");
        }
        d.put("likeNum", likes);
        d.put("likeNoteNum", notes);
        d.put("ifILike", liked(p, viewer) != null ? 1 : 0);
        d.put("eliteFlag", p.elite);
        d.put("recTime", TIME.format(p.time));
        d.put("recDate", p.time.toLocalDate().toString());
        d.put("fileTime", TIME.format(p.time));
        d.put("diffTimeStr", ago(p.time));
        // The row shows likers and the newest comments from this JSON text; "更多" pages through the rest.
        Map<String, Object> pre = new LinkedHashMap<>();
        pre.put("clockInRecNo", p.recNo);
        pre.put("likeNum", likes);
        pre.put("likeNoteNum", notes);
        pre.put("like", p.likes.stream().filter(l -> l.type == 1).map(l -> {
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("fansUserDispName", person(l.userNo).name);
            x.put("recNo", String.valueOf(l.userNo));
            return x;
        }).collect(Collectors.toList()));
        pre.put("likeNote", p.likes.stream().filter(l -> l.type == 2).sorted(Comparator.comparing((Like l) -> l.time).thenComparing(l -> l.recNo).reversed())
                .limit(3).map(l -> {
                    Map<String, Object> x = new LinkedHashMap<>();
                    x.put("fansUserDispName", person(l.userNo).name);
                    x.put("likeNote", l.note);
                    x.put("recNo", l.recNo);
                    return x;
                }).collect(Collectors.toList()));
        d.put("preView", Backend.GSON.toJson(pre));
        return d;
    }

    private Map<String, Object> counts(Post p, String msg) {
        Map<String, Object> m = Backend.reply(0, msg);
        long likes = p.likes.stream().filter(l -> l.type == 1).count();
        m.put("likeNum", likes);
        m.put("likeNoteNum", p.likes.size() - likes);
        return m;
    }

    private Post post(String recNo) {
        for (Post p : posts) if (String.valueOf(p.recNo).equals(recNo)) return p;
        return null;
    }

    private Like liked(Post p, long userNo) {
        for (Like l : p.likes) if (l.type == 1 && l.userNo == userNo) return l;
        return null;
    }

    private Like like(long userNo, int type, String note, LocalDateTime time) {
        Like l = new Like();
        l.recNo = ids.getAndIncrement();
        l.userNo = userNo;
        l.type = type;
        l.note = note;
        l.time = time;
        return l;
    }

    /** Days in a row with a clock-in, counting back from today (or from yesterday when today has none yet). */
    private static int streak(List<Post> list) {
        Set<LocalDate> days = list.stream().map(p -> p.time.toLocalDate()).collect(Collectors.toSet());
        LocalDate d = LocalDate.now();
        if (!days.contains(d)) d = d.minusDays(1);
        int n = 0;
        while (days.contains(d)) { n++; d = d.minusDays(1); }
        return n;
    }

    // ---- extended-reading bookshelf ----

    private void bookshelf() {
        b.route("UserExtBook/Mp20ReadUserExtBook_page", c -> {
            long who = blank(c.get("userNo")) ? me(c) : userNo(c.get("userNo"));
            List<ExtBook> list = shelf.stream().filter(x -> x.userNo == who)
                    .sorted(order(c, Comparator.comparing((ExtBook x) -> x.time).thenComparing(x -> x.no))).collect(Collectors.toList());
            List<Map<String, Object>> data = new ArrayList<>();
            for (ExtBook x : page(list, c, 10)) data.add(extJson(x));
            Map<String, Object> m = Backend.ok();
            m.put("data", data);
            m.put("totalNum", list.size());
            return m;
        });
        b.route("UserExtBook/Mp20GetUserExtBook", c -> {
            ExtBook x = extBook(c, c.getInt("userExtBookNo", 0));
            if (x == null) return Backend.reply(1, "书本不存在");
            Map<String, Object> m = Backend.ok();
            m.putAll(extJson(x));
            m.put("coverPic_oss", url(x.cover));
            m.put("ossFlag", 1);
            return m;
        });
        b.route("UserExtBook/Mp20UserExtBookAdd", c -> {
            String refused = checkExt(c);
            if (refused != null) return Backend.reply(1, refused);
            ExtBook x = new ExtBook();
            x.no = ids.getAndIncrement();
            x.userNo = me(c);
            fillExt(x, c);
            shelf.add(x);
            return Backend.reply(0, "添加成功");
        });
        b.route("UserExtBook/Mp20UserExtBookUpdate", c -> {
            ExtBook x = extBook(c, c.getInt("userExtBookNo", 0));
            if (x == null) return Backend.reply(1, "书本不存在");
            String refused = checkExt(c);
            if (refused != null) return Backend.reply(1, refused);
            fillExt(x, c);
            return Backend.reply(0, "修改成功");
        });
    }

    private ExtBook extBook(Backend.Call c, int no) {
        for (ExtBook x : shelf) if (x.no == no && x.userNo == me(c)) return x;
        return null;
    }

    private String checkExt(Backend.Call c) {
        if (blank(c.get("fileName"))) return "封面不能为空";
        if (blank(c.get("userExtBookName"))) return "书名不能为空";
        return c.getInt("bookPageNo", 0) > 0 ? null : "页数不正确";
    }

    private void fillExt(ExtBook x, Backend.Call c) {
        x.name = c.get("userExtBookName").trim();
        x.pages = c.getInt("bookPageNo", 0);
        x.info = c.get("info") == null ? "" : c.get("info");
        x.info2 = c.get("info2") == null ? "" : c.get("info2");
        x.cover = c.get("fileName");
        x.time = LocalDateTime.now().withNano(0);
    }

    private Map<String, Object> extJson(ExtBook x) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("userExtBookNo", x.no);
        d.put("userNo", x.userNo);
        d.put("userExtBookName", x.name);
        d.put("userExtBookEnName", x.name);
        d.put("userExtBookSampName", x.name);
        d.put("bookPageNo", x.pages);
        d.put("coverPic", url(x.cover));
        d.put("coverPicTime", TIME.format(x.time));
        d.put("info", x.info);
        d.put("info2", x.info2);
        d.put("modifyTime", TIME.format(x.time));
        return d;
    }

    // ---- people, addresses, times, paging ----

    private static long me(Backend.Call c) {
        return Long.parseLong(c.user.userNo);
    }

    /** A user number from a parameter that may hold a phone or a user number. */
    private long userNo(String id) {
        Store.User u = b.store.byId(id.trim());
        if (u != null) return Long.parseLong(u.userNo);
        try { return Long.parseLong(id.trim()); } catch (NumberFormatException e) { return -2; }
    }

    private long seedUser(JsonElement e) {
        if (e.getAsJsonPrimitive().isNumber()) return e.getAsLong();
        return Long.parseLong(b.store.byId(e.getAsString()).userNo);
    }

    private Person person(long userNo) {
        Person p = classmates.get(userNo);
        if (p != null) return p;
        p = new Person();
        p.userNo = userNo;
        Store.User u = b.store.byId(String.valueOf(userNo));
        p.name = u != null ? u.userName : String.valueOf(userNo);
        p.avatar = seed.get("avatar").getAsString();
        return p;
    }

    private String phone(long userNo) {
        Store.User u = b.store.byId(String.valueOf(userNo));
        return u == null ? null : u.phone;
    }

    /** A seed path made a full address under the stand-in; uploaded (http) and "~" forms stay as they are. */
    private String url(String path) {
        if (path == null || path.startsWith("http") || path.startsWith("~")) return path;
        return b.root() + path;
    }

    private String urls(String files) {
        return Arrays.stream(files.split(",")).map(this::url).collect(Collectors.joining(","));
    }

    private static String join(com.google.gson.JsonArray a) {
        List<String> l = new ArrayList<>();
        a.forEach(e -> l.add(e.getAsString()));
        return String.join(",", l);
    }

    private LocalDateTime ago(JsonObject o) {
        if (o.has("hoursAgo")) return start.minusHours(o.get("hoursAgo").getAsLong());
        LocalDateTime t = start.toLocalDate().minusDays(o.get("daysAgo").getAsLong())
                .atTime(LocalTime.parse(o.has("at") ? o.get("at").getAsString() : "12:00"));
        return t.isAfter(start) ? start.minusMinutes(1) : t;
    }

    private static String ago(LocalDateTime t) {
        Duration d = Duration.between(t, LocalDateTime.now());
        if (d.toMinutes() < 1) return "刚刚";
        if (d.toHours() < 1) return d.toMinutes() + "分钟前";
        if (d.toDays() < 1) return d.toHours() + "小时前";
        return d.toDays() + "天前";
    }

    /** A date like "2026-12-1" or " 2026-12-31"; null when it is not one (e.g. month 0). */
    private static LocalDate date(String s) {
        try {
            return LocalDate.parse(s.trim(), DateTimeFormatter.ofPattern("yyyy-M-d"));
        } catch (Exception e) {
            return null;
        }
    }

    private static <T> Comparator<T> order(Backend.Call c, Comparator<T> ascending) {
        return "asc".equalsIgnoreCase(c.get("sortDir")) ? ascending : ascending.reversed();
    }

    private static int size(Backend.Call c, int def) {
        return Math.max(1, c.getInt("pageRecNum", def));
    }

    private static <T> List<T> page(List<T> all, Backend.Call c, int def) {
        int size = size(c, def), from = (Math.max(1, c.getInt("pageNo", 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : null;
    }
}
