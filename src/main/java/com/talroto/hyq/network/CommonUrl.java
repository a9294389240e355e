/*
 * Central table of server addresses and endpoint paths for the app's HTTP calls. The three base
 * addresses come from JVM system properties, falling back to fixed defaults, and NetworkMain hands
 * two of them to Retrofit; the remaining constants are relative paths that service interfaces or
 * callers combine with those bases. Every value is fixed once the class is initialized, so setting
 * a property later has no effect, and AVATAR_PATH's date folder comes from the clock at that
 * moment and does not advance while the process runs.
 */
package com.talroto.hyq.network;

import com.talroto.hyq.utils.CommonUtils;

public class CommonUrl {

     /**
      * Read once at class initialization, so setting hyq.h5.url afterwards does not change it;
      * unlike the other base addresses it is not passed to Retrofit by NetworkMain.
      */
     public static final String HTMLIP = System.getProperty("hyq.h5.url", "http://h5.service-portal.example/");

    /**
     * BASE_INDEX_URL and BASE_URL read the same property with the same default, so they always
     * hold the same address; NetworkMain uses BASE_URL for the main service and BASE_INDEX_URL for
     * the index, user and news services. Retrofit requires a base URL ending in a slash, which the
     * defaults have.
     */
    public static final String BASE_INDEX_URL = System.getProperty("hyq.api.url", "http://api.service-portal.example/");
    public static final String BASE_URL = System.getProperty("hyq.api.url", "http://api.service-portal.example/");
    /**
     * Base address for the file service built in NetworkMain, configured separately through
     * hyq.file.url.
     */
    public static final String BASE_FILE_URL = System.getProperty("hyq.file.url", "http://file.asset-store.example/");

    //apk更新
    public static final String APP_VERSION = "/app/versions/data";

    /**
     * Paths here mix a leading slash with none. Retrofit resolves a path starting with a slash
     * against the host root, dropping any path in the base URL, and resolves one without it under
     * the base URL's own path; with the default bases, which carry no path, both forms reach the
     * same place, but a base with a path segment would split them.
     */
    public static final String INDEX = "/v2/ps/v3/index";//首页
    public static final String INDEX_CONTENT = "/v2/ps/index/detail";//首页内容

    /**
     * Same path as PARK_LIST; the two constants are independent, so editing one leaves the other
     * unchanged.
     */
    public static final String GET_PARK_LIST = "/v1/park/get/park/list";// 获取园区信息
    public static final String UPDATE_PARKID = "/user/park/update";//更新园区id
    public static final String HAS_CHUANGXINQUAN_INFO = "v1/park/get/simple";//是否已投递过创新券
    public static final String BUILD_SELECT_LIST = "/v1/park/building/select/list";//楼号列表
    public static final String FLOOR_SELECT_LIST = "/v1/park/floor/select/list";//楼层列表
    public static final String ROOM_SELECT_LIST = "/v1/park/room/select/list";//房间列表
    public static final String SELETE_LIST = "/v1/park/addr/selete/list";//按条件查询用户园区信息
    public static final String MORE_MECHANISM = "/v2/ps/v3/index/moreMechanism";//机构更多
    public static final String MORE_SERVICE = "/v2/ps/v3/index/moreService";//服务更多

    public static final String REGISTER = "/v1/user/register";//注册

