// Stand-in for the server's course endpoints: chapters, modules and items of a book (seed/courses.json),
// the item's media and type, play positions, quizzes (scored against the answers held here), wrong-question
// sets, the staged level test, the AI class and read-aloud recordings, unit study reports, shares and emails.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

class Courses {
    static void register(Backend b) {
        new Courses(b).routes();
    }

    // ---- the catalogue, read from the seed ----
    static class Book { int no; JsonObject j; List<Chapter> chapters = new ArrayList<>(); }
    static class Chapter { Book book; int no; String name; JsonObject j; List<Module> modules = new ArrayList<>(); }
    static class Module { Chapter chapter; int no; String name; List<Item> items = new ArrayList<>(); }
    static class Item {
        Module module; Chapter chapter; Book book; int no, type, media, recNo; JsonObject j;
        List<Question> quiz = new ArrayList<>();
        Map<Integer, String> jumpAnswers = new LinkedHashMap<>(); // in-video question recNo -> answer
    }
    static class Question { int recNo, quizNo; String title, answer, audio; String[] choices; }

    // ---- what the app writes, per user ----
    static class Progress { int times, score = -1, firstScore = -1, highScore = -1, medalNum, studyPoint; boolean done; String modifyTime = ""; long last; }
    static class Test {
        int testNo, testBatchNo = -1, stepNo = -1, errorType; String userNo, kind; Item item; List<Question> questions;
        Map<Integer, String> answers = new LinkedHashMap<>(); Integer score; LocalDateTime applied = LocalDateTime.now(), submitted;
    }
    static class Batch { int no, step; String grade = "", date = ""; }
    static class Voice { Item item; int recNo, subItemNo, score, star; String mediaSource, summary, result; }
    static class User {
        Map<String, Progress> progress = new ConcurrentHashMap<>();
        Map<String, Integer> seconds = new ConcurrentHashMap<>(), coins = new ConcurrentHashMap<>(); // per "book-chapter"
        Map<Integer, Integer> wrong = new LinkedHashMap<>(); // question recNo -> times answered wrong
        Map<Integer, Batch> batches = new LinkedHashMap<>();
        List<Voice> voices = new ArrayList<>();
        List<Map<String, Object>> emails = new ArrayList<>(), shares = new ArrayList<>(), events = new ArrayList<>();
        String email = "";
    }

    static final Set<Integer> QUIZ_TYPES = Set.of(20, 40, 45, 47);
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The level test's grade types (BTaskNewActivity) and their names. */
    static final Map<String, String> GRADES = Map.of("KL", "K阶", "11", "一阶", "12", "一阶下", "21", "二阶", "22", "二阶下", "31", "三阶", "41", "四阶", "51", "五阶");

    final Backend b;
    final List<Book> books = new ArrayList<>();
    final Map<Integer, Question> questions = new LinkedHashMap<>();
    final Map<Integer, Item> quizItems = new LinkedHashMap<>();
    final Map<Integer, List<Question>> levelStages = new LinkedHashMap<>();
    final Map<String, User> users = new ConcurrentHashMap<>();
    final Map<Integer, Test> tests = new ConcurrentHashMap<>();
    final AtomicInteger recSeq = new AtomicInteger(1), testSeq = new AtomicInteger(1001), batchSeq = new AtomicInteger(1);

    Courses(Backend b) {
        this.b = b;
        JsonObject seed = Store.seed("courses");
        for (JsonElement be : seed.getAsJsonArray("books")) {
            Book bk = new Book(); bk.j = be.getAsJsonObject(); bk.no = bk.j.get("bookNo").getAsInt(); books.add(bk);
            for (JsonElement ce : bk.j.getAsJsonArray("chapters")) {
                Chapter ch = new Chapter(); ch.book = bk; ch.j = ce.getAsJsonObject();
                ch.no = ch.j.get("chapterNo").getAsInt(); ch.name = s(ch.j, "chapterName"); bk.chapters.add(ch);
                for (JsonElement me : ch.j.getAsJsonArray("modules")) {
                    JsonObject mj = me.getAsJsonObject();
                    Module md = new Module(); md.chapter = ch; md.no = mj.get("moduleNo").getAsInt(); md.name = s(mj, "moduleName"); ch.modules.add(md);
                    for (JsonElement ie : mj.getAsJsonArray("items")) {
                        Item it = new Item(); it.j = ie.getAsJsonObject(); it.module = md; it.chapter = ch; it.book = bk;
                        it.no = it.j.get("no").getAsInt(); it.type = it.j.get("type").getAsInt(); it.media = i(it.j, "media", 0);
                        it.recNo = recSeq.getAndIncrement(); md.items.add(it);
                        if (it.j.has("quiz")) quizItems.put(quizNo(it), it);
                        if (it.j.has("quiz")) for (JsonElement qe : it.j.getAsJsonArray("quiz")) {
                            JsonObject qj = qe.getAsJsonObject();
                            String[] c = new String[4];
                            for (int k = 0; k < 4; k++) c[k] = qj.getAsJsonArray("c").get(k).getAsString();
                            it.quiz.add(question(quizNo(it), s(qj, "q"), c, s(qj, "a"), i(qj, "audio", 0) == 1 ? "{root}files/courses/hello.wav" : ""));
                        }
                        if (it.j.has("jumps")) for (JsonElement je : it.j.getAsJsonArray("jumps"))
                            if (je.getAsJsonObject().has("answer")) it.jumpAnswers.put(recSeq.getAndIncrement(), s(je.getAsJsonObject(), "answer"));
                    }
                }
            }
        }
        // The level test (book 251, chapter 99): five stages of 15 word questions made from the seed's word list.
        JsonArray words = seed.getAsJsonArray("levelWords");
        int n = words.size();
        for (int st = 1; st <= 5; st++) {
            List<Question> list = new ArrayList<>();
            for (int k = 0; k < 15; k++) {
                int w = (k + (st - 1) * 3) % n, right = (k + st) % 4;
                int[] others = {(w + 5) % n, (w + 11) % n, (w + 16) % n};
                boolean toEnglish = st % 2 == 1;
                String[] c = new String[4];
                for (int p = 0, o = 0; p < 4; p++) c[p] = words.get(p == right ? w : others[o++]).getAsJsonArray().get(toEnglish ? 0 : 1).getAsString();
                String word = words.get(w).getAsJsonArray().get(toEnglish ? 1 : 0).getAsString();
                list.add(question(2519900 + st, toEnglish ? "“" + word + "”用英语怎么说？" : "\"" + word + "\" 是什么意思？", c, String.valueOf("ABCD".charAt(right)), ""));
            }
            levelStages.put(st, list);
        }
    }

