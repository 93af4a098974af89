/*
 * Holds only path strings; nothing here builds a URL, picks an HTTP method or sends a request, so
 * the GET or POST in a name is not checked by any code in this class. Each field is a plain static
 * String given its value by the class's static initializer the first time ApiConstant is used, in
 * the order written. The fields read from UrlConstant therefore take whatever those fields hold at
 * that moment. Groups follow the first path segment where one exists, and single-segment actions
 * come last, in alphabetical order.
 */
package com.cyletor.agr.http;

/**
 * Request paths for the backend, in UrlConstant's style: relative, no scheme, host or leading slash;
 * callers prepend a host ("https://host/" + ApiConstant.X). Paths ending in a slash take an id (or
 * further segments) appended directly: ACTION_GETPLOTBYID + 5 gives "getplotbyid/5". The five names
 * also in UrlConstant share its values.
 */
public class ApiConstant {

    // shared with UrlConstant
    public static String ACTION_ADDFARMING = UrlConstant.ACTION_ADDFARMING;
    /**
     * Each of these is a separate static field that copies UrlConstant's value once, at class
     * initialization, so a later assignment to the UrlConstant field is not seen here, and an
     * assignment here is not seen there.
     */
    public static String ACTION_GETCOLLEGEEXPERTBYID = UrlConstant.ACTION_GETCOLLEGEEXPERTBYID;
    public static String ACTION_LOGIN = UrlConstant.ACTION_LOGIN;
    public static String ACTION_PLANT_POST_CONTROL_BATCH = UrlConstant.ACTION_PLANT_POST_CONTROL_BATCH;
    // its callers here append the company id
    public static String ACTION_TOADDFARMING = UrlConstant.ACTION_TOADDFARMING + "/";

    // companies: create, join, audit, quit
    public static String ACTION_POST_ADMIN_ADDINVITEUSERJOINCOMPANY = "admin/addinviteuserjoincompany";
    public static String ACTION_POST_ADMIN_CREATECOMPANY = "admin/createcompany";
    public static String ACTION_POST_ADMIN_GETUSERJOINCOMPANY = "admin/getuserjoincompany";
    public static String ACTION_POST_ADMIN_JOINCOMPANYAUDIT = "admin/joincompanyaudit";
    /**
     * Only the quit path in this group ends in a slash: ACTION_POST_ADMIN_QUITCOMPANY + 7 gives
     * "admin/quitcompany/7", while create, join list, audit and invite are used without a suffix.
     */
    public static String ACTION_POST_ADMIN_QUITCOMPANY = "admin/quitcompany/";

    // content (articles, activities)
    public static String ACTION_POST_CONTENT_ACTIVITY = "content/activity";
    public static String ACTION_POST_CONTENT_PAGE = "content/page";
    public static String ACTION_POST_CONTENT_READ = "content/read";

