/*
 * Routes layout ids and view tags to generated binding classes for the data binding runtime.
 * getLayoutId turns a root view's tag string into an R.layout id by switching on the tag's hash
 * code and then confirming the match with equals. getDataBinder takes such an id and calls the
 * matching generated class's static bind(view, bindingComponent), returning null for ids it does
 * not know. convertBrIdToString turns a small integer binding id into its name through a fixed
 * string table held in a nested class. The class has no instance fields, so each lookup depends
 * only on its arguments and static data, and calls can come in any order.
 */
package android.databinding;

import android.view.View;

import com.talroto.hyq.databinding.ActitityPolicyListBinding;
import com.talroto.hyq.databinding.ActivityAddAddressBinding;
import com.talroto.hyq.databinding.ActivityAddRencaiBinding;
import com.talroto.hyq.databinding.ActivityAddYuangongBinding;
import com.talroto.hyq.databinding.ActivityBuchongBinding;
import com.talroto.hyq.databinding.ActivityCommonListBinding;
import com.talroto.hyq.databinding.ActivityCompanyDataBinding;
import com.talroto.hyq.databinding.ActivityCompanyStepDataBinding;
import com.talroto.hyq.databinding.ActivityEditYuangongBinding;
import com.talroto.hyq.databinding.ActivityFankuiBinding;
import com.talroto.hyq.databinding.ActivityForgetPasswordBinding;
import com.talroto.hyq.databinding.ActivityIanaDetailBinding;
import com.talroto.hyq.databinding.ActivityInnovationoredersureBinding;
import com.talroto.hyq.databinding.ActivityLoginBinding;
import com.talroto.hyq.databinding.ActivityMainBinding;
import com.talroto.hyq.databinding.ActivityMessageDetailBinding;
import com.talroto.hyq.databinding.ActivityMessagelistBinding;
import com.talroto.hyq.databinding.ActivityModifyAccountBinding;
import com.talroto.hyq.databinding.ActivityModifyPasswordBinding;
import com.talroto.hyq.databinding.ActivityMoreServiceListBinding;
import com.talroto.hyq.databinding.ActivityMoreZixunBinding;
import com.talroto.hyq.databinding.ActivityMorelistBinding;
import com.talroto.hyq.databinding.ActivityMyfuwujuanBinding;
import com.talroto.hyq.databinding.ActivityMyorderBinding;
import com.talroto.hyq.databinding.ActivityMyorderDetailBinding;
import com.talroto.hyq.databinding.ActivityOtherlistBinding;
import com.talroto.hyq.databinding.ActivityPolicyApplyBinding;
import com.talroto.hyq.databinding.ActivityPolicyCheckResultBinding;
import com.talroto.hyq.databinding.ActivityPolicyDetailBinding;
import com.talroto.hyq.databinding.ActivityPolicyZixunBinding;
import com.talroto.hyq.databinding.ActivityPreshenqingDetailBinding;
import com.talroto.hyq.databinding.ActivityRegisterBinding;
import com.talroto.hyq.databinding.ActivitySearchBinding;
import com.talroto.hyq.databinding.ActivitySelectCityBinding;
import com.talroto.hyq.databinding.ActivityServerEvalBinding;
import com.talroto.hyq.databinding.ActivityServerOrderDetailBinding;
import com.talroto.hyq.databinding.ActivityServiceDetailBinding;
import com.talroto.hyq.databinding.ActivityServiceIntroDetailBinding;
import com.talroto.hyq.databinding.ActivityServiceJigoulistBinding;
import com.talroto.hyq.databinding.ActivityServiceJinrongDetailBinding;
import com.talroto.hyq.databinding.ActivitySettingBinding;
import com.talroto.hyq.databinding.ActivityStopServerBinding;
import com.talroto.hyq.databinding.ActivityTiwenBinding;
import com.talroto.hyq.databinding.ActivityTiwenSuccessBinding;
import com.talroto.hyq.databinding.ActivityTypeAppBinding;
import com.talroto.hyq.databinding.ActivityWebviewBinding;
import com.talroto.hyq.databinding.ActivityWelcomeBinding;
import com.talroto.hyq.databinding.ActivityXieshangBinding;
import com.talroto.hyq.databinding.ActivityYuangongListBinding;
import com.talroto.hyq.databinding.ActivityYuangongSearchBinding;
import com.talroto.hyq.databinding.ActivityYushenqingBinding;
import com.talroto.hyq.databinding.ActivityZixunDetailBinding;
import com.talroto.hyq.databinding.ActivityZixunOrderDetailBinding;
import com.talroto.hyq.databinding.ActivtyBuyServiceBinding;
import com.talroto.hyq.databinding.FragmentBasicMessageBinding;
import com.talroto.hyq.databinding.FragmentCashOrderBinding;
import com.talroto.hyq.databinding.FragmentCommonPolicyBinding;
import com.talroto.hyq.databinding.FragmentCompanyMessageBinding;
import com.talroto.hyq.databinding.FragmentComsumeBinding;
import com.talroto.hyq.databinding.FragmentCoopCaseBinding;
import com.talroto.hyq.databinding.FragmentGiveoutBinding;
import com.talroto.hyq.databinding.FragmentIanaBinding;
import com.talroto.hyq.databinding.FragmentIcBinding;
import com.talroto.hyq.databinding.FragmentIndexBinding;
import com.talroto.hyq.databinding.FragmentIndexHeadBinding;
import com.talroto.hyq.databinding.FragmentJigouCommonBinding;
import com.talroto.hyq.databinding.FragmentManageMessageBinding;
import com.talroto.hyq.databinding.FragmentMineBinding;
import com.talroto.hyq.databinding.FragmentNeedSubmitBinding;
import com.talroto.hyq.databinding.FragmentNewsBinding;
import com.talroto.hyq.databinding.FragmentPolicyCheckBinding;
import com.talroto.hyq.databinding.FragmentPreShenheBinding;
import com.talroto.hyq.databinding.FragmentServerOrderBinding;
import com.talroto.hyq.databinding.FragmentServerOrderListBinding;
import com.talroto.hyq.databinding.FragmentServiceAptBinding;
import com.talroto.hyq.databinding.FragmentServiceEvalBinding;
import com.talroto.hyq.databinding.FragmentServiceIntroBinding;
import com.talroto.hyq.databinding.FragmentTeamIntroBinding;
import com.talroto.hyq.databinding.FragmentTiwenBinding;
import com.talroto.hyq.databinding.FragmentZixunOrderBinding;
import com.talroto.hyq.databinding.NewsItemOneBinding;

