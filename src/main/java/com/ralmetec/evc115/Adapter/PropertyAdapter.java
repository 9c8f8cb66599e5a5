/*
 * Lists balance changes as rows, each showing the order type, change amount, change time and
 * balance after the change, read straight from each ListBean. The adapter keeps the caller's list,
 * and setDatas appends pages to it before redrawing every row.
 */
package com.ralmetec.evc115.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetec.evc115.Bean.PropertyDataBean;
import com.ralmetec.evc115.R;

import java.util.ArrayList;
import java.util.List;

public class PropertyAdapter extends RecyclerView.Adapter<PropertyAdapter.ViewHolder> {
    /**
     * The constructor replaces this empty ArrayList with its argument, so mData becomes the
     * caller's own list. A null argument makes getItemCount throw.
     */
    List<PropertyDataBean.DataBean.ListBean> mData = new ArrayList();
    private Context context;

    public PropertyAdapter(Context context, List<PropertyDataBean.DataBean.ListBean> list) {
        this.context = context;
        this.mData = list;

    }

    public List<PropertyDataBean.DataBean.ListBean> getDatas() {
        return mData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_property, parent, false);
        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvPropertyType.setText(mData.get(position).getOrderType());
        // Numbers are concatenated with an empty string so that setText receives text; an int
        // passed directly would be read as a string resource id.
        holder.tvAddMoney.setText(mData.get(position).getChangMoney()+"");
        holder.tvPropertyDate.setText(mData.get(position).getChangeTime());
        holder.tvAllMoney.setText(mData.get(position).getAfterMoney()+"");

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Appends a page to the shared list and redraws every row; the elements are not type-checked
     * here.
     */
    public void setDatas(List datas) {
        this.mData.addAll(datas);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvPropertyType;
        private final TextView tvAddMoney;
        private final TextView tvPropertyDate;
        private final TextView tvAllMoney;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPropertyType = itemView.findViewById(R.id.tv_property_type);
            tvAddMoney = itemView.findViewById(R.id.tv_add_money);
            tvPropertyDate = itemView.findViewById(R.id.tv_property_date);
            tvAllMoney = itemView.findViewById(R.id.tv_all_money);
        }
    }
}
