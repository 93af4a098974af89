/*
 * getInstance returns the one eagerly created object. Whichever screen calls the setter last
 * replaces the earlier listener. Callers read the public field directly, and it is null until a
 * listener is set.
 */
package com.cyletor.agr.Listener;

/** 详情页改了列表中某行的数据（如关注状态）时通知列表页 */
public class ActivityDataChangedListener {

    private static final ActivityDataChangedListener instance = new ActivityDataChangedListener();

    public OnActivityDataChangedListener onActivityDataChangedListener;

    public static ActivityDataChangedListener getInstance() {
        return instance;
    }

    public void setOnActivityDataChangedListener(OnActivityDataChangedListener listener) {
        this.onActivityDataChangedListener = listener;
    }

    public interface OnActivityDataChangedListener {
        /** index 为列表位置，isFollow 为新的关注状态 */
        void onActivityDataChanged(int index, int isFollow);
    }
}
