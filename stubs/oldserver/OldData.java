// Stand-in for the old version's servers: the answer of each path and the static pages, computed from the in-memory data of old-data.json.
package oldserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * answer(path, params, account) returns the whole reply ({"code":"0","data":...}, or a bare array
 * for /content/tags, or the version object), or null for an unknown path; a refused request throws
 * Fail, which the server sends as {"code":"1","data":message}. Times are epoch seconds.
 */
class OldData {
    static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    /** Paths answered without a session. */
    static final Set<String> OPEN = new HashSet<>(Arrays.asList("/version", "/app.html",
            "/ebranch2/login/memberShipDuesPaymentReminder.do", "/site/send-verify-code", "/user/recovery/reset"));
    private static final Pattern DAY = Pattern.compile("D([+-]\\d+) (\\d\\d):(\\d\\d)");
    private final JSONObject db;
    private final Map<String, String> verifyCodes = new HashMap<>();
    private final Random random = new Random();

    OldData(JSONObject db) {
        this.db = db;
        times(db);
        for (JSONObject g : all("groups")) g.put("type", "group");
        for (JSONObject p : all("persons")) p.put("type", "person");
    }

    JSONObject login(String login, String password) {
        for (JSONObject a : accounts()) {
            if ((a.getString("login").equals(login) || a.getString("phone").equals(login)) && a.getString("password").equals(password)) {
                JSONObject reply = obj("code", "0");
                reply.putAll(person(a));
                if (a.getString("type").equals("group")) reply.putAll(group(a));
                return reply;
            }
        }
        throw new Fail("用户名或密码错误");
    }

    JSONObject account(String id) {
        for (JSONObject a : accounts()) {
            if (a.getString("id").equals(id)) return a;
        }
        return null;
    }

