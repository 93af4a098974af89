/*
 * Shows each visitor as the name with the phone number in brackets, plus the count of authorized
 * plots. The count is 0 when the details list is null, and a list of three details reads "授权地块数
 * 3".
 */
package com.cyletor.agr.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.VisitorModel;

public class VisitorListAdapter extends BaseQuickAdapter<VisitorModel, BaseViewHolder> {

    public VisitorListAdapter() {
        super(R.layout.item_visitor_authorization);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitorModel item) {
        helper.setText(R.id.tv_visitor_authorization_name,item.getVisitorName()+"("+item.getPhoneNumber()+")");
        helper.setText(R.id.tv_visitor_authorization_count,item.getAuthDetails()==null?"授权地块数 0":"授权地块数 "+item.getAuthDetails().size());
        ImageView imageView= helper.getView(R.id.img);

    }
}
