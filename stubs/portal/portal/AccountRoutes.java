package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static portal.Store.arr;
import static portal.Store.get;
import static portal.Store.has;
import static portal.Store.lng;
import static portal.Store.num;
import static portal.Store.obj;
import static portal.Store.page;
import static portal.Store.pick;
import static portal.Store.str;

/**
 * Part of the stand-in for the park portal's HTTP API (see PortalServer): accounts — SMS codes,
 * register, login (Basic phone:password, or a refresh token), passwords and phone changes, the
 * user's status and vouchers, messages, feedback, the enterprise data forms and the employees.
 */
final class AccountRoutes {

    static final String[] MODULES = {"basicInfo", "businessInfo", "projectInfo", "managementInfo"};

    private final PortalServer portal;
    private final Store db;

    AccountRoutes(PortalServer portal) {
        this.portal = portal;
        this.db = portal.store;
    }

    boolean handle(PortalServer.Req r, Object[] out) {
        // ---- codes, register, login ----
        if (r.is("POST", "/v1/verifyCode/register")) {
            String phone = phone(r.s("account"));
            if (db.userByPhone(phone) != null) {
                throw PortalServer.Halt.fail("该手机号已注册");
            }
            out[0] = obj("verifyId", db.sendCode(phone));
        } else if (r.is("POST", "/v1/verifyCode/get/{}")) {
            String phone = phone(r.s("account"));
            int type = r.arg(0);
            if (type == 2 && db.userByPhone(phone) == null) {
                throw PortalServer.Halt.fail("该手机号未注册");
            }
            if (type == 3 && db.userByPhone(phone) != null) {
                throw PortalServer.Halt.fail("该手机号已被使用");
            }
            out[0] = obj("verifyId", db.sendCode(phone));
        } else if (r.is("POST", "/v1/verifyCode/check")) {
            if (!db.codeMatches(r.s("verifyId"), r.s("verifyAccount"), r.s("verifyCode"))) {
                throw PortalServer.Halt.fail("验证码错误");
            }
            r.okMsg = "验证成功";
            out[0] = null;
        } else if (r.is("POST", "/v1/user/register")) {
            out[0] = register(r);
        } else if (r.is("POST", "/v1/user/login")) {
            out[0] = login(r);
        } else if (r.is("POST", "/v1/user/user/belong/park")) {
            out[0] = belongParks(db.userByPhone(r.s("username")));
        } else if (r.is("POST", "/v1/user/forget/password")) {
            JsonObject user = db.userByPhone(r.s("account"));
            if (user == null) {
                throw PortalServer.Halt.fail("该手机号未注册");
            }
            if (!db.codeMatches(r.s("verifyId"), r.s("account"), r.s("verifyCode"))) {
                throw PortalServer.Halt.fail("验证码错误");
            }
            user.addProperty("password", newPassword(r.s("password"), r.has("confirmPwd") ? r.s("confirmPwd") : r.s("password")));
            r.okMsg = "修改成功";
            out[0] = null;
        } else if (r.is("POST", "/v1/user/change/password")) {
            JsonObject user = r.needUser();
            if (!str(user, "password").equals(r.s("oldPassword"))) {
                throw PortalServer.Halt.fail("原密码错误");
            }
            user.addProperty("password", newPassword(r.s("password"), r.s("comfirmPwd")));
            r.okMsg = "修改成功";
            out[0] = null;
        } else if (r.is("POST", "/v1/user/change/account")) {
            JsonObject user = r.needUser();
            String phone = phone(r.s("newAccount"));
            if (!db.codeMatches(r.s("verifyId"), phone, r.s("verifyCode"))) {
                throw PortalServer.Halt.fail("验证码错误");
            }
            if (!str(user, "password").equals(r.s("password"))) {
                throw PortalServer.Halt.fail("密码错误");
            }
            if (db.userByPhone(phone) != null) {
                throw PortalServer.Halt.fail("该手机号已被使用");
            }
            user.addProperty("phone", phone);
            r.okMsg = "修改成功";
            out[0] = null;
        } else if (r.is("POST", "/user/park/update")) {
            int parkId = r.i("parkId");
            if (db.park(parkId) == null) {
                throw PortalServer.Halt.fail("园区不存在");
            }
            Integer id = db.accessTokens.get(r.s("token"));
            JsonObject user = id != null ? db.userById(id) : r.user();
            if (user != null) {
                user.addProperty("parkId", parkId);
                addPark(user, parkId);
            }
            r.okMsg = "切换成功";
            out[0] = null;

            // ---- the user's status ----
        } else if (r.is("POST", "/v1/ps/userInfo/{}")) {
            out[0] = userInfo(r.user(), r.parkId(r.arg(0)));
        } else if (r.is("GET", "/v1/ps/personer/{}")) {
            int parkId = r.parkId(r.arg(0));
            JsonArray menu = new JsonArray();
            for (JsonElement e : arr(db.object("home"), "mineMenu")) {
                menu.add(pick(e.getAsJsonObject(), "icon", "name"));
            }
            out[0] = obj("myApplyMenu", menu, "userInfo", userInfo(r.user(), parkId));
        } else if (r.is("GET", "/iv/company/personerInfo/{}")) {
            out[0] = vouchers(r.needUser(), r.parkId(r.arg(0)));
        } else if (r.is("GET", "/iv/company/innovationVouchers/record/{}")) {
            out[0] = grants(r.needUser());
        } else if (r.is("POST", "/iv/user/getUserBills")) {
            List<JsonObject> bills = mine("bills", r.needUser());
            Store.newestFirst(bills, "applyTime");
            JsonArray list = new JsonArray();
            for (JsonObject b : page(bills, r.page(), r.pageSize())) {
                list.add(pick(b, "applyTime", "orderNo", "message", "serviceName", "mechanismName", "innovationVouchersPay"));
            }
            out[0] = list;

            // ---- messages and feedback ----
        } else if (r.is("POST", "/message/list")) {
            List<JsonObject> messages = mine("messages", r.needUser());
            Store.newestFirst(messages, "time");
            JsonArray list = new JsonArray();
            for (JsonObject m : page(messages, r.page(), r.pageSize())) {
                list.add(message(m));
            }
            out[0] = list;
        } else if (r.is("GET", "/message/detail/{}")) {
            JsonObject m = myMessage(r.needUser(), r.arg(0));
            m.addProperty("state", 1);
            out[0] = message(m);
        } else if (r.is("PUT", "/message/read/all")) {
            for (JsonObject m : mine("messages", r.needUser())) {
                m.addProperty("state", 1);
            }
            out[0] = null;
        } else if (r.is("PUT", "/message/read/{}")) {
            myMessage(r.needUser(), r.arg(0)).addProperty("state", 1);
            out[0] = null;
        } else if (r.is("DELETE", "/message/delete/{}")) {
            db.remove("messages", myMessage(r.needUser(), r.arg(0)));
            r.okMsg = "删除成功";
            out[0] = null;
        } else if (r.is("POST", "/v1/aspirations/submit")) {
            if (r.s("content").isEmpty()) {
                throw PortalServer.Halt.fail("请输入反馈内容");
            }
            JsonObject user = r.user();
            JsonObject f = obj("userId", user == null ? 0 : num(user, "id"), "parkId", r.parkId(r.i("parkId")),
                    "phone", r.s("phone"), "content", r.s("content"), "imgList", arr(r.b(), "imgList"), "time", System.currentTimeMillis());
            db.insert("feedback", f);
            r.okMsg = "提交成功";
            out[0] = null;

            // ---- enterprise ----
        } else if (r.is("POST", "/v1/enterprise/baseInfo/save")) {
            JsonObject user = r.needUser();
            if (r.s("companyName").isEmpty()) {
                throw PortalServer.Halt.fail("请输入企业名称");
            }
            user.addProperty("companyName", r.s("companyName"));
            user.addProperty("contactPerson", r.s("contactPerson"));
            user.addProperty("contactPhone", r.s("contactPhone"));
            r.okMsg = "保存成功";
            out[0] = null;
        } else if (r.is("GET", "/v1/enterprise/appDetail/{}")) {
            JsonObject user = r.needUser();
            out[0] = obj("companyId", num(user, "id"), "checkinfo", checkInfo(user), "enterpriseDetail", form(user, "appDetail"));
        } else if (r.is("POST", "/v1/enterprise/appDetail")) {
            JsonObject user = r.needUser();
            JsonArray entries = r.body != null && r.body.isJsonArray() ? r.body.getAsJsonArray() : new JsonArray();
            saveForm(user, "appDetail", entries);
            user.addProperty("state", 0);
            user.addProperty("settleState", 0);
            r.okMsg = "提交成功，请等待审核";
            out[0] = null;
        } else if (r.is("GET", "/v1/enterprise/detail/{}/{}/{}")) {
            JsonObject user = r.needUser();
            JsonObject detail = new JsonObject();
            for (String m : MODULES) {
                detail.add(m, form(user, m));
            }
            out[0] = obj("enterpriseDetail", detail, "companyId", num(user, "id"), "checkinfo", checkInfo(user),
                    "moveInfo", new JsonObject(), "consumerServiceManager", new JsonObject());
        } else if (r.is("POST", "/v1/enterprise/detail/{}/{}/{}")) {
            JsonObject user = r.needUser();
            String module = r.sarg(2);
            boolean known = false;
            for (String m : MODULES) {
                known |= m.equals(module);
            }
            if (!known) {
                throw PortalServer.Halt.fail("未知的资料模块: " + module);
            }
            saveForm(user, module, arr(r.b(), "data"));
            if (r.i("isCommit") == 1) {
                user.addProperty("state", 0);
                r.okMsg = "提交成功，请等待审核";
            } else {
                r.okMsg = "保存成功";
            }
            out[0] = null;

            // ---- employees ----
        } else if (r.is("POST", "/v1/enterprise/personnel/search")) {
            String name = r.s("userName");
            JsonArray list = new JsonArray();
            for (JsonObject e : mine("employees", r.needUser())) {
                if (name.isEmpty() || str(e, "userName").contains(name) || str(e, "contactPhone").contains(name)) {
                    JsonObject o = pick(e, "id", "userName", "sex", "age", "job", "contactPhone");
                    o.addProperty("standingInitial", initial(str(e, "userName")));
                    list.add(o);
                }
            }
            out[0] = list;
        } else if (r.is("POST", "/v1/enterprise/personnel/addOrUodate")) {
            out[0] = saveEmployee(r);
        } else if (r.is("POST", "/v1/enterprise/personnel/delete")) {
            JsonObject user = r.needUser();
            JsonObject e = db.byId("employees", r.i("id"));
            if (e == null || num(e, "userId") != num(user, "id")) {
                throw PortalServer.Halt.fail("员工不存在");
            }
            db.remove("employees", e);
            r.okMsg = "删除成功";
            out[0] = new JsonArray();
        } else {
            return false;
        }
        return true;
    }

