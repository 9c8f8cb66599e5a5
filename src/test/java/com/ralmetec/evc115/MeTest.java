/*
 * Drives the profile, social, ranking, likes, team, verification and notice screens against the
 * test server, with member 1 logged in before each test. Tests set up and check outcomes by
 * writing and reading server tables directly. Each test creates an activity, types and clicks,
 * settles pending work, and then asserts on shown text, toasts, started intents or stored records.
 * The paging tests rely on two rules: each list's adapter count is one more than its rows, and a
 * first page holds ten rows. fill() adds eleven rows so that several lists need a second page.
 * Tests that stop the server restart it in a finally block, so later tests find it seeded again.
 */
package com.ralmetec.evc115;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.ralmetec.evc115.Activity.AddAddressActivity;
import com.ralmetec.evc115.Activity.ChangeNameActivity;
import com.ralmetec.evc115.Activity.DengJiActivity;
import com.ralmetec.evc115.Activity.DianZanListActivity;
import com.ralmetec.evc115.Activity.FansListActivty;
import com.ralmetec.evc115.Activity.GongGaoActivity;
import com.ralmetec.evc115.Activity.GoodPayActivity;
import com.ralmetec.evc115.Activity.MessageJiLuActivty;
import com.ralmetec.evc115.Activity.PaiHangAvtivity;
import com.ralmetec.evc115.Activity.PingLunListActivity;
import com.ralmetec.evc115.Activity.SheJiaoActivtiy;
import com.ralmetec.evc115.Activity.ShiMingRenZhengActivity;
import com.ralmetec.evc115.Activity.TuanDuiYeJiActivity;
import com.ralmetec.evc115.Activity.UserActivity;
import com.ralmetec.evc115.Activity.YQMActivity;
import com.ralmetec.evc115.Fragment.DZDynamicFragment;
import com.ralmetec.evc115.Fragment.DZVideoFragment;
import com.ralmetec.evc115.Utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;


/** The me, social and team screens (profile to notices) against the server stand-in. */
public class MeTest extends AppTestSupport {

    /**
     * The nickname test renames member 1, so the name is restored before every test. The login
     * leaves a token in place for the screens.
     */
    @Before
    public void reset() throws Exception {
        Constants.Token = "";
        member("1").addProperty("NiName", "小红");
        loginAs("13800000000", "123456");
    }

    /** Member 2 (小蓝) calls a path of the server, as its own app would. */
    private static void asMember2(String path, String json) throws Exception {
        // Member 2's token is taken first, then member 1 logs in again so the app stays on member
        // 1. The call below therefore acts as member 2 without changing who the app sees. It fails
        // when the server's IsSuccess is false.
        String token = loginAs("13900000000", "123456");
        loginAs("13800000000", "123456");
        JsonObject answer = call(path, token, json);
        assertTrue(answer.toString(), answer.get("IsSuccess").getAsBoolean());
    }

