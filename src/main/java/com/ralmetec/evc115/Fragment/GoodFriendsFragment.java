/*
 * Shows one grade of the user's team members in a list that loads more pages as the user scrolls,
 * with a shared loading dialog and an empty-state layout. getInstance stores the tab's type, and
 * each request sends that type plus one as the grade. initView binds the views and creates the
 * dialog. initData then sets up the list's footer views and requests page 1, and each load-more
 * raises the page counter p before requesting again. The callback builds a new adapter for page 1,
 * adds later pages to it, and lowers p again when a page comes back empty or fails. Requests are
 * tagged with the fragment so onDestroy can cancel them.
 */
package com.ralmetec.evc115.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.evc115.Adapter.TeamListAdapter;
import com.ralmetec.evc115.Base.BaseLazyFragment;
import com.ralmetec.evc115.Bean.MyTeamListBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Utils;
import com.ralmetec.evc115.View.ProgressView;
import com.ralmetec.evc115.View.WenguoyiRecycleView;
import com.ralmetec.evc115.http.JsonCallback;

import me.fangx.haorefresh.LoadMoreListener;

public class GoodFriendsFragment extends BaseLazyFragment{
    Unbinder unbinder;
    private Context context;
    private TeamListAdapter adapter;
    /**
     * One-based page counter, shared by the load-more listener and both response callbacks.
     */
    private int p = 1;
    private LinearLayoutManager line;
    private Dialog dialog;

    @BindView(R.id.rv_txjl_list)
    WenguoyiRecycleView rvTxjlList;
    @BindView(R.id.LL_empty)
    RelativeLayout LLEmpty;
    @BindView(R.id.img)
    ImageView img;
    /**
     * The value is stored under "type" and read back when a request is built.
     */
    public static Fragment getInstance(int teams) {
        GoodFriendsFragment goodFriendsFragment = new GoodFriendsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",teams);
        goodFriendsFragment.setArguments(bundle);
        return goodFriendsFragment;
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        // This uses the context and the dialog that initView sets, so initView must already have
        // run.
        line = new LinearLayoutManager(context);
        line.setOrientation(LinearLayoutManager.VERTICAL);
        rvTxjlList.setLayoutManager(line);
        rvTxjlList.setItemAnimator(new DefaultItemAnimator());
        ProgressView progressView = new ProgressView(context);
        progressView.setIndicatorId(7);
        progressView.setIndicatorColor(getResources().getColor(R.color.colorAccent));
        //加载中的View
        rvTxjlList.setFootLoadingView(progressView);
        //刷新的监听
        rvTxjlList.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                //加载更多
                p++;
                dialog.show();
                //获取网络数据
                getMyTeamList();
            }
        });
        TextView textView = new TextView(context);
        textView.setText("-暂无更多-");
        //没有更多时的View的显示
        rvTxjlList.setFootEndView(textView);
        dialog.show();
        getMyTeamList();
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(R.layout.fragment_friends, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A single dialog instance is reused: it is shown before each request and dismissed in
        // both callbacks.
        dialog = Utils.showLoadingDialog(context);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The unbind is wrapped in a try so that a failure there still lets super.onDestroyView
        // run.
        try {
            unbinder.unbind();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This cancels every request tagged with this fragment, so their callbacks do not touch
        // views that have been torn down.
        OkGo.getInstance().cancelTag(this);
    }

    public void getMyTeamList() {
        OkGo.<MyTeamListBean>get("https://203.0.113.1/QT/MemberF/MyTeamList")
                .tag(this)
                .headers("AppRq", "1")
                .params("Grade", getArguments().getInt("type")+1+"")
                .params("pageIndex", "" + p)
                .params("pageSize", "10")
                .execute(new JsonCallback<MyTeamListBean>() {
                    @Override
                    public void onSuccess(Response<MyTeamListBean> response) {
                        super.onSuccess(response);
                        dialog.dismiss();
                        //当返回的数据不为空的时候，进行数据刷新
                        if (!response.body().getData().getList().isEmpty()) {
                            //给有数据的List设置刷新，下次调用，刷新的事件才会有
                            LLEmpty.setVisibility(View.GONE);
                            // Loading is finished and load-more is re-enabled, so the next scroll
                            // to the bottom can trigger another page.
                            if (rvTxjlList != null) {
                                rvTxjlList.setEnabled(true);
                                rvTxjlList.loadMoreComplete();
                                rvTxjlList.setCanloadMore(true);
                            }
                            //第一页新建适配器，之后的页追加数据
                            if (p == 1) {
                                adapter = new TeamListAdapter(response.body().getData().getList(), context);
                                rvTxjlList.setAdapter(adapter);
                            } else {
                                //如果data为空或者长度0
                                if (response.body().getData().getList() == null || response.body().getData().getList().isEmpty()) {
                                    p--;
                                    //停止刷新
                                    rvTxjlList.loadMoreEnd();
                                    return;
                                } else {
                                    adapter.setDatas(response.body().getData().getList());
                                }
                            }

                            //最后一页时提示没有更多

                            if (p == response.body().getData().getTotalPageCount()) {
                                Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();
                                rvTxjlList.setCanloadMore(false);
                                rvTxjlList.loadMoreEnd();
                            }
                        } else {
                            //返回的list为空
                            if (p != 1) {
                                p--;
                                Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();
                            } else {
                                LLEmpty.setVisibility(View.VISIBLE);
                            }
                            // In both the empty-first-page and empty-later-page cases, load-more
                            // is switched off and the end view is shown.
                            rvTxjlList.setCanloadMore(false);
                            rvTxjlList.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Response<MyTeamListBean> response) {
                        super.onError(response);
                        dialog.dismiss();
                        // On an error p goes back to the last page that loaded, but it never drops
                        // below 1.
                        if (p != 1) p--;
                        if (rvTxjlList != null) rvTxjlList.loadMoreComplete();
                    }
                });
    }
}