    /**
     * Ends with a slash, so whatever a caller appends becomes the final path segment.
     */
    public static final String VERIFYCODE_GET = "/v1/verifyCode/get/";//获取验证码
    public static final String PAYWAY = "/v1/park/payWay/get";// 获取支付比例
    /**
     * NetworkMain's request interceptor spots login calls by searching the full URL for this exact
     * text, so renaming this path also means changing that check, or login would be sent with the
     * stored login token instead of Basic or refresh-token credentials.
     */
    public static final String LOGIN = "v1/user/login";// 登录
    public static final String ENTERPRISE = "v1/enterprise/baseInfo/save";// 保存企业基本信息
    public static final String CHECKVERIFYCODE = "/v1/verifyCode/check";// 校验验证码
    public static final String SEARCH_LIST = "v1/ps/search/list";// 搜索列表
    public static final String SEARCH_SERVICE_LIST = "/v1/ps/listByTitle";// 服务搜索列表
    public static final String MORE_NEWS_LIST = "/v1/ps/newsList";// 新闻更多
    public static final String ONLY_ZIXUN = "v1/ps/policy/consultation";// 免费只做咨询
    public static final String ZIXUN_DETAIL = "/v1/ps/newsDtail";//  新闻政策资讯
    public static final String FORGET_PASSWORD = "/v1/user/forget/password";
    // 忘记密码
    public static final String CHANGE_ACCOUNT = "/v1/user/change/account";// 修改账号
    public static final String CHANGE_PASSWORD = "/v1/user/change/password";// 修改密码

