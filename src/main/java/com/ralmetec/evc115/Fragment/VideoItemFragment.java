/*
 * Shows one category of videos as a two-column grid that loads five items per request, with
 * pull-down refresh restarting at page 1 and pull-up appending the next page. The category id
 * comes from the fragment arguments, and initData starts the first load behind a loading dialog
 * once the lazy base class calls it. Every request goes through getHomeVideoList, whose callback
 * creates the adapter on the first success and afterwards replaces or appends rows. The page field
 * is shared by the listeners and the callback: it is increased before a load-more request and
 * decreased again if that request fails. Tapping an item opens the player with the position, the
 * category, the current page and a list of items.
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

public class VideoItemFragment extends BaseLazyFragment {
    Unbinder unbinder;
    RecyclerView rv_list;
    private VideoItemAdapter adapter;
    private String valuePost;
    private Context context;
    SmartRefreshLayout smartrefreshlayout;
    private Dialog dialog;
    private int page = 1;
    /**
     * Stores the category id under the "value" key, which initView reads back; the arguments
     * Bundle is kept by the framework when the fragment is recreated.
     */
    public static VideoItemFragment newInstance(String value) {
        VideoItemFragment fragment = new VideoItemFragment();
        Bundle args = new Bundle();
        args.putString("value", value);
        fragment.setArguments(args);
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
        // The context field is set in initView(inflater, ...), so this relies on the view having
        // been created first; both the success and the error callbacks dismiss this dialog.
        dialog = Utils.showLoadingDialog(context);
        dialog.show();
        getHomeVideoList(true, page);
    }

    private void initView(View view) {
        smartrefreshlayout = view.findViewById(R.id.smart_refresh_layout);
        rv_list = view.findViewById(R.id.rv_list);
        // getArguments returns null unless arguments were set, as newInstance does.
        valuePost = getArguments().getString("value");

        smartrefreshlayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartrefreshlayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rv_list.setLayoutManager(gridLayoutManager);
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resets paging and turns load more back on, because reaching the last page may
                // have turned it off.
                page = 1;
                smartrefreshlayout.setEnableLoadMore(true);
                getHomeVideoList(true, page);
                // The header closes after 2000 ms whatever the request's timing; finishLoadMore
                // below works the same way.
                smartrefreshlayout.finishRefresh(2000);
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Incremented before the request, so later item taps report the page that is being
                // loaded.
                page++;
                getHomeVideoList(false, page);
                smartrefreshlayout.finishLoadMore(2000);
            }
        });
    }

    @Nullable
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(R.layout.fragment_video_item, container, false);
        initView(view);
        return view;
    }

    /**
     * unbinder is assigned in onCreateView, so this relies on onCreateView having run.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The base class builds the view through initView, and ButterKnife is then bound to the
     * returned view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * isRefaush true replaces the adapter's rows and false appends them; the page argument is
     * captured by the callback, so the end-of-list check uses the requested page, not the field,
     * which may have changed since.
     */
    public void getHomeVideoList(Boolean isRefaush, int page) {
        OkGo.<VideoListBean>get("https://203.0.113.1/QT/NewsF/VideolList").headers("AppRq", "1")
                .params("Token", Constants.Token)
                .params("TypeOID", valuePost)
                .params("pageIndex", page)
                .params("pageSize",5)
                .execute(new JsonCallback<VideoListBean>() {
                    @Override
                    public void onSuccess(Response<VideoListBean> response) {
                        super.onSuccess(response);
                        dialog.dismiss();
                        // Only on the first success is the adapter built from this response's
                        // list, whatever its size; later responses go through the branch below.
                        if (adapter == null) {
                            adapter = new VideoItemAdapter(R.layout.home_item_video, response.body().getData().getList());
                            rv_list.setAdapter(adapter);
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // response is the one that created the adapter, so the list
                                    // sent is from that first response, while position indexes the
                                    // adapter's current rows.
                                    VideoListBean body = response.body();
                                    Intent intent = new Intent(getActivity(), TCVodPlayerActivity.class)
                                            .putExtra("position", position)
                                            .putExtra("TypeOID", valuePost)
                                            .putExtra("page", VideoItemFragment.this.page) //列表已加载到的页，不是第一次请求的页
                                            //跳转的时候带着数据过去
                                            .putExtra("txlive_info_list", (Serializable) body.getData().getList());
                                    startActivity(intent);
                                }
                            });
                        } else if (response.body().getData().getList() != null && response.body().getData().getList().size() != 0) {
                            if (isRefaush) {
                                adapter.getData().clear();
                                adapter.addData(response.body().getData().getList());
                            } else {
                                adapter.addData(response.body().getData().getList());
                            }
                        }
                        // With totalPageCount 3, a success for page 3 disables load more and shows
                        // the toast; only an exact match triggers this.
                        if(page==response.body().getData().getTotalPageCount()){
                            smartrefreshlayout.setEnableLoadMore(false);
                            Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onError(Response<VideoListBean> response) {
                        super.onError(response);
                        dialog.dismiss();
                        // A failed refresh leaves page at 1, so there is nothing to roll back.
                        if (!isRefaush) {
                            VideoItemFragment.this.page--; //这一页没拿到，下次再请求它
                        }
                    }
                });
    }
}
