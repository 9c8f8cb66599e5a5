/*
 * Fills item_member rows through bindMember: the head, the nickname, a fans line built from
 * getFansCount, and the place shown where the time would go.
 */
package com.ralmetec.evc115.Adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetec.evc115.Bean.FanlistBean;
import com.ralmetec.evc115.R;

import java.util.List;

/**
 * Lists the fan ranking: place, head, nickname and number of fans.
 */
public class PaiHangListAdapter extends RowListAdapter<FanlistBean.DataBean.ListBean> {

    public PaiHangListAdapter(List<FanlistBean.DataBean.ListBean> list, Context context) {
        super(R.layout.item_member, list, context);
    }

    /**
     * Example: for the third item indexOf gives 2, so the place text is built from 2 + 1 = 3.
     */
    @Override
    protected void convert(BaseViewHolder helper, FanlistBean.DataBean.ListBean item) {
        // The place is the item's position in the list.
        bindMember(helper, item.getHeadIcon(), item.getNiName(), "粉丝 " + item.getFansCount(), "第" + (getData().indexOf(item) + 1) + "名");
    }
}
