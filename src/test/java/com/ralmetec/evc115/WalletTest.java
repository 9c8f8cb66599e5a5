/*
 * Robolectric tests drive the wallet screens of the app against the HTTP server that
 * AppTestSupport runs, by logging in, starting an activity, typing into and clicking its views,
 * then reading back visible text, toasts, started activities and the member records in the
 * server's store. Every test logs in first, because the screens send that session's token, and
 * several edit the store directly through member(...) or server.store to set up a case. The server
 * is shared state: tests that stop it bring it back with startServer or restartServer, and a
 * restart also restores its seed data, so any setup must be repeated afterwards.
 */
package com.ralmetec.evc115;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.ralmetec.evc115.Activity.ChangeJYPWDActivity;
import com.ralmetec.evc115.Activity.ChongZhiZXActivity;
import com.ralmetec.evc115.Activity.DealTypeActivity;
import com.ralmetec.evc115.Activity.JiaoYiZhongXinActivity;
import com.ralmetec.evc115.Activity.LoginActivity;
import com.ralmetec.evc115.Activity.MainActivity;
import com.ralmetec.evc115.Activity.OrderListActivity;
import com.ralmetec.evc115.Activity.PropertyActivity;
import com.ralmetec.evc115.Activity.PvListActivty;
import com.ralmetec.evc115.Activity.RenWuZhongXinActivity;
import com.ralmetec.evc115.Activity.TiXianAcitivity;
import com.ralmetec.evc115.Activity.TiXianJiLuActivty;
import com.ralmetec.evc115.Activity.YueListActivity;
import com.ralmetec.evc115.Fragment.AlipayFragment;
import com.ralmetec.evc115.Fragment.BandFragment;
import com.ralmetec.evc115.Fragment.ShopFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The wallet screens (assets, flows, withdrawal and its records, the web centres) against the server stand-in. */
public class WalletTest extends AppTestSupport {

    /**
     * Sets the text straight on the view, with no key events, so any TextWatcher still fires but
     * IME handling does not; the id must resolve to a TextView or the cast fails.
     */
    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static void click(View root, int id) {
        // The settle that follows lets queued main-looper work and server replies finish, so a
        // toast or store change made by the click can be asserted on the very next line.
        root.findViewById(id).performClick();
        settle();
    }

    /** The visible text of a view tree, laid out first so that lists show their rows. */
    private static String text(View root) {
        // Idling first lets posted adapter updates land; without the fixed 1080x1920 measure and
        // layout a RecyclerView creates no child rows, and collect would see an empty list.
        ShadowLooper.idleMainLooper();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        StringBuilder text = new StringBuilder();
        collect(root, text);
        return text.toString();
    }

