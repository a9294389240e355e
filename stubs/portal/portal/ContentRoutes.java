package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static portal.Store.arr;
import static portal.Store.dbl;
import static portal.Store.get;
import static portal.Store.has;
import static portal.Store.lng;
import static portal.Store.num;
import static portal.Store.obj;
import static portal.Store.page;
import static portal.Store.pick;
import static portal.Store.str;

/**
 * Part of the stand-in for the park portal's HTTP API (see PortalServer): what the portal
 * publishes — regions and parks, the home page, policy and service catalogues, news, the policy
 * check, institutions with their services, qualifications, cases, team and evaluations, the app
 * version, pay ways and the share text.
 */
final class ContentRoutes {

    static final String[] SCOPES = {"", "国家政策", "省级政策", "市级政策", "区级政策", "园区政策"};

    private final PortalServer portal;
    private final Store db;

    ContentRoutes(PortalServer portal) {
        this.portal = portal;
        this.db = portal.store;
    }

    boolean handle(PortalServer.Req r, Object[] out) {
        // ---- regions and parks ----
        if (r.is("GET", "/v1/park/addr/selete/list")) {
            out[0] = provinces();
        } else if (r.is("POST", "/v1/park/get/park/list")) {
            out[0] = parks(r.s("province"), r.s("city"), r.s("area"));
        } else if (r.is("GET", "/v1/admin/park/areas/list/{}")) {
            out[0] = areas(r.arg(0));
        } else if (r.is("GET", "/v1/park/building/select/list/{}")) {
            out[0] = options("buildings", "parkId", r.parkId(r.arg(0)));
        } else if (r.is("GET", "/v1/park/floor/select/list/{}")) {
            out[0] = options("floors", "buildingId", r.arg(0));
        } else if (r.is("GET", "/v1/park/room/select/list/{}")) {
            out[0] = options("rooms", "floorId", r.arg(0));
        } else if (r.is("GET", "/v1/park/get/simple/{}")) {
            out[0] = obj("innovationVouchersPark", num(db.park(r.parkId(r.arg(0))), "innovationVouchersPark"));
        } else if (r.is("GET", "/v1/park/payWay/get/{}")) {
            out[0] = payWays();
        } else if (r.is("POST", "/app/versions/data")) {
            out[0] = pick(db.object("version"), "versionCode", "downLoadUrl", "forceUpdate", "updateInfo");
        } else if (r.is("GET", "/app/share/detail/{}")) {
            out[0] = pick(db.object("share"), "shart_title", "shart_desc", "downloadPageUrl", "email", "qrCodeUrl");

            // ---- home page ----
        } else if (r.is("GET", "/v2/ps/index/detail/{}")) {
            out[0] = indexContent(r.parkId(r.arg(0)));
        } else if (r.is("GET", "/v2/ps/v3/index/moreService/{}")) {
            out[0] = moreService(r.parkId(r.arg(0)));
        } else if (r.is("POST", "/v2/ps/v3/index/moreMechanism")) {
            out[0] = rendered(page(mechanismRows(r.parkId(r.i("parkId")), false), r.page(), r.pageSize()), "jigou");
        } else if (r.is("POST", "/v2/ps/v3/index/{}")) {
            out[0] = index(r, r.parkId(r.arg(0)));

            // ---- news ----
        } else if (r.is("POST", "/v1/ps/newsList")) {
            out[0] = rendered(page(newsRows(r.parkId(r.i("parkId")), false), r.page(), r.pageSize()), "news");
        } else if (r.is("GET", "/v1/ps/newsDtail/{}/{}")) {
            JsonObject n = found(db.byId("news", r.arg(0)), "资讯不存在");
            n.addProperty("readnumber", num(n, "readnumber") + 1);
            out[0] = news(n);

            // ---- policies ----
        } else if (r.is("GET", "/v1/ps/policyType/list/{}")) {
            out[0] = types("policyTypes", r.parkId(r.arg(0)), 0);
        } else if (r.is("GET", "/v1/ps/allType/{}/{}")) {
            int type = r.arg(0);
            out[0] = type == 1 ? types("policyTypes", r.parkId(r.arg(1)), 0) : types("serviceTypes", r.parkId(r.arg(1)), type);
        } else if (r.is("POST", "/v1/ps/policy/list")) {
            out[0] = policyList(r);
        } else if (r.is("GET", "/v1/ps/policy/detail/{}")) {
            JsonObject p = found(db.byId("policies", r.arg(0)), "政策不存在");
            p.addProperty("readCount", num(p, "readCount") + 1);
            out[0] = policyDetail(p);
        } else if (r.is("POST", "/v1/ps/search/list")) {
            out[0] = search(r);
        } else if (r.is("GET", "/v1/ps/policy/check/field/{}")) {
            out[0] = checkFields(r.user());
        } else if (r.is("POST", "/v1/ps/policy/check")) {
            out[0] = policyCheck(r);

            // ---- finance and service items ----
        } else if (r.is("POST", "/v1/ps/service/pagelist")) {
            out[0] = serviceList(r);
        } else if (r.is("POST", "/v1/ps/service/detail")) {
            JsonObject s = found(db.byId("services", r.i("id")), "服务不存在");
            s.addProperty("readCount", num(s, "readCount") + 1);
            out[0] = serviceDetail(s);
        } else if (r.is("GET", "/v1/ps/serviceNameList/{}")) {
            out[0] = serviceNames(r.parkId(r.arg(0)));
        } else if (r.is("POST", "/v1/ps/listByTitle")) {
            out[0] = listByTitle(r);

            // ---- institutions ----
        } else if (r.is("GET", "/v1/ps/mechanism/list/{}/{}")) {
            out[0] = mechanismsFor(r.arg(0), r.arg(1));
        } else if (r.is("GET", "/v1/mechanism/baseInfo/{}") || r.is("POST", "/iv/ServiceBuy/mechanismBaseInfo/{}")) {
            out[0] = mechanismDetail(found(db.byId("mechanisms", r.arg(0)), "机构不存在"));
        } else if (r.is("POST", "/iv/ServiceBuy/serviceList")) {
            out[0] = mechanismServices(r);
        } else if (r.is("POST", "/iv/ServiceBuy/serviceStrength/{}")) {
            out[0] = of("qualifications", "userId", r.arg(0), "qualifications", "logo", "verifyFiles");
        } else if (r.is("POST", "/iv/ServiceBuy/serviceTeam/{}")) {
            out[0] = of("team", "userId", r.arg(0), "avatar", "name", "job", "brief");
        } else if (r.is("POST", "/iv/mechanism/joinMechanism")) {
            out[0] = list(page(rowsOf("cases", "userId", r.i("userId")), r.page(), r.pageSize()), "logo", "name");
        } else if (r.is("POST", "/iv/ServiceBuy/orderEvaluate")) {
            List<JsonObject> rows = rowsOf("evaluations", "userId", r.i("mechansimId"));
            Store.newestFirst(rows, "updatetime");
            out[0] = list(page(rows, r.page(), r.pageSize()), "logo", "companyName", "updatetime", "score", "content");
        } else {
            return false;
        }
        return true;
    }

