/*
 * Shows farm inputs with an editable amount whose labels depend on two adapter-wide flags and on
 * the item. Items with outbound stock are worded as usage with their own unit; the others are
 * worded as picking in Kg. isPlan chooses plan or current wording in the hint. isExecutor shows
 * the planned amount only as a hint and also decides whether the remove button is shown. Watchers
 * are swapped through the EditText tag on every bind, so typing updates only the item currently
 * bound.
 */
package com.cyletor.agr.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.model.PropertyDTOListBean;
import com.cyletor.agr.util.MyTextUtils;

public class PropertyListV2Adapter extends BaseQuickAdapter<PropertyDTOListBean, BaseViewHolder> {
    /**
     * Both flags are read at bind time; after changing them, the caller must refresh the rows for
     * the labels to follow.
     */
    private boolean isPlan;
    private boolean isExecutor;

    public boolean isIsPlan() {
        return isPlan;
    }

    public void setIsPlan(boolean isPlan) {
        this.isPlan = isPlan;
    }

    public boolean isExecutor() {
        return isExecutor;
    }

    public void setExecutor(boolean executor) {
        isExecutor = executor;
    }

    public PropertyListV2Adapter() {
        super(R.layout.item_v2_property);
    }

    @Override
    protected void convert(BaseViewHolder helper, PropertyDTOListBean item) {
        helper.setText(R.id.property_name, item.getPropertyName() + "/" + item.getFarmPropertyCategoryName());

        EditText dosage = helper.getView(R.id.dosage);
        if (item.isHasOutStock()){
            helper.setText(R.id.tv_unit, item.getQuantityUnit());
            helper.setText(R.id.tv_type, "使用量");
            // With isPlan true this gives "请填写计划投入量"; otherwise it gives "请填写本次投入量".
            dosage.setHint("请填写"+(isPlan?"计划":"本次")+"投入量");
        }else {
            helper.setText(R.id.tv_type, "采摘量");
            dosage.setHint("请填写"+(isPlan?"计划":"本次")+"采摘量");
            helper.setText(R.id.tv_unit, "Kg");
        }
        // A dosage of exactly -1056.14 leaves the field empty, so only the hint set above shows.
        if (item.getDosage() == -1056.14) {
            dosage.removeTextChangedListener((TextSwitcher) dosage.getTag());
            dosage.setText("");
        } else {
            dosage.removeTextChangedListener((TextSwitcher) dosage.getTag());
            // The executor sees the planned amount only in the hint, for example "计划采摘量3.0". The
            // field text itself is cleared.
            if (isExecutor) {
                dosage.setText("");
                dosage.setHint((item.isHasOutStock()? "计划使用量" : "计划采摘量") + item.getDosage());
            } else {
                dosage.setText("" + item.getDosage());
            }

        }
        // Attached after setText, so filling the field does not write back into the item. In
        // executor mode, a typed amount replaces the planned dosage stored on the item.
        TextSwitcher mTextWatcher = new TextSwitcher(item, 0);
        dosage.addTextChangedListener(mTextWatcher);
        dosage.setTag(mTextWatcher);

        helper.addOnClickListener(R.id.property_name);
        helper.addOnClickListener(R.id.property_remove);
        // The remove button's visibility follows isExecutor through setGone.
        helper.setGone(R.id.property_remove, isExecutor);
    }

    class TextSwitcher implements TextWatcher {
        private PropertyDTOListBean item;
        private int index;

        public TextSwitcher(PropertyDTOListBean item, int i) {
            this.index = i;
            this.item = item;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Empty input or text that is not a number keeps the last stored dosage.
            if (MyTextUtils.isNull(editable.toString())) {
                return;
            }
            switch (index) {
                case 0:
                    double value;
                    try {
                        value = Double.parseDouble(editable.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Only the dosage is stored here; no price label or expense is computed,
                    // unlike PropertyListAdapter. For example, typing 3 stores 3.0.
                    item.setDosage(value);
                    KLog.e(value + " " + item.getPrice());
                    break;
            }
        }
    }

}