    private static String shown(Activity activity, int id) {
        // Throws ClassCastException if the id does not belong to a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Every text the screen holds, lists included. */
    private static String screen(Activity activity) {
        // Collects the whole decor view, so the text of list rows is included along with fixed
        // labels.
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }

    /** Starts the server stand-in again on its port after server.stop(), as seeded, with member 1 logged in. */
    private static void restart() throws Exception {
        // Logging in again is needed because the reseeded server no longer knows the earlier
        // token.
        restartServer();
        loginAs("13800000000", "123456");
    }

    /** Eleven members invited by and following member 1, and eleven notices more: each list below has two pages. */
    private static void fill() {
        // i runs from 10 to 20, giving eleven rows per table: members with OIDs 910 to 920 and
        // notices with OIDs 2910 to 2920. Every new member follows member 1 and names member 1 as
        // recommender, so the fans list and the team list both grow. Together with the seeded
        // rows, each list passes ten entries.
        for (int i = 10; i < 21; i++) {
            JsonObject member = new JsonObject(), follow = new JsonObject(), notice = new JsonObject();
            member.addProperty("OID", "9" + i);
            member.addProperty("Tel", "137000009" + i);
            member.addProperty("NiName", "粉丝" + i);
            member.addProperty("RecommendOID", "1");
            server.store.table("members").add(member);
            follow.addProperty("MemberOID", "9" + i);
            follow.addProperty("FocusMemberOID", "1");
            // The seconds field takes the value of i, so each row gets a distinct time.
            follow.addProperty("CreateTime", "2026-12-10 10:00:" + i);
            server.store.table("follows").add(follow);
            notice.addProperty("OID", "29" + i);
            notice.addProperty("Title", "公告" + i);
            notice.addProperty("CreateTime", "2026-11-10 10:00:" + i);
            server.store.table("notices").add(notice);
        }
    }

    @Test
    public void profileShowsMemberAndNewNickname() {
        // The controller is kept so the profile can be paused and resumed later. The test relies
        // on that resume to refresh the profile.
        ActivityController<UserActivity> screen = Robolectric.buildActivity(UserActivity.class).setup();
        settle();
        UserActivity profile = screen.get();
        assertEquals("小红", shown(profile, R.id.nick_name));
        assertEquals("13800000000", shown(profile, R.id.tv_phone));
        assertEquals("未认证", shown(profile, R.id.tv_real_name));

        click(profile, R.id.relative_ni_name);
        // The nickname row hands the current name to the change screen, which must prefill it.
        ChangeNameActivity change = started(profile, ChangeNameActivity.class);
        assertEquals("小红", shown(change, R.id.et_name));
        type(change, R.id.et_name, "红红火火");
        click(change, R.id.btn_save);
        assertEquals("昵称修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
        // The server record itself must carry the new name, not just the screen.
        assertEquals("红红火火", member("1").get("NiName").getAsString());

        screen.pause().resume();
        settle();
        assertEquals("红红火火", shown(profile, R.id.nick_name));

        click(profile, R.id.relative_my_address);
        AddAddressActivity address = started(profile, AddAddressActivity.class);
        // The address row opens a web view on the server's address page for member OID 1.
        assertEquals(server.url() + "/PluginView/Qt/phone/1/addrList.html",
                shadowOf((WebView) address.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void newHeadPictureIsUploadedAndSaved() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Writes a four-byte file into the public pictures folder so the picker has one item to
        // list.
        pictures.mkdirs();
        Files.write(new File(pictures, "head.png").toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        UserActivity profile = start(UserActivity.class);
        click(profile, R.id.rl_change_head);
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick.intent).setup().get();
        // From the picker's root view, three levels down lead to the first item's checkbox, and
        // the second child is the confirm control. These indexes follow the picker's layout.
        ViewGroup page = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((CheckBox) ((ViewGroup) ((ViewGroup) page.getChildAt(0)).getChildAt(0)).getChildAt(0)).setChecked(true);
        page.getChildAt(1).performClick();
        // Robolectric does not pass results between activities, so the picker's result code and
        // intent are handed to the profile by hand.
        shadowOf(profile).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
        assertEquals("头像修改成功", ShadowToast.getTextOfLatestToast());
        String icon = member("1").get("HeadIcon").getAsString();
        // The stored HeadIcon must point under the server's /files/ path, which shows that the
        // upload reached the server.
        assertTrue(icon, icon.startsWith(server.url() + "/files/"));
    }

    @Test
    public void emptyNicknameIsRefused() {
        ChangeNameActivity change = Robolectric.buildActivity(ChangeNameActivity.class,
                new Intent().putExtra("name", "小红")).setup().get();
        // A name of only spaces counts as empty: it is refused with a toast, the screen stays
        // open, and the stored name keeps its value.
        type(change, R.id.et_name, "  ");
        click(change, R.id.btn_save);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
        assertEquals("小红", member("1").get("NiName").getAsString());
    }

    @Test
    public void socialAccountsAreSavedAndReadBack() {
        SheJiaoActivtiy social = start(SheJiaoActivtiy.class);
        type(social, R.id.et_wechat, "wx-red");
        type(social, R.id.et_qq, "10001");
        type(social, R.id.et_phone, "13812345678");
        click(social, R.id.save_shejiao_btn);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        SheJiaoActivtiy again = start(SheJiaoActivtiy.class);
        assertEquals("wx-red", shown(again, R.id.et_wechat));
        assertEquals("10001", shown(again, R.id.et_qq));
        assertEquals("13812345678", shown(again, R.id.et_phone));

        // An empty QQ field is refused, and the stored QQ keeps the value saved earlier.
        type(again, R.id.et_qq, "");
        click(again, R.id.save_shejiao_btn);
        assertEquals("请输入QQ号", ShadowToast.getTextOfLatestToast());
        assertEquals("10001", member("1").get("QQ").getAsString());
    }

    @Test
    public void fansAndRankingShowAFollower() throws Exception {
        // Member 2 follows member 1, so member 1 has one fan and tops the ranking with a count of
        // 1.
        asMember2("NewsF/FocusMember", "{memberOid: '1'}");
        String fans = screen(start(FansListActivty.class));
        assertTrue(fans, fans.contains("小蓝"));

        PaiHangAvtivity ranking = start(PaiHangAvtivity.class);
        assertEquals("小红", shown(ranking, R.id.tv_name1));
        assertEquals("1", shown(ranking, R.id.tv_size1));
    }

    @Test
    public void rankingLoadsItsSecondPageAndOnlyThenEnds() {
        // Tops the members table up to twelve, starting from its current size. If the table
        // already has twelve or more, the loop adds nothing.
        for (int i = server.store.table("members").size(); i < 12; i++) {
            JsonObject member = new JsonObject();
            member.addProperty("OID", server.store.newId());
            member.addProperty("Tel", "137000007" + i);
            member.addProperty("NiName", "会员" + i);
            server.store.table("members").add(member);
        }
        int members = server.store.table("members").size();
        PaiHangAvtivity ranking = start(PaiHangAvtivity.class);
        RecyclerView list = ranking.findViewById(R.id.rv_ph_list);
        // The first page shows ten members, one fewer than the adapter count, and the no-more
        // toast must not appear yet.
        assertEquals(10, list.getAdapter().getItemCount() - 1);
        assertFalse(ShadowToast.showedToast("没有更多了"));
        scrollToEnd(list);
        // Scrolling to the end loads the remaining members, and only then does the no-more toast
        // appear.
        assertEquals(members, list.getAdapter().getItemCount() - 1);
        assertTrue(ShadowToast.showedToast("没有更多了"));
    }

    @Test
    public void likesAndCommentsOthersGaveShow() throws Exception {
        // Member 2 likes and comments on news 101 and video 203. Member 1's like and comment lists
        // must then show these entries under member 2's name.
        asMember2("NewsF/LikeNewsRecord", "{newsOid: '101'}");
        asMember2("NewsF/NewsCommentRecord", "{newsOid: '101', comment: '店在哪里？'}");
        asMember2("NewsF/LikeVideoRecord", "{newsOid: '203'}");
        asMember2("NewsF/VideoCommentRecord", "{newsOid: '203', comment: '拍得真好'}");

        String likes = screen(start(DianZanListActivity.class));
        assertTrue(likes, likes.contains("小蓝") && likes.contains("赞了你的视频") && likes.contains("赞了你的动态"));
        String comments = screen(start(PingLunListActivity.class));
        assertTrue(comments, comments.contains("店在哪里？") && comments.contains("拍得真好"));
    }

    @Test
    public void memberRegisteredWithMyCodeShowsInMyTeam() throws Exception {
        YQMActivity invite = start(YQMActivity.class);
        String code = shown(invite, R.id.tv_yqm);
        // The invitation code shown is member 1's phone number, and the QR image must have been
        // drawn as a bitmap.
        assertEquals("13800000000", code);
        assertTrue(((ImageView) invite.findViewById(R.id.img_ewm)).getDrawable() instanceof BitmapDrawable);

        // Registration takes three steps: an image code, an SMS code request, then the submit. The
        // test reads both codes from server.store.codes, keyed first by EnCode and then by phone
        // number.
        JsonObject image = call("common/GetValidateCode", null, "{}").getAsJsonObject("Data");
        String enCode = image.get("EnCode").getAsString();
        call("DefaultF/RegisterCode", null, "{Tel: '13700000501', EnCode: '" + enCode + "', VerifyCode: '"
                + server.store.codes.get(enCode) + "'}");
        JsonObject registered = call("DefaultF/RegeditSumbit", null, "{Tel: '13700000501', VerificationCode: '"
                + server.store.codes.get("13700000501") + "', NiName: '小绿', NewPassword: 'abc123',"
                + " ConNewPassword: 'abc123', RecommendName: '" + code + "'}");
        assertTrue(registered.toString(), registered.get("IsSuccess").getAsBoolean());

        TuanDuiYeJiActivity team = start(TuanDuiYeJiActivity.class);
        // The total of 2 is the seeded member 2 plus the member just registered with the code, and
        // both must be listed by name.
        assertEquals("2", shown(team, R.id.tv_TDZRS));
        String text = screen(team);
        assertTrue(text, text.contains("小绿") && text.contains("小蓝"));
    }

    @Test
    public void levelTableShows() {
        String text = screen(start(DengJiActivity.class));
        assertTrue(text, text.contains("一星会员") && text.contains("直邀实名好友满5人"));
    }

    @Test
    public void verificationIsRefusedByTheIdentityCheck() {
        // Counts are taken first so the test checks changes rather than totals.
        int before = server.store.where("verifications", "MemberOID", "1").size();
        int orders = server.store.where("verifyOrders", "MemberOID", "1").size();
        ShiMingRenZhengActivity verify = start(ShiMingRenZhengActivity.class);
        type(verify, R.id.et_real_name, "张三");
        type(verify, R.id.et_card, "110101199001011234");
        click(verify, R.id.ti_bt_select);
        // A refused check records one new verification, creates no order, starts nothing and
        // leaves IsRZ false.
        assertEquals(before + 1, server.store.where("verifications", "MemberOID", "1").size());
        assertEquals(orders, server.store.where("verifyOrders", "MemberOID", "1").size());
        assertNull(shadowOf(verify).getNextStartedActivity());
        assertEquals("false", member("1").get("IsRZ").getAsString());
    }

    @Test
    public void verificationPassedByATestIsNotPaid() throws Exception {
        // Makes the next identity check pass.
        RPVerify.answerNextCheck(RPResult.AUDIT_PASS);
        ShiMingRenZhengActivity verify = start(ShiMingRenZhengActivity.class);
        type(verify, R.id.et_real_name, "张三");
        type(verify, R.id.et_card, "110101199001011234");
        click(verify, R.id.ti_bt_select);
        // Polls for up to five seconds, sleeping 20 ms and settling each time, until some activity
        // is started. peek leaves the intent in place for the get below.
        long end = System.currentTimeMillis() + 5000;
        while (shadowOf(verify).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            settle();
        }
        Intent result = shadowOf(verify).getNextStartedActivity();
        assertNotNull(result);
        assertEquals(GoodPayActivity.class.getName(), result.getComponent().getClassName());
        // Even after the check passes, the payment screen opens without a type extra, every order
        // stays unpaid and the member stays unverified.
        assertNull(result.getStringExtra("type"));
        assertFalse(server.store.where("verifyOrders", "MemberOID", "1").isEmpty());
        for (JsonObject order : server.store.where("verifyOrders", "MemberOID", "1")) {
            assertEquals("unpaid", order.get("Status").getAsString());
        }
        assertEquals("false", member("1").get("IsRZ").getAsString());
    }

    @Test
    public void verificationNeedsNameAndIdNumber() {
        int before = server.store.where("verifications", "MemberOID", "1").size();
        ShiMingRenZhengActivity verify = start(ShiMingRenZhengActivity.class);
        // The first click has no name and the second has no ID number. Each must stop at its toast
        // without adding a verification.
        type(verify, R.id.et_card, "110101199001011234");
        click(verify, R.id.ti_bt_select);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        type(verify, R.id.et_real_name, "张三");
        type(verify, R.id.et_card, "");
        click(verify, R.id.ti_bt_select);
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store.where("verifications", "MemberOID", "1").size());
    }

    @Test
    public void noticesListAndOneOpens() {
        MessageJiLuActivty notices = start(MessageJiLuActivty.class);
        RecyclerView list = notices.findViewById(R.id.rv_txjl_list);
        View first = list.getChildAt(0);
        assertTrue(screen(notices).contains("平台上线公告"));
        // The first row's title is checked, and clicking that row must open the notice with the
        // same title and its full content.
        assertEquals("实名认证说明", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        first.performClick();
        GongGaoActivity notice = started(notices, GongGaoActivity.class);
        assertEquals("实名认证说明", shown(notice, R.id.tv_title));
        assertEquals("提现前请先完成实名认证。", shown(notice, R.id.tv_content));
    }

    @Test
    public void nicknameRowOpensBeforeTheProfileHasLoaded() throws Exception {
        // With the server stopped, the profile never loads. The nickname row must still open the
        // change screen, with an empty field, and the finally block brings the server back.
        server.stop();
        try {
            UserActivity profile = start(UserActivity.class);
            click(profile, R.id.relative_ni_name);
            assertEquals("", shown(started(profile, ChangeNameActivity.class), R.id.et_name));
        } finally {
            restart();
        }
    }

    @Test
    public void aPageThatFailedToLoadLoadsOnTheNextScroll() throws Exception {
        fill();
        TuanDuiYeJiActivity team = start(TuanDuiYeJiActivity.class);
        RecyclerView[] lists = {start(FansListActivty.class).findViewById(R.id.rv_txjl_list),
                start(MessageJiLuActivty.class).findViewById(R.id.rv_txjl_list),
                start(PaiHangAvtivity.class).findViewById(R.id.rv_ph_list),
                team.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_txjl_list)};
        // With the server stopped, scrolling each list to the end makes every second-page request
        // fail.
        server.stop();
        for (RecyclerView list : lists) scrollToEnd(list);
        try {
            restart();
            // restart reseeds the store, so fill runs again to bring back the same rows.
            fill();
            // The expected rows are listed in the same order as the lists: member 1's followers,
            // all notices, all members and the members invited by member 1.
            int[] rows = {server.store.where("follows", "FocusMemberOID", "1").size(), server.store.table("notices").size(),
                    server.store.table("members").size(), server.store.where("members", "RecommendOID", "1").size()};
            for (int i = 0; i < lists.length; i++) {
                // After the failed request each list still holds only its first ten rows, and the
                // next scroll must load the rest.
                assertEquals(10, lists[i].getAdapter().getItemCount() - 1);
                scrollToEnd(lists[i]);
                assertEquals(rows[i], lists[i].getAdapter().getItemCount() - 1);
            }
        } finally {
            // The server is stopped first because restart starts it again only after a stop.
            server.stop();
            restart();
        }
    }

    @Test
    public void leavingTheTeamWhileItLoadsIsSafe() {
        // The team reply waits on this monitor, so the screen is destroyed before its data
        // arrives. The settle that follows delivers the reply to a destroyed screen, which must
        // not throw.
        synchronized (server.store.table("members")) { // the server answers the team only once this ends
            Robolectric.buildActivity(TuanDuiYeJiActivity.class).setup().pause().stop().destroy();
        }
        settle();
    }

    @Test
    public void likesTakenBackLeaveTheListsOnRefresh() throws Exception {
        // The like tables are cleared so that each tab ends up with exactly one like.
        server.store.table("newsLikes").clear();
        server.store.table("videoLikes").clear();
        asMember2("NewsF/LikeNewsRecord", "{newsOid: '101'}");
        asMember2("NewsF/LikeVideoRecord", "{newsOid: '203'}");
        DianZanListActivity likes = start(DianZanListActivity.class);
        // The likes are taken back after the screen has loaded, so each list still shows one row
        // until it is refreshed.
        asMember2("NewsF/DelLikeNews", "{newsOid: '101'}");
        asMember2("NewsF/DelLikeVideo", "{newsOid: '203'}");
        for (Fragment tab : likes.getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof DZVideoFragment || tab instanceof DZDynamicFragment)) continue;
            RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
            assertEquals(1, list.getAdapter().getItemCount());
            View pulled = tab.getView().findViewById(R.id.refresh_layout);
            long now = SystemClock.uptimeMillis();
            // Simulates a pull-down: a press at y 10, moves in 60-pixel steps down to 600, then a
            // release at 600.
            pulled.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
            for (int y = 60; y <= 600; y += 60) {
                pulled.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 100, y, 0));
            }
            pulled.dispatchTouchEvent(MotionEvent.obtain(now, now + 700, MotionEvent.ACTION_UP, 100, 600, 0));
            // Moves the main looper's clock on by one second so the refresh can run, after which
            // each list must be empty.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            settle();
            assertEquals(0, list.getAdapter().getItemCount());
        }
    }
}
