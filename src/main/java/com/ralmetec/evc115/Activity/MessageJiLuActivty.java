/*
 * Shows a paged list of notices from the server, plus shortcut rows that open the like, comment
 * and fan list screens. initview sets up the vertical list with a loading footer, an end footer
 * and a load-more listener; that listener raises the page counter p and calls getTxmxList.
 * initData loads page 1 the same way. getTxmxList sends p with a page size of 10, builds the
 * adapter from page 1, hands later pages to that adapter, and turns load-more off at the last page
 * or at an empty page. The loading dialog is created in initListener and shown before every
 * request, so initListener has to run before initData or any scroll-triggered load.
 */
package com.ralmetec.evc115.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.evc115.Adapter.GongGaoListAdapter;
import com.ralmetec.evc115.Base.BaseActivity;
import com.ralmetec.evc115.Bean.GetNewsListBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Utils;
import com.ralmetec.evc115.View.ProgressView;
import com.ralmetec.evc115.View.SakuraLinearLayoutManager;
import com.ralmetec.evc115.View.WenguoyiRecycleView;
import com.ralmetec.evc115.http.JsonCallback;

import me.fangx.haorefresh.LoadMoreListener;

public class MessageJiLuActivty extends BaseActivity {


    @BindView(R.id.rl_back)
    FrameLayout rlBack;
    @BindView(R.id.rv_txjl_list)
    WenguoyiRecycleView rvTxjlList;
    @BindView(R.id.LL_empty)
    RelativeLayout LLEmpty;
    @BindView(R.id.ll_GG)
    LinearLayout llGG;
    @BindView(R.id.ll_DZ)
    LinearLayout llDZ;
    @BindView(R.id.ll_PL)
    LinearLayout llPL;
    @BindView(R.id.ll_FS)
    LinearLayout llFS;
    @BindView(R.id.img)
    ImageView img;
    private SakuraLinearLayoutManager line;
    /**
     * Loading dialog shown before each request and dismissed in both callbacks; it stays null
     * until initListener creates it.
     */
    private Dialog dialog;

    /**
     * Built when page 1 arrives and reused for every later page; item clicks read the clicked
     * notice's OID from its data.
     */
    private GongGaoListAdapter adapter;
    /**
     * 1-based page index, sent as pageIndex. It is raised before each load-more request and
     * lowered again when a later page comes back empty or fails, so the next scroll asks for the same page.
     */
    private int p = 1;

    @Override
    protected int setthislayout() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void initview() {

        line = new SakuraLinearLayoutManager(context);
        line.setOrientation(RecyclerView.VERTICAL);
        rvTxjlList.setLayoutManager(line);
        rvTxjlList.setItemAnimator(new DefaultItemAnimator());
        ProgressView progressView = new ProgressView(context);
        progressView.setIndicatorId(7);
        progressView.setIndicatorColor(getResources().getColor(R.color.colorAccent));
        rvTxjlList.setFootLoadingView(progressView);//设置正在加载的样式
        // Each scroll to the end raises p before the request, so getTxmxList asks for the next
        // page; the callbacks lower p again if that page is empty or fails.
        rvTxjlList.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                //数据加载逻辑
                p = p + 1;
                dialog.show();
                getTxmxList();
            }
        });
        // End footer text, shown once loadMoreEnd is called after the last page or an empty page.
        TextView textView = new TextView(context);
        textView.setText("-暂无更多-");
        rvTxjlList.setFootEndView(textView);

    }

    @Override
    protected void initListener() {
        // The dialog has to exist before initData and the load-more listener call show on it.
        dialog = Utils.showLoadingDialog(context);

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Each shortcut row opens its list screen with no extras.
        llDZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context,DianZanListActivity.class));
            }
        });

        llPL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context,PingLunListActivity.class));
            }
        });

        llFS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context,FansListActivty.class));
            }
        });



    }

    @Override
    protected void initData() {

        // First request: p is still 1, so the response builds a fresh adapter.
        dialog.show();
        getTxmxList();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fills the annotated view fields from this activity's window; they stay null until this
        // call returns.
        super.onCreate(savedInstanceState);
        //获取控件
        ButterKnife.bind(this);
    }




    /**
     * Requests page p of the notice list, 10 items per page, with the AppRq header, and tags the
     * request with this activity. Success updates the adapter, the empty view and the footer;
     * failure restores p.
     */
    public void getTxmxList() {
        OkGo.<GetNewsListBean>get("https://203.0.113.10/QT/NoticeF/GetNewsList")
                .tag(this)
                .headers("AppRq", "1")
                .params("pageIndex", p + "")
                .params("pageSize", 10 + "")
                .execute(new JsonCallback<GetNewsListBean>() {

                    @Override
                    public void onSuccess(Response<GetNewsListBean> response) {
                        super.onSuccess(response);
                        dialog.dismiss();
                        // A non-empty list hides the empty view and re-enables load-more, and then
                        // the code checks whether this is the last page; an empty list takes the
                        // else branch below.
                        if (!response.body().getData().getList().isEmpty()) {


                            LLEmpty.setVisibility(View.GONE);
                            if (rvTxjlList != null) {
                                rvTxjlList.setEnabled(true);
                                rvTxjlList.loadMoreComplete();
                                rvTxjlList.setCanloadMore(true);
                            }
                            // Page 1 always creates a new adapter from its own list, so any load
                            // from the start replaces what the list showed before; later pages go
                            // to the adapter built for page 1.
                            if (p == 1) {
                                adapter = new GongGaoListAdapter(response.body().getData().getList(), context);
                                rvTxjlList.setAdapter(adapter);

                            } else {
                                if (response.body().getData().getList() == null || response.body().getData().getList().isEmpty()) {
                                    p = p - 1;
                                    rvTxjlList.loadMoreEnd();
                                    return;
                                }

                                adapter.setDatas(response.body().getData().getList());

                            }

                            // Example with totalPageCount 3: the loads at p 1 and p 2 leave
                            // load-more on. The load at p 3 matches, shows the toast, disables
                            // load-more and shows the end footer. With a single page, the first
                            // response ends paging at once.
                            if (p == response.body().getData().getTotalPageCount()) {
                                Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();
                                rvTxjlList.setCanloadMore(false);
                                rvTxjlList.loadMoreEnd();
                            }

                        } else {
                            // Empty response: for a later page, p falls back to the last page that
                            // had data (for example 3 to 2) and a toast is shown; for page 1, the
                            // empty view appears instead. In both cases load-more is turned off.
                            if (p != 1) {
                                p = p - 1;
                                Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();
                            } else {
                                LLEmpty.setVisibility(View.VISIBLE);
                            }
                            rvTxjlList.setCanloadMore(false);
                            rvTxjlList.loadMoreEnd();
                        }

                        // Registered again after every successful response; position indexes the
                        // adapter's current list, and that item's OID goes to GongGaoActivity as
                        // the "oid" extra.
                        rvTxjlList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                startActivity(new Intent(context, GongGaoActivity.class).putExtra("oid", adapter.getDatas().get(position).getOID()));
                            }
                        });


                    }

                    // Hides the dialog; a failed load-more gives its page back and ends its footer.
                    @Override
                    public void onError(Response<GetNewsListBean> response) {
                        super.onError(response);
                        dialog.dismiss();
                        if (p != 1) p = p - 1;
                        rvTxjlList.loadMoreComplete();
                    }
                });
    }


}