    Question question(int quizNo, String title, String[] c, String answer, String audio) {
        Question q = new Question();
        q.recNo = recSeq.getAndIncrement(); q.quizNo = quizNo; q.title = title; q.choices = c; q.answer = answer; q.audio = audio;
        questions.put(q.recNo, q);
        return q;
    }

    void routes() {
        b.route("Book/Mp20ReadChapterV2", c -> {
            // Parameter names are read regardless of case: BookMenuActivity sends "bookno".
            Book bk = book(c.get("bookNo") != null ? c.get("bookNo") : c.get("bookno"));
            if (bk == null) return Backend.reply(1, "课程不存在");
            User u = user(c);
            List<Object> list = new ArrayList<>();
            for (Chapter ch : bk.chapters)
                list.add(map("bookNo", String.valueOf(bk.no), "chapterNo", String.valueOf(ch.no), "chapterName", ch.name, "chapterPic", url(s(ch.j, "pic"))));
            Chapter next = nextChapter(u, bk);
            Map<String, Object> m = Backend.ok();
            m.putAll(map("bookNo", bk.no, "bookName", s(bk.j, "bookName"), "rightsNote", "", "downFlag", i(bk.j, "downFlag", 0),
                    "need_study_chapterNo", next == null ? "-1" : String.valueOf(next.no), "need_study_chapterName", next == null ? "" : next.name, "item", list));
            return m;
        });
        b.route("Book/Mp20ReadModuleV2", c -> {
            Chapter ch = chapter(book(c.get("bookNo")), c.get("chapterNo"));
            if (ch == null) return Backend.reply(1, "章节不存在");
            User u = user(c);
            List<Object> list = new ArrayList<>();
            for (Module md : ch.modules) {
                int done = 0;
                List<String> names = new ArrayList<>();
                for (Item it : md.items) { names.add(s(it.j, "name")); if (prog(u, it).done) done++; }
                list.add(map("no", list.size() + 1, "moduleNo", md.no, "moduleName", md.name, "moduleTypeNo", 1, "overFlag", done == md.items.size() ? 1 : 0,
                        "shareReminder", "", "chapterNo", String.valueOf(ch.no), "itemNameStr", String.join(" / ", names),
                        "studyFlagStr", done + "/" + md.items.size(), "moduleDateStr", "已学 " + done + "/" + md.items.size()));
            }
            Map<String, Object> m = Backend.ok();
            m.put("noticeStartDate", s(ch.j, "opens"));
            m.put("item", list);
            return m;
        });
        b.route("Book/Mp20ReadItemV2", c -> {
            Book bk = book(c.get("bookNo"));
            if (bk == null) return Backend.reply(1, "课程不存在");
            User u = user(c);
            Chapter ch = chapter(bk, c.get("chapterNo")), next = nextChapter(u, bk);
            int moduleNo = c.getInt("moduleNo", -1);
            List<Object> list = new ArrayList<>();
            if (ch != null) for (Module md : ch.modules) if (moduleNo == -1 || md.no == moduleNo) for (Item it : md.items) list.add(itemRow(u, it, list.size() + 1));
            Map<String, Object> m = Backend.ok();
            m.putAll(map("bookNo", bk.no, "bookName", s(bk.j, "bookName"), "bookEnName", s(bk.j, "bookEnName"), "pic", url(s(bk.j, "pic")),
                    "buyType", "1", "trialFlag", 0, "rightsNote", "", "nowStudyChapterNo", next == null ? -1 : next.no, "item", list));
            return m;
        });
        b.route("Book/Mp20UserGetItemV2", c -> {
            Item it = item(c);
            if (it == null) return Backend.reply(1, "学习内容不存在");
            if (!open(it.chapter)) return Backend.reply(1, "本单元将于" + s(it.chapter.j, "opens") + "开放");
            User u = user(c);
            // Items whose study the app reports elsewhere (quizzes, AI class, read-aloud, played media) are finished there;
            // the rest (homework, shares, tests sign-up, reports, web pages, materials) count as studied once opened.
            if (!QUIZ_TYPES.contains(it.type) && it.type != 200 && it.type != 220 && it.media != 5 && it.media != 15 && it.media != 4) finish(u, it, null);
            return getItem(c, u, it);
        });
        b.route("Book/Mp20UserMediaEvent", c -> {
            Item it = item(c);
            if (it == null) return Backend.reply(1, "学习内容不存在");
            User u = user(c);
            u.events.add(map("item", it.recNo, "event", str(c.get("p_event")), "time", now()));
            if ("end".equals(c.get("p_event"))) { finish(u, it, null); prog(u, it).studyPoint = 0; }
            return Backend.ok();
        });
        b.route("Book/Mp20UserMediaExitV2", c -> {
            Item it = item(c);
            if (it == null) return Backend.reply(1, "学习内容不存在");
            User u = user(c);
            Progress p = prog(u, it);
            addSeconds(u, it.chapter, c.getInt("total_study_second", 0));
            int point = c.getInt("study_point", 0), max = c.getInt("max_study_point", 0);
            // The in-video answers come as "recNo, answer, chosen" triples; each is scored against the answer held here.
            String[] f = str(c.get("quizInfo")).split(",");
            int right = 0, answered = 0;
            for (int k = 0; k + 2 < f.length; k += 3) {
                String held = it.jumpAnswers.get(toInt(f[k].trim()));
                if (held != null) { answered++; if (held.equals(f[k + 2].trim())) right++; }
            }
            boolean end = max > 0 && point >= max - 3;
            p.studyPoint = end ? 0 : point;
            if (end || (!it.jumpAnswers.isEmpty() && answered >= it.jumpAnswers.size()))
                finish(u, it, it.jumpAnswers.isEmpty() ? null : right * 100 / it.jumpAnswers.size());
            Map<String, Object> m = Backend.ok();
            m.put("study_point", p.studyPoint);
            return m;
        });
        b.route("Book/Mp20ReadMediaJump", c -> {
            Item it = item(c);
            if (it == null || !it.j.has("jumps")) return Backend.reply(1, "该视频没有互动题");
            Progress p = prog(user(c), it);
            List<Object> list = new ArrayList<>();
            List<Integer> recNos = new ArrayList<>(it.jumpAnswers.keySet());
            int q = 0;
            for (JsonElement je : it.j.getAsJsonArray("jumps")) {
                JsonObject o = je.getAsJsonObject();
                boolean quiz = o.has("answer");
                list.add(map("recNo", quiz ? recNos.get(q++) : 0, "bookNo", it.book.no, "chapterNo", it.chapter.no, "itemNo", it.no,
                        "second", String.valueOf(i(o, "second", 0)), "jumpSecond", String.valueOf(quiz ? -99 : i(o, "jump", 0)),
                        "x", 0, "y", 0, "choiceNum", i(o, "choices", 0), "choiceTitle", s(o, "title"), "answer", s(o, "answer"),
                        "choiceASecond", i(o, "a", 0), "choiceBSecond", i(o, "b", 0), "choiceCSecond", i(o, "c", 0)));
            }
            Map<String, Object> m = Backend.ok();
            m.putAll(map("audio_quizChoice_ok", url("{root}files/courses/hello.wav"), "audio_quizChoice_err", url("{root}files/courses/hello.wav"),
                    "isFirst", p.done ? 0 : 1, "medalFlag", p.medalNum > 0 ? 1 : 0, "medalNum", p.medalNum, "coinFlag", 0, "coin", 0,
                    "mediaTypeNo", it.media, "mediaSource", url(s(it.j, "src")), "times", p.times, "item", list));
            return m;
        });
        b.route("Book/Mp20SendEmail", c -> {
            String email = str(c.get("email")).trim();
            if (!email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) return Backend.reply(1, "邮箱格式不正确");
            Item it = item(c);
            if (it == null || it.media != 6) return Backend.reply(1, "资料不存在");
            User u = user(c);
            u.email = email;
            u.emails.add(map("email", email, "title", str(c.get("title")), "fileName", str(c.get("fileName")), "text", str(c.get("text")),
                    "attachment", url(s(it.j, "src")), "time", now()));
            System.out.println("stand-in: email \"" + c.get("title") + "\" with " + url(s(it.j, "src")) + " to " + email);
            return Backend.ok();
        });

        // ---- quizzes ----
        b.route("Quiz/Mp20ReadQuizChoice", c -> {
            Item it = item(c);
            if (it == null || it.quiz.isEmpty()) return Backend.reply(1, "该项目没有测试题");
            if (!open(it.chapter)) return Backend.reply(1, "本单元尚未开放");
            Test t = newTest(c, "quiz", it.quiz);
            t.item = it;
            return quizReply(t, i(it.j, "duration", 0));
        });
        b.route("Quiz/Mp20ReadQuizChoice_251_99", c -> {
            User u = user(c);
            int step = Math.max(1, Math.min(5, c.getInt("stepNo", 1)));
            Batch bt = step == 1 ? null : u.batches.get(c.getInt("testBatchNo", -1));
            if (bt == null) { bt = new Batch(); bt.no = batchSeq.getAndIncrement(); u.batches.put(bt.no, bt); }
            bt.step = step;
            Test t = newTest(c, "level", levelStages.get(step));
            t.testBatchNo = bt.no; t.stepNo = step;
            return quizReply(t, 0);
        });
        b.route("Quiz/Mp20QuizChoiceSubmit", c -> submit(c, false));
        b.route("Quiz/Mp20QuizChoiceErrorSubmit", c -> submit(c, true));
        b.route("User/Mp20UserReadQuizDetail", c -> {
            Test t = tests.get(c.getInt("testNo", -1));
            if (t == null || !t.userNo.equals(c.user.userNo)) return Backend.reply(1, "测试记录不存在");
            List<Object> list = new ArrayList<>();
            for (Question q : t.questions) {
                Map<String, Object> qm = quizModel(q, list.size() + 1);
                qm.put("answer", q.answer);
                qm.put("testAnswer", t.answers.getOrDefault(q.recNo, ""));
                list.add(qm);
            }
            Map<String, Object> m = Backend.ok();
            m.putAll(map("testNo", t.testNo, "recNum", list.size(), "testBatchNo", String.valueOf(t.testBatchNo), "data", list));
            return m;
        });
        b.route("Quiz/Mp20ReadBookAfterTest2", c -> {
            User u = user(c);
            String grade = str(c.get("gradeType"));
            int batchNo = c.getInt("testBatchNo", -1);
            List<Object> list = new ArrayList<>();
            if (batchNo == -1) {
                List<Batch> done = new ArrayList<>();
                for (Batch bt : u.batches.values()) if (!bt.grade.isEmpty()) done.add(0, bt);
                for (Batch bt : done) list.add(level(c, bt));
            } else {
                Batch bt = u.batches.get(batchNo);
                if (bt != null) {
                    if (!grade.isEmpty()) { bt.grade = grade; bt.date = LocalDate.now().toString(); }
                    list.add(level(c, bt));
                }
            }
            return list;
        });
        b.page("/files/courses/level-report.html", this::levelReport);
        b.route("Quiz/Mp20ReadQuizChoiceErrorQuizNo", c -> {
            User u = user(c);
            int type = c.getInt("errorTypeNo", 1);
            Map<Integer, Item> taken = new LinkedHashMap<>();
            for (Test t : sorted()) if (t.userNo.equals(c.user.userNo) && "quiz".equals(t.kind)) taken.putIfAbsent(quizNo(t.item), t.item);
            List<Object> list = new ArrayList<>();
            synchronized (u) {
                for (Map.Entry<Integer, Item> e : taken.entrySet()) {
                    int n1 = 0, n2 = 0;
                    for (Map.Entry<Integer, Integer> w : u.wrong.entrySet())
                        if (questions.get(w.getKey()).quizNo == e.getKey()) { if (w.getValue() >= 2) n2++; else n1++; }
                    Item it = e.getValue();
                    list.add(map("quizNo", String.valueOf(e.getKey()), "quizNoName", s(it.book.j, "bookSampName") + " " + it.chapter.name + " " + s(it.j, "name"),
                            "bookName", s(it.book.j, "bookName"), "bookNo", String.valueOf(it.book.no), "dispNo", String.valueOf(list.size() + 1),
                            "recNum", type == 2 ? n2 : n1, "recNum_1", String.valueOf(n1), "recNum_2", String.valueOf(n2)));
                }
            }
            Map<String, Object> m = Backend.ok();
            m.put("quiz", list);
            return m;
        });
        b.route("Quiz/Mp20ReadQuizChoiceError", c -> {
            User u = user(c);
            int type = c.getInt("errorTypeNo", 1), quizNo = c.getInt("quizNo", -1);
            List<Question> list = new ArrayList<>();
            synchronized (u) {
                for (Map.Entry<Integer, Integer> w : u.wrong.entrySet())
                    if (questions.get(w.getKey()).quizNo == quizNo && (type == 2) == (w.getValue() >= 2)) list.add(questions.get(w.getKey()));
            }
            if (list.isEmpty()) return Backend.reply(1, "这里没有需要巩固的错题");
            Test t = newTest(c, "error", list);
            t.errorType = type;
            t.item = quizItems.get(quizNo);
            return quizReply(t, 0);
        });
        b.route("Book/Mp20ReadExamBook", c -> {
            List<Object> list = new ArrayList<>();
            for (Book bk : books) {
                Item it = find(bk, 1, 20);
                if (bk.j.has("exam") && bk.j.get("exam").getAsBoolean() && it != null && !it.quiz.isEmpty())
                    list.add(map("bookNo", String.valueOf(bk.no), "bookName", s(bk.j, "bookName"), "quizNo", String.valueOf(quizNo(it)),
                            "quizNoName", s(it.j, "name"), "dispNo", String.valueOf(list.size() + 1), "recNum", it.quiz.size()));
            }
            Map<String, Object> m = Backend.ok();
            m.put("data", list);
            return m;
        });
        b.route("User/Mp20UserReadQuizReport", c -> {
            String bookNo = str(c.get("bookNo"));
            List<Test> mine = new ArrayList<>();
            for (Test t : tests.values())
                if (t.userNo.equals(c.user.userNo) && t.submitted != null && !"error".equals(t.kind) && (bookNo.isEmpty() || bookNo.equals(String.valueOf(bookOf(t)))))
                    mine.add(t);
            mine.sort((x, y) -> y.submitted.compareTo(x.submitted));
            int size = Math.max(1, c.getInt("pageRecNum", 10)), from = Math.max(0, c.getInt("pageNo", 1) - 1) * size;
            List<Object> list = new ArrayList<>();
            for (Test t : mine.subList(Math.min(from, mine.size()), Math.min(from + size, mine.size()))) {
                boolean lv = "level".equals(t.kind);
                list.add(map("testNo", t.testNo, "testBatchNo", t.testBatchNo, "testType", t.kind, "userNo", Long.parseLong(t.userNo),
                        "applyTime", t.applied.format(TIME), "submitTime", t.submitted.format(TIME), "bookNo", String.valueOf(bookOf(t)),
                        "chapterNo", lv ? 99 : t.item.chapter.no, "itemNo", String.valueOf(lv ? -1 : t.item.no), "stepNo", String.valueOf(t.stepNo),
                        "score", String.valueOf(t.score), "testScore", String.valueOf(t.score), "testScoreStr", t.score + "分",
                        "bookName", lv ? "级别测试" : s(t.item.book.j, "bookName"), "chapterName", lv ? "第" + t.stepNo + "关" : t.item.chapter.name,
                        "itemName", lv ? "级别测试" : s(t.item.j, "name"), "testTimeStr", t.submitted.format(TIME), "durationStr", duration(t),
                        "coverPic2", lv ? url("{root}files/courses/page.png") : url(s(t.item.book.j, "pic"))));
            }
            Map<String, Object> m = Backend.ok();
            m.put("totalNum", mine.size());
            m.put("data", list);
            return m;
        });

        // ---- AI class, read-aloud and reports ----
        b.route("Book/AiReadBookFlow", c -> {
            Item it = item(c);
            if (it == null || !it.j.has("flow")) return Backend.reply(1, "该课程没有AI互动内容");
            List<Object> list = new ArrayList<>();
            for (JsonElement fe : it.j.getAsJsonArray("flow")) {
                JsonObject o = fe.getAsJsonObject();
                int at = i(o, "at", 0), slide = i(o, "slide", 1), dur = i(o, "duration", 0);
                String time = String.format("%02d:%02d", at / 60, at % 60);
                String rule = o.has("rule") ? o.get("rule").toString().replace("{root}", b.root()) : "";
                int ans = o.has("right") ? i(o, "right", 0) : o.has("yes") ? 1 : -1;
                list.add(map("recNo", it.recNo * 100 + list.size() + 1, "bookNo", it.book.no, "chapterNo", it.chapter.no, "itemNo", it.no,
                        "dispNo", list.size() + 1, "innerNo", list.size() + 1, "mediaTypeNo", i(o, "media", 0), "mediaTypeName", s(o, "name"),
                        "second", (float) at, "secondStr", String.valueOf(at), "secondTimeStr", time, "x", i(o, "x", 0), "y", i(o, "y", 0),
                        "width", i(o, "w", 0), "height", i(o, "h", 0), "pageNo", slide, "note", s(o, "name"), "ossFlag", 0, "bytesNum", 0,
                        "absSecond", (float) at, "absSecondStr", String.valueOf(at), "absSecondTimeStr", time, "mediaSourceTime", time,
                        "slideNo", slide, "duration", dur, "durationStr", String.valueOf(dur), "durationTimeStr", String.format("%02d:%02d", dur / 60, dur % 60),
                        "efID", "", "efJsonNote", "", "quizNo", i(o, "quiz", 0), "quizTypeNo", i(o, "quizType", 0), "quizJsonNote", rule,
                        "mediaSource", url(s(o, "src")), "mediaSourceDuration", 0, "status", "1", "ansTypeNo", ans,
                        "ansJsonNote", o.has("yes") ? Backend.GSON.toJson(map("yesAnswer", s(o, "yes"))) : "",
                        "videoSecond", (double) i(o, "video", 0), "syncFlag", 0, "modifyTime", "", "flowName", s(o, "name")));
            }
            Map<String, Object> m = Backend.ok();
            m.putAll(map("coinAmount", 0, "coinFlag", 0, "slide", 1, "data", list));
            return m;
        });
        b.route("Book/Mp20ReadSubItem", c -> {
            Item it = item(c);
            if (it == null || !it.j.has("pages")) return Backend.reply(1, "该项目没有跟读内容");
            User u = user(c);
            List<Object> list = new ArrayList<>();
            int page = 0;
            for (JsonElement pe : it.j.getAsJsonArray("pages")) {
                JsonObject o = pe.getAsJsonObject();
                page++;
                Voice last = null;
                synchronized (u) { for (Voice v : u.voices) if (v.item == it && v.subItemNo == page) last = v; }
                list.add(map("bookNo", it.book.no, "chapterNo", it.chapter.no, "itemNo", it.no, "pageNo", page, "recNo", it.recNo * 100 + page * 2 - 1,
                        "mediaTypeNo", 3, "mediaSource", url(s(o, "src")), "subItemNo", page, "subItemTypeNo", 3, "subItemName", "Page " + page, "summary", ""));
                list.add(map("bookNo", it.book.no, "chapterNo", it.chapter.no, "itemNo", it.no, "pageNo", page, "recNo", it.recNo * 100 + page * 2,
                        "mediaTypeNo", 4, "mediaSource", url("{root}files/courses/hello.wav"), "duration", 1, "recordDuration", 5000,
                        "subItemNo", page, "subItemTypeNo", 4, "subItemName", "Page " + page, "summary", s(o, "text"),
                        "subItemVoice", last == null ? "" : last.mediaSource, "subItemVoiceDuration", last == null ? 0 : 5));
            }
            Map<String, Object> m = Backend.ok();
            m.put("data", list);
            return m;
        });
        b.route("Book/Mp20SubItemVoiceUpload", c -> {
            Item it = item(c);
            if (it == null) return Backend.reply(1, "学习内容不存在");
            User u = user(c);
            Voice v = new Voice();
            v.item = it; v.subItemNo = c.getInt("subItemNo", 0); v.mediaSource = str(c.get("mediaSource"));
            v.summary = str(c.get("summary")); v.result = str(c.get("result"));
            v.score = readScore(v.summary, v.result);
            v.star = v.score >= 85 ? 3 : v.score >= 60 ? 2 : v.score >= 30 ? 1 : 0;
            synchronized (u) { v.recNo = u.voices.size() + 1; u.voices.add(v); }
            Map<String, Object> m = Backend.ok();
            m.putAll(map("star", v.star, "score", v.score, "quizNo", v.subItemNo, "quizTypeNo", it.type));
            return m;
        });
        b.route("Book/Mp20AIRecordExit", c -> {
            Item it = item(c);
            if (it == null) return Backend.reply(1, "学习内容不存在");
            User u = user(c);
            addSeconds(u, it.chapter, c.getInt("total_study_second", 0));
            int score = Math.max(0, Math.min(100, c.getInt("score", 0)));
            u.events.add(map("item", it.recNo, "event", "exit", "star", c.getInt("star", 0), "score", score, "quizInfo", str(c.get("quizInfo")), "time", now()));
            int coins = finish(u, it, score);
            Map<String, Object> m = Backend.ok();
            m.putAll(map("coinAmount", coins, "coinFlag", medals(score), "slide", 0));
            return m;
        });
        for (String type : new String[]{"300", "310", "320", "330", "360"})
            b.route("Book/Mp20GetStudyReport" + type, c -> studyReport(c, Integer.parseInt(type)));
        b.route("Book/Mp20ShareDataAdd", c -> {
            Item it = item(c);
            if (it == null) return Backend.reply(1, "学习内容不存在");
            String token = UUID.randomUUID().toString().replace("-", "");
            user(c).shares.add(map("viewToken", token, "item", it.recNo, "verifyNo", str(c.get("verifyNo")), "jsonData", str(c.get("jsonData")), "time", now()));
            Map<String, Object> m = Backend.ok();
            m.put("viewToken", token);
            return m;
        });
    }

