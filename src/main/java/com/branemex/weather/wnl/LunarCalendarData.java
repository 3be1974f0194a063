package com.branemex.weather.wnl;

import java.util.HashMap;
import java.util.Map;

/**
 * The tables of the almanac (LunarCalendar): stems and branches, 彭祖百忌, the double hours and
 * their 吉凶, 建除 and 值神 by month and day branch, 禄, 冲煞, the 28 mansions, directions, and the
 * explanations shown on the modern-text screen. Branch-indexed tables start at 子, stem-indexed
 * ones at 甲.
 */
public class LunarCalendarData {

    public static final String[] Gan = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    public static final String[] Zhi = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};

    /** 彭祖百忌 of the day stem */
    public static final String[] Gan2 = {"甲不开仓财物耗散", "乙不栽植千株不长", "丙不修灶必见灾殃", "丁不剃头头必生疮",
            "戊不受田田主不祥", "己不破券二比并亡", "庚不经络织机虚张", "辛不合酱主人不尝", "壬不泱水更难提防", "癸不词讼理弱敌强"};
    /** 彭祖百忌 of the day branch */
    public static final String[] Zhi2 = {"子不问卜自惹祸殃", "丑不冠带主不还乡", "寅不祭祀神鬼不尝", "卯不穿井水泉不香",
            "辰不哭泣必主重丧", "巳不远行财物伏藏", "午不苫盖屋主更张", "未不服药毒气入肠", "申不安床鬼祟入房",
            "酉不会客醉坐颠狂", "戌不吃犬作怪上床", "亥不嫁娶不利新郎"};

    /** The 12 double hours of a day, by day stem (五鼠遁: 甲己 start at 甲子, 乙庚 at 丙子, ...) */
    public static final String[] Gan3 = new String[10];
    /** 吉/凶 of the 12 double hours (黄道/黑道), by day branch */
    public static final String[] Gan6 = new String[12];

    /** 建除 of the day branch, one row per month branch (row 0 = 子月, 2 = 寅月) */
    public static final String[] JcName0 = new String[12], JcName1 = new String[12], JcName2 = new String[12],
            JcName3 = new String[12], JcName4 = new String[12], JcName5 = new String[12], JcName6 = new String[12],
            JcName7 = new String[12], JcName8 = new String[12], JcName9 = new String[12], JcName10 = new String[12],
            JcName11 = new String[12];

    /** 值神 of the day branch, one row per month (ZrxName1 = 寅月, the first month, ZrxName12 = 丑月) */
    public static final String[] ZrxName1 = new String[12], ZrxName2 = new String[12], ZrxName3 = new String[12],
            ZrxName4 = new String[12], ZrxName5 = new String[12], ZrxName6 = new String[12], ZrxName7 = new String[12],
            ZrxName8 = new String[12], ZrxName9 = new String[12], ZrxName10 = new String[12], ZrxName11 = new String[12],
            ZrxName12 = new String[12];

    /** 禄 of the day stem */
    public static final String[] Dayglk = {"寅", "卯", "巳", "午", "巳", "午", "申", "酉", "亥", "子"};
    /** The animal a day branch clashes with (子日冲马) */
    public static final String[] AnimalIdx2 = {"马", "羊", "猴", "鸡", "狗", "猪", "鼠", "牛", "虎", "兔", "龙", "蛇"};
    /** 煞 direction of the day branch (申子辰煞南, 亥卯未煞西, 寅午戌煞北, 巳酉丑煞东) */
    public static final String[] Sfw = {"南", "东", "北", "西", "南", "东", "北", "西", "南", "东", "北", "西"};

    /** The 28 mansions, 角 first */
    public static final String[] Sukuyou = {"角", "亢", "氐", "房", "心", "尾", "箕", "斗", "牛", "女", "虚", "危", "室", "壁",
            "奎", "娄", "胃", "昴", "毕", "觜", "参", "井", "鬼", "柳", "星", "张", "翼", "轸"};
    public static final String[] Sukuyou2 = {"木蛟", "金龙", "土貉", "日兔", "月狐", "火虎", "水豹", "木獬", "金牛", "土蝠",
            "日鼠", "月燕", "火猪", "水貐", "木狼", "金狗", "土雉", "日鸡", "月乌", "火猴", "水猿", "木犴", "金羊", "土獐",
            "日马", "月鹿", "火蛇", "水蚓"};
    /** Keys of Xingxiu: the mansion's 吉凶 */
    public static final String[] Sukuyou9 = {"角吉", "亢凶", "氐凶", "房吉", "心凶", "尾吉", "箕吉", "斗吉", "牛凶", "女凶",
            "虚凶", "危凶", "室吉", "壁吉", "奎凶", "娄吉", "胃吉", "昴凶", "毕吉", "觜凶", "参吉", "井吉", "鬼凶", "柳凶",
            "星凶", "张吉", "翼凶", "轸吉"};

    /** 喜神 direction of a stem */
    public static final String[] Xishen = {"东北", "西北", "西南", "正南", "东南", "东北", "西北", "西南", "正南", "东南"};
    /** 福神 direction of a stem */
    public static final String[] Fushen = {"东南", "东南", "正东", "正东", "正北", "正南", "西南", "西南", "西北", "正西"};

    /** Days of the solar months; February is set by LunarCalendar.Ymd2Jd */
    public static int[] SolarMonth = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    public static final Map<String, String> Zhishenjieshi = new HashMap<>();
    public static final Map<String, String> Jianchu = new HashMap<>();
    public static final Map<String, String> Pengzhu = new HashMap<>();
    public static final Map<String, String> Taishen = new HashMap<>();
    public static final Map<String, String> Taishen_modern = new HashMap<>();
    public static final Map<String, String> Wuxing = new HashMap<>();
    public static final Map<String, String> Xingxiu = new HashMap<>();
    public static final Map<String, String> Jieshi = new HashMap<>();
    public static final Map<String, String> Shichencaishen = new HashMap<>();
    /** Day pillar to the gz key of the yi/ji table */
    public static final Map<String, String> Sixshichen = new HashMap<>();

    private static final String[] JIANCHU_NAMES = {"建", "除", "满", "平", "定", "执", "破", "危", "成", "收", "开", "闭"};
    private static final String[] ZHISHEN_NAMES = {"青龙", "明堂", "天刑", "朱雀", "金匮", "天德", "白虎", "玉堂", "天牢", "玄武", "司命", "勾陈"};
    /** 黄道 (吉) or 黑道 (凶) of each ZHISHEN_NAMES entry */
    private static final boolean[] ZHISHEN_GOOD = {true, true, false, false, true, true, false, true, false, false, true, false};
    /** 胎神 of the 60 days, 甲子 first */
    private static final String[] TAISHEN = {"占门碓外东南", "碓磨厕外东南", "厨灶炉外正南", "仓库门外正南", "房床栖外正南",
            "占门床外正南", "占碓磨外正南", "厨灶厕外西南", "仓库炉外西南", "房床门外西南",
            "门鸡栖外西南", "碓磨床外西南", "厨灶碓外西南", "仓库厕外正西", "房床炉外正西",
            "占大门外正西", "碓磨栖外正西", "厨灶床外正西", "仓库碓外西北", "房床厕外西北",
            "占门炉外西北", "碓磨门外西北", "厨灶栖外西北", "仓库床外西北", "房床碓外正北",
            "占门厕外正北", "碓磨炉外正北", "厨灶门外正北", "仓库栖外正北", "占房床房内北",
            "占门碓房内北", "碓磨厕房内北", "厨灶炉房内北", "仓库门房内北", "房床栖房内中",
            "占门床房内中", "占碓磨房内南", "厨灶厕房内南", "仓库炉房内南", "房床门房内南",
            "门鸡栖房内东", "碓磨床房内东", "厨灶碓房内东", "仓库厕房内东", "房床炉房内东",
            "占大门外东北", "碓磨栖外东北", "厨灶床外东北", "仓库碓外东北", "房床厕外东北",
            "占门炉外东北", "碓磨门外正东", "厨灶栖外正东", "仓库床外正东", "房床碓外正东",
            "占门厕外正东", "碓磨炉外东南", "厨灶门外东南", "仓库栖外东南", "占房床外东南"};
    /** 财神 direction of a stem */
    private static final String[] CAISHEN = {"东北", "东北", "西南", "西南", "正北", "正北", "正东", "正东", "正南", "正南"};

    static {
        // Double hours: 子 hour stem of a day = (day stem % 5) * 2
        for (int stem = 0; stem < 10; stem++) {
            StringBuilder hours = new StringBuilder();
            for (int hour = 0; hour < 12; hour++) {
                hours.append(hour == 0 ? "" : " ").append(Gan[((stem % 5) * 2 + hour) % 10]).append(Zhi[hour]);
            }
            Gan3[stem] = hours.toString();
        }
        // Hour 吉凶: 青龙 hour of a day branch is 申 for 子午, 戌 for 丑未, 子 for 寅申, ...
        for (int branch = 0; branch < 12; branch++) {
            int start = qinglongStart(branch);
            StringBuilder marks = new StringBuilder();
            for (int hour = 0; hour < 12; hour++) {
                marks.append(hour == 0 ? "" : " ").append(ZHISHEN_GOOD[(hour - start + 12) % 12] ? "吉" : "凶");
            }
            Gan6[branch] = marks.toString();
        }
        // 建除: 建 falls on the day whose branch is the month's branch
        String[][] jc = {JcName0, JcName1, JcName2, JcName3, JcName4, JcName5, JcName6, JcName7, JcName8, JcName9, JcName10, JcName11};
        for (int month = 0; month < 12; month++) {
            for (int branch = 0; branch < 12; branch++) {
                jc[month][branch] = JIANCHU_NAMES[(branch - month + 12) % 12];
            }
        }
        // 值神 of the day: 青龙 falls on 子 in 寅申 months, 寅 in 卯酉, 辰 in 辰戌, 午 in 巳亥, 申 in 子午, 戌 in 丑未
        String[][] zrx = {ZrxName1, ZrxName2, ZrxName3, ZrxName4, ZrxName5, ZrxName6, ZrxName7, ZrxName8, ZrxName9, ZrxName10, ZrxName11, ZrxName12};
        for (int month = 1; month <= 12; month++) {
            int start = qinglongStart((month + 1) % 12);
            for (int branch = 0; branch < 12; branch++) {
                zrx[month - 1][branch] = ZHISHEN_NAMES[(branch - start + 12) % 12];
            }
        }
        for (int i = 0; i < 60; i++) {
            String pillar = Gan[i % 10] + Zhi[i % 12];
            Taishen.put(pillar, TAISHEN[i]);
            Sixshichen.put(pillar, pillar);
            Shichencaishen.put(pillar, CAISHEN[i % 10]);
        }
        for (String place : TAISHEN) {
            int split = place.length() - (place.contains("房内") ? 3 : 2);
            Taishen_modern.put(place, "胎神每日所在的方位在" + place.substring(split) + "，所占之处为"
                    + place.substring(0, split).replace("占", "").replace("外", "").replace("房内", "")
                    + "，孕妇家中此处不宜移动、修缮、钉凿，以免冲犯胎神。");
        }
        putZhishen();
        putJianchu();
        putPengzhu();
        putWuxing();
        putXingxiu();
        putJieshi();
    }

    /** Branch index of the 青龙 (first 黄道) day or hour, counted from the given branch */
    private static int qinglongStart(int branch) {
        return ((branch - 2 + 12) % 6) * 2;
    }

    private static void putZhishen() {
        Zhishenjieshi.put("青龙", "青龙黄道日：天乙星，天贵星，利有攸往，所作必成，所求皆得。");
        Zhishenjieshi.put("明堂", "明堂黄道日：贵人星，明辅星，利见大人，利有攸往，作事必成。");
        Zhishenjieshi.put("天刑", "天刑黑道日：天刑星，利于出师，战无不克，其他动作谋为皆不宜用，尤忌词讼。");
        Zhishenjieshi.put("朱雀", "朱雀黑道日：天讼星，利用公事，常人凶，诸事忌用，谨防争讼。");
        Zhishenjieshi.put("金匮", "金匮黄道日：福德星，利释道用事，宜嫁娶，不利出行与用兵。");
        Zhishenjieshi.put("天德", "天德黄道日：宝光星，天德星，其日作事有成，利于出行，百事皆吉。");
        Zhishenjieshi.put("白虎", "白虎黑道日：天杀星，宜出师畋猎祭祀，皆吉，其余都不利。");
        Zhishenjieshi.put("玉堂", "玉堂黄道日：天开星，百事吉，求事成，出行有财，宜文书喜庆之事。");
        Zhishenjieshi.put("天牢", "天牢黑道日：镇神星，阴人用事皆吉，其余都不利。");
        Zhishenjieshi.put("玄武", "玄武黑道日：天狱星，君子用之吉，小人用之凶，忌词讼博戏。");
        Zhishenjieshi.put("司命", "司命黄道日：凤辇星，月仙星，此时从寅至申时用事大吉，从酉至丑时有事不吉。");
        Zhishenjieshi.put("勾陈", "勾陈黑道日：地狱星，此时所作一切事，有始无终，先喜后悲，不利攸往。");
    }

    private static void putJianchu() {
        Jianchu.put("建", "建日：宜出行、上任、会友，忌动土、开仓、嫁娶。");
        Jianchu.put("除", "除日：宜除旧布新、疗病、扫舍，忌求官、开张、搬家。");
        Jianchu.put("满", "满日：宜祈福、祭祀、结亲、开市，忌服药、栽种、动土。");
        Jianchu.put("平", "平日：宜祭祀、修坟、涂泥，余事勿取。");
        Jianchu.put("定", "定日：宜交易、立券、会友、签约，忌种植、卖田、掘井。");
        Jianchu.put("执", "执日：宜祈福、祭祀、求子、立约，忌开市、搬家、远行。");
        Jianchu.put("破", "破日：宜求医、破屋坏垣，余事勿取，忌动土、出行、开市。");
        Jianchu.put("危", "危日：宜经营、交易、纳畜，忌登高、行船、入宅。");
        Jianchu.put("成", "成日：宜祈福、入学、开市、成服，忌词讼、安门。");
        Jianchu.put("收", "收日：宜祭祀、求财、签约、嫁娶，忌开市、安床、安葬。");
        Jianchu.put("开", "开日：宜疗病、结婚、交易、入仓、求职，忌安葬、动土。");
        Jianchu.put("闭", "闭日：宜祭祀、交易、收财、安葬，忌宴会、出行、嫁娶。");
    }

    private static void putPengzhu() {
        String[] gan = {"甲日不宜开仓，否则财物耗散。", "乙日不宜栽种植物，否则难以成长。", "丙日不宜修造灶台，否则易见灾殃。",
                "丁日不宜剃头，否则头上易生疮。", "戊日不宜接受田产，否则于田主不利。", "己日不宜毁约破券，否则双方都有损失。",
                "庚日不宜织布经络，否则织机空转。", "辛日不宜酿造酱料，否则主人无福品尝。", "壬日不宜放水，否则难以提防。",
                "癸日不宜打官司，否则理弱敌强。"};
        String[] zhi = {"子日不宜占卜问事，否则自惹祸殃。", "丑日不宜冠带礼仪，否则主人难回故乡。", "寅日不宜祭祀，否则神鬼不享。",
                "卯日不宜打井，否则泉水不香。", "辰日不宜哭泣，否则会有重丧。", "巳日不宜远行，否则钱财会有损失。",
                "午日不宜盖房，否则房主会再次变更。", "未日不宜服药，否则毒气入肠。", "申日不宜安置床铺，否则鬼祟入房。",
                "酉日不宜宴请宾客，否则宾客醉酒失态。", "戌日不宜吃狗肉，否则夜间不安。", "亥日不宜嫁娶，否则对新郎不利。"};
        for (int i = 0; i < 10; i++) {
            Pengzhu.put(Gan2[i], Gan2[i] + "：" + gan[i]);
        }
        for (int i = 0; i < 12; i++) {
            Pengzhu.put(Zhi2[i], Zhi2[i] + "：" + zhi[i]);
        }
    }

    private static void putWuxing() {
        String[][] nayin = {
                {"海中金", "金藏于海中，有名无形，如人怀才未遇，宜韬光养晦。"},
                {"炉中火", "炉中之火，天地为炉，阴阳为炭，主热情旺盛。"},
                {"大林木", "大林之木，枝干参天，主仁厚有担当。"},
                {"路旁土", "路旁之土，平坦广阔，可育禾稼，主踏实稳重。"},
                {"剑锋金", "剑锋之金，刚健锋利，主果断勇敢。"},
                {"山头火", "山头之火，野火燎原，光照远方，主志向高远。"},
                {"涧下水", "涧下之水，清澈流长，主聪明灵动。"},
                {"城头土", "城头之土，筑城护民，主守成可靠。"},
                {"白腊金", "白腊之金，初炼之金，主纯洁而待琢磨。"},
                {"杨柳木", "杨柳之木，柔韧随风，主温和适应。"},
                {"井泉水", "井泉之水，养人不穷，主安守本分。"},
                {"屋上土", "屋上之土，遮风挡雨，主庇护家人。"},
                {"霹雷火", "霹雳之火，一震而发，主爆发力强。"},
                {"松柏木", "松柏之木，凌霜不凋，主坚贞长寿。"},
                {"常流水", "长流之水，源远流长，主持之以恒。"},
                {"沙中金", "沙中之金，需淘而得，主先难后成。"},
                {"山下火", "山下之火，夕阳余晖，主含蓄内敛。"},
                {"平地木", "平地之木，初生之苗，主成长向上。"},
                {"壁上土", "壁上之土，护宅安居，主安稳持家。"},
                {"金箔金", "金箔之金，薄而华美，主外表光彩。"},
                {"佛灯火", "覆灯之火，照明暗室，主心明智慧。"},
                {"天河水", "天河之水，雨露滋润，主恩泽广施。"},
                {"大驿土", "大驿之土，通达四方，主交际广阔。"},
                {"钗钏金", "钗钏之金，装饰之物，主精致秀丽。"},
                {"桑柘木", "桑柘之木，养蚕织丝，主勤劳实用。"},
                {"大溪水", "大溪之水，奔流入海，主进取有为。"},
                {"沙中土", "沙中之土，松软细腻，主心思细密。"},
                {"天上火", "天上之火，日光普照，主光明磊落。"},
                {"石榴木", "石榴之木，花红果多，主多子多福。"},
                {"大海水", "大海之水，包容万物，主胸怀宽广。"}};
        for (String[] entry : nayin) {
            Wuxing.put(entry[0], entry[0] + "：" + entry[1]);
        }
    }

    private static void putXingxiu() {
        for (int i = 0; i < 28; i++) {
            boolean good = Sukuyou9[i].endsWith("吉");
            Xingxiu.put(Sukuyou9[i], Sukuyou[i] + Sukuyou2[i] + "（" + Sukuyou[i] + "宿，" + (good ? "吉" : "凶") + "）："
                    + (good ? "此日值吉宿，宜营造、嫁娶、出行、开市等事。" : "此日值凶宿，诸事宜慎，不宜营造、嫁娶、安葬等大事。"));
        }
    }

    private static void putJieshi() {
        String[][] items = {
                {"祭祀", "指祠堂之祭祀、即拜祭祖先或庙寺的拜祭、神明等事。"},
                {"祈福", "祈求神明降福或设醮还愿之事。"},
                {"求嗣", "指向神明祈求后嗣（子孙）之意。"},
                {"开光", "佛像塑成后、供奉上位之事。"},
                {"出行", "指外出旅行、观光游览。"},
                {"嫁娶", "男女行嫁娶之礼，结婚之日。"},
                {"纳采", "缔结婚姻的仪式，受授聘金。"},
                {"订盟", "订婚仪式的一种，俗称小聘（订）。"},
                {"入宅", "迁入新宅，即所谓的搬家进屋。"},
                {"移徙", "指搬家迁移住所之意。"},
                {"安床", "指安置睡床卧铺之意。"},
                {"动土", "建筑时，第一次起锄头挖土。"},
                {"修造", "指阳宅之坐山修方、修理房屋。"},
                {"开市", "又称开张，指商店行号开张做生意、新年初开始营业或开工等事。"},
                {"交易", "订立各种契约互相买卖之事。"},
                {"立券", "订立各种契约、合同之事。"},
                {"纳财", "购置产业、进货、收帐、收租、讨债、贷款、五谷入仓等。"},
                {"栽种", "种植物、接果、种田禾等。"},
                {"牧养", "牧养牲畜之事。"},
                {"沐浴", "指沐浴斋戒而言，亦即是净身。"},
                {"扫舍", "打扫居室、清洁屋宇。"},
                {"会亲友", "指拜访亲友、宴请宾客。"},
                {"上梁", "装上建筑物屋顶的梁木，同竖柱。"},
                {"安葬", "举行埋葬等仪式。"},
                {"破土", "仅指埋葬用的破土，与一般建筑房屋的动土不同。"},
                {"词讼", "指打官司、提出诉讼之事。"},
                {"伐木", "砍伐树木，制作木料。"},
                {"作灶", "安修厨灶、厨炉移位。"},
                {"开仓", "指开仓库出货、出资放贷。"},
                {"行丧", "指举行丧礼、出殡之事。"},
                {"安门", "指安装大门。"},
                {"掘井", "指开凿水井。"},
                {"造船", "指建造船只。"},
                {"诸事不宜", "这一天做任何事都不太适宜。"},
                {"余事勿取", "除所列之事外，其余的事都不宜做。"}};
        for (String[] item : items) {
            Jieshi.put(item[0], item[1]);
        }
    }
}
