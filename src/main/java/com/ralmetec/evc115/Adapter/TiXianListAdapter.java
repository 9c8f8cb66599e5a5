/*
 * Each item_tixian row reads the amount, fee and time from the item's nested withdraw object, so
 * every item needs that object. The state comes from getStatusName.
 */
package com.ralmetec.evc115.Adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetec.evc115.Bean.GetWithdrawsBean;
import com.ralmetec.evc115.R;

import java.util.List;

/**
 * Lists withdrawals: amount, fee, time and state; setDatas appends a further page.
 */
public class TiXianListAdapter extends RowListAdapter<GetWithdrawsBean.DataBean.ListBean> {

    public TiXianListAdapter(List<GetWithdrawsBean.DataBean.ListBean> list, Context context) {
        super(R.layout.item_tixian, list, context);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetWithdrawsBean.DataBean.ListBean item) {
        // The amount is appended as given, with no rounding: a gold of 12.5 shows as the prefix
        // followed by 12.5.
        helper.setText(R.id.tv_tx_money, "提现：¥" + item.getWithdraw().getGold());
        helper.setText(R.id.tv_tx_fee, "手续费：¥" + item.getWithdraw().getFee());
        helper.setText(R.id.tv_tx_time, item.getWithdraw().getCreateTime());
        helper.setText(R.id.tv_tx_status, item.getStatusName());
    }
}
