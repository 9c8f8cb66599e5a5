/*
 * Shows one user's short videos in a three-column grid with pull-to-refresh and load-more, and
 * opens UserTCVodPlayerActivity on a tap, passing the whole loaded list. The user comes from the
 * static UserShortVideoActivity.MOID, read at each request along with Constants.Token.
 * onCreateView wires the refresh gestures and issues the first request. Every request goes through
 * getHomeVideoList, which builds or refills PostVideoAdapter. The page field is the shared paging
 * cursor: the gestures move it forward, and it steps back when a load-more request fails.
 */
package com.ralmetec.evc115.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.ralmetec.evc115.Activity.UserShortVideoActivity;
import com.ralmetec.evc115.Activity.UserTCVodPlayerActivity;
import com.ralmetec.evc115.Adapter.PostVideoAdapter;
import com.ralmetec.evc115.Base.BaseLazyFragment;
import com.ralmetec.evc115.Bean.ItemVideoBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.http.JsonCallback;

import java.io.Serializable;

public class PostVideoFragment extends BaseLazyFragment {

    Unbinder unbinder;
    private Context context;

    private SmartRefreshLayout smartRefresh;
    private RecyclerView rvList;
    private PostVideoAdapter adapter;
    /**
     * 1-based page cursor sent as pageIndex. It belongs to the fragment instance, so it keeps its
     * value when the view is recreated.
     */
    private int page = 1;

    public static Fragment getInstance() {
        PostVideoFragment fragment = new PostVideoFragment();
        Bundle b = new Bundle();
        fragment.setArguments(b);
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
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        smartRefresh = rootView.findViewById(R.id.refresh_layout);
        rvList = rootView.findViewById(R.id.recycler_view);

        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rvList.setLayoutManager(gridLayoutManager);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets the cursor and turns load-more back on, undoing an earlier
                // last-page check.
                page = 1;
                smartRefresh.setEnableLoadMore(true);
                getHomeVideoList(true, page);
                // The spinner closes after a fixed 2000 ms, whatever the outcome of the request.
                smartRefresh.finishRefresh(2000);

            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; onError moves it back if this page fails.
                page++;
                getHomeVideoList(false, page);
                smartRefresh.finishLoadMore(2000);

            }
        });
        // The first load uses the current page field, which is 1 for a new instance.
        getHomeVideoList(true, page);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The page parameter shadows the field. The last-page check and the page extra passed to the
     * player both use the value this request was made with, while onError adjusts the field
     * explicitly through PostVideoFragment.this.
     */
    public void getHomeVideoList(Boolean isRefaush, int page) {
        OkGo.<ItemVideoBean>get("https://203.0.113.10/QT/NewsF/UserVideoList")
                .headers("AppRq", "1")
                .params("Token", Constants.Token)
                .params("MOID", UserShortVideoActivity.MOID)
                .params("pageIndex", page)
                .params("pageSize", 10)
                .execute(new JsonCallback<ItemVideoBean>() {
                    @Override

                    public void onSuccess(Response<ItemVideoBean> response) {

                        super.onSuccess(response);

                        // An empty or null page leaves the adapter and its click listener as they
                        // were; the last-page check still runs.
                        if (response.body().getData().getList() == null || response.body().getData().getList().size() == 0) {

                        } else {
                            //有数据
                            if (isRefaush) {
                                // Created on the first non-empty refresh and reused after that.
                                // Later refreshes clear its list before setting the new page.
                                if (adapter == null) {
                                    adapter = new PostVideoAdapter(getActivity(), response.body().getData().getList());
                                    rvList.setAdapter(adapter);

                                } else {
                                    adapter.getDatas().clear();
                                    adapter.setDatas(response.body().getData().getList());
                                }
                            } else {
                                adapter.setDatas(response.body().getData().getList());
                            }
                            // Replaced on every non-empty response, so the page extra comes from
                            // the newest such request. The player receives the tapped position and
                            // the adapter's list at tap time. The Serializable cast succeeds only
                            // if that list object implements Serializable at runtime.
                            adapter.setOnItemClickListener(new PostVideoAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {


                                    Intent intent = new Intent(getActivity(), UserTCVodPlayerActivity.class).putExtra("position", position).putExtra("page", page).putExtra("txlive_info_list", (Serializable) adapter.getDatas());
                                    startActivity(intent);

                                }
                            });


                        }
                        // An exact match with the reported total ends paging. For example, with a
                        // total of 2, the load-more that requests page 2 disables load-more and
                        // shows a short toast.
                        if (page == response.body().getData().getTotalPageCount()) {
                            //已经是最后一页了
                            smartRefresh.setEnableLoadMore(false);
                            Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Response<ItemVideoBean> response) {
                        super.onError(response);
                        // Only load-more rolls back. If page was 3 and the request fails, the
                        // field returns to 2, so the next load-more asks for 3 again. A failed
                        // refresh needs no rollback because it always asks for page 1.
                        if (!isRefaush) {
                            PostVideoFragment.this.page--; //这一页没拿到，下次再请求它
                        }
                    }
                });
    }

}
