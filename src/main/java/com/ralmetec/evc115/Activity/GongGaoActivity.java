/*
 * Loads one notice by the OID in the extra oid with a GET to Constants.GetNewsDetail and shows its
 * title, creation time and contents. The three text views are found in initview and filled in the
 * callback of the request started in initData, so initview must have run before the reply arrives.
 * A reply that reports failure only shows its message, leaving the views as the layout set them.
 */
package com.ralmetec.evc115.Activity;

import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.evc115.Base.BaseActivity;
import com.ralmetec.evc115.Bean.EvcResponse;
import com.ralmetec.evc115.Bean.GetNewsListBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.Utils.EasyToast;
import com.ralmetec.evc115.http.JsonCallback;

/*
公告详情: the notice whose OID comes in the extra "oid" (NoticeF/GetNewsDetail).
 */
public class GongGaoActivity extends BaseActivity {

    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvContent;

    @Override
    protected int setthislayout() {
        return R.layout.activity_gonggao;
    }

    @Override
    protected void initview() {
        tvTitle = findViewById(R.id.tv_title);
        tvTime = findViewById(R.id.tv_time);
        tvContent = findViewById(R.id.tv_content);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.rl_back).setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void initData() {
        // The reply's Data is read as the list item type nested in GetNewsListBean.
        OkGo.<EvcResponse<GetNewsListBean.DataBean.ListBean>>get(Constants.GetNewsDetail)
                .tag(this)
                .headers("AppRq", "1")
                .params("oid", getIntent().getStringExtra("oid"))
                .execute(new JsonCallback<EvcResponse<GetNewsListBean.DataBean.ListBean>>() {
                    @Override
                    public void onSuccess(Response<EvcResponse<GetNewsListBean.DataBean.ListBean>> response) {
                        super.onSuccess(response);
                        // IsSuccess and ErrorMsg are read straight from the EvcResponse fields.
                        if (!response.body().IsSuccess) {
                            EasyToast.showShort(context, response.body().ErrorMsg);
                            return;
                        }
                        GetNewsListBean.DataBean.ListBean notice = response.body().Data;
                        tvTitle.setText(notice.getTitle());
                        tvTime.setText(notice.getCreateTime());
                        tvContent.setText(notice.getContents());
                    }
                });
    }
}
