package com.lanritor.baixingguanjia.base;

/**
 * Addresses of the app's backend. REQUESTURL is a setting: the system property
 * "bxgj.requesturl" when it is set, else the backend stand-in on this machine's loopback
 * (stubs/server). Each endpoint is a path on REQUESTURL named after its constant; images,
 * videos and uploaded files are served under REQUESTURL_IMAGE.
 */
public class ConnectUrl {

    public static final String REQUESTURL = System.getProperty("bxgj.requesturl", "http://127.0.0.1:8090");
    public static final String REQUESTURL_IMAGE = REQUESTURL + "/files/";

    /** Sign-in of the stand-in's users by phone number. */
    public static final String LOGIN = REQUESTURL + "/api/LOGIN";
    /** The wallet's pay password, Alipay binding and record lists (for the screens written from their callers). */
    public static final String SETPAYPASSWORD = REQUESTURL + "/api/SETPAYPASSWORD";
    public static final String BINDALIPAY = REQUESTURL + "/api/BINDALIPAY";
    public static final String MONEYRECORD = REQUESTURL + "/api/MONEYRECORD";
    public static final String HONGBAOLIST = REQUESTURL + "/api/HONGBAOLIST";
    public static final String ACCOUNTRECORD = REQUESTURL + "/api/ACCOUNTRECORD";
    /** A transfer of the balance to another user named by the phone number (ZhuanZhangActivity). */
    public static final String BALANCETRANSFER = REQUESTURL + "/api/BALANCETRANSFER";
    /** The brand number's manager: its own articles, their orders, and writing an order off. */
    public static final String GETARTICLELIST = REQUESTURL + "/api/GETARTICLELIST";
    public static final String GETARTICLEORDERLIST = REQUESTURL + "/api/GETARTICLEORDERLIST";
    public static final String ARTICLEORDERWRITEOFF = REQUESTURL + "/api/ARTICLEORDERWRITEOFF";
    /** The home page: its grid, article tabs and hot goods; a tab's articles of the community. */
    public static final String HOMEINDEX = REQUESTURL + "/api/HOMEINDEX";
    public static final String HOMEARTICLELIST = REQUESTURL + "/api/HOMEARTICLELIST";
    /** A merchant's own goods (all, or those awaiting review), and taking one down (GoodsManagementActivity's tabs). */
    public static final String MERCHANTGOODSLIST = REQUESTURL + "/api/MERCHANTGOODSLIST";
    public static final String GOODSOFFSALE = REQUESTURL + "/api/GOODSOFFSALE";
    /** Publishing an ad (PublishAdvertisementActivity), and the bookings of one's own ad (AppointmentListActivity). */
    public static final String SAVE_AD = REQUESTURL + "/api/SAVE_AD";
    public static final String ADAPPOINTMENTLIST = REQUESTURL + "/api/ADAPPOINTMENTLIST";
    public static final String ADAPPOINTMENT = REQUESTURL + "/api/ADAPPOINTMENT";
    public static final String ADAPPPAY = REQUESTURL + "/api/ADAPPPAY";
    public static final String ADDSEARCH = REQUESTURL + "/api/ADDSEARCH";
    public static final String ADDTOCART = REQUESTURL + "/api/ADDTOCART";
    /** The user's delivery addresses in a community, and choosing one for the supermarket (AddCommunityActivity). */
    public static final String ADDRESSLIST = REQUESTURL + "/api/ADDRESSLIST";
    public static final String ALIPAYCASH = REQUESTURL + "/api/ALIPAYCASH";
    public static final String ARTICLEAPPOINTMENT = REQUESTURL + "/api/ARTICLEAPPOINTMENT";
    public static final String ARTICLE_ARTICLECOMMENTS = REQUESTURL + "/api/ARTICLE_ARTICLECOMMENTS";
    public static final String ARTICLE_ARTICLEDETAILS = REQUESTURL + "/api/ARTICLE_ARTICLEDETAILS";
    public static final String ARTICLE_ARTICLELIST = REQUESTURL + "/api/ARTICLE_ARTICLELIST";
    public static final String ARTICLE_FABULOUS = REQUESTURL + "/api/ARTICLE_FABULOUS";
    public static final String ARTICLE_INFO = REQUESTURL + "/api/ARTICLE_INFO";
    public static final String BALANCEALIPAY = REQUESTURL + "/api/BALANCEALIPAY";
    public static final String BALANCEAPPPAY = REQUESTURL + "/api/BALANCEAPPPAY";
    public static final String CANCLEORDER = REQUESTURL + "/api/CANCLEORDER";
    public static final String CATEGORY_LIST = REQUESTURL + "/api/CATEGORY_LIST";
    public static final String CHECKRAFFLE = REQUESTURL + "/api/CHECKRAFFLE";
    public static final String CLEARALL = REQUESTURL + "/api/CLEARALL";
    public static final String COMMONRAFFLE = REQUESTURL + "/api/COMMONRAFFLE";
    public static final String CONTROL_SETTING = REQUESTURL + "/api/CONTROL_SETTING";
    /** Hiding a finished or cancelled order from the user's list, and the user's bill payments (PaymentRecordsActivity). */
    public static final String DELETEORDER = REQUESTURL + "/api/DELETEORDER";
    public static final String PAYMENTRECORDS = REQUESTURL + "/api/PAYMENTRECORDS";
    public static final String GETADINFO = REQUESTURL + "/api/GETADINFO";
    public static final String GETADLIST = REQUESTURL + "/api/GETADLIST";
    public static final String GETADREVOKE = REQUESTURL + "/api/GETADREVOKE";
    public static final String GETADUNITPRICE = REQUESTURL + "/api/GETADUNITPRICE";
    public static final String GETCARTDETAIL = REQUESTURL + "/api/GETCARTDETAIL";
    public static final String GETENTERLIST = REQUESTURL + "/api/GETENTERLIST";
    public static final String GETGOODS = REQUESTURL + "/api/GETGOODS";
    public static final String GETGOODSLIST = REQUESTURL + "/api/GETGOODSLIST";
    public static final String GETORDERDETAILS = REQUESTURL + "/api/GETORDERDETAILS";
    public static final String GETUSERADORDERLIST = REQUESTURL + "/api/GETUSERADORDERLIST";
    public static final String GETUSERARTICLEORDERLIST = REQUESTURL + "/api/GETUSERARTICLEORDERLIST";
    public static final String GETUSERMONEY = REQUESTURL + "/api/GETUSERMONEY";
    public static final String GET_INFO = REQUESTURL + "/api/GET_INFO";
    public static final String GOODS_LIST = REQUESTURL + "/api/GOODS_LIST";
    public static final String HOUSEKEEPERCOMMENT = REQUESTURL + "/api/HOUSEKEEPERCOMMENT";
    public static final String HOUSEKEEPERGETGOODS = REQUESTURL + "/api/HOUSEKEEPERGETGOODS";
    public static final String HOUSEKEEPERINDEX = REQUESTURL + "/api/HOUSEKEEPERINDEX";
    public static final String HOUSEKEEPERMAIN = REQUESTURL + "/api/HOUSEKEEPERMAIN";
    public static final String LIJIXIADAN = REQUESTURL + "/api/LIJIXIADAN";
    public static final String ORDERDETAIL = REQUESTURL + "/api/ORDERDETAIL";
    public static final String ORDERLIST = REQUESTURL + "/api/ORDERLIST";
    public static final String SHOPORDERLIST = REQUESTURL + "/api/SHOPORDERLIST";
    public static final String PAYMONEY = REQUESTURL + "/api/PAYMONEY";
    public static final String PRECREATE = REQUESTURL + "/api/PRECREATE";
    public static final String PUBLICS_USERFOLLOWMODULARL = REQUESTURL + "/api/PUBLICS_USERFOLLOWMODULARL";
    public static final String PUBLICS_USERFOLLOWMODULARLLIST = REQUESTURL + "/api/PUBLICS_USERFOLLOWMODULARLLIST";
    public static final String PUBLIC_COLLECT = REQUESTURL + "/api/PUBLIC_COLLECT";
    public static final String PUBLIC_COMMENT_ORDER = REQUESTURL + "/api/PUBLIC_COMMENT_ORDER";
    public static final String PUBLIC_DELETE_MYNEWS = REQUESTURL + "/api/PUBLIC_DELETE_MYNEWS";
    public static final String PUBLIC_DIQU = REQUESTURL + "/api/PUBLIC_DIQU";
    public static final String PUBLIC_EDUCATION_LIST = REQUESTURL + "/api/PUBLIC_EDUCATION_LIST";
    public static final String PUBLIC_FEEDBACK = REQUESTURL + "/api/PUBLIC_FEEDBACK";
    public static final String PUBLIC_IDLE_GOODS_LIST = REQUESTURL + "/api/PUBLIC_IDLE_GOODS_LIST";
    public static final String PUBLIC_IS_APPOINTMENT = REQUESTURL + "/api/PUBLIC_IS_APPOINTMENT";
    public static final String PUBLIC_LISTING_LIST = REQUESTURL + "/api/PUBLIC_LISTING_LIST";
    public static final String PUBLIC_MYNEWS_CHANGE = REQUESTURL + "/api/PUBLIC_MYNEWS_CHANGE";
    public static final String PUBLIC_MYNEWS_LIST = REQUESTURL + "/api/PUBLIC_MYNEWS_LIST";
    public static final String PUBLIC_MY_ORDER_DETAILS = REQUESTURL + "/api/PUBLIC_MY_ORDER_DETAILS";
    /** The user's own lists: bookings, published listings, feedback (MyAppointment/MyRelease/MyFeedBackActivity). */
    public static final String PUBLIC_MY_APPOINTMENT_LIST = REQUESTURL + "/api/PUBLIC_MY_APPOINTMENT_LIST";
    public static final String PUBLIC_MY_RELEASE_LIST = REQUESTURL + "/api/PUBLIC_MY_RELEASE_LIST";
    public static final String PUBLIC_MY_FEEDBACK_LIST = REQUESTURL + "/api/PUBLIC_MY_FEEDBACK_LIST";
    public static final String PUBLIC_PROUCT_ALIPAY = REQUESTURL + "/api/PUBLIC_PROUCT_ALIPAY";
    public static final String PUBLIC_PROUCT_GET_DEF_ADDRESS = REQUESTURL + "/api/PUBLIC_PROUCT_GET_DEF_ADDRESS";
    public static final String PUBLIC_PROUCT_WXALIPAY = REQUESTURL + "/api/PUBLIC_PROUCT_WXALIPAY";
    public static final String PUBLIC_SERVICE_APPOINTMENT = REQUESTURL + "/api/PUBLIC_SERVICE_APPOINTMENT";
    public static final String PUBLIC_SERVICE_DTEAIL = REQUESTURL + "/api/PUBLIC_SERVICE_DTEAIL";
    public static final String PUBLIC_WELFARE_LIST = REQUESTURL + "/api/PUBLIC_WELFARE_LIST";
    public static final String PUBLIC_REPORT = REQUESTURL + "/api/PUBLIC_REPORT";
    public static final String RAFFLERECORD = REQUESTURL + "/api/RAFFLERECORD";
    public static final String RAFFLESETTING = REQUESTURL + "/api/RAFFLESETTING";
    public static final String REGISTERED = REQUESTURL + "/api/REGISTERED";
    public static final String SAVE_ARTICLE = REQUESTURL + "/api/SAVE_ARTICLE";
    public static final String SEARCHDELECT = REQUESTURL + "/api/SEARCHDELECT";
    public static final String SEARCHLIST = REQUESTURL + "/api/SEARCHLIST";
    public static final String SELECTADDRESS = REQUESTURL + "/api/SELECTADDRESS";
    public static final String SVAEGOODS = REQUESTURL + "/api/SVAEGOODS";
    public static final String UPDATEORDERSTATUS = REQUESTURL + "/api/UPDATEORDERSTATUS";
    public static final String WXBALANCE = REQUESTURL + "/api/WXBALANCE";
}
