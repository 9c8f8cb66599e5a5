/*
 * Lists news posts for the user whose id is in UserShortVideoActivity.MOID, 10 per page, inside a
 * SmartRefreshLayout. onCreateView sets up the header, footer and a vertical list, then requests
 * page 1. Pulling down resets the page counter and re-enables loading, and pulling up advances it.
 * getUserNewsList's callback builds or refills the adapter, then registers a click handler. The
 * handler saves the tapped post's OID under NewsOID and opens ZxDetailActivity. When the server's
 * last page is reached, load-more is turned off and a short toast appears.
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
import com.ralmetec.evc115.Activity.UserShortVideoActivity;
import com.ralmetec.evc115.Adapter.PostDynamicAdapter;
import com.ralmetec.evc115.Base.BaseLazyFragment;
import com.ralmetec.evc115.Bean.UserNewsListBean;
import com.ralmetec.evc115.Fragment.home.activity.ZxDetailActivity;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.Utils.SpUtil;
import com.ralmetec.evc115.http.JsonCallback;

public class PostDynamicFragment extends BaseLazyFragment {


    private SmartRefreshLayout smartRefresh;
    private RecyclerView rvList;
    /**
     * Sent as pageIndex. It is reset to 1 by refresh and increased before each load-more, so it
     * always holds the most recently requested page.
     */
    private int page = 1;
    /**
     * Stays null until a refresh returns at least one item.
     */
    private PostDynamicAdapter adapter;

    Unbinder unbinder;

    /**
     * Creates the fragment with an empty argument Bundle; nothing here reads it.
     */
    public static Fragment getInstance() {
        PostDynamicFragment fragment = new PostDynamicFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Set in initView, then used by the toast and as the source of the detail-screen Intent.
     */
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
        context = getActivity();
        // Inflates the list layout; the refresh layout and list are looked up in this layout's
        // tree in onCreateView.
        View view = inflater.inflate(R.layout.fragment_post_dynamit, container, false);
        return view;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Bound here and released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        smartRefresh = view.findViewById(R.id.refresh_layout);
        rvList = view.findViewById(R.id.recycler_view);

        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 and re-enabling load-more undoes an earlier stop at the
                // last page.
                page = 1;
                smartRefresh.setEnableLoadMore(true);
                getUserNewsList(true, page);
                // Ends the refresh animation after a fixed 2000 ms, not when the response arrives.
                smartRefresh.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, after page 2 has loaded, the next pull-up requests page 3.
                page++;
                getUserNewsList(false, page);
                smartRefresh.finishLoadMore(2000);
            }
        });

        // The first load uses the refresh path, which is the one that creates and attaches the
        // adapter.
        getUserNewsList(true, page);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * MOID is read from the static field each time a request is built, so it must be set before
     * this fragment loads or refreshes. The page parameter shadows the field.
     */
    public void getUserNewsList(Boolean isRefaush, int page) {
        OkGo.<UserNewsListBean>get("https://203.0.113.10/QT/NewsF/UserNewsList")
                .headers("AppRq", "1")
                .params("Token", Constants.Token)
                .params("MOID", UserShortVideoActivity.MOID)
                .params("pageIndex", page)
                .params("pageSize", 10)
                .execute(new JsonCallback<UserNewsListBean>() {
                    @Override
                    public void onSuccess(Response<UserNewsListBean> response) {
                        super.onSuccess(response);

                        // Only a non-empty list touches the adapter. An empty refresh leaves the
                        // current rows in place.
                        if (response.body().getData().getList() != null && response.body().getData().getList().size() != 0) {
                            if (isRefaush) {
                                if (adapter == null) {
                                    adapter = new PostDynamicAdapter(getActivity(), response.body().getData().getList());
                                    rvList.setAdapter(adapter);
                                } else {
                                    // Clears first, so the refreshed page replaces the earlier
                                    // rows instead of adding to them.
                                    adapter.getDatas().clear();
                                    adapter.setDatas(response.body().getData().getList());
                                }
                            } else {
                                adapter.setDatas(response.body().getData().getList());
                            }

                            // Registered again on every non-empty response. The handler looks up
                            // adapter.getDatas() when a row is clicked, so the position refers to
                            // the list as it is at that moment.
                            adapter.setOnItemClickListener(new PostDynamicAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {

                                    // The same OID is stored in SpUtil under NewsOID and also
                                    // added to the Intent as an extra.
                                    SpUtil.putString("NewsOID",   adapter.getDatas().get(position).getOID());

                                    startActivity(new Intent(context, ZxDetailActivity.class).putExtra("", adapter.getDatas().get(position).getOID()));

                                }
                            });

                        }
                        // Compares the requested page with getTotalPageCount. For example, with 2
                        // total pages, the second request turns off loading and shows the toast.
                        if (page == response.body().getData().getTotalPageCount()) {
                            smartRefresh.setEnableLoadMore(false);
                            Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onError(Response<UserNewsListBean> response) {
                        super.onError(response);
                    }
                });
    }


}