    // ---- answers ----

    Map<String, Object> getItem(Backend.Call c, User u, Item it) {
        Progress p = prog(u, it);
        String src = url(s(it.j, "src"));
        boolean video = it.media == 5 || it.media == 15;
        Map<String, Object> m = Backend.ok();
        m.putAll(map("email", u.email, "studentName", c.user.userName, "chapterNo", String.valueOf(it.chapter.no), "chapterName", it.chapter.name,
                "duration", i(it.j, "duration", 0), "moduleNo", String.valueOf(it.module.no), "moduleName", it.module.name,
                "bookNo", String.valueOf(it.book.no), "bookSampName", s(it.book.j, "bookSampName"), "unitNo", String.valueOf(it.chapter.no),
                "itemTypeNo", String.valueOf(it.type), "recNo", String.valueOf(it.recNo), "itemNo", String.valueOf(it.no), "itemName", s(it.j, "name"),
                "mediaTypeNo", it.media, "mediaNote", "", "mediaSource", src,
                "mediaSourceHigh", video ? src.replace(".mp4", "-720p.mp4") : "", "mediaSourceLow", video ? src.replace(".mp4", "-360p.mp4") : "",
                "shareNo", String.valueOf(it.recNo), "verifyNo", verifyNo(c, it), "shareRightsNo", "0", "shareTypeNo", s(it.j, "buyType").isEmpty() ? "1" : s(it.j, "buyType"),
                "sharePageNo", s(it.j, "sharePageNo"), "debugFlag", "0", "study_point", p.studyPoint, "simuNote", "",
                "info2", s(it.j, "info2"), "info3", s(it.j, "info3"), "info4", s(it.j, "info4"), "info5", s(it.j, "info5"), "isComment", "0",
                "noticeStartDate", s(it.chapter.j, "opens"), "buyType", s(it.j, "buyType").isEmpty() ? "1" : s(it.j, "buyType"), "trialFalg", "0",
                "canDownMp3", "0", "fileName", s(it.j, "fileName").isEmpty() ? src.substring(src.lastIndexOf('/') + 1) : s(it.j, "fileName"),
                "teacherName", s(it.book.j, "teacherName")));
        return m;
    }

