/*
 * Fills item_member rows through bindMember. The info line is the account name plus a verification
 * suffix, and the register time fills the time slot.
 */
package com.ralmetec.evc115.Adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetec.evc115.Bean.MyTeamListBean;
import com.ralmetec.evc115.R;

import java.util.List;

/**
 * Lists team members: head, nickname, account, verification and when they registered.
 */
public class TeamListAdapter extends RowListAdapter<MyTeamListBean.DataBean.ListBean> {

    public TeamListAdapter(List<MyTeamListBean.DataBean.ListBean> list, Context context) {
        super(R.layout.item_member, list, context);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTeamListBean.DataBean.ListBean item) {
        // Only the exact string "true" picks the first suffix; null or any other value picks the
        // second.
        bindMember(helper, item.getHeadIcon(), item.getNiName(), item.getName() + ("true".equals(item.getIsRZ()) ? "  已认证" : "  未认证"), item.getRegisterTime());
    }
}
