package com.ralmetec.evc115;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralmetec.evc115.Activity.GoodPayActivity;
import com.ralmetec.evc115.Activity.ZhiDingActivtiy;
import com.ralmetec.evc115.Fragment.HomeFragment;
import com.ralmetec.evc115.Fragment.home.activity.FaBuActivity;
import com.ralmetec.evc115.Fragment.home.activity.MoreZXActivity;
import com.ralmetec.evc115.Fragment.home.activity.ZxDetailActivity;
import com.ralmetec.evc115.Utils.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShotTmpTest extends AppTestSupport {
    static void shot(Activity a, String name) throws Exception {
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        settle();
        View root = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(new File("target/shot-" + name + ".png"))) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }

    @Test
    public void shots() throws Exception {
        loginAs("13800000000", "123456");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        Thread.sleep(1500);
        shot(host, "home");
        SpUtil.SetConfigString("NewsOID", "101");
        call("NewsF/NewsCommentRecord", SpUtil.GetConfigString("token"), "{newsOid:'101',comment:'很好'}");
        shot(Robolectric.buildActivity(ZxDetailActivity.class).setup().get(), "detail");
        shot(Robolectric.buildActivity(MoreZXActivity.class).setup().get(), "more");
        shot(Robolectric.buildActivity(FaBuActivity.class).setup().get(), "fabu");
        shot(Robolectric.buildActivity(ZhiDingActivtiy.class, new Intent(RuntimeEnvironment.getApplication(), ZhiDingActivtiy.class).putExtra("OID", "101")).setup().get(), "zhiding");
        shot(Robolectric.buildActivity(GoodPayActivity.class).setup().get(), "goodpay");
    }
}
