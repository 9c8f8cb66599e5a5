/*
 * Builds the home screen: a banner carousel, a three-tab pager (ads, blockchain news, same city),
 * a location label, and a floating button that leads to publishing. initView looks up the views
 * and sets the button's click handler. initData fills the tabs and starts a loop that polls the
 * saved city and district once per second. Every onResume requests banner data through HomeImpl
 * when the network is up, and HomeImpl reports back through GetHoneBanner as the HomeListener. The
 * button reads the saved token into Constants.Token, then sends the user to login, to real-name
 * verification, or to the publish screen.
 */
package com.ralmetec.evc115.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.badoo.mobile.util.WeakHandler;
import com.bumptech.glide.Glide;
import com.ralmetec.evc115.Activity.LoginActivity;
import com.ralmetec.evc115.Activity.ShiMingRenZhengActivity;
import com.ralmetec.evc115.Adapter.TabVpAdapter;
import com.ralmetec.evc115.App;
import com.ralmetec.evc115.Base.BaseLazyFragment;
import com.ralmetec.evc115.Bean.BannerBean;
import com.ralmetec.evc115.Fragment.home.activity.FaBuActivity;
import com.ralmetec.evc115.Fragment.home.fragment.GGFragment;
import com.ralmetec.evc115.Fragment.home.fragment.TCityFragment;
import com.ralmetec.evc115.Fragment.home.fragment.ZxFragment;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.Utils.EasyToast;
import com.ralmetec.evc115.Utils.SpUtil;
import com.ralmetec.evc115.Utils.Utils;
import com.ralmetec.evc115.View.CommomDialog;
import com.ralmetec.evc115.impl.home.HomeImpl;
import com.ralmetec.evc115.impl.home.listener.HomeListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseLazyFragment implements View.OnClickListener, HomeListener {

    Unbinder unbinder;

    private Context context;
    private Banner homeBanner;
    private XTabLayout homeTab;
    private ViewPager homeVp;
    private List<String> stringList;
    private ImageView floatImg;
    public WeakHandler mHandler;
    private TextView tvMapLocation;
    private String mapCity;
    private String mapDistrict;
    private LinearLayout Ll;

    /**
     * The tab bar is padded down by the base class's status bar height so it sits below the status
     * bar; homeTab must already be found by initView.
     */
    @Override
    protected void initPrepare() {
        //顶部留出状态栏高度
        homeTab.setPadding(0, statusBarHeight1,0 , 0);
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        tvMapLocation.setText(App.mapCity  + "·" + App.mapDistrict);
        stringList = new ArrayList<>();
        stringList.add("广告");
        stringList.add("区块链资讯");
        stringList.add("同城");
        // The fragments are added in the same order as the titles, so index 0 is ads, 1 is news
        // and 2 is same city.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(GGFragment.getInstance());
        fragmentList.add(ZxFragment.getInstance());
        fragmentList.add(TCityFragment.getInstance("somecity"));
        homeVp.setAdapter(new TabVpAdapter(getChildFragmentManager(), stringList, fragmentList));
        // The pager gets its adapter before the tab bar is linked to it, so the tabs can be built
        // from the adapter's pages.
        homeTab.setupWithViewPager(homeVp);

        // The label shows a locating message until the polling loop finds a saved, non-empty city.
        tvMapLocation.setText("定位中...");
        mHandler = new WeakHandler();
        // The first run happens at once (delay 0), and each run posts itself again one second
        // later, so the label follows any later change to the saved location.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mapCity = SpUtil.GetConfigString("mapCity");
                mapDistrict = SpUtil.GetConfigString("mapDistrict");
                // The label is updated only when a city is saved, in the form city-district.
                if (!TextUtils.isEmpty(mapCity))
                    if (tvMapLocation != null)
                        tvMapLocation.setText(mapCity + "-" + mapDistrict);
                // The loop keeps rescheduling itself as long as tvMapLocation is non-null.
                if (tvMapLocation != null)
                    mHandler.postDelayed(this, 1000);
            }
        }, 0);
    }

    private Dialog dialog;

    @Override
    public void onResume() {
        super.onResume();
        dialog = Utils.showLoadingDialog(getActivity());
        // Banner data is requested only when a connection is present; otherwise the
        // network-exception string is shown as a short toast.
        if (Utils.isConnected(context)) {
            getData();
        } else {
            EasyToast.showShort(context, getResources().getString(R.string.Networkexception));
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(R.layout.home_fragment_layout, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        Ll = view.findViewById(R.id.Ll);
        tvMapLocation = view.findViewById(R.id.tv_map_location);
        homeBanner = view.findViewById(R.id.home_banner);
        homeTab = view.findViewById(R.id.home_tab);
        homeVp = view.findViewById(R.id.home_vp);
        floatImg = view.findViewById(R.id.float_img);
        floatImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The token is reread at click time and written into the shared Constants.Token;
                // an empty token sends the user to login.
                Constants.Token = SpUtil.GetConfigString("token");
                if (TextUtils.isEmpty(Constants.Token)) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // A missing key falls back to "false", so both a missing value and an exact
                    // "false" show the prompt; any other value opens the publish screen.
                    String isRZ = SpUtil.getString("IsRZ", "false");
                    if (isRZ.equals("false")) {
                        new CommomDialog(getActivity(), R.style.dialog, "只有实名认证才能发布广告，是否认证", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                // Both choices close the dialog, and only a confirm opens the
                                // verification screen.
                                if (!confirm) {
                                    dialog.dismiss();
                                } else {
                                    dialog.dismiss();
                                    getActivity().startActivity(new Intent(getActivity(), ShiMingRenZhengActivity.class));
                                }
                            }
                        }).setTitle("提示")
                                .show();
                    } else {
                        Intent intent = new Intent(getContext(), FaBuActivity.class);
                        startActivity(intent);
                    }

                }
            }
        });


    }

    public void getData() {
        getLun();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * A new HomeImpl is made for each request, and this fragment is passed as the listener that
     * receives GetHoneBanner.
     */
    private void getLun() {
        HomeImpl home = new HomeImpl();
        home.handlerHomeBanner(this);
    }

    @Override
    public void GetHoneBanner(BannerBean bannerBean) {
        if (bannerBean.isIsSuccess()) {
            Log.i("Home+++++", bannerBean.getData().getList().size() + "");
            List<String> imgs = new ArrayList<>();
            for (int i = 0; i < bannerBean.getData().getList().size(); i++) {
                imgs.add(bannerBean.getData().getList().get(i).getImage());
            }

            // Glide loads each path into the banner's image view.
            homeBanner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {

                    Glide.with(context).load(path).into(imageView);
                }
            });
            homeBanner.setImages(imgs);
            homeBanner.setBannerAnimation(Transformer.DepthPage);
            homeBanner.isAutoPlay(true);
            // Slides advance every 3000 ms while autoplay is on.
            homeBanner.setDelayTime(3000);
            homeBanner.setIndicatorGravity(6);
            // start is called last so that the images and settings above take effect.
            homeBanner.start();
        }
    }
}