    Map<String, Object> itemRow(User u, Item it, int disp) {
        Progress p = prog(u, it);
        return map("recNo", String.valueOf(it.recNo), "bookNo", String.valueOf(it.book.no), "chapterNo", String.valueOf(it.chapter.no),
                "itemNo", String.valueOf(it.no), "itemName", s(it.j, "name"), "itemName2", "", "itemTypeNo", String.valueOf(it.type),
                "moduleNo", String.valueOf(it.module.no), "sharePageNo", s(it.j, "sharePageNo"), "shareNo", String.valueOf(it.recNo),
                "dispNo", String.valueOf(disp), "absDispNo", String.valueOf(disp), "score", p.score < 0 ? "" : String.valueOf(p.score),
                "firstScore", p.firstScore < 0 ? "" : String.valueOf(p.firstScore), "highScore", p.highScore < 0 ? "" : String.valueOf(p.highScore),
                "times", String.valueOf(p.times), "medalNo", String.valueOf(p.medalNum), "medalNum", p.medalNum, "modifyTime", p.modifyTime,
                "coin", String.valueOf(5 * p.medalNum), "flag", open(it.chapter) ? 1 : 0);
    }

    Test newTest(Backend.Call c, String kind, List<Question> qs) {
        Test t = new Test();
        t.testNo = testSeq.getAndIncrement(); t.userNo = c.user.userNo; t.kind = kind; t.questions = qs;
        tests.put(t.testNo, t);
        return t;
    }

