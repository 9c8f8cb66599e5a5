/*
 * Drives a verification-code button through a countdown: each tick disables the given TextView,
 * greys it and shows the seconds left, and the finish restores its text, colour, red background
 * and clickability.
 */
package com.ralmetec.evc115.Utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.ralmetec.evc115.R;

import java.lang.ref.WeakReference;

/**  验证码倒计时
 * CountDownTimer:在指定的倒计时间间隔回调onTick(long millisUntilFinished)方法
 */
public class CountDownTimerUtils extends CountDownTimer {
    /**
     * Held weakly so a running timer does not keep a closed screen's view alive; once it has been
     * cleared, the next callback cancels the timer and returns.
     */
    WeakReference<TextView>  mTextView; //弱引用

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);   //第一个是总时间，第二个是时间间隔
        this.mTextView = new WeakReference<>(textView);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mTextView.get() == null){
            cancle();
            return;
        }
        mTextView.get().setClickable(false);//设置不可点击
        mTextView.get().setTextColor(Color.parseColor("#666666"));
        // Integer division drops the remainder, so 59800 ms left shows as 59s.
        mTextView.get().setText(millisUntilFinished / 1000 + "s重新发送");  //设置倒计时时间
        mTextView.get().setBackgroundResource(R.drawable.codebg_btn_gray); //设置按钮为灰色，这时是不能点击的
    }

    @Override
    public void onFinish() {
        if (mTextView.get() == null){
            cancle();
            return;
        }
        mTextView.get().setText("获取验证码"); //重新获取验证码
        mTextView.get().setTextColor(Color.parseColor("#ffffff"));
        mTextView.get().setClickable(true);//还原点击状态
        mTextView.get().setBackgroundResource(R.drawable.codebg_btn_red);//设置为红色，这时可以点击
    }
    public void cancle(){
            cancel();
    }
}
