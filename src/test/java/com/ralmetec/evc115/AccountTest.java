/*
 * Drives the login, registration, password-reset, password-change and settings screens through
 * their views. It checks the toasts they show and what the in-process server stored. Before each
 * test, the session token and issued codes are cleared and every member's password is set back to
 * 123456, because some tests change passwords. Image and SMS codes are read from the server's code
 * table rather than from a picture or a message.
 */
package com.ralmetec.evc115;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralmetec.evc115.Activity.ChangePassWordActivity;
import com.ralmetec.evc115.Activity.ForGetPasswordActivity;
import com.ralmetec.evc115.Activity.GuanYuWoMenActivity;
import com.ralmetec.evc115.Activity.LianXiWoMenActivity;
import com.ralmetec.evc115.Activity.LoginActivity;
import com.ralmetec.evc115.Activity.MainActivity;
import com.ralmetec.evc115.Activity.RegisterActivity;
import com.ralmetec.evc115.Activity.SettingActivity;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.Utils.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Log in, register, forgotten and changed password, settings: through their screens against the server stand-in. */
public class AccountTest extends AppTestSupport {

    @Before
    public void reset() {
        // Clearing the static token makes every test start logged out, whatever the previous one
        // left.
        Constants.Token = "";
        server.store.codes.clear();
        // Without this reset, a test that resets or changes a password would break the logins of
        // the tests after it.
        for (JsonObject member : server.store.table("members")) member.addProperty("Pwd", "123456");
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void logsInWithImageCode() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_et_zh, "13800000000");
        type(login, R.id.et_tu_code, issuedImageCode());
        type(login, R.id.et_psd, "123456");
        click(login, R.id.login_bt_select);
        // LoginActivity saves the token both in preferences and in Constants. The server's tokens
        // map ties that token to member OID 1.
        String token = SpUtil.GetConfigString("token");
        assertEquals("1", server.store.tokens.get(token));
        assertEquals(token, Constants.Token);
        // A successful login opens MainActivity and finishes the login screen.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginShowsHintsAndServerMessages() {
        LoginActivity login = start(LoginActivity.class);
        // The checks run in order: account, then password, then the server's answer. A wrong
        // password reaches the server and is refused there.
        click(login, R.id.login_bt_select);
        assertEquals("请输入账号", toast());
        type(login, R.id.login_et_zh, "13800000000");
        type(login, R.id.et_tu_code, issuedImageCode());
        click(login, R.id.login_bt_select);
        assertEquals("请输入密码", toast());
        type(login, R.id.et_psd, "wrong");
        click(login, R.id.login_bt_select);
        assertEquals("账号或密码错误", toast());
        // Tapping the code image requests a new image code. The prefixed text cannot match it, so
        // the server reports an image-code error and no token is saved.
        click(login, R.id.iv_tu_code);
        type(login, R.id.et_tu_code, "x" + issuedImageCode());
        type(login, R.id.et_psd, "123456");
        click(login, R.id.login_bt_select);
        assertEquals("图形验证码错误", toast());
        assertEquals("", SpUtil.GetConfigString("token"));
    }

    @Test
    public void registersWithSmsCode() {
        RegisterActivity register = start(RegisterActivity.class);
        click(register, R.id.get_phone_code);
        assertEquals("请输入手机号", toast());
        type(register, R.id.et_phone, "13700000001");
        type(register, R.id.et_tu_code, issuedImageCode());
        click(register, R.id.get_phone_code);
        assertEquals("获取成功", toast());
        // A wrong SMS code is refused before any member is created. The right code is then read
        // from the server's codes, keyed by phone number.
        type(register, R.id.et_phone_yzm, "x");
        type(register, R.id.et_nickname, "新人");
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_ok_password, "abc123");
        // The invite code is an existing member's phone number. The server stores that member's
        // OID (1 here) as the new member's RecommendOID.
        type(register, R.id.et_invite_code, "13800000000");
        click(register, R.id.bt_register);
        assertEquals("短信验证码错误", toast());
        type(register, R.id.et_phone_yzm, server.store.codes.get("13700000001"));
        click(register, R.id.bt_register);
        assertEquals("注册成功", toast());
        assertTrue(register.isFinishing());
        JsonObject member = server.store.find("members", "Tel", "13700000001");
        assertEquals("新人", member.get("NiName").getAsString());
        assertEquals("1", member.get("RecommendOID").getAsString());
        assertEquals("abc123", member.get("Pwd").getAsString());
    }

    @Test
    public void resetsForgottenPasswordThenLogsIn() throws Exception {
        ForGetPasswordActivity forget = start(ForGetPasswordActivity.class);
        click(forget, R.id.wj_password_ok);
        assertEquals("请输入账号", toast());
        // The account and phone differ at first, so the code request is refused.
        type(forget, R.id.wj_password_auth, "13900000000");
        type(forget, R.id.et_phone, "13800000000");
        type(forget, R.id.et_tu_code, issuedImageCode());
        click(forget, R.id.get_phone_code);
        assertEquals("手机号与账号不符", toast());
        // tv_get_code is tapped for a fresh image code before the second request, and
        // issuedImageCode then finds that code.
        click(forget, R.id.tv_get_code);
        type(forget, R.id.et_phone, "13900000000");
        type(forget, R.id.et_tu_code, issuedImageCode());
        click(forget, R.id.get_phone_code);
        assertEquals("获取成功", toast());
        type(forget, R.id.et_phone_yzm, server.store.codes.get("13900000000"));
        type(forget, R.id.wj_password, "654321");
        type(forget, R.id.wj_password_again, "654321");
        click(forget, R.id.wj_password_ok);
        assertEquals("密码重置成功", toast());
        assertTrue(forget.isFinishing());
        // Logging in with the new password returns a token for member 2, which shows the reset
        // took effect.
        assertEquals("2", server.store.tokens.get(loginAs("13900000000", "654321")));
    }

    @Test
    public void changesLoginPassword() throws Exception {
        loginAs("13800000000", "123456");
        // The SMS code is then stored under this number, which is where the test reads it.
        Constants.zh = "13800000000";
        ChangePassWordActivity change = start(ChangePassWordActivity.class);
        click(change, R.id.get_phone_code);
        assertEquals("获取成功", toast());
        click(change, R.id.btn_register);
        assertEquals("请输入短信验证码", toast());
        type(change, R.id.et_phonecode, "x");
        type(change, R.id.et_password, "abc456");
        type(change, R.id.et_passwordagain, "abc456");
        click(change, R.id.btn_register);
        assertEquals("短信验证码错误", toast());
        type(change, R.id.et_phonecode, server.store.codes.get("13800000000"));
        click(change, R.id.btn_register);
        assertEquals("修改成功", toast());
        assertTrue(change.isFinishing());
        assertEquals("abc456", server.store.find("members", "OID", "1").get("Pwd").getAsString());
    }

    @Test
    public void settingsChecksVersionAndLogsOut() throws Exception {
        loginAs("13800000000", "123456");
        JsonObject version = server.store.table("version").get(0);
        // VersionDate 2 with Switch 1 makes the check report a forced update. The dialog hides its
        // negative button and cannot be cancelled.
        version.addProperty("VersionDate", 2);
        version.addProperty("UpdateSummary", "修复已知问题");
        version.addProperty("Switch", 1);
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.tv_updata);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        // Set back to 1 once the dialog is taken, so later version checks against this server find
        // no update.
        version.addProperty("VersionDate", 1);
        assertEquals("修复已知问题", shadowOf(update).getMessage().toString());
        assertEquals(View.GONE, update.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(update).isCancelable());

        click(setting, R.id.login_out_bt);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming the logout dialog clears the saved token, dismisses the dialog and opens the
        // login screen.
        confirm.findViewById(R.id.submit).performClick();
        assertEquals("", SpUtil.GetConfigString("token"));
        assertFalse(confirm.isShowing());
        started(setting, LoginActivity.class);
    }

    @Test
    public void settingsOpensAboutUsAndContact() throws Exception {
        loginAs("13800000000", "123456");
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.tv_GYWM);
        Activity about = started(setting, GuanYuWoMenActivity.class);
        String url = shadowOf((WebView) about.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The About page is served by the same server. It is fetched directly to check its title
        // because the shadow WebView only records the URL it was given.
        assertTrue(url, url.startsWith(server.url() + "/QT/DefaultF/GetNewsDetail?"));
        try (okhttp3.Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(page.body().string().contains("<title>关于我们</title>"));
        }
        click(setting, R.id.tv_LXWM);
        Activity contact = started(setting, LianXiWoMenActivity.class);
        assertEquals("evc115-service", ((TextView) contact.findViewById(R.id.et_wechat)).getText().toString());
        assertEquals("400-115-0115", ((TextView) contact.findViewById(R.id.et_phone)).getText().toString());
    }
}