    List<Test> sorted() {
        List<Test> list = new ArrayList<>(tests.values());
        list.sort((x, y) -> x.testNo - y.testNo);
        return list;
    }

    Map<String, Object> quizReply(Test t, int duration) {
        List<Object> list = new ArrayList<>();
        for (Question q : t.questions) {
            Map<String, Object> qm = quizModel(q, list.size() + 1);
            if ("level".equals(t.kind)) qm.put("answer", q.answer); // the level test is graded by the app
            list.add(qm);
        }
        Map<String, Object> m = Backend.ok();
        m.putAll(map("testNo", t.testNo, "recNum", list.size(), "duration", duration, "testBatchNo", String.valueOf(t.testBatchNo), "quiz", list));
        return m;
    }

    Map<String, Object> quizModel(Question q, int no) {
        return map("recNo", q.recNo, "quizNo", q.quizNo, "no", no, "quizRecNo", q.recNo, "quizTitle", "请选择正确的答案", "quizTitle2", "",
                "choiceMediaTypeNo", 1, "choiceTitle", q.title, "choiceA", q.choices[0], "choiceB", q.choices[1],
                "choiceC", q.choices[2], "choiceD", q.choices[3], "mediaTypeNo", q.audio.isEmpty() ? 0 : 4, "mediaSource", url(q.audio));
    }

