/*
 * Lists items of one fixed category in a paged XRecyclerView, fetching through ZxImpl and
 * receiving pages in getZxListBean as its GetZXListener. onResume creates ZxImpl and requests page
 * 1, so the refresh and load-more listeners attached in initView only work after a resume.
 * getZxListBean resets or extends the ZxAdapter and disables load-more at the final page. getZan
 * sends the user to LoginActivity on failure code -2.
 */
package com.ralmetec.evc115.Fragment.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralmetec.evc115.Activity.LoginActivity;
import com.ralmetec.evc115.Adapter.home.ZxAdapter;
import com.ralmetec.evc115.Base.BaseLazyFragment;
import com.ralmetec.evc115.Base.ZxListBean;
import com.ralmetec.evc115.Bean.ZanBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.impl.home.ZxImpl;
import com.ralmetec.evc115.impl.home.listener.GetZXListener;
import com.ralmetec.evc115.impl.home.listener.GetZanListener;

public class ZxFragment extends BaseLazyFragment implements GetZXListener,GetZanListener{

    private XRecyclerView zxListRecycleView;
    private ZxAdapter zxAdapter;
    /**
     * Shared 1-based page number; getZxListBean reads it when a reply comes in to tell the first
     * page from later ones.
     */
    private int pageIndex=1;
    private int pageSize=20;
    private ZxImpl zx;
    private int tagPage;
    /**
     * Category value passed with every list request.
     */
    private String Type="区块链资讯";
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
    public void onResume() {
        super.onResume();
        Log.e("ZXFragment",Type);
        zx = new ZxImpl();
        pageIndex=1;
        // Turned back on here because getZxListBean only ever turns it off.
        zxListRecycleView.setLoadingMoreEnabled(true);
        zx.HandlerZxList(this, pageIndex, pageSize,Type);
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homelist, container, false);
        initView(view);
        return view;
    }

    private void initView(View v) {
        zxListRecycleView = v.findViewById(R.id.zxListRecycleView);
        LinearLayoutManager lin = new LinearLayoutManager(getContext());
        lin.setOrientation(LinearLayoutManager.VERTICAL);
        zxListRecycleView.setLayoutManager(lin);
        zxListRecycleView.setRefreshProgressStyle(22);
        zxListRecycleView.setLoadingMoreProgressStyle(22);
        zxListRecycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex=1;
                zxListRecycleView.setLoadingMoreEnabled(true);
                zx.HandlerZxList(ZxFragment.this, pageIndex, pageSize,Type);
                zxListRecycleView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request, for example from 1 to 2, so the reply is handled
                // as a later page.
                pageIndex++;
                zx.HandlerZxList(ZxFragment.this, pageIndex, pageSize,Type);
                zxListRecycleView.loadMoreComplete();
            }
        });
    }

    public static Fragment getInstance() {
        return new ZxFragment();
    }


    @Override
    public void getZxListBean(ZxListBean zxListBean) {
        // Replies that arrive after the view is gone are dropped.
        if (zxListRecycleView != null) {
            if(pageIndex==1){
                if(zxAdapter==null){
                    zxAdapter=new ZxAdapter(getContext(),zxListBean.getData().getList());
                    zxListRecycleView.setAdapter(zxAdapter);
                }else{
                    // Clears the adapter's current list before handing over page 1, so a refresh
                    // does not keep old rows.
                    zxAdapter.getDatas().clear();
                    zxAdapter.setDatas(zxListBean.getData().getList());
                }
            }else{
                zxAdapter.setDatas(zxListBean.getData().getList());
            }
            // Exact match against the total: for 2 pages, load-more stops when pageIndex becomes
            // 2; a total of 0 leaves it on.
            if (pageIndex == zxListBean.getData().getTotalPageCount()) {
                zxListRecycleView.setLoadingMoreEnabled(false);
            }
        }
    }

    @Override
    public void getZan(ZanBean zanBean) {
        // Successes and other error codes are ignored.
        if (!zanBean.isIsSuccess()) {
            if (zanBean.getErrorCode() == -2) {
//                未登录
                Intent intent = new Intent(getContext(), LoginActivity.class);
                startActivity(intent);
            }
        }
    }
}
