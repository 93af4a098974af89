/*
 * Binds price records to market list rows, showing crop time, crop name, company, the low/high
 * price range and the average price.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.PriceBean;

public class MarketListAdapter extends BaseQuickAdapter<PriceBean, BaseViewHolder> {
    public MarketListAdapter() {
        super(R.layout.item_market);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceBean item) {
        helper.setText(R.id.date_price,item.getCropTime()+"");
        helper.setText(R.id.crop_name,item.getCropName());
        helper.setText(R.id.market_name,item.getCompanyName());
        // Shown as low/high, for example 2.5/3.8.
        helper.setText(R.id.price_detail,item.getLowPrice()+"/"+item.getHighPrice());
        helper.setText(R.id.average_price,item.getPrice()+"");
    }
}
