/*
 * Shows one EnvironmentBean as text. It covers day and night soil and air temperature, soil
 * moisture, EC and pH, air moisture, light and CO2, each as a min ~ max range. The bean comes in
 * through the constructor. onInitData fills the bound text views and then posts a ScrollBack
 * event.
 */
package com.cyletor.agr.ui.fragment.child;

import android.annotation.SuppressLint;
import android.graphics.PixelFormat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.model.EnvironmentBean;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ValidFragment")
public class EnvironmentalResourcesFragment extends BaseFragment {

    /**
     * Must be set before onInitData, since setView reads every range from it.
     */
    EnvironmentBean environment;
    @BindView(R.id.tv_status_1)
    TextView tvStatus1;
    @BindView(R.id.tv_status_1_ye)
    TextView tvStatus1Ye;
    @BindView(R.id.tv_status_2)
    TextView tvStatus2;
    @BindView(R.id.tv_status_3)
    TextView tvStatus3;
    @BindView(R.id.tv_status_4)
    TextView tvStatus4;

    /**
     * Keeps the bean that setView later formats. Nothing else in this class sets it.
     */
    public EnvironmentalResourcesFragment(EnvironmentBean environment) {
        this.environment = environment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_environmental_resources, null);
    }

    @Override
    protected void onInitIntent() {
        // Sets the host window's pixel format to translucent while the fragment reads its intent.
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    protected void onInitView() {
    }

    @Override
    protected void onInitData() {
        setView();
    }

    @BindView(R.id.tv_status_5)
    TextView tvStatus5;
    @BindView(R.id.tv_status_6)
    TextView tvStatus6;
    @BindView(R.id.tv_status_7)
    TextView tvStatus7;
    @BindView(R.id.tv_status_8)
    TextView tvStatus8;
    @BindView(R.id.tv_status_9)
    TextView tvStatus9;
    @BindView(R.id.tv_status_10)
    TextView tvStatus10;

    private void setView() {
        // Each line joins a label that carries the unit with the range built by formatRange.
        tvStatus1.setText("白天-土壤温度(℃): " + formatRange(environment.getSoilTemperature(), environment.getSoilTemperatureMax()));
        tvStatus1Ye.setText("夜晚-土壤温度(℃): " + formatRange(environment.getNightSoilTemperature(), environment.getNightSoilTemperatureMax()));
        tvStatus2.setText("土壤湿度(%RH): " + formatRange(environment.getSoilMoisture(), environment.getSoilMoistureMax()));
        tvStatus3.setText("土壤EC值(mS/cm): " + formatRange(environment.getSoilEc(), environment.getSoilEcMax()));
        tvStatus4.setText("土壤PH值: " + formatRange(environment.getSoilPh(), environment.getSoilPhMax()));
        tvStatus5.setText("白天-空气温度(℃): " + formatRange(environment.getAirTemperature(), environment.getAirTemperatureMax()));
        tvStatus6.setText("夜晚-空气温度(℃): " + formatRange(environment.getNightAirTemperature(), environment.getNightAirTemperatureMax()));
        tvStatus7.setText("空气湿度(%RH): " + formatRange(environment.getAirMoisture(), environment.getAirMoistureMax()));
        tvStatus9.setText("光照强度(LUX): " + formatRange(environment.getLightIntensity(), environment.getLightIntensityMax()));
        tvStatus10.setText("二氧化碳浓度(PPM): " + formatRange(environment.getCo2Concentration(), environment.getCo2ConcentrationMax()));
        // Posted only after every text view has been filled.
        EventBus.getDefault().post(new EventCenter.ScrollBack(true));
    }

    /**
     * Formats two optional bounds as min ~ max, with -- for a missing one. For example, 18.0 and
     * 25.0 give "18.0 ~ 25.0", and null and 30.0 give "-- ~ 30.0".
     */
    private String formatRange(Double min, Double max) {
        return (min == null ? "--" : min.toString()) + " ~ " + (max == null ? "--" : max.toString());
    }
}