    // devices: data, control, batch control, settings
    public static String ACTION_POST_DEVICE_ADDHREESENSORDATA = "device/addhreesensordata";
    /**
     * The get path takes a suffix after its slash while the set path has none:
     * ACTION_GET_DEVICE_AUTOMODELCONFIG + 12 gives "device/automodelconfig/get/12", whereas adding
     * 12 to the set path would give "device/automodelconfig/set12".
     */
    public static String ACTION_GET_DEVICE_AUTOMODELCONFIG = "device/automodelconfig/get/";
    public static String ACTION_POST_DEVICE_AUTOMODELCONFIG = "device/automodelconfig/set";
    /**
     * Batch paths differ in whether they take a suffix: application, getsimplehangingdevices,
     * intyme, readinfo and readstatus end in a slash; automodelconfig, dehumi and
     * modifyhangingdevices do not.
     */
    public static String ACTION_POST_DEVICE_BATCH_APPLICATION = "device/batch/application/";
    public static String ACTION_POST_DEVICE_BATCH_AUTOMODELCONFIG = "device/batch/automodelconfig";
    /**
     * Differs from ACTION_POST_DEVICE_DEHUMI only by the "batch/" segment, so the two constants
     * are easy to confuse.
     */
    public static String ACTION_POST_DEVICE_BATCH_DEHUMI = "device/batch/dehumi";
    public static String ACTION_GET_DEVICE_BATCH_GETSIMPLEHANGINGDEVICES = "device/batch/getsimplehangingdevices/";
    public static String ACTION_POST_DEVICE_BATCH_INTYME = "device/batch/intyme/";
    public static String ACTION_POST_DEVICE_BATCH_MODIFYHANGINGDEVICES = "device/batch/modifyhangingdevices";
    public static String ACTION_POST_DEVICE_BATCH_READINFO = "device/batch/readinfo/";
    public static String ACTION_GET_DEVICE_BATCH_READSTATUS = "device/batch/readstatus/";
    public static String ACTION_POST_DEVICE_BLOWERCONTROL_LIFTALARM = "device/blowercontrol/liftalarm/";
    /**
     * Same get/set shape as automodelconfig: the get path takes a suffix after "get/", the set
     * path takes none.
     */
    public static String ACTION_GET_DEVICE_COMMONCONTROL_COLLECTTIME = "device/commoncontrol/collecttime/get/";
    public static String ACTION_POST_DEVICE_COMMONCONTROL_COLLECTTIME = "device/commoncontrol/collecttime/set";
    /**
     * The path ends in a "send/" segment that the name leaves out; adding 3 gives
     * "device/control/send/3".
     */
    public static String ACTION_POST_DEVICE_CONTROL = "device/control/send/";
    public static String ACTION_POST_DEVICE_CONTROL_ATOMIZE = "device/control/atomize/";
    /**
     * Sits under "device/control/batch/", unlike ACTION_POST_CONTROL_BATCH_ATOMIZE, whose path
     * starts at "control/" with no "device/" prefix.
     */
    public static String ACTION_POST_DEVICE_CONTROL_BATCH_GMC = "device/control/batch/gmc";
    public static String ACTION_POST_DEVICE_CONTROL_BUGLIGHT = "device/control/buglight";
    public static String ACTION_POST_DEVICE_CONTROL_CONFIGDATA = "device/control/configdata/";
    /**
     * Three distinct data paths: this one under "device/control/" takes a suffix,
     * ACTION_GET_DEVICE_CONTROL_LASTDATA takes none, and ACTION_POST_DEVICE_DATA sits directly
     * under "device/" with a slash.
     */
    public static String ACTION_GET_DEVICE_CONTROL_DATA = "device/control/data/";
    public static String ACTION_POST_DEVICE_CONTROL_EQUIPMENTRECORDTDPAGEBYSNNUMBER = "device/control/equipmentrecordtdpagebysnnumber";
    public static String ACTION_POST_DEVICE_CONTROL_GMC = "device/control/gmc/";
    public static String ACTION_GET_DEVICE_CONTROL_LASTDATA = "device/control/lastdata";
    public static String ACTION_POST_DEVICE_CONTROL_PENSTOC = "device/control/penstoc/";
    public static String ACTION_POST_DEVICE_CONTROL_PHOTOCAMERA = "device/control/photocamera";
    public static String ACTION_POST_DEVICE_CONTROL_SETCONFIGBATCH = "device/control/setconfigbatch";
    /**
     * ACTION_POST_DEVICE_CONTROL_SHUTTER_LOCK is the sibling segment "shutterlock", not a child of
     * this path; this path plus "lock" would give "device/control/shutter/lock", which does not
     * match it.
     */
    public static String ACTION_POST_DEVICE_CONTROL_SHUTTER = "device/control/shutter/";
    public static String ACTION_POST_DEVICE_CONTROL_SHUTTER_LOCK = "device/control/shutterlock";
    public static String ACTION_POST_DEVICE_CONTROL_SPORE = "device/control/spore";
    public static String ACTION_POST_DEVICE_CONTROL_TAKEPHOTO = "device/control/takephoto/";
    /**
     * Differs from ACTION_POST_DEVICE_CONTROL_CONFIGDATA only by the "v1/" segment; both end in a
     * slash and take a suffix.
     */
    public static String ACTION_POST_DEVICE_CONTROL_V1_CONFIGDATA = "device/control/v1/configdata/";
    public static String ACTION_POST_DEVICE_DATA = "device/data/";
    public static String ACTION_POST_DEVICE_DEHUMI = "device/dehumi";
    public static String ACTION_POST_DEVICE_ELEMENT_PAGE = "device/element/page";
    /**
     * Separate tree from the realplay paths below: this one is "ez/capture/srategy/", while those
     * put "realplay/" first and join capture and srategy into a single segment.
     */
    public static String ACTION_GET_DEVICE_EZ_CAPTURE_SRATEGY = "device/ez/capture/srategy/";
    public static String ACTION_POST_DEVICE_EZ_REALPLAY_ADD_CAPTURESRATEGY = "device/ez/realplay/add/capturesrategy";
    public static String ACTION_GET_DEVICE_EZ_REALPLAY_CAPTURESRATEGY = "device/ez/realplay/capturesrategy/";
    public static String ACTION_POST_DEVICE_EZ_REALPLAY_QUERYPAGE_CAPTURESRATEGY = "device/ez/realplay/querypage/capturesrategy";
    public static String ACTION_POST_DEVICE_EZ_REALPLAY_UPDATE_CAPTURESRATEGY = "device/ez/realplay/update/capturesrategy";
    /**
     * Read with a suffix after the slash and written through ACTION_DEVICE_SETCLIENTCONFIG, which
     * has no slash.
     */
    public static String ACTION_DEVICE_GETCLIENTCONFIG = "device/getclientconfig/";
    /**
     * The get path ends in "get/" and takes a suffix, the matching post path ends in "list" with
     * none, and ACTION_POST_DEVICE_LISTINTEVALHOUR has no get counterpart in this class.
     */
    public static String ACTION_GET_DEVICE_LISTINTEVALDAY = "device/listintevalday/get/";
    public static String ACTION_POST_DEVICE_LISTINTEVALDAY = "device/listintevalday/list";
    public static String ACTION_POST_DEVICE_LISTINTEVALHOUR = "device/listintevalhour";
    public static String ACTION_GET_DEVICE_QUNCOLLECTORSTATUS = "device/quncollectorstatus/";
    /**
     * Of the three-sensor data paths (add, remove, get, set, update and the v2 read), only remove,
     * the get path and the v2 path end in a slash and take a suffix.
     */
    public static String ACTION_GET_DEVICE_REMOVETHREESENSORDATA = "device/removethreesensordata/";
    public static String ACTION_DEVICE_SETCLIENTCONFIG = "device/setclientconfig";
    public static String ACTION_GET_DEVICE_SETTHREESENSORDATA = "device/setthreesensordata/get/";
    public static String ACTION_POST_DEVICE_SETTHREESENSORDATA = "device/setthreesensordata/set";
    public static String ACTION_POST_DEVICE_UPDATETHREESENSORDATA = "device/updatethreesensordata";
    /**
     * Adding 9 gives "device/v2/queryonefacilitybyid/9".
     */
    public static String ACTION_GET_DEVICE_V2_QUERYONEFACILITYBYID = "device/v2/queryonefacilitybyid/";
    public static String ACTION_GET_DEVICE_V2_SETTHREESENSORDATA = "device/v2/setthreesensordata/";