    /** Scores the "recNo,letter,recNo,letter..." answers against the answers held for the test's questions. */
    Map<String, Object> submit(Backend.Call c, boolean errorSet) {
        Test t = tests.get(c.getInt("testNo", -1));
        if (t == null || !t.userNo.equals(c.user.userNo) || errorSet != "error".equals(t.kind)) return Backend.reply(1, "测试不存在");
        User u = user(c);
        String[] f = str(c.get("answerStr")).split(",");
        t.answers.clear();
        for (int k = 0; k + 1 < f.length; k += 2) {
            String letter = f[k + 1].trim();
            if (letter.matches("[ABCD]")) t.answers.put(toInt(f[k].trim()), letter);
        }
        int right = 0;
        List<String> rightIdx = new ArrayList<>();
        synchronized (u) {
            for (Question q : t.questions) {
                rightIdx.add(String.valueOf("ABCD".indexOf(q.answer)));
                boolean ok = q.answer.equals(t.answers.get(q.recNo));
                if (ok) right++;
                if ("quiz".equals(t.kind) && !ok) u.wrong.merge(q.recNo, 1, Integer::sum);
                if ("error".equals(t.kind)) { if (ok) u.wrong.remove(q.recNo); else u.wrong.merge(q.recNo, 1, Integer::sum); }
            }
        }
        t.score = t.questions.isEmpty() ? 0 : Math.round(right * 100f / t.questions.size());
        t.submitted = LocalDateTime.now();
        int coins = "quiz".equals(t.kind) ? finish(u, t.item, t.score) : 0;
        Map<String, Object> m = Backend.ok();
        m.putAll(map("rightAnswer", String.join(",", rightIdx), "testTimeStr", t.submitted.format(TIME), "testScore", t.score,
                "testNote", "答对" + right + "题，共" + t.questions.size() + "题。" + (t.score >= 90 ? "太棒了！" : t.score >= 60 ? "继续加油！" : "再练一次吧！"),
                "durationStr", duration(t), "medalNo", medals(t.score), "medalNum", "quiz".equals(t.kind) ? prog(u, t.item).medalNum : medals(t.score),
                "coinAmount", coins, "bookNo", bookOf(t), "chapterNo", t.item == null ? 99 : t.item.chapter.no, "itemNo", t.item == null ? -1 : t.item.no));
        return m;
    }

