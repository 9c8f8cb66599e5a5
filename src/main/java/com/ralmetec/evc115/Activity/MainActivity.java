/*
 * Hosts the app's five-tab home screen and the entry points that need a login. initData requests
 * storage, location and camera permissions, builds five fragments in a pager and binds them to a
 * bottom tab bar whose blank middle slot opens the upload dialog. onResume checks for an app
 * update, refreshes the token from SpUtil, loads the member record when logged in and rewires the
 * overlay frames fl1 to fl5. The static Constants.Token is the shared login state: every guarded
 * tap or tab reads it and sends the user to LoginActivity when it is empty. The back key is
 * handled here so that two presses within two seconds leave for the home screen.
 */
package com.ralmetec.evc115.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.open.hule.library.entity.AppUpdate;
import com.open.hule.library.utils.UpdateManager;
import com.ralmetec.evc115.Base.BaseActivity;
import com.ralmetec.evc115.Bean.GetAndroidUrlBean;
import com.ralmetec.evc115.Bean.GetKFBean;
import com.ralmetec.evc115.Bean.UserInfoDataBean;
import com.ralmetec.evc115.Fragment.HomeFragment;
import com.ralmetec.evc115.Fragment.MeFragment;
import com.ralmetec.evc115.Fragment.ShopFragment;
import com.ralmetec.evc115.Fragment.VideoMainFragment;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.Utils.EasyToast;
import com.ralmetec.evc115.Utils.SpUtil;
import com.ralmetec.evc115.View.CustomViewPager;
import com.ralmetec.evc115.View.UpVideoTypeBottomDialog;
import com.ralmetec.evc115.http.JsonCallback;

import java.util.ArrayList;
import java.util.List;

import sakura.bottomtabbar.BottomTabBar;

