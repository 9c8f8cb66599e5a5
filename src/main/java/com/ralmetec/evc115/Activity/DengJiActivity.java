/*
 * Loads the grade explanation list with one GET request and shows it in a vertical list, or an
 * empty-state layout when the list is empty. The loading dialog is created in initListener, shown
 * in initData just before the request, and dismissed in both callbacks. Every success response
 * ends with load-more switched off, so the list never asks for more pages.
 */
package com.ralmetec.evc115.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.evc115.Adapter.LVListAdapter;
import com.ralmetec.evc115.Base.BaseActivity;
import com.ralmetec.evc115.Bean.GetGradeExplanationBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Utils;
import com.ralmetec.evc115.View.SakuraLinearLayoutManager;
import com.ralmetec.evc115.View.WenguoyiRecycleView;
import com.ralmetec.evc115.http.JsonCallback;

public class DengJiActivity extends BaseActivity {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.rv_txjl_list)
    WenguoyiRecycleView rvTxjlList;
    @BindView(R.id.LL_empty)
    RelativeLayout LLEmpty;
    @BindView(R.id.rl_back)
    FrameLayout rlBack;
    private Dialog dialog;
    private SakuraLinearLayoutManager line;
    private LVListAdapter adapter;

    @Override
    protected int setthislayout() {
        return R.layout.activity_dengji_list;
    }

    @Override
    protected void initview() {

        // Fixes the layout manager to vertical and attaches it before any adapter is set.
        line = new SakuraLinearLayoutManager(context);
        line.setOrientation(LinearLayoutManager.VERTICAL);
        rvTxjlList.setLayoutManager(line);
        rvTxjlList.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void initListener() {
        // The dialog is created here, and initData calls dialog.show() on it, so this must run
        // before initData.
        dialog = Utils.showLoadingDialog(context);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        dialog.show();
        GetGradeExplanation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void GetGradeExplanation() {

        OkGo.<GetGradeExplanationBean>get("https://203.0.113.10/QT/MemberF/GetGradeExplanation")//
                .tag(this)
                .headers("AppRq", "1")
                .execute(new JsonCallback<GetGradeExplanationBean>() {
                    @Override
                    public void onSuccess(Response<GetGradeExplanationBean> response) {
                        super.onSuccess(response);
                        dialog.dismiss();
                        // Expects getData().getList() to be non-null; an empty list shows LLEmpty
                        // instead of the list.
                        if (!response.body().getData().getList().isEmpty()) {
                            LLEmpty.setVisibility(View.GONE);
                            if (rvTxjlList != null) {
                                rvTxjlList.setEnabled(true);
                                rvTxjlList.loadMoreComplete();
                                rvTxjlList.setCanloadMore(true);
                            }
                            // Each success builds a new adapter from the returned list and
                            // replaces whatever the view held.
                            adapter = new LVListAdapter(response.body().getData().getList(), context);
                            rvTxjlList.setAdapter(adapter);

                        } else {

                            LLEmpty.setVisibility(View.VISIBLE);

                        }
                        // Runs in both branches after the true set above, so the final state is
                        // always load-more off and the list stays a single page.
                        rvTxjlList.setCanloadMore(false);
                    }

                    @Override
                    public void onError(Response<GetGradeExplanationBean> response) {
                        super.onError(response);
                        dialog.dismiss();
                    }
                });
    }
}