    // farm alarm strategies and today events
    public static String ACTION_GET_FARM_ALARMSTRATEGY = "farm/alarmstrategy/list/";
    /**
     * List and delete take a suffix, insert and update do not; ACTION_GET_FARM_ALARMSTRATEGY + 4
     * gives "farm/alarmstrategy/list/4", with a "list" segment the name leaves out.
     */
    public static String ACTION_GET_FARM_ALARMSTRATEGY_DELETE = "farm/alarmstrategy/delete/";
    public static String ACTION_POST_FARM_ALARMSTRATEGY_INSERT = "farm/alarmstrategy/insert";
    public static String ACTION_POST_FARM_ALARMSTRATEGY_UPDATE = "farm/alarmstrategy/update";
    public static String ACTION_POST_FARM_TODAYEVENTS_LISTALLPLOTRMSDATA = "farm/todayevents/listallplotrmsdata";
    /**
     * These v2 today-event paths sit under "farm/v2/", while
     * ACTION_POST_V2_PLOT_TODAYEVENTS_QUERYONETODAY lives under "v2/plot/" and takes a suffix.
     */
    public static String ACTION_POST_FARM_V2_TODAYEVENTS_LISTALLGARDENRMSDATA = "farm/v2/todayevents/listallgardenrmsdata";
    public static String ACTION_POST_FARM_V2_TODAYEVENTS_UPDATE = "farm/v2/todayevents/update";

    // farming tasks
    public static String ACTION_FARMING_GETALLPERFORMANCE = "farming/getallperformance/";
    public static String ACTION_FARMING_GETPROPERTYLISTBYFARMID = "farming/getpropertylistbyfarmid/";
    /**
     * A different path from ACTION_TOIGNOREFARMINGTASK ("toignorefarmingtask/"); both take a
     * suffix after the slash.
     */
    public static String ACTION_FARMING_IGNOREFARMING = "farming/ignorefarming/";
    public static String ACTION_FARMING_PENDING = "farming/pending";
    public static String ACTION_FARMING_PLOTUSER = "farming/plotuser/";
    /**
     * Accept and info take a suffix; page and both feedback paths do not, and the responsible
     * variant adds "responsible/" before "feedback".
     */
    public static String ACTION_FARMING_TASK_ACCEPT = "farming/task/accept/";
    public static String ACTION_FARMING_TASK_FEEDBACK = "farming/task/feedback";
    public static String ACTION_FARMING_TASK_INFO = "farming/task/info/";
    public static String ACTION_FARMING_TASK_PAGE = "farming/task/page";
    public static String ACTION_FARMING_TASK_RESPONSIBLE_FEEDBACK = "farming/task/responsible/feedback";

