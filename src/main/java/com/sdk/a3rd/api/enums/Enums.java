/*
 * Collects the enums the client uses to name codes: ad actions, ad platforms, ban and forbid
 * states, ad types, identity check outcomes, clearance save states, pay platforms, and page,
 * question, socket message, task and withdraw types. Most pair a string code with a label fixed at
 * construction. AdType uses Integer codes, and AdTypeCode reads those integers, so the two enums
 * cannot drift apart. Only some enums expose getName; the rest offer only getCode.
 */
package com.sdk.a3rd.api.enums;

/**
 * Has no members of its own besides the nested enums, so it acts purely as a namespace, as in
 * Enums.TaskType.SIGN.
 */
public class Enums {
    /**
     * 广告行为code
     */
    public enum AdActionType {

        /**
         * Codes are Strings, so a comparison must use equals. For example, "3" matched with equals
         * selects CLICK, while == on strings read from elsewhere can fail.
         */
        SHOW("1", "展示"), CLOSE("2", "关闭"),CLICK("3", "点击"),DOWNLOAD("4", "下载");

        private String code;
        private String name;

        private AdActionType(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    // 广告平台
    public enum AdPlatformType {
        /**
         * Carries no code, so these constants are identified only by name() or ordinal().
         * Reordering them changes the ordinals.
         */
        TAKU,CSJ
    }

    /**
     * 广告封禁时间
     */
    public enum AdBanType {

        /**
         * NONE has code "0" even though it is declared last, so its code and ordinal do not match.
         */
        HOUR("1", "小时"), DAY("2", "一天"),NONE("0", "未封禁");

        private String code;
        private String name;

        private AdBanType(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * 广告类型
     */
    public enum AdType {
        /**
         * The codes are not contiguous (7, 5, 2, 1, 4), so neither ordinal() nor array indexing
         * can map a code to a constant.
         */
        BANNER(7, "横幅"), FEED(5, "信息流"), SPLASH(2, "开屏"), REWARD_VIDEO(1, "激励视频"), INTERSTITIAL(4, "插屏");

        private Integer code;
        private String name;

        private AdType(Integer code, String name) {
            this.code = code;
            this.name = name;
        }

        public Integer getCode() {
            return code;
        }
    }

    /**
     * 广告类型CODE
     */
    public enum AdTypeCode {

        /**
         * Each constant reads AdType's code while this enum initializes, which triggers AdType's
         * initialization first. BANNER therefore always gets code 7.
         */
        BANNER(AdType.BANNER.getCode(), "BANNER"),
        FEED(AdType.FEED.getCode(), "FEED"),
        SPLASH(AdType.SPLASH.getCode(), "SPLASH"),
        /**
         * The label here is "REWARD", not the constant name. So getNameByCode(1) yields "REWARD",
         * while REWARD_VIDEO.name() is "REWARD_VIDEO".
         */
        REWARD_VIDEO(AdType.REWARD_VIDEO.getCode(), "REWARD"),
        INTERSTITIAL(AdType.INTERSTITIAL.getCode(), "INTERSTITIAL");

        private Integer code;
        private String name;

        private AdTypeCode(Integer code, String name) {
            this.code = code;
            this.name = name;
        }

        /**
         * Checks each constant in turn by calling equals on the constant's own code with the
         * argument, so a null argument cannot throw. For example, 5 fails the BANNER test (7) and
         * matches FEED, returning "FEED".
         */
        public static String getNameByCode(Integer code) {
            if (BANNER.getCode().equals(code)) {
                return BANNER.getName();
            } else if (FEED.getCode().equals(code)) {
                return FEED.getName();
            } else if (SPLASH.getCode().equals(code)) {
                return SPLASH.getName();
            }else if (INTERSTITIAL.getCode().equals(code)) {
                return INTERSTITIAL.getName();
            }else if (REWARD_VIDEO.getCode().equals(code)) {
                return REWARD_VIDEO.getName();
            } else {
                // Any code matching no constant, such as 3 or null, ends up here as an empty
                // string, never null.
                return "";
            }
        }

        public Integer getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 身份认证code
     */
    public enum AuthIdCode {

        /**
         * Only "1" (SUCCESS) means the check passed. Codes "0", "2", "3" and "4" are distinct
         * failure outcomes, each with its own message available from getName.
         */
        NO_CONSTANT("0", "姓名与身份证不一致"), SUCCESS("1", "认证成功"),ID_ERROR("2", "身份证不正确"), AUTH_FAIL("3", "未满18岁，游戏仅限于成年人使用"),PARAM_ERROR("4", "身份证认证接口错误");

        private String code;
        private String name;

        private AuthIdCode(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 闯关保存类型
     */
    public enum ClearanceSaveType {

        /**
         * Codes "1" to "3" follow declaration order, so here ordinal plus one equals the numeric
         * code.
         */
        START("1", "开始"), SUCCESS("2", "成功"),FAIL("3", "失败");

        private String code;
        private String name;

        private ClearanceSaveType(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 封禁类型
     */
    public enum ForbidTypeEnums {

        /**
         * NONE carries "0" and is declared last, like AdBanType.NONE. Match by code, not ordinal.
         */
        ECPM("1", "金币封控"), LOGIN("2", "禁止登录"),HOUR_REWARD_CONTROL("3", "每小时激励到顶"),DAY_REWARD_CONTROL("4", "每天激励到顶"),NONE("0", "未封控");

        private String code;
        private String name;

        private ForbidTypeEnums(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * 支付平台
     */
    public enum PayPlatForm {

        /**
         * These constants have no code or label, so name() is the identifier. name() matching is
         * case-sensitive, and AliPay and Alipay_HUIFU differ in the case of the "p".
         */
        WxPay,AliPay,WxPay_HUIFU,Alipay_HUIFU;

    }

    /**
     * 页面类型
     */
    public enum PageType {

        ACCOUNT("1", "账户"), WITHDRAW("2", "提现"),MEMBER("3", "会员");

        private String code;
        private String name;

        private PageType(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * 问答类型
     */
    public enum QuestionType {

        /**
         * SINGLE_CHOOSE ("2") is declared before ANSWER ("1"), so ordinal order is the reverse of
         * code order.
         */
        SINGLE_CHOOSE("2","单选") , ANSWER("1","问答");

        private String code;
        private String name;

        private QuestionType(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * 推送消息code
     */
    public enum SocketMessageCode {

        /**
         * Codes are four-digit strings running from "1001" to "1005". Unlike most enums here, this
         * one exposes getName, returning each code's label.
         */
        HEART_CHECK("1001", "心跳检测"), DATA_ERROR("1002", "数据异常"),NO_POS("1003", "未开启定位"),RISK_CONTROL("1004", "风险控制"),AD_RISK_CONTROL("1005", "广告风险控制");

        private String code;
        private String name;

        private SocketMessageCode(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 任务类型
     */
    public enum TaskType {

        /**
         * Codes "1" to "3" mark the task kind. Only getCode is exposed, so the label cannot be
         * read through this enum.
         */
        SIGN("1", "签到"), CLEARANCE("2", "通关"),AD("3", "广告");

        private String code;
        private String name;

        private TaskType(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * 提现类型
     */
    public enum WithdrawType {

        /**
         * Two codes only, "1" for HB and "2" for YB. Any other string matches neither constant.
         */
        HB("1", "红包"), YB("2", "元宝");

        private String code;
        private String name;

        private WithdrawType(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }
    }
}
