// Stand-in for the app's server (pcatalog2/dangjian and the upload): the answer of each command, computed from the in-memory data of dangjian.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * answer(command, request) returns the body entries next to "result" (e.g. {"folders": {...}}),
 * or an empty object for the plain submits; an unknown id or a wrong password throws Fail, which
 * the server sends as {"code":1,"msg":...,"data":null}.
 */
class Dangjian {
    static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    private static final String DATE = "yyyy-MM-dd HH:mm";
    private final JsonObject db;
    final Map<Integer, Path> files = new HashMap<>();
    int nextFileId = 100;

    Dangjian(JsonObject db) {
        this.db = db;
    }

    JsonObject media() {
        return db.getAsJsonObject("media");
    }

    JsonObject answer(String command, JsonObject q) {
        switch (command) {
            case "RELATIVE_FOLDER_QUERY":
                return body("folders", page(folders(str(q, "code")), q, "folder"));
            case "RELATIVE_CONTENT_QUERY":
                return body("contents", page(contentsOf(str(q, "code")), q, "content"));
            case "CONTENT_HOT":
                return body("contents", page(hot(), q, "content"));
            case "CONTENT_SEARCH":
                return body("contents", page(search(str(q, "keyword"), split(str(q, "type"))), q, "content"));
            case "CONTENT_QUERY":
                return body("content", view(content(content(str(q, "subCode")) == null ? str(q, "code") : str(q, "subCode"), true)));
            case "CONTENT_URL_QUERY":
                return body("content", playUrls(str(q, "code")));
            case "TOPICS_CONTENT_QUERY":
                return body("topic", topic(q));
            case "USER_CONTENT_ISFAVOR":
                return body("favor", obj("isFavor", favor(user(q), str(q, "code"), false) != null ? "true" : "false"));
            case "USER_CONTENT_FAVOR":
                return favorChange(user(q), q);
            case "USER_CONTENT_FAVOR_LIST":
                return body("favors", page(favors(user(q)), q, "content"));
            case "USER_PLAY_RECORD":
                return body("record", playRecord(user(q), q));
            case "USER_PLAY_DUATION":
                return playDuration(user(q), q);
            case "USER_PLAY_HISTORY":
                return body("contents", page(history(user(q)), q, "content"));
            case "STUDY_FACT":
                return body("fact", studyFact(user(q)));
            case "STUDY_LIST":
                return body("studys", page(tasks(user(q), str(q, "status")), q, "study"));
            case "STUDY_INFO":
                return body("study", taskView(str(user(q), "userId"), find("tasks", "taskId", str(q, "taskId"), "学习任务")));
            case "STUDY_COURSE_LIST":
                return body("courses", page(courses(user(q)), q, "course"));
            case "EXAM_LIST":
                return body("exams", page(exams(user(q), str(q, "status")), q, "exam"));
            case "EXAM_PAPER":
                return body("exam", paper(find("exams", "examId", str(q, "examId"), "试卷")));
            case "EXAM_CHECK":
                return body("exam", obj("exam", check(user(q), find("exams", "examId", str(q, "examId"), "试卷"), q)));
            case "PARTY_INFO":
                user(q);
                return body("party", party());
            case "PARTY_INFO_UPDATE":
                return partyUpdate(q);
            case "PARTY_MEMBER":
                return body("members", page(members(q), q, "member"));
            case "PARTY_USER_UPDATE":
                return userUpdate(user(q), q);
            case "PARTY_USER_DEL":
                list("users").remove(user(q));
                return new JsonObject();
            case "PARTY_USER_AUDIT":
                user(q).addProperty("status", toInt(str(q, "status"), 0));
                return new JsonObject();
            case "PARTY_MEET_LIST":
                return body("meets", page(meetings(user(q), q), q, "meet"));
            case "PARTY_MEET_INFO":
                return body("meet", meetInfo(str(user(q), "userId"), meeting(q)));
            case "PARTY_MEET_SIGN":
                return meetSign(user(q), meeting(q), q);
            case "PARTY_MEET_ADD":
            case "PARTY_MEET_UPDATE":
                return meetSave(user(q), command.equals("PARTY_MEET_ADD") ? null : meeting(q), q);
            case "PARTY_MEET_DEL":
                list("meetings").remove(meeting(q));
                return new JsonObject();
            case "PARTY_MEET_SUMUP":
                meeting(q).addProperty("summary", str(q, "summary"));
                return new JsonObject();
            case "PARTY_NEWS_LIST":
                return body("newsItems", page(news(toInt(str(q, "newsType"), 0), str(q, "keyword")), q, "news"));
            case "PARTY_CONTENT_SEARCH":
                return body("newsItems", page(news(0, str(q, "keyWord")), q, "news"));
            case "PARTY_NEWS_INFO":
                return body("news", newsInfo(find("news", "newsId", str(q, "newsId"), "新闻")));
            case "PARTY_NEWS_ADD":
                return newsAdd(user(q), q);
            case "PARTY_NEWS_DEL":
                list("news").remove(find("news", "newsId", str(q, "newsId"), "新闻"));
                return new JsonObject();
            case "PARTY_REPORT":
                return body("report", report(user(q)));
            case "USER_MSG_LIST":
                return body("msgs", page(messages(user(q), split(str(q, "msgType"))), q, "msg"));
            case "USER_MSG":
                return body("msg", message(user(q), find("messages", "msgId", str(q, "msgId"), "消息")));
            case "PARTY_MSG_ADD":
                return noticeAdd(user(q), q);
            case "PARTY_MSG_DEL":
                list("messages").remove(find("messages", "msgId", str(q, "msgId"), "通知"));
                return new JsonObject();
            case "USER_LOGIN":
                return body("user", login(q));
            case "USER_INFO":
                return body("user", userView(user(q)));
            case "USER_UPDATE_PWD":
                return passwordChange(user(q), q);
            case "USER_FORGET_PWD":
                return passwordForgot(q);
            default:
                throw new Fail("未知命令: " + command);
        }
    }

