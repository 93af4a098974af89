/*
 * Shows a bottom popup over the activity that lists device switch entries in a horizontal list,
 * each row with an on/off button, a preset timer value and a live seconds countdown. initAdapter
 * takes the constructor's value list and keeps as rows the entries named "灌溉泵开关", "搅拌1开关", "搅拌2开关"
 * or "搅拌3开关", and stores their matching "定时" and "定时显" entries in data1 to data8. Tapping a row's
 * button or timer text opens a confirmation or input dialog, and SetAct posts the change as JSON.
 * On success, SetAct updates the in-memory entries and rebinds the row. Countdown timers are kept
 * per switch name in timers, so a new timer for a name cancels the old one, and all timers are
 * cancelled when the window is dismissed.
 */
package com.cyletor.agr.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DevicejytRemoteBean;
import com.cyletor.agr.model.DevicesParticularsModel;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.util.MyTextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * A PopupWindow whose size is fixed once, in the constructor, from the measured size of its
 * inflated content.
 */
public class JYTStirPopWin extends PopupWindow {

    private RecyclerView recycler;
    private TextView tv;
    private int width;
    private int height;
    private View mainView;
    private Activity activity;
    private Adapter mAdapter;
    /**
     * All value entries of the device, as handed in. They are read to choose the rows and, on
     * every bind, to find each row's timer entries. initAdapter iterates this list without a null
     * check, so it must not be null.
     */
    private List<DevicejytRemoteBean> allData;
    /**
     * Serial number sent as "snNumber" in every request.
     */
    private String sn;

    /**
     * Rows shown by the adapter: only the switch entries, as the same objects held in allData, so
     * setValue on a row is seen through both lists.
     */
    private List<DevicejytRemoteBean> Loop = new ArrayList<>();
    /**
     * The "定时" (preset) entries for 灌溉, 搅拌1, 搅拌2 and 搅拌3, in that order. If two entries share a
     * name, the later one wins.
     */
    private DevicejytRemoteBean data1;
    private DevicejytRemoteBean data2;
    private DevicejytRemoteBean data3;
    private DevicejytRemoteBean data4;

    /**
     * The "定时显" (display) entries in the same order. SetAct sets one to 0 when its switch goes
     * off, or copies the matching preset into it when the switch goes on.
     */
    private DevicejytRemoteBean data5;
    private DevicejytRemoteBean data6;
    private DevicejytRemoteBean data7;
    private DevicejytRemoteBean data8;

    /**
     * The latest countdown started for each switch row, keyed by the switch name.
     */
    private Map<String, CountDownTimerUtil> timers = new HashMap<>();