    // knowledge circle: posts, comments, follows, disease/insect models
    public static String ACTION_POST_KNOWLEDGE_ADDCIRCLEPOSTEXTPLANT = "knowledge/addcirclepostextplant";
    public static String ACTION_POST_KNOWLEDGE_CIRCLEPOSTCPMMENT_CREATE = "knowledge/circlepostcpmment/create";
    public static String ACTION_POST_KNOWLEDGE_CIRCLEPOSTCPMMENT_GETCIRCLEPOSTEXTPLLANTBYPAGE = "knowledge/circlepostcpmment/getcirclepostextpllantbypage";
    public static String ACTION_GET_KNOWLEDGE_CIRCLEPOSTEXTPLANBYUD = "knowledge/circlepostextplanbyud/";
    public static String ACTION_GET_KNOWLEDGE_CIRCLEUSER_COUNTMYDETAILS = "knowledge/circleuser/countmydetails";
    /**
     * Follow and its removal both take a suffix, e.g. ACTION_KNOWLEDGE_CIRCLEUSERFOLLOW_ADD + 21
     * gives "knowledge/circleuserfollow/add/21".
     */
    public static String ACTION_KNOWLEDGE_CIRCLEUSERFOLLOW_ADD = "knowledge/circleuserfollow/add/";
    public static String ACTION_KNOWLEDGE_CIRCLEUSERFOLLOW_REMIVE = "knowledge/circleuserfollow/remive/";
    public static String ACTION_GET_KNOWLEDGE_DELETECIRCLE = "knowledge/deletecircle/";
    /**
     * The disease and insect lookups share the "selectbycropname/" tail and differ only in the
     * model segment, so swapping the two constants still yields a well-formed path.
     */
    public static String ACTION_GET_KNOWLEDGE_DISEASEMODEL_SELECTBYCROPNAME = "knowledge/diseasemodel/selectbycropname/";
    public static String ACTION_GET_KNOWLEDGE_INSECTMODEL_SELECTBYCROPNAME = "knowledge/insectmodel/selectbycropname/";
    public static String ACTION_POST_KNOWLEDGE_PAGECIRCLEPOSTCOMMENT = "knowledge/pagecirclepostcomment";

    // message notice settings
    public static String ACTION_GET_MESSAGENOTICE_SETTING = "messagenotice/setting/";
    /**
     * All three message-notice paths end in a slash, e.g. ACTION_GET_MESSAGENOTICE_SETTING + 2
     * gives "messagenotice/setting/2".
     */
    public static String ACTION_GET_MESSAGENOTICE_SWITCH_PHONECALL = "messagenotice/switch/phonecall/";
    public static String ACTION_GET_MESSAGENOTICE_SWITCH_WECHATNOTICE = "messagenotice/switch/wechatnotice/";

    // plant module: devices, monitors
    public static String ACTION_PLANT_GET_CHECKSNNUMBER = "plant/checksnnumber/";
    public static String ACTION_PLANT_POST_CONTROL_LASTOPERATES = "plant/control/lastoperates";
    public static String ACTION_PLANT_POST_DEVICE_PAGETOLISTMOITORSBYPLOTID = "plant/device/pagetolistmoitorsbyplotid";
    /**
     * Has no trailing slash and is used as it stands.
     */
    public static String ACTION_PLANT_GET_DEVICE_YSYTOKEN = "plant/device/ysytoken";
    public static String ACTION_PLANT_GET_GETMONITORBYID = "plant/getmonitorbyid/";
    public static String ACTION_PLANT_POST_V2_UPDATEFACILITY = "plant/v2/updatefacility";

    // planting plans
    public static String ACTION_PLANTINGPLAN_ADD = "plantingplan/add";
    public static String ACTION_PLANTINGPLAN_DELETES = "plantingplan/deletes";
    /**
     * Ending and starting a plan take a suffix after the slash; add, deletes and page do not.
     */
    public static String ACTION_PLANTINGPLAN_ENDPLAN = "plantingplan/endplan/";
    public static String ACTION_PLANTINGPLAN_PAGE = "plantingplan/page";
    public static String ACTION_PLANTINGPLAN_STARTPLAN = "plantingplan/startplan/";

