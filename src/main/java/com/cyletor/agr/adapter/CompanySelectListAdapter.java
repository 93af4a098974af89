/*
 * Lists CompanyBean entries in the item_crop_select layout shared with CropSelectListAdapter,
 * reduced to a plain name row: convert hides the crop image and the tag view and fills only the
 * name text.
 */
package com.cyletor.agr.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.CompanyBean;

public class CompanySelectListAdapter extends BaseQuickAdapter<CompanyBean, BaseViewHolder> {
    /**
     * Selection index, 0 until setSelectIndex is called; it is stored for callers only.
     */
    private int p = 0;

    public CompanySelectListAdapter() {
        super(R.layout.item_crop_select);
    }

    public void setSelectIndex(int p) {
        this.p = p;
    }

    public int getSelectIndex() {
        return p;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyBean item) {

        ImageView imageView = helper.getView(R.id.img_crop);
        // Both hides use GONE rather than INVISIBLE, so the image and tag take no space in the
        // row.
        imageView.setVisibility(View.GONE);
        helper.setText(R.id.name, item.getCompanyName());
        helper.setGone(R.id.tag, false);
    }
}