    /**
     * Walks the tree depth first and skips a hidden or gone view together with its whole subtree;
     * EditTexts count as TextViews, so typed input appears too, and each text ends with a newline
     * so tests can match a whole value such as "200.0\n".
     */
    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }

    private static String text(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    /**
     * Only fragments already added to the manager are searched, so a pager page must be selected
     * and settled before its fragment can be found here; the first matching instance wins.
     */
    private static View fragment(FragmentActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Reads straight from the server's store, not the screen; the entry at index 3 of WalletList
     * is the balance that withdrawals lower, as the withdrawal tests assert.
     */
    private static double balance(String oid) {
        return member(oid).getAsJsonArray("WalletList").get(3).getAsJsonObject().get("Balance").getAsDouble();
    }

    /**
     * Drains the activity's queue of started intents, so a second call returns only what was
     * started after the first.
     */
    private static List<String> startedFrom(Activity activity) {
        List<String> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        return started;
    }

    @Test
    public void assetsAndFlowsShow() throws Exception {
        loginAs("13800000000", "123456");
        String assets = text(start(PropertyActivity.class));
        // The "\n" pins 200.0 as a whole text of its own rather than a prefix of a larger number.
        assertTrue(assets, assets.contains("200.0\n") && assets.contains("注册赠送"));
        assertTrue(text(start(PvListActivty.class)).contains("任务奖励"));
        String balance = text(start(YueListActivity.class));
        assertTrue(balance, balance.contains("500.0\n") && balance.contains("分红") && balance.contains("充值"));
    }

    @Test
    public void alipayAccountAndBankCardAreSaved() throws Exception {
        loginAs("13800000000", "123456");
        DealTypeActivity deal = start(DealTypeActivity.class);
        View band = fragment(deal, BandFragment.class);
        type(band, R.id.et_name, "张三");
        // Saving with only the name filled is refused locally with the card-number prompt, before
        // any request.
        click(band, R.id.ti_bt_select);
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        click(band, R.id.tv_bank);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView banks = popup.getContentView().findViewById(R.id.BKrecycleView);
        // Laying out the popup's list is what creates its rows; child 1 is the second bank in the
        // list.
        text(banks);
        banks.getChildAt(1).performClick();
        assertEquals("中国建设银行", ((TextView) deal.findViewById(R.id.tv_bank)).getText().toString());
        type(band, R.id.et_bank_card, "6222000011112222");
        type(band, R.id.et_bank_content, "北京分行");
        click(band, R.id.ti_bt_select);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("6222000011112222", member("1").get("CardNumber").getAsString());
        assertEquals("中国建设银行", member("1").get("BankName").getAsString());

        ((ViewPager) deal.findViewById(R.id.deal_type_pager)).setCurrentItem(1);
        settle();
        View alipay = fragment(deal, AlipayFragment.class);
        type(alipay, R.id.nick_name, "张三");
        click(alipay, R.id.ti_bt_select);
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        type(alipay, R.id.ali_card, "zhangsan@example.com");
        click(alipay, R.id.ti_bt_select);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("zhangsan@example.com", member("1").get("Alipay").getAsString());
    }

    @Test
    public void tradePasswordIsSetWhereTheWithdrawScreenSends() throws Exception {
        loginAs("13800000000", "123456");
        // Dropping the trade password and clearing the flag puts member 1 in the state where the
        // withdraw screen sends the user to set one.
        member("1").remove("SecondPwd");
        member("1").addProperty("IsSetPwd", false);
        assertTrue(startedFrom(start(TiXianAcitivity.class)).contains(ChangeJYPWDActivity.class.getName()));
        ChangeJYPWDActivity set = start(ChangeJYPWDActivity.class);
        View root = set.getWindow().getDecorView();
        click(root, R.id.bt_submit);
        assertEquals("请输入交易密码", ShadowToast.getTextOfLatestToast());
        type(root, R.id.et_jy_pwd, "654321");
        type(root, R.id.et_jy_pwd_again, "654320");
        click(root, R.id.bt_submit);
        assertEquals("两次输入的交易密码不一致", ShadowToast.getTextOfLatestToast());
        type(root, R.id.et_jy_pwd_again, "654321");
        click(root, R.id.bt_submit);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // A successful save finishes the screen as well as writing the store.
        assertTrue(set.isFinishing());
        assertEquals("654321", member("1").get("SecondPwd").getAsString());
        assertTrue(member("1").get("IsSetPwd").getAsBoolean());
    }

    /** Member 2 with an Alipay account and a trade password, through the server's own paths. */
    private static String readyToWithdraw() throws Exception {
        // Going through the server's own endpoints keeps member 2's record shaped the way the app
        // itself would leave it.
        String token = loginAs("13900000000", "123456");
        call("MemberF/EditAlipay", token, "{\"Alipay\":\"lisi@example.com\",\"AlipayName\":\"李四\"}");
        call("MemberF/SetMemberSecondPwd", token, "{\"SecondPwd\":\"112233\"}");
        return token;
    }

    private static void withdraw(TiXianAcitivity screen, String count, String pwd) {
        View root = screen.getWindow().getDecorView();
        type(root, R.id.et_ti_num, count);
        click(root, R.id.ti_bt_select);
        // Pressing withdraw opens the password dialog; the password is typed into its content view
        // and submitted from there.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.content)).setText(pwd);
        dialog.findViewById(R.id.submit).performClick();
        settle();
    }

    @Test
    public void withdrawalLowersTheBalanceAndShowsInTheFlows() throws Exception {
        readyToWithdraw();
        double before = balance("2");
        TiXianAcitivity screen = start(TiXianAcitivity.class);
        String shown = text(screen);
        // The expected label uses Java's own double formatting of the balance, for example 500.0,
        // which is how the screen prints it.
        assertTrue(shown, shown.contains("lisi@example.com") && shown.contains("账户余额：¥" + before));
        withdraw(screen, "40", "112233");
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // The tolerance absorbs floating-point error in the subtraction.
        assertEquals(before - 40, balance("2"), 0.001);
        String flows = text(start(YueListActivity.class));
        assertTrue(flows, flows.contains("提现") && flows.contains("-40.0") && flows.contains((before - 40) + "\n"));
    }

    @Test
    public void withdrawalIsRefusedWithoutAmountPastTheBalanceOrWithAWrongTradePassword() throws Exception {
        readyToWithdraw();
        double before = balance("2");
        TiXianAcitivity screen = start(TiXianAcitivity.class);
        click(screen.getWindow().getDecorView(), R.id.ti_bt_select);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // A lone "." passes the empty check but is not a number, so the second, format message is
        // expected.
        type(screen, R.id.et_ti_num, ".");
        click(screen, R.id.ti_bt_select);
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());
        withdraw(screen, "20", "000000");
        assertEquals("交易密码错误", ShadowToast.getTextOfLatestToast());
        // Ten more than the balance is refused by the server; the unchanged balance then shows
        // that none of the three refused attempts debited anything.
        withdraw(screen, String.valueOf(before + 10), "112233");
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(before, balance("2"), 0.001);
    }

    @Test
    public void withdrawalRecordsOpenFromTheWithdrawScreenNewestFirst() throws Exception {
        String token = readyToWithdraw();
        for (String count : new String[]{"20", "30"}) {
            // Submitted straight to the server, so each must report IsSuccess before the screen is
            // opened.
            JsonObject answer = call("FinanceF/SubmitWithdraw", token, "{\"CoinOID\":\"YUE\",\"Count\":\"" + count + "\",\"SecondPwd\":\"112233\",\"Type\":\"Alipay\"}");
            assertTrue(answer.toString(), answer.get("IsSuccess").getAsBoolean());
        }
        TiXianAcitivity screen = start(TiXianAcitivity.class);
        click(screen.getWindow().getDecorView(), R.id.tv_TXJiLu);
        String records = text(started(screen, TiXianJiLuActivty.class));
        // Newest first means the 30 record's text comes before the 20 record's; indexOf returns -1
        // when a record is missing, which the >= 0 check catches.
        int newest = records.indexOf("提现：¥30.0");
        assertTrue(records, newest >= 0 && newest < records.indexOf("提现：¥20.0") && records.contains("手续费：¥1.0")
                && records.contains("待审核"));
    }

    @Test
    public void flowListsCloseTheirLoadingDialogWhenTheServerIsDown() throws Exception {
        loginAs("13800000000", "123456");
        server.stop();
        // The finally brings the server back even when an assertion fails, so the tests after this
        // one find it running.
        try {
            for (Class<? extends Activity> screen : List.of(PropertyActivity.class, YueListActivity.class)) {
                start(screen);
                // The latest dialog is the screen's loading dialog, which must be closed once the
                // request fails.
                assertFalse(screen.getSimpleName(), ShadowDialog.getLatestDialog().isShowing());
            }
        } finally {
            startServer();
        }
    }

    @Test
    public void flowListsSendAnEndedSessionToTheLogin() throws Exception {
        loginAs("13800000000", "123456");
        // Clearing the tokens makes the server reject the logged-in session, so each list screen
        // should start the login screen instead.
        server.store.tokens.clear();
        for (Class<? extends Activity> screen : List.of(PropertyActivity.class, YueListActivity.class, PvListActivty.class,
                TiXianJiLuActivty.class)) {
            start(screen);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screen.getSimpleName(), LoginActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    /** Member 2 with 11 withdrawals (records and balance flows) and 11 PV and gold flows: two pages of each. */
    private static void twoPagesOfEach() throws Exception {
        String token = readyToWithdraw();
        // Raising the balance to 1000 covers all eleven withdrawals of 10 through 20, which sum to
        // 165.
        member("2").getAsJsonArray("WalletList").get(3).getAsJsonObject().addProperty("Balance", 1000);
        for (int i = 10; i < 21; i++) {
            call("FinanceF/SubmitWithdraw", token, "{\"CoinOID\":\"YUE\",\"Count\":\"" + i + "\",\"SecondPwd\":\"112233\"}");
        }
        for (int i = 0; i < 22; i++) {
            // deepCopy keeps the seeded row itself unchanged; the first eleven copies become PV
            // flows and the next eleven GBD flows.
            JsonObject flow = server.store.table("billflows").get(0).deepCopy();
            flow.addProperty("MemberOID", "2");
            flow.addProperty("GoldName", i < 11 ? "PV" : "GBD");
            server.store.table("billflows").add(flow);
        }
    }

    /** Scrolls a list to its end and lets it come to rest there, then pulls it up, as a finger would. */
    private static void toEnd(RecyclerView list) {
        // The drag runs from y=400 to y=0 in steps of 20: 21 events 20 ms apart, DOWN first, UP
        // last, MOVE between, sent to the list's parent, which handles the pull.
        scrollToEnd(list);
        View pulled = (View) list.getParent();
        long now = SystemClock.uptimeMillis();
        for (int y = 400; y >= 0; y -= 20) {
            int action = y == 400 ? MotionEvent.ACTION_DOWN : y == 0 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pulled.dispatchTouchEvent(MotionEvent.obtain(now, now + 400 - y, action, 100, y, 0));
        }
        settle();
        // Advancing the clock three seconds lets delayed load-more and refresh work run before the
        // final settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle();
    }

    @Test
    public void aLoadMoreThatFailedLoadsThatPageOnceTheServerIsBack() throws Exception {
        twoPagesOfEach();
        List<RecyclerView> lists = List.of(start(TiXianJiLuActivty.class).findViewById(R.id.rv_txjl_list),
                start(PvListActivty.class).findViewById(R.id.rv_txjl_list),
                start(YueListActivity.class).findViewById(R.id.recycler_property),
                start(PropertyActivity.class).findViewById(R.id.recycler_property));
        // With the server down every load-more fails; after the restart the data is seeded again,
        // so the same pages exist when each list is pulled a second time.
        server.stop();
        for (RecyclerView list : lists) toEnd(list);
        restartServer(); // back on its port, with its seed again
        twoPagesOfEach();
        for (RecyclerView list : lists) toEnd(list);
        // the records and PV lists count their footer row too; the balance has its seeded flow besides
        assertEquals(11 + 1, lists.get(0).getAdapter().getItemCount());
        assertEquals(11 + 1, lists.get(1).getAdapter().getItemCount());
        assertEquals(12, lists.get(2).getAdapter().getItemCount());
        assertEquals(11, lists.get(3).getAdapter().getItemCount());
    }

    @Test
    public void leavingTheAccountScreenBeforeItsDataArrives() throws Exception {
        loginAs("13800000000", "123456");
        // a slow network: the answers come once the screen is closed
        CompletableFuture<Void> answers = new CompletableFuture<>();
        // The interceptor holds every request on OkHttp's worker thread until the future
        // completes, so the replies only arrive after the activity is destroyed.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            answers.join();
            return chain.proceed(chain.request());
        }).build());
        // setup creates, starts and resumes the activity; selecting page 1 lets the Alipay
        // fragment start its request too.
        ActivityController<DealTypeActivity> deal = Robolectric.buildActivity(DealTypeActivity.class).setup();
        ((ViewPager) deal.get().findViewById(R.id.deal_type_pager)).setCurrentItem(1);
        // The test passes if handling those late replies after destroy does not crash during
        // settle.
        deal.pause().stop().destroy();
        answers.complete(null);
        settle();
    }

    @Test
    public void webCentresOpenTheirPages() throws Exception {
        loginAs("13800000000", "123456");
        assertPage(start(RenWuZhongXinActivity.class).findViewById(R.id.web_view), "myTask.html", "任务中心");
        assertPage(start(OrderListActivity.class).findViewById(R.id.web_view), "orderList.html", "订单列表");
        assertPage(start(JiaoYiZhongXinActivity.class).findViewById(R.id.web_view), "EPtrade.html", "交易中心");
        assertPage(start(ChongZhiZXActivity.class).findViewById(R.id.web_view), "recharge.html", "充值中心");
        MainActivity main = start(MainActivity.class);
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.BottomTabBar)).getChildAt(1)).getChildAt(3).performClick();
        settle();
        ViewPager pager = main.findViewById(R.id.fl_content);
        Fragment shop = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        assertTrue(shop instanceof ShopFragment);
        assertPage((WebView) shop.getView(), "index.html", "商城");
    }

    /**
     * Checks that the page was loaded from the server's plugin path, then fetches that URL with a
     * separate client, expecting status 200 and the given title; try-with-resources closes the
     * response.
     */
    private static void assertPage(WebView view, String page, String title) throws Exception {
        String url = shadowOf(view).getLastLoadedUrl();
        assertEquals(server.url() + "/PluginView/Qt/phone/1/" + page, url);
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
            assertTrue(response.body().string().contains("<title>" + title + "</title>"));
        }
    }
}
