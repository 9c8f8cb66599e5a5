/*
 * Offers links to the about and contact screens, a manual update check and logout. The update
 * check fetches the server's Android release record. It compares that record's integer versionDate
 * with the installed version code and hands a newer build to UpdateManager. Logout asks for
 * confirmation, clears what SpUtil stores, and opens LoginActivity in a fresh task.
 */
package com.ralmetec.evc115.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.open.hule.library.entity.AppUpdate;
import com.open.hule.library.utils.UpdateManager;
import com.ralmetec.evc115.Base.BaseActivity;
import com.ralmetec.evc115.Bean.GetAndroidUrlBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.SpUtil;
import com.ralmetec.evc115.View.CommomDialog;
import com.ralmetec.evc115.http.JsonCallback;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    FrameLayout rlBack;
    @BindView(R.id.tv_GYWM)
    TextView tvGYWM;
    @BindView(R.id.tv_LXWM)
    TextView tvLXWM;
    @BindView(R.id.tv_updata)
    TextView tvUpdata;
    @BindView(R.id.login_out_bt)
    Button loginOutBt;

    @Override
    protected int setthislayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initview() {

    }

    @Override
    protected void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvGYWM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, GuanYuWoMenActivity.class));
            }
        });
        tvLXWM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, LianXiWoMenActivity.class));
            }
        });
        tvUpdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetAndroidUrl();
            }
        });
        loginOutBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Both answers dismiss the dialog; only a confirm clears the stored data and
                // leaves for the login screen.
                new CommomDialog(context, R.style.dialog, "您确定退出登录么？", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                            SpUtil.clear(context);

                            Intent intent = new Intent(context, LoginActivity.class);
                            // CLEAR_TASK together with NEW_TASK drops every activity in the
                            // current task, so pressing back on the login screen cannot return to
                            // settings.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);

                        } else {
                            dialog.dismiss();
                        }
                    }
                }).setTitle("提示").show();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void GetAndroidUrl() {
        OkGo.<GetAndroidUrlBean>get("https://203.0.113.10/QT/common/GetAndroidUrl")
                .tag(this)
                .headers("AppRq", "1")
                .execute(new JsonCallback<GetAndroidUrlBean>() {
                    @Override
                    public void onSuccess(Response<GetAndroidUrlBean> response) {
                        super.onSuccess(response);
                        // A response without the success flag ends the check silently, with no
                        // message to the user.
                        if (response.body().isIsSuccess()) {
                            long versionCode = getAppVersionCode(context);
                            // An empty version string is treated as "nothing configured", and the
                            // check stops before any comparison.
                            if (TextUtils.isEmpty(response.body().getData().getAndroidModel().getVersion())){
                                Log.e("GetAndroidUrlBean", "未配置版本信息");
                                return;
                            }
                            // The comparison uses the integer versionDate, not the version string.
                            // For example, a versionDate of 12 against an installed code of 11
                            // starts the update, while 11 against 11 only logs.
                            int codeNew = response.body().getData().getAndroidModel().getVersionDate();

                            if (codeNew > versionCode) {
                                AppUpdate update = new AppUpdate.Builder()
                                        .newVersionUrl(response.body().getData().getAndroidModel().getAndroidUrl())
                                        .updateInfo(response.body().getData().getAndroidModel().getUpdateSummary())
                                        .isSilentMode(false)
                                        .forceUpdate(response.body().getData().getAndroidModel().getSwitch())
                                        .build();
                                UpdateManager mManager = new UpdateManager();
                                mManager.startUpdate(SettingActivity.this, update);
                            } else {
                                Log.e("GetAndroidUrlBean", "当前已是最新版本");
                            }
                        }

                    }
                });
    }

    /**
     * 获取App版本号
     */
    public static long getAppVersionCode(Context context) {
        // Stays 0 if the package lookup throws, so any positive server value then counts as newer.
        long appVersionCode = 0;
        try {
            PackageInfo packageInfo = context.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            // From API 28, the long version code is read. Older releases only offer the int
            // versionCode field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                appVersionCode = packageInfo.getLongVersionCode();
            } else {
                appVersionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return appVersionCode;
    }
}
