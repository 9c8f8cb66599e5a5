/*
 * Lists the user's balance bill-flow records in pages of ten, with pull-to-refresh and pull-up
 * load-more. The page field tracks the last requested page: refresh resets it to 1, load-more
 * increments it before requesting, and a failed load-more rolls it back. On success
 * handlerProperty either replaces or extends the adapter data. When the requested page equals the
 * total page count, load-more is switched off until the next refresh.
 */
package com.ralmetec.evc115.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralmetec.evc115.Adapter.PropertyAdapter;
import com.ralmetec.evc115.Base.BaseActivity;
import com.ralmetec.evc115.Bean.PropertyDataBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.Utils.Utils;
import com.ralmetec.evc115.http.JsonCallback;

public class YueListActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    FrameLayout rlBack;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.recycler_property)
    RecyclerView recyclerProperty;
    @BindView(R.id.Ll_property)
    LinearLayout LlProperty;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created by the first successful request that returns data, and reused by later refreshes.
     */
    private PropertyAdapter adapter;
    /**
     * Created in initData, and every response, success or error, dismisses it.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setthislayout() {
        return R.layout.activity_yue_list;
    }

    /**
     * Next page to request, starting at 1, and changed only by the refresh, load-more and error
     * handlers.
     */
    private int page = 1;

    @Override
    protected void initview() {
        recyclerProperty.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Back to the first page. Load-more is re-enabled because reaching the last page
                // disables it.
                page = 1;
                refreshlayout.setEnableLoadMore(true);//启用加载
                handlerProperty(true, page);//请求联网数据
                // Closes the header after a fixed delay rather than on the response, so the
                // spinner may stop before data arrives.
                refreshlayout.finishRefresh(2000);//2000毫秒后刷新完成
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                // For example, after pages 1 and 2 this requests page 3. If it fails, onError sets
                // page back to 2, so the next pull retries page 3.
                handlerProperty(false, page);
                refreshlayout.finishLoadMore(2000);//2000毫秒后加载完成
            }
        });
    }

    @Override
    protected void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        dialog = Utils.showLoadingDialog(context);
        dialog.show();
        handlerProperty(true, page);

    }

    /**
     * The page parameter shadows the field. The request and the last-page check use this value,
     * and onError names the field explicitly to roll it back.
     */
    public void handlerProperty(Boolean isRefaush, int page) {
        OkGo.<PropertyDataBean>get("https://203.0.113.1/QT//FinanceF/GetBillflowList")
                .headers("AppRq", "1")
                .params("Token", Constants.Token)
                .params("pageIndex", page)
                .params("pageSize", 10)
                .params("goldName", "YUE")
                .tag(this)
                .execute(new JsonCallback<PropertyDataBean>() {
                    @Override
                    public void onSuccess(Response<PropertyDataBean> response) {
                        super.onSuccess(response);
                        dialog.dismiss();
                        // A failed body returns here, skipping both the list update and the
                        // last-page check.
                        if (!response.body().isSuccess()) return;
                        if (response.body().getData().getList() != null && response.body().getData().getList().size() != 0) {
                            if (isRefaush) {
                                if (adapter == null) {
                                    // The balance label is set only when the adapter is first
                                    // created, from the first record's after-money value.
                                    tvMoney.setText("" + response.body().getData().getList().get(0).getAfterMoney());
                                    adapter = new PropertyAdapter(context, response.body().getData().getList());
                                    recyclerProperty.setAdapter(adapter);
                                }else{
                                    // Refresh clears the current list before handing over the new
                                    // page, while load-more passes its page without clearing.
                                    adapter.getDatas().clear();
                                    adapter.setDatas(response.body().getData().getList());
                                }
                            } else {
                                adapter.setDatas(response.body().getData().getList());
                            }

                        }
                        // Runs even when the list is empty. With 3 pages in total, the response to
                        // page 3 turns load-more off and shows a toast.
                        if (page == response.body().getData().getTotalPageCount()) {
                            refreshLayout.setEnableLoadMore(false);//禁用加载；
                            Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<PropertyDataBean> response) {
                        super.onError(response);
                        dialog.dismiss();
                        // Only a load-more failure rolls the counter back, since a refresh has
                        // already set page to 1.
                        if (!isRefaush) YueListActivity.this.page--;
                    }
                });
    }


}