/*package*/ class DataBinderMapper {
    /**
     * Package-visible compile-time constant. Because it is static final with a literal value, code
     * in the package that reads it gets the value inlined when that code is compiled, not read
     * from this class at run time.
     */
    final static int TARGET_MIN_SDK = 16;

    /**
     * Empty no-argument constructor. Each lookup method works only from its arguments and static
     * data, so an instance needs no setup before use.
     */
    public DataBinderMapper() {
    }

    /**
     * Binds an already inflated single-root view to the generated class chosen by layoutId. The
     * bindingComponent is handed on unchanged to the chosen bind call. When layoutId matches none
     * of the cases, the method returns null, so callers must check for null before using the
     * result.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Case labels are R.layout constants. Java requires case labels to be distinct
        // compile-time constants, so no two layouts can share an id here, and each id reaches
        // exactly one bind call. The cases are listed in alphabetical order of layout name, which
        // only aids reading and has no effect on dispatch.
        switch(layoutId) {
                // Example: a layoutId equal to R.layout.actitity_policy_list lands here and
                // returns ActitityPolicyListBinding.bind(view, bindingComponent). The layout name
                // and the class name are spelled to match each other, so renaming a layout means
                // changing its case label, its class reference and its import together.
                case com.talroto.hyq.R.layout.actitity_policy_list: return ActitityPolicyListBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_add_address: return ActivityAddAddressBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_add_rencai: return ActivityAddRencaiBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_add_yuangong: return ActivityAddYuangongBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_buchong: return ActivityBuchongBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_common_list: return ActivityCommonListBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_company_data: return ActivityCompanyDataBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_company_step_data: return ActivityCompanyStepDataBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_edit_yuangong: return ActivityEditYuangongBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_fankui: return ActivityFankuiBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_forget_password: return ActivityForgetPasswordBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_iana_detail: return ActivityIanaDetailBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_innovationoredersure: return ActivityInnovationoredersureBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_login: return ActivityLoginBinding.bind(view, bindingComponent);
                // Each case returns directly from inside the switch, so no case falls through into
                // the next. Adding a layout means adding both a case here and the import above, or
                // the class name will not resolve.
                case com.talroto.hyq.R.layout.activity_main: return ActivityMainBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_message_detail: return ActivityMessageDetailBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_messagelist: return ActivityMessagelistBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_modify_account: return ActivityModifyAccountBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_modify_password: return ActivityModifyPasswordBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_more_service_list: return ActivityMoreServiceListBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_more_zixun: return ActivityMoreZixunBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_morelist: return ActivityMorelistBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_myfuwujuan: return ActivityMyfuwujuanBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_myorder: return ActivityMyorderBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_myorder_detail: return ActivityMyorderDetailBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_otherlist: return ActivityOtherlistBinding.bind(view, bindingComponent);
                // Which layout a view was inflated from is not checked here. The method trusts
                // layoutId, so passing a view from one layout with the id of another sends it to
                // the wrong generated class.
                case com.talroto.hyq.R.layout.activity_policy_apply: return ActivityPolicyApplyBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_policy_check_result: return ActivityPolicyCheckResultBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_policy_detail: return ActivityPolicyDetailBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_policy_zixun: return ActivityPolicyZixunBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_preshenqing_detail: return ActivityPreshenqingDetailBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_register: return ActivityRegisterBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_search: return ActivitySearchBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_select_city: return ActivitySelectCityBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_server_eval: return ActivityServerEvalBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_server_order_detail: return ActivityServerOrderDetailBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_service_detail: return ActivityServiceDetailBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_service_intro_detail: return ActivityServiceIntroDetailBinding.bind(view, bindingComponent);
                // The layout ids and class names listed here must cover the same set as the tag
                // literals in getLayoutId. A tag that getLayoutId resolves to an id with no case
                // here would still end in null from this method.
                case com.talroto.hyq.R.layout.activity_service_jigoulist: return ActivityServiceJigoulistBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_service_jinrong_detail: return ActivityServiceJinrongDetailBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_setting: return ActivitySettingBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_stop_server: return ActivityStopServerBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_tiwen: return ActivityTiwenBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_tiwen_success: return ActivityTiwenSuccessBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_type_app: return ActivityTypeAppBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_webview: return ActivityWebviewBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_welcome: return ActivityWelcomeBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_xieshang: return ActivityXieshangBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_yuangong_list: return ActivityYuangongListBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_yuangong_search: return ActivityYuangongSearchBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_yushenqing: return ActivityYushenqingBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_zixun_detail: return ActivityZixunDetailBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.activity_zixun_order_detail: return ActivityZixunOrderDetailBinding.bind(view, bindingComponent);
                // activty_buy_service sorts after every activity_ name because 't' follows 'i'.
                // Its place in the list comes from that alphabetical order only.
                case com.talroto.hyq.R.layout.activty_buy_service: return ActivtyBuyServiceBinding.bind(view, bindingComponent);
                // Fragment layouts are bound the same way as activity layouts. The mapper does not
                // look at what hosts a layout, only at which generated class matches its id.
                case com.talroto.hyq.R.layout.fragment_basic_message: return FragmentBasicMessageBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.fragment_cash_order: return FragmentCashOrderBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.fragment_common_policy: return FragmentCommonPolicyBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.fragment_company_message: return FragmentCompanyMessageBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.fragment_comsume: return FragmentComsumeBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.fragment_coop_case: return FragmentCoopCaseBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.fragment_giveout: return FragmentGiveoutBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.fragment_iana: return FragmentIanaBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.fragment_ic: return FragmentIcBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.fragment_index: return FragmentIndexBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.fragment_index_head: return FragmentIndexHeadBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.fragment_jigou_common: return FragmentJigouCommonBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.fragment_manage_message: return FragmentManageMessageBinding.bind(view, bindingComponent);
                // Like every other case, this one creates a binding through the generated class's
                // own bind method. The mapper holds no reference to the result and keeps no cache,
                // so each call produces whatever that bind call returns.
                case com.talroto.hyq.R.layout.fragment_mine: return FragmentMineBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.fragment_need_submit: return FragmentNeedSubmitBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.fragment_news: return FragmentNewsBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.fragment_policy_check: return FragmentPolicyCheckBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.fragment_pre_shenhe: return FragmentPreShenheBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.fragment_server_order: return FragmentServerOrderBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.fragment_server_order_list: return FragmentServerOrderListBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.fragment_service_apt: return FragmentServiceAptBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.fragment_service_eval: return FragmentServiceEvalBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.fragment_service_intro: return FragmentServiceIntroBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.fragment_team_intro: return FragmentTeamIntroBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.fragment_tiwen: return FragmentTiwenBinding.bind(view, bindingComponent);
                case com.talroto.hyq.R.layout.fragment_zixun_order: return FragmentZixunOrderBinding.bind(view, bindingComponent);
                // Last known layout. Any other id drops out of the switch, including 0, which
                // getLayoutId returns for an unknown tag; Android resource ids are never 0, so 0
                // can match no case here.
                case com.talroto.hyq.R.layout.news_item_one: return NewsItemOneBinding.bind(view, bindingComponent);
        }
        // Single exit for unknown ids. Returning null instead of throwing leaves it to the caller
        // to decide how to handle a layout this mapper does not recognise.
        return null;
    }

    /**
     * Variant for layouts whose content is made up of several root views. No case is listed for
     * any layout, so it returns null for every layoutId and every views array, including null or
     * empty arrays. Callers get no binding from it for any layout known to this class.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    // Maps a layout tag to its layout id by hash code; 0 when the tag is unknown.
    int getLayoutId(String tag) {
        // The null check comes first because the next step calls hashCode on the tag, which would
        // throw NullPointerException on null. A null tag therefore maps to 0 instead.
        if (tag == null) {
            // 0 serves as the not-found value because Android resource ids are never 0, so it
            // cannot be mistaken for a real layout id.
            return 0;
        }
        // The Java specification fixes how String.hashCode is computed from the characters. The
        // constants in the case labels below therefore stay valid across runs and devices for as
        // long as the tag text is unchanged.
        final int code = tag.hashCode();
        // Switching on the int hash reaches at most one case without comparing the tag to every
        // literal. The equals call inside each case confirms the match, because distinct strings
        // can share a hash code. If the hash matches but equals fails, break leaves the switch and
        // the method reaches the final return 0.
        switch(code) {
            // Every case has the same shape: one hash constant, one equals check against a tag of
            // the form layout/<name>_0, and the matching R.layout constant. Changing a layout's
            // name means updating both the literal and its hash constant; otherwise the tag would
            // no longer reach its case.
            case -1977069604: {
                // Example: the tag "layout/activity_add_address_0" has the hash in this case
                // label, passes equals and returns R.layout.activity_add_address. A tag such as
                // "layout/activity_add_address_1" differs in its text, so it fails every equals
                // check wherever its hash lands and ends at return 0.
                if(tag.equals("layout/activity_add_address_0")) {
                    return com.talroto.hyq.R.layout.activity_add_address;
                }
                // The break sends a failed comparison straight to return 0 instead of falling into
                // the next case body and running its comparison as well.
                break;
            }
            // Case labels are sorted by hash value, from the most negative at the top to the
            // largest positive at the end. This order helps a reader find an entry and does not
            // affect which case runs.
            case -1935312602: {
                if(tag.equals("layout/activity_stop_server_0")) {
                    return com.talroto.hyq.R.layout.activity_stop_server;
                }
                break;
            }
            case -1884255023: {
                if(tag.equals("layout/activity_tiwen_0")) {
                    return com.talroto.hyq.R.layout.activity_tiwen;
                }
                break;
            }
            case -1827917079: {
                if(tag.equals("layout/fragment_service_intro_0")) {
                    return com.talroto.hyq.R.layout.fragment_service_intro;
                }
                break;
            }
            case -1677119307: {
                if(tag.equals("layout/fragment_ic_0")) {
                    return com.talroto.hyq.R.layout.fragment_ic;
                }
                break;
            }
            case -1650842915: {
                if(tag.equals("layout/fragment_cash_order_0")) {
                    return com.talroto.hyq.R.layout.fragment_cash_order;
                }
                break;
            }
            case -1629718683: {
                if(tag.equals("layout/activity_innovationoredersure_0")) {
                    return com.talroto.hyq.R.layout.activity_innovationoredersure;
                }
                break;
            }
            case -1617276214: {
                if(tag.equals("layout/activity_myorder_detail_0")) {
                    return com.talroto.hyq.R.layout.activity_myorder_detail;
                }
                break;
            }
            case -1526118807: {
                if(tag.equals("layout/fragment_coop_case_0")) {
                    return com.talroto.hyq.R.layout.fragment_coop_case;
                }
                break;
            }
            case -1519811443: {
                if(tag.equals("layout/activty_buy_service_0")) {
                    return com.talroto.hyq.R.layout.activty_buy_service;
                }
                break;
            }
            case -1508642536: {
                if(tag.equals("layout/activity_type_app_0")) {
                    return com.talroto.hyq.R.layout.activity_type_app;
                }
                break;
            }
            case -1398886442: {
                if(tag.equals("layout/activity_setting_0")) {
                    return com.talroto.hyq.R.layout.activity_setting;
                }
                break;
            }
            case -1338541045: {
                // This tag and the next case's tag have hash values that are close but distinct,
                // so each has its own label. Java rejects two case labels with the same value at
                // compile time, so if a new tag ever hashed to a value already present, its equals
                // check would have to go inside the existing case.
                if(tag.equals("layout/activity_iana_detail_0")) {
                    return com.talroto.hyq.R.layout.activity_iana_detail;
                }
                break;
            }
            case -1338529651: {
                if(tag.equals("layout/activity_xieshang_0")) {
                    return com.talroto.hyq.R.layout.activity_xieshang;
                }
                break;
            }
            case -1334356883: {
                if(tag.equals("layout/fragment_server_order_0")) {
                    return com.talroto.hyq.R.layout.fragment_server_order;
                }
                break;
            }
            case -1308562804: {
                if(tag.equals("layout/fragment_company_message_0")) {
                    return com.talroto.hyq.R.layout.fragment_company_message;
                }
                break;
            }
            case -1180354520: {
                if(tag.equals("layout/fragment_need_submit_0")) {
                    return com.talroto.hyq.R.layout.fragment_need_submit;
                }
                break;
            }
            case -1162439434: {
                if(tag.equals("layout/activity_buchong_0")) {
                    return com.talroto.hyq.R.layout.activity_buchong;
                }
                break;
            }
            case -1150686843: {
                if(tag.equals("layout/activity_message_detail_0")) {
                    return com.talroto.hyq.R.layout.activity_message_detail;
                }
                break;
            }
            case -1138156455: {
                if(tag.equals("layout/activity_yuangong_list_0")) {
                    return com.talroto.hyq.R.layout.activity_yuangong_list;
                }
                break;
            }
            case -1136894824: {
                if(tag.equals("layout/fragment_zixun_order_0")) {
                    return com.talroto.hyq.R.layout.fragment_zixun_order;
                }
                break;
            }
            case -1100268122: {
                // Tags that share a word, such as iana here and iana_detail earlier, are still
                // told apart by the full equals comparison. A tag that merely contains a listed
                // name never matches that name's case.
                if(tag.equals("layout/fragment_iana_0")) {
                    return com.talroto.hyq.R.layout.fragment_iana;
                }
                break;
            }
            case -1024718038: {
                if(tag.equals("layout/activity_zixun_detail_0")) {
                    return com.talroto.hyq.R.layout.activity_zixun_detail;
                }
                break;
            }
            case -1009536363: {
                if(tag.equals("layout/activity_tiwen_success_0")) {
                    return com.talroto.hyq.R.layout.activity_tiwen_success;
                }
                break;
            }
            case -978359506: {
                if(tag.equals("layout/fragment_mine_0")) {
                    return com.talroto.hyq.R.layout.fragment_mine;
                }
                break;
            }
            case -953142866: {
                if(tag.equals("layout/fragment_news_0")) {
                    return com.talroto.hyq.R.layout.fragment_news;
                }
                break;
            }
            case -952116095: {
                if(tag.equals("layout/activity_company_step_data_0")) {
                    return com.talroto.hyq.R.layout.activity_company_step_data;
                }
                break;
            }
            case -913498291: {
                if(tag.equals("layout/activity_myfuwujuan_0")) {
                    return com.talroto.hyq.R.layout.activity_myfuwujuan;
                }
                break;
            }
            case -874854284: {
                if(tag.equals("layout/activity_otherlist_0")) {
                    return com.talroto.hyq.R.layout.activity_otherlist;
                }
                break;
            }
            case -836742063: {
                if(tag.equals("layout/activity_service_jinrong_detail_0")) {
                    return com.talroto.hyq.R.layout.activity_service_jinrong_detail;
                }
                break;
            }
            case -826176454: {
                if(tag.equals("layout/activity_preshenqing_detail_0")) {
                    return com.talroto.hyq.R.layout.activity_preshenqing_detail;
                }
                break;
            }
            case -722290574: {
                // Tags are not limited to activity_ and fragment_ names. Any layout whose root
                // carries a tag of the form layout/<name>_0 can be listed, as this item layout is.
                if(tag.equals("layout/news_item_one_0")) {
                    return com.talroto.hyq.R.layout.news_item_one;
                }
                break;
            }
            case -663042409: {
                if(tag.equals("layout/activity_service_detail_0")) {
                    return com.talroto.hyq.R.layout.activity_service_detail;
                }
                break;
            }
            case -582307839: {
                if(tag.equals("layout/fragment_service_eval_0")) {
                    return com.talroto.hyq.R.layout.fragment_service_eval;
                }
                break;
            }
            case -552183587: {
                if(tag.equals("layout/activity_policy_apply_0")) {
                    return com.talroto.hyq.R.layout.activity_policy_apply;
                }
                break;
            }
            case -450732572: {
                if(tag.equals("layout/activity_modify_account_0")) {
                    return com.talroto.hyq.R.layout.activity_modify_account;
                }
                break;
            }
            case -401716558: {
                // The returned constant is the same R.layout value that getDataBinder switches on.
                // Together the two methods turn a tag first into an id and then into a binding.
                if(tag.equals("layout/fragment_pre_shenhe_0")) {
                    return com.talroto.hyq.R.layout.fragment_pre_shenhe;
                }
                break;
            }
            case -399987960: {
                if(tag.equals("layout/fragment_manage_message_0")) {
                    return com.talroto.hyq.R.layout.fragment_manage_message;
                }
                break;
            }
            case -396572088: {
                if(tag.equals("layout/activity_service_jigoulist_0")) {
                    return com.talroto.hyq.R.layout.activity_service_jigoulist;
                }
                break;
            }
            case -388780123: {
                if(tag.equals("layout/fragment_team_intro_0")) {
                    return com.talroto.hyq.R.layout.fragment_team_intro;
                }
                break;
            }
            case -316365563: {
                if(tag.equals("layout/activity_edit_yuangong_0")) {
                    return com.talroto.hyq.R.layout.activity_edit_yuangong;
                }
                break;
            }
            case -304679177: {
                if(tag.equals("layout/fragment_jigou_common_0")) {
                    return com.talroto.hyq.R.layout.fragment_jigou_common;
                }
                break;
            }
            case -240737557: {
                // equals compares character by character and is case-sensitive, so
                // "layout/Activity_messagelist_0" or a tag with extra spaces would not match here
                // and would yield 0.
                if(tag.equals("layout/activity_messagelist_0")) {
                    return com.talroto.hyq.R.layout.activity_messagelist;
                }
                break;
            }
            case -237232145: {
                if(tag.equals("layout/activity_login_0")) {
                    return com.talroto.hyq.R.layout.activity_login;
                }
                break;
            }
            case -209002757: {
                if(tag.equals("layout/activity_zixun_order_detail_0")) {
                    return com.talroto.hyq.R.layout.activity_zixun_order_detail;
                }
                break;
            }
            case -73068988: {
                if(tag.equals("layout/activity_policy_detail_0")) {
                    return com.talroto.hyq.R.layout.activity_policy_detail;
                }
                break;
            }
            case -37942617: {
                if(tag.equals("layout/activity_yushenqing_0")) {
                    return com.talroto.hyq.R.layout.activity_yushenqing;
                }
                break;
            }
            case -32186383: {
                if(tag.equals("layout/activity_policy_zixun_0")) {
                    return com.talroto.hyq.R.layout.activity_policy_zixun;
                }
                break;
            }
            // Positive and negative hash values are handled alike; the sign of hashCode has no
            // meaning here beyond placing the case in sorted order.
            case 31131784: {
                if(tag.equals("layout/activity_fankui_0")) {
                    return com.talroto.hyq.R.layout.activity_fankui;
                }
                break;
            }
            case 42260298: {
                if(tag.equals("layout/activity_service_intro_detail_0")) {
                    return com.talroto.hyq.R.layout.activity_service_intro_detail;
                }
                break;
            }
            case 95487719: {
                if(tag.equals("layout/activity_policy_check_result_0")) {
                    return com.talroto.hyq.R.layout.activity_policy_check_result;
                }
                break;
            }
            case 99426136: {
                if(tag.equals("layout/activity_more_service_list_0")) {
                    return com.talroto.hyq.R.layout.activity_more_service_list;
                }
                break;
            }
            case 101625572: {
                if(tag.equals("layout/activity_search_0")) {
                    return com.talroto.hyq.R.layout.activity_search;
                }
                break;
            }
            case 121860836: {
                if(tag.equals("layout/fragment_giveout_0")) {
                    return com.talroto.hyq.R.layout.fragment_giveout;
                }
                break;
            }
            case 331941167: {
                if(tag.equals("layout/activity_morelist_0")) {
                    return com.talroto.hyq.R.layout.activity_morelist;
                }
                break;
            }
            case 333148680: {
                if(tag.equals("layout/fragment_index_head_0")) {
                    return com.talroto.hyq.R.layout.fragment_index_head;
                }
                break;
            }
            case 393002850: {
                if(tag.equals("layout/fragment_service_apt_0")) {
                    return com.talroto.hyq.R.layout.fragment_service_apt;
                }
                break;
            }
            case 414498291: {
                if(tag.equals("layout/activity_forget_password_0")) {
                    return com.talroto.hyq.R.layout.activity_forget_password;
                }
                break;
            }
            case 423753077: {
                // Example: for the tag "layout/activity_main_0" the switch jumps straight here by
                // hash, equals succeeds and R.layout.activity_main is returned. That id can then
                // be passed to getDataBinder, which binds it with ActivityMainBinding.
                if(tag.equals("layout/activity_main_0")) {
                    return com.talroto.hyq.R.layout.activity_main;
                }
                break;
            }
            case 483769235: {
                // The literal must match the tag text exactly, including the spelling actitity,
                // because equals compares every character.
                if(tag.equals("layout/actitity_policy_list_0")) {
                    return com.talroto.hyq.R.layout.actitity_policy_list;
                }
                break;
            }
            case 614515033: {
                // Example: "layout/fragment_index_0" returns R.layout.fragment_index, while
                // "layout/fragment_index_head_0" is handled by its own case earlier. A prefix
                // match is never enough to select a case.
                if(tag.equals("layout/fragment_index_0")) {
                    return com.talroto.hyq.R.layout.fragment_index;
                }
                break;
            }
            case 934494870: {
                if(tag.equals("layout/fragment_policy_check_0")) {
                    return com.talroto.hyq.R.layout.fragment_policy_check;
                }
                break;
            }
            case 969949288: {
                if(tag.equals("layout/activity_welcome_0")) {
                    return com.talroto.hyq.R.layout.activity_welcome;
                }
                break;
            }
            case 991034467: {
                if(tag.equals("layout/activity_yuangong_search_0")) {
                    return com.talroto.hyq.R.layout.activity_yuangong_search;
                }
                break;
            }
            case 1007736070: {
                if(tag.equals("layout/activity_modify_password_0")) {
                    return com.talroto.hyq.R.layout.activity_modify_password;
                }
                break;
            }
            case 1017864788: {
                if(tag.equals("layout/activity_select_city_0")) {
                    return com.talroto.hyq.R.layout.activity_select_city;
                }
                break;
            }
            case 1074683114: {
                if(tag.equals("layout/activity_add_rencai_0")) {
                    return com.talroto.hyq.R.layout.activity_add_rencai;
                }
                break;
            }
            case 1147689512: {
                if(tag.equals("layout/activity_myorder_0")) {
                    return com.talroto.hyq.R.layout.activity_myorder;
                }
                break;
            }
            case 1191826984: {
                // Like every case in this method, this one returns an id rather than a binding.
                // The caller still has to inflate the layout and pass the id to getDataBinder.
                if(tag.equals("layout/activity_company_data_0")) {
                    return com.talroto.hyq.R.layout.activity_company_data;
                }
                break;
            }
            case 1223038783: {
                if(tag.equals("layout/activity_webview_0")) {
                    return com.talroto.hyq.R.layout.activity_webview;
                }
                break;
            }
            case 1338419486: {
                if(tag.equals("layout/activity_server_eval_0")) {
                    return com.talroto.hyq.R.layout.activity_server_eval;
                }
                break;
            }
            case 1637169474: {
                if(tag.equals("layout/fragment_comsume_0")) {
                    return com.talroto.hyq.R.layout.fragment_comsume;
                }
                break;
            }
            case 1661512466: {
                if(tag.equals("layout/fragment_tiwen_0")) {
                    return com.talroto.hyq.R.layout.fragment_tiwen;
                }
                break;
            }
            case 1810163960: {
                if(tag.equals("layout/activity_common_list_0")) {
                    return com.talroto.hyq.R.layout.activity_common_list;
                }
                break;
            }
            case 1825413220: {
                if(tag.equals("layout/activity_server_order_detail_0")) {
                    return com.talroto.hyq.R.layout.activity_server_order_detail;
                }
                break;
            }
            case 1906964948: {
                if(tag.equals("layout/activity_more_zixun_0")) {
                    return com.talroto.hyq.R.layout.activity_more_zixun;
                }
                break;
            }
            case 1916953412: {
                if(tag.equals("layout/activity_add_yuangong_0")) {
                    return com.talroto.hyq.R.layout.activity_add_yuangong;
                }
                break;
            }
            case 2013163103: {
                if(tag.equals("layout/activity_register_0")) {
                    return com.talroto.hyq.R.layout.activity_register;
                }
                break;
            }
            case 2044647037: {
                if(tag.equals("layout/fragment_basic_message_0")) {
                    return com.talroto.hyq.R.layout.fragment_basic_message;
                }
                break;
            }
            case 2087251853: {
                if(tag.equals("layout/fragment_common_policy_0")) {
                    return com.talroto.hyq.R.layout.fragment_common_policy;
                }
                break;
            }
            // Largest hash in the table. A tag whose hash is larger than this, or falls between
            // two labels, matches no case and goes straight to return 0 without any equals call.
            case 2136856242: {
                if(tag.equals("layout/fragment_server_order_list_0")) {
                    return com.talroto.hyq.R.layout.fragment_server_order_list;
                }
                break;
            }
        }
        // Single not-found exit both for hashes that match no label and for hash matches that fail
        // equals, so unknown tags of either kind give 0, the same value as a null tag.
        return 0;
    }

    /**
     * Turns a binding id into its name by indexing the table in InnerBrLookup: id 0 gives "_all",
     * id 1 gives "news", and any id outside that range gives null.
     */
    String convertBrIdToString(int id) {
        // The bounds check guards both ends before indexing. Id -1 fails the first test, and id 2
        // fails the second because the table has length 2, so neither reaches an array access that
        // would throw ArrayIndexOutOfBoundsException.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // The id itself is the index, so the order of entries in sKeys defines the mapping.
        // Inserting a name in the middle would shift every id that comes after it.
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Nested holder class. The JVM initializes it, and so builds sKeys, only on its first use,
     * which here is the first call to convertBrIdToString that reads the table.
     */
    private static class InnerBrLookup {
        /**
         * Index 0 holds "_all" and index 1 holds "news". Because the field is static, the array is
         * built once when the holder class is initialized and is shared by every DataBinderMapper
         * instance.
         */
        static String[] sKeys = new String[]{
            "_all",
            "news"        };
    }
}
