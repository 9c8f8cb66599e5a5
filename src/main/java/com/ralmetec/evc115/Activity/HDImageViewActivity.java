/*
 * Shows one image full screen with pinch zoom. Before layout the window drops its title and goes
 * full screen. At setup, when the network is up, a PhotoViewAttacher is attached to the PhotoView
 * and the "url" extra is loaded into it, and onDestroy releases the attacher.
 */
package com.ralmetec.evc115.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralmetec.evc115.Base.BaseActivity;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.EasyToast;
import com.ralmetec.evc115.Utils.Utils;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/*
 * 处理高清的图片
 * */

public class HDImageViewActivity extends BaseActivity {
    private PhotoViewAttacher attacher;

    @BindView(R.id.photoview)
    PhotoView image;

    @Override
    protected void ready() {
        super.ready();
        // Android accepts window features only before the content view is set, so this has to
        // happen in ready rather than after layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    @Override
    protected int setthislayout() {
        return R.layout.activity_hdimage_layout;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void initview() {
        // When offline, only a toast appears: no attacher is made and the image stays empty.
        if(Utils.isConnected(context)) {//判断网络
            attacher = new PhotoViewAttacher(image);

            Intent intent = this.getIntent();
            String url_hd = intent.getStringExtra("url");
            // Values starting with "http" (both http and https) load unchanged; any other value is
            // treated as a path and gets the fixed server root put in front of it.
            if(url_hd.startsWith("http")){
                Glide.with(context).load(url_hd).into(image);
            }else {
                Glide.with(context).load("https://203.0.113.146/" + url_hd).into(image);
            }
            Log.e("HDImageViewActivity",url_hd);
        }else {
            EasyToast.showShort(context,"网络未连接");
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // The attacher exists only if initview ran while connected, hence the null check.
        if (attacher != null) {
            attacher.cleanup();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