    // plots (farmland): details, users, alarms, curves
    public static String ACTION_POST_PLOT_ACCUMULATEDTEMPERATURE = "plot/accumulatedtemperature";
    public static String ACTION_POST_PLOT_ALARM_COUNT = "plot/alarm/count";
    public static String ACTION_POST_PLOT_ALARMMESSAGE = "plot/alarmmessage";
    /**
     * If a caller joins BaseFragment.getCompanyId() here while no company is stored, the result is
     * "plot/allplotbycompanyid/-404".
     */
    public static String ACTION_GET_PLOT_ALLPLOTBYCOMPANYID = "plot/allplotbycompanyid/";
    public static String ACTION_POST_PLOT_CONTROL_HISTORY = "plot/control/history";
    public static String ACTION_GET_PLOT_COUNTFACILITYBYUSER = "plot/countfacilitybyuser/";
    /**
     * The insect curve path ends in "insectatcurve/v2/", so its version segment follows the curve
     * name, unlike the "v2/" prefixes elsewhere in this class.
     */
    public static String ACTION_GET_PLOT_DISEASEINSECtMODEL_DISEASECURVE = "plot/diseaseinsectmodel/diseasecurve/";
    public static String ACTION_GET_PLOT_DISEASEINSECtMODEL_INSECTATCURVE_V2 = "plot/diseaseinsectmodel/insectatcurve/v2/";
    /**
     * Both insert-user paths, this one and ACTION_POST_PLOT_PLOTINSERTPLOTUSER, end in a slash and
     * take a suffix.
     */
    public static String ACTION_POST_PLOT_GARDENINSERTGARDENUSER = "plot/gardeninsertgardenuser/";
    public static String ACTION_POST_PLOT_INSERPLOTAGGREGATION = "plot/inserplotaggregation";
    public static String ACTION_POST_PLOT_LISTUSERBYCOMPANYIDBYAUTH = "plot/listuserbycompanyidbyauth";
    public static String ACTION_POST_PLOT_LSITPLOTBYCONMPANYIDPAGE = "plot/lsitplotbyconmpanyidpage";
    /**
     * Adding alarm contacts has no slash; querying and removing take a suffix, e.g.
     * "plot/messagenotice/removealarmcontacts/8".
     */
    public static String ACTION_PSOT_PLOT_MESSAGENOTICE_ADDALARMCONTACTS = "plot/messagenotice/addalarmcontacts";
    public static String ACTION_GET_PLOT_MESSAGENOTICE_QUERYALARMCONTACTS = "plot/messagenotice/queryalarmcontacts/";
    public static String ACTION_GET_PLOT_MESSAGENOTICE_REMOVEALARMCONTACTS = "plot/messagenotice/removealarmcontacts/";
    public static String ACTION_POST_PLOT_ORDER_CREATE = "plot/order/create";
    /**
     * Not the same path as ACTION_COMPANYPLANTINGCROPS, which has no "plot/plantingplan/" prefix.
     */
    public static String ACTION_GET_PLOT_PLANTINGPLAN_COMPANYPLANTINGCROPS = "plot/plantingplan/companyplantingcrops/";
    public static String ACTION_POST_PLOT_PLOTINSERTPLOTUSER = "plot/plotinsertplotuser/";
    public static String ACTION_GET_PLOT_QUERYPLANALTERS = "plot/queryplanalters/";
    public static String ACTION_POST_PLOT_UPDATEPLOTAGGREGATION = "plot/updateplotaggregation";
    public static String ACTION_POST_PLOT_V2_DIRECT_COMPLETE = "plot/v2/direct/complete";

    // water-fertilizer (SDJS) devices
    public static String ACTION_POST_SDJS_CONTROL_FORFERTILIZERVALVE_SWITCH = "sdjs/control/forfertilizervalve/switch";
    public static String ACTION_POST_SDJS_CONTROL_FORSING_SWITCH = "sdjs/control/forsing/switch";
    public static String ACTION_POST_SDJS_CONTROL_FORSTIR_SWITCH = "sdjs/control/forstir/switch";
    public static String ACTION_POST_SDJS_CONTROL_MODEL_SWITCH = "sdjs/control/model/switch";
    /**
     * This path is a prefix of ACTION_POST_SDJS_CONTROL_SWITCH_TIME_SETTING, so a startsWith test
     * on request paths cannot tell the two apart.
     */
    public static String ACTION_POST_SDJS_CONTROL_SWITCH = "sdjs/control/switch";
    /**
     * Adding 3 gives "sdjs/control/switch/time/setting/3".
     */
    public static String ACTION_POST_SDJS_CONTROL_SWITCH_TIME_SETTING = "sdjs/control/switch/time/setting/";
    public static String ACTION_POST_SDJS_CONTROL_UPDATEMANUALMODEFEFERTILIZAIONSETTING_SWITCH = "sdjs/control/updatemanualmodefefertilizaionsetting/switch";
    public static String ACTION_GET_SDJS_DETAILS = "sdjs/details/";
    public static String ACTION_GET_SDJS_WATERFERTILIZER = "sdjs/waterfertilizer/";