    Map<String, Object> level(Backend.Call c, Batch bt) {
        return map("testBatchNo", bt.no, "testDateStr", bt.date, "userDispName2", c.user.userName,
                "reportPage", url("{root}files/courses/level-report.html") + "?testBatchNo=" + bt.no + "&grade=" + bt.grade);
    }

    /** The level-test report page (reportPage) of the batch in its query: the child's name, the grade reached, each stage's last score. */
    String levelReport(Backend.Call c) throws java.io.IOException {
        int no = c.getInt("testBatchNo", -1);
        for (Map.Entry<String, User> e : users.entrySet()) {
            Batch bt = e.getValue().batches.get(no);
            if (bt == null) continue;
            Map<Integer, Integer> scores = new java.util.TreeMap<>();
            for (Test t : sorted()) if (t.testBatchNo == no && t.submitted != null) scores.put(t.stepNo, t.score);
            StringBuilder stages = new StringBuilder();
            scores.forEach((step, score) -> stages.append("<li>第").append(step).append("关：").append(score).append("分</li>"));
            Store.User u = b.store.byId(e.getKey());
            return java.nio.file.Files.readString(java.nio.file.Path.of("stubs/backend/files/courses/level-report.html"))
                    .replace("{name}", u == null ? "" : u.userName).replace("{date}", bt.date)
                    .replace("{grade}", GRADES.getOrDefault(bt.grade, bt.grade)).replace("{stages}", stages);
        }
        return null;
    }

    /** The unit study report of the chapter that holds the report item, built from what the user did in it. */
    Map<String, Object> studyReport(Backend.Call c, int type) {
        Item it = item(c);
        if (it == null) return Backend.reply(1, "学习内容不存在");
        User u = user(c);
        Chapter ch = it.chapter;
        JsonObject r = ch.j.has("report") ? ch.j.getAsJsonObject("report") : new JsonObject();
        int done = 0, total = 0, pages = 0, scoreSum = 0, tested = 0;
        List<Object> testList = new ArrayList<>(), voiceList = new ArrayList<>();
        Set<String> read = new HashSet<>();
        for (Module md : ch.modules) for (Item x : md.items) {
            total++;
            if (prog(u, x).done) done++;
            if (x.j.has("pages")) pages += x.j.getAsJsonArray("pages").size();
            if (x.j.has("flow")) for (JsonElement fe : x.j.getAsJsonArray("flow"))
                if (i(fe.getAsJsonObject(), "media", 0) == 20 && i(fe.getAsJsonObject(), "quizType", 0) == 200) pages++;
            Test last = null;
            for (Test t : tests.values()) if (t.item == x && "quiz".equals(t.kind) && t.userNo.equals(c.user.userNo) && t.submitted != null && (last == null || t.testNo > last.testNo)) last = t;
            if (last != null) {
                tested++; scoreSum += last.score;
                testList.add(map("recNo", x.recNo, "bookNo", x.book.no, "chapterNo", ch.no, "itemNo", x.no, "itemName", s(x.j, "name"),
                        "itemTypeNo", x.type, "testScore", last.score, "testNo", last.testNo));
            }
        }
        synchronized (u) {
            Map<String, Voice> best = new LinkedHashMap<>();
            for (Voice v : u.voices) if (v.item.chapter == ch) {
                String k = v.item.recNo + "-" + v.subItemNo;
                if (!best.containsKey(k) || best.get(k).score <= v.score) best.put(k, v);
                if (v.star > 0) read.add(k);
            }
            for (Voice v : best.values())
                voiceList.add(map("recNo", v.recNo, "bookNo", ch.book.no, "chapterNo", ch.no, "itemNo", v.item.no, "subItemNo", v.subItemNo,
                        // fileName: the child's recording as the app uploaded it; mediaSource: the page's own audio (as Mp20ReadSubItem gives it).
                        "mediaSource", url("{root}files/courses/hello.wav"), "fileName", v.mediaSource,
                        "score", v.score, "star", v.star, "summary", v.summary, "result", v.result));
        }
        String label = Map.of(300, "单词报告", 310, "字母报告", 320, "对话报告", 330, "单元综合报告", 360, "学习总结").get(type);
        JsonArray summary = r.has("summary") ? r.getAsJsonArray("summary") : new JsonArray();
        String key = ch.book.no + "-" + ch.no;
        Map<String, Object> m = Backend.ok();
        m.putAll(map("userNo", c.user.userNo, "title", ch.name, "subTitle", s(ch.book.j, "bookName") + " " + label,
                "comment2", "<b>" + c.user.userName + "</b>：" + s(r, "comment") + "<br/>本单元已完成 " + done + "/" + total + " 项"
                        + (tested > 0 ? "，测试平均 " + scoreSum / tested + " 分。" : "，还没有测试成绩。"),
                "comment3", s(r, "tips"), "comment4", s(r, "parents"),
                "comment5", summary.size() > 0 ? summary.get(0).getAsString() : "", "comment6", summary.size() > 1 ? summary.get(1).getAsString() : "",
                "comment7", summary.size() > 2 ? summary.get(2).getAsString() : "", "comment8", summary.size() > 3 ? summary.get(3).getAsString() : "",
                "readTimes", (double) read.size(), "total_readTimes", (double) pages, "studyMinute", (u.seconds.getOrDefault(key, 0) + 59) / 60,
                "coin", u.coins.getOrDefault(key, 0), "info", s(r, "words"), "info2", s(r, "sentences"), "info3", s(r, "letters"), "info4", s(r, "dialogue"),
                "info5", s(r, "ballad"), "info6", s(r, "matching"), "info7", s(r, "operation"), "subItemVoice", voiceList, "test", testList));
        return m;
    }

