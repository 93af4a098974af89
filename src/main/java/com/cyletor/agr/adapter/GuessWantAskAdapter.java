/*
 * Binds each KnowledgeModel to an item_guess_want_ask row by putting its name into the row's
 * single text view.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.KnowledgeModel;

public class GuessWantAskAdapter extends BaseQuickAdapter<KnowledgeModel,BaseViewHolder> {
    public GuessWantAskAdapter() {
        super(R.layout.item_guess_want_ask);
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgeModel item) {
        helper.setText(R.id.text,item.getName());
    }
}
