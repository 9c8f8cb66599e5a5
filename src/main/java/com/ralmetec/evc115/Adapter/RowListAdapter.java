/*
 * Subclasses pass their row layout to the constructor and implement convert. Member-style rows
 * call bindMember, which expects img_head, tv_name, tv_info and tv_time in the layout. getDatas
 * and setDatas wrap BaseQuickAdapter's getData and addData.
 */
package com.ralmetec.evc115.Adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetec.evc115.R;

import java.util.List;

/**
 * A list screen's adapter: the caller's list, one row layout filled in by the subclass's convert, and further pages
 * appended through setDatas. The context is the screen's, for loading pictures.
 */
public abstract class RowListAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    protected final Context context;

    protected RowListAdapter(int layoutResId, List<T> list, Context context) {
        super(layoutResId, list);
        this.context = context;
    }

    public List<T> getDatas() {
        return getData();
    }

    /**
     * Appends a further page.
     */
    @SuppressWarnings("unchecked")
    public void setDatas(List datas) {
        // addData appends to the adapter's list and notifies only the inserted range, so rows
        // already on screen are not rebound.
        addData(datas);
    }

    /**
     * Fills a member row (item_member, item_like_comment): round head, nickname, a line about them and a time.
     */
    protected void bindMember(BaseViewHolder helper, String headIcon, String niName, String info, String time) {
        // CircleCrop makes the head round whatever the shape of its source picture.
        Glide.with(context).load(headIcon).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) helper.getView(R.id.img_head));
        helper.setText(R.id.tv_name, niName).setText(R.id.tv_info, info).setText(R.id.tv_time, time);
    }
}