    // ---- state ----

    User user(Backend.Call c) { return users.computeIfAbsent(c.user.userNo, k -> new User()); }

    Progress prog(User u, Item it) { return u.progress.computeIfAbsent(it.book.no + "-" + it.chapter.no + "-" + it.no, k -> new Progress()); }

    /** Records a finished study of the item (with its score, if any); returns the coins earned by new medals. */
    int finish(User u, Item it, Integer score) {
        Progress p = prog(u, it);
        synchronized (p) {
            // One viewing reports its end several times (end event, exit, screen closed): count it once.
            if (score == null && System.currentTimeMillis() - p.last < 10000) return 0;
            p.last = System.currentTimeMillis();
            p.times++; p.done = true; p.modifyTime = now();
            if (score != null) {
                p.score = score;
                if (p.firstScore < 0) p.firstScore = score;
                p.highScore = Math.max(p.highScore, score);
            }
            int medals = p.highScore < 0 ? 1 : medals(p.highScore), gained = Math.max(0, medals - p.medalNum) * 5;
            p.medalNum = Math.max(p.medalNum, medals);
            u.coins.merge(it.book.no + "-" + it.chapter.no, gained, Integer::sum);
            return gained;
        }
    }

    static int medals(int score) { return score >= 90 ? 2 : score >= 60 ? 1 : 0; }

    void addSeconds(User u, Chapter ch, int s) { if (s > 0) u.seconds.merge(ch.book.no + "-" + ch.no, s, Integer::sum); }

    /** The first open chapter (not a hidden one: materials, clock-in, share) with something not yet studied, or null when all is done. */
    Chapter nextChapter(User u, Book bk) {
        for (Chapter ch : bk.chapters) if (!hidden(ch) && open(ch))
            for (Module md : ch.modules) for (Item it : md.items) if (!prog(u, it).done) return ch;
        return null;
    }

    /** Word overlap of the recognised text with the text to read, in percent. */
    static int readScore(String expected, String said) {
        List<String> want = Arrays.asList(expected.toLowerCase().replaceAll("[^a-z' ]", " ").trim().split("\\s+"));
        List<String> got = new ArrayList<>(Arrays.asList(said.toLowerCase().replaceAll("[^a-z' ]", " ").trim().split("\\s+")));
        if (want.isEmpty() || want.get(0).isEmpty()) return 0;
        int hit = 0;
        for (String w : want) if (got.remove(w)) hit++;
        return hit * 100 / want.size();
    }

    // ---- catalogue look-ups ----

    Book book(String no) {
        for (Book bk : books) if (String.valueOf(bk.no).equals(no)) return bk;
        return null;
    }

    Chapter chapter(Book bk, String no) {
        if (bk != null) for (Chapter ch : bk.chapters) if (String.valueOf(ch.no).equals(no)) return ch;
        return null;
    }

    Item item(Backend.Call c) {
        Book bk = book(c.get("bookNo"));
        return bk == null ? null : find(bk, c.getInt("chapterNo", -99), c.getInt("itemNo", -99));
    }

    Item find(Book bk, int chapterNo, int itemNo) {
        for (Chapter ch : bk.chapters) if (ch.no == chapterNo) for (Module md : ch.modules) for (Item it : md.items) if (it.no == itemNo) return it;
        return null;
    }

    static boolean hidden(Chapter ch) { return ch.j.has("hidden") && ch.j.get("hidden").getAsBoolean(); }

    static boolean open(Chapter ch) { return !ch.j.has("opens") || !LocalDate.now().isBefore(LocalDate.parse(s(ch.j, "opens"))); }

    static int quizNo(Item it) { return it.book.no * 10000 + it.chapter.no * 1000 + it.no; }

    static int bookOf(Test t) { return "level".equals(t.kind) ? 251 : t.item.book.no; }

    static String verifyNo(Backend.Call c, Item it) { return c.user.userNo + String.format("%05d", it.recNo); }

    static String duration(Test t) {
        long s = java.time.Duration.between(t.applied, t.submitted == null ? LocalDateTime.now() : t.submitted).getSeconds();
        return s / 60 + "分" + String.format("%02d", s % 60) + "秒";
    }

    // ---- small helpers ----

    String url(String p) { return p == null ? "" : p.replace("{root}", b.root()); }

    static String now() { return LocalDateTime.now().format(TIME); }

    static String s(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }

    static int i(JsonObject o, String k, int def) { return o.has(k) ? o.get(k).getAsInt() : def; }

    static String str(String v) { return v == null ? "" : v; }

    static int toInt(String v) { try { return Integer.parseInt(v); } catch (Exception e) { return -1; } }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k + 1 < kv.length; k += 2) if (kv[k + 1] != null) m.put((String) kv[k], kv[k + 1]);
        return m;
    }
}
