package com.ralmetec.evc115.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetec.evc115.Bean.GetWithdrawsBean;
import com.ralmetec.evc115.R;

import java.util.List;

/**
 * Lists withdrawals: amount, fee, time and state; setDatas appends a further page.
 */
public class TiXianListAdapter extends RecyclerView.Adapter<TiXianListAdapter.ViewHolder> {
    private final List<GetWithdrawsBean.DataBean.ListBean> mData;
    private final Context context;

    public TiXianListAdapter(List<GetWithdrawsBean.DataBean.ListBean> list, Context context) {
        this.mData = list;
        this.context = context;
    }

    public void setDatas(List<GetWithdrawsBean.DataBean.ListBean> datas) {
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tixian, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GetWithdrawsBean.DataBean.ListBean item = mData.get(position);
        holder.tvMoney.setText("提现：¥" + item.getWithdraw().getGold());
        holder.tvFee.setText("手续费：¥" + item.getWithdraw().getFee());
        holder.tvTime.setText(item.getWithdraw().getCreateTime());
        holder.tvStatus.setText(item.getStatusName());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvMoney, tvFee, tvTime, tvStatus;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMoney = itemView.findViewById(R.id.tv_tx_money);
            tvFee = itemView.findViewById(R.id.tv_tx_fee);
            tvTime = itemView.findViewById(R.id.tv_tx_time);
            tvStatus = itemView.findViewById(R.id.tv_tx_status);
        }
    }
}
