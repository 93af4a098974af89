/*
 * Shows a bottom-anchored, half-height window where the user picks a province, then a city, then a
 * county, fetching each level from the server by its parent id. onCreate requests the top level
 * with id "1"; tapping a row stores its id and name and requests the next level, and each response
 * fills that level's list, builds a new adapter and switches the visible tab through viewShow.
 * currentid tracks the tab on screen, and selectp1 to selectp3 remember the row chosen at each
 * level so that tapping the same row again only switches tabs. Choosing a county returns all six
 * ids and names with RESULT_OK; the close button and Back return RESULT_CANCELED.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.CityAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.CityModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * getColor(int), used in viewShow and the item listeners, is an API 23 Activity method; the
 * annotation silences lint's new-API check for the whole class.
 */
@SuppressLint("NewApi")
public class CityListActivity extends Activity {
    private final String CityList = "CityListActivity";
    /**
     * Both animations are built once in viewAnim and reused by every tab switch in viewShow.
     */
    private TranslateAnimation mHiddenAction;
    private TranslateAnimation mShowAction;

    private ImageView selectCityDialogIvClose;
    /**
     * Tab labels for the three levels; a label is tapped to return to a level whose list is
     * already loaded.
     */
    private TextView selectCityDialogTvPro, selectCityDialogTvCity, selectCityDialogTvCounty;
    //气泡背景状态
    private TextView select1, select2, select3;
    /**
     * One list per level; viewShow keeps exactly one of them visible and sets the other two to
     * GONE.
     */
    private ListView selectCityDialogProList, selectCityDialogCityList,
            selectCityDialogCountyList;


    /**
     * Replaced with a new instance each time setData runs; the item listeners read these fields,
     * so a list's rows can only be handled after its first response has arrived.
     */
    private CityAdapter adapter0, adapter1, adapter2;

    /**
     * The latest server result per level, indexed 0 province, 1 city, 2 county; each stays null
     * until its first load.
     */
    private List<CityModel> list0, list1, list2;