    static JsonObject found(JsonObject row, String msg) {
        if (row == null) {
            throw PortalServer.Halt.fail(msg);
        }
        return row;
    }

    // ---- regions and parks ----

    private List<JsonObject> regionsUnder(int parentId) {
        return rowsOf("regions", "parentId", parentId);
    }

    /** The province / city / county tree of the address picker. */
    private JsonArray provinces() {
        JsonArray out = new JsonArray();
        for (JsonObject p : regionsUnder(1)) {
            JsonArray cities = new JsonArray();
            for (JsonObject c : regionsUnder(num(p, "areaId"))) {
                JsonArray counties = new JsonArray();
                for (JsonObject a : regionsUnder(num(c, "areaId"))) {
                    counties.add(obj("areaId", str(a, "areaId"), "areaName", str(a, "areaName"), "cityId", str(c, "areaId")));
                }
                cities.add(obj("areaId", str(c, "areaId"), "areaName", str(c, "areaName"), "provinceId", str(p, "areaId"), "counties", counties));
            }
            out.add(obj("areaId", str(p, "areaId"), "areaName", str(p, "areaName"), "cities", cities));
        }
        return out;
    }

    private JsonArray areas(int parentId) {
        JsonArray out = new JsonArray();
        for (JsonObject a : regionsUnder(parentId)) {
            out.add(obj("areaId", num(a, "areaId"), "areaName", str(a, "areaName"), "id", num(a, "areaId"), "name", str(a, "areaName")));
        }
        return out;
    }