    // v2 endpoints: plots, alarm strategies, crops, statistics
    public static String ACTION_GET_V2_ALARM_STRATEGY_CHANGALARMMODE = "v2/alarm/strategy/changalarmmode/";
    /**
     * Two similar update paths exist: this one under "v2/alarm/strategy/",
     * ACTION_POST_V2_ALARMSTRATEGY_UPDATE under "v2/alarmstrategy/"; they differ by a single
     * slash.
     */
    public static String ACTION_POST_V2_ALARM_STRATEGY_UPDATE = "v2/alarm/strategy/update";
    public static String ACTION_GET_V2_ALARMSTRATEGY_QUNERYSTRATEGIES = "v2/alarmstrategy/qunerystrategies/";
    public static String ACTION_POST_V2_ALARMSTRATEGY_UPDATE = "v2/alarmstrategy/update";
    public static String ACTION_POST_V2_ALARMSTRATEGY_UPDATETOALL = "v2/alarmstrategy/updatetoall";
    public static String ACTION_POST_V2_BUGCURVESTATISTICSBYPLOTID = "v2/bugcurvestatisticsbyplotid";
    public static String ACTION_POST_V2_BUGPIECHARTSTATISTICSBYPLOTID = "v2/bugpiechartstatisticsbyplotid";
    /**
     * Has no trailing slash, unlike the v2 reads around it.
     */
    public static String ACTION_GET_V2_BYCROPINFO = "v2/bycropinfo";
    public static String ACTION_GET_V2_CROPSTUBBLE = "v2/cropstubble/";
    public static String ACTION_GET_V2_CROPVARIETY_HASSTUBBLE = "v2/cropvariety/hasstubble/";
    public static String ACTION_GET_V2_FACILITYONLINETYPEBYPLOTID = "v2/facilityonlinetypebyplotid/";
    public static String ACTION_V2_GETLASTDATABYPLOTID = "v2/getlastdatabyplotid/";
    public static String ACTION_GET_V2_LISTBYAPPLICATIONTYPE = "v2/listbyapplicationtype/";
    /**
     * Bind and unbind share the "v2/plot/device/" prefix and differ only in the last segment.
     */
    public static String ACTION_POST_V2_PLOT_DEVICE_BIND = "v2/plot/device/bind";
    public static String ACTION_POST_V2_PLOT_DEVICE_LISTFACILITYBYPLOTANDDEVICETYPE = "v2/plot/device/listfacilitybyplotanddevicetype";
    public static String ACTION_POST_V2_PLOT_DEVICE_UNBIND = "v2/plot/device/unbind";
    /**
     * A post path that still ends in a slash, so it takes a suffix like the get paths.
     */
    public static String ACTION_POST_V2_PLOT_TODAYEVENTS_QUERYONETODAY = "v2/plot/todayevents/queryonetoday/";
    public static String ACTION_POST_V2_SELECTPRICELIST = "v2/selectpricelist";
    public static String ACTION_GET_V2_STATFACILITYFORMINBYGARDENID = "v2/statfacilityforminbygardenid/";

    // other modules: crops, cache data, content, finance, expert, weather, recovery, messages
    public static String ACTION_GET_CACHEDATA_LAST_DATA = "cachedata/last/data/";
    public static String ACTION_POST_CONTROL_BATCH_ATOMIZE = "control/batch/atomize";
    /**
     * The version segment sits in the middle here, "cropstubble/v2/info/", while
     * ACTION_GET_V2_CROPSTUBBLE puts "v2/" first.
     */
    public static String ACTION_CROPSTUBBLE_V2_INFO = "cropstubble/v2/info/";
    public static String ACTION_CROPV2_PAGE = "cropv2/page";
    public static String ACTION_CROPV2_PLANTINGPLANSCROPS = "cropv2/plantingplanscrops";
    public static String ACTION_GET_DEVICEELEMENT_ALL = "deviceelement/all";
    public static String ACTION_POST_EXPERT_EZRPLANTBYPAGE = "expert/ezrplantbypage";
    public static String ACTION_GET_FILE_DEVICE_CONTROL_FACILITYING = "file/device/control/facilitying/";
    public static String ACTION_POST_GARDEN_LISTUSERBYCOMPANYIDBYAUTH = "garden/listuserbycompanyidbyauth";
    /**
     * Differs from ACTION_POST_LASTCURVESTATISTICS, which has no "land/" prefix and ends in a
     * slash.
     */
    public static String ACTION_LAND_LASTCURVESTATISTICS = "land/lastcurvestatistics";
    public static String ACTION_GET_OPEN_CONTENTBYTYPE = "open/contentbytype/";
    public static String ACTION_POST_RECOVERY_INSERT = "recovery/insert";
    public static String ACTION_GET_TRIPARTITE_INFOBYSN = "tripartite/infobysn/";
    /**
     * Both user paths take a suffix after the slash, e.g. ACTION_GET_USER_INFO + 15 gives
     * "user/info/15".
     */
    public static String ACTION_GET_USER_AUTHENTICATION = "user/authentication/";
    public static String ACTION_GET_USER_INFO = "user/info/";

