/*
 * Loads one plot by id and shows its details: a picture banner plus text for garden, area, crop,
 * admin, name and location. onInitData starts the GET, and a successful body is passed to setView,
 * which fills the banner through setBanner and then sets the labels. Between onResume and onStop
 * the banner turns pages automatically every 5000 ms.
 */
package com.cyletor.agr.ui.fragment.child;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.BannerImageHolderView;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.MyFarmLandListBean;
import com.cyletor.agr.model.TopicModel;
import com.cyletor.agr.util.MyTextUtils;

import java.util.ArrayList;
import java.util.List;

public class LandHeadFarmFragment extends BaseFragment {

    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.state2)
    TextView state2;
    @BindView(R.id.state2Line)
    LinearLayout state2Line;
    @BindView(R.id.state3)
    TextView state3;
    @BindView(R.id.state4Line)
    LinearLayout state4Line;
    @BindView(R.id.tv_farmland_detail_subordinate_park)
    TextView tvFarmlandDetailSubordinatePark;
    @BindView(R.id.tv_farmland_detail_sign_crop)
    TextView tvFarmlandDetailSignCrop;
    @BindView(R.id.tv_farmland_detail_user)
    TextView tvFarmlandDetailUser;
    @BindView(R.id.tv_farmland_detail_planting_date)
    TextView tvFarmlandDetailPlantingDate;
    @BindView(R.id.tv_farmland_detail_farmland_name)
    TextView tvFarmlandDetailFarmlandName;
    @BindView(R.id.tv_farmland_detail_position)
    TextView tvFarmlandDetailPosition;
    @BindView(R.id.view)
    View view;
    private View mView;
    private int id;

    @Override
    protected View addContentView() {
        mView = View.inflate(mContext, R.layout.layout_guide_head_farm, null);
        return mView;
    }

    /**
     * The id goes into the arguments so onInitIntent can read it back under the key "id".
     */
    public static LandHeadFarmFragment newInstance(int id) {
        Bundle args = new Bundle();
        LandHeadFarmFragment fragment = new LandHeadFarmFragment();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInitIntent() {
        id = getArguments().getInt("id");
    }

    @Override
    protected void onInitView() {

    }

    @Override
    protected void onInitData() {
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-turning starts on every resume, with 5000 ms between pages, and is stopped in
        // onStop.
        banner.startTurning(5000);
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopTurning();
    }

    private void getData() {
        // The plot id is appended directly after the ACTION_GETPLOTBYID constant to form the
        // request path.
        GetRequest<BaseModel<MyFarmLandListBean.RecordsBean>> myFarmLandListRequest = OkGo.get("https://api.agr.example/" + ApiConstant.ACTION_GETPLOTBYID + id).tag(this);
        myFarmLandListRequest.execute(new MyCallback<BaseModel<MyFarmLandListBean.RecordsBean>>() {
            @Override
            public void onSuccess(Response<BaseModel<MyFarmLandListBean.RecordsBean>> response) {
                after();
                // Views are filled only when success is true; on a false flag or an error
                // (onMyError is empty) they keep their layout defaults.
                if (response.body().success) {
                    setView(response.body().data);
                }
            }

            @Override
            public void onMyError(Response response) {
            }
        });
    }

    private void setView(MyFarmLandListBean.RecordsBean data) {
        setBanner(data.getPic1(), data.getPic2(), data.getPic3());
        tvFarmlandDetailSubordinatePark.setText(data.getGardenName());
        // Appending "" turns the value into a String, so setText displays it as text.
        state2.setText(data.getTotalAreaVal() + "");
        state3.setText(data.getTotalAreaUnit());
        // Empty crop and admin values fall back to a placeholder label, while an empty name falls
        // back to an empty string.
        tvFarmlandDetailSignCrop.setText(MyTextUtils.isNotNull(data.getCropName()) ? data.getCropName() : "暂无");
        tvFarmlandDetailFarmlandName.setText(MyTextUtils.isNotNull(data.getName()) ? data.getName() : "");
        tvFarmlandDetailUser.setText(MyTextUtils.isNotNull(data.getAdminDetail()) ? data.getAdminDetail() : "暂无");
        tvFarmlandDetailPosition.setText(data.getProvince() + data.getCity() + data.getArea() + data.getAddress());
    }

    private void setBanner(String pic1, String pic2, String pic3) {
        // The background is chosen by whether pic1 is null, and it is set before the early return,
        // so it applies even when no pages are added.
        banner.setBackgroundResource(pic1 != null ? R.drawable.bg_wait_land : R.drawable.img_bg_land_head_farm);
        if (MyTextUtils.isNull(pic1)) {
            return;
        }
        // The pages always start with pic1, and pic2 and pic3 are added only when not empty. For
        // example, pic1 and pic3 set with pic2 empty gives two pages.
        List<TopicModel> list2 = new ArrayList();
        TopicModel topicModel = new TopicModel();
        topicModel.setAttachment1(pic1);
        list2.add(topicModel);
        if (MyTextUtils.isNotNull(pic2)) {
            TopicModel topicModel1 = new TopicModel();
            topicModel1.setAttachment1(pic2);
            list2.add(topicModel1);
        }
        if (MyTextUtils.isNotNull(pic3)) {
            TopicModel topicModel1 = new TopicModel();
            topicModel1.setAttachment1(pic3);
            list2.add(topicModel1);
        }
        // Sets the pages with a holder for each image, two drawables for the page indicator and a
        // click listener that does nothing, then refreshes the banner.
        banner.setPages(
                new CBViewHolderCreator<BannerImageHolderView>() {
                    @Override
                    public BannerImageHolderView createHolder() {
                        return new BannerImageHolderView();
                    }
                }, list2)
                .setPageIndicator(new int[]{R.drawable.select2, R.drawable.select1})
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                    }
                }).notifyDataSetChanged();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
