/*
 * Shows a paged list of video comment entries in a RecyclerView inside a SmartRefreshLayout.
 * onCreateView sets up the header, footer and list, then asks for page 1. Pulling down resets the
 * shared page counter to 1 and turns load-more back on. Pulling up advances the counter and asks
 * for the next page. getHomeVideoList sends a GET with the global token and a page size of 10. Its
 * callback creates the adapter, refills it, or passes it the new page, depending on whether the
 * call was a refresh, and stops load-more once the server's last page is reached.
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
import com.ralmetec.evc115.Adapter.PLVideoAdapter;
import com.ralmetec.evc115.Base.BaseLazyFragment;
import com.ralmetec.evc115.Bean.MyGetVideoLikeListBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.http.JsonCallback;

public class PLVideoFragment extends BaseLazyFragment {


    private SmartRefreshLayout smartRefresh;
    private RecyclerView rvList;
    /**
     * Sent as pageIndex and starts at 1. It is reset to 1 on refresh and increased before each
     * load-more request, so it holds the last page asked for, not the last page received.
     */
    private int page = 1;
    /**
     * Created only by the first refresh that returns a non-empty list; it stays null until then.
     */
    private PLVideoAdapter adapter;

    Unbinder unbinder;

    /**
     * Attaches an empty argument Bundle; this class never reads any arguments back.
     */
    public static Fragment getInstance() {
        PLVideoFragment fragment = new PLVideoFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private Context context;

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
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container,
                            @Nullable Bundle savedInstanceState) {
        // Keeps the host activity as context, then inflates the list layout without attaching it
        // to the container.
        context = getActivity();
        View view = inflater.inflate(R.layout.fragment_post_video, container, false);
        return view;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view from the base class must contain refresh_layout and recycler_view, because both
        // are looked up in it below.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The Unbinder returned here is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        smartRefresh = view.findViewById(R.id.refresh_layout);
        rvList = view.findViewById(R.id.recycler_view);

        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts over from page 1 and undoes any earlier disabling of load-more
                // at the last page.
                page = 1;
                smartRefresh.setEnableLoadMore(true);
                getHomeVideoList(true, page);
                // Closes the header animation after 2000 ms, whenever the request actually
                // finishes.
                smartRefresh.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Increased before the request. For example, after pages 1 and 2 have been
                // requested, the next pull asks for page 3.
                page++;
                getHomeVideoList(false, page);
                smartRefresh.finishLoadMore(2000);
            }
        });

        // The first load goes through the refresh path, so the adapter gets created here.
        getHomeVideoList(true, page);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * With isRefaush true the response replaces the list; with false it goes to setDatas without
     * clearing. The page parameter shadows the field, so the last-page check compares against the
     * value passed in.
     */
    public void getHomeVideoList(Boolean isRefaush, int page) {
        OkGo.<MyGetVideoLikeListBean>get("https://203.0.113.10/QT/NewsF/MyGetVideoCommentList")
                .headers("AppRq", "1")
                .params("Token", Constants.Token)
                .params("pageIndex", page)
                .params("pageSize", 10)
                .execute(new JsonCallback<MyGetVideoLikeListBean>() {
                    @Override
                    public void onSuccess(Response<MyGetVideoLikeListBean> response) {
                        super.onSuccess(response);

                        // A null or empty list skips every adapter update below except the clear
                        // on refresh.
                        if (response.body().getData().getList() != null && response.body().getData().getList().size() != 0) {
                            if (isRefaush) {
                                if (adapter == null) {
                                    adapter = new PLVideoAdapter(getActivity(), response.body().getData().getList());
                                    rvList.setAdapter(adapter);
                                } else {
                                    // Clears the old items before setDatas, so a refresh does not
                                    // keep rows from earlier pages.
                                    adapter.getDatas().clear();
                                    adapter.setDatas(response.body().getData().getList());
                                }
                            } else {
                                adapter.setDatas(response.body().getData().getList());
                            }


                        } else if (isRefaush && adapter != null) {
                            // A refresh that returns no items empties the rows already shown and
                            // redraws the list.
                            adapter.getDatas().clear();
                            adapter.notifyDataSetChanged();
                        }
                        // For example, with a total page count of 3, the response to page 3 turns
                        // off load-more. The check also runs when that page came back empty.
                        if (page == response.body().getData().getTotalPageCount()) {
                            smartRefresh.setEnableLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Response<MyGetVideoLikeListBean> response) {
                        super.onError(response);
                    }
                });
    }

}
