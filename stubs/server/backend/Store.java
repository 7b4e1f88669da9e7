// Replaces the app's backend for runs here: its state in memory (teachers, helpers, promos,
// clues, shows and events, likes) and every answer computed from it.
package backend;

import backend.BackendServer.Refusal;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Store {

    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    static final class Blob {
        final String type;
        final byte[] bytes;

        Blob(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    static final class Teacher {
        String id;
        String mobile;
        String title = "";
        String postion = "";
        String logo = "";
        String branchTitle = "";
        String branchAddr = "";
        String branchMobile = "";
        boolean crm;
        /** The teacher a helper works for; null for a signed-in teacher. */
        Teacher boss;
        final Map<String, String[]> extend = new HashMap<>();
    }

    static final class Promo {
        String id;
        Teacher owner;
        String title;
        String lng;
        String lat;
    }

    static final class SignIn {
        Teacher helper;
        Promo promo;
        LocalDate day;
    }

    static final class Clue {
        String id;
        Teacher owner;
        Teacher teacher;
        Promo promo;
        Show show;
        String babyname;
        String birth;
        String mobile;
        String level = "0";
        boolean checked;
        int votes;
        LocalDateTime time;
    }

    static final class Show {
        String id;
        Teacher owner;
        JsonObject template;
        String title;
        String logo;
        String mobile;
        String desc;
        String role;
        JsonArray lesson = new JsonArray();
        LocalDateTime time;
        int readNum;
        boolean deleted;
    }

    private final String base;
    private final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    final Map<String, Blob> files = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    private final Map<String, Teacher> sessions = new HashMap<>();
    final Map<String, Teacher> teachers = new LinkedHashMap<>();
    private final List<Teacher> helpers = new ArrayList<>();
    /** Helpers who joined through the invite page, by phone: they may sign in to the app. */
    private final Map<String, Teacher> joined = new HashMap<>();
    private final List<Promo> promos = new ArrayList<>();
    private final List<SignIn> signIns = new ArrayList<>();
    private final List<Clue> clues = new ArrayList<>();
    private final List<Show> shows = new ArrayList<>();
    private final Map<String, String> likes = new HashMap<>();
    final List<String[]> devices = new ArrayList<>();
    /** What advert/ answers: {logo, url}, or a refusal when null (tests set it through BackendServer). */
    String[] advert;

    Store(String base) {
        this.base = base;
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(reader).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        JsonObject advert = seed.getAsJsonObject("advert");
        files.put("art/advert.png", new Blob("image/png", Media.picturePng(advert.get("color").getAsString(), 720, 1280)));
        this.advert = new String[]{base + "/files/art/advert.png", base + "/page/advert"};
        for (JsonElement t : seed.getAsJsonArray("templates")) {
            JsonObject template = t.getAsJsonObject();
            files.put("art/templet-" + str(template, "templet_id") + ".png",
                    new Blob("image/png", Media.picturePng(str(template, "color"), 600, 400)));
        }
        for (JsonElement c : seed.getAsJsonArray("channels")) {
            files.put("art/channel-" + str(c.getAsJsonObject(), "promo_id") + ".png",
                    new Blob("image/png", Media.picturePng(str(c.getAsJsonObject(), "color"), 160, 160)));
        }
        JsonArray articles = seed.getAsJsonArray("articles");
        for (int i = 0; i < articles.size(); i++) {
            String color = str(articles.get(i).getAsJsonObject(), "color");
            if (!color.isEmpty()) {
                files.put("art/news-" + (articles.size() - i) + ".png", new Blob("image/png", Media.picturePng(color, 600, 360)));
            }
        }
    }

    // ---------------------------------------------------------------- sign-in

    JsonElement signCode(Req req) {
        String mobile = req.form.getOrDefault("mobile", "").trim();
        if (!mobile.matches("\\d{8,}")) {
            throw new Refusal("手机号码不正确");
        }
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        codes.put(mobile, code);
        System.out.println("[backend] sign code for " + mobile + ": " + code);
        return null;
    }

    private JsonElement login(Req req) {
        String mobile = req.form.getOrDefault("mobile", "").trim();
        String code = codes.get(mobile);
        if (code == null || !code.equals(req.form.get("auth"))) {
            throw new Refusal("验证码错误");
        }
        codes.remove(mobile);
        Teacher teacher = teachers.containsKey(mobile) ? teachers.get(mobile) : joined.get(mobile);
        if (teacher == null) {
            teacher = newTeacher(mobile);
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, teacher);
        req.setSession = token;
        return null;
    }

    /**
     * A teacher signing in for the first time, with the seed's helpers and their sign-ins.
     */
    private Teacher newTeacher(String mobile) {
        Teacher teacher = new Teacher();
        teacher.id = id();
        teacher.mobile = mobile;
        teacher.crm = seed.get("has_crm").getAsBoolean();
        teachers.put(mobile, teacher);
        for (JsonElement h : seed.getAsJsonArray("helpers")) {
            JsonObject seeded = h.getAsJsonObject();
            Teacher helper = helper(teacher, str(seeded, "teacher_title"), str(seeded, "mobile"));
            helper.postion = str(seeded, "postion");
            for (JsonElement s : seeded.getAsJsonArray("signins")) {
                JsonObject signIn = s.getAsJsonObject();
                String title = str(signIn, "promo");
                Promo promo = promos.stream().filter(p -> p.owner == teacher && p.title.equals(title)).findFirst()
                        .orElseGet(() -> addPromo(teacher, title, "0.0", "0.0"));
                signIn(helper, promo, LocalDate.now().minusDays(signIn.get("days_ago").getAsInt()));
            }
        }
        return teacher;
    }

    private Teacher helper(Teacher boss, String title, String mobile) {
        for (Teacher h : helpers) {
            if (h.boss == boss && h.mobile.equals(mobile)) {
                h.title = title;
                return h;
            }
        }
        Teacher helper = new Teacher();
        helper.id = id();
        helper.boss = boss;
        helper.title = title;
        helper.mobile = mobile;
        helpers.add(helper);
        return helper;
    }

    private void signIn(Teacher helper, Promo promo, LocalDate day) {
        SignIn signIn = new SignIn();
        signIn.helper = helper;
        signIn.promo = promo;
        signIn.day = day;
        signIns.add(signIn);
    }

    private Promo addPromo(Teacher owner, String title, String lng, String lat) {
        Promo promo = new Promo();
        promo.id = id();
        promo.owner = owner;
        promo.title = title;
        promo.lng = lng;
        promo.lat = lat;
        promos.add(promo);
        return promo;
    }

    // ---------------------------------------------------------------- API

    JsonElement api(String name, Req req) {
        if (name.equals("login/")) {
            return login(req);
        }
        Teacher user = sessions.get(req.session);
        // a helper's session works on the data of the teacher they joined
        Teacher me = user == null || user.boss == null ? user : user.boss;
        if (name.equals("start/")) {
            devices.add(new String[]{req.form.get("openid"), req.form.get("registrationid"), me == null ? null : me.id});
            return null;
        }
        if (me == null) {
            throw new Refusal("请先登录");
        }
        Map<String, String> f = req.form;
        switch (name) {
            case "home/":
                return home(me);
            case "weather/":
                return weather(f.get("city"));
            case "advert/":
                if (advert == null) {
                    throw new Refusal("暂无广告");
                }
                return obj("logo", advert[0], "url", advert[1]);
            case "code_invite/":
                return obj("url", qr("invite-" + me.id, base + "/page/invite/" + me.id));
            case "code_appoint/": {
                Promo promo = promo(me, f.get("promo_id"));
                return obj("url", qr("appoint-" + promo.id, base + "/page/appoint/" + promo.id));
            }
            case "promo_add/":
                return promoAdd(me, f);
            case "mem_add/":
                return memAdd(me, user, f);
            case "mem_list/":
                return obj("lists", clueList(matching(me, f)));
            case "member/list_level/":
                return listLevel(me, f.get("level_id"));
            case "mem_manager/":
                return memManager(me, f);
            case "mem_out/":
                return memOut(me, f);
            case "promo_list/":
                return promoList(me, f);
            case "mem_count/":
                return memCount(me, f);
            case "teacher_list/":
                return teacherList(me, f);
            case "mem_static/":
                return memStatic(me, f);
            case "act/pre_view/": {
                JsonObject template = template(f.get("templet_id"));
                return obj("act", obj("title", str(template, "act_title"), "role", str(template, "role")));
            }
            case "act/add/":
                return obj("share", shareFields(saveShow(me, null, f)));
            case "act/up/":
                return showUp(me, f, f.get("act_id"));
            case "act/rank/":
                return actRank(me, f.get("act_id"));
            case "show_templet_list/":
                return templates();
            case "show_list/": {
                JsonArray lists = new JsonArray();
                shows.stream().filter(s -> s.owner == me && !s.deleted)
                        .sorted(Comparator.comparing((Show s) -> s.time).reversed())
                        .forEach(s -> lists.add(showJson(s)));
                return obj("lists", lists);
            }
            case "show_home/":
                return showHome(me);
            case "show_templet/": {
                Show preview = new Show();
                preview.owner = me;
                fillShow(preview, template(f.get("templet_id")), f);
                return obj("templet_str", showPage(preview));
            }
            case "show_add/":
                return shareFields(saveShow(me, null, f));
            case "show_up/":
                return showUp(me, f, f.get("show_id"));
            case "promo_extend_add/":
                return extendAdd(me, f);
            case "teacher/":
                return obj("userinfo", userInfo(me));
            case "teacher_up/":
                return teacherUp(me, f);
            case "branch_up/":
                return branchUp(me, f);
            case "news_list/":
                return newsList(f.get("page"));
            case "evaluate_check/":
                return obj("type", likes.getOrDefault(me.id + "/" + f.get("cate_id") + "/" + f.get("target_id"), "0"));
            case "evaluate_add/": {
                String type = f.get("type");
                if (!"0".equals(type) && !"1".equals(type) && !"2".equals(type)) {
                    throw new Refusal("评价类型不正确");
                }
                likes.put(me.id + "/" + f.get("cate_id") + "/" + f.get("target_id"), type);
                return null;
            }
            default:
                throw new Refusal("接口不存在");
        }
    }

    private JsonElement home(Teacher me) {
        LocalDate today = LocalDate.now();
        List<Clue> todayClues = clues.stream().filter(c -> c.owner == me && c.time.toLocalDate().equals(today))
                .collect(Collectors.toList());
        JsonArray promoList = new JsonArray();
        promos.stream().filter(p -> p.owner == me).forEach(p -> promoList.add(promoJson(p, today, today)));
        List<SignIn> todaySignIns = signIns.stream().filter(s -> s.helper.boss == me && s.day.equals(today))
                .collect(Collectors.toList());
        JsonArray todayPromos = new JsonArray();
        todaySignIns.stream().map(s -> s.promo).distinct().forEach(p -> todayPromos.add(obj("title", p.title,
                "mem_num", count(todayClues, c -> c.promo == p))));
        JsonArray todayTeachers = new JsonArray();
        todaySignIns.stream().map(s -> s.helper).distinct().forEach(h -> todayTeachers.add(obj("title", h.title,
                "mem_num", count(todayClues, c -> c.teacher == h))));
        return obj("mem_num", String.valueOf(todayClues.size()),
                "mem_num_my", count(todayClues, c -> c.teacher == me),
                "teacher_num", String.valueOf(helpers.stream().filter(h -> h.boss == me).count()),
                "promo_list", promoList,
                "today_promo", obj("num", String.valueOf(todayPromos.size()), "lists", todayPromos),
                "today_teacher", obj("lists", todayTeachers),
                "userinfo", userInfo(me));
    }

    private JsonElement weather(String city) {
        JsonArray kinds = seed.getAsJsonArray("weather");
        LocalDate today = LocalDate.now();
        int hash = Math.abs((String.valueOf(city) + today).hashCode());
        // A seasonal curve for the temperature: coldest in mid January, warmest in mid July.
        double season = -Math.cos(2 * Math.PI * (today.getDayOfYear() - 15) / 365.0);
        int temp = (int) Math.round(16 + 13 * season) + hash % 5 - 2;
        return obj("weather", kinds.get(hash % kinds.size()).getAsString(), "temp", temp + "℃");
    }

    private String qr(String name, String text) {
        files.put("qr/" + name + ".png", new Blob("image/png", Media.qrPng(text)));
        return base + "/files/qr/" + name + ".png";
    }

    private JsonElement promoAdd(Teacher me, Map<String, String> f) {
        String title = f.getOrDefault("promo_title", "").trim();
        if (title.isEmpty()) {
            throw new Refusal("请填写地推点名称");
        }
        String promoId = f.get("promo_id");
        Promo promo;
        if (promoId == null) {
            promo = addPromo(me, title, f.getOrDefault("lng", "0.0"), f.getOrDefault("lat", "0.0"));
        } else {
            promo = promo(me, promoId);
            promo.title = title;
            promo.lng = f.getOrDefault("lng", promo.lng);
            promo.lat = f.getOrDefault("lat", promo.lat);
        }
        return obj("promo_id", promo.id);
    }

    private JsonElement memAdd(Teacher me, Teacher user, Map<String, String> f) {
        String promoId = f.get("promo_id");
        addClue(me, user, promoId == null || promoId.isEmpty() ? null : promo(me, promoId), null,
                f.get("babyname"), f.get("baby_birth"), f.get("mobile"), false);
        return null;
    }

    private Clue addClue(Teacher owner, Teacher teacher, Promo promo, Show show, String babyname, String birth,
                         String mobile, boolean checked) {
        if (babyname == null || babyname.trim().isEmpty()) {
            throw new Refusal("请填写宝宝姓名");
        }
        if (mobile == null || !mobile.trim().matches("\\d{8,}")) {
            throw new Refusal("请填写正确的家长电话");
        }
        Clue clue = new Clue();
        clue.id = id();
        clue.owner = owner;
        clue.teacher = teacher;
        clue.promo = promo;
        clue.show = show;
        clue.babyname = babyname.trim();
        clue.birth = birth == null ? "" : birth.trim();
        clue.mobile = mobile.trim();
        clue.checked = checked;
        clue.time = LocalDateTime.now();
        clues.add(clue);
        return clue;
    }

    /**
     * The signed-in teacher's clues that pass the filters sent: start/end (inclusive days),
     * teacher_id (the helper who brought it), promo_ids_json or promo_id, show_id, act_id.
     */
    private List<Clue> matching(Teacher me, Map<String, String> f) {
        LocalDate start = day(f.get("start"));
        LocalDate end = day(f.get("end"));
        String teacherId = f.get("teacher_id");
        Set<String> promoIds = promoIds(f);
        String showId = f.containsKey("show_id") ? f.get("show_id") : f.get("act_id");
        return clues.stream()
                .filter(c -> c.owner == me && inRange(c.time.toLocalDate(), start, end))
                .filter(c -> teacherId == null || teacherId.isEmpty() || c.teacher.id.equals(teacherId))
                .filter(c -> promoIds.isEmpty() || (c.promo != null && promoIds.contains(c.promo.id)))
                .filter(c -> showId == null || showId.isEmpty() || (c.show != null && c.show.id.equals(showId)))
                .sorted(Comparator.comparing((Clue c) -> c.time).reversed())
                .collect(Collectors.toList());
    }

    private static Set<String> promoIds(Map<String, String> f) {
        Set<String> ids = new HashSet<>();
        String json = f.get("promo_ids_json");
        if (json != null && !json.trim().isEmpty()) {
            JsonElement parsed = new JsonParser().parse(json);
            if (parsed.isJsonArray()) {
                for (JsonElement e : parsed.getAsJsonArray()) {
                    if (!e.isJsonNull()) {
                        ids.add(e.getAsString());
                    }
                }
            }
        }
        String promoId = f.get("promo_id");
        // mem_out/ gets the app's JSON list in promo_id
        if (promoId != null && promoId.trim().startsWith("[")) {
            new JsonParser().parse(promoId).getAsJsonArray().forEach(e -> {
                if (!e.isJsonNull()) {
                    ids.add(e.getAsString());
                }
            });
        } else if (promoId != null && !promoId.isEmpty()) {
            ids.add(promoId);
        }
        return ids;
    }

    private JsonArray clueList(List<Clue> list) {
        JsonArray lists = new JsonArray();
        for (Clue c : list) {
            lists.add(obj("babyname", c.babyname, "mobile", c.mobile,
                    "promo_title", c.promo == null ? (c.show == null ? "" : c.show.title) : c.promo.title,
                    "level_id", c.level, "level_title", levelTitle(c.level),
                    "readable_date", c.time.format(MINUTE)));
        }
        return lists;
    }

    private String levelTitle(String level) {
        for (JsonElement l : seed.getAsJsonArray("levels")) {
            if (str(l.getAsJsonObject(), "level_id").equals(level)) {
                return str(l.getAsJsonObject(), "title");
            }
        }
        return "";
    }

    private JsonElement listLevel(Teacher me, String levelId) {
        List<Clue> mine = clues.stream().filter(c -> c.owner == me)
                .sorted(Comparator.comparing((Clue c) -> c.time).reversed()).collect(Collectors.toList());
        Map<String, List<Clue>> byDay = new LinkedHashMap<>();
        for (Clue c : mine) {
            if (levelId == null || "-1".equals(levelId) || c.level.equals(levelId)) {
                byDay.computeIfAbsent(c.time.toLocalDate().toString(), k -> new ArrayList<>()).add(c);
            }
        }
        JsonArray lists = new JsonArray();
        byDay.forEach((dated, list) -> lists.add(obj("dated", dated, "lists", clueList(list))));
        JsonArray stats = new JsonArray();
        for (JsonElement l : seed.getAsJsonArray("levels")) {
            String level = str(l.getAsJsonObject(), "level_id");
            stats.add(obj("title", str(l.getAsJsonObject(), "title"), "mem_num", count(mine, c -> c.level.equals(level))));
        }
        return obj("lists", lists, "stat", obj("total", String.valueOf(mine.size()), "has_crm", me.crm, "lists", stats));
    }

    private JsonElement memManager(Teacher me, Map<String, String> f) {
        List<Clue> list = matching(me, f);
        return obj("mem_num", String.valueOf(list.size()),
                "mem_check_num", count(list, c -> c.checked),
                "mem_notcheck_num", count(list, c -> !c.checked),
                "promo_num", String.valueOf(list.stream().filter(c -> c.promo != null).map(c -> c.promo).distinct().count()),
                "teacher_num", String.valueOf(list.stream().filter(c -> c.teacher != me).map(c -> c.teacher).distinct().count()),
                "mem_notself_num", count(list, c -> c.teacher != me));
    }

    private JsonElement memOut(Teacher me, Map<String, String> f) {
        List<String[]> rows = new ArrayList<>();
        for (Clue c : matching(me, f)) {
            rows.add(new String[]{c.babyname, c.birth, c.mobile, c.promo == null ? "" : c.promo.title,
                    c.show == null ? "" : c.show.title, name(c.teacher), levelTitle(c.level),
                    c.checked ? "已验证" : "未验证", c.time.format(MINUTE)});
        }
        String name = "xls/clues-" + me.id + "-" + id() + ".xls";
        files.put(name, new Blob("application/vnd.ms-excel", Media.xls("线索",
                new String[]{"宝宝姓名", "出生日期", "家长电话", "地推点", "招生展", "兼职", "状态", "验证", "时间"}, rows)));
        return obj("excel_path", base + "/files/" + name);
    }

    private JsonElement promoList(Teacher me, Map<String, String> f) {
        LocalDate start = day(f.get("start"));
        LocalDate end = day(f.get("end"));
        String teacherId = f.get("teacher_id");
        boolean active = "1".equals(f.get("sign"));
        JsonArray list = new JsonArray();
        for (Promo p : promos) {
            if (p.owner != me) {
                continue;
            }
            boolean signed = signIns.stream().anyMatch(s -> s.promo == p && inRange(s.day, start, end)
                    && (teacherId == null || s.helper.id.equals(teacherId)));
            boolean clued = clues.stream().anyMatch(c -> c.promo == p && inRange(c.time.toLocalDate(), start, end)
                    && (teacherId == null || c.teacher.id.equals(teacherId)));
            if (!active || signed || clued) {
                list.add(promoJson(p, start, end));
            }
        }
        return obj("promo_list", list);
    }

    private JsonObject promoJson(Promo p, LocalDate start, LocalDate end) {
        return obj("promo_id", p.id, "title", p.title,
                "mem_num", count(clues, c -> c.promo == p && inRange(c.time.toLocalDate(), start, end)),
                "teacher_num", String.valueOf(signIns.stream().filter(s -> s.promo == p && inRange(s.day, start, end))
                        .map(s -> s.helper).distinct().count()),
                "lng", p.lng, "lat", p.lat);
    }

    private JsonElement memCount(Teacher me, Map<String, String> f) {
        boolean byPromo = "1".equals(f.get("mode"));
        Map<Object, List<Clue>> groups = new LinkedHashMap<>();
        for (Clue c : matching(me, f)) {
            Object key = byPromo ? c.promo : c.teacher;
            if (key != null) {
                groups.computeIfAbsent(key, k -> new ArrayList<>()).add(c);
            }
        }
        JsonArray list = new JsonArray();
        groups.entrySet().stream().sorted((a, b) -> b.getValue().size() - a.getValue().size()).forEach(e -> {
            String id = byPromo ? ((Promo) e.getKey()).id : ((Teacher) e.getKey()).id;
            String title = byPromo ? ((Promo) e.getKey()).title : name((Teacher) e.getKey());
            list.add(obj("key_id", id, "key_title", title, "num", String.valueOf(e.getValue().size()),
                    "check_num", count(e.getValue(), c -> c.checked)));
        });
        return obj("total", obj("list", list));
    }

    private JsonElement teacherList(Teacher me, Map<String, String> f) {
        LocalDate start = day(f.get("start"));
        LocalDate end = day(f.get("end"));
        String promoId = f.get("promo_id");
        JsonArray list = new JsonArray();
        for (Teacher h : helpers) {
            if (h.boss != me || signIns.stream().noneMatch(s -> s.helper == h && inRange(s.day, start, end)
                    && (promoId == null || s.promo.id.equals(promoId)))) {
                continue;
            }
            list.add(obj("branch_id", me.id, "branch_title", me.branchTitle, "teacher_id", h.id,
                    "teacher_title", h.title, "mobile", h.mobile, "postion", h.postion,
                    "mem_num", count(clues, c -> c.teacher == h && inRange(c.time.toLocalDate(), start, end)
                            && (promoId == null || (c.promo != null && c.promo.id.equals(promoId))))));
        }
        return obj("teacher_list", list);
    }

    private JsonElement memStatic(Teacher me, Map<String, String> f) {
        Teacher h = helpers.stream().filter(t -> t.boss == me && t.id.equals(f.get("teacher_id"))).findFirst()
                .orElseThrow(() -> new Refusal("兼职不存在"));
        LocalDate start = day(f.get("start"));
        LocalDate end = day(f.get("end"));
        String promoId = f.get("promo_id");
        Set<LocalDate> days = new HashSet<>();
        signIns.stream().filter(s -> s.helper == h && (promoId == null || s.promo.id.equals(promoId)))
                .forEach(s -> days.add(s.day));
        List<Clue> brought = clues.stream().filter(c -> c.teacher == h
                && (promoId == null || (c.promo != null && c.promo.id.equals(promoId)))).collect(Collectors.toList());
        brought.forEach(c -> days.add(c.time.toLocalDate()));
        JsonArray lists = new JsonArray();
        days.stream().filter(d -> inRange(d, start, end)).sorted(Comparator.reverseOrder())
                .forEach(d -> lists.add(obj("dated", d.toString(), "mem_num",
                        count(brought, c -> c.time.toLocalDate().equals(d)))));
        return obj("lists", lists);
    }

    // ---------------------------------------------------------------- shows and events

    private JsonObject template(String templetId) {
        for (JsonElement t : seed.getAsJsonArray("templates")) {
            if (str(t.getAsJsonObject(), "templet_id").equals(templetId)) {
                return t.getAsJsonObject();
            }
        }
        throw new Refusal("模板不存在");
    }

    private JsonObject templateJson(JsonObject t) {
        String id = str(t, "templet_id");
        return obj("templet_id", id, "function", str(t, "function"), "title", str(t, "title"),
                "pic", base + "/files/art/templet-" + id + ".png", "url", base + "/page/demo/" + id);
    }

    private JsonArray templates() {
        JsonArray list = new JsonArray();
        seed.getAsJsonArray("templates").forEach(t -> list.add(templateJson(t.getAsJsonObject())));
        return list;
    }

    private void fillShow(Show show, JsonObject template, Map<String, String> f) {
        String title = f.getOrDefault("title", "").trim();
        String mobile = f.getOrDefault("mobile", "").trim();
        if (title.isEmpty()) {
            throw new Refusal("请填写标题");
        }
        if (mobile.isEmpty()) {
            throw new Refusal("请填写联系方式");
        }
        show.template = template;
        show.title = title;
        show.mobile = mobile;
        show.logo = f.getOrDefault("logo", show.logo == null ? "" : show.logo);
        show.desc = f.getOrDefault("desc", "");
        show.role = f.getOrDefault("role", show.role == null ? "" : show.role);
        String lesson = f.get("lesson");
        JsonElement lessons = lesson == null ? null : new JsonParser().parse(lesson);
        show.lesson = lessons != null && lessons.isJsonArray() ? lessons.getAsJsonArray() : new JsonArray();
        for (JsonElement l : show.lesson) {
            JsonObject one = l.getAsJsonObject();
            if (str(one, "lesson_id").isEmpty()) {
                one.addProperty("lesson_id", id());
            }
        }
    }

    private Show saveShow(Teacher me, Show existing, Map<String, String> f) {
        Show show = existing;
        if (show == null) {
            show = new Show();
            show.id = id();
            show.owner = me;
            show.time = LocalDateTime.now();
            fillShow(show, template(f.get("templet_id")), f);
            shows.add(show);
        } else {
            fillShow(show, f.containsKey("templet_id") ? template(f.get("templet_id")) : show.template, f);
        }
        return show;
    }

    private JsonElement showUp(Teacher me, Map<String, String> f, String showId) {
        Show show = shows.stream().filter(s -> s.owner == me && !s.deleted && s.id.equals(showId)).findFirst()
                .orElseThrow(() -> new Refusal("该项目不存在或已删除"));
        if (f.containsKey("del")) {
            show.deleted = true;
            return null;
        }
        saveShow(me, show, f);
        return "2".equals(str(show.template, "function")) ? obj("share", shareFields(show)) : shareFields(show);
    }

    private JsonObject shareFields(Show show) {
        String desc = show.desc.length() > 60 ? show.desc.substring(0, 60) : show.desc;
        return obj("share_title", show.title, "share_desc", desc,
                "share_logo", show.logo.isEmpty() ? base + "/files/art/templet-" + str(show.template, "templet_id") + ".png" : show.logo,
                "share_url", base + "/page/show/" + show.id);
    }

    private JsonObject showJson(Show s) {
        JsonObject share = shareFields(s);
        JsonObject json = obj("show_id", s.id, "templet_id", str(s.template, "templet_id"),
                "templet_function", str(s.template, "function"), "title", s.title, "logo", s.logo,
                "mobile", s.mobile, "desc", s.desc, "role", s.role,
                "branch_title", s.owner.branchTitle, "branch_addr", s.owner.branchAddr,
                "mem_num", count(clues, c -> c.show == s), "read_num", String.valueOf(s.readNum),
                "dated", s.time.format(MINUTE), "lesson", s.lesson.deepCopy(), "share", share);
        for (String key : share.keySet()) {
            json.add(key, share.get(key));
        }
        return json;
    }

    private JsonElement actRank(Teacher me, String actId) {
        Show act = shows.stream().filter(s -> s.owner == me && s.id.equals(actId)).findFirst()
                .orElseThrow(() -> new Refusal("活动不存在"));
        JsonArray list = new JsonArray();
        clues.stream().filter(c -> c.show == act).sorted((a, b) -> b.votes - a.votes)
                .forEach(c -> list.add(obj("babyname", c.babyname, "mobile", c.mobile, "num", String.valueOf(c.votes))));
        return obj("rank_lists", list);
    }

    private JsonElement showHome(Teacher me) {
        JsonArray channels = new JsonArray();
        for (JsonElement c : seed.getAsJsonArray("channels")) {
            JsonObject channel = c.getAsJsonObject();
            String id = str(channel, "promo_id");
            String[] state = me.extend.getOrDefault(id, new String[]{"0", "", ""});
            channels.add(obj("promo_id", id, "title", str(channel, "title"),
                    "logo", base + "/files/art/channel-" + id + ".png", "state", state[0],
                    "state_tip", "2".equals(state[0]) ? "已开通" : "1".equals(state[0]) ? "审核中，提交于" + state[1] : "未开通",
                    "mem_pre", str(channel, "mem_pre"), "mem_num", "0"));
        }
        JsonArray banners = new JsonArray();
        for (JsonElement t : seed.getAsJsonArray("templates")) {
            if (t.getAsJsonObject().get("banner").getAsBoolean()) {
                JsonObject model = templateJson(t.getAsJsonObject());
                banners.add(obj("logo", model.get("pic").getAsString(), "qr", "0", "url", "", "model", model));
            }
        }
        // A banner with its own page, which asks for the member QR code.
        banners.add(obj("logo", base + "/files/art/advert.png", "qr", "1", "url", base + "/page/advert"));
        return obj("show_static", obj("show_num", String.valueOf(shows.stream().filter(s -> s.owner == me && !s.deleted).count()),
                        "mem_num", count(clues, c -> c.owner == me && c.show != null),
                        "demo_url", base + "/page/demo/" + str(seed.getAsJsonArray("templates").get(0).getAsJsonObject(), "templet_id"),
                        "branch_title", me.branchTitle, "branch_addr", me.branchAddr, "branch_mobile", me.branchMobile),
                "promo_lists", channels, "show_templet_lists", templates(), "banner_lists", banners);
    }

    private JsonElement extendAdd(Teacher me, Map<String, String> f) {
        String id = f.get("promo_id");
        boolean known = false;
        for (JsonElement c : seed.getAsJsonArray("channels")) {
            known |= str(c.getAsJsonObject(), "promo_id").equals(id);
        }
        if (!known) {
            throw new Refusal("渠道不存在");
        }
        if (f.getOrDefault("pic", "").isEmpty()) {
            throw new Refusal("请上传营业执照");
        }
        String dated = LocalDate.now().toString();
        me.extend.put(id, new String[]{"1", dated, f.get("pic")});
        return obj("dated", dated);
    }

    // ---------------------------------------------------------------- profile and articles

    private JsonObject userInfo(Teacher me) {
        return obj("branch_title", me.branchTitle, "branch_addr", me.branchAddr, "teacher_id", me.id,
                "teacher_title", me.title, "teacher_logo", me.logo, "postion", me.postion,
                "teacher_num", String.valueOf(helpers.stream().filter(h -> h.boss == me).count()),
                "promo_num", String.valueOf(promos.stream().filter(p -> p.owner == me).count()),
                "mobile", me.mobile);
    }

    private JsonElement teacherUp(Teacher me, Map<String, String> f) {
        if (f.getOrDefault("teacher_title", "").trim().isEmpty()) {
            throw new Refusal("请填写姓名");
        }
        me.title = f.get("teacher_title").trim();
        me.postion = f.getOrDefault("postion", me.postion);
        me.branchTitle = f.getOrDefault("branch_title", me.branchTitle);
        me.logo = f.getOrDefault("teacher_logo", me.logo);
        return null;
    }

    private JsonElement branchUp(Teacher me, Map<String, String> f) {
        if (f.getOrDefault("branch_title", "").trim().isEmpty() || f.getOrDefault("branch_addr", "").trim().isEmpty()) {
            throw new Refusal("请填写机构名称和地址");
        }
        me.branchTitle = f.get("branch_title").trim();
        me.branchAddr = f.get("branch_addr").trim();
        me.branchMobile = f.getOrDefault("branch_mobile", me.branchMobile);
        return null;
    }

    private JsonElement newsList(String page) {
        int size = seed.get("news_page_size").getAsInt();
        int number;
        try {
            number = Math.max(1, Integer.parseInt(page));
        } catch (NumberFormatException e) {
            throw new Refusal("页码不正确");
        }
        JsonArray articles = seed.getAsJsonArray("articles");
        JsonArray lists = new JsonArray();
        for (int i = (number - 1) * size; i < Math.min(articles.size(), number * size); i++) {
            JsonObject a = articles.get(i).getAsJsonObject();
            String id = String.valueOf(articles.size() - i); // a newer article has a higher id
            String pic = str(a, "color").isEmpty() ? "" : base + "/files/art/news-" + id + ".png";
            lists.add(obj("news_id", id, "title", str(a, "title"), "desc", str(a, "desc"),
                    "logo", base + "/files/art/advert.png", "pic", pic,
                    "dated", LocalDate.now().minusDays(a.get("days_ago").getAsInt()).toString(),
                    "url", base + "/page/news/" + id));
        }
        return obj("lists", lists);
    }

    JsonElement upload(Req req) {
        if (sessions.get(req.session) == null) {
            throw new Refusal("请先登录");
        }
        byte[] img = req.files.get("Img");
        if (img == null || img.length == 0) {
            throw new Refusal("请选择图片");
        }
        String name = "img/" + id() + ".jpg";
        files.put(name, new Blob("image/jpeg", img));
        return obj("url", base + "/files/" + name);
    }

    // ---------------------------------------------------------------- pages

    /**
     * The HTML of /page/{path}, or null when there is none. Posts are the forms of these pages.
     */
    String page(String path, Req req) {
        String[] parts = path.split("/");
        Map<String, String> f = req.form;
        boolean post = "POST".equals(req.method);
        try {
            switch (parts[0]) {
                case "advert": {
                    JsonObject advert = seed.getAsJsonObject("advert");
                    return html(str(advert, "title"), str(advert, "color"), "",
                            "<section><img src=\"" + base + "/files/art/advert.png\"><p>" + Media.esc(str(advert, "text")) + "</p></section>", "");
                }
                case "news": {
                    JsonArray articles = seed.getAsJsonArray("articles");
                    JsonObject a = articles.get(articles.size() - Integer.parseInt(parts[1])).getAsJsonObject();
                    String pic = str(a, "color").isEmpty() ? "" : "<img src=\"" + base + "/files/art/news-" + parts[1] + ".png\">";
                    return html(str(a, "title"), "#455a64", str(a, "desc"),
                            "<section>" + pic + "<p>" + Media.esc(str(a, "body")) + "</p></section>",
                            LocalDate.now().minusDays(a.get("days_ago").getAsInt()).toString());
                }
                case "demo": {
                    JsonObject t = template(parts[1]);
                    return html(str(t, "title"), str(t, "color"), "模板示例",
                            "<section><img src=\"" + base + "/files/art/templet-" + parts[1] + ".png\"><p>"
                                    + Media.esc(str(t, "desc")) + "</p><p>" + Media.esc(str(t, "role")) + "</p></section>", "");
                }
                case "show": {
                    Show show = shows.stream().filter(s -> s.id.equals(parts[1]) && !s.deleted).findFirst().orElse(null);
                    if (show == null) {
                        return null;
                    }
                    String notice = "";
                    if (post && f.containsKey("vote")) {
                        clues.stream().filter(c -> c.show == show && c.id.equals(f.get("vote"))).forEach(c -> c.votes++);
                        notice = "投票成功";
                    } else if (post) {
                        addClue(show.owner, show.owner, null, show, f.get("babyname"), f.get("baby_birth"), f.get("mobile"), true);
                        notice = "报名成功";
                    } else {
                        show.readNum++;
                    }
                    return showPage(show).replace("<!--notice-->", Media.esc(notice));
                }
                case "appoint": {
                    Promo promo = promos.stream().filter(p -> p.id.equals(parts[1])).findFirst().orElse(null);
                    if (promo == null) {
                        return null;
                    }
                    String title = promo.owner.branchTitle.isEmpty() ? "预约试听" : promo.owner.branchTitle;
                    if (post) {
                        addClue(promo.owner, promo.owner, promo, null, f.get("babyname"), f.get("baby_birth"), f.get("mobile"), true);
                        return html(title, "#ef6c00", promo.title, "<section><p>提交成功，老师会尽快与您联系。</p></section>", "");
                    }
                    return html(title, "#ef6c00", promo.title, "<section><form method=\"post\">"
                            + "<input name=\"babyname\" placeholder=\"宝宝姓名\"><input name=\"baby_birth\" type=\"date\">"
                            + "<input name=\"mobile\" type=\"tel\" placeholder=\"家长电话\"><button>提交</button></form></section>", "");
                }
                case "invite": {
                    Teacher boss = teachers.values().stream().filter(t -> t.id.equals(parts[1])).findFirst().orElse(null);
                    if (boss == null) {
                        return null;
                    }
                    if (post) {
                        if (f.getOrDefault("teacher_title", "").trim().isEmpty() || !f.getOrDefault("mobile", "").matches("\\d{8,}")) {
                            throw new Refusal("请填写姓名和手机号");
                        }
                        Teacher helper = helper(boss, f.get("teacher_title").trim(), f.get("mobile"));
                        joined.put(helper.mobile, helper);
                        Promo promo = promos.stream().filter(p -> p.owner == boss && p.id.equals(f.get("promo_id"))).findFirst()
                                .orElseThrow(() -> new Refusal("请选择地推点"));
                        if (signIns.stream().noneMatch(s -> s.helper == helper && s.promo == promo && s.day.equals(LocalDate.now()))) {
                            signIn(helper, promo, LocalDate.now());
                        }
                        return html("签到成功", "#1e88e5", promo.title, "<section><p>" + Media.esc(helper.title) + "，今天辛苦了。</p></section>", "");
                    }
                    StringBuilder options = new StringBuilder();
                    promos.stream().filter(p -> p.owner == boss).forEach(p -> options.append("<option value=\"")
                            .append(p.id).append("\">").append(Media.esc(p.title)).append("</option>"));
                    return html("兼职签到", "#1e88e5", boss.branchTitle, "<section><form method=\"post\">"
                            + "<input name=\"teacher_title\" placeholder=\"姓名\"><input name=\"mobile\" type=\"tel\" placeholder=\"手机号\">"
                            + "<select name=\"promo_id\">" + options + "</select><button>签到</button></form></section>", "");
                }
                default:
                    return null;
            }
        } catch (Refusal r) {
            return html("提交失败", "#757575", "", "<section><p>" + Media.esc(r.getMessage()) + "</p></section>", "");
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * The page of a show or event: the template's page filled with the show's fields.
     */
    private String showPage(Show show) {
        StringBuilder body = new StringBuilder("<section>");
        if (!show.logo.isEmpty()) {
            body.append("<img src=\"").append(Media.esc(show.logo)).append("\">");
        }
        body.append("<p>").append(Media.esc(show.desc)).append("</p>");
        if (show.lesson.size() > 0) {
            body.append("<table>");
            for (JsonElement l : show.lesson) {
                JsonObject one = l.getAsJsonObject();
                body.append("<tr><td><b>").append(Media.esc(str(one, "lesson_name"))).append("</b><br>")
                        .append(Media.esc(str(one, "desc"))).append("<br>开课时间：").append(Media.esc(str(one, "start_date")))
                        .append("</td><td><s>￥").append(Media.esc(str(one, "original_price"))).append("</s><br><b>￥")
                        .append(Media.esc(str(one, "now_price"))).append("</b></td></tr>");
            }
            body.append("</table>");
        }
        boolean event = "2".equals(str(show.template, "function"));
        if (event) {
            body.append("<h3>活动规则</h3><p>").append(Media.esc(show.role)).append("</p>");
        }
        body.append("<p>联系电话：").append(Media.esc(show.mobile)).append("</p></section><section><p><!--notice--></p>");
        String action = show.id == null ? "" : " action=\"" + base + "/page/show/" + show.id + "\"";
        body.append("<form method=\"post\"").append(action).append("><input name=\"babyname\" placeholder=\"宝宝姓名\">")
                .append("<input name=\"mobile\" type=\"tel\" placeholder=\"家长电话\"><button>")
                .append(event ? "报名参加" : "预约试听").append("</button></form>");
        if (event && show.id != null) {
            body.append("<table>");
            clues.stream().filter(c -> c.show == show).sorted((a, b) -> b.votes - a.votes).forEach(c -> body
                    .append("<tr><td>").append(Media.esc(c.babyname)).append("</td><td>").append(c.votes)
                    .append(" 票</td><td><form method=\"post\" action=\"").append(base).append("/page/show/").append(show.id)
                    .append("\"><input type=\"hidden\" name=\"vote\" value=\"").append(c.id)
                    .append("\"><button>投票</button></form></td></tr>"));
            body.append("</table>");
        }
        body.append("</section>");
        String footer = Media.esc(show.owner.branchTitle) + " " + Media.esc(show.owner.branchAddr);
        return html(show.title, str(show.template, "color"), str(show.template, "title"), body.toString(), footer);
    }

    private String html(String title, String color, String subtitle, String body, String footer) {
        return Media.fill(seed.get("page").getAsString(), "title", Media.esc(title), "color", color,
                "subtitle", Media.esc(subtitle), "body", body, "footer", footer);
    }

    // ---------------------------------------------------------------- geocoder

    /**
     * Tencent's reverse geocoding answer for "lat,lng": an address made from the coordinates.
     */
    static JsonObject geocode(String location) {
        String[] parts = location == null ? new String[0] : location.split(",");
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(parts[0].trim());
            lng = Double.parseDouble(parts[1].trim());
        } catch (RuntimeException e) {
            JsonObject refused = new JsonObject();
            refused.addProperty("status", 310);
            refused.addProperty("message", "请求参数信息有误");
            return refused;
        }
        // Unlike Tencent's service, which resolves the point to a real place address, this stub
        // only writes the coordinates back as text: "31.2,121.5" gives 北纬31.2000°,东经121.5000°附近.
        // That same text is used for address, recommend and rough.
        String rough = String.format(Locale.ROOT, "%s%.4f°,%s%.4f°附近", lat >= 0 ? "北纬" : "南纬", Math.abs(lat),
                lng >= 0 ? "东经" : "西经", Math.abs(lng));
        return obj("status", 0, "message", "query ok",
                "result", obj("location", obj("lat", lat, "lng", lng), "address", rough,
                        "formatted_addresses", obj("recommend", rough, "rough", rough)));
    }

    // ---------------------------------------------------------------- helpers

    private Promo promo(Teacher me, String promoId) {
        return promos.stream().filter(p -> p.owner == me && p.id.equals(promoId)).findFirst()
                .orElseThrow(() -> new Refusal("地推点不存在"));
    }

    /**
     * A teacher's name as shown in lists: the title, or the phone while no title is set.
     */
    private static String name(Teacher t) {
        return t.title.isEmpty() ? t.mobile : t.title;
    }

    private String id() {
        return String.valueOf(nextId++);
    }

    private static String count(List<Clue> list, Predicate<Clue> filter) {
        return String.valueOf(list.stream().filter(filter).count());
    }

    private static boolean inRange(LocalDate d, LocalDate start, LocalDate end) {
        return (start == null || !d.isBefore(start)) && (end == null || !d.isAfter(end));
    }

    /**
     * A day sent by the app: yyyy-MM-dd (also yyyy-M-d or yyyyMMdd), or unix seconds/millis.
     */
    static LocalDate day(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String t = text.trim();
        try {
            if (t.matches("\\d{9,}")) {
                long value = Long.parseLong(t);
                return Instant.ofEpochSecond(t.length() >= 12 ? value / 1000 : value).atZone(ZoneId.systemDefault()).toLocalDate();
            }
            if (t.matches("\\d{8}")) {
                return LocalDate.parse(t, DateTimeFormatter.BASIC_ISO_DATE);
            }
            String[] p = t.split("\\D+");
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            throw new Refusal("日期格式不正确");
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else {
                o.addProperty(k, v == null ? null : v.toString());
            }
        }
        return o;
    }
}
