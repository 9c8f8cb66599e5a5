/*
 * Shows a paged vertical list of nearby items built from TCityBean replies, requesting each page
 * directly with OkGo. initData wires the refresh and load-more listeners and then loads page 1;
 * both listeners call URL_TCITY, which reads the shared pageIndex. URL_TCITY picks one of two
 * endpoints depending on whether Constants.Token is empty, sends the stored coordinates, token and
 * paging values, and on a successful reply fills or extends the TcAdapter. An unsuccessful reply
 * opens the login screen, and reaching the last page turns off load-more and shows a short toast.
 */
package com.ralmetec.evc115.Fragment.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.evc115.Activity.LoginActivity;
import com.ralmetec.evc115.Adapter.home.TcAdapter;
import com.ralmetec.evc115.Base.BaseLazyFragment;
import com.ralmetec.evc115.Bean.TCityBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.Utils.SpUtil;
import com.ralmetec.evc115.http.JsonCallback;

public class TCityFragment extends BaseLazyFragment {

    private XRecyclerView zxListRecycleView;
    private TcAdapter tcAdapter;
    /**
     * 1-based page number read by URL_TCITY and by its reply handlers when the reply arrives, so
     * whether a reply counts as page 1 or a later page depends on the counter's value at that
     * moment.
     */
    private int pageIndex=1;
    private int pageSize=20;
    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        // Depends on zxListRecycleView already having been assigned by initView.
        LinearLayoutManager lin = new LinearLayoutManager(getContext());
        lin.setOrientation(LinearLayoutManager.VERTICAL);
        zxListRecycleView.setLayoutManager(lin);
        zxListRecycleView.setRefreshProgressStyle(22);
        zxListRecycleView.setLoadingMoreProgressStyle(22);
        zxListRecycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and re-enables load-more, which the reply handler
                // may have turned off at the last page.
                pageIndex=1;
                zxListRecycleView.setLoadingMoreEnabled(true);
                URL_TCITY();
                zxListRecycleView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Moves to the next page, for example from 1 to 2, before URL_TCITY reads it.
                pageIndex++;
                URL_TCITY();
                zxListRecycleView.loadMoreComplete();
            }
        });

        // Initial load of page 1, since pageIndex starts at 1.
        URL_TCITY();
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homelist, container, false);
        initView(view);
        return view;
    }

    /**
     * Stores the given oid in the arguments under the key type_oid.
     */
    public static Fragment getInstance(String oid) {
        TCityFragment tCityFragment = new TCityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type_oid",oid);
        tCityFragment.setArguments(bundle);
        return tCityFragment;
    }

    private void initView(View v) {
        zxListRecycleView= v.findViewById(R.id.zxListRecycleView);
    }


    public void URL_TCITY() {
        // A non-empty token selects the first endpoint; otherwise the other endpoint is used, and
        // the same parameters are sent either way.
        if(!TextUtils.isEmpty(Constants.Token)){
            // Coordinates come from SpUtil config under the keys long and lat and are sent as lng
            // and lat.
            String aLong = SpUtil.GetConfigString("long");
            String lat = SpUtil.GetConfigString("lat");
            // The fragment is used as the OkGo tag, so requests can be matched to it by that tag.
            OkGo.<TCityBean>get("https://203.0.113.1/QT/NewsF/NearbyNewsList")
                    .tag(this)
                    .headers("AppRq","1")
                    .params("lng",aLong)
                    .params("lat",lat)
                    .params("Token",Constants.Token)
                    .params("pageIndex",pageIndex)
                    .params("pageSize",pageSize)
                    .execute(new JsonCallback<TCityBean>() {
                        @Override
                        public void onSuccess(Response<TCityBean> response) {
                            super.onSuccess(response);
                            // A reply that is not successful is treated as needing a login and
                            // opens LoginActivity.
                            if(response.isSuccessful()){
                                // Replies arriving after the view is gone are dropped.
                                if (zxListRecycleView!= null) {
                                    if(pageIndex==1){
                                        // On page 1 the adapter is created on first use;
                                        // afterwards its current list is emptied before the new
                                        // page is handed over, so a refresh replaces old rows
                                        // instead of keeping them.
                                        if(tcAdapter==null){
                                            tcAdapter=new TcAdapter(getContext(),response.body().getData().getList());
                                            zxListRecycleView.setAdapter(tcAdapter);
                                        }else{
                                            tcAdapter.getDatas().clear();
                                            tcAdapter.setDatas(response.body().getData().getList());
                                        }
                                    }else{
                                        // Later pages go to the existing adapter without clearing.
                                        tcAdapter.setDatas(response.body().getData().getList());
                                    }
                                    // Exact equality with the reported total: with 4 pages,
                                    // load-more stops and the toast shows when pageIndex reaches
                                    // 4; a total of 0 never matches.
                                    if (pageIndex == response.body().getData().getTotalPageCount()) {
                                        zxListRecycleView.setLoadingMoreEnabled(false);
                                        Toast.makeText(mContext, "没有更多了", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }else{
                                Intent intent = new Intent(getContext(), LoginActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
        }else{
            String aLong = SpUtil.GetConfigString("long");
            String lat = SpUtil.GetConfigString("lat");
            // Same handling as the branch above, against the second endpoint.
            OkGo.<TCityBean>get("https://203.0.113.1/QT/NewsUF/NearbyNewsList")
                    .tag(this)
                    .headers("AppRq","1")
                    .params("lng",aLong)
                    .params("lat",lat)
                    .params("Token",Constants.Token)
                    .params("pageIndex",pageIndex)
                    .params("pageSize",pageSize)
                    .execute(new JsonCallback<TCityBean>() {
                        @Override
                        public void onSuccess(Response<TCityBean> response) {
                            super.onSuccess(response);
                            if(response.isSuccessful()){
                                if (zxListRecycleView!= null) {
                                    if(pageIndex==1){
                                        if(tcAdapter==null){
                                            tcAdapter=new TcAdapter(getContext(),response.body().getData().getList());
                                            zxListRecycleView.setAdapter(tcAdapter);
                                        }else{
                                            tcAdapter.getDatas().clear();
                                            tcAdapter.setDatas(response.body().getData().getList());
                                        }
                                    }else{
                                        tcAdapter.setDatas(response.body().getData().getList());
                                    }
                                    if (pageIndex == response.body().getData().getTotalPageCount()) {
                                        zxListRecycleView.setLoadingMoreEnabled(false);
                                        Toast.makeText(mContext, "没有更多了", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }else{
                                Intent intent = new Intent(getContext(), LoginActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
        }
    }
}