    String regionName(int areaId) {
        for (JsonObject a : db.rows("regions")) {
            if (num(a, "areaId") == areaId) {
                return str(a, "areaName");
            }
        }
        return "";
    }

    /** The park with its region names: {id, name, province, city, area}. */
    JsonObject parkEntry(JsonObject park) {
        return obj("id", num(park, "id"), "name", str(park, "name"), "province", regionName(num(park, "provinceId")),
                "city", regionName(num(park, "cityId")), "area", regionName(num(park, "areaId")));
    }

    private JsonArray parks(String province, String city, String area) {
        JsonArray out = new JsonArray();
        for (JsonObject p : db.rows("parks")) {
            JsonObject e = parkEntry(p);
            if ((province.isEmpty() || province.equals(str(e, "province")))
                    && (city.isEmpty() || city.equals(str(e, "city")))
                    && (area.isEmpty() || area.equals(str(e, "area")))) {
                out.add(obj("id", num(p, "id"), "name", str(p, "name")));
            }
        }
        return out;
    }

    private JsonArray options(String table, String parentKey, int parentId) {
        JsonArray out = new JsonArray();
        for (JsonObject o : rowsOf(table, parentKey, parentId)) {
            out.add(obj("id", num(o, "id"), "name", str(o, "name")));
        }
        return out;
    }

    private JsonArray payWays() {
        JsonArray out = new JsonArray();
        for (JsonObject p : db.rows("payWays")) {
            out.add(pick(p, "id", "name", "sign", "type"));
        }
        return out;
    }

    // ---- home page ----

    private JsonObject indexContent(int parkId) {
        JsonObject home = db.object("home");
        JsonArray service = new JsonArray();
        for (JsonElement e : arr(home, "menu")) {
            service.add(pick(e.getAsJsonObject(), "type", "itemId", "name", "thumbnail"));
        }
        JsonArray carousel = new JsonArray();
        for (JsonObject p : policyRows(parkId, 0)) {
            if (carousel.size() < 3) {
                carousel.add(obj("itemId", num(p, "id"), "type", 1, "picture", str(p, "thumbnail"), "title", str(p, "title")));
            }
        }
        return obj("carousel", carousel, "service", service);
    }

    private JsonObject moreService(int parkId) {
        JsonObject o = new JsonObject();
        o.add("policy", typeTiles(rowsOf("policyTypes", "parkId", parkId)));
        o.add("finance", typeTiles(serviceTypes(parkId, 2)));
        o.add("service", typeTiles(serviceTypes(parkId, 3)));
        return o;
    }

    private JsonArray typeTiles(List<JsonObject> types) {
        JsonArray out = new JsonArray();
        for (JsonObject t : types) {
            out.add(pick(t, "id", "name", "thumbnail"));
        }
        return out;
    }

    private JsonObject index(PortalServer.Req r, int parkId) {
        JsonObject home = db.object("home");
        JsonObject o = new JsonObject();
        o.add("banner", arr(home, "banner").deepCopy());
        JsonArray menu = new JsonArray();
        for (JsonElement e : arr(home, "menu")) {
            menu.add(pick(e.getAsJsonObject(), "type", "itemId", "name", "thumbnail"));
        }
        o.add("serviceList", menu);
        JsonArray ads = new JsonArray();
        for (JsonElement e : arr(home, "advertisement")) {
            ads.add(pick(e.getAsJsonObject(), "thumbnail", "type", "url"));
        }
        o.add("advertisement", ads);
        JsonArray notices = new JsonArray();
        for (JsonObject n : db.rows("notices")) {
            if (num(n, "parkId") == 0 || num(n, "parkId") == parkId) {
                notices.add(str(n, "text"));
            }
        }
        o.add("dynamics", notices);
        o.add("recommend", rendered(mechanismRows(parkId, true), "jigou"));
        o.add("hotNews", rendered(newsRows(parkId, true), "news"));
        JsonObject user = r.user();
        o.add("order", user == null ? new JsonArray() : portal.orders().homeOrders(user, r.b()));
        return o;
    }

    // ---- news ----

