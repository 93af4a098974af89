/*
 * Edits low and high thresholds for each sensor element of a warning setting, one row per
 * WarningSettingDetailsBean. Each row shows the sensor name and unit from DeviceType and fills two
 * EditTexts from the bean. A TextSwitcher watcher is attached to each field and writes typed text
 * back into the bound bean. Because rows are recycled, each field's tag holds the watcher from its
 * last bind, and that watcher is removed before the field is refilled.
 */
package com.cyletor.agr.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.WarningSettingDetailsBean;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.EditTextUtil;
import com.cyletor.agr.util.MyTextUtils;

/**
 * @description: 包含的传感器的阀值
 */
public class WarningElementAdapter extends BaseQuickAdapter<WarningSettingDetailsBean, BaseViewHolder> {


    public WarningElementAdapter() {
        super(R.layout.item_warning_element);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarningSettingDetailsBean item) {
        // Index 0 of the DeviceType result is the display name and index 1 the unit.
        String s[] = DeviceType.getDeviceSensorNameAndUnit(item.getElementKey());
        helper.setText(R.id.name, s[0]);
        helper.setText(R.id.unit, s[1]);
        EditText editText1 = (EditText) helper.getView(R.id.et_low);
        EditText editText2 = (EditText) helper.getView(R.id.et_high);
        // Detaches the watchers from the previous bind first. Otherwise setText below would fire
        // them and write this row's values into the bean of the row the view showed before.
        editText1.removeTextChangedListener((TextWatcher) editText1.getTag());
        editText2.removeTextChangedListener((TextWatcher) editText2.getTag());

        editText1.setText(item.getFirstVal());
        // Puts the cursor after any restored text so the user keeps typing at the end.
        if (MyTextUtils.isNotNull(editText1.getText().toString())) {
            editText1.setSelection(editText1.getText().toString().length());
        }
        editText2.setText(item.getSecondVal());
        if (MyTextUtils.isNotNull(editText2.getText().toString())) {
            editText2.setSelection(editText2.getText().toString().length());
        }

        // New watchers are attached only after both setText calls, so filling the fields does not
        // fire them.
        TextSwitcher mTextSwitcher1 = SetedtInput(editText1, item, 1);
        TextSwitcher mTextSwitcher2 = SetedtInput(editText2, item, 2);

        // Keeps each watcher on its field so the next bind of this view can remove it.
        editText1.setTag(mTextSwitcher1);
        editText2.setTag(mTextSwitcher2);


    }

    /**
     * Creates a watcher for one field, registers it on the EditText and returns it so the caller
     * can store it in the tag.
     */
    private TextSwitcher SetedtInput(EditText editText, WarningSettingDetailsBean item, int type) {

        TextSwitcher mTextSwitcher = new TextSwitcher(editText, item, type);
        editText.addTextChangedListener(mTextSwitcher);
        return mTextSwitcher;

    }

    /**
     * Watcher bound to one EditText and one bean. Type 1 is the low field and type 2 the high
     * field.
     */
    class TextSwitcher implements TextWatcher {

        private EditText editText;
        private WarningSettingDetailsBean item;
        private int type;

        public TextSwitcher(EditText editText, WarningSettingDetailsBean item, int type) {
            this.editText = editText;
            this.item = item;
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //小数点
            EditTextUtil.keepTwoDecimals(editText, 5, 1);
        }

        @Override
        public void afterTextChanged(Editable s) {

            // Typing "12" in the low field (type 1) sets firstVal to "12", the condition to "<="
            // and the expression to "le". Type 2 sets the second value with ">=" and "ge". Any
            // other type changes nothing.
            switch (type) {
                case 1:
                    item.setFirstVal(s.toString());
                    item.setFirstAlarmCondition("<=");
                    item.setFirstAlarmExpression("le");
                    break;
                case 2:
                    item.setSecondVal(s.toString());
                    item.setSecondAlarmCondition(">=");
                    item.setSecondAlarmExpression("ge");
                    break;
                default:
                    break;
            }

        }
    }
}
