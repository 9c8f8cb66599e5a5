/*
 * Shows a paged list of the news posts the member has liked, with pull-to-refresh and load-more.
 * onCreateView sets up the SmartRefreshLayout and RecyclerView and asks for page 1. Refresh resets
 * the page to 1 and load-more advances it, and both go through getUserNewsList. Its callback
 * builds the adapter, clears and refills it, or hands it the next page, and turns load-more off
 * once the last page is reached. The page field is the only state linking the two gestures.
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
import com.ralmetec.evc115.Adapter.DZDynamicAdapter;
import com.ralmetec.evc115.Base.BaseLazyFragment;
import com.ralmetec.evc115.Bean.MyGetNewsLikeListBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.http.JsonCallback;

/**
 * description ${点赞Fragment}.
 */

public class DZDynamicFragment extends BaseLazyFragment {
    Unbinder unbinder;

    private RecyclerView rvList;
    private Context context;
    private SmartRefreshLayout smartRefresh;

    /**
     * 1-based index sent as pageIndex; refresh sets it to 1, and each load-more adds 1 before its
     * request.
     */
    private int page=1;
    private DZDynamicAdapter adapter;

    public static Fragment getInstance() {
        DZDynamicFragment fragment = new DZDynamicFragment();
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
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(R.layout.fragment_post_dynamit, container, false);
        return view;
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view comes from the base class's onCreateView, and the refresh layout and list
        // are then found in it by id.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        smartRefresh = rootView.findViewById(R.id.refresh_layout);
        rvList = rootView.findViewById(R.id.recycler_view);
        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Turns load-more back on in case an earlier response reached the last page and
                // disabled it.
                smartRefresh.setEnableLoadMore(true);
                getUserNewsList(true, page);
                // finishRefresh(2000) closes the spinner after a fixed two-second delay, not when
                // the response arrives; finishLoadMore below works the same way.
                smartRefresh.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page = page + 1;
                getUserNewsList(false, page);
                smartRefresh.finishLoadMore(2000);
            }
        });

        // First load when the view is created; initData is empty, so this is the only automatic
        // request.
        getUserNewsList(true, page);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * description ${获取我点赞的动态列表}.
     */

    public void getUserNewsList(Boolean isRefaush, int Page) {

        // isRefaush chooses between replacing the shown list and handing the adapter a further
        // page. Page is compared with the server's totalPageCount to detect the end.
        OkGo.<MyGetNewsLikeListBean>get("https://203.0.113.10/QT/NewsF/MyGetNewsLikeList")
                .headers("AppRq", "1")
                .params("Token", Constants.Token)
                .params("pageIndex", Page)
                .params("pageSize", 1)
                .execute(new JsonCallback<MyGetNewsLikeListBean>() {
                    @Override
                    public void onSuccess(Response<MyGetNewsLikeListBean> response) {
                        super.onSuccess(response);
                        // For a non-empty page on refresh, the adapter is built the first time and
                        // cleared and refilled later; on load-more, the page goes to setDatas
                        // without clearing. An empty refresh empties the list, and an empty
                        // load-more changes nothing.
                        if (response.body().getData().getList() != null && response.body().getData().getList().size() != 0){
                            if (isRefaush){
                                if (adapter == null){
                                    adapter=new DZDynamicAdapter(getActivity(),response.body().getData().getList());
                                    rvList.setAdapter(adapter);
                                }else {
                                    adapter.getDatas().clear();
                                    adapter.setDatas(response.body().getData().getList());
                                }
                            }else {
                                adapter.setDatas(response.body().getData().getList());
                            }
                        } else if (isRefaush && adapter != null) {
                            adapter.getDatas().clear();
                            adapter.notifyDataSetChanged();
                        }

                        // Example: with totalPageCount 3, loading page 3 disables load-more and
                        // shows a toast; the next refresh turns load-more back on. With
                        // totalPageCount 1, this already happens on the first load.
                        if (Page == response.body().getData().getTotalPageCount()){
                            smartRefresh.setEnableLoadMore(false);
                            Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<MyGetNewsLikeListBean> response) {
                        // Failures only reach the base callback; the list is left as it is and no
                        // message is shown here.
                        super.onError(response);
                    }
                });
    }

}
