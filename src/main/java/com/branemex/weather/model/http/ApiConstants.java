/*
 * Holds the query strings that name the backend service for each request. Most are built by
 * appending a dotted "Group.Action" service name to one of two private prefixes, so a value reads
 * like "V2/?service=Version.Index". All fields are static final Strings set from constant
 * expressions, so they are compile-time constants. Java copies such constants into every class
 * that reads them, so a change here takes effect elsewhere only once those classes are recompiled.
 */
package com.branemex.weather.model.http;

/**
 * Has only static fields and no methods, and entries come in three shapes. Some carry the V1
 * prefix and some the V2 prefix. The rest are bare names starting with "App.", such as APP_START,
 * NEW_ZIXUN_CATEGORY and the App.Task_ group, with no "?service=" part. ZIXUN_GETCATEGORY and
 * NEW_ZIXUN_CATEGORY hold the same service name, one with the V1 prefix and one bare. Choosing
 * between them therefore decides whether the query part is already included or must be added by
 * whoever uses the value. Because names and values are paired by hand here, two constants can
 * share a value, and nothing checks this.
 */
public class ApiConstants {
    //基础地址
    private static final String BASE_SERVICE_V1 = "?service=";
    /**
     * Adds a "V2/" path segment before the query, so VERSION_INDEX is "V2/?service=Version.Index".
     * It has no leading slash, so the final address depends on the base it is joined to, which
     * must end where "V2/" can follow. Most constants in this class use this prefix, so a change
     * here moves nearly every request at once.
     */
    private static final String BASE_SERVICE_V2 = "V2/?service=";
    /**
     * app开屏
     */
    public static final String APP_START = "App.System.Start";
    /**
     * 系统----获取startUp广告类型 M
     */
    public static final String SYSTEM_GETADTYPE = BASE_SERVICE_V2 + "System.GetAdtype";
    /**
     * 获取安卓版本信息 M
     */
    public static final String VERSION_INDEX = BASE_SERVICE_V2 + "Version.Index";
    /**
     * 获取应用内广告位 M
     */
    public static final String ADVERT_TYPE = BASE_SERVICE_V2 + "Advert.Advert_type";
    /**
     * 获取广告 M
     */
    public static final String ADVERT_GETADVERT = BASE_SERVICE_V2 + "Advert.Getadvert";
    /**
     * 获取系统常量 M
     */
    public static final String SYSTEM_GETCONST = BASE_SERVICE_V2 + "System.Getconst";
    /**
     * 购买天气君灰色版
     */
    public static final String DOLL_MESSAGE = BASE_SERVICE_V1 + "SendMsg.Tianqijun";
    /**
     * 地理位置上报接口  M
     */
    public static final String REPORT_POSITION = BASE_SERVICE_V2 + "Report.Position";
    /**
     * 天气首页基本信息（国内城市、世界城市、台风、全国AQI等）
     */
    public static final String HOME_WEATHER_OTHER_INFO = BASE_SERVICE_V2 + "Tianqi.World";
    /**
     * 首页灾害预警推送
     */
    public static final String PUSH_DETAIL = BASE_SERVICE_V2 + "Tianqi.Push_page";
    /**
     * 天气首页动画信息
     */
    public static final String HOME_SCENIC = BASE_SERVICE_V2 + "Tianqi.Jingdian";
    /**
     * 全局所有城市AQI排名 V2
     */
    public static final String CITY_AIR_RANK = BASE_SERVICE_V2 + "Air.Airlist";

    /**
     * 国内城市级别天气基本信息
     */
    public static final String HOME_WEATHER_INFO = BASE_SERVICE_V2 + "Tianqi.Index";

