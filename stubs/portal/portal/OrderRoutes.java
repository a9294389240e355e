package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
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
 * Part of the stand-in for the park portal's HTTP API (see PortalServer): what a company asks for
 * and its orders — policy and service applications paid in cash (cashOrders) or with service
 * vouchers (voucherOrders: allocation, then service), consultations and pre-applications; and their
 * state changes: cancel, contract confirmation, completion, termination, discount and evaluation.
 *
 * States as the screens read them. Cash orders: 0 待确认, 1 已完成, 2 已终止, 3 待分配服务机构,
 * 4 已取消. Voucher orders: 8 待分配, 9 请完善订单 (allocation), 0 待审核, 6 等待机构确认,
 * 1 服务中, 2 审核驳回, 3 订单完成, 4 已取消, 5 服务终止, 7 机构驳回. Consultations: 0 待处理,
 * 1 已完成. Pre-applications: 0 待确认, 1 已完成, 2 已驳回, 3 已取消.
 */
final class OrderRoutes {

    private static final String[] CASH_STATES = {"待确认", "已完成", "已终止", "待分配", "已取消"};
    private static final String[] VOUCHER_STATES = {"待审核", "服务中", "审核驳回", "订单完成", "取消订单", "订单终止",
            "待确认", "确认驳回", "待分配", "请完善订单"};
    private static final String[] PRE_STATES = {"待确认", "已完成", "已驳回", "已取消"};

    private final PortalServer portal;
    private final Store db;

    OrderRoutes(PortalServer portal) {
        this.portal = portal;
        this.db = portal.store;
    }

