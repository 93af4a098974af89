/*
 * Shows a demo plot detail screen with two pairs of toggle tabs: tapping a tab highlights it,
 * resets its partner and swaps the image under that pair, and tapping the pests area opens the
 * pest prevention screen. addContentView inflates the layout, and the matching binding class fills
 * the view fields and routes clicks to onclick, so the fields are usable only after binding.
 */
package com.cyletor.agr.ui.fragment.demo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.ui.activity.PestsPreventionActivity;

@SuppressLint("NewApi")
public class DemoLandDetailFragment extends BaseFragment {

    /**
     * Builds the fragment with an empty argument bundle; it takes no parameters, so every instance
     * starts in the same state.
     */
    public static DemoLandDetailFragment newInstance() {
        Bundle bundle = new Bundle();
        DemoLandDetailFragment mFragment = new DemoLandDetailFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    /**
     * tab1 and tab2 form one pair that drives imgTab1, and tab3 and tab4 form a second pair that
     * drives imgTab2.
     */
    @BindView(R.id.tab_1)
    TextView tab1;
    @BindView(R.id.tab_2)
    TextView tab2;
    @BindView(R.id.tab_3)
    TextView tab3;
    @BindView(R.id.tab_4)
    TextView tab4;
    @BindView(R.id.loading_view)
    LinearLayout loadingView;
    @BindView(R.id.img_tab1)
    ImageView imgTab1;
    @BindView(R.id.img_tab2)
    ImageView imgTab2;

    @Override
    protected View addContentView() {
        // Inflates with a null parent, so the fragment container's layout parameters are not
        // applied while inflating.
        return View.inflate(getContext(), R.layout.fragment_demo_land_detail, null);
    }

    @Override
    protected void onInitView() {

    }

    @Override
    protected void onInitData() {

    }

    /**
     * One handler serves all five clickable ids and branches on the view id. Each tab case gives
     * the chosen tab white text on the blue shape and its partner primary text on the white shape,
     * then replaces the pair's image. For example, tapping tab_2 after tab_1 swaps both tabs'
     * styles and puts demo_land11 in imgTab1. A tab in one pair never changes the other pair.
     */
    @OnClick({R.id.tab_1, R.id.tab_2, R.id.tab_3, R.id.tab_4, R.id.pestsLayout})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.tab_1:
                tab1.setTextColor(getResources().getColor(R.color.white));
                tab2.setTextColor(getResources().getColor(R.color.base_primary));
                tab1.setBackground(getResources().getDrawable(R.drawable.shape_round_corner_blue10));
                tab2.setBackground(getResources().getDrawable(R.drawable.shape_round_corner_white3));
                imgTab1.setBackground(getResources().getDrawable(R.mipmap.demo_land1));
                break;
            case R.id.tab_2:
                tab2.setTextColor(getResources().getColor(R.color.white));
                tab1.setTextColor(getResources().getColor(R.color.base_primary));
                tab2.setBackground(getResources().getDrawable(R.drawable.shape_round_corner_blue10));
                tab1.setBackground(getResources().getDrawable(R.drawable.shape_round_corner_white3));
                imgTab1.setBackground(getResources().getDrawable(R.mipmap.demo_land11));
                break;
            case R.id.tab_3:
                tab3.setTextColor(getResources().getColor(R.color.white));
                tab4.setTextColor(getResources().getColor(R.color.base_primary));
                tab3.setBackground(getResources().getDrawable(R.drawable.shape_round_corner_blue10));
                tab4.setBackground(getResources().getDrawable(R.drawable.shape_round_corner_white3));
                imgTab2.setBackground(getResources().getDrawable(R.mipmap.demo_land2));
                break;
            case R.id.tab_4:
                tab4.setTextColor(getResources().getColor(R.color.white));
                tab3.setTextColor(getResources().getColor(R.color.base_primary));
                tab4.setBackground(getResources().getDrawable(R.drawable.shape_round_corner_blue10));
                tab3.setBackground(getResources().getDrawable(R.drawable.shape_round_corner_white3));
                imgTab2.setBackground(getResources().getDrawable(R.mipmap.demo_land21));
                break;
            // pestsLayout has no bound field and is used only for this click, which goes through
            // the base class helper to the pest prevention activity.
            case R.id.pestsLayout:
                forward2(PestsPreventionActivity.class);
                break;
        }
    }

    @Override
    protected void onInitIntent() {

    }
}
