/*
 * Shows users with their fan counts. On page 1, the first three entries fill a three-place header
 * of avatar, nickname and fan count, and the whole page, those three included, goes into the paged
 * list below. initview sets up the vertical list with loading and end footers and a load-more
 * listener that raises p and calls getFanlist; initData loads page 1. getFanlist sends p with a
 * page size of 10, fills the header and builds the adapter from page 1, hands later pages to that
 * adapter, and stops paging at the last page or an empty page. The loading dialog comes from
 * initListener, so initListener has to run before any request.
 */
package com.ralmetec.evc115.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.evc115.Adapter.PaiHangListAdapter;
import com.ralmetec.evc115.Base.BaseActivity;
import com.ralmetec.evc115.Bean.FanlistBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Utils;
import com.ralmetec.evc115.View.ProgressView;
import com.ralmetec.evc115.View.WenguoyiRecycleView;
import com.ralmetec.evc115.http.JsonCallback;

import me.fangx.haorefresh.LoadMoreListener;

public class PaiHangAvtivity extends BaseActivity {


    @BindView(R.id.rl_back)
    FrameLayout rlBack;
    @BindView(R.id.img_head2)
    ImageView imgHead2;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_size2)
    TextView tvSize2;
    @BindView(R.id.img_head1)
    ImageView imgHead1;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_size1)
    TextView tvSize1;
    @BindView(R.id.img_head3)
    ImageView imgHead3;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_size3)
    TextView tvSize3;
    @BindView(R.id.rv_ph_list)
    WenguoyiRecycleView rvPhList;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.LL_empty)
    RelativeLayout LLEmpty;
    private LinearLayoutManager line;

    /**
     * Loading dialog shown before each request and dismissed in both callbacks; it stays null
     * until initListener creates it.
     */
    private Dialog dialog;
    /**
     * 1-based page index, sent as pageIndex. It is raised before each load-more request and
     * lowered again when a later page comes back empty or fails.
     */
    private int p = 1;
    /**
     * Built from page 1 and reused for every later page.
     */
    private PaiHangListAdapter adapter;

    @Override
    protected int setthislayout() {
        return R.layout.activity_paihangbang;
    }

    @Override
    protected void initview() {

        line = new LinearLayoutManager(context);
        line.setOrientation(RecyclerView.VERTICAL);
        rvPhList.setLayoutManager(line);
        rvPhList.setItemAnimator(new DefaultItemAnimator());
        ProgressView progressView = new ProgressView(context);
        progressView.setIndicatorId(7);
        progressView.setIndicatorColor(getResources().getColor(R.color.colorAccent));
        rvPhList.setFootLoadingView(progressView);//设置正在加载的样式
        // Each scroll to the end raises p before the request, so getFanlist asks for the next
        // page; the callbacks lower p again if that page is empty or fails.
        rvPhList.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                //数据加载逻辑
                p = p + 1;
                dialog.show();
                getFanlist();
            }
        });
        // End footer text, shown once loadMoreEnd is called after the last page or an empty page.
        TextView textView = new TextView(context);
        textView.setText("-暂无更多-");
        rvPhList.setFootEndView(textView);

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

    }

    @Override
    protected void initData() {

        // First request: p is still 1, so the response fills the header and builds a fresh
        // adapter.
        dialog.show();
        getFanlist();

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
     * Requests page p of the fan list, 10 entries per page, with the AppRq header, and tags the
     * request with this activity. Success updates the header, the list, the empty view and the
     * footer; failure restores p.
     */
    public void getFanlist() {
        OkGo.<FanlistBean>get("https://203.0.113.10/QT/NewsF/Fanlist")
                .tag(this)
                .headers("AppRq", "1")
                .params("pageIndex", p + "")
                .params("pageSize", 10 + "")
                .execute(new JsonCallback<FanlistBean>() {

                    @Override
                    public void onSuccess(Response<FanlistBean> response) {
                        super.onSuccess(response);
                        dialog.dismiss();
                        // A non-empty list hides the empty view and re-enables load-more; an empty
                        // list takes the else branch below.
                        if (!response.body().getData().getList().isEmpty()) {


                            LLEmpty.setVisibility(View.GONE);
                            if (rvPhList != null) {
                                rvPhList.setEnabled(true);
                                rvPhList.loadMoreComplete();
                                rvPhList.setCanloadMore(true);
                            }
                            if (p == 1) {


                                // Header slots are filled one at a time, and each only if the list
                                // is long enough. With two entries, slots 1 and 2 are set and slot
                                // 3 is left unchanged.
                                if (response.body().getData().getList().size() > 0) {
                                    // An empty icon value, or one starting with "http", goes to
                                    // Glide as it is. Any other value is treated as a path on the
                                    // app's server and gets the base address put in front of it;
                                    // for example, "a/b.png" becomes base plus "a/b.png". Every
                                    // avatar is circle-cropped.
                                    if (TextUtils.isEmpty(response.body().getData().getList().get(0).getHeadIcon()) || response.body().getData().getList().get(0).getHeadIcon().startsWith("http")) {
                                        Glide.with(context).load(response.body().getData().getList().get(0).getHeadIcon()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgHead1);
                                    } else {
                                        Glide.with(context).load("https://203.0.113.10/" + response.body().getData().getList().get(0).getHeadIcon()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgHead1);
                                    }
                                    tvName1.setText(response.body().getData().getList().get(0).getNiName());
                                    // Joining with "" turns the count into text for setText.
                                    tvSize1.setText(response.body().getData().getList().get(0).getFansCount() + "");
                                }
                                // Entry 1 fills the second slot (imgHead2, tvName2, tvSize2) by
                                // the same icon rule.
                                if (response.body().getData().getList().size() > 1) {
                                    if (TextUtils.isEmpty(response.body().getData().getList().get(1).getHeadIcon()) || response.body().getData().getList().get(1).getHeadIcon().startsWith("http")) {
                                        Glide.with(context).load(response.body().getData().getList().get(1).getHeadIcon()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgHead2);
                                    } else {
                                        Glide.with(context).load("https://203.0.113.10/" + response.body().getData().getList().get(1).getHeadIcon()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgHead2);
                                    }
                                    tvName2.setText(response.body().getData().getList().get(1).getNiName());
                                    tvSize2.setText(response.body().getData().getList().get(1).getFansCount() + "");
                                }
                                // Entry 2 fills the third slot (imgHead3, tvName3, tvSize3) by the
                                // same icon rule.
                                if (response.body().getData().getList().size() > 2) {
                                    if (TextUtils.isEmpty(response.body().getData().getList().get(2).getHeadIcon()) || response.body().getData().getList().get(2).getHeadIcon().startsWith("http")) {
                                        Glide.with(context).load(response.body().getData().getList().get(2).getHeadIcon()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgHead3);
                                    } else {
                                        Glide.with(context).load("https://203.0.113.10/" + response.body().getData().getList().get(2).getHeadIcon()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgHead3);
                                    }
                                    tvName3.setText(response.body().getData().getList().get(2).getNiName());
                                    tvSize3.setText(response.body().getData().getList().get(2).getFansCount() + "");
                                }


                                // The whole page list is passed to the adapter, header entries
                                // included.
                                adapter = new PaiHangListAdapter(response.body().getData().getList(), context);
                                rvPhList.setAdapter(adapter);

                            } else {
                                if (response.body().getData().getList() == null || response.body().getData().getList().isEmpty()) {
                                    p = p - 1;
                                    rvPhList.loadMoreEnd();
                                    return;
                                }
                                // Later pages reach only the list; the header keeps showing
                                // entries from page 1.
                                adapter.setDatas(response.body().getData().getList());

                            }

                            // Stops paging at the last page: the response for p == totalPageCount
                            // turns load-more off and shows the end footer.
                            if (p == response.body().getData().getTotalPageCount()) {
                                Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();
                                rvPhList.setCanloadMore(false);
                                rvPhList.loadMoreEnd();
                            }

                        } else {
                            // Empty response: for a later page, p falls back to the last page that
                            // had data (for example 4 to 3) and a toast is shown; for page 1, the
                            // empty view appears instead. In both cases load-more is turned off
                            // and the end footer is shown.
                            if (p != 1) {
                                p = p - 1;
                                Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();
                            } else {
                                LLEmpty.setVisibility(View.VISIBLE);
                            }
                            rvPhList.setCanloadMore(false);
                            rvPhList.loadMoreEnd();
                        }


                    }

                    // Hides the dialog; a failed load-more gives its page back and ends its footer.
                    @Override
                    public void onError(Response<FanlistBean> response) {
                        super.onError(response);
                        dialog.dismiss();
                        if (p != 1) p = p - 1;
                        rvPhList.loadMoreComplete();
                    }
                });
    }


}
