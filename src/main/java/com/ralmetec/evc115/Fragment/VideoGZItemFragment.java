/*
 * Lists the followed videos in a two-column grid, five per page, with pull-to-refresh, load-more,
 * and a tap that opens TCVodPlayerActivity. The protected initView override inflates the layout
 * and passes it to the private initView overload, which finds the views and installs the gesture
 * listeners. initData shows a loading dialog and requests page 1. Every load goes through
 * getHomeVideoList. Its first response builds a VideoItemAdapter, which is a BaseQuickAdapter, and
 * later responses either clear and refill it or append with addData. The page field is the shared
 * cursor, and every response dismisses the dialog field.
 */
package com.ralmetec.evc115.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralmetec.evc115.Activity.TCVodPlayerActivity;
import com.ralmetec.evc115.Adapter.VideoItemAdapter;
import com.ralmetec.evc115.Base.BaseLazyFragment;
import com.ralmetec.evc115.Bean.VideoListBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.Utils.Utils;
import com.ralmetec.evc115.http.JsonCallback;

import java.io.Serializable;

public class VideoGZItemFragment extends BaseLazyFragment {
    private Context context;
    private Dialog dialog;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView rvList;
    Unbinder unbinder;

    private int page = 1;
    private VideoItemAdapter adapter;


    /**
     * Stores the value string in the arguments under the key value.
     */
    public static VideoGZItemFragment newInstance(String value) {
        VideoGZItemFragment fragment = new VideoGZItemFragment();
        Bundle arges = new Bundle();
        arges.putString("value", value);
        fragment.setArguments(arges);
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
        // The dialog is created here, before the first request, because both callbacks of
        // getHomeVideoList dismiss it without checking it.
        dialog = Utils.showLoadingDialog(context);
        dialog.show();
        getHomeVideoList(true, page);
    }

    /**
     * Overload that takes the already inflated view. It is called from the protected initView so
     * the listeners exist before the view is returned.
     */
    private void initView(View view) {
        smartRefreshLayout = view.findViewById(R.id.smart_refresh_layout);
        rvList = view.findViewById(R.id.rv_list);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2);
        rvList.setLayoutManager(gridLayoutManager);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and re-enables load-more, which the last-page check
                // may have disabled.
                page = 1;
                smartRefreshLayout.setEnableLoadMore(true);
                getHomeVideoList(true, page);
                // The spinner closes after a fixed 2000 ms, not when the response arrives.
                smartRefreshLayout.finishRefresh(2000);

            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moved forward before the request; onError steps it back on failure.
                page++;
                getHomeVideoList(false, page);
                smartRefreshLayout.finishLoadMore(2000);

            }
        });
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(R.layout.fragment_video_item, container, false);
        initView(view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Released in onDestroyView. The views used here are found by id in the private initView.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * The page parameter shadows the field. The last-page check uses the requested page, while the
     * rollback in onError and the page extra for the player read the field explicitly.
     */
    public void getHomeVideoList(Boolean isRefaush, int page) {
        OkGo.<VideoListBean>get("https://203.0.113.10/QT/NewsF/MyGZNewsList")
                .headers("AppRq", "1")
                .params("Token", Constants.Token)
                .params("pageIndex", page)
                .params("pageSize", 5)
                .execute(new JsonCallback<VideoListBean>() {
                    @Override
                    public void onSuccess(Response<VideoListBean> response) {
                        super.onSuccess(response);
                        dialog.dismiss();

                        // The first response builds the adapter even if its list is null or empty.
                        // Only later responses go through the empty check below.
                        if (adapter == null) {
                            adapter = new VideoItemAdapter(R.layout.home_item_video, response.body().getData().getList());
                            rvList.setAdapter(adapter);
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // This listener is set once, so body is always the response
                                    // that created the adapter. The player gets that first page's
                                    // list and the tapped position, even after refreshes or
                                    // load-more have changed what the adapter shows.
                                    VideoListBean body = response.body();
                                    Intent intent = new Intent(getActivity(), TCVodPlayerActivity.class).putExtra("position", position).putExtra("page", VideoGZItemFragment.this.page).putExtra("txlive_info_list", (Serializable) body.getData().getList());
                                    startActivity(intent);
                                }
                            });

                        } else {
                            if (response.body().getData().getList() == null || response.body().getData().getList().size() == 0) {

                            } else {
                                // A refresh clears the adapter's backing list and re-adds the new
                                // page 1. Load-more appends with addData, which also notifies the
                                // adapter of the inserted rows.
                                if (isRefaush) {
                                    adapter.getData().clear();
                                    adapter.addData(response.body().getData().getList());

                                } else {
                                    adapter.addData(response.body().getData().getList());

                                }
                            }
                        }
                        // An exact match with the server's total page count ends paging. For
                        // example, with 4 pages, the load-more that requests page 4 disables
                        // load-more and shows a short toast.
                        if (page == response.body().getData().getTotalPageCount()) {
                            //已经是最后一页了
                            smartRefreshLayout.setEnableLoadMore(false);
                            Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Response<VideoListBean> response) {
                        super.onError(response);
                        dialog.dismiss();
                        // Only a failed load-more is undone, so the same page is requested again
                        // next time. For example, if page 3 fails, the field returns to 2.
                        if (!isRefaush) {
                            VideoGZItemFragment.this.page--; //这一页没拿到，下次再请求它
                        }
                    }
                });
    }

}
