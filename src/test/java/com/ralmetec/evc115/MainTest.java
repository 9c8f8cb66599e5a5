/*
 * Exercises the app's main screen under Robolectric against a test server whose JSON tables each
 * test edits directly through server.store. reset() puts back the values that tests change. Each
 * test then builds MainActivity with start(), clicks views, and checks what happened next: the
 * next started intent, or the text of the latest dialog. The helpers find tabs in the bottom bar
 * and gather a view tree's text, so one assertion can compare a whole set of labels. Tests that
 * need a member call loginAs before starting the activity.
 */
package com.ralmetec.evc115;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralmetec.evc115.Activity.ChongZhiZXActivity;
import com.ralmetec.evc115.Activity.DengJiActivity;
import com.ralmetec.evc115.Activity.JiaoYiZhongXinActivity;
import com.ralmetec.evc115.Activity.LoginActivity;
import com.ralmetec.evc115.Activity.MainActivity;
import com.ralmetec.evc115.Activity.MessageJiLuActivty;
import com.ralmetec.evc115.Activity.OrderListActivity;
import com.ralmetec.evc115.Activity.PaiHangAvtivity;
import com.ralmetec.evc115.Activity.PostMyDynamicActivity;
import com.ralmetec.evc115.Activity.PropertyActivity;
import com.ralmetec.evc115.Activity.PvListActivty;
import com.ralmetec.evc115.Activity.RenWuZhongXinActivity;
import com.ralmetec.evc115.Activity.SettingActivity;
import com.ralmetec.evc115.Activity.ShiMingRenZhengActivity;
import com.ralmetec.evc115.Activity.TiXianAcitivity;
import com.ralmetec.evc115.Activity.TuanDuiYeJiActivity;
import com.ralmetec.evc115.Activity.UserActivity;
import com.ralmetec.evc115.Activity.UserMyShortVideoActivity;
import com.ralmetec.evc115.Activity.YQMActivity;
import com.ralmetec.evc115.Fragment.HomeFragment;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.Utils.SpUtil;
import com.tencent.liteav.demo.videoediter.TCVideoPickerActivity;
import com.tencent.liteav.demo.videorecord.TCVideoRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import androidx.viewpager.widget.ViewPager;

/** The main shell: tabs, permissions, version check, the me tab's entries, the upload dialog. */
public class MainTest extends AppTestSupport {

    /**
     * The upload test sets IsRZ to true and the update test raises VersionDate, so both are put
     * back before every test. Clearing Constants.Token leaves no member logged in unless the test
     * logs one in. VersionDate 1 is the value the other tests treat as not newer, so no update
     * dialog gets in the way of the dialogs they look up.
     */
    @Before
    public void reset() {
        Constants.Token = "";
        JsonObject version = server.store.table("version").get(0);
        version.addProperty("VersionDate", 1);
        server.store.find("members", "OID", "1").addProperty("IsRZ", "false");
    }

    private static MainActivity start() {
        return start(MainActivity.class);
    }

    /**
     * The tab views sit in the bar's second child, indexed left to right. The tab-bar check in the
     * first test shows five entries, so position 0 is home and position 4 is the me tab.
     */
    private static View tab(Activity main, int position) {
        ViewGroup bar = main.findViewById(R.id.BottomTabBar);
        return ((ViewGroup) bar.getChildAt(1)).getChildAt(position);
    }

    /**
     * getNextStartedActivity consumes the intent it returns, so consecutive calls check
     * consecutive launches. A null means nothing was started, and the failure message names the
     * expected class.
     */
    private static void assertOpens(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened, expected " + expected.getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
    }

