/*
 * Each item_text row gets the notice's title in tv_title and its creation time in tv_content.
 * Nothing else is bound.
 */
package com.ralmetec.evc115.Adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetec.evc115.Bean.GetNewsListBean;
import com.ralmetec.evc115.R;

import java.util.List;

/**
 * Lists the notices: title and date; the list's item click opens one.
 */
public class GongGaoListAdapter extends RowListAdapter<GetNewsListBean.DataBean.ListBean> {

    public GongGaoListAdapter(List<GetNewsListBean.DataBean.ListBean> list, Context context) {
        super(R.layout.item_text, list, context);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetNewsListBean.DataBean.ListBean item) {
        // Here tv_content shows the date rather than body text; LVListAdapter puts real text in
        // the same view.
        helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_content, item.getCreateTime());
    }
}
