/*
 * Holds the app's endpoint addresses as string constants, each made by appending a relative path
 * to one of a few base prefixes, plus some mutable user values read from stored settings. Server
 * API endpoints sit under BASE_SERVER and in-app web pages under BASE_WEB. Every final URL here is
 * a compile-time constant, so callers get the value copied in and must be rebuilt after a prefix
 * changes.
 */
package com.ralmetec.evc115.Utils;

public class Constants {
    /**
     * Nothing in this class is built from this prefix, so changing it moves none of the endpoints
     * below.
     */
    public static final String BASE_IMG_URl = "https://203.0.113.1/";


    /**
     * Unlike the other prefixes this one has no trailing slash, so any path appended to it must
     * begin with one.
     */
    public static final String BASE_FILE = "https://www.file-host.example";
    /**
     * Ends with a slash, so the paths appended below start without one.
     */
    public static final String BASE_SERVER = "https://203.0.113.1/QT/";
    /**
     * Prefix for web page addresses rather than API calls; the pages below are plain file names
     * appended to it.
     */
    public static final String BASE_WEB = "https://203.0.113.1/PluginView/Qt/phone/1/";
    /**
     * Kept as a string because it is only ever concatenated into a query, as in URL_GetNewsDetail.
     */
    public static final String BASE_APPRQ = "1";


    //获取app
    public static final String GetAndroidUrl = BASE_SERVER + "common/GetAndroidUrl";
    //注册页面 登录页面 头部广告图
    public static final String URL_HOME_BANNER = BASE_SERVER + "DefaultF/GetCarouselImage";
    //登录接口
    public static final String URL_LOGIN_LOGIN = BASE_SERVER + "DefaultF/Login";
    //图片验证码
    public static final String URL_IMAGE_CODE = BASE_SERVER + "common/GetValidateCode";
    //附近资讯
    public static final String URL_TCITYF = BASE_SERVER + "NewsF/NearbyNewsList";
    /**
     * Same action name as URL_TCITYF but under the NewsUF controller instead of NewsF, so the two
     * reach different server paths.
     */
    public static final String URL_TCITY = BASE_SERVER + "NewsUF/NearbyNewsList";
    //资讯列表
    public static final String URL_ZXLIST = BASE_SERVER + "NewsUF/NewsList";
    /**
     * The F-suffixed twin of URL_ZXLIST, which uses the NewsUF controller.
     */
    public static final String URL_ZXLISTF = BASE_SERVER + "NewsF/NewsList";
    //资讯详情
    public static final String URL_ZXNews = BASE_SERVER + "NewsF/NewsDetail";
    //视频列表
    public static final String URL_VIDEO_LIST = BASE_SERVER + "NewsF/VideolList";

    /**
     * The query string is already built in, with a fixed oid and apprq from BASE_APPRQ, so callers
     * must add further parameters with an ampersand, not a question mark.
     */
    public static final String URL_GetNewsDetail = BASE_SERVER + "DefaultF/GetNewsDetail?oid=关于我们&apprq=" + BASE_APPRQ;

    /**
     * Holds the same path as URL_VIDEOLIST below; either name reaches one endpoint.
     */
    public static final String URL_VIDEO_TYPE_LIST = BASE_SERVER + "NewsF/TypeList";

    public static final String URL_VIDEOLIST = BASE_SERVER + "NewsF/TypeList";

    /**
     * These page addresses are built from BASE_WEB, so they share its fixed trailing path segment.
     */
    public static final String URL_RenWu = BASE_WEB + "myTask.html";

    public static final String URL_Order = BASE_WEB + "orderList.html";

    public static final String URL_PERSON_Addres = BASE_WEB + "addrList.html";

    public static final String URL_SHOP = BASE_WEB + "index.html";

    /**
     * Member profile endpoints from here down share the MemberF controller under BASE_SERVER.
     */
    public static final String URL_PERSON_DETAILS = BASE_SERVER + "MemberF/MemberView";

    public static final String URL_PERSON_ChangeName = BASE_SERVER + "MemberF/SaveNiName";


    public static final String URL_PERSON_EditMemberView = BASE_SERVER + "MemberF/EditMemberView";


    public static final String URL_PERSON_EditAlipay = BASE_SERVER + "MemberF/EditAlipay";

    public static final String URL_PERSON_EditMember = BASE_SERVER + "MemberF/EditMember";

    public static final String URL_PERSON_VerifiedSubmit = BASE_SERVER + "MemberF/VerifiedSubmit";

    /**
     * Holds the same path as SubmitWithdraw further down.
     */
    public static final String URL_PERSON_SubmitWithdraw = BASE_SERVER + "FinanceF/SubmitWithdraw";

    public static final String URL_PERSON_EditMemberLoginPwd = BASE_SERVER + "MemberF/EditMemberLoginPwd";

    public static final String URL_PERSON_SetMemberSecondPwd = BASE_SERVER + "MemberF/SetMemberSecondPwd";

    public static final String UPDATEHEAD = BASE_SERVER + "/MemberF/SaveHeadIcon";


    public static final String UPLOADIMG = BASE_SERVER + "/common/uploadimg";

    public static final String MyNewsList = BASE_SERVER + "NewsF/MyNewsList";


    /**
     * Holds the same path as PublishNews below, so both names reach one endpoint.
     */
    public static final String URL_SUBMIT = BASE_SERVER + "NewsF/PublishNews";