public class MainActivity extends BaseActivity {
    @BindView(R.id.fl_content)
    CustomViewPager flContent;
    @BindView(R.id.BottomTabBar)
    BottomTabBar BottomTabBar;
    @BindView(R.id.img_video)
    ImageView imgVideo;
    @BindView(R.id.fl1)
    FrameLayout fl1;
    @BindView(R.id.fl2)
    FrameLayout fl2;
    @BindView(R.id.fl3)
    FrameLayout fl3;
    @BindView(R.id.fl4)
    FrameLayout fl4;
    @BindView(R.id.fl5)
    FrameLayout fl5;
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 实现按两次退出功能
            if (mIsExit) {
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
            } else {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                mIsExit = true;
                // Clears the flag after 2000 ms, so a press after that counts as a new first
                // press.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIsExit = false;
                    }
                }, 2000);
            }
            // Returning true consumes the back key, so the default finish never happens from this
            // screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Set by the first back press and reset by the delayed runnable; it is read only in onKeyDown.
     */
    private boolean mIsExit;
    /**
     * Created lazily on first use and then reused by the image button, the middle tab and fl3, so
     * all three show the same dialog instance.
     */
    private UpVideoTypeBottomDialog upVideoTypeBottomDialog;

    @Override
    protected int setthislayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initview() {
    }

    @Override
    protected void initListener() {
        imgVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a token, the tap opens LoginActivity instead of the upload dialog.
                if (TextUtils.isEmpty(Constants.Token)) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                if (upVideoTypeBottomDialog == null) {
                    upVideoTypeBottomDialog = new UpVideoTypeBottomDialog(MainActivity.this);
                }
                upVideoTypeBottomDialog.show();
            }
        });

    }

    @Override
    protected void initData() {
        // Requests storage, location and camera permissions in one call. Granting needs no extra
        // step, and denial only shows a toast, so the screen still loads either way.
        Acp.getInstance(MainActivity.this).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
                .setDeniedMessage(getString(R.string.requstPerminssions))
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
            }
            @Override
            public void onDenied(List<String> permissions) {
                Toast.makeText(MainActivity.this, getString(R.string.Thepermissionapplicationisrejected), Toast.LENGTH_SHORT).show();
            }
        });
        // The five fragments line up by index with the five tab items added below. Index 2 is a
        // HomeFragment behind the blank middle tab, whose selection opens the dialog instead.
        final ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new VideoMainFragment());
        fragments.add(new HomeFragment());
        // ShopFragment receives the flBottom frame through setBottom, which returns the fragment
        // so it can be added inline.
        fragments.add(new ShopFragment().setBottom(flBottom));
        fragments.add(new MeFragment());
        CustomViewPager viewpager = findViewById(R.id.fl_content);
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        BottomTabBar bottomTabBar = findViewById(R.id.BottomTabBar);
        // Image sizes and colors come from resources. The call chain ends with commit, after every
        // tab item and the change listener have been set.
        bottomTabBar.initFragmentorViewPager(viewpager).setImgSize(getResources().getDimension(R.dimen.x19), getResources().getDimension(R.dimen.y16)).setChangeColor(getResources().getColor(R.color.text333), getResources().getColor(R.color.text666)).setDividerHeight(3).isShowDivider(true).setFontSize(12).setDividerColor(getResources().getColor(R.color.bgea))
                .addTabItem("首页", getResources().getDrawable(R.mipmap.ic_home), getResources().getDrawable(R.mipmap.ic_home_normal))
                .addTabItem("视频", getResources().getDrawable(R.mipmap.ic_video), getResources().getDrawable(R.mipmap.ic_video_normal))
                .addTabItem("", getResources().getDrawable(R.color.aplhe), getResources().getDrawable(R.color.aplhe))
                .addTabItem("商城", getResources().getDrawable(R.mipmap.ic_store), getResources().getDrawable(R.mipmap.ic_store_normal))
                .addTabItem("我的", getResources().getDrawable(R.mipmap.ic_my), getResources().getDrawable(R.mipmap.ic_my_normal))
                .setOnTabChangeListener(new BottomTabBar.OnTabChangeListener() {
                    @Override
                    public void onTabChange(int position, View view) {
                        // Reloads the token from SpUtil on every tab change, so a login completed
                        // in LoginActivity is seen without restarting this screen.
                        Constants.Token = SpUtil.GetConfigString("token");
                        // Tabs 1, 3 and 4 only check the token and send a logged-out user to
                        // LoginActivity; tab 0 is never guarded.
                        if (position == 1) {
                            if (TextUtils.isEmpty(Constants.Token)) {
                                startActivity(new Intent(context, LoginActivity.class));
                                return;
                            }
                        }
                        // Tab 2 is the blank middle item: when logged in it shows the upload
                        // dialog, and when not it returns before the dialog is created.
                        if (position == 2) {
                            if (TextUtils.isEmpty(Constants.Token)) {
                                startActivity(new Intent(context, LoginActivity.class));
                                return;
                            }
                            if (upVideoTypeBottomDialog == null) {
                                upVideoTypeBottomDialog = new UpVideoTypeBottomDialog(MainActivity.this);
                            }
                            upVideoTypeBottomDialog.show();
                        }
                        if (position == 3) {
                            if (TextUtils.isEmpty(Constants.Token)) {
                                startActivity(new Intent(context, LoginActivity.class));
                                return;
                            }
                        }
                        if (position == 4) {
                            if (TextUtils.isEmpty(Constants.Token)) {
                                startActivity(new Intent(context, LoginActivity.class));
                                return;
                            }
                        }
                    }
                }).commit();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the update check repeats each time the user comes back to this
        // screen.
        GetAndroidUrl();
        // Refreshes the shared token so the member request and the frame setup below use the value
        // saved by LoginActivity.
        Constants.Token = SpUtil.GetConfigString("token");
        if (!TextUtils.isEmpty(Constants.Token)) {
            getUser_2();
        }
        // fl3 first gets the guarded dialog listener. In the logged-out branch below it is
        // replaced by one that only opens LoginActivity, because a later setOnClickListener
        // replaces the earlier one.
        fl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(Constants.Token)) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                if (upVideoTypeBottomDialog == null) {
                    upVideoTypeBottomDialog = new UpVideoTypeBottomDialog(MainActivity.this);
                }
                upVideoTypeBottomDialog.show();
            }
        });
        // Logged out: fl2, fl3 and fl4 each open LoginActivity. fl1 and fl5 get no listener here,
        // and no frame's visibility changes in this branch.
        if (TextUtils.isEmpty(Constants.Token)) {
            fl2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(context, LoginActivity.class));
                }
            });
            fl3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(context, LoginActivity.class));
                }
            });
            fl4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(context, LoginActivity.class));
                }
            });
        } else {
            // Logged in: only fl3 stays visible, carrying the dialog listener set above. The other
            // four are hidden but keep their layout space, since INVISIBLE rather than GONE is
            // used.
            fl1.setVisibility(View.INVISIBLE);
            fl2.setVisibility(View.INVISIBLE);
            fl3.setVisibility(View.VISIBLE);
            fl4.setVisibility(View.INVISIBLE);
            fl5.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * GET with the token as a query parameter. A success does nothing beyond the callback's
     * default handling, and an error shows a retry toast.
     */
    private void GetVideoToken() {
        OkGo.<GetKFBean>get("https://203.0.113.10/QT//DefaultF/GetVideoToken")
                .tag(this)
                .headers("AppRq", "1")
                .params("Token", Constants.Token)
                .execute(new JsonCallback<GetKFBean>() {
                    @Override
                    public void onSuccess(Response<GetKFBean> response) {
                        super.onSuccess(response);
                    }

                    @Override
                    public void onError(Response<GetKFBean> response) {
                        super.onError(response);
                        EasyToast.showShort(context, "请求失败，请重试");
                    }
                });
    }

    /**
     * 用户
     */
    private void getUser_2() {
        // Loads the member record with the current token. When the reply succeeds and contains a
        // member, its IsRZ string is stored under the key IsRZ through SpUtil.
        OkGo.<UserInfoDataBean>get("https://203.0.113.10/QT/MemberF/MemberView").tag(this).headers("AppRq", "1").params("Token", Constants.Token).execute(new JsonCallback<UserInfoDataBean>() {

            @Override
            public void onSuccess(Response<UserInfoDataBean> response) {
                super.onSuccess(response);
                if (response.body().isIsSuccess()) {
                    if (response.body().getData().getMember() != null) {
                        UserInfoDataBean.DataBean.MemberBean member = response.body().getData().getMember();
                        if (member.getIsRZ().equals("false")) {
                            SpUtil.putString("IsRZ", response.body().getData().getMember().getIsRZ());
                        } else {
                            SpUtil.putString("IsRZ", response.body().getData().getMember().getIsRZ());
                        }
                    }
                }
            }
        });
    }

    /*版本更新检测*/
    private void GetAndroidUrl() {
        OkGo.<GetAndroidUrlBean>get("https://203.0.113.10/QT/common/GetAndroidUrl").tag(this).headers("AppRq", "1").execute(new JsonCallback<GetAndroidUrlBean>() {
            @Override
            public void onSuccess(Response<GetAndroidUrlBean> response) {
                super.onSuccess(response);
                if (response.body().isIsSuccess()) {
                    // The installed version code, compared below with the server's getVersionDate
                    // value rather than its version string.
                    long versionCode = getAppVersionCode(context);
                    // An empty version string means no release is configured, so the check stops
                    // with a log line.
                    if (TextUtils.isEmpty(response.body().getData().getAndroidModel().getVersion())) {
                        Log.e("GetAndroidUrlBean", "未配置版本信息");
                        return;
                    }
                    int codeNew = response.body().getData().getAndroidModel().getVersionDate();
                    // Example: installed code 12 with a server value of 13 starts the update,
                    // while 12 or lower only logs. Because getAppVersionCode returns 0 when the
                    // package lookup fails, any positive server value then triggers an update.
                    if (codeNew > versionCode) {
                        // Builds the update from the reply's download URL and summary. Non-silent
                        // mode keeps the confirmation prompt, and getSwitch decides whether the
                        // update is forced.
                        AppUpdate app = new AppUpdate.Builder()
                                .newVersionUrl(response.body().getData().getAndroidModel().getAndroidUrl()) // 新版本安装包下载地址
                                .updateInfo(response.body().getData().getAndroidModel().getUpdateSummary())// 版本更新信息
                                .isSilentMode(false) // 是否为静默模式（无需确认提示弹窗，后台下载安装包，完成后提示安装）
                                .forceUpdate(response.body().getData().getAndroidModel().getSwitch()) // 是否强制升级
                                .build();//构建
                        new UpdateManager().startUpdate(MainActivity.this, app);//启动更新流程，不同版本app都调用这一句。
                    } else {
                        Log.e("GetAndroidUrlBean", "当前已是最新版本");
                    }
                }
            }
        });
    }

    /**
     * Reads the installed app's version code: API 28 (P) and later use the long
     * getLongVersionCode, and older releases use the int versionCode field. A failed lookup is
     * logged and 0 is returned, so callers treat the app as older than any released version.
     */
    public static long getAppVersionCode(Context context) {
        long appVersionCode = 0;
        try {
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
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