    /**
     * Message paths carry no version prefix, and the delete and read paths end with a slash for an
     * appended segment.
     */
    public static final String MESSAGE_LIST = "/message/list";// 消息列表
    public static final String MESSAGE_DETAIL = "/message/detail";// 消息详情
    public static final String MESSAGE_DELETE = "/message/delete/";// 删除消息
    public static final String MESSAGE_READ = "/message/read/";// 标记消息为已读
    public static final String MESSAGE_READ_ALL = "/message/read/all";// 标记所有消息为已读
    public static final String VERIFYCODE = "/v1/verifyCode/register";
    public static final String SERVICENAMELIST = "/v1/ps/serviceNameList";// 获取创新券兑换的服务名称
    public static final String MINE_SHARE = "app/share/detail/";// 我的分享
    public static final String FANKUI_SUBMIT = "/v1/aspirations/submit";// 我的反馈意见
    public static final String SERVICE_IANA_DETAIL = "v1/innovation/vouchers/order/detail";
    // 分配投递详情
    public static final String USER_BELONG_PARK = "/v1/user/user/belong/park";
    // 获取用户所属园区
    public static final String PARK_AREA_LIST = "/v1/admin/park/areas/list";
    // 获取区列表
    public static final String PARK_LIST = "/v1/park/get/park/list";// 获取园区列表
    public static final String SERVICE_FENPEI_CANCLE = "v1/innovation/vouchers/order/cancel";
    // 取消订单
    public static final String IANA_LIST = "v1/innovation/vouchers/order/company/list/";
    // 分配投递列表
    public static final String POLICY_APPLY = "/v1/ps/policy/apply";
    // 政策申请
    public static final String TIWENSUBMIT = "v1/ps/service/apply/";
    public static final String POLICY_LIST = "/v1/ps/policy/list";
    // 政策列表
    public static final String SERVICE_APPLY = "/v1/ps/service/apply";
    // 服务申请
    public static final String NEW_ALL_TYPE = "v1/ps/allType/";
    // 政策分类列表
    public static final String NEW_TYPE_LIST = "v1/ps/policyType/list";
    // 政策类型列表
    public static final String POLICY_DETAIL = "v1/ps/policy/detail/";
    // 政策详情
    public static final String MECHANISM_DETAIL = "/v1/mechanism/baseInfo";
    // 机构详情
    public static final String PARK_AUTO_MENU = "/v1/ps/personer/";
    // 自动填充
    public static final String USER_INFO = "v1/ps/userInfo/";
    // 用户信息
    public static final String ZIXUN_ORDER_DETAIL = "v1/ps/policy/consultation/detail";
    // 咨询订单详情
    public static final String ZIXUN_ORDER_LIST = "v1/ps/policy/consultation/list/";
    // 政策订单列表
    public static final String SERVICE_APPLY_DETAIL = "/v1/ps/service/apply/detail";
    // 服务订单详情
    public static final String POLICY_APPLY_DETAIL = "/v1/ps/policy/apply/detail";
    // 政策订单详情
    public static final String APPLY_LIST = "v1/ps/my/apply/list";
    // 我的申请列表
    public static final String APPLY_CANCEL = "v1/cash/order/cancel";
    // 取消申请
    public static final String SERVICE_JINRONG = "/v1/ps/service/detail";
    // 服务详情
    public static final String STOPSERVER = "iv/order/stop";// 项目异常
    public static final String EVALSUBMIT = "iv/order/evaluate";
    public static final String CANCLE_SERVER_ORDER = "iv/order/orderCanael";// 项目取消
    /**
     * Starts with a slash, unlike the neighbouring iv/ paths, so it resolves from the host root.
     */
    public static final String CONSUME_LIST = "/iv/user/getUserBills";// 消费记录
    public static final String SURE_NEXT = "iv/order/confirm";
    // 确认下一步
    public static final String MECHANISM_LIST = "v1/ps/mechanism/list/";
    // 机构列表
    public static final String OTHER_LIST = "v1/ps/service/pagelist";
    // 机构项目列表
    public static final String FUWUJUAN_BASEINFO = "iv/ServiceBuy/mechanismBaseInfo";
    // 服务机构基本信息
    public static final String SERVIE_APT_LIST = "iv/ServiceBuy/serviceStrength";
    // 服务能力
    public static final String SERVIE_TEAM_LIST = "iv/ServiceBuy/serviceTeam";
    // 服务团队
    public static final String SERVICE_BUY_LIST = "iv/ServiceBuy/serviceList";
    // 服务项目列表
    public static final String SERVICE_EVAL_LIST = "iv/ServiceBuy/orderEvaluate";
    // 服务评价列表
    public static final String GIVE_OUT_LIST = "iv/company/innovationVouchers/record";
    // 创新券发放次数
    public static final String BUY_SURE = "v1/innovation/vouchers/upload/contract/";
    // 购买确认
    public static final String CHUANGXINQUAN_INFO = "iv/company/personerInfo";
    // 是否已投递创新券
    public static final String SERVER_ORDER_LIST = "/iv/order/list";
    // 服务订单列表
    public static final String SERVICE_ORDER_DETAIL = "iv/order/detail/";
    // 服务订单详情
    public static final String COOP_CASE_LIST = "iv/mechanism/joinMechanism";
    // 合作案例列表
    public static final String XIESHANGZHEJIA = "iv/order/consult";
    // 协商利益
    public static final String UPLOAD_FILE = "fileUpload/upload";
    // 文件上传
    public static final String AVATAR_PATH = "pre/img/others/"
            + CommonUtils.getImgYearMonthDay((int) (System.currentTimeMillis() / 1000))
            + "/";
    /**
     * Paths in this group and the next have no leading slash except the two enterprise detail
     * paths, which resolve from the host root.
     */
    public static final String PERSONNEL_SEARCH = "v1/enterprise/personnel/search"; //查询人员信息
    public static final String ADD_YUANGONG = "v1/enterprise/personnel/addOrUodate"; //添加员工信息
    public static final String DELETE_YUANGONG = "v1/enterprise/personnel/delete"; //删除员工信息
    public static final String ENTERPRISE_DETAIL = "/v1/enterprise/detail"; //获取企业详情
    public static final String ENTERPRISE_APP_DETAIL = "/v1/enterprise/appDetail"; //获取企业详情

    public static final String PRE_ORDER_LIST = "v1/ps/policy/pre/apply/list"; //预约订单列表
    public static final String PRE_APPLY_DETAIL = "v1/ps/policy/preApply/detail"; //预约订单详情
    public static final String PRE_CANCLE_ORDER = "v1/ps/policy/preApply/cancel"; //取消预约订单
    public static final String POLICY_CHECK_FIELD = "v1/ps/policy/check/field"; //检测完成预约政策所需字段
    public static final String POLICY_PRE_SUBMIT = "v1/ps/policy/pre/apply"; //预约政策
    /**
     * The only path in this pre-apply group with a leading slash.
     */
    public static final String POLICY_CHECK = "/v1/ps/policy/check";//检测第一个字段
}