    boolean handle(PortalServer.Req r, Object[] out) {
        // ---- asking ----
        if (r.is("POST", "/v1/ps/policy/apply")) {
            out[0] = apply(r, 1, r.i("policyId"), r.i("mechanismId"), strings(r, "images"));
        } else if (r.is("POST", "/v1/ps/service/apply")) {
            int type = r.i("type") == 2 ? 2 : 3;
            int serviceId = r.has("serviceId") ? r.i("serviceId") : 0;
            out[0] = apply(r, type, serviceId, r.i("mechanismId"), strings(r, "imgList"));
        } else if (r.is("POST", "/v1/ps/policy/pre/apply")) {
            out[0] = preApply(r);
        } else if (r.is("POST", "/v1/ps/policy/consultation")) {
            out[0] = consult(r);

            // ---- cash orders ----
        } else if (r.is("POST", "/v1/ps/my/apply/list")) {
            JsonArray list = new JsonArray();
            for (JsonObject o : mine("cashOrders", r, null)) {
                list.add(obj("id", num(o, "id"), "type", num(o, "type"), "state", num(o, "state"), "orderNo", str(o, "orderNo"),
                        "name", str(o, "name"), "icon", str(o, "thumbnail"),
                        "mechanismName", has(o, "mechanismName") ? str(o, "mechanismName") : null, "applyTime", lng(o, "applyTime")));
            }
            out[0] = list;
        } else if (r.is("GET", "/v1/ps/policy/apply/detail/{}") || r.is("GET", "/v1/ps/service/apply/detail/{}")) {
            out[0] = cashDetail(own("cashOrders", r, r.arg(0)));
        } else if (r.is("POST", "/v1/cash/order/cancel/{}")) {
            JsonObject o = own("cashOrders", r, r.i("orderId"));
            if (num(o, "state") != 0 && num(o, "state") != 3) {
                throw PortalServer.Halt.fail("订单当前状态不能取消");
            }
            cancel(o, r.s("reason"));
            r.okMsg = "取消成功";
            out[0] = null;

            // ---- voucher orders: allocation ----
        } else if (r.is("POST", "/v1/innovation/vouchers/order/company/list/{}")) {
            JsonArray list = new JsonArray();
            for (JsonObject o : mine("voucherOrders", r, "allocation")) {
                list.add(iana(o));
            }
            out[0] = list;
        } else if (r.is("GET", "/v1/innovation/vouchers/order/detail/{}/{}")) {
            out[0] = iana(own("voucherOrders", r, r.arg(0)));
        } else if (r.is("POST", "/v1/innovation/vouchers/order/cancel/{}")) {
            JsonObject o = own("voucherOrders", r, r.i("orderId"));
            int s = num(o, "state");
            if (s != 8 && s != 9 && s != 0 && s != 6) {
                throw PortalServer.Halt.fail("订单当前状态不能取消");
            }
            cancel(o, r.s("reason"));
            r.okMsg = "取消成功";
            out[0] = null;
        } else if (r.is("POST", "/v1/innovation/vouchers/upload/contract/{}")) {
            sureBuy(r);
            r.okMsg = "提交成功";
            out[0] = null;

            // ---- voucher orders: service ----
        } else if (r.is("POST", "/iv/order/list")) {
            JsonArray list = new JsonArray();
            for (JsonObject o : mine("voucherOrders", r, "service")) {
                list.add(obj("orderId", num(o, "id"), "orderNo", str(o, "orderNo"), "state", num(o, "state"),
                        "applyTime", lng(o, "createtime"), "serviceName", str(o, "serviceName"),
                        "mechanismName", str(o, "mechanismName"), "thumbnail", thumbnail(o)));
            }
            out[0] = list;
        } else if (r.is("POST", "/iv/order/detail/{}")) {
            out[0] = serverDetail(own("voucherOrders", r, r.arg(0)));
        } else if (r.is("POST", "/iv/order/orderCanael")) {
            JsonObject o = own("voucherOrders", r, r.i("orderId"));
            if (num(o, "state") != 0 && num(o, "state") != 6) {
                throw PortalServer.Halt.fail("订单当前状态不能取消");
            }
            cancel(o, r.s("info"));
            // the service order detail shows the cancel as orderCheckInfo / checkTime
            o.addProperty("orderCheckInfo", r.s("info"));
            o.addProperty("checkTime", lng(o, "cancelTime"));
            r.okMsg = "取消成功";
            out[0] = null;
        } else if (r.is("POST", "/iv/order/confirm/{}")) {
            complete(r, own("voucherOrders", r, r.arg(0)));
            r.okMsg = "确认成功";
            out[0] = null;
        } else if (r.is("POST", "/iv/order/stop")) {
            process(r, 1);
            r.okMsg = "提交成功，请等待审核";
            out[0] = null;
        } else if (r.is("POST", "/iv/order/consult")) {
            process(r, 2);
            r.okMsg = "提交成功，请等待审核";
            out[0] = null;
        } else if (r.is("POST", "/iv/order/evaluate")) {
            evaluate(r);
            r.okMsg = "评价成功";
            out[0] = null;

            // ---- pre-applications ----
        } else if (r.is("POST", "/v1/ps/policy/pre/apply/list")) {
            JsonArray list = new JsonArray();
            for (JsonObject o : mine("preApplies", r, null)) {
                list.add(pre(o));
            }
            out[0] = list;
        } else if (r.is("GET", "/v1/ps/policy/preApply/detail/{}")) {
            out[0] = pre(own("preApplies", r, r.arg(0)));
        } else if (r.is("POST", "/v1/ps/policy/preApply/cancel")) {
            JsonObject o = own("preApplies", r, r.has("id") && r.i("id") > 0 ? r.i("id") : r.i("orderId"));
            if (num(o, "state") != 0) {
                throw PortalServer.Halt.fail("订单当前状态不能取消");
            }
            o.addProperty("state", 3);
            o.addProperty("cancelReason", r.has("cancelReason") ? r.s("cancelReason") : r.s("reason"));
            o.addProperty("cancelTime", System.currentTimeMillis());
            r.okMsg = "取消成功";
            out[0] = null;

            // ---- consultations ----
        } else if (r.is("POST", "/v1/ps/policy/consultation/list/{}")) {
            JsonArray list = new JsonArray();
            for (JsonObject o : mine("consultations", r, null)) {
                list.add(consultation(o));
            }
            out[0] = list;
        } else if (r.is("GET", "/v1/ps/policy/consultation/detail/{}/{}")) {
            out[0] = consultation(own("consultations", r, r.arg(0)));
        } else {
            return false;
        }
        return true;
    }

