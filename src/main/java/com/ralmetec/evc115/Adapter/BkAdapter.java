/*
 * Shows a list of bank entries from a TransactionBKBean result, one row per entry, using the
 * quick-adapter base class. Each row displays only the entry's name.
 */
package com.ralmetec.evc115.Adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetec.evc115.Bean.TransactionBKBean;
import com.ralmetec.evc115.R;

import java.util.List;

public class BkAdapter extends BaseQuickAdapter<TransactionBKBean.DataBean.ListBean, BaseViewHolder> {


    public BkAdapter(int layoutResId, @Nullable List<TransactionBKBean.DataBean.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionBKBean.DataBean.ListBean itemBean) {
        // Only the name is bound, into the bank_name text view of the layout passed to the
        // constructor.
        TextView kb_name = helper.getView(R.id.bank_name);
        kb_name.setText(itemBean.getName());
    }
}
