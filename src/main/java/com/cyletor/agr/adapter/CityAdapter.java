/*
 * ListView adapter over a list of cities that marks one chosen index with blue text and a check
 * image. setSelectItem only stores the index; the list shows the change after the caller refreshes
 * it, for example with notifyDataSetChanged.
 */
package com.cyletor.agr.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyletor.agr.R;
import com.cyletor.agr.model.CityModel;

import java.util.List;

@SuppressLint("NewApi")
public class CityAdapter extends BaseAdapter {
    private Context mContext;
    private List<CityModel> list;
    /**
     * -1 matches no position, so at first no row is marked.
     */
    private int select = -1;

    public CityAdapter(Context context, List<CityModel> data) {
        mContext = context;
        list = data;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call and the passed-in view is not reused, so no
        // marking from another city can carry over.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.city_item, viewGroup, false);
        TextView txt = (TextView) inflate.findViewById(R.id.txt);
        ImageView img = (ImageView) inflate.findViewById(R.id.selectpic);
        String string = list.get(i).getName();
        // A city with a null name keeps the layout's default text and image.
        if (string != null) {
            if (select == i) {
                txt.setTextColor(Color.parseColor("#3d8bed"));
                img.setVisibility(View.VISIBLE);
            } else {
                img.setVisibility(View.GONE);
                txt.setTextColor(Color.BLACK);

            }
            txt.setText(string);
        }
        return inflate;
    }
    public void setSelectItem(int selectItem) {
        select = selectItem;
    }
}