    /**
     * v2天气动态接口 M
     */
    public static final String TIANQI_WEATHERTHR = BASE_SERVICE_V2 + "Tianqi.Weatherthr";
    /**
     * 城市级别天气一些信息（v2新增）
     */
    public static final String TWO_LEVEL_CITY_AIR_INFORMATION = BASE_SERVICE_V2 + "Air.Air";
    /**
     * 天气地图接口
     */
    public static final String WEATHER_MAP = BASE_SERVICE_V2 + "Tianqi.Map";
    /**
     * 初次启动APP
     */
    public static final String FIRSTLOGINNEWINDEX = BASE_SERVICE_V1 + "Firstlogin.Newindex";
    /**
     * 打开APP
     */
    public static final String OPENAPPNEWINDEX = BASE_SERVICE_V1 + "Openapp.Newindex";
    /**
     * 每日运势(星座运势)
     */
    public static final String CONSTELLATION = BASE_SERVICE_V2 + "Constellation.Index";
    /**
     * 步数日志添加
     */
    public static final String STEP_ADDLOG = BASE_SERVICE_V2 + "Step.AddLog";
    /**
     * 热搜驾到城市
     */
    public static final String JINGDIAN_RECOMMENDCITY = BASE_SERVICE_V2 + "Jingdian.RecommendCity";
    /**
     * 根据城市获取景点
     */
    public static final String JINGDIAN_GETBYCITY = BASE_SERVICE_V2 + "Jingdian.GetByCity";
    /**
     * 景点搜索
     */
    public static final String JINGDIAN_SEARCH = BASE_SERVICE_V2 + "Jingdian.Search";
    /**
     * 搜索状态下景点热搜城市
     */
    public static final String JINGDIAN_RECOMMENDSEARCH = BASE_SERVICE_V2 + "Jingdian.RecommendSearch";
    /**
     * 景点详情
     */
    public static final String JINGDIAN_GETDETAIL = BASE_SERVICE_V2 + "Jingdian.GetDetail";
    /**
     * 当地名产
     */
    public static final String JINGDIAN_SPECIALTY = BASE_SERVICE_V2 + "Jingdian.Specialty";
    /**
     * 季节热映景点
     */
    public static final String JINGDIAN_SEASONHOT = BASE_SERVICE_V2 + "Jingdian.SeasonHot";
    /**
     * 旅游住宿美食
     */
    public static final String JINGDIAN_DELICACY = BASE_SERVICE_V2 + "Jingdian.Delicacy";
    /**
     * 将多个景点返回周边景点
     */
    public static final String JINGDIAN_ROUNDJINGDIAN = BASE_SERVICE_V2 + "Jingdian.RoundJingdian";
    /**
     * 星座每日运势
     */
    public static final String CONSTELLATION_CONSTELLA = BASE_SERVICE_V2 + "Constellation.Constella";
    /**
     * 圆梦详解
     */
    public static final String LIFE_GETINFO = BASE_SERVICE_V2 + "Life.GetInfo";
    /**
     * 解梦古籍列表
     */
    public static final String LIFE_GETBAIKE = BASE_SERVICE_V2 + "Life.GetBaike";
    /**
     * 运势详情列表
     */
    public static final String CONSTELLATION_YUNSHI = BASE_SERVICE_V2 + "Constellation.Yunshi";
    /**
     * 爱情运势，事业运势，日常运势，日常运势综合，风水吉祥符说明，日运，月运，年运
     */
    public static final String CONSTELLATION_YSDETAIL = BASE_SERVICE_V2 + "Constellation.Ysdetail";
    /**
     * 查询步数
     */
    public static final String STEP_GETLOG = BASE_SERVICE_V2 + "Step.GetLog";
    /**
     * 提交反馈意见
     */
    public static final String SUBMIT_FEEDBACK = BASE_SERVICE_V2 + "Advice.Index";
    /**
     * 上传反馈
     */
    public static final String ADVICE_UPLOAD = BASE_SERVICE_V2 + "Advice.Upload";
    /**
     * @param note add
     */
    public static final String NOTE_ADDNOTE = BASE_SERVICE_V2 + "Note.AddNote";
    /**
     * @param note_category add
     */
    public static final String NOTE_ADDNOTECATEGORY = BASE_SERVICE_V2 + "Note.AddNoteCategory";
    /**
     * @param note del
     */
    public static final String NOTE_DELNOTE = BASE_SERVICE_V2 + "Note.DelNote";
    /**
     * @param note_category del
     */
    public static final String NOTE_DELNOTECATEGORY = BASE_SERVICE_V2 + "Note.DelNoteCategory";
    /**
     * @param note get
     */
    public static final String NOTE_GETNOTE = BASE_SERVICE_V2 + "Note.GetNote";
    /**
     * @param note_category get
     */
    public static final String NOTE_GETNOTECATEGORY = BASE_SERVICE_V2 + "Note.GetNoteCategory";
    /**
     * @param history get
     */
    public static final String NOTE_GETHISTORY = BASE_SERVICE_V2 + "Note.GetHistory";

