/*
 * Rows use item_member through bindMember: a round head, the nickname, a fixed line and
 * getCreateTime as the time. No picture column is bound.
 */
package com.ralmetec.evc115.Adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetec.evc115.Bean.MyFansListBean;
import com.ralmetec.evc115.R;

import java.util.List;

/**
 * Lists the members who follow this one: head, nickname and since when.
 */
public class FansListAdapter extends RowListAdapter<MyFansListBean.DataBean.ListBean> {

    public FansListAdapter(List<MyFansListBean.DataBean.ListBean> list, Context context) {
        super(R.layout.item_member, list, context);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFansListBean.DataBean.ListBean item) {
        // The info text is the same for every row; only the head, name and time vary.
        bindMember(helper, item.getHeadIcon(), item.getNiName(), "关注了你", item.getCreateTime());
    }
}