    // ---- site: folders and contents

    private List<JsonObject> folders(String code) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject f : list("folders")) {
            if (str(f, "parentFolderCode").equals(code)) {
                JsonObject v = f.deepCopy();
                v.addProperty("siteCode", "1120");
                v.addProperty("sortIndex", result.size());
                v.addProperty("visible", 1);
                v.addProperty("withContent", "Y");
                if (!v.has("use")) v.addProperty("use", 0);
                result.add(v);
            }
        }
        return result;
    }

    private List<JsonObject> contentsOf(String folderCode) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject c : list("contents")) {
            if (split(str(c, "folderCodes")).contains(folderCode)) result.add(view(c));
        }
        return result;
    }

    private List<JsonObject> hot() {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject c : list("contents")) {
            if (!str(c, "type").equals("Topic")) result.add(view(c));
        }
        result.sort(Comparator.comparing((JsonObject c) -> toInt(str(c, "count"), 0)).reversed());
        return result;
    }

    private List<JsonObject> search(String keyword, List<String> types) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject c : list("contents")) {
            String type = str(c, "type");
            boolean hit = str(c, "name").contains(keyword) || str(c, "keywords").contains(keyword);
            if (hit && (types.isEmpty() || types.contains(type) || types.contains(type + "s"))) result.add(view(c));
        }
        return result;
    }

    private JsonObject content(String code, boolean required) {
        for (JsonObject c : list("contents")) {
            if (!code.isEmpty() && str(c, "code").equals(code)) return c;
        }
        if (required) throw new Fail("内容不存在: " + code);
        return null;
    }

    private JsonObject content(String code) {
        return content(code, false);
    }

    /** One content as the app's content beans read it (list item, detail and search result at once). */
    private JsonObject view(JsonObject c) {
        JsonObject v = c.deepCopy();
        for (String internal : new String[]{"playUrl", "episodes", "topicItems", "images", "image"}) v.remove(internal);
        v.addProperty("codeX", str(c, "code"));
        v.addProperty("keywordsX", str(c, "keywords"));
        v.addProperty("actor", str(c, "actors"));
        v.addProperty("count", toInt(str(c, "count"), 0));
        v.addProperty("showCount", String.valueOf(toInt(str(c, "count"), 0)));
        v.addProperty("activity", toInt(str(c, "activity"), 0));
        JsonArray images = images(c);
        v.add("imageFiles", imageFiles(images));
        v.addProperty("showImage", images.size() > 0 ? images.get(0).getAsString() : "");
        JsonArray episodes = arr(c, "episodes");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : episodes) {
            JsonObject ep = e.getAsJsonObject();
            items.add(item(str(ep, "itemCode"), str(ep, "itemName"), c));
        }
        v.add("contentItems", page(items, new JsonObject(), "contentItem"));
        String count = String.valueOf(Math.max(episodes.size(), 1));
        v.addProperty("items", count);
        v.addProperty("updateItems", count);
        JsonArray topics = new JsonArray();
        for (JsonElement e : arr(c, "topicItems")) {
            JsonObject t = new JsonObject();
            t.addProperty("topicCode", str(e.getAsJsonObject(), "topicCode"));
            t.addProperty("topicName", str(e.getAsJsonObject(), "topicName"));
            topics.add(t);
        }
        v.add("topic", obj("topicItems", topics));
        return v;
    }

    private JsonObject item(String code, String name, JsonObject c) {
        JsonObject i = new JsonObject();
        i.addProperty("itemCode", code);
        i.addProperty("itemName", name);
        i.addProperty("type", str(c, "type"));
        i.addProperty("count", toInt(str(c, "count"), 0));
        i.addProperty("publishTime", str(c, "publishTime"));
        i.add("imageFiles", imageFiles(images(c)));
        return i;
    }

    private static JsonArray images(JsonObject c) {
        JsonArray images = arr(c, "images").deepCopy();
        if (c.has("image")) images.add(c.get("image"));
        return images;
    }

    private static JsonObject imageFiles(JsonArray urls) {
        JsonArray files = new JsonArray();
        for (int i = 0; i < urls.size(); i++) {
            JsonObject f = new JsonObject();
            f.addProperty("index", String.valueOf(i));
            f.addProperty("type", "1");
            f.add("url", urls.get(i));
            files.add(f);
        }
        JsonObject o = obj("imageFile", files);
        o.addProperty("items", urls.size());
        return o;
    }

    private static JsonArray imageItems(JsonArray urls) {
        JsonArray a = new JsonArray();
        for (JsonElement u : urls) a.add(obj("url", u.getAsString()));
        return a;
    }

    private JsonObject playUrls(String code) {
        String url = "";
        for (JsonObject c : list("contents")) {
            if (str(c, "code").equals(code)) url = str(c, "playUrl");
            for (JsonElement e : arr(c, "episodes")) {
                if (str(e.getAsJsonObject(), "itemCode").equals(code)) url = str(e.getAsJsonObject(), "playUrl");
            }
        }
        if (url.isEmpty()) throw new Fail("没有播放地址: " + code);
        JsonObject p = new JsonObject();
        p.addProperty("subCode", code);
        p.addProperty("format", "1");
        p.addProperty("txtValue", "高清");
        p.addProperty("url", url);
        JsonArray urls = new JsonArray();
        urls.add(p);
        return obj("playUrls", obj("playUrl", urls));
    }

    private JsonObject topic(JsonObject q) {
        JsonObject t = content(str(q, "code"), true);
        JsonArray topicItems = arr(t, "topicItems");
        if (topicItems.size() == 0) throw new Fail("不是专题: " + str(q, "code"));
        JsonObject chosen = topicItems.get(0).getAsJsonObject();
        for (JsonElement e : topicItems) {
            if (str(e.getAsJsonObject(), "topicCode").equals(str(q, "topicsCode"))) chosen = e.getAsJsonObject();
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement code : arr(chosen, "contents")) {
            JsonObject c = content(code.getAsString(), true);
            items.add(item(str(c, "code"), str(c, "name"), c));
        }
        JsonObject v = obj("contentItems", page(items, q, "contentItem"));
        v.addProperty("topicsCode", str(chosen, "topicCode"));
        v.addProperty("topicsName", str(chosen, "topicName"));
        return v;
    }

    // ---- favourites and play records

    private JsonObject favor(JsonObject user, String code, boolean remove) {
        for (Iterator<JsonElement> it = db.getAsJsonArray("favors").iterator(); it.hasNext(); ) {
            JsonObject f = it.next().getAsJsonObject();
            if (str(f, "userId").equals(str(user, "userId")) && str(f, "code").equals(code)) {
                if (remove) it.remove();
                return f;
            }
        }
        return null;
    }

    private JsonObject favorChange(JsonObject user, JsonObject q) {
        String code = str(q, "code");
        content(code, true);
        if (str(q, "status").equals("1")) {
            if (favor(user, code, false) == null) {
                JsonObject f = obj("userId", str(user, "userId"));
                f.addProperty("code", code);
                f.addProperty("columnCode", str(q, "columnCode"));
                db.getAsJsonArray("favors").add(f);
            }
        } else {
            favor(user, code, true);
        }
        return new JsonObject();
    }

    private List<JsonObject> favors(JsonObject user) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject f : list("favors")) {
            JsonObject c = content(str(f, "code"));
            if (!str(f, "userId").equals(str(user, "userId")) || c == null) continue;
            JsonObject r = record(str(user, "userId"), str(c, "code"), "");
            JsonObject v = played(c, r);
            v.addProperty("duration", r == null ? 0 : toInt(str(r, "duration"), 0));
            if (r == null) v.addProperty("timeLong", toInt(str(c, "timeLong"), 0));
            int items = Math.max(arr(c, "episodes").size(), 1);
            v.addProperty("items", items);
            v.addProperty("updateItems", items);
            result.add(0, v);
        }
        return result;
    }

    private JsonObject played(JsonObject c, JsonObject record) {
        JsonObject v = new JsonObject();
        v.addProperty("code", str(c, "code"));
        v.addProperty("name", str(c, "name"));
        v.addProperty("type", str(c, "type"));
        v.addProperty("contentType", 1);
        v.add("imageItems", imageItems(images(c)));
        v.addProperty("episodeNum", record == null ? 0 : toInt(str(record, "episodeNum"), 0));
        v.addProperty("timeLong", record == null ? 0 : toInt(str(record, "durationTotal"), 0));
        return v;
    }

    private JsonObject record(String userId, String code, String subCode) {
        for (JsonObject r : list("records")) {
            if (str(r, "userId").equals(userId) && str(r, "code").equals(code) && str(r, "subCode").equals(subCode)) return r;
        }
        return null;
    }

    private JsonObject playRecord(JsonObject user, JsonObject q) {
        JsonObject r = record(str(user, "userId"), str(q, "code"), str(q, "subCode"));
        JsonObject v = new JsonObject();
        v.addProperty("duation", r == null ? 0 : toInt(str(r, "duration"), 0));
        v.addProperty("episodeNum", r == null ? 0 : toInt(str(r, "episodeNum"), 0));
        return v;
    }

    private JsonObject playDuration(JsonObject user, JsonObject q) {
        JsonObject r = record(str(user, "userId"), str(q, "code"), str(q, "subCode"));
        if (r == null) {
            r = obj("userId", str(user, "userId"));
            r.addProperty("code", str(q, "code"));
            r.addProperty("subCode", str(q, "subCode"));
            db.getAsJsonArray("records").add(r);
        }
        for (String key : new String[]{"itemCode", "taskId", "columnCode", "playTaskId", "type"}) r.addProperty(key, str(q, key));
        r.addProperty("duration", toInt(str(q, "duration"), 0));
        r.addProperty("durationTotal", toInt(str(q, "durationTotal"), 0));
        r.addProperty("episodeNum", toInt(str(q, "episodeNum"), 0));
        r.addProperty("playtime", new SimpleDateFormat(DATE).format(new java.util.Date()));
        return new JsonObject();
    }

    private List<JsonObject> history(JsonObject user) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject r : list("records")) {
            if (str(r, "userId").equals(str(user, "userId"))) records.add(r);
        }
        records.sort(Comparator.comparing((JsonObject r) -> str(r, "playtime")).reversed());
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject r : records) {
            JsonObject c = content(str(r, "subCode"));
            if (c == null) c = content(str(r, "code"));
            if (c == null) continue;
            JsonObject v = played(c, r);
            v.addProperty("duation", toInt(str(r, "duration"), 0));
            result.add(v);
        }
        return result;
    }

    // ---- study tasks and exams

    /** 1 not started, 2 started, 3 learned (played to 90% of its length). */
    private int courseStatus(String userId, String code) {
        int status = 1;
        for (JsonObject r : list("records")) {
            if (!str(r, "userId").equals(userId) || !(str(r, "code").equals(code) || str(r, "subCode").equals(code))) continue;
            int played = toInt(str(r, "duration"), 0);
            int length = toInt(str(r, "durationTotal"), 0);
            status = Math.max(status, length > 0 && played * 10 >= length * 9 ? 3 : 2);
        }
        return status;
    }

    /** {status, learned courses, courses}. */
    private int[] taskState(String userId, JsonObject task) {
        JsonArray courses = arr(task, "courses");
        int learned = 0;
        int started = 0;
        for (JsonElement c : courses) {
            int s = courseStatus(userId, c.getAsString());
            if (s == 3) learned++;
            if (s > 1) started++;
        }
        return new int[]{learned == courses.size() ? 3 : started > 0 ? 2 : 1, learned, Math.max(courses.size(), 1)};
    }

    private JsonObject taskView(String userId, JsonObject task) {
        int[] state = taskState(userId, task);
        int number = 0;
        for (JsonObject u : list("users")) {
            if (taskState(str(u, "userId"), task)[0] == 3) number++;
        }
        JsonObject v = new JsonObject();
        v.addProperty("taskId", toInt(str(task, "taskId"), 0));
        v.addProperty("taskName", str(task, "taskName"));
        v.addProperty("totalScore", toInt(str(task, "totalScore"), 0));
        v.addProperty("status", state[0]);
        v.addProperty("percent", state[1] * 100 / state[2] + "%");
        v.addProperty("number", number);
        JsonArray image = new JsonArray();
        image.add(str(task, "image"));
        v.add("imageItems", imageFiles(image));
        List<JsonObject> courses = new ArrayList<>();
        for (JsonElement code : arr(task, "courses")) courses.add(course(userId, code.getAsString()));
        v.add("courseItems", page(courses, new JsonObject(), "courseItem"));
        return v;
    }

    private JsonObject course(String userId, String code) {
        JsonObject c = content(code, true);
        JsonObject v = new JsonObject();
        v.addProperty("courseId", code);
        v.addProperty("courseName", str(c, "name"));
        v.addProperty("type", str(c, "type"));
        v.addProperty("status", courseStatus(userId, code));
        v.add("imgItems", imageFiles(images(c)));
        return v;
    }

    private List<JsonObject> tasks(JsonObject user, String status) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject t : list("tasks")) {
            JsonObject v = taskView(str(user, "userId"), t);
            if (status.isEmpty() || status.equals("0") || status.equals(str(v, "status"))) result.add(v);
        }
        return result;
    }

    private List<JsonObject> courses(JsonObject user) {
        Set<String> codes = new LinkedHashSet<>();
        for (JsonObject t : list("tasks")) {
            for (JsonElement c : arr(t, "courses")) codes.add(c.getAsString());
        }
        List<JsonObject> result = new ArrayList<>();
        for (String code : codes) result.add(course(str(user, "userId"), code));
        return result;
    }

    private JsonObject studyFact(JsonObject user) {
        String userId = str(user, "userId");
        int seconds = 0;
        for (JsonObject r : list("records")) {
            if (str(r, "userId").equals(userId)) seconds += toInt(str(r, "duration"), 0);
        }
        int[] counts = new int[4];
        int credit = 0;
        for (JsonObject t : list("tasks")) {
            int status = taskState(userId, t)[0];
            counts[status]++;
            if (status == 3) credit += toInt(str(t, "totalScore"), 0);
        }
        JsonObject v = new JsonObject();
        v.addProperty("length2Time", seconds);
        v.addProperty("unLearned", counts[1]);
        v.addProperty("learning", counts[2]);
        v.addProperty("learned", counts[3]);
        v.addProperty("credit", credit);
        return v;
    }

    private List<JsonObject> exams(JsonObject user, String status) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject e : list("exams")) {
            JsonObject results = e.getAsJsonObject("results");
            boolean joined = results.has(str(user, "userId"));
            if (status.equals("1") && joined || status.equals("2") && !joined) continue;
            JsonObject v = e.deepCopy();
            v.remove("questions");
            v.remove("results");
            v.addProperty("userMaxScore", joined ? toInt(str(results, str(user, "userId")), 0) : 0);
            v.addProperty("joinNum", results.size());
            v.addProperty("topicNum", arr(e, "questions").size());
            v.addProperty("orderIndex", String.valueOf(result.size() + 1));
            result.add(v);
        }
        return result;
    }

    private JsonObject paper(JsonObject exam) {
        JsonObject v = new JsonObject();
        for (String key : new String[]{"examId", "paperName", "timeLimit", "fullScore", "passScore"}) v.add(key, exam.get(key));
        JsonArray questions = new JsonArray();
        for (JsonElement e : arr(exam, "questions")) {
            JsonObject question = e.getAsJsonObject().deepCopy();
            for (JsonElement options : arr(question, "content")) {
                JsonObject o = options.getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : new ArrayList<>(o.entrySet())) o.add(entry.getKey().toLowerCase(), entry.getValue());
            }
            questions.add(question);
        }
        v.addProperty("topicNum", questions.size());
        v.add("questions", questions);
        return v;
    }

    private JsonObject check(JsonObject user, JsonObject exam, JsonObject q) {
        Map<String, String> answers = new HashMap<>();
        for (JsonElement d : arr(q, "detail")) answers.put(str(d.getAsJsonObject(), "detailId"), str(d.getAsJsonObject(), "answer"));
        int score = 0;
        int right = 0;
        JsonArray questions = arr(exam, "questions");
        for (JsonElement e : questions) {
            JsonObject question = e.getAsJsonObject();
            String given = answers.get(str(question, "detailId"));
            if (given != null && letters(given).equals(letters(str(question, "answer")))) {
                right++;
                String type = str(question, "type");
                score += toInt(str(exam, type.equals("radio") ? "radioScore" : type.equals("judge") ? "judgeScore" : "checkScore"), 0);
            }
        }
        JsonObject results = exam.getAsJsonObject("results");
        String userId = str(user, "userId");
        int max = Math.max(score, results.has(userId) ? toInt(str(results, userId), 0) : 0);
        results.addProperty(userId, max);
        JsonObject v = new JsonObject();
        v.addProperty("examId", toInt(str(exam, "examId"), 0));
        v.addProperty("score", score);
        v.addProperty("maxscore", max);
        v.addProperty("ispass", score >= toInt(str(exam, "passScore"), 0) ? "Y" : "N");
        v.addProperty("bingoNum", right);
        v.addProperty("errornum", questions.size() - right);
        return v;
    }

    private static String letters(String answer) {
        List<String> parts = new ArrayList<>();
        for (String s : answer.split(",")) parts.add(s.trim().toUpperCase());
        parts.sort(null);
        return String.join(",", parts);
    }

    // ---- branch: info, members, meetings, news, notices, report

    private JsonObject party() {
        JsonObject v = db.getAsJsonObject("party").deepCopy();
        v.addProperty("partyId", str(v, "paryId"));
        return v;
    }

    private JsonObject partyUpdate(JsonObject q) {
        JsonObject party = db.getAsJsonObject("party");
        if (q.has("branchDesc")) party.addProperty("partyDesc", str(q, "branchDesc"));
        int iconId = toInt(str(q, "iconId"), 0);
        if (iconId > 0) {
            party.addProperty("iconId", iconId);
            party.addProperty("iconUrl", fileUrl(iconId));
        }
        return new JsonObject();
    }

    private String fileUrl(int id) {
        if (!files.containsKey(id)) throw new Fail("文件不存在: " + id);
        return "/files/" + id;
    }

    private List<JsonObject> members(JsonObject q) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject u : list("users")) {
            if (!str(u, "partyId").equals(str(db.getAsJsonObject("party"), "paryId"))) continue;
            if (!str(u, "userName").contains(str(q, "userName")) || !str(u, "mobile").contains(str(q, "mobile"))
                    || !str(u, "partyHouse").contains(str(q, "houseMaster"))) continue;
            if (!str(q, "job").isEmpty() && !str(q, "job").equals(str(u, "job"))) continue;
            JsonObject v = new JsonObject();
            v.addProperty("userId", toInt(str(u, "userId"), 0));
            for (String key : new String[]{"userName", "iconUrl", "job", "garde", "partyHouse", "mobile"}) v.addProperty(key, str(u, key));
            v.addProperty("policital", toInt(str(u, "policital"), 0));
            v.addProperty("status", toInt(str(u, "status"), 0));
            result.add(v);
        }
        if (str(q, "orderType").equals("1")) result.sort(Comparator.comparing((JsonObject v) -> toInt(str(v, "garde"), 0)).reversed());
        return result;
    }

    private JsonObject userUpdate(JsonObject user, JsonObject q) {
        for (String key : new String[]{"userName", "email", "mobile", "garde", "partyDate", "partyHouse"}) {
            if (q.has(key) && !q.get(key).isJsonNull()) user.addProperty(key, str(q, key));
        }
        if (q.has("job") && !q.get("job").isJsonNull()) user.addProperty("job", toInt(str(q, "job"), 0));
        int iconId = toInt(str(q, "iconId"), 0);
        if (iconId > 0) {
            user.addProperty("iconId", iconId);
            user.addProperty("iconUrl", fileUrl(iconId));
        }
        return new JsonObject();
    }

    private JsonObject meeting(JsonObject q) {
        String id = str(q, "meetId");
        return find("meetings", "meetId", id.substring(id.lastIndexOf(':') + 1).trim(), "会议");
    }

    /** "0" not started, "1" in progress, "2" ended, from the dates. */
    private static String meetStatus(JsonObject m) {
        long now = System.currentTimeMillis();
        return now < time(str(m, "startDate")) ? "0" : now > time(str(m, "endDate")) ? "2" : "1";
    }

    private JsonObject meetView(String userId, JsonObject m) {
        JsonObject v = m.deepCopy();
        v.remove("signs");
        v.addProperty("status", meetStatus(m));
        JsonObject sign = m.getAsJsonObject("signs").getAsJsonObject(userId);
        v.addProperty("sign", sign == null ? "0" : str(sign, "status"));
        JsonObject creator = user(str(m, "creatorId"), false);
        v.addProperty("creator", creator == null ? "" : str(creator, "userName"));
        v.addProperty("partyName", str(db.getAsJsonObject("party"), "partyName"));
        return v;
    }

    private List<JsonObject> meetings(JsonObject user, JsonObject q) {
        int type = toInt(str(q, "meetType"), 0);
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject m : list("meetings")) {
            JsonObject v = meetView(str(user, "userId"), m);
            if ((type == 0 || type == toInt(str(m, "meetType"), 0)) && (str(q, "status").isEmpty() || str(q, "status").equals(str(v, "status")))) result.add(v);
        }
        result.sort(Comparator.comparing((JsonObject v) -> str(v, "startDate")).reversed());
        return result;
    }

    private JsonObject meetInfo(String userId, JsonObject m) {
        JsonObject v = meetView(userId, m);
        JsonObject signs = m.getAsJsonObject("signs");
        int[] counts = new int[3];
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject u : list("users")) {
            if (!str(u, "partyId").equals(str(db.getAsJsonObject("party"), "paryId"))) continue;
            JsonObject sign = signs.getAsJsonObject(str(u, "userId"));
            int status = sign == null ? 0 : toInt(str(sign, "status"), 0);
            counts[Math.min(status, 2)]++;
            JsonObject o = new JsonObject();
            o.addProperty("userId", str(u, "userId"));
            o.addProperty("userName", str(u, "userName"));
            o.addProperty("userIcon", str(u, "iconUrl"));
            o.addProperty("status", status);
            o.addProperty("result", sign == null ? "" : str(sign, "result"));
            orders.add(o);
        }
        v.addProperty("absenceItems", counts[0]);
        v.addProperty("comeItems", counts[1]);
        v.addProperty("leaveItems", counts[2]);
        v.add("meetOrders", page(orders, new JsonObject(), "meetOrder"));
        return v;
    }

    private JsonObject meetSign(JsonObject user, JsonObject m, JsonObject q) {
        JsonObject sign = obj("status", toInt(str(q, "status"), 1));
        sign.addProperty("result", str(q, "result"));
        m.getAsJsonObject("signs").add(str(user, "userId"), sign);
        return new JsonObject();
    }

    private JsonObject meetSave(JsonObject user, JsonObject m, JsonObject q) {
        if (m == null) {
            int id = 1;
            for (JsonObject old : list("meetings")) id = Math.max(id, toInt(str(old, "meetId"), 0) + 1);
            m = obj("meetId", id);
            m.addProperty("creatorId", toInt(str(user, "userId"), 0));
            m.addProperty("summary", "");
            m.add("signs", new JsonObject());
            db.getAsJsonArray("meetings").add(m);
        }
        for (String key : new String[]{"title", "subject", "address", "startDate", "endDate"}) {
            if (q.has(key)) m.addProperty(key, str(q, key));
        }
        if (q.has("meetType")) m.addProperty("meetType", toInt(str(q, "meetType"), 1));
        return new JsonObject();
    }

    private List<JsonObject> news(int type, String keyword) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject n : list("news")) {
            if (type != 0 && type != toInt(str(n, "newsType"), 0)) continue;
            if (!str(n, "title").contains(keyword) && !str(n, "content").contains(keyword)) continue;
            JsonObject v = new JsonObject();
            v.addProperty("newsId", toInt(str(n, "newsId"), 0));
            v.addProperty("newsType", toInt(str(n, "newsType"), 0));
            v.addProperty("title", str(n, "title"));
            v.addProperty("iconUrl", str(n, "iconUrl"));
            v.addProperty("publishTime", str(n, "publishTime"));
            v.addProperty("publish", time(str(n, "publishTime")) > System.currentTimeMillis() ? 2 : 1);
            result.add(v);
        }
        result.sort(Comparator.comparing((JsonObject v) -> str(v, "publishTime")).reversed());
        return result;
    }

    private JsonObject newsInfo(JsonObject n) {
        JsonObject v = n.deepCopy();
        v.addProperty("icorId", toInt(str(n, "iconId"), 0));
        v.addProperty("icorUrl", str(n, "iconUrl"));
        return v;
    }

    private JsonObject newsAdd(JsonObject user, JsonObject q) {
        int id = 1;
        for (JsonObject old : list("news")) id = Math.max(id, toInt(str(old, "newsId"), 0) + 1);
        JsonObject n = obj("newsId", id);
        n.addProperty("newsType", toInt(str(q, "newsType"), 6));
        n.addProperty("title", str(q, "title"));
        n.addProperty("content", str(q, "content"));
        int iconId = toInt(str(q, "iconId"), 0);
        n.addProperty("iconId", iconId);
        n.addProperty("iconUrl", iconId > 0 ? fileUrl(iconId) : "");
        n.addProperty("publishTime", str(q, "publishTime").isEmpty() ? new SimpleDateFormat(DATE).format(new java.util.Date()) : str(q, "publishTime"));
        n.addProperty("userId", str(user, "userId"));
        db.getAsJsonArray("news").add(n);
        return new JsonObject();
    }

    private List<JsonObject> messages(JsonObject user, List<String> types) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject m : list("messages")) {
            if (types.isEmpty() || types.contains(str(m, "msgType"))) result.add(message(user, m, false));
        }
        result.sort(Comparator.comparing((JsonObject v) -> str(v, "publishTime")).reversed());
        return result;
    }

    private JsonObject message(JsonObject user, JsonObject m) {
        return message(user, m, true);
    }

    private JsonObject message(JsonObject user, JsonObject m, boolean read) {
        JsonArray readBy = m.getAsJsonArray("readBy");
        JsonPrimitive userId = new JsonPrimitive(str(user, "userId"));
        if (read && !readBy.contains(userId)) readBy.add(userId);
        JsonObject v = m.deepCopy();
        v.remove("readBy");
        v.addProperty("isRead", readBy.contains(userId) ? 1 : 0);
        return v;
    }

    private JsonObject noticeAdd(JsonObject user, JsonObject q) {
        int id = 1;
        for (JsonObject old : list("messages")) id = Math.max(id, toInt(str(old, "msgId"), 0) + 1);
        JsonObject m = obj("msgId", id);
        m.addProperty("msgType", 6);
        m.addProperty("msgTitle", str(q, "title"));
        m.addProperty("msgContent", str(q, "subject"));
        m.addProperty("publishTime", str(q, "publishTime").isEmpty() ? new SimpleDateFormat(DATE).format(new java.util.Date()) : str(q, "publishTime"));
        m.addProperty("userId", str(user, "userId"));
        m.add("readBy", new JsonArray());
        db.getAsJsonArray("messages").add(m);
        return new JsonObject();
    }

    private JsonObject report(JsonObject user) {
        String userId = str(user, "userId");
        JsonObject v = user.getAsJsonObject("report").deepCopy();
        int learned = 0;
        List<JsonObject> courses = courses(user);
        for (JsonObject c : courses) {
            if (toInt(str(c, "status"), 0) == 3) learned++;
        }
        JsonObject study = obj("loginItems", toInt(str(user, "loginItems"), 0));
        study.addProperty("viewItems", history(user).size());
        study.addProperty("score", toInt(str(studyFact(user), "credit"), 0));
        study.addProperty("studyRate", String.valueOf(courses.isEmpty() ? 0 : learned * 100 / courses.size()));
        v.add("studyLine", study);
        int taken = 0;
        for (JsonObject e : list("exams")) {
            if (e.getAsJsonObject("results").has(userId)) taken++;
        }
        v.add("exam", rate(taken, list("exams").size()));
        JsonObject meet = new JsonObject();
        String[] names = {"themeParty", "threeSessions", "volunteer"};
        for (int type = 1; type <= 3; type++) {
            int all = 0;
            int signed = 0;
            for (JsonObject m : list("meetings")) {
                if (toInt(str(m, "meetType"), 0) != type) continue;
                all++;
                JsonObject sign = m.getAsJsonObject("signs").getAsJsonObject(userId);
                if (sign != null && toInt(str(sign, "status"), 0) == 1) signed++;
            }
            meet.add(names[type - 1], rate(signed, all));
        }
        v.add("meet", meet);
        return v;
    }

    private static JsonObject rate(int number, int all) {
        JsonObject r = obj("number", number);
        r.addProperty("takeRate", all == 0 ? 0 : number * 100 / all);
        return r;
    }

    // ---- users

    private JsonObject user(JsonObject q) {
        return user(str(q, "userId"), true);
    }

    private JsonObject user(String userId, boolean required) {
        for (JsonObject u : list("users")) {
            if (str(u, "userId").equals(userId)) return u;
        }
        if (required) throw new Fail("用户不存在: " + userId);
        return null;
    }

    private JsonObject userView(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("userPwd");
        v.remove("report");
        v.addProperty("username", str(u, "userName"));
        JsonArray positions = db.getAsJsonArray("positions");
        int job = toInt(str(u, "job"), 0);
        v.addProperty("position", job >= 0 && job < positions.size() ? positions.get(job).getAsString() : "");
        v.addProperty("orgName", str(db.getAsJsonObject("party"), "partyName"));
        return v;
    }

    private JsonObject login(JsonObject q) {
        for (JsonObject u : list("users")) {
            if (str(u, "loginName").equals(str(q, "loginName")) && str(u, "userPwd").equalsIgnoreCase(str(q, "userPwd"))) {
                u.addProperty("loginItems", toInt(str(u, "loginItems"), 0) + 1);
                return userView(u);
            }
        }
        throw new Fail("用户名或密码错误");
    }

    private JsonObject passwordChange(JsonObject user, JsonObject q) {
        if (!str(user, "userPwd").equalsIgnoreCase(str(q, "userPwd"))) throw new Fail("原密码错误");
        if (str(q, "newPwd").isEmpty()) throw new Fail("新密码不能为空");
        user.addProperty("userPwd", str(q, "newPwd").toUpperCase());
        return new JsonObject();
    }

    private JsonObject passwordForgot(JsonObject q) {
        for (JsonObject u : list("users")) {
            if (str(u, "loginName").equals(str(q, "loginName")) && str(u, "email").equalsIgnoreCase(str(q, "email"))) return new JsonObject();
        }
        throw new Fail("用户名与邮箱不匹配");
    }

    // ---- helpers

    /** One page of a list as the app's list beans hold it: {items (all), totalPages, pageIndex, key: [...]}. */
    private static JsonObject page(List<JsonObject> all, JsonObject q, String key) {
        int size = toInt(str(q, "pageItems"), 0);
        if (size <= 0) size = Math.max(all.size(), 1);
        int index = Math.max(toInt(str(q, "pageIndex"), 1), 1);
        JsonArray items = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) items.add(all.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("items", all.size());
        o.addProperty("pageIndex", index);
        o.addProperty("totalPages", (all.size() + size - 1) / size);
        o.add(key, items);
        return o;
    }

    private List<JsonObject> list(String key) {
        return new JsonObjectList(db.getAsJsonArray(key));
    }

    private JsonObject find(String key, String idKey, String id, String what) {
        for (JsonObject o : list(key)) {
            if (str(o, idKey).equals(id)) return o;
        }
        throw new Fail(what + "不存在: " + id);
    }

    private static JsonObject body(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof JsonElement) o.add(key, (JsonElement) value);
        else if (value instanceof Number) o.addProperty(key, (Number) value);
        else o.addProperty(key, String.valueOf(value));
        return o;
    }

    private static JsonArray arr(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int toInt(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static List<String> split(String s) {
        List<String> parts = new ArrayList<>();
        for (String p : s.split(",")) {
            if (!p.trim().isEmpty()) parts.add(p.trim());
        }
        return parts;
    }

    private static long time(String s) {
        try {
            return new SimpleDateFormat(DATE).parse(s).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Live view of a JsonArray of objects: removing from it removes from the data. */
    private static class JsonObjectList extends java.util.AbstractList<JsonObject> {
        private final JsonArray array;

        JsonObjectList(JsonArray array) {
            this.array = array;
        }

        @Override
        public JsonObject get(int i) {
            return array.get(i).getAsJsonObject();
        }

        @Override
        public int size() {
            return array.size();
        }

        @Override
        public JsonObject remove(int i) {
            return array.remove(i).getAsJsonObject();
        }
    }
}