    /**
     * itemsOnClick is attached only to the tv view and may be null.
     */
    public JYTStirPopWin(final Activity activity, View.OnClickListener itemsOnClick, List<DevicejytRemoteBean> allData, String sn) {
        super(activity);
        this.activity = activity;
        this.allData = allData;
        this.sn = sn;

        mainView = LayoutInflater.from(activity).inflate(R.layout.pop_window_stir, null);
        recycler = (RecyclerView) mainView.findViewById(R.id.recycler);
        tv = (TextView) mainView.findViewById(R.id.tv);
        if (itemsOnClick != null) tv.setOnClickListener(itemsOnClick);
        // initAdapter must follow the findViewById lookups because it configures recycler and
        // reads allData.
        initAdapter();
        setContentView(mainView);
        // UNSPECIFIED in both directions yields the content's natural size. That width and height
        // are then set once, so later content changes do not resize the popup.
        mainView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        width = mainView.getMeasuredWidth();
        height = mainView.getMeasuredHeight();
        setWidth(width);
        setHeight(height);
        setAnimationStyle(R.style.AnimBottomTools);
        // Background drawable with colour 0, fully transparent, so only the inflated layout is
        // visible.
        setBackgroundDrawable(new ColorDrawable(0));
        // Dims the activity as soon as the popup is constructed, not when it is shown; the dismiss
        // listener sets the alpha back to 1.
        setBackgroundAlpha(activity, 0.5f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(activity, 1f);
                // Cancels every kept timer so none goes on updating rows after dismissal, then
                // empties the map.
                for (CountDownTimerUtil timer : timers.values()) timer.cancel();
                timers.clear();
            }
        });
    }

    /**
     * Binds one switch row: button label, preset text and countdown, all rebuilt from allData on
     * each bind.
     */
    public class Adapter extends BaseQuickAdapter<DevicejytRemoteBean, BaseViewHolder> {
        public Adapter() {
            super(R.layout.item_po_win_stir);
        }

        @Override
        protected void convert(BaseViewHolder helper, DevicejytRemoteBean item) {
            // Reset first, because a reused view holder may still show an earlier count. A running
            // timer's onTick overwrites this text.
            helper.setText(R.id.date, "0秒");
            if (allData != null && allData.size() > 0) {
                // For every entry in allData, the row's button label is set again, and the entry
                // is checked as this row's preset or display entry. Example: row "搅拌1开关" with
                // value 1 shows "搅拌1开"; entry "搅拌1定时" with value 60.0 and unit u sets set_time to
                // "60" followed by u, since dateStr is empty.
                for (int i = 0; i < allData.size(); i++) {
                    String dateStr = "";
                    if ("灌溉泵开关".equals(item.getName()) && item.getDataType() == 0) {
                        helper.setText(R.id.btn, "灌溉泵" + (item.getValue().intValue() == 0 ? "关" : "开"));
                        if ("灌溉定时".equals(allData.get(i).getName())) {
                            helper.setText(R.id.set_time, dateStr + allData.get(i).getValue().intValue() + allData.get(i).getUnit());
                        } else if ("灌溉定时显".equals(allData.get(i).getName())) {
                            // Duration is the display value times 1000 with a 1000 interval. A
                            // display value of 30 gives 30000 ms, and a tick with l = 12500 shows
                            // "12秒" because l / 1000 is truncated.
                            CountDownTimerUtil countDownTimerUtil = new CountDownTimerUtil(allData.get(i).getValue().intValue() * 1000, 1000) {
                                @Override
                                public void onTick(long l) {
                                    String dateStr = String.valueOf((int) (l / 1000));
                                    // Reads the item's current value on each tick, so after the
                                    // switch goes to 0 the row shows "0秒" while this timer object
                                    // keeps running.
                                    if (item.getValue().intValue() == 1)
                                        helper.setText(R.id.date, dateStr + "秒");
                                    else helper.setText(R.id.date, "0秒");
                                }

                                @Override
                                public void onFinish() {
                                    helper.setText(R.id.date, "0秒");
                                    // Marks the switch off only in memory, with no request, and
                                    // relabels the button to the off text.
                                    item.setValue(0d);
                                    helper.setText(R.id.btn, "灌溉泵" + (item.getValue().intValue() == 0 ? "关" : "开"));
                                }
                            };
                            // Registers the timer before starting it, so any older timer under the
                            // same switch name is cancelled. Each rebind therefore restarts the
                            // count from the display entry's current value.
                            keepTimer(item.getName(), countDownTimerUtil);
                            // Starts only when the switch value is 1. Otherwise the new timer is
                            // stored but never started.
                            if (item.getValue().intValue() == 1) countDownTimerUtil.start();
                            else if (item.getValue().intValue() == 0) countDownTimerUtil.cancel();
                        }
                    } else if ("搅拌1开关".equals(item.getName()) && item.getDataType() == 0) {
                        // Same pattern as the first branch, using the "搅拌1" prefix and its "定时"
                        // and "定时显" entries.
                        helper.setText(R.id.btn, "搅拌1" + (item.getValue().intValue() == 0 ? "关" : "开"));
                        if ("搅拌1定时".equals(allData.get(i).getName())) {
                            helper.setText(R.id.set_time, dateStr + allData.get(i).getValue().intValue() + allData.get(i).getUnit());
                        } else if ("搅拌1定时显".equals(allData.get(i).getName())) {
                            CountDownTimerUtil countDownTimerUtil = new CountDownTimerUtil(allData.get(i).getValue().intValue() * 1000, 1000) {
                                @Override
                                public void onTick(long l) {
                                    String dateStr = String.valueOf((int) (l / 1000));
                                    if (item.getValue().intValue() == 1)
                                        helper.setText(R.id.date, dateStr + "秒");
                                    else helper.setText(R.id.date, "0秒");
                                }

                                @Override
                                public void onFinish() {
                                    helper.setText(R.id.date, "0秒");
                                    item.setValue(0d);
                                    helper.setText(R.id.btn, "搅拌1" + (item.getValue().intValue() == 0 ? "关" : "开"));
                                }
                            };
                            keepTimer(item.getName(), countDownTimerUtil);
                            if (item.getValue().intValue() == 1) countDownTimerUtil.start();
                            else countDownTimerUtil.cancel();
                        }
                    } else if ("搅拌2开关".equals(item.getName()) && item.getDataType() == 0) {
                        // Same pattern, with the "搅拌2" prefix and entries.
                        helper.setText(R.id.btn, "搅拌2" + (item.getValue().intValue() == 0 ? "关" : "开"));
                        if ("搅拌2定时".equals(allData.get(i).getName())) {
                            helper.setText(R.id.set_time, dateStr + allData.get(i).getValue().intValue() + allData.get(i).getUnit());
                        } else if ("搅拌2定时显".equals(allData.get(i).getName())) {
                            CountDownTimerUtil countDownTimerUtil = new CountDownTimerUtil(allData.get(i).getValue().intValue() * 1000, 1000) {
                                @Override
                                public void onTick(long l) {
                                    String dateStr = String.valueOf((int) (l / 1000));
                                    if (item.getValue().intValue() == 1)
                                        helper.setText(R.id.date, dateStr + "秒");
                                    else helper.setText(R.id.date, "0秒");
                                }

                                @Override
                                public void onFinish() {
                                    helper.setText(R.id.date, "0秒");
                                    item.setValue(0d);
                                    helper.setText(R.id.btn, "搅拌2" + (item.getValue().intValue() == 0 ? "关" : "开"));
                                }
                            };
                            keepTimer(item.getName(), countDownTimerUtil);
                            if (item.getValue().intValue() == 1) countDownTimerUtil.start();
                            else countDownTimerUtil.cancel();
                        }
                    } else if ("搅拌3开关".equals(item.getName()) && item.getDataType() == 0) {
                        // Same pattern, with the "搅拌3" prefix and entries.
                        helper.setText(R.id.btn, "搅拌3" + (item.getValue() == 0 ? "关" : "开"));
                        if ("搅拌3定时".equals(allData.get(i).getName())) {
                            helper.setText(R.id.set_time, dateStr + allData.get(i).getValue().intValue() + allData.get(i).getUnit());
                        } else if ("搅拌3定时显".equals(allData.get(i).getName())) {
                            CountDownTimerUtil countDownTimerUtil = new CountDownTimerUtil(allData.get(i).getValue().intValue() * 1000, 1000) {
                                @Override
                                public void onTick(long l) {
                                    String dateStr = String.valueOf((int) (l / 1000));
                                    if (item.getValue().intValue() == 1)
                                        helper.setText(R.id.date, dateStr + "秒");
                                    else helper.setText(R.id.date, "0秒");
                                }

                                @Override
                                public void onFinish() {
                                    helper.setText(R.id.date, "0秒");
                                    item.setValue(0d);
                                    helper.setText(R.id.btn, "搅拌3" + (item.getValue().intValue() == 0 ? "关" : "开"));
                                }
                            };
                            keepTimer(item.getName(), countDownTimerUtil);
                            if (item.getValue().intValue() == 1) countDownTimerUtil.start();
                            else countDownTimerUtil.cancel();
                        }
                    }
                }
            }
            // Child clicks on btn and set_time are registered on every bind so the listener set in
            // initAdapter receives them with the row position.
            helper.addOnClickListener(R.id.btn);
            helper.addOnClickListener(R.id.set_time);
        }
    }

    private void initAdapter() {
        // Rows are laid out horizontally.
        recycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new Adapter();
        recycler.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                // The whole handler acts only when AppUtils.isFastDoubleClick() returns true.
                if (AppUtils.isFastDoubleClick()) {
                    switch (view.getId()) {
                        case R.id.btn:
                            // In this dialog the button labelled "取消" only dismisses it; the one
                            // labelled "控制" sends the toggle.
                            CustomDialog dialog = new CustomDialog.Builder(activity)
                                    .setTitle("提示")
                                    .setMessage("是否控制")
                                    .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    })
                                    .setNegativeButton("控制", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            if (JYTStirPopWin.this.mAdapter != null) {
                                                dialogInterface.dismiss();
                                                final Map<String, Object> map = new HashMap<>();
                                                map.put("snNumber", sn);
                                                // The request carries the row's id and the opposite
                                                // state. A current value of 0 sends 1; any other
                                                // value, such as 1.0, sends 0. The int is boxed to
                                                // Integer, which SetAct casts back for type 0.
                                                map.put("id", JYTStirPopWin.this.mAdapter.getItem(position).getId());
                                                map.put("value", JYTStirPopWin.this.mAdapter.getItem(position).getValue() == 0 ? 1 : 0);
                                                // Type 0 passes the row's switch entry itself as the
                                                // item to update.
                                                SetAct(map, view, 0, JYTStirPopWin.this.mAdapter.getItem(position), position);
                                            }

                                        }
                                    })
                                    .create();
                            dialog.show();

                            break;
                        case R.id.set_time:
                            // Input dialog for the preset time of the tapped row.
                            FertigationDialog builder = new FertigationDialog.Builder(activity)
                                    .setTitle("提示")
                                    .setCloseButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    })
                                    .setCommitButton("修改", new FertigationDialog.Builder.OnMyClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, EditText editText) {
                                            // Empty, whitespace-only or non-numeric input is
                                            // ignored.
                                            if (MyTextUtils.isNotNull(editText.getText().toString().trim()) && MyTextUtils.isNumber(editText.getText().toString().trim())) {
                                                if (JYTStirPopWin.this.mAdapter != null && JYTStirPopWin.this.allData != null) {
                                                    dialogInterface.dismiss();
                                                    // Scans allData for the "定时" entry that belongs to
                                                    // the tapped row's switch. One request is sent for
                                                    // each matching entry.
                                                    for (int j = 0; j < JYTStirPopWin.this.allData.size(); j++) {
                                                        Map<String, Object> map;
                                                        if ("灌溉泵开关".equals(JYTStirPopWin.this.mAdapter.getItem(position).getName()) && JYTStirPopWin.this.mAdapter.getItem(position).getDataType() == 0) {
                                                            if ("灌溉定时".equals(JYTStirPopWin.this.allData.get(j).getName())) {
                                                                map = new HashMap<>();
                                                                map.put("snNumber", sn);
                                                                map.put("id", JYTStirPopWin.this.allData.get(j).getId());
                                                                // Parsed as a Double, so "45" is sent as 45.0.
                                                                // SetAct's type 1 casts the stored value back to
                                                                // Double.
                                                                map.put("value", Double.valueOf(editText.getText().toString().trim()));
                                                                // Passes the preset entry, not the row, as the item,
                                                                // so SetAct updates the preset. position is still
                                                                // the row index used for notifyItemChanged, and view
                                                                // is the tapped set_time text.
                                                                SetAct(map, view, 1, JYTStirPopWin.this.allData.get(j), position);
                                                            }
                                                        } else if ("搅拌1开关".equals(JYTStirPopWin.this.mAdapter.getItem(position).getName()) && JYTStirPopWin.this.mAdapter.getItem(position).getDataType() == 0) {
                                                            if ("搅拌1定时".equals(JYTStirPopWin.this.allData.get(j).getName())) {
                                                                map = new HashMap<>();
                                                                map.put("snNumber", sn);
                                                                map.put("id", JYTStirPopWin.this.allData.get(j).getId());
                                                                map.put("value", Double.valueOf(editText.getText().toString().trim()));
                                                                SetAct(map, view, 1, JYTStirPopWin.this.allData.get(j), position);
                                                            }
                                                        } else if ("搅拌2开关".equals(JYTStirPopWin.this.mAdapter.getItem(position).getName()) && JYTStirPopWin.this.mAdapter.getItem(position).getDataType() == 0) {
                                                            if ("搅拌2定时".equals(JYTStirPopWin.this.allData.get(j).getName())) {
                                                                map = new HashMap<>();
                                                                map.put("snNumber", sn);
                                                                map.put("id", JYTStirPopWin.this.allData.get(j).getId());
                                                                map.put("value", Double.valueOf(editText.getText().toString().trim()));
                                                                SetAct(map, view, 1, JYTStirPopWin.this.allData.get(j), position);
                                                            }
                                                        } else if ("搅拌3开关".equals(JYTStirPopWin.this.mAdapter.getItem(position).getName()) && JYTStirPopWin.this.mAdapter.getItem(position).getDataType() == 0) {
                                                            if ("搅拌3定时".equals(JYTStirPopWin.this.allData.get(j).getName())) {
                                                                map = new HashMap<>();
                                                                map.put("snNumber", sn);
                                                                map.put("id", JYTStirPopWin.this.allData.get(j).getId());
                                                                map.put("value", Double.valueOf(editText.getText().toString().trim()));
                                                                SetAct(map, view, 1, JYTStirPopWin.this.allData.get(j), position);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    })
                                    .create();
                            builder.show();
                            break;


                    }
                }
            }
        });

        // Cleared so the rows hold only what this pass finds.
        Loop.clear();
        // The else-if chain assigns each entry to at most one slot, either a row or one of data1
        // to data8.
        for (int i = 0; i < allData.size(); i++) {
            if ("灌溉泵开关".equals(allData.get(i).getName())) Loop.add(allData.get(i));
            else if ("搅拌1开关".equals(allData.get(i).getName()))
                Loop.add(allData.get(i));
            else if ("搅拌2开关".equals(allData.get(i).getName()))
                Loop.add(allData.get(i));
            else if ("搅拌3开关".equals(allData.get(i).getName()))
                Loop.add(allData.get(i));
            else if ("灌溉定时".equals(allData.get(i).getName())) data1 = allData.get(i);
            else if ("搅拌1定时".equals(allData.get(i).getName())) data2 = allData.get(i);
            else if ("搅拌2定时".equals(allData.get(i).getName())) data3 = allData.get(i);
            else if ("搅拌3定时".equals(allData.get(i).getName())) data4 = allData.get(i);
            else if ("灌溉定时显".equals(allData.get(i).getName())) data5 = allData.get(i);
            else if ("搅拌1定时显".equals(allData.get(i).getName())) data6 = allData.get(i);
            else if ("搅拌2定时显".equals(allData.get(i).getName())) data7 = allData.get(i);
            else if ("搅拌3定时显".equals(allData.get(i).getName())) data8 = allData.get(i);


        }
        // The adapter is given Loop itself as its data, so the rows and Loop are the same list.
        mAdapter.setNewData(Loop);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Map.put returns the timer previously stored under the name. Cancelling it leaves only the
     * newest timer per switch able to tick.
     */
    private void keepTimer(String name, CountDownTimerUtil timer) {
        CountDownTimerUtil old = timers.put(name, timer);
        if (old != null) old.cancel();
    }

    // 设置窗口的透明度
    public void setBackgroundAlpha(Activity context, float bgAlpha) {
        // Changes the alpha of the activity's window attributes and applies them: 0.5 dims the
        // window, 1 restores it.
        WindowManager.LayoutParams lp = context.getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    // type 0: toggle a switch, type 1: set a timer value
    private void SetAct(Map<String, Object> map, View view, int type, DevicejytRemoteBean item, int position) {
        // Posts map as a JSON body. The request is tagged with this popup so OkGo can address it
        // by tag.
        PostRequest<BaseModel<DevicesParticularsModel>> request = OkGo.<BaseModel<DevicesParticularsModel>>post("https://api.iot.example/" + ApiConstant.ACTION_POST_FBOXSPOTSET)//
                .tag(this)//
                .upJson(new JSONObject(map));
        request.execute(new MyCallback<BaseModel<DevicesParticularsModel>>() {
            @Override
            public void onSuccess(Response<BaseModel<DevicesParticularsModel>> response) {
                KLog.e("11" + String.valueOf(response.body()));
                // Local state changes only when a body is present and its success flag is true.
                // Otherwise nothing on screen changes.
                if (response.body() != null && response.body().success) {
                    switch (type) {
                        case 0:
                            // This cast holds because type 0 requests always store a boxed int
                            // under "value".
                            Integer value = (Integer) map.get("value");
                            item.setValue(value.doubleValue());
                            // Keeps the row's display entry in step with the new state. Off sets
                            // it to 0.0; on copies the preset, so a preset of 60 makes the next
                            // bind start a 60000 ms countdown. The matching data field must have
                            // been found in initAdapter.
                            switch (item.getName()) {
                                case "灌溉泵开关":
                                    if (value == 0) data5.setValue(0.0);
                                    else data5.setValue(data1.getValue());
                                    break;
                                case "搅拌1开关":
                                    if (value == 0) data6.setValue(0.0);
                                    else data6.setValue(data2.getValue());
                                    break;
                                case "搅拌2开关":
                                    if (value == 0) data7.setValue(0.0);
                                    else data7.setValue(data3.getValue());
                                    break;
                                case "搅拌3开关":
                                    if (value == 0) data8.setValue(0.0);
                                    else data8.setValue(data4.getValue());
                                    break;
                            }
                            break;
                        case 1:
                            // This cast holds because type 1 requests store a Double. The preset
                            // entry is updated, and the tapped text shows the integer part, so
                            // 45.0 is shown as "45".
                            Double value1 = (Double) map.get("value");
                            item.setValue(value1);
                            ((TextView) view).setText(value1.intValue() + "");
                            break;


                    }
                    // Rebinding the row runs convert again, which rebuilds its labels and replaces
                    // its timer from the updated entries.
                    mAdapter.notifyItemChanged(position);
                }
            }

            // Errors leave all local values unchanged.
            @Override
            public void onMyError(Response response) {
            }

        });
    }
}
