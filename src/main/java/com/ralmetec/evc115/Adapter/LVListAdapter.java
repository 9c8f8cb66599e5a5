/*
 * Fills item_text rows with the level's name in tv_title and its explanation in tv_content, the
 * same layout the notice list uses.
 */
package com.ralmetec.evc115.Adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetec.evc115.Bean.GetGradeExplanationBean;
import com.ralmetec.evc115.R;

import java.util.List;

/**
 * Lists the member levels and what each one takes.
 */
public class LVListAdapter extends RowListAdapter<GetGradeExplanationBean.DataBean.ListBean> {

    public LVListAdapter(List<GetGradeExplanationBean.DataBean.ListBean> list, Context context) {
        super(R.layout.item_text, list, context);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetGradeExplanationBean.DataBean.ListBean item) {
        // setText returns the holder, so both fields are set in one chained expression.
        helper.setText(R.id.tv_title, item.getGradeName()).setText(R.id.tv_content, item.getExplanation());
    }
}