    /**
     * Walks the tree depth first and appends each TextView's text plus a newline. A TextView with
     * no text still adds a bare newline, which is why the tab-bar string has an empty third entry.
     */
    private static String text(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) text.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /**
     * Fails unless the most recent dialog is still on screen, then returns the text of its whole
     * decor view.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return text(dialog.getWindow().getDecorView());
    }

    @Test
    public void startsOnHomeAsksPermissionsAndSendsLoginTabsToLogin() {
        MainActivity main = start();
        ViewPager pager = main.findViewById(R.id.fl_content);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof HomeFragment);
        assertEquals("首页\n视频\n\n商城\n我的\n", text(main.findViewById(R.id.BottomTabBar)));
        // On a fresh start the permission request must include the camera, whatever else it asks
        // for.
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CAMERA));

        // With the token cleared, fl2, fl3 and the me tab each open LoginActivity instead of their
        // own page.
        main.findViewById(R.id.fl2).performClick();
        assertOpens(main, LoginActivity.class);
        main.findViewById(R.id.fl3).performClick();
        assertOpens(main, LoginActivity.class);
        tab(main, 4).performClick();
        assertOpens(main, LoginActivity.class);
    }

    @Test
    public void newerVersionOffersTheUpdate() {
        JsonObject version = server.store.table("version").get(0);
        // Raising VersionDate above the reset value of 1 makes the server report a newer build,
        // and the dialog must show its UpdateSummary.
        version.addProperty("VersionDate", 2);
        version.addProperty("Version", "1.1");
        version.addProperty("UpdateSummary", "修复了视频播放");
        start();
        assertTrue(dialogText().contains("修复了视频播放"));
    }

    @Test
    public void meTabShowsTheMemberAndOpensEachEntry() throws Exception {
        loginAs("13800000000", "123456");
        MainActivity main = start();
        // By the time start() returns, the member's IsRZ flag has already been copied into SpUtil
        // as the string "false".
        assertEquals("false", SpUtil.getString("IsRZ", ""));
        tab(main, 4).performClick();
        // settle lets the member request finish before the tab's fields are read.
        settle();
        assertEquals("小红", ((TextView) main.findViewById(R.id.my_user_name)).getText().toString());
        assertEquals("ID：13800000000", ((TextView) main.findViewById(R.id.my_user_id)).getText().toString());
        assertEquals("未认证", ((TextView) main.findViewById(R.id.my_user_type)).getText().toString());
        // Each pair is a view id on the me tab and the activity its click must open. assertOpens
        // consumes one intent per click, so a click that opened nothing fails at its own entry.
        Object[][] entries = {
                {R.id.my_user_name, UserActivity.class}, {R.id.setting_relative, SettingActivity.class},
                {R.id.ll_JYZX, JiaoYiZhongXinActivity.class}, {R.id.ll_RWZX, RenWuZhongXinActivity.class},
                {R.id.rl_orderlist, OrderListActivity.class}, {R.id.tx_Ll, TiXianAcitivity.class},
                {R.id.ph_Ll, PaiHangAvtivity.class}, {R.id.performance_relative, TuanDuiYeJiActivity.class},
                {R.id.rl_WDSP, UserMyShortVideoActivity.class}, {R.id.rl_WDGG, PostMyDynamicActivity.class},
                {R.id.top_msg_img, MessageJiLuActivty.class}, {R.id.rl_yqm, YQMActivity.class},
                {R.id.my_user_type, ShiMingRenZhengActivity.class}, {R.id.bi_Ll, PropertyActivity.class},
                {R.id.fare_img, ChongZhiZXActivity.class}, {R.id.tv_user_lv, DengJiActivity.class},
                {R.id.ll_PV, PvListActivty.class}};
        for (Object[] entry : entries) {
            main.findViewById((Integer) entry[0]).performClick();
            assertOpens(main, (Class<?>) entry[1]);
        }
    }

    @Test
    public void meTabRankIsThePlaceInTheFanRanking() throws Exception {
        String token = loginAs("13800000000", "123456");
        // With no follows at all, member 1 ranks first. After member 1 follows member 2, member 2
        // has one fan and moves ahead, so member 1's place becomes 2.
        server.store.table("follows").clear();
        MainActivity main = start();
        tab(main, 4).performClick();
        settle();
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_user_num)).getText().toString());
        call("NewsF/FocusMember", token, "{memberOid: '2'}");
        // A new MainActivity is started so the rank is fetched again after the follow.
        main = start();
        tab(main, 4).performClick();
        settle();
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_user_num)).getText().toString());
    }

    @Test
    public void leavingTheMeTabWhileItLoadsThenComingBackShowsTheMember() throws Exception {
        loginAs("13800000000", "123456");
        MainActivity main = start();
        // Holding the members table's monitor keeps the member reply pending. Member 1 therefore
        // leaves the tab before its data arrives, and the settle after the block lets the stalled
        // reply through.
        synchronized (server.store.table("members")) { // the server answers the member only once this ends
            tab(main, 4).performClick();
            tab(main, 0).performClick();
        }
        settle();
        // Coming back to the me tab must still fill in the name, even though the first load
        // finished while another tab was showing.
        tab(main, 4).performClick();
        settle();
        assertEquals("小红", ((TextView) main.findViewById(R.id.my_user_name)).getText().toString());
    }

    @Test
    public void uploadAsksTheUnverifiedToVerifyAndOffersRecordAndPickToTheVerified() throws Exception {
        loginAs("13800000000", "123456");
        MainActivity main = start();
        main.findViewById(R.id.img_video).performClick();
        // In the upload dialog, ll_start_live leads to recording. For an unverified member it must
        // show the verification prompt and start no activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_start_live).performClick();
        assertTrue(dialogText().contains("只有实名认证才能发布视频"));
        assertNull(shadowOf(main).getNextStartedActivity());

        // The server record is switched to verified and a new activity is started, so the new flag
        // is read.
        server.store.find("members", "OID", "1").addProperty("IsRZ", "true");
        main = start();
        main.findViewById(R.id.img_video).performClick();
        // The dialog is kept in a variable so that both entries are clicked on the same instance.
        Dialog upload = ShadowDialog.getLatestDialog();
        upload.findViewById(R.id.ll_start_live).performClick();
        assertOpens(main, TCVideoRecordActivity.class);
        upload.findViewById(R.id.ll_start_video).performClick();
        assertOpens(main, TCVideoPickerActivity.class);
    }
}
