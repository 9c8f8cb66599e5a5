/*
 * onCreate runs a fixed sequence for every screen: ready, setContentView with the subclass's
 * layout, ButterKnife binding, then initview, initListener and initData. Views therefore exist
 * before listeners are wired, and listeners before data loads. OkGo requests tagged with the
 * activity are cancelled in onDestroy.
 */
package com.ralmetec.evc115.Base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.lzy.okgo.OkGo;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ready();
        setContentView(setthislayout());
        // Binding finds views in the content view, so it must follow setContentView.
        ButterKnife.bind(this);
        initview();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

    /** Runs before the layout is set (window features). */
    protected void ready() {
    }

    protected abstract int setthislayout();

    protected abstract void initview();

    protected abstract void initListener();

    protected abstract void initData();
}
