/*
 * Edits a list of harvest records, each row holding weight, selling price, remarks and a recovery
 * time. Every bind removes the three watchers kept in the fields' tags, fills the fields from the
 * item, then attaches new watchers tied to this item and stores them back in the tags. Weight and
 * price edits are written to the item as raw strings, and then the optional RecoveryListener is
 * told; remarks are stored without a callback. Taps on remove and on the time label go to the
 * adapter's child click listener.
 */
package com.cyletor.agr.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.FarmingRecoveryBean;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;

public class RecoveryAdapter extends BaseQuickAdapter<FarmingRecoveryBean, BaseViewHolder> {
    private RecoveryListener mRecoveryListener;

    public RecoveryAdapter() {
        super(R.layout.item_recovery);
    }

    @Override
    protected void convert(BaseViewHolder helper, FarmingRecoveryBean item) {
        // Rows are numbered from 1, so position 0 reads "记录 - 1".
        helper.setText(R.id.tv_index, "记录 - " + (helper.getLayoutPosition() + 1));
        EditText edHarvestWeight = helper.getView(R.id.ed_harvest_weight);
        TextView tvHarvestTime = helper.getView(R.id.tv_harvest_time);
        EditText edFlatPrice = helper.getView(R.id.ed_flat_price);
        EditText edRemarks = helper.getView(R.id.ed_remarks);
        // Removing first matters: setText below would otherwise fire the previous watchers and
        // write this item's values into the item the recycled view showed last.
        edHarvestWeight.removeTextChangedListener((TextWatcher) edHarvestWeight.getTag());
        edFlatPrice.removeTextChangedListener((TextWatcher) edFlatPrice.getTag());
        edRemarks.removeTextChangedListener((TextWatcher) edRemarks.getTag());
        // Values that MyTextUtils.isNull flags are shown as empty text.
        edHarvestWeight.setText(MyTextUtils.isNull(item.getWeight()) ? "" : "" + item.getWeight());
        edFlatPrice.setText(MyTextUtils.isNull(item.getSellingPrice()) ? "" : "" + item.getSellingPrice());
        // The time is a long formatted through DateUtil; a null time leaves the label empty.
        tvHarvestTime.setText(item.getRecoveryTime() == null ? "" : DateUtil.getLongToStringTimes(item.getRecoveryTime()));
        edRemarks.setText(item.getRemarks());
        helper.addOnClickListener(R.id.tv_remove);
        helper.addOnClickListener(R.id.tv_harvest_time);

        TextSwitcher mTextWatcher = new TextSwitcher(item, 1);
        edHarvestWeight.addTextChangedListener(mTextWatcher);

        TextSwitcher mTextWatcher1 = new TextSwitcher(item, 2);
        edFlatPrice.addTextChangedListener(mTextWatcher1);

        TextSwitcher mTextWatcher2 = new TextSwitcher(item, 3);
        edRemarks.addTextChangedListener(mTextWatcher2);

        // The tags hold the watchers so the next bind of this view can detach them.
        edHarvestWeight.setTag(mTextWatcher);
        edFlatPrice.setTag(mTextWatcher1);
        edRemarks.setTag(mTextWatcher2);
    }

    public void setRecoveryListener(RecoveryListener mRecoveryListener) {
        this.mRecoveryListener = mRecoveryListener;
    }

    /**
     * Called after every weight or price change, including clearing the field, so the host can
     * react to edits.
     */
    public interface RecoveryListener {
        public void onRecovery();
    }

    /**
     * type selects which field of the item is written: 1 is weight, 2 is selling price and 3 is
     * remarks.
     */
    class TextSwitcher implements TextWatcher {
        private FarmingRecoveryBean item;
        private int type;

        public TextSwitcher(FarmingRecoveryBean item, int type) {
            this.item = item;
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            switch (type) {
                case 1:
                    // Text is stored as typed, with no parsing, so an empty field stores an empty
                    // string.
                    item.setWeight(editable.toString());
                    if (mRecoveryListener != null) {
                        mRecoveryListener.onRecovery();
                    }
                    break;
                case 2:
                    item.setSellingPrice(editable.toString());
                    if (mRecoveryListener != null) {
                        mRecoveryListener.onRecovery();
                    }
                    break;
                case 3:
                    item.setRemarks(editable.toString());
                    break;
            }
        }
    }
}