    private List<JsonObject> newsRows(int parkId, boolean hotOnly) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject n : db.rows("news")) {
            if ((num(n, "parkId") == 0 || num(n, "parkId") == parkId) && (!hotOnly || Store.has(n, "hot") && get(n, "hot").getAsBoolean())) {
                rows.add(n);
            }
        }
        Store.newestFirst(rows, "time");
        return rows;
    }

    private JsonObject news(JsonObject n) {
        return obj("id", num(n, "id"), "title", str(n, "title"), "thumbnail", str(n, "thumbnail"),
                "introduce", str(n, "introduce"), "sharePath", portal.h5Url() + "news-detail?id=" + num(n, "id"),
                "readnumber", num(n, "readnumber"), "time", lng(n, "time"));
    }

    private JsonArray rendered(List<JsonObject> rows, String kind) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            if (kind.equals("news")) {
                out.add(news(row));
            } else if (kind.equals("jigou")) {
                out.add(obj("id", num(row, "id"), "mechanismName", str(row, "mechanismName"), "logo", str(row, "logo"),
                        "picture", str(row, "picture"), "title", str(row, "title")));
            }
        }
        return out;
    }

    private static JsonArray list(List<JsonObject> rows, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            out.add(pick(row, keys));
        }
        return out;
    }

    // ---- policies ----

    /** Policies of the park, newest first; typeId 0 = every type. */
    List<JsonObject> policyRows(int parkId, int typeId) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject p : db.rows("policies")) {
            if ((num(p, "parkId") == 0 || num(p, "parkId") == parkId) && (typeId == 0 || num(p, "policyTypeId") == typeId)) {
                rows.add(p);
            }
        }
        Store.newestFirst(rows, "time");
        return rows;
    }

    private JsonArray types(String table, int parkId, int type) {
        JsonArray out = new JsonArray();
        List<JsonObject> rows = type == 0 ? rowsOf(table, "parkId", parkId) : serviceTypes(parkId, type);
        for (JsonObject t : rows) {
            out.add(obj("id", num(t, "id"), "policyTypeId", num(t, "id"), "name", str(t, "name")));
        }
        return out;
    }

    private List<JsonObject> serviceTypes(int parkId, int type) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject t : rowsOf("serviceTypes", "parkId", parkId)) {
            if (num(t, "type") == type) {
                rows.add(t);
            }
        }
        return rows;
    }

    /** A row of the policy / service lists (PolicyEntry). */
    static JsonObject entry(JsonObject row, int type) {
        return obj("id", num(row, "id"), "policyId", num(row, "id"), "type", type, "name", str(row, "title"),
                "desc", str(row, "desc"), "thumbnail", str(row, "thumbnail"),
                "scopeType", has(row, "scopeType") ? str(row, "scopeType") : "5",
                "readCount", num(row, "readCount"), "readNumber", num(row, "readCount"), "time", lng(row, "time"));
    }

    private JsonArray entries(List<JsonObject> rows, int type) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            out.add(entry(row, type == 0 ? num(row, "type") : type));
        }
        return out;
    }

    private JsonArray policyList(PortalServer.Req r) {
        int typeId = r.has("typeId") ? r.i("typeId") : r.i("policyTypeId");
        return entries(page(policyRows(r.parkId(r.i("parkId")), typeId), r.page(), r.pageSize()), 1);
    }

    private JsonObject policyDetail(JsonObject p) {
        JsonObject o = pick(p, "title", "synopsis", "authorName", "thumbnail", "introduce", "isCanUseInnovationVoucher",
                "isCanDeclare", "isHasOriginFile", "originFileName", "originFileUrl", "originFileContent",
                "deployTime", "validEndTime", "parkId");
        o.addProperty("policyId", num(p, "id"));
        o.addProperty("realseTime", lng(p, "time"));
        o.addProperty("sharePath", portal.h5Url() + "policy-news-services-detail?id=" + num(p, "id") + "&type=1");
        return o;
    }

    private JsonArray search(PortalServer.Req r) {
        String keyword = r.s("keyword");
        if (keyword.isEmpty()) {
            throw PortalServer.Halt.fail("关键字不能为空");
        }
        List<JsonObject> hits = new ArrayList<JsonObject>();
        for (JsonObject p : policyRows(r.parkId(r.i("parkId")), 0)) {
            if (str(p, "title").contains(keyword) || str(p, "desc").contains(keyword)) {
                hits.add(p);
            }
        }
        return entries(page(hits, r.page(), r.pageSize()), 1);
    }

    /** The check form; a logged-in user's last choices come back as the values. */
    private JsonArray checkFields(JsonObject user) {
        JsonArray last = arr(user, "lastCheck");
        JsonArray out = new JsonArray();
        for (JsonObject f : db.rows("checkFields")) {
            JsonObject e = pick(f, "id", "name", "key", "inputType", "options");
            e.add("value", null);
            e.add("childrenValue", null);
            for (JsonElement c : last) {
                JsonObject cond = c.getAsJsonObject();
                if (num(cond, "id") == num(f, "id")) {
                    if ("select".equals(str(f, "inputType")) && has(cond, "parentValue")) {
                        e.addProperty("value", str(cond, "parentValue"));
                        if (has(cond, "value")) {
                            e.addProperty("childrenValue", str(cond, "value"));
                        }
                    } else if (has(cond, "value")) {
                        e.addProperty("value", str(cond, "value"));
                    }
                }
            }
            if (e.get("options").isJsonNull()) {
                e.add("options", new JsonArray());
            }
            out.add(e);
        }
        return out;
    }

    /**
     * Policies whose conditions ({"fieldId": {"in": [option ids]} or {"min": x, "max": y}}) cover
     * at least one of the given conditions and are met by all that they cover.
     */
    private JsonArray policyCheck(PortalServer.Req r) {
        JsonArray conds = arr(r.b(), "policyConditions");
        if (conds.size() == 0) {
            throw PortalServer.Halt.fail("请选择一种条件");
        }
        JsonObject user = r.user();
        if (user != null) {
            user.add("lastCheck", conds.deepCopy());
        }
        List<JsonObject> hits = new ArrayList<JsonObject>();
        for (JsonObject p : policyRows(r.parkId(r.i("parkId")), 0)) {
            JsonObject need = has(p, "conditions") ? p.getAsJsonObject("conditions") : new JsonObject();
            int covered = 0;
            boolean ok = true;
            for (JsonElement c : conds) {
                JsonObject cond = c.getAsJsonObject();
                JsonObject spec = need.has(str(cond, "id")) ? need.getAsJsonObject(str(cond, "id")) : null;
                if (spec == null) {
                    continue;
                }
                covered++;
                double v = has(cond, "parentValue") ? dbl(cond, "parentValue") : dbl(cond, "value");
                if (spec.has("in")) {
                    boolean any = false;
                    for (JsonElement x : spec.getAsJsonArray("in")) {
                        any |= x.getAsDouble() == v || x.getAsDouble() == dbl(cond, "value");
                    }
                    ok &= any;
                }
                if (spec.has("min")) {
                    ok &= v >= dbl(spec, "min");
                }
                if (spec.has("max")) {
                    ok &= v <= dbl(spec, "max");
                }
            }
            if (covered > 0 && ok) {
                hits.add(p);
            }
        }
        return entries(page(hits, r.page(), r.pageSize()), 1);
    }

    // ---- finance and service items ----

    List<JsonObject> serviceRows(int parkId, int type, int typeId) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject s : db.rows("services")) {
            if ((num(s, "parkId") == 0 || num(s, "parkId") == parkId) && (type == 0 || num(s, "type") == type)
                    && (typeId == 0 || num(s, "serviceTypeId") == typeId)) {
                rows.add(s);
            }
        }
        Store.newestFirst(rows, "time");
        return rows;
    }

    private JsonArray serviceList(PortalServer.Req r) {
        int type = r.i("type");
        return entries(page(serviceRows(r.parkId(r.i("parkId")), type, r.i("typeId")), r.page(), r.pageSize()), type);
    }

    private JsonObject serviceDetail(JsonObject s) {
        JsonObject o = pick(s, "title", "thumbnail", "synopsis", "introduce", "isCanDeclare", "isCanUseInnovationVoucher", "deployTime", "endTime");
        o.addProperty("serviceId", num(s, "id"));
        o.addProperty("sharePath", portal.h5Url() + "policy-news-services-detail?id=" + num(s, "id") + "&type=" + num(s, "type"));
        return o;
    }

    /** The kinds of need for 需求提交: policies (type 1), then the finance and service categories. */
    private JsonArray serviceNames(int parkId) {
        JsonArray out = new JsonArray();
        out.add(obj("id", 0, "name", "政策申报", "type", 1, "sign", 0));
        for (int type = 2; type <= 3; type++) {
            for (JsonObject t : serviceTypes(parkId, type)) {
                out.add(obj("id", num(t, "id"), "name", str(t, "name"), "type", type, "sign", 0));
            }
        }
        return out;
    }

    /** Policies (type 1) or services (type 2, 3) whose title holds the keyword. */
    private JsonArray listByTitle(PortalServer.Req r) {
        int parkId = r.parkId(r.i("parkId"));
        int type = r.i("type");
        String keyword = r.s("keyword");
        List<JsonObject> rows = type == 1 || type == 0 ? policyRows(parkId, 0) : serviceRows(parkId, type, 0);
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            if (!str(row, "title").contains(keyword)) {
                continue;
            }
            if (r.has("isCanDeclare") && num(row, "isCanDeclare") != r.i("isCanDeclare")) {
                continue;
            }
            if (r.has("isCanUseInnovationVoucher") && num(row, "isCanUseInnovationVoucher") != r.i("isCanUseInnovationVoucher")) {
                continue;
            }
            out.add(obj("id", num(row, "id"), "title", str(row, "title"), "declarationUrl", str(row, "declarationUrl")));
        }
        return out;
    }

    // ---- institutions ----

    private List<JsonObject> mechanismRows(int parkId, boolean recommendedOnly) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject m : db.rows("mechanisms")) {
            JsonArray parks = arr(m, "parkIds");
            boolean inPark = parks.size() == 0;
            for (JsonElement p : parks) {
                inPark |= p.getAsInt() == parkId;
            }
            if (inPark && (!recommendedOnly || has(m, "recommend") && get(m, "recommend").getAsBoolean())) {
                rows.add(m);
            }
        }
        return rows;
    }

    /** Institutions that serve the policy (type 1) or the finance / service item (type 2, 3). */
    private JsonArray mechanismsFor(int type, int id) {
        JsonObject item = type == 1 ? db.byId("policies", id) : db.byId("services", id);
        JsonArray ids = arr(item, "mechanismIds");
        JsonArray out = new JsonArray();
        for (JsonElement e : ids) {
            JsonObject m = db.byId("mechanisms", e.getAsInt());
            if (m != null) {
                out.add(obj("id", num(m, "id"), "logo", str(m, "logo"), "mechanismName", str(m, "mechanismName")));
            }
        }
        return out;
    }

    private JsonObject mechanismDetail(JsonObject m) {
        JsonObject o = pick(m, "mechanismName", "logo", "brief", "contactAddr", "contactPhone", "priceImgs");
        o.addProperty("userId", num(m, "id"));
        int orders = 0;
        for (JsonObject v : db.rows("voucherOrders")) {
            if (num(v, "mechanismUserId") == num(m, "id")) {
                orders++;
            }
        }
        o.addProperty("orderCount", num(m, "orderCount") + orders);
        o.addProperty("serviceCount", rowsOf("mechanismServices", "userId", num(m, "id")).size());
        List<JsonObject> evals = rowsOf("evaluations", "userId", num(m, "id"));
        double sum = 0;
        for (JsonObject e : evals) {
            sum += dbl(e, "score");
        }
        o.addProperty("score", evals.isEmpty() ? dbl(m, "score") : Math.round(sum / evals.size() * 10) / 10.0);
        return o;
    }

    private JsonArray mechanismServices(PortalServer.Req r) {
        List<JsonObject> rows = rowsOf("mechanismServices", "userId", r.i("userId"));
        return list(page(rows, r.page(), r.pageSize()), "id", "serviceName", "userId", "serviceImages", "servicePeriod",
                "serviceFee", "serviceDecription", "introductionDoc", "state");
    }

    private JsonArray of(String table, String key, int value, String... keys) {
        return list(rowsOf(table, key, value), keys);
    }

    List<JsonObject> rowsOf(String table, String key, int value) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject o : db.rows(table)) {
            if (num(o, key) == value) {
                rows.add(o);
            }
        }
        return rows;
    }
}