    /**
     * Index of the tab on screen (0 province, 1 city, 2 county); viewShow reads it before callers
     * update it, so it still holds the previous tab when the animation is chosen.
     */
    private int currentid = 0;
    /**
     * Ids and display names of the current picks, sent back in the result intent when a county is
     * chosen.
     */
    private String pro, proText, city, cityText, county, countyText;
    /**
     * Row chosen at each level, -1 meaning none; comparing a tap with these decides between
     * refetching and simply switching tabs.
     */
    private int selectp1 = -1, selectp2 = -1, selectp3 = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView, and initView must run before
        // listener because listener attaches handlers to the views it looks up.
        super.onCreate(savedInstanceState);
        // 去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A touch outside the window does not finish the activity; only the close button, Back or
        // a county choice do.
        this.setFinishOnTouchOutside(false);
        setContentView(R.layout.dialog_select_city);
        setWindowPosition();
        viewAnim();
        initView();
        listener();
        try {
            loadCityData("1", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 设置 Activity 的位置和行为特性
    private void setWindowPosition() {
        // Display sizes are in pixels; on a 1080 by 1920 screen the window becomes 1080 wide and
        // 960 high, and the gravity below pins it to the bottom edge.
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = (int) (d.getHeight() * 0.5);
        lp.width = (int) (d.getWidth() * 1.0);
        lp.alpha = 1.0f;
        // Sets how strongly content behind the window is dimmed when dimming applies; alpha 1.0
        // keeps the window itself opaque.
        lp.dimAmount = 0.5f;
        getWindow().setAttributes(lp);
        // 将activity显示在底部
        getWindow().setGravity(Gravity.BOTTOM);
    }

    private void initView() {
        select1 = (TextView) findViewById(R.id.select1);
        select2 = (TextView) findViewById(R.id.select2);
        select3 = (TextView) findViewById(R.id.select3);
        selectCityDialogIvClose = findViewById(R.id.selectCityDialogIvClose);
        selectCityDialogTvPro = findViewById(R.id.selectCityDialogTvPro);
        selectCityDialogTvCity = findViewById(R.id.selectCityDialogTvCity);
        selectCityDialogTvCounty = findViewById(R.id.selectCityDialogTvCounty);
        selectCityDialogProList = findViewById(R.id.selectCityDialogProList);
        selectCityDialogCityList = findViewById(R.id.selectCityDialogCityList);
        selectCityDialogCountyList = findViewById(R.id.selectCityDialogCountyList);
    }

    /**
     * Offsets are fractions of the view's own width: mShowAction moves a list from its place to
     * one width left, mHiddenAction moves it from one width left back into place.
     */
    private void viewAnim() {
        //显示的动画
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(500);
        //隐藏的动画
        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(500);
    }

    /**
     * Switches to tab sel: shows that level's list, shows only the matching bubble and colours
     * that tab label with base_text_primary while the others turn black. Moving back to a lower
     * tab plays mHiddenAction; moving forward plays mShowAction.
     */
    private void viewShow(int sel) {
        switch (sel) {
            case 0:
                selectCityDialogCountyList.setVisibility(View.GONE);
                selectCityDialogCityList.setVisibility(View.GONE);
                select2.setVisibility(View.INVISIBLE);
                select3.setVisibility(View.INVISIBLE);
                select1.setVisibility(View.VISIBLE);
                selectCityDialogTvPro.setTextColor(getColor(R.color.base_text_primary));
                selectCityDialogTvCity.setTextColor(Color.BLACK);
                selectCityDialogTvCounty.setTextColor(Color.BLACK);
                // From the city tab (currentid 1), tapping the province label animates the
                // province list in; when currentid is already 0 the list's visibility is left
                // untouched.
                if (currentid > 0) {
                    selectCityDialogProList.startAnimation(mHiddenAction);
                    selectCityDialogProList.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                selectCityDialogCountyList.setVisibility(View.GONE);
                selectCityDialogProList.setVisibility(View.GONE);
                selectCityDialogCityList.setVisibility(View.VISIBLE);
                select1.setVisibility(View.INVISIBLE);
                select3.setVisibility(View.INVISIBLE);
                select2.setVisibility(View.VISIBLE);
                selectCityDialogTvCity.setVisibility(View.VISIBLE);
                selectCityDialogTvPro.setTextColor(Color.BLACK);
                selectCityDialogTvCity.setTextColor(getColor(R.color.base_text_primary));
                selectCityDialogTvCounty.setTextColor(Color.BLACK);
                // Coming back from the county tab (currentid 2) plays mHiddenAction; arriving from
                // the province tab, including right after a province load set currentid to 1,
                // plays mShowAction.
                if (currentid > 1) {
                    selectCityDialogCityList.startAnimation(mHiddenAction);
                } else {
                    selectCityDialogCityList.startAnimation(mShowAction);
                }
                break;
            case 2:
                selectCityDialogProList.setVisibility(View.GONE);
                selectCityDialogCityList.setVisibility(View.GONE);
                // The county tab is only reached forward, so it plays mShowAction whatever
                // currentid holds.
                selectCityDialogCountyList.startAnimation(mShowAction);
                selectCityDialogCountyList.setVisibility(View.VISIBLE);
                select1.setVisibility(View.INVISIBLE);
                select3.setVisibility(View.VISIBLE);
                select2.setVisibility(View.INVISIBLE);
                selectCityDialogTvCounty.setVisibility(View.VISIBLE);
                selectCityDialogTvPro.setTextColor(Color.BLACK);
                selectCityDialogTvCity.setTextColor(Color.BLACK);
                selectCityDialogTvCounty.setTextColor(getColor(R.color.base_text_primary));
                break;
        }
    }

    private void textShow() {

    }

    private void updateTextPro(String s) {
        selectCityDialogTvPro.setText(s);
    }

    /**
     * City and county labels are made visible here because a province or city change can leave
     * them hidden or showing the prompt.
     */
    private void updateTextCity(String s) {

        selectCityDialogTvCity.setVisibility(View.VISIBLE);
        selectCityDialogTvCity.setText(s);
    }

    private void updateTextCounty(String s) {
        selectCityDialogTvCounty.setVisibility(View.VISIBLE);
        selectCityDialogTvCounty.setText(s);
    }

    /**
     * Builds a CityAdapter over the level's current list and binds it to that level's ListView; an
     * idl outside 0 to 2 returns without changing anything.
     */
    private void setData(int idl) {
        ListView list = null;
        CityAdapter adapter = null;
        switch (idl) {
            case 0:
                adapter0 = new CityAdapter(getApplicationContext(), list0);
                list = selectCityDialogProList;
                adapter = adapter0;
                break;
            case 1:
                adapter1 = new CityAdapter(getApplicationContext(), list1);
                list = selectCityDialogCityList;
                adapter = adapter1;
                break;
            case 2:
                adapter2 = new CityAdapter(getApplicationContext(), list2);
                list = selectCityDialogCountyList;
                adapter = adapter2;
                break;
            default:
                return;
        }
        list.setAdapter(adapter);
    }

    private void listener() {
        // Closing returns RESULT_CANCELED with an empty intent; overridePendingTransition follows
        // finish so the exit uses out_from_buttom with no enter animation.
        selectCityDialogIvClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intents = new Intent();
                setResult(Activity.RESULT_CANCELED, intents);
                finish();
                overridePendingTransition(0, R.anim.out_from_buttom);
            }
        });
        // The three label handlers only switch tabs and load nothing; currentid is set after
        // viewShow so it can compare against the previous tab.
        selectCityDialogTvPro.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                viewShow(0);
                currentid = 0;
            }
        });
        selectCityDialogTvCity.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                viewShow(1);
                currentid = 1;
            }
        });
        selectCityDialogTvCounty.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                viewShow(2);
                currentid = 2;
            }
        });
        // Records the province, and when it differs from the last one picked, clears the lower
        // levels and fetches its cities. For example, a first tap on row 3 finds selectp1 at -1,
        // so it loads; tapping row 3 again later only moves to the city tab.
        selectCityDialogProList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                adapter0.setSelectItem(i);
                adapter0.notifyDataSetChanged();
                selectCityDialogProList.setSelection(i);
                // Set before the load so that viewShow(1), run from the response, sees currentid 1
                // and plays mShowAction.
                currentid = 1;
                pro = list0.get(i).getId();
                proText = list0.get(i).getName();
                updateTextPro(proText);
                if (selectp1 != i) {
                    // Only when a city had been picked are the city label reset to the prompt and
                    // the county label hidden; the new province's cities then arrive through
                    // loadCityData with sel 2.
                    if (selectp2 >= 0) {
                        cityText = "";
                        select2.setVisibility(View.VISIBLE);
                        selectCityDialogTvCity.setText("请选择");
                        selectCityDialogTvCity.setVisibility(View.VISIBLE);
                        selectCityDialogTvPro.setTextColor(Color.BLACK);
                        selectCityDialogTvCity.setTextColor(getColor(R.color.base_text_primary));
                        selectCityDialogTvCounty.setTextColor(Color.BLACK);
                        selectCityDialogTvCounty.setText("请选择");
                        selectCityDialogTvCounty.setVisibility(View.GONE);
                    }
                    selectp2 = -1;
                    selectp3 = -1;
                    try {
                        loadCityData(list0.get(i).getId(), 2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    viewShow(1);
                    currentid = 1;
                }
                // Updated last so that the comparison above uses the previous pick.
                selectp1 = i;
            }
        });
        // Mirrors the province handler one level down: a new city resets any county pick and loads
        // its counties with sel 3, while the same city only switches to the county tab.
        selectCityDialogCityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                adapter1.setSelectItem(position);
                adapter1.notifyDataSetChanged();
                selectCityDialogCityList.setSelection(position);
                currentid = 2;
                city = list1.get(position).getId();
                cityText = list1.get(position).getName();
                updateTextCity(cityText);
                if (selectp2 != position) {
                    if (selectp3 >= 0) {
                        countyText = "";
                        selectCityDialogTvCounty.setTextColor(getColor(R.color.base_text_primary));
                        selectCityDialogTvCounty.setText("请选择");
                        selectCityDialogTvCounty.setVisibility(View.VISIBLE);
                    }
                    selectp3 = -1;
                    try {
                        loadCityData(list1.get(position).getId(), 3);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    viewShow(2);
                    currentid = 2;
                }
                selectp2 = position;
            }
        });
        // The county is the last level, so a tap ends the dialog: the six extras carry the
        // province, city and county from the rows tapped last, and the caller gets RESULT_OK.
        selectCityDialogCountyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                adapter2.setSelectItem(position);
                adapter2.notifyDataSetChanged();
                selectCityDialogCountyList.setSelection(position);
                currentid = 2;
                county = list2.get(position).getId();
                countyText = list2.get(position).getName();
                updateTextCounty(countyText);
                selectp3 = position;
                Intent intent = new Intent();
                intent.putExtra("PROVINCES", pro);
                intent.putExtra("PROVINCESTEXT", proText);
                intent.putExtra("CITY", city);
                intent.putExtra("CITYTEXT", cityText);
                intent.putExtra("COUNTY", county);
                intent.putExtra("COUNTYTEXT", countyText);
                setResult(Activity.RESULT_OK, intent);
                finish();
                overridePendingTransition(0, R.anim.out_from_buttom);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Cancels requests still in flight that loadCityData tagged with this activity.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    /**
     * Fetches the children of id with a GET to BASE_URL plus ACTION_GETPROCITY, passing it as pid.
     * sel is the 1-based level the result fills: sel 2 stores into list1, switches to the city tab
     * and binds its adapter.
     */
    private void loadCityData(String id, final int sel) throws JSONException {
        Map<String, String> mapMap = new HashMap<>();
        mapMap.put("pid", id);
        OkGo.<BaseModel<List<CityModel>>>get(BaseActivity.BASE_URL + UrlConstant.ACTION_GETPROCITY)
                .tag(this)
                .params(mapMap)
                .execute(new MyCallback<BaseModel<List<CityModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<CityModel>>> response) {
                        KLog.e("11" + response.body());
                        // When success is false, the server's message is shown as a short toast
                        // and no list changes.
                        if (response.body().success) {
                            try {
                                List<CityModel> list = response.body().result;
                                // Level 1 only binds its adapter, since the province list is the
                                // one shown first; levels 2 and 3 also switch to their tab. A null
                                // result leaves that level's list null and the screen unchanged.
                                switch (sel - 1) {
                                    case 0:
                                        list0 = list;
                                        if (list0 != null) {
                                            setData(0);
                                        }
                                        break;
                                    case 1:
                                        list1 = list;
                                        if (list1 != null) {
                                            viewShow(1);
                                            setData(1);
                                        }
                                        break;
                                    case 2:
                                        list2 = list;
                                        if (list2 != null) {
                                            viewShow(2);
                                            setData(2);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), response.body().message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onMyError(Response response) {

                    }
                });
    }

    /**
     * Back returns RESULT_CANCELED with an empty intent, like the close button, then falls through
     * to the default key handling; other keys go straight to the default.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                setResult(Activity.RESULT_CANCELED, new Intent());
                finish();
                overridePendingTransition(0, R.anim.out_from_buttom);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
