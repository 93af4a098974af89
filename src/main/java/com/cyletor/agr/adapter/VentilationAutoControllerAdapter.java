/*
 * Edits the time periods of a ventilation auto controller; each row has start and end times, an
 * optimum temperature and a float temperature. Temperatures are kept in the beans as tenths and
 * shown as decimals. A watcher on each field writes edits back and notifies the optional listener.
 * Each watcher is kept in its field's tag so a rebind can remove it before the field shows another
 * bean.
 */
package com.cyletor.agr.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.VentilationAutoControllerDetailsBean;
import com.cyletor.agr.util.EditTextUtil;
import com.cyletor.agr.util.MyTextUtils;

public class VentilationAutoControllerAdapter extends BaseMultiItemQuickAdapter<VentilationAutoControllerDetailsBean, BaseViewHolder> {

    public VentilationAutoControllerAdapter() {
        // Starts with no rows. Item types 0 and 1 select the two layouts, and the multi-item base
        // class reads each row's type from its bean.
        super(null);
        addItemType(0, R.layout.item_ventilantion_aoto_controller);
        addItemType(1, R.layout.item_all_ventilantion_aoto_controller);
    }

    @Override
    protected void convert(BaseViewHolder helper, VentilationAutoControllerDetailsBean item) {
        int position = helper.getLayoutPosition();
        // The label counts from 1, so layout position 0 reads "时间段 1".
        helper.setText(R.id.tv_index, "时间段 " + (position + 1));
        TextView startView = helper.getView(R.id.tv_time_start);
        TextView endView = helper.getView(R.id.tv_time_end);
        EditText optimumInput = helper.getView(R.id.et_tem_optimum);
        EditText floatInput = helper.getView(R.id.et_tem_float);
        // The old watcher is removed before setText; otherwise the new text would be parsed into
        // the bean the field showed before, and the listener would fire.
        TextSwitcher textSwitcher1 = (TextSwitcher) optimumInput.getTag();
        if (textSwitcher1 != null) {
            optimumInput.removeTextChangedListener(textSwitcher1);
        }
        TextSwitcher textSwitcher2 = (TextSwitcher) floatInput.getTag();
        if (textSwitcher2 != null) {
            floatInput.removeTextChangedListener(textSwitcher2);
        }
        // Values are stored in tenths, so an opat of 235 shows as "23.5".
        double optimumTemp = item.getOpat() / 10.0;
        optimumInput.setText(optimumTemp + "");
        if (MyTextUtils.isNotNull(optimumInput.getText().toString())) {
            optimumInput.setSelection(optimumInput.getText().toString().length());
        }
        double floatTem = item.getRgat() / 10.0;
        floatInput.setText(floatTem + "");
        if (MyTextUtils.isNotNull(floatInput.getText().toString())) {
            floatInput.setSelection(floatInput.getText().toString().length());
        }
        startView.setText(item.getStartTime() == null ? "" : item.getStartTime());
        endView.setText(item.getEndTime() == null ? "" : item.getEndTime());
        // Clicks on the two times and the delete button go to the adapter's child click listener.
        helper.addOnClickListener(R.id.tv_time_start);
        helper.addOnClickListener(R.id.tv_time_end);
        helper.addOnClickListener(R.id.tv_delete);
        // Watchers are added only after the text is set, so binding itself neither writes into the
        // bean nor notifies the listener.
        TextSwitcher textSwitcher3 = SetedtInput(optimumInput, item, 1);
        TextSwitcher textSwitcher4 = SetedtInput(floatInput, item, 2);
        optimumInput.setTag(textSwitcher3);
        floatInput.setTag(textSwitcher4);
    }

    /**
     * Attaches a new watcher to one field and returns it so convert can keep it in the tag. Type 1
     * writes the optimum temperature and type 2 the float temperature.
     */
    private TextSwitcher SetedtInput(EditText editText, VentilationAutoControllerDetailsBean item, int type) {
        TextSwitcher textWatcher = new TextSwitcher(editText, item, type);
        editText.addTextChangedListener(textWatcher);
        return textWatcher;
    }

    /**
     * 输入变化时把温度值写回条目（1 最适温度，2 浮动温度）
     */
    class TextSwitcher implements TextWatcher {
        /**
         * The field, bean and value kind this watcher writes for, all fixed at creation.
         */
        private EditText et;
        private VentilationAutoControllerDetailsBean item;
        private int type;

        public TextSwitcher(EditText editText, VentilationAutoControllerDetailsBean item, int type) {
            this.et = editText;
            this.item = item;
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Runs on each change, before afterTextChanged stores the value.
            EditTextUtil.keepTwoDecimals(et, 5, 1);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Empty text leaves the bean unchanged and sends no notice.
            if (MyTextUtils.isNull(editable.toString())) {
                return;
            }
            switch (type) {
                case 1:
                    // Converts back to tenths, so "23.5" is stored as 235.0.
                    item.setOpat(Double.parseDouble(editable.toString()) * 10);
                    if (mRecoveryListener != null) {
                        mRecoveryListener.onVentilationAutoController();
                    }
                    break;
                case 2:
                    item.setRgat(Double.parseDouble(editable.toString()) * 10);
                    if (mRecoveryListener != null) {
                        mRecoveryListener.onVentilationAutoController();
                    }
                    break;
            }
        }
    }

    /**
     * Optional; when it is null, edits only update the beans.
     */
    private VentilationAutoControllerListener mRecoveryListener;

    public void setVentilationAutoControllerListener(VentilationAutoControllerListener mRecoveryListener) {
        this.mRecoveryListener = mRecoveryListener;
    }

    public interface VentilationAutoControllerListener {
        void onVentilationAutoController();
    }
}
