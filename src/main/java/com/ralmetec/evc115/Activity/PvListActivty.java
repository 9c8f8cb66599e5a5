/*
 * Shows a paged list of bill-flow records filtered by the gold name "PV", fetched ten rows per
 * page over HTTP. The first page is requested from initData, and each further page is requested
 * when the recycler view's load-more listener fires. The page counter p is shared between that
 * listener and the response callbacks. It is raised before each further request and lowered again
 * when a later page fails or comes back empty, so the next scroll asks for the same page. A single
 * loading dialog is created in initListener and shown before every request, so initListener must
 * run before initData. The first page builds a new adapter; later pages pass their rows to the
 * existing adapter through setDatas.
 */
package com.ralmetec.evc115.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.evc115.Adapter.PropertyAdapter;
import com.ralmetec.evc115.Base.BaseActivity;
import com.ralmetec.evc115.Bean.PropertyDataBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.Utils.Utils;
import com.ralmetec.evc115.View.ProgressView;
import com.ralmetec.evc115.View.SakuraLinearLayoutManager;
import com.ralmetec.evc115.View.WenguoyiRecycleView;
import com.ralmetec.evc115.http.JsonCallback;

import me.fangx.haorefresh.LoadMoreListener;

public class PvListActivty extends BaseActivity {
    @BindView(R.id.rl_back)
    FrameLayout rlBack;
    @BindView(R.id.rv_txjl_list)
    WenguoyiRecycleView rvTxjlList;
    @BindView(R.id.LL_empty)
    RelativeLayout LLEmpty;
    private Dialog dialog;
    private PropertyAdapter adapter;
    /**
     * One-based page index sent as pageIndex. After each callback it names the last page that
     * actually loaded rows, because failed or empty later pages undo the increment.
     */
    private int p = 1;
    private SakuraLinearLayoutManager line;

    @Override
    protected int setthislayout() {
        return R.layout.activity_pv_list;
    }

    @Override
    protected void initview() {
        line = new SakuraLinearLayoutManager(context);
        line.setOrientation(LinearLayoutManager.VERTICAL);
        rvTxjlList.setLayoutManager(line);
        rvTxjlList.setItemAnimator(new DefaultItemAnimator());
        ProgressView progressView = new ProgressView(context);
        progressView.setIndicatorId(7);
        progressView.setIndicatorColor(getResources().getColor(R.color.colorAccent));
        rvTxjlList.setFootLoadingView(progressView);
        rvTxjlList.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request goes out so that getTxmxList asks for
                // the next page. The callbacks lower it again if that page brings nothing.
                p += 1;
                dialog.show();
                getTxmxList();


            }


        });

        TextView finish = new TextView(context);
        finish.setText("-暂无更多-");
        rvTxjlList.setFootEndView(finish);
    }

    @Override
    protected void initListener() {
        // The dialog is built here rather than in initview, and both initData and the load-more
        // listener call show() on it, so it must exist before either runs.
        dialog = Utils.showLoadingDialog(context);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        dialog.show();
        getTxmxList();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    public void getTxmxList() {
        // Sends the current page, a fixed page size of 10 and the "PV" filter with the stored
        // token. Every request therefore returns at most ten rows.
        OkGo.<PropertyDataBean>get("https://203.0.113.10/QT//FinanceF/GetBillflowList")
                .headers("AppRq", "1")
                .params("Token", Constants.Token)
                .params("pageIndex", p + "")
                .params("pageSize", 10)
                .params("goldName", "PV")
                .execute(new JsonCallback<PropertyDataBean>() {
                    @Override
                    public void onSuccess(Response<PropertyDataBean> response) {
                        super.onSuccess(response);
                        dialog.dismiss();
                        // When the body reports failure, the method returns after hiding the
                        // dialog. The list, the footer state and p are left as they were.
                        if (!response.body().isSuccess()) return;


                        // A non-empty page re-enables the list and re-arms load-more before the
                        // rows are applied, and it hides the empty placeholder.
                        if (response.body().getData().getList() != null && !response.body().getData().getList().isEmpty()) {
                            LLEmpty.setVisibility(View.GONE);
                            if (rvTxjlList != null) {
                                rvTxjlList.setEnabled(true);
                                rvTxjlList.loadMoreComplete();
                                rvTxjlList.setCanloadMore(true);
                            }
                            // Page 1 always builds a fresh adapter and attaches it, replacing
                            // whatever the list showed before. Later pages reuse the adapter
                            // created here.
                            if (p == 1) {
                                adapter = new PropertyAdapter(context, response.body().getData().getList());
                                rvTxjlList.setAdapter(adapter);
                            } else {

                                if (response.body().getData().getList() == null || response.body().getData().getList().isEmpty()) {
                                    p--;
                                    rvTxjlList.loadMoreEnd();
                                    return;
                                }
                                adapter.setDatas(response.body().getData().getList());
                            }
                            // Load-more is switched off once the loaded page equals the server's
                            // total page count. For example, with a total of 3, the third
                            // successful page sets p to 3 here and stops further requests.
                            if (p == (response.body().getData().getTotalPageCount())) {
                                Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();
                                rvTxjlList.setCanloadMore(false);
                                rvTxjlList.loadMoreEnd();
                            }
                        } else {
                            // No rows on a later page means the list has run out. If p went from 4
                            // to 5 and page 5 is empty, p returns to 4. No rows on page 1 shows
                            // the empty placeholder instead. Both cases stop load-more.
                            if (p != 1) {
                                p--;
                                Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();
                            } else {
                                LLEmpty.setVisibility(View.VISIBLE);
                            }
                            rvTxjlList.setCanloadMore(false);
                            rvTxjlList.loadMoreEnd();
                        }


                    }

                    @Override
                    public void onError(Response<PropertyDataBean> response) {
                        super.onError(response);
                        dialog.dismiss();
                        // A failed later page rolls p back and re-arms load-more, so the next
                        // scroll retries the same page. A failed first page only hides the dialog.
                        if (p != 1) {
                            p--;
                            rvTxjlList.loadMoreComplete();
                        }
                    }
                });
    }
}
