/*
 * Binds KnowledgeModel items into item_knowledge rows: the name is indented by six spaces when
 * getType() is 1, and the quit view is registered as a child click for the host.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.KnowledgeModel;

public class KnowledgeAdapter extends BaseQuickAdapter<KnowledgeModel, BaseViewHolder> {
    public KnowledgeAdapter() {
        super(R.layout.item_knowledge);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, KnowledgeModel s) {
        baseViewHolder.setText(R.id.name, (s.getType() == 1 ? "      " : "") + s.getName());
        baseViewHolder.addOnClickListener(R.id.quit);
    }
}
