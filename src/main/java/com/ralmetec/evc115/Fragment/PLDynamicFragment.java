/*
 * Lists the news items the current user has commented on, in a vertical list loaded ten at a time
 * from a paged server endpoint with pull-to-refresh and load-more. onCreateView sets up the
 * refresh layout and the list, then requests page 1. The listeners reset or raise the shared page
 * counter and call getUserNewsList. Its callback creates the adapter on the first non-empty
 * result, refills or extends it on later results, and turns load-more off when the last page
 * arrives.
 */
package com.ralmetec.evc115.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.ralmetec.evc115.Adapter.PLDynamicAdapter;
import com.ralmetec.evc115.Base.BaseLazyFragment;
import com.ralmetec.evc115.Bean.MyGetNewsLikeListBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.http.JsonCallback;

public class PLDynamicFragment extends BaseLazyFragment {

    Unbinder unbinder;

    private RecyclerView rvList;
    /**
     * Next page to request; refresh sets it back to 1 and load-more raises it before each request.
     */
    private int page=1;
    private SmartRefreshLayout smartRefresh;
    /**
     * Created once, by the first refresh that returns rows, and reused after that.
     */
    private PLDynamicAdapter adapter;
    private Context context;


    public static Fragment getInstance() {
        PLDynamicFragment fragment = new PLDynamicFragment();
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
        context=getActivity();
        View view = inflater.inflate(R.layout.fragment_post_dynamit, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
                // Restarting at page 1 also re-enables load-more, which the last page may have
                // switched off.
                page = 1;
                smartRefresh.setEnableLoadMore(true);
                getUserNewsList(true, page);
                // Closes the header after a fixed 2000 ms delay rather than when the response
                // arrives.
                smartRefresh.finishRefresh(2000);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getUserNewsList(false, page);
                smartRefresh.finishLoadMore(2000);
            }
        });
        getUserNewsList(true, page);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 用户自己评论过的新闻列表
     */
    public void getUserNewsList(Boolean isRefaush, int page){
        // Asks for one page of ten commented news items with the stored token; the page parameter
        // shadows the field, so the callbacks see the page that was requested.
        OkGo.<MyGetNewsLikeListBean>get("https://203.0.113.10/QT/NewsF/MyGetNewsCommentList")
                .headers("AppRq", "1")
                .params("Token", Constants.Token)
                .params("pageIndex",page)
                .params("pageSize",10)
                .execute(new JsonCallback<MyGetNewsLikeListBean>() {
                    @Override
                    public void onSuccess(Response<MyGetNewsLikeListBean> response) {
                        super.onSuccess(response);
                        if(response.body().getData().getList()!=null&&response.body().getData().getList().size()!=0){
                            if (isRefaush) {
                                if (adapter == null) {
                                    adapter=new PLDynamicAdapter(getActivity(),response.body().getData().getList());
                                    rvList.setAdapter(adapter);
                                }else {
                                    // A refresh replaces the rows: the list is cleared before
                                    // setDatas, whereas load-more hands over its page without
                                    // clearing.
                                    adapter.getDatas().clear();
                                    adapter.setDatas(response.body().getData().getList());
                                }

                            } else {
                                adapter.setDatas(response.body().getData().getList());
                            }
                        } else if (isRefaush && adapter != null) {
                            // An empty refresh result clears the rows already shown instead of
                            // leaving the old ones; when no adapter exists yet, there is nothing
                            // to clear.
                            adapter.getDatas().clear();
                            adapter.notifyDataSetChanged();
                        }

                        // Last-page check against the server's count: with 2 pages, receiving page
                        // 2 disables load-more, without a toast.
                        if(page==response.body().getData().getTotalPageCount()){
                            smartRefresh.setEnableLoadMore(false);
                        }

                    }

                    @Override
                    public void onError(Response<MyGetNewsLikeListBean> response) {
                        // A failure goes only to JsonCallback's own handling; the page counter and
                        // the list are left unchanged.
                        super.onError(response);
                    }
                });
    }




}