    // ---- helpers ----

    private static List<String> strings(PortalServer.Req r, String key) {
        List<String> list = Store.strings(r.b().get(key));
        list.remove("select");
        return list;
    }

    /**
     * The user's rows of the table (of the stage, when given), newest first, filtered by the
     * request's states, one page.
     */
    private List<JsonObject> mine(String table, PortalServer.Req r, String stage) {
        JsonObject user = r.needUser();
        JsonArray states = arr(r.b(), "state");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject o : portal.account().mine(table, user)) {
            if ((stage == null || stage.equals(str(o, "stage"))) && (states.size() == 0 || in(states, num(o, "state")))) {
                rows.add(o);
            }
        }
        Store.newestFirst(rows, table.equals("voucherOrders") ? "createtime" : "commitTime");
        return page(rows, r.page(), r.pageSize());
    }

    private JsonObject own(String table, PortalServer.Req r, int id) {
        JsonObject user = r.needUser();
        JsonObject o = db.byId(table, id);
        if (o == null || num(o, "userId") != num(user, "id")) {
            throw PortalServer.Halt.fail("订单不存在");
        }
        return o;
    }

    private static void cancel(JsonObject o, String reason) {
        if (reason.isEmpty()) {
            throw PortalServer.Halt.fail("请输入取消原因");
        }
        o.addProperty("state", 4);
        o.addProperty("cancelReason", reason);
        o.addProperty("cancelTime", System.currentTimeMillis());
    }

    private String managerPhone(JsonObject o) {
        return str(db.park(num(o, "parkId")), "managerPhone");
    }

    /** The policy (type 1) or the finance / service item (type 2, 3) the order is about. */
    private JsonObject item(JsonObject o) {
        if (num(o, "itemId") == 0) {
            return null;
        }
        return num(o, "type") == 1 ? db.byId("policies", num(o, "itemId")) : db.byId("services", num(o, "itemId"));
    }

    private String thumbnail(JsonObject o) {
        JsonObject m = db.byId("mechanisms", num(o, "mechanismUserId"));
        if (m != null) {
            return str(m, "logo");
        }
        return str(item(o), "thumbnail");
    }

    private String typeName(JsonObject o) {
        JsonObject item = item(o);
        if (item == null) {
            JsonObject t = db.byId("serviceTypes", num(o, "serviceTypeId"));
            return t == null ? null : str(t, "name");
        }
        JsonObject t = num(o, "type") == 1 ? db.byId("policyTypes", num(item, "policyTypeId")) : db.byId("serviceTypes", num(item, "serviceTypeId"));
        return t == null ? null : str(t, "name");
    }

    private String scopeTypeName(JsonObject o) {
        JsonObject item = item(o);
        int scope = item == null ? 0 : num(item, "scopeType");
        return scope > 0 && scope < ContentRoutes.SCOPES.length ? ContentRoutes.SCOPES[scope] : null;
    }

    private JsonObject requireQualified(PortalServer.Req r) {
        JsonObject user = r.needUser();
        if (!get(user, "state").isJsonPrimitive() || num(user, "state") != 1) {
            throw PortalServer.Halt.fail("您当前暂无申请资质，请先完善企业资料并等待审核");
        }
        return user;
    }

    // ---- asking ----

    /**
     * A policy (type 1) or service (type 2, 3) application: paid with vouchers (payType 2) it
     * becomes a voucher order, otherwise a cash order.
     */
    private JsonObject apply(PortalServer.Req r, int type, int itemId, int mechanismId, List<String> images) {
        JsonObject user = requireQualified(r);
        JsonObject item = itemId == 0 ? null : type == 1 ? db.byId("policies", itemId) : db.byId("services", itemId);
        if (itemId != 0 && item == null) {
            throw PortalServer.Halt.fail(type == 1 ? "政策不存在" : "服务不存在");
        }
        JsonObject mechanism = mechanismId > 0 ? db.byId("mechanisms", mechanismId) : null;
        if (mechanismId > 0 && mechanism == null) {
            throw PortalServer.Halt.fail("服务机构不存在");
        }
        String name = r.s("name").isEmpty() ? str(item, "title") : r.s("name");
        if (name.isEmpty()) {
            throw PortalServer.Halt.fail("请输入申请名称");
        }
        long now = System.currentTimeMillis();
        int parkId = r.parkId(r.i("parkId"));
        JsonObject o = obj("userId", num(user, "id"), "parkId", parkId, "type", type, "itemId", itemId,
                "serviceTypeId", r.i("serviceTypeId"), "name", name, "title", name, "desc", r.s("desc"),
                "images", Store.strArray(images), "payType", r.i("payType"));
        int id;
        if (r.i("payType") == 2) {
            if (dbl(user, "balance") <= 0) {
                throw PortalServer.Halt.fail("服务券余额不足");
            }
            o.addProperty("stage", "allocation");
            o.addProperty("state", mechanism == null ? 8 : 9);
            o.addProperty("mechanismUserId", mechanism == null ? 0 : num(mechanism, "id"));
            o.addProperty("mechanismName", mechanism == null ? "" : str(mechanism, "mechanismName"));
            o.addProperty("demandDesc", r.s("desc"));
            o.addProperty("serviceName", name);
            o.add("demandImages", Store.strArray(images));
            o.addProperty("productionType", r.i("serviceFromType") == 1 ? "服务购买" : type == 1 ? "政策申报" : "服务申请");
            o.addProperty("createtime", now);
            o.addProperty("buildTime", now);
            o.addProperty("orderProcessType", -1);
            o.addProperty("orderProcessCheckState", 0);
            o.addProperty("isEvaluate", 0);
            id = db.insert("voucherOrders", o);
            portal.account().notify(user, "服务券申请已提交", "您的“" + name + "”服务券申请已提交，" + (mechanism == null ? "等待园区分配服务机构。" : "请完善订单信息。"), 0, id);
        } else {
            o.addProperty("state", mechanism == null ? 3 : 0);
            o.addProperty("thumbnail", mechanism != null ? str(mechanism, "logo") : str(item, "thumbnail"));
            if (mechanism != null) {
                o.addProperty("mechanismId", num(mechanism, "id"));
                o.addProperty("mechanismName", str(mechanism, "mechanismName"));
            }
            o.addProperty("commitTime", now);
            o.addProperty("applyTime", now);
            id = db.insert("cashOrders", o);
            portal.account().notify(user, "申请已提交", "您的“" + name + "”申请已提交，" + (mechanism == null ? "等待分配服务机构。" : "等待机构确认。"), type, id);
        }
        o.addProperty("orderNo", Store.orderNo(now, id));
        r.okMsg = "提交成功";
        return obj("orderId", id, "mechanismUserId", num(o, "mechanismUserId"));
    }

    private JsonObject preApply(PortalServer.Req r) {
        JsonObject user = r.needUser();
        // A name typed without picking a policy from the search comes with policyId 0.
        JsonObject policy = r.i("policyId") == 0 && !r.s("name").isEmpty() ? new JsonObject()
                : ContentRoutes.found(db.byId("policies", r.i("policyId")), "政策不存在");
        String title = has(policy, "title") ? str(policy, "title") : r.s("name");
        long now = System.currentTimeMillis();
        JsonArray images = new JsonArray();
        for (JsonElement e : arr(r.b(), "images")) {
            if (e.isJsonObject()) {
                images.add(pick(e.getAsJsonObject(), "url", "fileSize"));
            } else if (e.isJsonPrimitive() && !"select".equals(e.getAsString())) {
                images.add(obj("url", e.getAsString(), "fileSize", 0));
            }
        }
        JsonObject o = obj("userId", num(user, "id"), "parkId", r.parkId(r.i("parkId")), "type", 1, "itemId", num(policy, "id"),
                "serviceName", r.s("name").isEmpty() ? title : r.s("name"), "policyName", title,
                "thumbnail", str(policy, "thumbnail"), "description", r.s("desc"), "ideaDesc", "", "imgsList", images,
                "state", 0, "commitTime", now);
        int id = db.insert("preApplies", o);
        o.addProperty("orderNo", Store.orderNo(now, id));
        portal.account().notify(user, "预申请已提交", "您的“" + title + "”预申请已提交，等待园区审核。", 0, id);
        r.okMsg = "提交成功";
        return obj("orderId", id, "mechanismUserId", 0);
    }

    private Integer consult(PortalServer.Req r) {
        JsonObject user = r.needUser();
        if (r.s("content").isEmpty()) {
            throw PortalServer.Halt.fail("请输入咨询内容");
        }
        int type = r.i("type");
        JsonObject item = r.i("policyId") == 0 ? null : type == 2 || type == 3 ? db.byId("services", r.i("policyId")) : db.byId("policies", r.i("policyId"));
        String name = item != null ? str(item, "title") : r.s("policyName");
        JsonObject o = obj("userId", num(user, "id"), "parkId", r.parkId(r.i("parkId")), "type", type == 0 ? 1 : type,
                "itemId", r.i("policyId"), "policyName", name, "policyThumbnail", str(item, "thumbnail"),
                "content", r.s("content"), "images", Store.strArray(strings(r, "images")),
                "contactPerson", r.s("contactPerson"), "contactPhone", r.s("contactPhone"), "state", 0,
                "commitTime", System.currentTimeMillis());
        int id = db.insert("consultations", o);
        r.okMsg = "提交成功";
        return id;
    }

    // ---- replies ----

    private JsonObject cashDetail(JsonObject o) {
        boolean policy = num(o, "type") == 1;
        JsonObject item = item(o);
        return obj("state", num(o, "state"), "orderNo", str(o, "orderNo"), "commitTime", lng(o, "commitTime"),
                "cancelTime", lng(o, "cancelTime"), "cancelReason", str(o, "cancelReason"), "rejectInfo", str(o, "rejectInfo"),
                "policyTypeName", policy ? typeName(o) : null, "serviceTypeName", policy ? null : typeName(o),
                "policyName", policy && item != null ? str(item, "title") : null, "productName", str(o, "name"),
                "scopeTypeName", scopeTypeName(o), "desc", str(o, "desc"), "imgsList", arr(o, "images"),
                "mechanismId", num(o, "mechanismId"), "mechanismName", has(o, "mechanismName") ? str(o, "mechanismName") : null,
                "managerPhone", managerPhone(o));
    }

    private JsonObject iana(JsonObject o) {
        JsonObject e = pick(o, "orderNo", "state", "createtime", "buildTime", "cancelTime", "cancelReason", "title",
                "productionType", "demandDesc", "demandImages", "serviceId", "serviceName", "servicePeriod", "contractAmount",
                "innovationVouchersFee", "mechanismName", "uploadContract", "contract");
        e.addProperty("orderId", num(o, "id"));
        e.addProperty("thumbnail", thumbnail(o));
        e.addProperty("scopeTypeName", scopeTypeName(o));
        e.add("mechanismUserId", num(o, "mechanismUserId") > 0 ? get(o, "mechanismUserId").deepCopy() : JsonNull.INSTANCE);
        e.addProperty("consumerManagerPhone", managerPhone(o));
        for (String k : new String[]{"demandImages", "uploadContract", "contract"}) {
            if (e.get(k).isJsonNull()) {
                e.add(k, new JsonArray());
            }
        }
        return e;
    }

    private JsonObject serverDetail(JsonObject o) {
        JsonObject user = db.userById(num(o, "userId"));
        JsonObject m = db.byId("mechanisms", num(o, "mechanismUserId"));
        JsonObject e = pick(o, "applyReason", "checkTime", "orderCheckInfo", "orderProcessType", "orderProcessCheckState",
                "orderProcessCheckInfo", "orderProcessCheckTime", "isEvaluate", "buildTime", "demandDesc", "orderNo",
                "contractAmount", "retreatMoney", "uploadContract", "serviceName", "innovationVouchersFee",
                "servicePeriod", "title", "mechanismName", "productionType", "evidenceMaterial");
        e.add("innovationVouchersPay", e.remove("innovationVouchersFee"));
        e.addProperty("orderId", num(o, "id"));
        e.addProperty("orderState", num(o, "state"));
        e.addProperty("companyUserId", num(o, "userId"));
        e.add("mechanismUserId", m == null ? JsonNull.INSTANCE : Store.json(num(m, "id")));
        e.addProperty("mechanismPhone", str(m, "contactPhone"));
        e.addProperty("companyName", str(user, "companyName"));
        e.addProperty("thumbnail", thumbnail(o));
        e.add("serviceImages", arr(o, "demandImages").deepCopy());
        e.addProperty("payWayId", 2);
        e.addProperty("payWayName", "服务券支付");
        e.addProperty("consumerManagerPhone", managerPhone(o));
        e.addProperty("scopeTypeName", scopeTypeName(o));
        e.add("orderEvaluateDetailResult", has(o, "evaluation") ? o.get("evaluation").deepCopy() : JsonNull.INSTANCE);
        if (!has(o, "orderProcessType")) {
            e.addProperty("orderProcessType", -1);
        }
        if (!has(o, "orderProcessCheckState")) {
            e.addProperty("orderProcessCheckState", 0);
        }
        for (String k : new String[]{"uploadContract", "evidenceMaterial"}) {
            if (e.get(k).isJsonNull()) {
                e.add(k, new JsonArray());
            }
        }
        return e;
    }

    private JsonObject pre(JsonObject o) {
        JsonObject policy = item(o);
        JsonObject e = pick(o, "id", "orderNo", "state", "serviceName", "thumbnail", "policyName", "description",
                "ideaDesc", "cancelReason", "commitTime", "cancelTime", "imgsList");
        e.addProperty("policyTypeName", policy == null ? null : str(db.byId("policyTypes", num(policy, "policyTypeId")), "name"));
        e.addProperty("scopeTypeName", scopeTypeName(o));
        e.addProperty("managerPhone", managerPhone(o));
        if (e.get("imgsList").isJsonNull()) {
            e.add("imgsList", new JsonArray());
        }
        return e;
    }

    private JsonObject consultation(JsonObject o) {
        JsonObject e = pick(o, "state", "policyName", "policyThumbnail", "commitTime", "content", "images",
                "contactPerson", "contactPhone", "handlingTime", "handlingOpinions");
        e.addProperty("policyConsultationId", num(o, "id"));
        e.addProperty("consultationTime", lng(o, "commitTime"));
        e.addProperty("productName", str(o, "policyName"));
        e.addProperty("consumerManagerPhone", managerPhone(o));
        if (e.get("images").isJsonNull()) {
            e.add("images", new JsonArray());
        }
        return e;
    }

    // ---- state changes of voucher orders ----

    /** Confirms the purchase of an allocated order: service, period, amounts, contract → 待审核. */
    private void sureBuy(PortalServer.Req r) {
        JsonObject o = own("voucherOrders", r, r.i("orderId"));
        JsonObject user = db.userById(num(o, "userId"));
        if (num(o, "state") != 9 && num(o, "state") != 8) {
            throw PortalServer.Halt.fail("订单当前状态不能确认购买");
        }
        if (num(o, "mechanismUserId") == 0) {
            throw PortalServer.Halt.fail("订单尚未分配服务机构");
        }
        double amount = dbl(r.b(), "contractAmount");
        double fee = dbl(r.b(), "innovationVoucherFee");
        if (amount <= 0) {
            throw PortalServer.Halt.fail("请输入合同金额");
        }
        if (fee <= 0 || fee > amount) {
            throw PortalServer.Halt.fail("服务券抵扣金额不能大于合同金额");
        }
        if (fee > dbl(user, "balance")) {
            throw PortalServer.Halt.fail("服务券余额不足");
        }
        List<String> contract = strings(r, "contract");
        if (contract.isEmpty()) {
            throw PortalServer.Halt.fail("请上传合同");
        }
        JsonObject service = db.byId("mechanismServices", r.i("serviceId"));
        o.addProperty("serviceId", r.i("serviceId"));
        o.addProperty("serviceName", r.s("serviceName").isEmpty() ? str(service, "serviceName") : r.s("serviceName"));
        o.addProperty("servicePeriod", r.i("servicePeriod"));
        o.addProperty("contractAmount", amount);
        o.addProperty("innovationVouchersFee", fee);
        o.add("contract", Store.strArray(contract));
        o.add("uploadContract", Store.strArray(contract));
        o.addProperty("buildTime", System.currentTimeMillis());
        o.addProperty("stage", "service");
        o.addProperty("state", 0);
    }

    /** Confirms that the service is done: the vouchers go to the institution. */
    private void complete(PortalServer.Req r, JsonObject o) {
        if (num(o, "state") != 1) {
            throw PortalServer.Halt.fail("订单当前状态不能完成服务");
        }
        int process = has(o, "orderProcessType") ? num(o, "orderProcessType") : -1;
        int check = num(o, "orderProcessCheckState");
        if (process == 1 && check != 1 && check != 4) {
            throw PortalServer.Halt.fail("终止服务审核中，不能完成服务");
        }
        if (process == 2 && check != 1 && check != 4 && check != 2) {
            throw PortalServer.Halt.fail("协商折价审核中，不能完成服务");
        }
        JsonObject user = db.userById(num(o, "userId"));
        double pay = dbl(o, "innovationVouchersFee") - (process == 2 && check == 1 ? dbl(o, "retreatMoney") : 0);
        if (pay > dbl(user, "balance")) {
            throw PortalServer.Halt.fail("服务券余额不足");
        }
        long now = System.currentTimeMillis();
        user.addProperty("balance", dbl(user, "balance") - pay);
        o.addProperty("state", 3);
        o.addProperty("checkTime", now);
        db.insert("bills", obj("userId", num(user, "id"), "applyTime", now, "orderNo", str(o, "orderNo"),
                "message", "服务券支付", "serviceName", str(o, "serviceName"), "mechanismName", str(o, "mechanismName"),
                "innovationVouchersPay", pay));
    }

    /** Asks to terminate (1) or to discount (2) a service in progress; the park reviews it. */
    private void process(PortalServer.Req r, int type) {
        JsonObject o = own("voucherOrders", r, r.i("orderId"));
        if (num(o, "state") != 1) {
            throw PortalServer.Halt.fail("订单当前状态不能" + (type == 1 ? "终止服务" : "协商折价"));
        }
        int process = has(o, "orderProcessType") ? num(o, "orderProcessType") : -1;
        if (process > 0 && num(o, "orderProcessCheckState") == 0) {
            throw PortalServer.Halt.fail("已有申请在审核中");
        }
        double amount = dbl(r.b(), "refundAmount");
        if (amount < 0 || amount > dbl(o, "contractAmount")) {
            throw PortalServer.Halt.fail("金额不能大于合同金额");
        }
        if (r.s("reason").isEmpty()) {
            throw PortalServer.Halt.fail(type == 1 ? "请输入终止原因" : "请输入折价原因");
        }
        o.addProperty("orderProcessType", type);
        o.addProperty("orderProcessCheckState", 0);
        o.addProperty("orderProcessCheckInfo", "");
        o.addProperty("orderProcessCheckTime", System.currentTimeMillis());
        o.addProperty("retreatMoney", amount);
        o.addProperty("applyReason", r.s("reason"));
        o.add("evidenceMaterial", Store.strArray(strings(r, "evidenceMaterial")));
    }

    private void evaluate(PortalServer.Req r) {
        JsonObject o = own("voucherOrders", r, r.i("orderId"));
        if (num(o, "state") != 3) {
            throw PortalServer.Halt.fail("订单完成后才能评价");
        }
        if (num(o, "isEvaluate") == 1) {
            throw PortalServer.Halt.fail("该订单已评价");
        }
        int[] stars = {r.i("starEffect"), r.i("starFee"), r.i("starLevel"), r.i("starIntegrity")};
        double sum = 0;
        for (int s : stars) {
            if (s < 1 || s > 5) {
                throw PortalServer.Halt.fail("请完成评分");
            }
            sum += s;
        }
        double score = Math.round(sum / stars.length * 10) / 10.0;
        long now = System.currentTimeMillis();
        o.addProperty("isEvaluate", 1);
        o.add("evaluation", obj("score", score, "evaluateContent", r.s("evaluateContent"), "evaluateTime", now));
        JsonObject user = db.userById(num(o, "userId"));
        db.insert("evaluations", obj("userId", num(o, "mechanismUserId"), "companyName", str(user, "companyName"),
                "logo", str(user, "avatar"), "content", r.s("evaluateContent"), "score", score, "updatetime", now));
    }

    // ---- home page and counts ----

    private static boolean in(JsonArray states, int state) {
        for (JsonElement s : states) {
            if (s.getAsInt() == state) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject homeRow(int id, int type, int state, String stateDesc, String title, String thumbnail, long time) {
        return obj("id", id, "type", type, "state", state, "stateDesc", stateDesc, "title", title, "thumbnail", thumbnail, "time", time);
    }

    /** The user's orders in the states that the home page asks for, newest first. */
    JsonArray homeOrders(JsonObject user, JsonObject request) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        JsonArray cash = arr(request, "cashOrderState");
        JsonArray consultation = arr(request, "consultationState");
        JsonArray voucher = arr(request, "innovationVoucherState");
        JsonArray allocation = arr(request, "hbsInnovationVoucherState");
        for (JsonObject o : portal.account().mine("cashOrders", user)) {
            if (in(cash, num(o, "state"))) {
                rows.add(homeRow(num(o, "id"), num(o, "type"), num(o, "state"), CASH_STATES[num(o, "state")],
                        str(o, "name"), str(o, "thumbnail"), lng(o, "commitTime")));
            }
        }
        for (JsonObject o : portal.account().mine("consultations", user)) {
            if (in(consultation, num(o, "state"))) {
                rows.add(homeRow(num(o, "id"), 4, num(o, "state"), num(o, "state") == 0 ? "待处理" : "已完成",
                        str(o, "policyName"), str(o, "policyThumbnail"), lng(o, "commitTime")));
            }
        }
        for (JsonObject o : portal.account().mine("voucherOrders", user)) {
            boolean alloc = "allocation".equals(str(o, "stage"));
            if (alloc ? in(allocation, num(o, "state")) : in(voucher, num(o, "state"))) {
                rows.add(homeRow(num(o, "id"), alloc ? 5 : 6, num(o, "state"), VOUCHER_STATES[num(o, "state")],
                        alloc ? str(o, "title") : str(o, "serviceName"), thumbnail(o), lng(o, "createtime")));
            }
        }
        for (JsonObject o : portal.account().mine("preApplies", user)) {
            if (num(o, "state") == 0) {
                rows.add(homeRow(num(o, "id"), 7, 0, PRE_STATES[0], str(o, "serviceName"), str(o, "thumbnail"), lng(o, "commitTime")));
            }
        }
        Store.newestFirst(rows, "time");
        return Store.list(page(rows, 1, 5));
    }

    /** Orders that wait for something: the count on the Mine tab. */
    int openOrders(JsonObject user) {
        int n = 0;
        for (JsonObject o : portal.account().mine("cashOrders", user)) {
            n += num(o, "state") == 0 || num(o, "state") == 3 ? 1 : 0;
        }
        for (JsonObject o : portal.account().mine("voucherOrders", user)) {
            int s = num(o, "state");
            n += s == 0 || s == 1 || s == 6 || s == 8 || s == 9 ? 1 : 0;
        }
        for (JsonObject o : portal.account().mine("consultations", user)) {
            n += num(o, "state") == 0 ? 1 : 0;
        }
        for (JsonObject o : portal.account().mine("preApplies", user)) {
            n += num(o, "state") == 0 ? 1 : 0;
        }
        return n;
    }
}
