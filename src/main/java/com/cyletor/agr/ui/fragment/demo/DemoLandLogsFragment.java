/*
 * Shows a farming log as an expandable list. getdatas builds a fixed set of growth stages, each a
 * parent item holding one or more dated task entries. createAdapter gives that list to a
 * DemoLandLogsAdapter on a vertical RecyclerView and expands every stage, and generateData turns a
 * stage title, an icon array and rows of two strings into one parent with its children. Everything
 * runs once from onInitData, after the layout is inflated and logsRv is bound.
 */
package com.cyletor.agr.ui.fragment.demo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.DemoLandLogsAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.model.DemoLandLogs1Model;
import com.cyletor.agr.model.DemoLandLogs2Model;

import java.util.ArrayList;

/**
 * 农事日志
 */
@SuppressLint("NewApi")
public class DemoLandLogsFragment extends BaseFragment {


    public static DemoLandLogsFragment newInstance() {
        Bundle bundle = new Bundle();
        DemoLandLogsFragment mFragment = new DemoLandLogsFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    /**
     * Assigned in createAdapter and null until onInitData runs.
     */
    DemoLandLogsAdapter mAdapter;
    @BindView(R.id.logs_rv)
    RecyclerView logsRv;


    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_demo_land_logs, null);
    }

    @Override
    protected void onInitView() {

    }

    @Override
    protected void onInitData() {
        createAdapter();
    }

    /**
     * 创建adapter
     */
    private void createAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        logsRv.setLayoutManager(manager);
        // The full data list is built before the adapter is created, so expandAll can open every
        // parent right after the adapter is attached.
        mAdapter = new DemoLandLogsAdapter(getdatas());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        logsRv.setAdapter(mAdapter);
        // Called after setAdapter, so every stage opens with its task rows shown in the list the
        // RecyclerView already displays.
        mAdapter.expandAll();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * @param iconIds   每个item 的icon
     */
    private DemoLandLogs1Model generateData(String title, int[] iconIds, String[]... textArray) {
        DemoLandLogs1Model item1 = new DemoLandLogs1Model(title);
        for (int i = 0; i < textArray.length; i++) {
            DemoLandLogs2Model item2 = new DemoLandLogs2Model(textArray[i][0], textArray[i][1], iconIds, i == 0);
            item1.addSubItem(item2);
        }
        return item1;
    }

    /**
     * Returns seven stages in display order; the list order is the screen order, so reordering the
     * add calls reorders the stages.
     */
    ArrayList<MultiItemEntity> getdatas() {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        // Passing a String[][] directly supplies the whole varargs array, so this single row
        // becomes the stage's only child.
        res.add(generateData("定植期08-15~08-22",
                new int[]{R.mipmap.demo_t_21, R.mipmap.demo_t_t22, R.mipmap.demo_t_23},
                new String[][]{
                        {"定植 08-15", "晴天早上或傍晚进行定植。"}}));

        res.add(generateData("缓苗发棵期08-23~09-06",
                new int[]{R.mipmap.demo_t_41},
                new String[][]{
                        {"浇水、覆盖地膜  08-27", "定植后1～3天内浇水，地温降到20℃左右时覆盖地膜。"}}));

        res.add(generateData("初花期09-07~09-16",
                new int[]{R.mipmap.demo_t_1},
                new String[][]{
                        {"整枝、吊蔓、雄花授粉     09-14", "整枝时番茄生长只留一个主生长点，其余侧杈疏除，当植株长到50㎝～60㎝时，及时进行吊蔓；每亩投放熊蜂50头左右进行授粉。"}}));

        // This stage passes three separate String[] arguments, which give three children with only
        // the first flagged.
        res.add(generateData("结果初期09-17~10-06",
                new int[]{R.mipmap.demo_t_51},
                new String[]{"拾花、留果、吊穗、疏叶 09-23", "残花摘除，留果18～21穗，每穗应保留4～5个果型正、大小一致的果，果实直径达到1㎝左右时吊穗。"},
                new String[]{"膨果水 09-30", "随水冲施微肥。"},
                new String[]{"打药  10-05", "叶面喷施百菌清1/4包+叶枯唑1/3包兑水15kg。"}));

        res.add(generateData("结果中期10-07~12-6",
                new int[]{R.mipmap.demo_t_71, R.mipmap.demo_t_72, R.mipmap.demo_t_73},
                new String[]{"拾花、留果、吊穗、疏叶、采收   11-02", "果实达到客商要求，分批采收。"},
                new String[]{"点花  11-12", "上午8:00-10:00进行点花。"},
                new String[]{"膨果水 11-20", "随水冲施蔬乐丰滴灌型20～30kg+稼沃（20～20～20+TE）7.5～10kg/亩地。"},
                new String[]{"打药  11-28", "叶面喷施百菌清1/4包+叶枯唑1/3包兑水15kg。"}));

        res.add(generateData("返棵期12-07~01-22",
                new int[]{R.mipmap.demo_t_3},
                new String[]{"拾花、留果、吊穗、疏叶、采收   12-12", "果实达到客商要求，分批采收。"},
                new String[]{"点花      12-23", "上午8:00-10:00进行点花。"},
                new String[]{"浇膨果水  12-19", "随水冲施蔬乐丰滴灌型20～30kg+稼沃（20～20～20+TE）7.5～10kg/亩地。"},
                new String[]{"打药     01-10", "叶面喷施百菌清1/4包+叶枯唑1/3包兑水15kg。"}));

        res.add(generateData("结果后期03-08~04-07",
                new int[]{R.mipmap.demo_t_61, R.mipmap.demo_t_62},
                new String[]{"采收  03-28", "果实达到客商要求，分批采收。"}));
        return res;
    }


    @Override
    protected void onInitIntent() {

    }
}