    /**
     * @param category get
     */
    public static final String NEW_ZIXUN_CATEGORY = "App.Zixun.GetCategory";
    /**
     * @param category get
     */
    public static final String ZIXUN_GETCATEGORY = BASE_SERVICE_V1 + "App.Zixun.GetCategory";
    /**
     * 资讯列表
     */
    public static final String ZIXUN_GETLISTS = BASE_SERVICE_V2 + "Zixun.GetLists";
    /**
     * 资讯详情
     */
    public static final String ZIXUN_GETDETAIL = BASE_SERVICE_V2 + "Zixun.GetDetailV2";
    /**
     * 资讯点赞
     */
    public static final String ZIXUN_UP = BASE_SERVICE_V2 + "Zixun.Up";
    /**
     * 获取花絮列表
     */
    public static final String HUAXUE_GETLIST = BASE_SERVICE_V2 + "Huaxue.GetList";
    /**
     * 花絮详情
     */
    public static final String HUAXUE_DETAIL = BASE_SERVICE_V2 + "Huaxue.GetDetail";
    /**
     * 搜索花絮
     */
    public static final String HUAXUE_SEARCH = BASE_SERVICE_V2 + "Huaxue.Search";
    /**
     * 顶部广告条 M
     */
    public static final String NEW_MAIN_ADVERT = BASE_SERVICE_V2 + "Advert.Index";
    /**
     * 首页资讯
     */
    public static final String GET_INDEX_ZIXUN = BASE_SERVICE_V2 + "Zixun.Getindexzx";
    /**
     * 小米----获取小窗广告 M
     */
    public static final String ADVERT_XIAOMI = BASE_SERVICE_V2 + "Advert.Advert_xiaomi";
    /**
     * 消息通知列表
     */
    public static final String NOTICE_INDEX = BASE_SERVICE_V2 + "Notice.Index";
    /**
     * 获取潮汐信息
     */
    public static final String TIDE_INFO = BASE_SERVICE_V2 + "Chaoxi.Index";

    /**
     * 获取台风信息集合
     */
    public static final String SEARCH_TYPHOON = BASE_SERVICE_V2 + "Query.Taifeng";
    /**
     * 任务首页
     */
    public static final String APP_TASK_INDEX_INDEX = "App.Task_Index.Index";
    /**
     * App.Task_Success.Step
     */
    public static final String APP_TASK_SUCCESS_STEP = "App.Task_Success.Step";
    /**
     * App.Task_User.GetMoneyNotice
     */
    public static final String APP_TASK_USER_GETMONEYNOTICE = "App.Task_User.GetMoneyNotice";
    /**
     * 签到
     */
    public static final String APP_TASK_SUCCESS_CHECKIN = "App.Task_Success.Checkin";
    /**
     * 启动
     */
    public static final String APP_TASK_SUCCESS_ACTIVE = "App.Task_Success.Active";
    /**
     * 邀请
     */
    public static final String APP_TASK_SUCCESS_INVITE = "App.Task_Success.Invite";
    /**
     * 快速阅读
     */
    public static final String APP_TASK_SUCCESS_READ = "App.Task_Success.Read";
    /**
     * 花絮回答
     */
    public static final String APP_TASK_SUCCESS_ANSWER = "App.Task_Success.Answer";
    /**
     * 资讯阅读
     */
    public static final String APP_TASK_SUCCESS_CLICK = "App.Task_Success.Click";
    /**
     * 二维码扫描
     */
    public static final String APP_TASK_SUCCESS_SCAN = "App.Task_Success.Scan";
    /**
     * 我的团队
     */
    public static final String APP_TASK_USER_GETINVITELOG = "App.Task_User.GetInviteLog";
    /**
     * 钱的详情
     */
    public static final String APP_TASK_USER_GETMONEYLOG = "App.Task_User.GetMoneyLog";
}
