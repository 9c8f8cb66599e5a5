/*
 * Shows the user's liked videos as a paged list inside a pull-to-refresh layout, loading pages
 * from the server with the saved token. onCreateView wires the refresh layout and then requests
 * page 1. A pull-down resets the page to 1 and replaces the list, while a pull-up moves to the
 * next page and adds its items. The shared page field is changed only by the listeners, and each
 * request carries its own copy of the number. The response callback builds the adapter on the
 * first non-empty refresh and turns off load-more once the requested page equals the server's
 * total page count.
 */
package com.ralmetec.evc115.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralmetec.evc115.Adapter.DZVideoAdapter;
import com.ralmetec.evc115.Base.BaseLazyFragment;
import com.ralmetec.evc115.Bean.MyGetVideoLikeListBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.http.JsonCallback;

public class DZVideoFragment extends BaseLazyFragment {
    private RecyclerView rvList;
    private SmartRefreshLayout smartRefresh;
    private Context context;
    private DZVideoAdapter adapter;
    /**
     * One-based number of the most recently requested page; the load-more listener raises it
     * before sending the request.
     */
    private int page = 1;

    /**
     * The argument bundle is left empty, and nothing in this class reads arguments.
     */
    public static Fragment getInstance() {
        DZVideoFragment fragment = new DZVideoFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The activity is kept so the callback can show its last-page toast.
        context = getActivity();
        View view = inflater.inflate(R.layout.fragment_post_video, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views below are looked up on whatever root the base class returns, so that root must
        // contain both ids.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        smartRefresh = rootView.findViewById(R.id.refresh_layout);
        rvList = rootView.findViewById(R.id.recycler_view);
        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        //下拉刷新
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is turned back on because reaching the last page turns it off in the
                // response callback.
                page = 1;
                smartRefresh.setEnableLoadMore(true);
                getHomeVideoList(true, page);
                // The header closes after a fixed two seconds, whether or not the response has
                // arrived.
                smartRefresh.finishRefresh(2000);
            }
        });
        //加载更多
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, after page 1 is shown, a pull-up makes this 2 and requests page 2.
                page++;
                getHomeVideoList(false, page);
                smartRefresh.finishLoadMore(2000);
            }
        });
        // The first load counts as a refresh, so a non-empty result creates and attaches the
        // adapter.
        getHomeVideoList(true, page);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is assigned in onCreateView, so this relies on that method having run.
        unbinder.unbind();
    }

    Unbinder unbinder;

    /**
     * The page parameter hides the field, so the callback compares the number this request sent.
     * When isRefaush is true the adapter's list is cleared before the new items are passed to
     * setDatas; when it is false the items go straight to setDatas.
     */
    public void getHomeVideoList(final Boolean isRefaush, final int page) {
        OkGo.<MyGetVideoLikeListBean>get("https://203.0.113.1/QT/NewsF/MyGetVideoLikeList")
                .headers("AppRq", "1")
                .params("Token", Constants.Token)
                .params("pageIndex", page)
                .params("pageSize", 1)
                .execute(new JsonCallback<MyGetVideoLikeListBean>() {
                    @Override
                    public void onSuccess(Response<MyGetVideoLikeListBean> response) {
                        super.onSuccess(response);
                        // A null or empty page changes the list only on a refresh, where the old
                        // items are cleared; an empty load-more page leaves the list as it is.
                        if (response.body().getData().getList() == null || response.body().getData().getList().size() == 0) {
                            if (isRefaush && adapter != null) {
                                adapter.getDatas().clear();
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            if (isRefaush) {
                                // The adapter is created lazily from the first non-empty refresh
                                // and attached to the RecyclerView only once.
                                if (adapter == null) {
                                    adapter = new DZVideoAdapter(getActivity(), response.body().getData().getList());
                                    rvList.setAdapter(adapter);
                                }else{
                                    adapter.getDatas().clear();
                                    adapter.setDatas(response.body().getData().getList());
                                }
                            } else {
                                adapter.setDatas(response.body().getData().getList());
                            }
                        }

                        // For example, with a total of 3 pages, loading page 3 turns off load-more
                        // and shows the toast. The check is an exact equality, so a page number
                        // past the total does not trigger it.
                        if (page == response.body().getData().getTotalPageCount()) {
                            smartRefresh.setEnableLoadMore(false);
                            Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<MyGetVideoLikeListBean> response) {
                        super.onError(response);
                    }
                });
    }


}
