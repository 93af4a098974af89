/*
 * Edits a list of alarm trigger conditions, one row per condition, each with a checkbox for the on
 * flag, a spinner for the check type and two value fields. convert stores each row's adapter
 * position in the tag of every control. The shared listeners read that tag to find the item in
 * mData and write changes straight into it, so getTriggeringConditionsData returns the edited
 * list. Only one text watcher exists at a time: it is created when a value field gains focus, and
 * it is removed on the next focus gain or when its field is rebound. Row 0 gets extra formatting
 * of its values.
 */
package com.cyletor.agr.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.TriggeringConditions;

import java.util.ArrayList;
import java.util.List;

public class TriggeringConditionsAdapter extends BaseQuickAdapter<TriggeringConditions, BaseViewHolder> {

    /**
     * Same list handed to the base adapter. Every listener indexes it by the position in a view's
     * tag, so rows must stay in this list for edits to land in the right item.
     */
    private List<TriggeringConditions> mData = null;

    /** Input types from the layout, read on the first bind before any row changes them. */
    private int mDefaultInputType1 = -1;
    private int mDefaultInputType2 = -1;

    /** The watcher added on the last focus gain and the field it was added to. */
    private TextWatcher mTextWatcher = null;
    private EditText mWatchedEditText = null;

    public TriggeringConditionsAdapter(@Nullable List<TriggeringConditions> data) {
        super(R.layout.item_device_triggering_conditions, data);
        this.mData = data;
    }

    public List<TriggeringConditions> getTriggeringConditionsData() {
        return mData;
    }

    @Override
    protected void convert(BaseViewHolder helper, TriggeringConditions item) {
        CheckBox checkBox = helper.getView(R.id.cb_warning_strategy_name);
        checkBox.setText(item.getEnvName());
        // The tag is set before setChecked, so if the shared listener fires during this bind it
        // writes the row's own value back to this row's item.
        checkBox.setTag(helper.getAdapterPosition());
        checkBox.setChecked(item.isOpen());
        checkBox.setOnCheckedChangeListener(mOnCheckedChangeListener);
        Spinner spinner = helper.getView(R.id.spinner_warning_strategy_check_type);
        // The tag is set first for the same reason: a selection callback caused by setSelection
        // writes to this row. For example, chkType "3" selects index 2, and the callback stores
        // "3" again.
        spinner.setTag(helper.getAdapterPosition());
        // The spinner shows this row's check type: chkType "1" is index 0, and a row with none yet
        // shows the first.
        spinner.setSelection(item.getChkType() == null ? 0 : Integer.parseInt(item.getChkType()) - 1);
        spinner.setOnItemSelectedListener(mOnItemSelectedListener);
        // A reused field shows this row's values. The focus watcher, bound to the row the field
        // showed before, is detached first so it does not copy them into that row.
        EditText editText1 = helper.getView(R.id.tv_warning_strategy_air_humidity_val1);
        editText1.setTag(helper.getAdapterPosition());
        editText1.setOnFocusChangeListener(mFocusChangedListener);
        editText1.removeTextChangedListener(mTextWatcher);
        editText1.setText(item.getVal1());
        EditText editText2 = helper.getView(R.id.tv_warning_strategy_air_humidity_val2);
        editText2.setTag(helper.getAdapterPosition());
        editText2.setOnFocusChangeListener(mFocusChangedListener);
        editText2.removeTextChangedListener(mTextWatcher);
        editText2.setText(item.getVal2());
        if (mDefaultInputType1 == -1) {
            mDefaultInputType1 = editText1.getInputType();
            mDefaultInputType2 = editText2.getInputType();
        }
        // Fields are recycled across rows, so both branches set the input type. A valType of "1"
        // gets a signed decimal number keypad, and any other value restores the layout's saved
        // types.
        if (item.getValType().equals("1")) {
            editText1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            editText2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        } else {
            editText1.setInputType(mDefaultInputType1);
            editText2.setInputType(mDefaultInputType2);
        }
    }


