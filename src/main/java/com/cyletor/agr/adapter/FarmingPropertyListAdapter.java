/*
 * Binds property rows that show a name and two editable fields, dosage and price, and writes
 * numbers typed into them back into the row's PropertyDTOListBean. Each EditText keeps its current
 * TextSwitcher in its view tag. A recycled row removes the previous row's watcher before new text
 * is set, so edits go only to the item now shown. Clicks on the name and on the remove view go to
 * the item-child click listener.
 */
package com.cyletor.agr.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.PropertyDTOListBean;
import com.cyletor.agr.util.MyTextUtils;

public class FarmingPropertyListAdapter extends BaseQuickAdapter<PropertyDTOListBean,BaseViewHolder> {

    public FarmingPropertyListAdapter() {
        super(R.layout.item_farming_property);
    }
    private String phone;
    @Override
    protected void convert(BaseViewHolder helper, PropertyDTOListBean item) {
        helper.setText(R.id.property_name,item.getPropertyName());

        EditText etDosage = helper.getView(R.id.dosage);
        EditText etPrice = helper.getView(R.id.price);

        String dosage = "";
        String price = "";
        // The old watcher is removed before setText. Otherwise setting this item's text would
        // trigger the previous item's watcher and overwrite that item's dosage.
        etDosage.removeTextChangedListener((TextSwitcher) etDosage.getTag());
        // A dosage equal to -1056.14 leaves the field empty; any other value is shown by string
        // concatenation, for example 2.5 shows as "2.5".
        if (item.getDosage() != -1056.14) {
            dosage = item.getDosage() + "";
        }
        etDosage.setText(dosage);
        etPrice.removeTextChangedListener((TextSwitcher) etPrice.getTag());
        if (item.getExpense() != -1056.14) {
            price = item.getExpense() + "";
        }
        etPrice.setText(price);

        // Watchers are attached only after setText, so the text set during binding is never parsed
        // and written back into the model.
        TextWatcher dosageWatcher = new TextSwitcher(item,0);
        etDosage.addTextChangedListener(dosageWatcher);
        etDosage.setTag(dosageWatcher);
        TextWatcher priceWatcher = new TextSwitcher(item,1);
        etPrice.addTextChangedListener(priceWatcher);
        etPrice.setTag(priceWatcher);

        helper.addOnClickListener(R.id.property_name);
        helper.addOnClickListener(R.id.property_remove);

    }
    /**
     * Writes edits into one model field: index 0 sets dosage, and any other index sets expense.
     */
    class TextSwitcher implements TextWatcher {
        private int index=0;
        private PropertyDTOListBean item =null;
        public TextSwitcher(PropertyDTOListBean model,int index){
            this.index =index;
            this.item =model;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
        @Override
        public void afterTextChanged(Editable s) {
            // Empty text, or text that is not a number, keeps the model's previous value.
            if(MyTextUtils.isNull(s.toString())){
                return;
            }
            double value;
            try {
                value = Double.parseDouble(s.toString());
            } catch (NumberFormatException e) {
                return;
            }
            // Only index 0 is checked, so the price watcher built with 1, or any other non-zero
            // index, writes expense.
            if(index==0)
                item.setDosage(value);
            else{
                item.setExpense(value);
            }

        }
    }
}
