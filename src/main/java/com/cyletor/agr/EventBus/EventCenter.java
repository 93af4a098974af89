/*
 * Each nested class is an EventBus message type. Subscribers pick events by class, so the class
 * alone is the signal, and the empty classes carry nothing more. Every payload field is final and
 * set once in the constructor, so an event cannot change after it is posted. The classes are
 * static, so callers build them without an EventCenter instance.
 */
package com.cyletor.agr.EventBus;

import com.cyletor.agr.netty.model.NettyCmd;

/**
 * EventBus 事件。每个页面间的通知是这里的一个静态内部类，按需带数据。
 */
public class EventCenter {

    /** 农事计划增删改后刷新 */
    public static class AddFarmingPlanChange {
        private final boolean change;

        public AddFarmingPlanChange(boolean change) {
            this.change = change;
        }

        public boolean isChange() {
            return change;
        }
    }

    /** 记了一笔财务 */
    public static class AddFinancal {
    }

    /** 新增了种植计划 */
    public static class AddPlantingPlan {
    }

    /** 专家咨询相关页面切换，type 为页签 */
    public static class Advisory {
        /**
         * Any int is accepted here; the subscriber alone decides which tab a value means.
         */
        private final int type;

        public Advisory(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /** 设置完成后数量变化，num 为新的数量 */
    public static class AfterSet {
        private final int num;

        public AfterSet(int num) {
            this.num = num;
        }

        public int getNum() {
            return num;
        }
    }

    /** 曲线切换时间范围 */
    public static class ChangeChartTimeType {
        private final int timeType;
        private final int timeNumber;

        /**
         * The argument order is (timeType, timeNumber). Both are ints, so swapping them still
         * compiles but is read wrongly.
         */
        public ChangeChartTimeType(int timeType, int timeNumber) {
            this.timeType = timeType;
            this.timeNumber = timeNumber;
        }

        public int getTimeType() {
            return timeType;
        }

        public int getTimeNumber() {
            return timeNumber;
        }
    }

    /** 切换了园区/地块，-1 表示没有 */
    public static class ChangeLand {
        private final int campusId;
        private final String campusName;
        private final int landId;
        private final String landName;

        /**
         * Campus comes first, then land. SelectLandPush takes the same four values land first.
         * Both pairs are int plus String, so mixing up the two orders compiles silently.
         */
        public ChangeLand(int campusId, String campusName, int landId, String landName) {
            this.campusId = campusId;
            this.campusName = campusName;
            this.landId = landId;
            this.landName = landName;
        }

        public int getCampusId() {
            return campusId;
        }

        public String getCampusName() {
            return campusName;
        }

        public int getLandId() {
            return landId;
        }

        public String getLandName() {
            return landName;
        }
    }

    /** 在列表中选中了地块，index 为列表位置 */
    public static class ChangePlot {
        private final int landId;
        private final String landName;
        private final int index;

        /**
         * index is the row position in the list. It is kept apart from landId, so the subscriber
         * can reach the row without searching for it.
         */
        public ChangePlot(int landId, String landName, int index) {
            this.landId = landId;
            this.landName = landName;
            this.index = index;
        }

        public int getLandId() {
            return landId;
        }

        public String getLandName() {
            return landName;
        }

        public int getIndex() {
            return index;
        }
    }

    /** 控制器动画开始/停止 */
    public static class ControllerStartAnimation {
        private final boolean startB;

        public ControllerStartAnimation(boolean startB) {
            this.startB = startB;
        }

        public boolean isStartB() {
            return startB;
        }
    }

    /** 某天的农事状态变化，day 为 yyyy-MM-dd */
    public static class DayFarmingStateChange {
        private final String day;

        /**
         * The string is stored as given; nothing here checks the yyyy-MM-dd form.
         */
        public DayFarmingStateChange(String day) {
            this.day = day;
        }

        public String getDay() {
            return day;
        }
    }

    /** 农事数量 */
    public static class FarmCount {
        private final int count;

        public FarmCount(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }

    /** 农事记录状态变化 */
    public static class FarmingRecordStateChange {
    }

    /** 首页切换 */
    public static class HomeFragmentChange {
    }

    /** 地块边界（GIS）变化 */
    public static class LandGisChange {
    }

    /** 地块增删改 */
    public static class LandStateChange {
    }

    /** 种植计划状态变化，gardenId 为园区 */
    public static class PlantingPlanStateChange {
        private final int gardenId;

        /**
         * Subscribers can compare this id with the garden they show and ignore events meant for
         * another garden.
         */
        public PlantingPlanStateChange(int gardenId) {
            this.gardenId = gardenId;
        }

        public int getGardenId() {
            return gardenId;
        }
    }

    /** 长连接收到的设备消息 */
    public static class PostNettyModel {
        private final NettyCmd nettyCmd;

        /**
         * The event keeps the same NettyCmd object the poster passed, not a copy. A subscriber
         * that changes it changes what later subscribers see.
         */
        public PostNettyModel(NettyCmd nettyCmd) {
            this.nettyCmd = nettyCmd;
        }

        public NettyCmd getNettyCmd() {
            return nettyCmd;
        }
    }

    /** 发布了话题 */
    public static class PostTopic {
    }

    /** 刷新 */
    public static class RefreshChange {
        private final boolean refresh;

        public RefreshChange(boolean refresh) {
            this.refresh = refresh;
        }

        public boolean isRefresh() {
            return refresh;
        }
    }

    /** 回到顶部 */
    public static class ScrollBack {
        private final boolean back;

        public ScrollBack(boolean back) {
            this.back = back;
        }

        public boolean isBack() {
            return back;
        }
    }

    /** 选择了园区下的地块 */
    public static class SelectLandPush {
        private final int landId;
        private final String landName;
        private final int campusId;
        private final String campusName;

        /**
         * Land comes first, then campus, which is the reverse of ChangeLand's constructor.
         */
        public SelectLandPush(int landId, String landName, int campusId, String campusName) {
            this.landId = landId;
            this.landName = landName;
            this.campusId = campusId;
            this.campusName = campusName;
        }

        public int getLandId() {
            return landId;
        }

        public String getLandName() {
            return landName;
        }

        public int getCampusId() {
            return campusId;
        }

        public String getCampusName() {
            return campusName;
        }
    }

    /** 显示/隐藏加载框 */
    public static class ShowDialog {
        private final boolean show;

        public ShowDialog(boolean show) {
            this.show = show;
        }

        public boolean isShow() {
            return show;
        }
    }

    /** 系统消息列表进入/退出编辑 */
    public static class SystemWarningEdit {
        private final boolean edit;

        public SystemWarningEdit(boolean edit) {
            this.edit = edit;
        }

        /**
         * This boolean getter is named getEdit, not isEdit like the other flags in this class.
         */
        public boolean getEdit() {
            return edit;
        }
    }

    /** 访客授权变化 */
    public static class VisitorUpdate {
    }

    /** 系统消息变化 */
    public static class WarningMessage {
    }

    /** 设备增删改，num 为设备类型 */
    public static class devicePush {
        private final int num;

        /**
         * num is a plain int with no range check; the subscriber maps it to a device type.
         */
        public devicePush(int num) {
            this.num = num;
        }

        public int getNum() {
            return num;
        }
    }

    /** 服务推送的设备数据，num 为设备类型，obj 为消息（MqttMessageModel） */
    public static class servicePush {
        private final int num;
        private final Object obj;

        /**
         * obj is typed Object, so subscribers must cast it. A cast to any type other than the one
         * that was posted throws ClassCastException.
         */
        public servicePush(int num, Object obj) {
            this.num = num;
            this.obj = obj;
        }

        public int getNum() {
            return num;
        }

        public Object getObj() {
            return obj;
        }
    }
}