    View.OnFocusChangeListener mFocusChangedListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The bounds check skips a tag of -1, which getAdapterPosition gives a holder not
            // bound to a position, and any position past the end of a shrunk list.
            int position = (int) v.getTag();
            final EditText et = (EditText) v;
            if (position >= 0 && position < mData.size()) {
                final TriggeringConditions item = mData.get(position);
                if (hasFocus) {
                    // This watcher is added when the field gains focus, replacing the one added
                    // before. It writes each edit back to the row's item.
                    if (mWatchedEditText != null) {
                        mWatchedEditText.removeTextChangedListener(mTextWatcher);
                    }
                    // The watcher captures this item, field and position, so it keeps writing to
                    // this row until it is removed, even after the field is bound to another row.
                    mTextWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        // Applies only to row 0. Each setText below re-enters afterTextChanged
                        // while this watcher is attached, so the item gets the corrected text, and
                        // the nested pass finds nothing more to change.
                        private void formatFirstRow(CharSequence s) {
                            if(position>0){
                                return;
                            }
                            //删除多余输出的字
                            if (s.toString().contains(".")) {
                                // Keeps one digit after the point. For "12.34" the length is 5 and
                                // the point is at 2, so 5-1-2=2 > 1, and the text is cut to
                                // "12.3".
                                if (s.length() - 1 - s.toString().indexOf(".") > 1) {
                                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 2);
                                    et.setText(s);
                                    et.setSelection(s.length());
                                }
                            }
                            //当第一位为小数点时前面填0
                            if (s.toString().trim().substring(0).equals(".")) {
                                s="0" + s;
                                et.setText(s);
                                et.setSelection(1);
                            }
                            //如果第一位不是小数点只能输数字
                            if (s.toString().startsWith("0")
                                    && s.toString().trim().length() > 1) {
                                // A leading zero followed by anything but a point, such as "05",
                                // is cut back to "0".
                                if (!s.toString().substring(1, 2).equals(".")) {
                                    et.setText(s.subSequence(0, 1));
                                    et.setSelection(0);
                                }
                            }
                        }
                        @Override
                        public void afterTextChanged(Editable s) {
                            // The field's view id picks which value of the item the text goes to.
                            // It is stored before formatting, and any reformatting stores again
                            // through the nested call.
                            if (v.getId()==R.id.tv_warning_strategy_air_humidity_val1){
                                item.setVal1(s.toString());
                            }else if (v.getId()==R.id.tv_warning_strategy_air_humidity_val2){
                                item.setVal2(s.toString());
                            }
                            formatFirstRow(s);
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                    };
                    et.addTextChangedListener(mTextWatcher);
                    mWatchedEditText = et;
                } else {
                    //当默认第一选项空气温度时，添加.0
                    if (position == 0) {
                        // The watcher added on focus gain is still attached to this field, so the
                        // text set below is also written into the item; for example, "12" becomes
                        // "12.0".
                        String temperature = et.getText().toString().trim();
                        //已包含小数点，不处理
                        if (temperature.toString().contains(".")) {
                            return;
                        }
                        //不包含，补上.0
                        if (temperature.length()==0) {
                            et.setText("0.0");
                        } else {
                            et.setText(temperature + ".0");
                        }
                    }
                }
            }
        }
    };

    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Keeps the open flag of the item in the checkbox's tag in step with the checkbox.
            int position = (int) buttonView.getTag();
            if (position >= 0 && position < mData.size()) {
                TriggeringConditions item = mData.get(position);
                item.setOpen(isChecked);
            }
        }
    };
    private AdapterView.OnItemSelectedListener mOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            int viewPosition = (int) parent.getTag();
            if (viewPosition >= 0 && viewPosition < mData.size()) {
                TriggeringConditions item = mData.get(viewPosition);
                // Spinner indexes count from 0 and chkType counts from 1 as text, so index 0
                // stores "1". This is the inverse of the selection set in convert.
                item.setChkType(String.valueOf(position+1));
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };


    /**
     * Builds a fresh default list of ten conditions in a fixed order. When it backs the adapter,
     * its first entry is the row that the position-0 handling applies to. Only that entry passes
     * "1" as its third argument and its own two numbers; the others pass "0" with the same two
     * numbers.
     */
    public static List<TriggeringConditions> getListData() {
        List<TriggeringConditions> Data = new ArrayList<>();
        Data.add(new TriggeringConditions("AIRTEMPRATURE", "空气温度（℃）", "1", -100, 1000));
        Data.add(new TriggeringConditions("AIRHUMIDITY", "空气湿度（RH%）", "0", 0, 99999));
        Data.add(new TriggeringConditions("AIRLUX", "光照强度（lux）", "0", 0, 99999));
        Data.add(new TriggeringConditions("AIRCO2", "二氧化碳浓度（ppm）", "0", 0, 99999));
        Data.add(new TriggeringConditions("AIRCO", "一氧化碳浓度（ppm）", "0", 0, 99999));
        Data.add(new TriggeringConditions("AIRSMOKE", "烟雾浓度（ppm）", "0", 0, 99999));
        Data.add(new TriggeringConditions("SOILTEMPRATURE", "土壤温度（℃）", "0", 0, 99999));
        Data.add(new TriggeringConditions("SOILHUMIDITY", "土壤湿度（RH%）", "0", 0, 99999));
        Data.add(new TriggeringConditions("SOILEC", "土壤EC值", "0", 0, 99999));
        Data.add(new TriggeringConditions("SOILPH", "土壤PH值", "0", 0, 99999));
        return Data;
    }
}