    // ---- accounts ----

    private static String phone(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw PortalServer.Halt.fail("请输入正确的手机号码");
        }
        return phone;
    }

    private static String newPassword(String password, String again) {
        if (password.length() < 6) {
            throw PortalServer.Halt.fail("密码格式不正确");
        }
        if (!password.equals(again)) {
            throw PortalServer.Halt.fail("两次密码不一致");
        }
        return password;
    }

    private static void addPark(JsonObject user, int parkId) {
        JsonArray parks = arr(user, "parkIds");
        for (JsonElement p : parks) {
            if (p.getAsInt() == parkId) {
                return;
            }
        }
        parks.add(parkId);
        user.add("parkIds", parks);
    }

    private JsonObject register(PortalServer.Req r) {
        String phone = phone(r.s("username"));
        if (!db.codeMatches(r.s("verifyId"), phone, r.s("verifyCode"))) {
            throw PortalServer.Halt.fail("验证码错误");
        }
        if (db.userByPhone(phone) != null) {
            throw PortalServer.Halt.fail("该手机号已注册");
        }
        String password = newPassword(r.s("password"), r.s("confirmPwd"));
        int parkId = r.i("parkId");
        if (db.park(parkId) == null) {
            throw PortalServer.Halt.fail("请选择园区");
        }
        JsonObject user = obj("phone", phone, "password", password, "parkId", parkId, "parkIds", new JsonArray(),
                "avatar", "", "companyName", null, "state", null, "settleState", 0, "companyDataPercent", 0,
                "balance", 0, "innovationVouchers", 0, "clearDate", 0);
        addPark(user, parkId);
        int id = db.insert("users", user);
        user.addProperty("userNo", String.format("HYQ%06d", id));
        r.okMsg = "注册成功";
        return session(user, db.newSession(id));
    }

    private JsonObject login(PortalServer.Req r) {
        if ("refresh_token".equals(r.s("grant_type"))) {
            String refresh = r.bearer();
            Integer id = refresh == null ? null : db.refreshTokens.remove(refresh);
            if (id == null || db.userById(id) == null) {
                throw new PortalServer.Halt(401, 401, "登录已过期，请重新登录");
            }
            return session(db.userById(id), db.newSession(id));
        }
        String basic = r.basic();
        if (basic == null || !basic.contains(":")) {
            throw new PortalServer.Halt(401, 401, "缺少账号密码");
        }
        String phone = basic.substring(0, basic.indexOf(':'));
        String password = basic.substring(basic.indexOf(':') + 1);
        JsonObject user = db.userByPhone(phone);
        if (user == null || !str(user, "password").equals(password)) {
            throw PortalServer.Halt.fail("账号或密码错误");
        }
        int parkId = r.i("parkId");
        if (parkId > 0) {
            boolean member = false;
            for (JsonElement p : arr(user, "parkIds")) {
                member |= p.getAsInt() == parkId;
            }
            if (!member) {
                throw PortalServer.Halt.fail("该账号不属于所选园区");
            }
            user.addProperty("parkId", parkId);
        }
        r.okMsg = "登录成功";
        return session(user, db.newSession(num(user, "id")));
    }

    private JsonObject session(JsonObject user, String[] tokens) {
        JsonObject park = db.park(num(user, "parkId"));
        JsonObject entry = park == null ? new JsonObject() : portal.content().parkEntry(park);
        return obj("access_token", tokens[0], "refresh_token", tokens[1], "token_type", "bearer",
                "user", userInfo(user, num(user, "parkId")),
                "extra", obj("park", pick(entry, "name", "province", "city", "area")));
    }

    private JsonArray belongParks(JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement p : arr(user, "parkIds")) {
            JsonObject park = db.park(p.getAsInt());
            if (park != null) {
                out.add(obj("parkId", num(park, "id"), "parkName", str(park, "name")));
            }
        }
        return out;
    }

    /** UserInfo of the user in the park; without a user only the park's fields are filled. */
    JsonObject userInfo(JsonObject user, int parkId) {
        JsonObject park = db.park(user != null && num(user, "parkId") > 0 ? num(user, "parkId") : parkId);
        JsonObject o = obj("parkId", num(park, "id"), "parkName", str(park, "name"), "managerPhone", str(park, "managerPhone"));
        if (user == null) {
            o.add("state", JsonNull.INSTANCE);
            o.addProperty("settleState", 0);
            o.addProperty("messageNum", 0);
            o.addProperty("orderNum", 0);
            return o;
        }
        o.addProperty("userId", num(user, "id"));
        o.addProperty("userNo", str(user, "userNo"));
        o.addProperty("phone", str(user, "phone"));
        o.addProperty("avatar", str(user, "avatar"));
        o.add("companyName", has(user, "companyName") && !str(user, "companyName").isEmpty() ? get(user, "companyName").deepCopy() : JsonNull.INSTANCE);
        o.add("state", get(user, "state").deepCopy());
        o.addProperty("settleState", num(user, "settleState"));
        o.addProperty("companyDataPercent", companyDataPercent(user));
        int unread = 0;
        for (JsonObject m : mine("messages", user)) {
            if (num(m, "state") == 0) {
                unread++;
            }
        }
        o.addProperty("messageNum", unread);
        o.addProperty("orderNum", portal.orders().openOrders(user));
        o.addProperty("balance", Store.dbl(user, "balance"));
        o.addProperty("clearDate", lng(user, "clearDate"));
        return o;
    }

    private JsonObject vouchers(JsonObject user, int parkId) {
        JsonObject park = db.park(parkId);
        boolean granted = Store.dbl(user, "innovationVouchers") > 0;
        return obj("balance", Store.dbl(user, "balance"),
                "isCanApply", num(park, "innovationVouchersPark") == 1 && get(user, "state").isJsonPrimitive() && num(user, "state") == 1 ? 1 : 0,
                "innovationVouchers", Store.dbl(user, "innovationVouchers"), "clearDate", lng(user, "clearDate"),
                "allSend", granted ? Store.dbl(user, "innovationVouchers") : null);
    }

    private JsonArray grants(JsonObject user) {
        List<JsonObject> rows = mine("voucherGrants", user);
        Store.newestFirst(rows, "validDate");
        JsonArray out = new JsonArray();
        for (JsonObject g : rows) {
            JsonObject o = pick(g, "clearDate", "validDate", "innovationVouchers", "state");
            o.addProperty("balance", lng(g, "clearDate") > System.currentTimeMillis() ? Store.dbl(user, "balance") : Store.dbl(g, "balance"));
            out.add(o);
        }
        return out;
    }

    /** Rows of the table that belong to the user (userId). */
    List<JsonObject> mine(String table, JsonObject user) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject o : db.rows(table)) {
            if (num(o, "userId") == num(user, "id")) {
                rows.add(o);
            }
        }
        return rows;
    }

    // ---- messages ----

    private JsonObject myMessage(JsonObject user, int id) {
        JsonObject m = db.byId("messages", id);
        if (m == null || num(m, "userId") != num(user, "id")) {
            throw PortalServer.Halt.fail("消息不存在");
        }
        return m;
    }

    private static JsonObject message(JsonObject m) {
        return pick(m, "id", "title", "content", "icon", "state", "messageType", "itemId", "time");
    }

    /** Adds a message for the user (order updates). */
    void notify(JsonObject user, String title, String content, int messageType, int itemId) {
        db.insert("messages", obj("userId", num(user, "id"), "title", title, "content", content, "icon", "",
                "state", 0, "messageType", messageType, "itemId", itemId, "time", System.currentTimeMillis()));
    }

    // ---- enterprise ----

    private JsonObject checkInfo(JsonObject user) {
        if (!get(user, "state").isJsonPrimitive()) {
            return null;
        }
        return obj("state", num(user, "state"), "reason", str(user, "checkReason"));
    }

    /** The form of the module with the user's saved values filled in. */
    private JsonArray form(JsonObject user, String module) {
        JsonObject saved = has(user, "enterprise") ? user.getAsJsonObject("enterprise") : new JsonObject();
        JsonArray values = arr(saved, module);
        JsonArray out = new JsonArray();
        for (JsonElement t : arr(db.object("enterpriseForms"), module)) {
            JsonObject e = t.getAsJsonObject().deepCopy();
            if (!e.has("value")) {
                e.add("value", JsonNull.INSTANCE);
            }
            if (!e.has("isUpdate")) {
                e.addProperty("isUpdate", 0);
            }
            for (JsonElement v : values) {
                JsonObject sv = v.getAsJsonObject();
                if (str(sv, "key").equals(str(e, "key"))) {
                    e.add("value", get(sv, "value").deepCopy());
                    e.addProperty("isUpdate", num(sv, "isUpdate"));
                }
            }
            out.add(e);
        }
        return out;
    }

    private void saveForm(JsonObject user, String module, JsonArray entries) {
        if (!has(user, "enterprise")) {
            user.add("enterprise", new JsonObject());
        }
        JsonArray kept = new JsonArray();
        for (JsonElement e : entries) {
            if (e.isJsonObject()) {
                JsonObject o = e.getAsJsonObject();
                kept.add(obj("key", str(o, "key"), "value", normalise(module, str(o, "key"), get(o, "value")), "isUpdate", num(o, "isUpdate")));
                if ("companyName".equals(str(o, "key")) && get(o, "value").isJsonPrimitive()) {
                    user.addProperty("companyName", str(o, "value"));
                }
            }
        }
        user.getAsJsonObject("enterprise").add(module, kept);
    }

    /**
     * Stores a value the way the form reads it back: numbers for Integer / BigDecimal inputs of the
     * one-page application (appDetail), text for them in the four step modules (their screens show
     * the value as it is), numbers for selects and dates, text for Long inputs, a list for a
     * multiSelect sent as "[3,7]".
     */
    private JsonElement normalise(String module, String key, JsonElement value) {
        JsonObject field = null;
        for (JsonElement t : arr(db.object("enterpriseForms"), module)) {
            if (str(t.getAsJsonObject(), "key").equals(key)) {
                field = t.getAsJsonObject();
            }
        }
        if (field == null || !value.isJsonPrimitive()) {
            return value;
        }
        String type = str(field, "type");
        String mapClass = str(field, "mapClass");
        String text = value.getAsString().trim();
        boolean input = type.equals("input") || type.equals("textarea");
        if (input && (mapClass.equals("Integer") || mapClass.equals("BigDecimal")) && !module.equals("appDetail")) {
            return text.isEmpty() ? JsonNull.INSTANCE : Store.json(text);
        }
        boolean number = input && (mapClass.equals("Integer") || mapClass.equals("BigDecimal"))
                || type.equals("select") || type.equals("date");
        if (number) {
            try {
                double d = Double.parseDouble(text);
                return d == Math.rint(d) && Math.abs(d) < 1e15 ? Store.json((long) d) : Store.json(d);
            } catch (NumberFormatException e) {
                return text.isEmpty() ? JsonNull.INSTANCE : value;
            }
        }
        if (mapClass.equals("Long") && (type.equals("input") || type.equals("textarea"))) {
            return Store.json(text);
        }
        if (type.equals("multiSelect") && text.startsWith("[")) {
            return Store.GSON.fromJson(text, JsonArray.class);
        }
        return value;
    }

    /** Share of form fields that have a value, over the saved modules (the seed value before any). */
    private int companyDataPercent(JsonObject user) {
        if (!has(user, "enterprise")) {
            return num(user, "companyDataPercent");
        }
        int total = 0;
        int filled = 0;
        JsonObject saved = user.getAsJsonObject("enterprise");
        for (String module : saved.keySet()) {
            for (JsonElement e : form(user, module)) {
                total++;
                JsonElement v = get(e.getAsJsonObject(), "value");
                if (!v.isJsonNull() && !(v.isJsonPrimitive() && v.getAsString().isEmpty())
                        && !(v.isJsonArray() && v.getAsJsonArray().size() == 0)) {
                    filled++;
                }
            }
        }
        return total == 0 ? 0 : filled * 100 / total;
    }

    // ---- employees ----

    /** GB2312 codes where each pinyin initial's level-1 characters begin (that block is in pinyin order). */
    private static final int[] GB_STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final String GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    /** Upper-case initial of a name: its first letter, or the pinyin initial of its first character; "#" else. */
    static String initial(String name) {
        if (name.isEmpty()) {
            return "#";
        }
        char c = name.charAt(0);
        if (c < 128) {
            return Character.isLetter(c) ? String.valueOf(Character.toUpperCase(c)) : "#";
        }
        byte[] gb = String.valueOf(c).getBytes(java.nio.charset.Charset.forName("GB2312"));
        if (gb.length == 2) {
            int code = (gb[0] & 0xFF) << 8 | (gb[1] & 0xFF);
            for (int i = 0; i < GB_LETTERS.length(); i++) {
                if (code >= GB_STARTS[i] && code < GB_STARTS[i + 1]) {
                    return String.valueOf(GB_LETTERS.charAt(i));
                }
            }
        }
        return "#";
    }

    private JsonArray saveEmployee(PortalServer.Req r) {
        JsonObject user = r.needUser();
        if (r.s("userName").isEmpty()) {
            throw PortalServer.Halt.fail("请输入员工姓名");
        }
        if (!r.s("contactPhone").matches("1\\d{10}")) {
            throw PortalServer.Halt.fail("请输入正确的手机号码");
        }
        JsonObject e;
        if (r.i("id") > 0) {
            e = db.byId("employees", r.i("id"));
            if (e == null || num(e, "userId") != num(user, "id")) {
                throw PortalServer.Halt.fail("员工不存在");
            }
            r.okMsg = "修改成功";
        } else {
            e = obj("userId", num(user, "id"));
            db.insert("employees", e);
            r.okMsg = "添加成功";
        }
        e.addProperty("userName", r.s("userName"));
        e.addProperty("sex", r.i("sex"));
        e.addProperty("age", r.i("age"));
        e.addProperty("job", r.s("job"));
        e.addProperty("contactPhone", r.s("contactPhone"));
        return null;
    }
}