    Object answer(String path, Map<String, String> q, JSONObject me) {
        String uid = me == null ? null : me.getString("id");
        long now = System.currentTimeMillis() / 1000;
        switch (path) {
            case "/version":
                return db.getJSONObject("version");
            case "/app.html": {
                if (!"tester".equals(q.get("jump"))) throw new Fail("无效的二维码");
                JSONObject tester = account(db.getString("tester"));
                return ok(obj("login", tester.getString("login"), "password", tester.getString("password")));
            }
            case "/ebranch2/login/memberShipDuesPaymentReminder.do": {
                JSONObject p = find("persons", "id", q.get("shenfen"));
                JSONArray dues = new JSONArray();
                if (p != null) dues.add(obj("pmName", p.getString("dues")));
                return ok(dues);
            }
            case "/site/send-verify-code": {
                byPhone(q.get("phone"));
                String code = String.format("%06d", random.nextInt(1000000));
                verifyCodes.put(q.get("phone"), code);
                System.out.println("oldserver: verify code for " + q.get("phone") + ": " + code);
                return ok("验证码已发送");
            }
            case "/user/recovery/reset": {
                JSONObject a = byPhone(q.get("phone"));
                if (q.get("verifyCode") == null || !q.get("verifyCode").equals(verifyCodes.get(q.get("phone")))) throw new Fail("验证码错误");
                verifyCodes.remove(q.get("phone"));
                a.put("password", need(q, "password"));
                return ok("密码已重置");
            }
            case "/user/password":
                if (!me.getString("password").equals(q.get("current_password"))) throw new Fail("原密码错误");
                me.put("password", need(q, "password"));
                return ok("密码已修改");
            case "/feedback/commit":
                db.getJSONArray("feedback").add(obj("uid", uid, "content", need(q, "content"), "ts", now));
                return ok("提交成功");

            case "/carousel/list": {
                JSONArray list = db.getJSONObject("carousel").getJSONArray(String.valueOf(q.get("key")));
                return ok(list == null ? new JSONArray() : list);
            }
            case "/content/tags": {
                JSONArray tags = new JSONArray();
                for (Object tag : db.getJSONArray("tags")) tags.add(obj("name", tag, "url", "/content/search?keyword=" + encode((String) tag)));
                return tags;
            }
            case "/content/list":
            case "/content/search": {
                String code = q.get("code");
                String keyword = String.valueOf(q.get("keyword"));
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject c : all("contents")) {
                    String text = c.getString("name") + " " + c.getString("keywords") + " " + c.getString("tags") + " " + c.getString("description");
                    if (path.equals("/content/list") ? c.getJSONArray("columns").contains(code) : text.contains(keyword)) found.add(item(c));
                }
                return ok(obj("items", page(found, q)));
            }
            case "/content/content": {
                JSONObject c = need("contents", "code", q.get("code"), "内容");
                JSONObject view = new JSONObject(true);
                for (Map.Entry<String, Object> e : c.entrySet()) {
                    if (!(e.getValue() instanceof JSONArray) && !e.getKey().equals("media") && !e.getKey().equals("txt")) view.put(e.getKey(), e.getValue());
                }
                view.putAll(item(c));
                JSONArray medias = new JSONArray();
                if (c.getString("media") != null) {
                    medias.add(obj("code", c.get("code"), "index", "0", "type", String.valueOf(c.get("type")), "bitRate", "1000", "duration", c.get("duration"), "url", c.get("media")));
                }
                view.put("medias", medias);
                view.put("images", new JSONArray(list(obj("code", c.get("code"), "index", "0", "type", "thumbnail", "url", c.get("thumbnail")))));
                view.put("txts", new JSONArray(c.getString("txt") == null ? new ArrayList<Object>() : list(obj("txt", c.get("txt")))));
                return ok(view);
            }
            case "/content/books": {
                List<JSONObject> books = new ArrayList<>();
                for (JSONObject b : all("books")) books.add(pick(b, "id", "name", "author", "keyword", "desc"));
                return ok(obj("items", page(books, q)));
            }
            case "/content/book-preface": {
                JSONObject b = need("books", "id", q.get("bookId"), "书籍");
                return ok(obj("chapter", b.getJSONArray("chapters").size(), "introduce", b.getString("introduce")));
            }
            case "/content/book-content": {
                JSONArray chapters = need("books", "id", q.get("bookId"), "书籍").getJSONArray("chapters");
                int chapter = toInt(q.get("chapter"), 0);
                if (chapter < 1 || chapter > chapters.size()) throw new Fail("章节不存在");
                return ok(obj("txt", chapters.getString(chapter - 1)));
            }
            case "/content/study-task": {
                JSONArray tasks = new JSONArray();
                for (JSONObject t : all("tasks")) {
                    JSONArray detail = new JSONArray();
                    int done = 0;
                    int started = 0;
                    for (Object code : t.getJSONArray("codes")) {
                        JSONObject c = need("contents", "code", (String) code, "内容");
                        detail.add(obj("code", code, "coursename", c.get("name"), "thumbnail", c.get("thumbnail")));
                        if (finished(uid, c)) done++;
                        if (played(uid, (String) code, 0) > 0) started++;
                    }
                    String status = done == detail.size() ? "3" : started > 0 || done > 0 ? "2" : "1";
                    tasks.add(obj("taskId", t.get("taskId"), "taskName", t.get("taskName"), "status", status, "detail", detail));
                }
                return ok(tasks);
            }
            case "/content/study-history": {
                List<JSONObject> items = new ArrayList<>();
                for (JSONObject r : sorted("records", "ts")) {
                    JSONObject c = find("contents", "code", r.getString("code"));
                    if (r.getString("uid").equals(uid) && c != null) {
                        items.add(obj("id", c.get("code"), "assetNa", c.get("name"), "thumbnail", c.get("thumbnail"), "dur", r.get("dur"), "ts", r.get("ts")));
                    }
                }
                return ok(obj("items", items));
            }
            case "/content/download-completed": {
                JSONObject c = need("contents", "code", q.get("code"), "内容");
                c.put("downloads", c.getIntValue("downloads") + 1);
                return ok("");
            }

            case "/like/add":
                need("contents", "code", q.get("code"), "内容");
                if (pair("likes", "uid", uid, "code", q.get("code")) == null) db.getJSONArray("likes").add(obj("uid", uid, "code", q.get("code")));
                return ok("");
            case "/like/code-like":
                return ok(obj("isLike", pair("likes", "uid", uid, "code", q.get("code")) != null,
                        "count", likes(need("contents", "code", q.get("code"), "内容"))));
            case "/collect/add":
                need("contents", "code", q.get("code"), "内容");
                if (pair("collects", "uid", uid, "code", q.get("code")) == null) {
                    db.getJSONArray("collects").add(obj("uid", uid, "code", q.get("code"), "name", q.get("name"), "images", q.get("images"), "source", q.get("source")));
                }
                return ok("");
            case "/collect/code-collect":
                return ok(obj("isCollect", pair("collects", "uid", uid, "code", q.get("code")) != null));
            case "/collect/user-collect": {
                JSONArray collects = new JSONArray();
                for (JSONObject c : all("collects")) {
                    if (c.getString("uid").equals(uid)) collects.add(pick(c, "code", "name", "images", "source"));
                }
                return ok(collects);
            }
            case "/collect/delete":
                db.getJSONArray("collects").remove(pair("collects", "uid", uid, "code", q.get("code")));
                return ok("");

            case "/account/upload-play-record": {
                need("contents", "code", q.get("code"), "内容");
                JSONObject r = pair("records", "uid", uid, "code", q.get("code"));
                if (r == null) db.getJSONArray("records").add(r = obj("uid", uid, "code", q.get("code"), "dur", 0));
                r.put("dur", r.getIntValue("dur") + toInt(q.get("dur"), 0));
                r.put("ts", now);
                return ok("");
            }
            case "/account/learn-finish":
                need("contents", "code", q.get("code"), "内容");
                if (pair("finished", "uid", uid, "code", q.get("code")) == null) db.getJSONArray("finished").add(obj("uid", uid, "code", q.get("code")));
                return ok("");
            case "/account/change-avatar":
                me.put("avatar", need(q, "url"));
                return ok("");
            case "/account/info":
                return ok(person(need("persons", "id", q.get("id"), "党员")));
            case "/account/party-spirit":
                return ok(obj("partySpiritReportUrl", "/data/partySpirit/" + need("persons", "id", or(q.get("id"), uid), "党员").get("id") + ".html"));
            case "/account/group-info":
                return ok(group(need("groups", "id", or(q.get("gid"), groupOf(me)), "党组织")));
            case "/account/child-person": {
                List<JSONObject> persons = new ArrayList<>();
                for (JSONObject p : all("persons")) {
                    if (p.getString("groupId").equals(or(q.get("id"), groupOf(me)))) persons.add(person(p));
                }
                return ok(page(persons, q));
            }
            case "/account/child-group": {
                List<JSONObject> groups = new ArrayList<>();
                for (JSONObject g : all("groups")) {
                    if (g.getString("parentId").equals(or(q.get("id"), groupOf(me)))) groups.add(pick(group(g), "id", "name", "info", "groupCnt", "personCnt"));
                }
                return ok(groups);
            }
            case "/account/month-ranking":
            case "/account/year-ranking": {
                boolean year = path.contains("year");
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject p : members(or(q.get("gid"), groupOf(me)))) {
                    rows.add(obj("id", p.get("id"), "username", p.get("name"), "avatar", p.get("avatar"), "score", String.valueOf(score(p, year)),
                            "stars", stars(p), "starClicked", pair("stars", "from", uid, "to", p.getString("id")) != null));
                }
                rows.sort(Comparator.comparingInt((JSONObject r) -> -r.getIntValue("score")));
                return ok(rows);
            }
            case "/account/click-star":
                need("persons", "id", q.get("uid"), "党员");
                if (pair("stars", "from", uid, "to", q.get("uid")) == null) db.getJSONArray("stars").add(obj("from", uid, "to", q.get("uid")));
                return ok("");
            case "/ranking/score-pentagon":
                return ok(need("persons", "id", or(q.get("uid"), uid), "党员").getJSONObject("pentagon"));
            case "/ranking/list": {
                List<JSONObject> scores = new ArrayList<>();
                for (Object s : need("persons", "id", or(q.get("id"), uid), "党员").getJSONArray("scores")) scores.add((JSONObject) s);
                scores.sort(Comparator.comparingLong((JSONObject s) -> -s.getLongValue("createTs")));
                return ok(page(scores, q));
            }
            case "/sdk/monthly-report":
            case "/sdk/yearly-report": {
                String kind = path.contains("month") ? "monthly" : "yearly";
                return ok(obj(kind + "ReportUrl", "/data/" + kind + "Report/" + need("groups", "id", or(q.get("gid"), groupOf(me)), "党组织").get("id") + ".html"));
            }
            case "/sdk/process-index": {
                JSONArray index = new JSONArray();
                for (JSONObject p : sorted("processes", "startTs")) {
                    if (index.size() < 4) index.add(obj("id", p.get("id"), "title", p.get("title"), "creatorName", p.get("creatorName"),
                            "url", "/data/processStatic/" + p.get("id") + ".html", "pic", p.get("pic"), "startTs", p.get("startTs")));
                }
                return ok(index);
            }
            case "/sdk/all-process": {
                List<JSONObject> processes = new ArrayList<>();
                for (JSONObject p : sorted("processes", "startTs")) {
                    processes.add(obj("id", p.get("id"), "title", p.get("title"), "creatorName", p.get("creatorName"), "startTs", p.get("startTs"), "process", obj("pic", p.get("pic"))));
                }
                return ok(page(processes, q));
            }
            case "/sdk/process-url": {
                JSONObject p = find("processes", "aid", q.get("aid"));
                return ok(p == null ? null : obj("url", "/data/processStatic/" + p.get("id") + ".html", "title", p.get("title"),
                        "creatorName", p.get("creatorName"), "startTs", p.get("startTs")));
            }

