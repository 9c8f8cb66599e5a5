/*
 * Shows a horizontal strip of news type labels, reusing the date-strip row layout, where exactly
 * one label is highlighted. A tap sets the tapped bean's selected flag, clears all the others and
 * redraws every row. Unlike the date strip it sends no broadcast, so other code learns the choice
 * only by reading getDatas, which returns the caller's list with those flags. setData must come
 * before layout, since getItemCount reads the list without a null check.
 */
package com.ralmetec.evc115.Adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetec.evc115.Bean.ZxDayBean;
import com.ralmetec.evc115.R;

import java.util.List;

public class HorizontalTypeAdapter extends RecyclerView.Adapter<HorizontalTypeAdapter.ViewHolder> {
    private Context context;

    public List<ZxDayBean.DataBean.NewsTypeBean> getDatas() {
        return types;
    }

    private List<ZxDayBean.DataBean.NewsTypeBean> types;

    public HorizontalTypeAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.hori_date_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textDate.setText(types.get(position).getText());
        holder.textDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the selection single; for example, with four types and a tap on index 2
                // the flags become false, false, true, false.
                for (int i = 0; i < types.size(); i++) {
                    if (i == position){
                        types.get(position).setSelected(true);
                    }else {
                        types.get(i).setSelected(false);
                    }
                }
                // Refreshes every row so the one that was highlighted before loses its highlight.
                notifyDataSetChanged();

            }
        });
        // Styling is set in both branches so a recycled holder does not keep the previous item's
        // look.
        if(types.get(position).isSelected()){
            holder.textDate.setBackground(context.getResources().getDrawable(R.drawable.bg_add_follow));
            holder.textDate.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            holder.textDate.setTextColor(context.getResources().getColor(R.color.text333));
            holder.textDate.setBackground(context.getResources().getDrawable(R.drawable.bg_yqm));
        }
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    /**
     * The empty loop does nothing; the method stores the reference and rebinds.
     */
    public void setData(List<ZxDayBean.DataBean.NewsTypeBean> types) {
        this.types=types;
        for (int i = 0; i < types.size(); i++) {

        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView textDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textDate = itemView.findViewById(R.id.text_date);
        }
    }
}