    // single-segment actions: users, gardens, plots, finance, news, experts, crops, uploads
    public static String ACTION_ADDFARMINGTASK = "addfarmingtask";
    /**
     * The v2 variant is the single segment "addfarmingtaskv2", not a "v2/" prefix.
     */
    public static String ACTION_ADDFARMINGTASKV2 = "addfarmingtaskv2";
    public static String ACTION_GET_ALLSIMPLEPLOTPAGE = "allsimpleplotpage/";
    public static String ACTION_APPLYJOINCOMPANY = "applyjoincompany";
    public static String ACTION_GET_BATCHDELETEAMINAUTH = "batchdeleteaminauth/";
    public static String ACTION_COMPANYLIST = "companylist/";
    public static String ACTION_COMPANYPLANTINGCROPS = "companyplantingcrops/";
    public static String ACTION_GET_DATAILFORMINE = "datailformine/";
    public static String ACTION_DELETEGARDENS = "deletegardens";
    public static String ACTION_DELETEPLOT = "deleteplot";
    public static String ACTION_GET_DELETEPLOTBYCOMPAYIDANDUSERID = "deleteplotbycompayidanduserid/";
    /**
     * Deleting audit entries takes a suffix, while ACTION_POST_DELETESMYJOINCOMPANYPAGE and both
     * page queries, ACTION_POST_MYCOMPANYAUDITPAGE and ACTION_POST_MYJOINCOMPANYPAGE, do not.
     */
    public static String ACTION_POST_DELETESMYCOMPANYAUDITPAGE = "deletesmycompanyauditpage/";
    public static String ACTION_POST_DELETESMYJOINCOMPANYPAGE = "deletesmyjoincompanypage";
    public static String ACTION_DISPATCHWORKORDER = "dispatchworkorder";
    public static String ACTION_POST_EQUIPMENTRECORDSTATISTICS = "equipmentrecordstatistics/";
    public static String ACTION_FARMINGTYPEINFOS = "farmingtypeinfos";
    public static String ACTION_POST_FBOXAHISTORLIST = "fboxahistorlist";
    public static String ACTION_POST_FBOXALAHISTLIST = "fboxalahistlist";
    /**
     * The fbox spot path is read with a suffix and written through ACTION_POST_FBOXSPOTSET, which
     * has no slash.
     */
    public static String ACTION_GET_FBOXSPOTID = "fboxspotid/";
    public static String ACTION_POST_FBOXSPOTSET = "fboxspotset";
    public static String ACTION_FORGETPASSWORD = "forgetpassword";
    public static String ACTION_GETDISEASEBYID = "getdiseasebyid/";
    public static String ACTION_GETFARMINGDETAILBYFARMINGID = "getfarmingdetailbyfarmingid/";
    public static String ACTION_GETFARMINGLISTBYCROPID = "getfarminglistbycropid/";
    public static String ACTION_GETFARMINGLISTBYLANDID = "getfarminglistbylandid/";
    public static String ACTION_GETFINANCECOUNTANDYEASTERMONEY = "getfinancecountandyeastermoney/";
    public static String ACTION_GETFINANCEDATA = "getfinancedata";
    public static String ACTION_GETGARDENBYID = "getgardenbyid/";
    public static String ACTION_GETPLOTBYID = "getplotbyid/";
    public static String ACTION_GETPOWERREPORTBYPLANTID = "getpowerreportbyplantid/";
    public static String ACTION_GETPPLANTS = "getpplants/";
    public static String ACTION_GETPROPERTYREPORTBYPLANTID = "getpropertyreportbyplantid/";
    public static String ACTION_GET_GETPROVIDERIMAGE = "getproviderimage";
    public static String ACTION_GETREPORTBYPLANTID = "getreportbyplantid/";
    public static String ACTION_GETWEATHER = "getweather/";
    public static String ACTION_HANDLECALENDAR = "handlecalendar/";
    public static String ACTION_INSERPLOT = "inserplot";
    public static String ACTION_POST_INSERTADVICE = "insertadvice";
    public static String ACTION_INSERTCOLLEGEQUESTION = "insertcollegequestion";
    public static String ACTION_INSERTFINANCE = "insertfinance";
    public static String ACTION_INSERTFINANCETYPE = "insertfinancetype";
    public static String ACTION_INSERTGARDEN = "insertgarden";
    public static String ACTION_ISSUED = "issued/";
    public static String ACTION_POST_LASTCURVESTATISTICS = "lastcurvestatistics/";
    public static String ACTION_POST_LISTADMINBYCOMPANYIDT = "listadminbycompanyidt";
    public static String ACTION_POST_LISTOPERATERECORDSBYSTARTTIMEANDIES = "listoperaterecordsbystarttimeandies";
    public static String ACTION_LISTPLOTBYISRECOMMEND = "listplotbyisrecommend";
    public static String ACTION_LISTPLOTSBYGARDENIDTOPAGE = "listplotsbygardenidtopage";
    public static String ACTION_GET_MENUURIS = "menuuris/";
    public static String ACTION_MOBILE = "mobile";
    public static String ACTION_POST_MYCOMPANYAUDITPAGE = "mycompanyauditpage";
    public static String ACTION_MYINFO = "myinfo";
    public static String ACTION_POST_MYJOINCOMPANYPAGE = "myjoincompanypage";
    public static String ACTION_GET_OUTDORLASTDATABYPLOTID = "outdorlastdatabyplotid/";
    public static String ACTION_PAGEFORLISTGARDENSBYCOMPANYID = "pageforlistgardensbycompanyid";
    /**
     * The name stops at "plantingplan", but the path goes on to "standard/", so adding 9 gives
     * "plantingplan/standard/9".
     */
    public static String ACTION_PLANTINGPLAN = "plantingplan/standard/";
    public static String ACTION_GET_PLANTINGPLANCROPINFOSBYPLOTID = "plantingplancropinfosbyplotid/";
    public static String ACTION_GET_PLANTINGPLANLIFECYCLE = "plantingplanlifecycle/";
    public static String ACTION_PLANTINGPLANOPERATINGTEMPLATE = "plantingplanoperatingtemplate/";
    public static String ACTION_GET_PLANTINGPLANSIMPLEINFO = "plantingplansimpleinfo/";
    public static String ACTION_POST_PLANTINGPLANSSELECL = "plantingplansselecl/";
    public static String ACTION_PLANTINGSTANDARD = "plantingstandard/";
    /**
     * Starts with the same text as ACTION_PLANTINGSTANDARD but is a separate segment, so
     * ACTION_PLANTINGSTANDARD + "plantemplate/" would give "plantingstandard/plantemplate/", not
     * this path.
     */
    public static String ACTION_PLANTINGSTANDARDPLANTEMPLATE = "plantingstandardplantemplate/";
    public static String ACTION_GET_PLOTQUERYSTRATEGUES = "plotquerystrategues/";
    public static String ACTION_GET_PLOUTTYPEBEYTYPEID = "plouttypebeytypeid/";
    public static String ACTION_GET_QUERYADMINDETAIL = "queryadmindetail/";
    public static String ACTION_POST_QUERYPLOTDETAILPAGE = "queryplotdetailpage";
    public static String ACTION_RANDOMPLANT = "randomplant/";
    public static String ACTION_POST_RECOVERYINCOMEPAGE = "recoveryincomepage";
    public static String ACTION_REGISTERUSER = "registeruser";
    public static String ACTION_POST_REVENUE = "revenue/";
    public static String ACTION_SCHEMERECOMMEND = "schemerecommend/";
    public static String ACTION_GET_SELECTADVICEGUESSLIST = "selectadviceguesslist";
    public static String ACTION_SELECTBANNERLIST = "selectbannerlist";
    public static String ACTION_SELECTCOLLEGEEXPERTLIST = "selectcollegeexpertlist";
    public static String ACTION_SELECTCOLLEGELECTURELIST = "selectcollegelecturelist";
    public static String ACTION_SELECTCOLLEGELISTANSWERFORAPP = "selectcollegelistanswerforapp";
    public static String ACTION_POST_SELECTCOLLEGEQUESTIONLIST = "selectcollegequestionlist";
    public static String ACTION_SELECTDISEASE = "selectdisease";
    public static String ACTION_SELECTFINANCELIST = "selectfinancelist";
    public static String ACTION_SELECTFINANCETYPELIST = "selectfinancetypelist";
    public static String ACTION_POST_SELECTMESSAGELIST = "selectmessagelist";
    public static String ACTION_SELECTNEWSLIST = "selectnewslist";
    /**
     * Takes a suffix after the slash, like ACTION_UPDATEPHONE and ACTION_UPDATEPSD below.
     */
    public static String ACTION_SENDSMS = "sendsms/";
    public static String ACTION_SIMPLEPLANLIFECYCLEDETAIL = "simpleplanlifecycledetail/";
    public static String ACTION_GET_TIMELINEBYDAYNUMBERANDSTARTDATE = "timelinebydaynumberandstartdate/";
    public static String ACTION_TOIGNOREFARMINGTASK = "toignorefarmingtask/";
    public static String ACTION_UPDATEGARDEN = "updategarden";
    public static String ACTION_UPDATEPHONE = "updatephone/";
    public static String ACTION_UPDATEPLOT = "updateplot";
    public static String ACTION_POST_UPDATEPLOTENCLOSURECOORDINATESBYID = "updateplotenclosurecoordinatesbyid";
    public static String ACTION_UPDATEPSD = "updatepsd/";
    public static String ACTION_UPLIKE = "uplike/";
    /**
     * The three upload paths have no trailing slash and differ only in their endings:
     * "uploadimage", "uploadimages" and "uploadimageurl".
     */
    public static String ACTION_UPLOADIMAGE = "uploadimage";
    public static String ACTION_UPLOADIMAGES = "uploadimages";
    public static String ACTION_UPLOADIMAGEURL = "uploadimageurl";
    public static String ACTION_UPNUM = "upnum/";
    /**
     * The plural "users/" takes a suffix and is not the same path as ACTION_GET_USER_INFO.
     */
    public static String ACTION_USERS = "users/";
}