            case "/message/push-birthday": {
                JSONArray wishes = new JSONArray();
                LocalDate today = LocalDate.now();
                for (JSONObject p : all("persons")) {
                    LocalDate birth = LocalDate.parse(p.getString("birth"));
                    if (birth.getMonthValue() == today.getMonthValue() || birth.getMonthValue() == today.plusMonths(1).getMonthValue()) {
                        wishes.add("祝" + p.getString("name") + "同志" + birth.getMonthValue() + "月" + birth.getDayOfMonth() + "日生日快乐！");
                    }
                }
                return ok(wishes);
            }
            case "/message/guidance-list": {
                List<JSONObject> rows = new ArrayList<>();
                List<JSONObject> mine = new ArrayList<>();
                for (JSONObject g : sorted("guidance", "ts")) {
                    if (g.getString("to").equals(uid)) mine.add(g);
                }
                for (JSONObject g : page(mine, q)) {
                    rows.add(pick(g, "title", "content", "ts", "hasRead"));
                    g.put("hasRead", true);
                }
                return ok(rows);
            }
            case "/message/add-guidance":
                if (account(q.get("to")) == null) throw new Fail("接收人不存在");
                db.getJSONArray("guidance").add(obj("to", q.get("to"), "from", uid, "title", me.getString("name") + "的指导意见",
                        "content", need(q, "content"), "ts", now, "hasRead", false));
                return ok("");
            case "/message/activity-list":
            case "/message/signup-list": {
                boolean signups = path.contains("signup");
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject e : sorted("events", "signStartTs")) {
                    if (signups ? e.getJSONArray("signups").contains(uid) : visible(e, me)) {
                        rows.add(obj("title", signups ? "您已报名“" + e.getString("title") + "”" : "【活动通知】" + e.getString("title"), "activity", event(e, uid)));
                    }
                }
                return ok(page(rows, q));
            }

            case "/activity/list": {
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject e : sorted("events", "startTs")) {
                    String status = now <= e.getLongValue("signEndTs") ? "1" : now <= e.getLongValue("endTs") ? "2" : "3";
                    if (visible(e, me) && (q.get("status") == null || q.get("status").equals(status))) rows.add(event(e, uid));
                }
                return ok(page(rows, q));
            }
            case "/activity/my-signin":
            case "/activity/my-unsignin":
            case "/activity/joined": {
                String who = or(q.get("id"), uid);
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject e : sorted("events", "startTs")) {
                    boolean signedIn = e.getJSONArray("signins").contains(who);
                    if (e.getJSONArray("signups").contains(who) && (path.endsWith("joined") || signedIn == path.endsWith("my-signin"))) rows.add(event(e, uid));
                }
                return ok(rows);
            }
            case "/activity/detail":
                return ok(event(need("events", "id", q.get("aid"), "活动"), uid));
            case "/activity/signup": {
                JSONObject e = need("events", "id", q.get("aid"), "活动");
                if (!me.getString("type").equals("person")) throw new Fail("只有党员可以报名");
                if (e.getJSONArray("signups").contains(uid)) throw new Fail("您已报名该活动");
                if (now < e.getLongValue("signStartTs") || now > e.getLongValue("signEndTs")) throw new Fail("不在报名时间内");
                e.getJSONArray("signups").add(uid);
                return ok("");
            }
            case "/activity/qrcode": {
                JSONObject e = need("events", "id", q.get("aid"), "活动");
                if (!e.getJSONArray("signups").contains(uid)) throw new Fail("您未报名该活动");
                JSONObject view = pick(e, "title", "showImage", "signStartTs", "signEndTs", "startTs", "endTs", "address", "position");
                view.put("aid", e.get("id"));
                view.put("uid", uid);
                return ok(view);
            }
            case "/activity/signin": {
                JSONObject e = need("events", "id", q.get("aid"), "活动");
                if (!e.getJSONArray("signups").contains(q.get("uid"))) throw new Fail("该党员未报名此活动");
                if (!e.getJSONArray("signins").contains(q.get("uid"))) e.getJSONArray("signins").add(q.get("uid"));
                return ok("");
            }
            case "/activity/attendees": {
                List<JSONObject> rows = new ArrayList<>();
                JSONObject e = need("events", "id", q.get("aid"), "活动");
                for (Object id : e.getJSONArray("signups")) {
                    JSONObject p = person(need("persons", "id", (String) id, "党员"));
                    rows.add(obj("id", id, "name", p.get("name"), "avatar", p.get("avatar"), "sex", p.get("sex"), "joinDate", p.get("joinDate"),
                            "hasSignIn", e.getJSONArray("signins").contains(id), "group", p.get("groupName")));
                }
                return ok(page(rows, q));
            }
            case "/activity/delete":
                db.getJSONArray("events").remove(own(q.get("aid"), me));
                return ok("");
            case "/activity/add":
            case "/activity/edit": {
                JSONObject e;
                if (path.endsWith("add")) {
                    if (!me.getString("type").equals("group")) throw new Fail("只有党组织可以发起活动");
                    int id = 0;
                    for (JSONObject old : all("events")) id = Math.max(id, toInt(old.getString("id"), 0));
                    e = obj("id", String.valueOf(id + 1), "gid", uid, "creatorName", me.getString("name"), "signups", new JSONArray(), "signins", new JSONArray());
                    db.getJSONArray("events").add(e);
                } else {
                    e = own(q.get("aid"), me);
                }
                for (String key : Arrays.asList("title", "showImage", "address", "position", "info")) {
                    if (q.containsKey(key)) e.put(key, q.get(key));
                }
                for (String key : Arrays.asList("signStartTs", "signEndTs", "startTs", "endTs")) {
                    if (q.containsKey(key)) e.put(key, Long.parseLong(q.get(key)));
                }
                for (Map.Entry<String, String> att : q.entrySet()) {
                    if (att.getKey().startsWith("atts[") && !e.getJSONArray("signups").contains(att.getValue())) {
                        e.getJSONArray("signups").add(need("persons", "id", att.getValue(), "党员").getString("id"));
                    }
                }
                return ok(obj("id", e.get("id")));
            }
            default:
                return null;
        }
    }

    /** The page under /data/ (name without "/data/"), or null. */
    String page(String name, String base) {
        Matcher m = Pattern.compile("(processStatic|actiStatic|partySpirit|monthlyReport|yearlyReport)/(\\w+)\\.html").matcher(name);
        if (!m.matches()) return db.getJSONObject("pages").getString(name);
        String id = m.group(2);
        String kind = m.group(1);
        if (kind.equals("processStatic")) {
            JSONObject p = find("processes", "id", id);
            return p == null ? null : html(p.getString("title"), "<p>" + p.getString("creatorName") + " " + date(p.getLongValue("startTs")) + "</p>"
                    + "<img src=\"" + base + p.getString("pic") + "\" width=\"100%\">" + p.getString("html"));
        }
        if (kind.equals("actiStatic")) {
            JSONObject e = find("events", "id", id);
            return e == null ? null : html(e.getString("title"), "<img src=\"" + base + e.getString("showImage") + "\" width=\"100%\">"
                    + "<p>发起：" + e.getString("creatorName") + "</p><p>时间：" + date(e.getLongValue("startTs")) + " 至 " + date(e.getLongValue("endTs"))
                    + "</p><p>地点：" + e.getString("address") + "</p><p>" + e.getString("info") + "</p><p>已报名 " + e.getJSONArray("signups").size() + " 人</p>");
        }
        if (kind.equals("partySpirit")) {
            JSONObject p = find("persons", "id", id);
            if (p == null) return null;
            JSONObject five = p.getJSONObject("pentagon");
            return html(p.getString("name") + "的党性报告", "<p>所在组织：" + person(p).getString("groupName") + "</p><p>本年积分：" + score(p, true)
                    + "，本月积分：" + score(p, false) + "，获赞：" + stars(p) + "</p><p>学习力 " + five.get("province") + "，学习量 " + five.get("videos")
                    + "，关注度 " + five.get("stars") + "，活跃度 " + five.get("active") + "，参与度 " + five.get("activity") + "</p>");
        }
        JSONObject g = find("groups", "id", id);
        if (g == null) return null;
        boolean year = kind.equals("yearlyReport");
        StringBuilder rows = new StringBuilder();
        for (JSONObject p : members(id)) rows.append("<tr><td>").append(p.getString("name")).append("</td><td>").append(score(p, year)).append("</td></tr>");
        JSONObject view = group(g);
        return html(g.getString("name") + (year ? "年度报告" : "月度报告"), "<p>党员 " + view.get("personCnt") + " 人，活动 " + view.get("activityCnt")
                + " 次，学习 " + view.get("learn") + " 分钟</p><table border=\"1\"><tr><th>党员</th><th>积分</th></tr>" + rows + "</table>");
    }

    static JSONObject obj(Object... keysAndValues) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < keysAndValues.length; i += 2) o.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return o;
    }

    private static JSONObject ok(Object data) {
        return obj("code", "0", "data", data);
    }

    private JSONObject person(JSONObject a) {
        JSONObject view = pick(a, "id", "type", "name", "phone", "avatar", "age", "sex", "birth", "fav", "joinDate", "address", "info");
        JSONObject g = a.getString("type").equals("group") ? a : find("groups", "id", a.getString("groupId"));
        view.put("groupId", g.get("id"));
        view.put("groupName", g.get("name"));
        view.put("parentName", g.get("name"));
        return view;
    }

    private JSONObject group(JSONObject g) {
        int activities = 0;
        for (JSONObject e : all("events")) {
            if (e.getString("gid").equals(g.getString("id"))) activities++;
        }
        int groups = 0;
        for (JSONObject child : all("groups")) {
            if (child.getString("parentId").equals(g.getString("id"))) groups++;
        }
        int score = 0;
        int videos = 0;
        int seconds = 0;
        for (JSONObject p : members(g.getString("id"))) {
            score += score(p, true);
            for (JSONObject r : all("records")) {
                if (r.getString("uid").equals(p.getString("id"))) {
                    videos++;
                    seconds += r.getIntValue("dur");
                }
            }
        }
        return obj("id", g.get("id"), "name", g.get("name"), "info", g.get("info"), "personCnt", members(g.getString("id")).size(), "groupCnt", groups,
                "activityCnt", activities, "score", String.valueOf(score), "video", String.valueOf(videos), "learn", String.valueOf(seconds / 60));
    }

    private JSONObject event(JSONObject e, String uid) {
        JSONObject view = pick(e, "id", "title", "showImage", "signStartTs", "signEndTs", "startTs", "endTs", "address", "position", "info", "creatorName");
        view.put("attendeeCnt", e.getJSONArray("signups").size());
        view.put("signCnt", e.getJSONArray("signins").size());
        view.put("hasSignup", e.getJSONArray("signups").contains(uid));
        return view;
    }

    private JSONObject item(JSONObject c) {
        int viewers = 0;
        for (JSONObject r : all("records")) {
            if (r.getString("code").equals(c.getString("code"))) viewers++;
        }
        return obj("code", c.get("code"), "name", c.get("name"), "thumbnail", c.get("thumbnail"), "type", c.get("type"), "sortIdx", c.get("sortIdx"),
                "like", likes(c), "studynum", String.valueOf(c.getIntValue("studynum") + viewers), "duration", c.get("duration"));
    }

    private int likes(JSONObject c) {
        int count = c.getIntValue("like");
        for (JSONObject l : all("likes")) {
            if (l.getString("code").equals(c.getString("code"))) count++;
        }
        return count;
    }

    /** Seconds the user watched the content since the given time. */
    private int played(String uid, String code, long since) {
        int seconds = 0;
        for (JSONObject r : all("records")) {
            if (r.getString("uid").equals(uid) && (code == null || r.getString("code").equals(code)) && r.getLongValue("ts") >= since) seconds += r.getIntValue("dur");
        }
        return seconds;
    }

    private boolean finished(String uid, JSONObject c) {
        return pair("finished", "uid", uid, "code", c.getString("code")) != null
                || (c.getString("duration") != null && played(uid, c.getString("code"), 0) >= toInt(c.getString("duration"), 0));
    }

    /** Base score of the data plus one point per minute watched this month or year. */
    private int score(JSONObject p, boolean year) {
        LocalDate today = LocalDate.now();
        LocalDate start = year ? today.withDayOfYear(1) : today.withDayOfMonth(1);
        long since = start.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        return p.getIntValue(year ? "yearScore" : "monthScore") + played(p.getString("id"), null, since) / 60;
    }

    private int stars(JSONObject p) {
        int count = p.getIntValue("stars");
        for (JSONObject s : all("stars")) {
            if (s.getString("to").equals(p.getString("id"))) count++;
        }
        return count;
    }

    /** Events a person sees come from its group and the groups above; an organisation sees its own. */
    private boolean visible(JSONObject e, JSONObject me) {
        if (me.getString("type").equals("group")) return e.getString("gid").equals(me.getString("id"));
        for (JSONObject g = find("groups", "id", me.getString("groupId")); g != null; g = find("groups", "id", g.getString("parentId"))) {
            if (g.getString("id").equals(e.getString("gid"))) return true;
        }
        return false;
    }

    private JSONObject own(String aid, JSONObject me) {
        JSONObject e = need("events", "id", aid, "活动");
        if (!e.getString("gid").equals(me.getString("id"))) throw new Fail("只能管理本组织发起的活动");
        return e;
    }

    private String groupOf(JSONObject me) {
        return me.getString(me.getString("type").equals("group") ? "id" : "groupId");
    }

    /** Persons of the group and of the groups below it. */
    private List<JSONObject> members(String gid) {
        Set<String> groups = new HashSet<>(Arrays.asList(gid));
        for (int size = 0; size != groups.size(); ) {
            size = groups.size();
            for (JSONObject g : all("groups")) {
                if (groups.contains(g.getString("parentId"))) groups.add(g.getString("id"));
            }
        }
        List<JSONObject> persons = new ArrayList<>();
        for (JSONObject p : all("persons")) {
            if (groups.contains(p.getString("groupId"))) persons.add(p);
        }
        return persons;
    }

    private JSONObject byPhone(String phone) {
        for (JSONObject a : accounts()) {
            if (a.getString("phone").equals(phone)) return a;
        }
        throw new Fail("该手机号未注册");
    }

    private List<JSONObject> accounts() {
        List<JSONObject> accounts = all("persons");
        accounts.addAll(all("groups"));
        return accounts;
    }

    private List<JSONObject> all(String name) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : db.getJSONArray(name)) list.add((JSONObject) o);
        return list;
    }

    /** Newest first by the given time field. */
    private List<JSONObject> sorted(String name, String key) {
        List<JSONObject> list = all(name);
        list.sort(Comparator.comparingLong((JSONObject o) -> -o.getLongValue(key)));
        return list;
    }

    private JSONObject find(String name, String key, String value) {
        for (JSONObject o : all(name)) {
            if (o.getString(key).equals(value)) return o;
        }
        return null;
    }

    private JSONObject need(String name, String key, String value, String what) {
        JSONObject o = find(name, key, value);
        if (o == null) throw new Fail(what + "不存在");
        return o;
    }

    private JSONObject pair(String name, String k1, String v1, String k2, String v2) {
        for (JSONObject o : all(name)) {
            if (o.getString(k1).equals(v1) && o.getString(k2).equals(v2)) return o;
        }
        return null;
    }

    private static String need(Map<String, String> q, String key) {
        String value = q.get(key);
        if (value == null || value.isEmpty()) throw new Fail("缺少参数" + key);
        return value;
    }

    private static String or(String value, String fallback) {
        return value == null || value.isEmpty() || value.equals("null") ? fallback : value;
    }

    private static JSONObject pick(JSONObject from, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String key : keys) o.put(key, from.get(key));
        return o;
    }

    private static List<Object> list(Object item) {
        List<Object> list = new ArrayList<>();
        list.add(item);
        return list;
    }

    /** The page of the list given by the parameters page (from 1) and pageNum (default 10). */
    private static List<JSONObject> page(List<JSONObject> list, Map<String, String> q) {
        int size = Math.max(1, toInt(q.get("pageNum"), 10));
        int from = (Math.max(1, toInt(q.get("page"), 1)) - 1) * size;
        return from >= list.size() ? new ArrayList<JSONObject>() : list.subList(from, Math.min(list.size(), from + size));
    }

    private static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String date(long seconds) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(seconds), ZoneId.systemDefault()).toString().replace('T', ' ');
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + title
                + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>";
    }

    /** "D+N HH:mm" (N days from today at that local time) anywhere in the data becomes epoch seconds. */
    private static void times(Object o) {
        if (o instanceof JSONObject) {
            for (Map.Entry<String, Object> e : ((JSONObject) o).entrySet()) {
                Long t = time(e.getValue());
                if (t != null) e.setValue(t);
                else times(e.getValue());
            }
        } else if (o instanceof JSONArray) {
            JSONArray a = (JSONArray) o;
            for (int i = 0; i < a.size(); i++) {
                Long t = time(a.get(i));
                if (t != null) a.set(i, t);
                else times(a.get(i));
            }
        }
    }

    private static Long time(Object value) {
        Matcher m = value instanceof String ? DAY.matcher((String) value) : null;
        if (m == null || !m.matches()) return null;
        return LocalDate.now().plusDays(Integer.parseInt(m.group(1))).atTime(Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)))
                .atZone(ZoneId.systemDefault()).toEpochSecond();
    }
}