    /**
     * Holds the same controller path as UPLOADIMG, written without its leading slash.
     */
    public static final String URL_UPTU = BASE_SERVER + "common/uploadimg";

    public static final String PublishNews = BASE_SERVER + "NewsF/PublishNews";


    /**
     * Like endpoint; URL_QUZAN below is its undo counterpart on the same controller.
     */
    public static final String URL_ZAN = BASE_SERVER + "NewsF/LikeNewsRecord";

    public static final String URL_QUZAN = BASE_SERVER + "NewsF/DelLikeNews";


    public static final String URL_PINZX = BASE_SERVER + "NewsF/NewsCommentRecord";

    public static final String URL_LOOKZX = BASE_SERVER + "NewsF/BrowseNewsRecord";

    public static final String DelNews = BASE_SERVER + "NewsF/DelNews";

    public static final String DelVideo = BASE_SERVER + "NewsF/DelVideo";

    public static final String DelLikeVideo = BASE_SERVER + "NewsF/DelLikeVideo";

    public static final String UserNewsList = BASE_SERVER + "NewsF/UserNewsList";

    public static final String UserVideoList = BASE_SERVER + "NewsF/UserVideoList";

    public static final String UserMemberView = BASE_SERVER + "NewsF/UserMemberView";

    public static final String Fanlist = BASE_SERVER + "NewsF/Fanlist";
    public static final String GetKF = BASE_SERVER + "DefaultF/GetKF";
    public static final String URL_bankList = BASE_SERVER + "common/GetBankList";

    public static final String BrowseVideoRecord = BASE_SERVER + "NewsF/BrowseVideoRecord";

    public static final String VideoCommentRecord = BASE_SERVER + "NewsF/VideoCommentRecord";
    public static final String LikeVideoRecord = BASE_SERVER + "NewsF/LikeVideoRecord";
    public static final String DSNews = BASE_SERVER + "NewsF/DSNews";

    public static final String MyGetNewsLikeList = BASE_SERVER + "NewsF/MyGetNewsLikeList";
    public static final String MyGetNewsCommentList = BASE_SERVER + "NewsF/MyGetNewsCommentList";
    public static final String MyGetVideoLikeList = BASE_SERVER + "NewsF/MyGetVideoLikeList";
    public static final String MyGetVideoCommentList = BASE_SERVER + "NewsF/MyGetVideoCommentList";

    public static final String MyFansList = BASE_SERVER + "NewsF/MyFansList";

    public static final String MyGZNewsList = BASE_SERVER + "NewsF/MyGZNewsList";





    public static final String Tuijian = BASE_SERVER + "NewsF/Tuijian";

    /**
     * Not final and not a constant, so it is read from settings once when this class is first
     * initialised; later changes to the stored value are not seen here unless code assigns the
     * field again.
     */
    public static String Token = SpUtil.GetConfigString("token");

    /**
     * Using only the final URL constants does not initialise the class, so these settings reads
     * run on first access to one of these mutable fields.
     */
    public static String HEAD_ICON = SpUtil.GetConfigString("head_icon");
    public static String NiName = SpUtil.GetConfigString("NiName");
    public static String ActualName = SpUtil.GetConfigString("ActualName");
    //绑定手机号码
    public static String TEL = SpUtil.GetConfigString("tel");
    public static String zh = SpUtil.GetConfigString("phone");

    /**
     * Its path starts with a slash, so it joins BASE_SERVER's trailing slash as written.
     */
    public static final String GetVideoToken = BASE_SERVER + "/DefaultF/GetVideoToken";

    /**
     * Holds the same path as GetCommentRecord at the end of the class.
     */
    public static final String URL_COMMENTLIST = BASE_SERVER + "NewsF/GetCommentRecord";


    public static final String URL_JiaoYi = BASE_WEB + "EPtrade.html";

    public static final String SubmitWithdraw = BASE_SERVER + "FinanceF/SubmitWithdraw";
    /**
     * Uses the NoticeF controller, a different server path from the DefaultF news detail in
     * URL_GetNewsDetail.
     */
    public static final String GetNewsDetail = BASE_SERVER + "NoticeF/GetNewsDetail";
    public static final String GetNewsList = BASE_SERVER + "NoticeF/GetNewsList";


    public static final String GetWithdraws = BASE_SERVER + "FinanceF/GetWithdraws";
    public static final String GetGradeExplanation = BASE_SERVER + "MemberF/GetGradeExplanation";
    public static final String GetReferralLink = BASE_SERVER + "MemberF/GetReferralLink";
    /**
     * Finance endpoints here share the FinanceF controller with SubmitWithdraw.
     */
    public static final String GetBillflowList = BASE_SERVER + "/FinanceF/GetBillflowList";
    public static final String MyTeamList = BASE_SERVER + "MemberF/MyTeamList";


    public static final String VerifiedPay = BASE_SERVER + "/MemberF/VerifiedPay";

    /**
     * Lone endpoint on the InvestF controller.
     */
    public static final String GetTask = BASE_SERVER + "InvestF/GetTask";

    /**
     * The field name carries a Get prefix that the server path FocusMember does not.
     */
    public static final String GetFocusMember= BASE_SERVER + "NewsF/FocusMember";


    public static final String GetCommentRecord = BASE_SERVER + "NewsF/GetCommentRecord";


}
