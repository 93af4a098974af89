/*
 * Shows the 7-day forecast as a row of equal-width cells. Each cell shows the day's weather text
 * with a small icon above it, plus the wind speed. The icon is chosen by searching the weather
 * text for Chinese keywords in a fixed order.
 */
package com.cyletor.agr.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.WeatherDayBean;
import com.cyletor.agr.util.ScreenUtil;

/**
 * 天气7天预报
 */

public class WeatherDetailsDaysAdapter extends BaseQuickAdapter<WeatherDayBean,BaseViewHolder> {

    public WeatherDetailsDaysAdapter() {
        super(R.layout.item_weather_details_days);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeatherDayBean item) {
        LinearLayout layout = (LinearLayout) helper.getView(R.id.item_layout);
        // Each cell is a seventh of the screen width, so seven days fill one screen. For example,
        // a 1080 px screen gives 1080/7 = 154 px per cell after integer division.
        layout.setLayoutParams(new  StaggeredGridLayoutManager.LayoutParams(ScreenUtil.getScreenWidth( mContext)/7,ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView txwea = (TextView) helper.getView(R.id.wea);
        Drawable drawable;
        // Checks run in order and the first match wins, so mixed text takes the earlier keyword.
        // For example, "雷阵雨" contains both 雷 and 雨 and gets the thunder icon, and "雨夹雪" gets the
        // snow icon.
        if(item.getWea().contains("雪")){
            drawable= mContext.getResources().getDrawable(R.drawable.img_weather_xue_xiao);
        }else if(item.getWea().contains("雷")){
            drawable= mContext.getResources().getDrawable(R.drawable.img_weather_lei_xiao);
        }else if(item.getWea().contains("沙尘")){
            drawable= mContext.getResources().getDrawable(R.drawable.img_weather_shachen_xiao);
        }else if(item.getWea().contains("雾")){
            drawable= mContext.getResources().getDrawable(R.drawable.img_weather_wu_xiao);
        }else if(item.getWea().contains("冰雹")){
            drawable= mContext.getResources().getDrawable(R.drawable.img_weather_bingbao_xiao);
        }else if(item.getWea().contains("云")){
            drawable= mContext.getResources().getDrawable(R.drawable.img_weather_yun_xiao);
        }else if(item.getWea().contains("雨")){
            drawable= mContext.getResources().getDrawable(R.drawable.img_weather_yu_xiao);
        }else if(item.getWea().contains("阴")){
            drawable= mContext.getResources().getDrawable(R.drawable.img_weather_yin_xiao);
        }else if(item.getWea().contains("晴")){
            drawable= mContext.getResources().getDrawable(R.drawable.img_weather_qing_xiao);
        }else{
            drawable= mContext.getResources().getDrawable(R.drawable.img_weather_qing_xiao);
        }
        // Puts the icon in the top slot, so it is drawn above the weather text.
        txwea.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);

        helper.setText(R.id.wea,item.getWea());

        helper.setText(R.id.win,item.getWin_speed());

    }

}
