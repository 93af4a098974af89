/*
 * Shows farm inputs with an editable dosage and a price label equal to dosage times unit price.
 * Each bind removes the watcher saved in the EditText's tag, sets the text, then attaches a new
 * watcher for the current item and saves it in the tag. Typing then updates the item's dosage and
 * expense and the price label.
 */
package com.cyletor.agr.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.model.PropertyDTOListBean;
import com.cyletor.agr.util.MyTextUtils;

public class PropertyListAdapter extends BaseQuickAdapter<PropertyDTOListBean, BaseViewHolder> {
    private String phone;

    public PropertyListAdapter( ) {
        super( R.layout.item_property);
    }

    @Override
    protected void convert(BaseViewHolder helper, PropertyDTOListBean item) {
        helper.setText(R.id.property_name,item.getPropertyName());

        EditText dosage = helper.getView(R.id.dosage);
        TextView price = helper.getView(R.id.price);
        // A dosage exactly equal to -1056.14 clears both fields instead of showing a number.
        if (item.getDosage()==-1056.14){
            // The old watcher is removed before setText so the programmatic text is not written
            // into the bean it holds, which for a recycled view belongs to another item.
            dosage.removeTextChangedListener((TextSwitcher)dosage.getTag());
            dosage.setText("");
            price.setText("");
        } else {
            dosage.removeTextChangedListener((TextSwitcher)dosage.getTag());
            dosage.setText(""+item.getDosage());
            // No watcher is attached yet, so the price is shown here as the watcher would show it.
            price.setText(""+item.getDosage()*item.getPrice());

        }
        helper.setText(R.id.tv_unit,item.getQuantityUnit());
        // Index 0 selects the dosage case in afterTextChanged.
        TextSwitcher mTextWatcher = new TextSwitcher(item,price,0);
        dosage.addTextChangedListener(mTextWatcher);
        dosage.setTag(mTextWatcher);

        helper.addOnClickListener(R.id.property_name);
        helper.addOnClickListener(R.id.property_remove);
    }

    /**
     * Holds the item and price view from one bind; the next bind of the same view replaces it.
     */
    class TextSwitcher implements TextWatcher {
        private TextView tv;
        private PropertyDTOListBean item;
        private int index;
        public TextSwitcher(PropertyDTOListBean item, TextView tv, int i ){
            this.index = i;
            this.item = item;
            this.tv = tv;
        }
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Empty input, or text that is not a number yet such as "." alone, leaves the stored
            // dosage unchanged.
            if (MyTextUtils.isNull(editable.toString())) {
                return;
            }
            switch (index){
                case 0:
                    double value;
                    try {
                        value = Double.parseDouble(editable.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Example: typing 2.5 with a unit price of 4.0 stores dosage 2.5, shows "10.0"
                    // and sets the expense to 10.0.
                    item.setDosage(value);
                    KLog.e(value+" "+item.getPrice());
                    tv.setText(""+item.getDosage()*item.getPrice());
                    item.setExpense(item.getDosage()*item.getPrice());
                    break;
            }


        }
    }

}
