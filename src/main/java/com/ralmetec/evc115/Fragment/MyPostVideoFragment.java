/*
 * Shows the current user's own posted videos in a three-column grid, loaded ten at a time from a
 * paged server list with pull-to-refresh and load-more, and lets each tile be deleted or opened in
 * a player. onCreateView wires up the refresh layout and the grid, then asks for page 1. The
 * refresh and load-more listeners change the shared page counter and call getHomeVideoList, whose
 * callback creates or fills the single adapter and switches load-more off at the last page. A tap
 * on a tile either calls DelVideo, which removes that row once the server confirms, or starts
 * UserMyTCVodPlayerActivity with the loaded list.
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
import com.ralmetec.evc115.Activity.UserMyTCVodPlayerActivity;
import com.ralmetec.evc115.Adapter.PostMyVideoAdapter;
import com.ralmetec.evc115.Base.BaseLazyFragment;
import com.ralmetec.evc115.Bean.MyVideoListBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.Utils.EasyToast;
import com.ralmetec.evc115.http.JsonCallback;

import java.io.Serializable;

public class MyPostVideoFragment extends BaseLazyFragment {

    Unbinder unbinder;
    private RecyclerView rvList;
    /**
     * Next page to request, starting at 1; refresh resets it, load-more raises it, and a failed
     * load-more request lowers it again.
     */
    private int page=1;
    private SmartRefreshLayout smartRefresh;
    /**
     * Created by the first non-empty refresh result and reused afterwards, so later pages and
     * refreshes only change its data.
     */
    private PostMyVideoAdapter adapter;
    /**
     * Activity captured in initView and used for toasts shown from the network callbacks.
     */
    private Context context;

    /**
     * Returns a new instance with an empty argument bundle; this class reads no arguments.
     */
    public static Fragment getInstance() {
        MyPostVideoFragment fragment = new MyPostVideoFragment();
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
        View view = inflater.inflate(R.layout.fragment_post_video, container, false);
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
        // Binding has to follow the base class's onCreateView because it needs rootView;
        // onDestroyView releases it through unbinder.
        unbinder = ButterKnife.bind(this, rootView);

        smartRefresh = rootView.findViewById(R.id.refresh_layout);
        rvList = rootView.findViewById(R.id.recycler_view);

        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        // Three columns, so a full page of ten fills three rows plus one tile.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getActivity(),3);
        rvList.setLayoutManager(gridLayoutManager);

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts over at page 1 and re-enables load-more in case the last page
                // turned it off.
                page = 1;
                smartRefresh.setEnableLoadMore(true);
                getHomeVideoList(true, page);
                // Closes the header after 2000 ms whatever the request does, so the spinner does
                // not wait for the response.
                smartRefresh.finishRefresh(2000);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is raised before the request; if the request fails, the error
                // callback lowers it back so the same page is asked for next time.
                page++;
                getHomeVideoList(false, page);
                smartRefresh.finishLoadMore(2000);
            }
        });
        // The first load is treated as a refresh so that it can create the adapter.
        getHomeVideoList(true, page);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 我发布的视频列表
     */
    public void getHomeVideoList(Boolean isRefaush, int page){
        // Requests one page of ten of the user's videos with the stored token and an empty status
        // filter. The page parameter shadows the field, so inside the callbacks page is the
        // requested page, and the field is reached through MyPostVideoFragment.this.
        OkGo.<MyVideoListBean>get("https://203.0.113.10/QT/NewsF/MyVideoList")
                .headers("AppRq", "1")
                .params("Token", Constants.Token)
                .params("status", "")
                .params("pageIndex", page)
                .params("pageSize", 10)
                .execute(new JsonCallback<MyVideoListBean>() {
                    @Override
                    public void onSuccess(Response<MyVideoListBean> response) {
                        super.onSuccess(response);
                        // Only a non-empty list touches the adapter; an empty or null list leaves
                        // the grid as it was, but the last-page check below still runs.
                        if(response.body().getData().getList()!=null&&response.body().getData().getList().size()!=0){
                            if (isRefaush) {
                                if (adapter == null) {
                                    adapter=new PostMyVideoAdapter(getActivity(),response.body().getData().getList());
                                    rvList.setAdapter(adapter);
                                }else {
                                    // On refresh the old rows are cleared before the new page is
                                    // handed over; load-more passes its page without clearing
                                    // first.
                                    adapter.getDatas().clear();
                                    adapter.setDatas(response.body().getData().getList());
                                }

                            } else {
                                adapter.setDatas(response.body().getData().getList());
                            }
                            // The listener is set again after every non-empty page; it reads rows
                            // through adapter.getDatas() at tap time, so positions refer to the
                            // adapter's current list.
                            adapter.setOnItemClickListener(new PostMyVideoAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View itemView, int position) {
                                    if (itemView.getId() == R.id.img_delete){
                                        //删除视频
                                        DelVideo(adapter.getDatas().get(position).getVideoInfo().getOID(),position);
                                    }else
                                    {
                                        // The player receives the tapped position, the page this
                                        // request asked for and the whole current list, cast to
                                        // Serializable for the extra.
                                        Intent intent = new Intent(getActivity(), UserMyTCVodPlayerActivity.class)
                                                .putExtra("position", position)
                                                .putExtra("page", page)
                                                .putExtra("txlive_info_list", (Serializable) adapter.getDatas());
                                        startActivity(intent);
                                    }

                                }
                            });
                        }

                        // Compares the requested page with the server's page count. For example,
                        // with 3 pages in total, a successful request for page 3 turns load-more
                        // off and shows the no-more toast.
                        if(page==response.body().getData().getTotalPageCount()){
                            smartRefresh.setEnableLoadMore(false);
                            Toast.makeText(context,"没有更多了",Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Response<MyVideoListBean> response) {
                        super.onError(response);
                        // Only load-more rolls back; a failed refresh keeps page at 1.
                        if (!isRefaush) {
                            MyPostVideoFragment.this.page--; //这一页没拿到，下次再请求它
                        }
                    }
                });
    }

    /**
     * 删除视频
     */
    public void DelVideo(String OID, int po) {
        // Deletes the video with the given OID; po is the adapter position captured when the
        // delete icon was tapped.
        OkGo.<MyVideoListBean>post("https://203.0.113.10/QT/NewsF/DelVideo")
                .headers("AppRq", "1")
                .params("Token", Constants.Token)
                .params("OID", OID)
                .execute(new JsonCallback<MyVideoListBean>() {
                    @Override
                    public void onSuccess(Response<MyVideoListBean> response) {
                        super.onSuccess(response);
                        if (response.isSuccessful()) {

                            EasyToast.showShort(context,response.body().getErrorMsg());
                            // Removes the row locally only after a successful response, using the
                            // captured position, then redraws the whole list.
                            adapter.getDatas().remove(po);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Response<MyVideoListBean> response) {
                        super.onError(response);
                    }
                });
    }


}
