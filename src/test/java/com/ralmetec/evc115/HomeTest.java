/*
 * Exercises the main screen's home tab and the post flows (news detail, comments, full-screen
 * pictures, publishing and pinning) through their views, and checks the server's store for each
 * effect. copy() records the posts it adds so the @After step removes them; posts added directly
 * to the table stay for the class's later tests. The helpers find the home tab's child fragments,
 * gather the visible text under a view, and scroll a list to a post's row. Other helpers wait on
 * Glide or a payment thread before a check, since settle does not cover those.
 */
package com.ralmetec.evc115;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.ralmetec.evc115.Activity.GoodPayActivity;
import com.ralmetec.evc115.Activity.HDImageViewActivity;
import com.ralmetec.evc115.Activity.LoginActivity;
import com.ralmetec.evc115.Activity.ZhiDingActivtiy;
import com.ralmetec.evc115.Activity.MainActivity;
import com.ralmetec.evc115.Fragment.home.activity.FaBuActivity;
import com.ralmetec.evc115.Fragment.home.activity.MoreZXActivity;
import com.ralmetec.evc115.Fragment.home.activity.ZxDetailActivity;
import com.ralmetec.evc115.Fragment.home.fragment.GGFragment;
import com.ralmetec.evc115.Fragment.home.fragment.TCityFragment;
import com.ralmetec.evc115.Fragment.home.fragment.ZxFragment;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.Utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import server.EvcServer;

/** The home tab, news, pictures, publishing and pinning a post: through their screens against the server stand-in. */
public class HomeTest extends AppTestSupport {

    /** Posts a test added with copy(), taken out of the server's store after it. */
    private final List<JsonObject> copies = new ArrayList<>();

    @Before
    public void reset() {
        // Each test starts logged out, and the ones that need a member call loginAs.
        Constants.Token = "";
    }

    @After
    public void dropCopies() {
        // Each copy has its own new OID, so only the copies are taken out.
        server.store.table("news").removeAll(copies);
    }

    // ---- helpers ----

    /** The app's main screen, which opens on the home tab. */
    private static AppCompatActivity home() {
        return start(MainActivity.class);
    }

    private static Fragment tab(AppCompatActivity host, Class<? extends Fragment> type) {
        // The home tab is one of the activity's fragments, and its pages are that fragment's child
        // fragments. The first child of the requested class is returned.
        for (Fragment home : host.getSupportFragmentManager().getFragments()) {
            for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
                if (type.isInstance(fragment)) return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView list(Fragment tab) {
        return tab.getView().findViewById(R.id.zxListRecycleView);
    }

    /** The items of a list (without the refresh and load-more rows). */
    private static int items(RecyclerView list) {
        // The adapter adds a refresh row at the top and a load-more row at the end. For example, a
        // count of 22 means 20 posts.
        return list.getAdapter().getItemCount() - 2;
    }

    /** Every text shown under the view. */
    private static String text(View view) {
        StringBuilder all = new StringBuilder();
        // isShown also checks ancestors, so text under a hidden parent is skipped even though the
        // recursion still visits it.
        if (view.isShown() && view instanceof TextView) all.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** Waits for an activity started from a worker thread (the payment). */
    private static GoodPayActivity payResult(Activity from) throws InterruptedException {
        // Waits up to 200 rounds of 20 ms, because settle alone returns as soon as OkHttp is idle,
        // while the payment result is started from another thread.
        for (int i = 0; i < 200 && shadowOf(from).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            settle();
        }
        return started(from, GoodPayActivity.class);
    }

    /** Lets the screen draw a frame (layout after a scroll), then settles. */
    private static void frame() {
        // Moves the looper's clock forward by 100 ms so posted layout and frame callbacks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        settle();
    }

    private static void click(View view) {
        view.performClick();
        settle();
    }

    private static JsonObject news(String oid) {
        return server.store.find("news", "OID", oid);
    }

    private static JsonObject newsByText(String description) {
        return server.store.find("news", "Description", description);
    }

    /** Puts pictures into the device's Pictures folder, where the picker finds them. */
    private static void pictures(String... names) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The test fails if the folder can be neither found nor created.
        assertTrue(dir.isDirectory() || dir.mkdirs());
        // Plain 8x8 PNGs are enough for the picker to list them.
        for (String name : names) ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(dir, name));
    }

    /** Taps the add cell, ticks every picture in the picker and hands them back to the post screen. */
    private static void pickAll(FaBuActivity fabu) {
        pick(fabu);
        settle();
    }

    /** As pickAll, but returns while the pictures upload. */
    private static void pick(FaBuActivity fabu) {
        // Granting storage permission up front lets a tap on the add cell go straight to the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView grid = fabu.findViewById(R.id.recycler_view);
        // The add cell is the grid's last child.
        click(grid.getChildAt(grid.getChildCount() - 1));
        ShadowActivity.IntentForResult request = shadowOf(fabu).getNextStartedActivityForResult();
        // The plain started-activity queue also records this start, so it is emptied to keep later
        // started() checks accurate.
        shadowOf(fabu).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), request.intent.getComponent().getClassName());
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request.intent).setup().get();
        ViewGroup page = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // This path relies on the picker's layout: the first child holds one checkbox per picture,
        // and the second child is the confirm button.
        ViewGroup rows = (ViewGroup) ((ViewGroup) page.getChildAt(0)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) ((CheckBox) rows.getChildAt(i)).setChecked(true);
        page.getChildAt(1).performClick();
        // The picker's result is handed back by hand because no real activity stack delivers it
        // here.
        shadowOf(fabu).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Pulls a list down at its top, which refreshes it. */
    private static void pull(RecyclerView list) {
        list.scrollToPosition(0);
        frame();
        long now = SystemClock.uptimeMillis();
        // A down near the top and an up 590 px lower, 100 ms apart, form the pull that refreshes
        // the list.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 600, 0));
        settle();
    }

    /** The row of a list that shows the post, scrolled into sight. */
    private static View row(RecyclerView list, String description) {
        // Searching starts from the top so posts above the current position are found too,
        // scrolling at most 50 steps of 300 px.
        list.scrollToPosition(0);
        frame();
        for (int scrolls = 0; scrolls < 50; scrolls++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView content = list.getChildAt(i).findViewById(R.id.item_home_content);
                // contentEquals compares the String with the TextView's text, which is a
                // CharSequence and not necessarily a String.
                if (content != null && description.contentEquals(content.getText())) return list.getChildAt(i);
            }
            list.scrollBy(0, 300);
            frame();
        }
        throw new AssertionError("no row " + description);
    }

    /** A copy of a post under a new OID, with its text and time. */
    private JsonObject copy(String oid, String description, String createTime) {
        JsonObject post = news(oid).deepCopy();
        // The new OID keeps the copy apart from its source. Every other field, including author
        // and type, is kept.
        post.addProperty("OID", server.store.newId());
        post.addProperty("Description", description);
        post.addProperty("CreateTime", createTime);
        // The copy goes straight into the store's table, so the lists show it on their next load.
        server.store.table("news").add(post);
        copies.add(post);
        return post;
    }

    /** How many posts the lists show: published and not deleted, of the type (null: any). */
    private static int shown(String type) {
        int shown = 0;
        // The where call matches Status "1" as a string, and IsDeleted is read as a boolean.
        for (JsonObject post : server.store.where("news", "Status", "1")) {
            if (!post.get("IsDeleted").getAsBoolean() && (type == null || type.equals(post.get("Type").getAsString()))) shown++;
        }
        return shown;
    }

    /** Loads more until the list has its last page. */
    private static void loadAll(RecyclerView list) {
        int before;
        // Repeats while a load grows the list and stops after the first load that adds nothing.
        do {
            before = items(list);
            scrollToEnd(list);
        } while (items(list) > before);
    }

    /** The picture's resource, once Glide has had a moment to put its picture in (-1: a loaded one). */
    private static int picture(ImageView view) throws InterruptedException {
        // A fixed second (20 rounds of 50 ms), settling each time, gives Glide's loads on their
        // own threads time to finish.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            settle();
        }
        // Callers compare this with R.drawable.face to tell the default head picture from a loaded
        // one.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void pickFirst(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // Tapping the text of the first choice selects it. On the post form the choices are types;
        // on the pin screen they are pin times.
        click(list.getChildAt(0).findViewById(R.id.text_date));
    }

    // ---- the home tab ----

    @Test
    public void homeShowsBannerAndThreeListsWithRefreshAndLoadMore() {
        // These 21 extra ads make the ad list longer than its first 20-row page. They are added
        // directly, so they stay in the store for the rest of the class.
        for (int i = 0; i < 21; i++) {
            JsonObject ad = news("102").deepCopy();
            ad.addProperty("OID", server.store.newId());
            ad.addProperty("Description", "旧广告" + i);
            ad.addProperty("CreateTime", "2026-11-01 10:00:" + (10 + i));
            server.store.table("news").add(ad);
        }
        int ads = 0;
        // Summing Status counts the published ads, assuming Status is 0 or 1, which is how long
        // the list should be after loading more.
        for (JsonObject ad : server.store.where("news", "Type", "广告")) ads += ad.get("Status").getAsInt();
        AppCompatActivity host = home();

        ViewPager banner = (ViewPager) ((ViewGroup) host.findViewById(R.id.home_banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(3, ((com.google.android.material.tabs.TabLayout) host.findViewById(R.id.home_tab)).getTabCount());

        RecyclerView ggList = list(tab(host, GGFragment.class));
        assertEquals(20, items(ggList));
        // Child 1 is the first post row because child 0 is the refresh row.
        String first = ((TextView) ggList.getChildAt(1).findViewById(R.id.item_home_content)).getText().toString();
        assertEquals("广告", newsByText(first).get("Type").getAsString());
        assertTrue(text(list(tab(host, ZxFragment.class))).contains("区块链周报"));

        // load more: the list comes to rest at its end
        scrollToEnd(ggList);
        // A single load here brings in all the remaining published ads.
        assertEquals(ads, items(ggList));

        // refresh: pulled down at its top, the list shows what was posted meanwhile
        JsonObject fresh = news("102").deepCopy();
        fresh.addProperty("OID", server.store.newId());
        fresh.addProperty("Description", "刚发布的广告");
        // It carries the server's current time and is added without copy(), so it stays for later
        // tests.
        fresh.addProperty("CreateTime", EvcServer.now());
        server.store.table("news").add(fresh);
        pull(ggList);
        assertTrue(text(ggList).contains("刚发布的广告"));

        // the same-city tab loads once shown
        ((ViewPager) host.findViewById(R.id.home_vp)).setCurrentItem(2);
        settle();
        assertTrue(text(list(tab(host, TCityFragment.class))).contains("刚发布的广告"));
    }

    @Test
    public void homeListsKeepTheirRowsAfterATabSwitch() throws Exception {
        loginAs("13800000000", "123456");
        AppCompatActivity host = home();
        int shown = items(list(tab(host, GGFragment.class)));
        assertTrue(shown > 0);
        // The bottom bar's second child holds the tab buttons. Tapping tab 4 and then tab 0 leaves
        // home and comes back.
        ViewGroup bar = (ViewGroup) ((ViewGroup) host.findViewById(R.id.BottomTabBar)).getChildAt(1);
        click(bar.getChildAt(4));
        click(bar.getChildAt(0));
        RecyclerView ggList = list(tab(host, GGFragment.class));
        assertEquals(shown, items(ggList));

        // With ViewPager's default limit of one page off screen, page 0's view is destroyed at
        // page 2 and rebuilt on return.
        ViewPager pages = host.findViewById(R.id.home_vp);
        pages.setCurrentItem(2);
        settle();
        pages.setCurrentItem(0);
        settle();
        assertEquals(shown, items(list(tab(host, GGFragment.class))));
    }

    @Test
    public void listsShowTheirFirstPageOnReturnAndLoadMoreAfterRefresh() {
        // 21 copies of each type make both lists longer than one 20-row page. The copies are
        // removed after the test.
        for (int i = 0; i < 21; i++) {
            copy("102", "旧广告" + i, "2026-11-01 10:00:" + (10 + i));
            copy("103", "旧资讯" + i, "2026-11-01 10:00:" + (10 + i));
        }
        // Kept as a controller so the activity can be paused, stopped and restarted below.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        ViewPager pages = main.get().findViewById(R.id.home_vp);
        for (int page = 0; page < 2; page++) {
            pages.setCurrentItem(page);
            settle();
            // Page 0 is the ads list and page 1 the news list; each is loaded to its last page
            // before leaving.
            loadAll(list(tab(main.get(), page == 0 ? GGFragment.class : ZxFragment.class)));
        }
        // leaving the screen and coming back shows each list's first page again, which then loads more as before
        main.pause().stop().restart().start().resume();
        settle();
        for (int page = 0; page < 2; page++) {
            pages.setCurrentItem(page);
            settle();
            RecyclerView list = list(tab(main.get(), page == 0 ? GGFragment.class : ZxFragment.class));
            // shown() counts what the server publishes of each list's type, which is each list's
            // full length.
            int all = shown(page == 0 ? "广告" : "区块链资讯");
            assertEquals(20, items(list));
            loadAll(list);
            assertEquals(all, items(list));
            // refreshed after the last page, the list loads more again
            pull(list);
            assertEquals(20, items(list));
            scrollToEnd(list);
            assertEquals(Math.min(40, all), items(list));
        }
        pages.setCurrentItem(2);
        settle();
        RecyclerView city = list(tab(main.get(), TCityFragment.class));
        // The same-city list shows every type, so its full length is shown(null).
        loadAll(city);
        assertEquals(shown(null), items(city));
        pull(city);
        assertEquals(20, items(city));
        scrollToEnd(city);
        assertEquals(40, items(city));
    }

    @Test
    public void rowsFollowTheirOwnPostAndAuthor() throws Exception {
        copy("102", "有头像的广告", "2026-12-31 10:00:00");
        // This copy of 101 loses its pictures through a JSON null ImgUrl.
        copy("101", "只有文字的广告", "2026-12-01 09:00:00").add("ImgUrl", JsonNull.INSTANCE);
        // Member 2 is given a head picture only for this test, and finally removes it because
        // member rows are not reset between tests.
        member("2").addProperty("HeadIcon", "/files/news-101a.png");
        try {
            AppCompatActivity host = home();
            RecyclerView ggList = list(tab(host, GGFragment.class));
            // a post without pictures after posts with them has the row without a picture grid
            assertNull(row(ggList, "只有文字的广告").findViewById(R.id.img_list_recycle));
            // Anything other than the default face drawable means an author picture was loaded
            // into the row.
            assertNotEquals(R.drawable.face, picture(row(ggList, "有头像的广告").findViewById(R.id.iv_user_head)));
            // a post of an author without a head picture comes on top: its row shows no other author's picture
            copy("101", "没有头像的广告", "2026-12-31 11:00:00");
            // The refresh puts the newer post without a head picture on top.
            pull(ggList);
            assertEquals(R.drawable.face, picture(row(ggList, "没有头像的广告").findViewById(R.id.iv_user_head)));

            ((ViewPager) host.findViewById(R.id.home_vp)).setCurrentItem(2);
            settle();
            // The same post in the same-city list has no picture grid either.
            assertNull(row(list(tab(host, TCityFragment.class)), "只有文字的广告").findViewById(R.id.img_list_recycle));
        } finally {
            member("2").remove("HeadIcon");
        }
    }

    // ---- a news item, its likes and comments ----

    @Test
    public void newsDetailTakesLikesAndComments() throws Exception {
        loginAs("13800000000", "123456");
        AppCompatActivity host = home();
        // Child 1 is the first post. Its text locates the post in the store, whose counters the
        // server changes in place, so news shows the new counts.
        View item = list(tab(host, GGFragment.class)).getChildAt(1);
        String content = ((TextView) item.findViewById(R.id.item_home_content)).getText().toString();
        JsonObject news = newsByText(content);
        int views = news.get("ClickedCount").getAsInt(), likes = news.get("PraiseCount").getAsInt();
        String oid = news.get("OID").getAsString();
        click(item);
        ZxDetailActivity detail = started(host, ZxDetailActivity.class);
        assertEquals(content, ((TextView) detail.findViewById(R.id.new_content)).getText().toString());
        // Opening the detail counts one view.
        assertEquals(views + 1, news.get("ClickedCount").getAsInt());

        click(detail.findViewById(R.id.tv_zan));
        assertEquals(likes + 1, news.get("PraiseCount").getAsInt());
        assertEquals(1, server.store.where("newsLikes", "NewsOID", oid).size());
        // The like button toggles: a second tap takes the like back and deletes its row.
        click(detail.findViewById(R.id.tv_zan));
        assertEquals(likes, news.get("PraiseCount").getAsInt());
        assertTrue(server.store.where("newsLikes", "NewsOID", oid).isEmpty());

        click(detail.findViewById(R.id.tv_comment));
        MoreZXActivity comments = started(detail, MoreZXActivity.class);
        ((TextView) comments.findViewById(R.id.et_msg)).setText("价格实惠");
        // The sent comment appears in the list, the empty notice is hidden, and one comment row is
        // stored.
        click(comments.findViewById(R.id.tv_send_comment));
        // A frame lets the list lay out the new row before its text is read.
        frame();
        assertTrue(text(comments.findViewById(R.id.comment_recycler)).contains("价格实惠"));
        assertEquals(View.GONE, comments.findViewById(R.id.LL_empty).getVisibility());
        assertEquals(1, server.store.where("newsComments", "NewsOID", oid).size());
    }

    @Test
    public void refusedCommentKeepsItsText() {
        // Setting NewsOID in preferences opens this screen on post 102, and the test then checks
        // the comments stored for 102.
        SpUtil.SetConfigString("NewsOID", "102");
        MoreZXActivity comments = start(MoreZXActivity.class);
        type(comments, R.id.et_msg, "没登录的评论");
        click(comments.findViewById(R.id.tv_send_comment));
        // The send is refused for lack of a login. The typed text stays in the box, and no comment
        // is stored.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("没登录的评论", ((TextView) comments.findViewById(R.id.et_msg)).getText().toString());
        assertTrue(server.store.where("newsComments", "NewsOID", "102").isEmpty());
    }

    // ---- a picture full screen ----

    @Test
    public void pictureOpensFullScreen() throws Exception {
        loginAs("13800000000", "123456");
        SpUtil.SetConfigString("NewsOID", "102");
        ZxDetailActivity detail = start(ZxDetailActivity.class);
        frame();
        RecyclerView images = detail.findViewById(R.id.image_recycle);
        // The first picture of post 102 opens full screen, with its URL under the server's files
        // path.
        click(images.getChildAt(0));
        HDImageViewActivity picture = started(detail, HDImageViewActivity.class);
        String url = picture.getIntent().getStringExtra("url");
        assertTrue(url, url.startsWith(server.url() + "/files/"));
        assertTrue(picture.findViewById(R.id.photoview).isShown());
    }

    // ---- publishing a post ----

    @Test
    public void postWithTwoPicturesIsPublishedAndListed() throws Exception {
        loginAs("13800000000", "123456");
        JsonObject member = server.store.find("members", "OID", "1");
        // With a balance of 100 and IsRZ set, the wallet payment succeeds, and the 5.0 fee shown
        // leaves 95.0.
        member.getAsJsonArray("WalletList").get(0).getAsJsonObject().addProperty("Balance", 100);
        member.addProperty("IsRZ", "true");
        pictures("a.png", "b.png");
        AppCompatActivity host = home();
        // The floating button on the main screen opens the post form.
        click(host.findViewById(R.id.float_img));
        FaBuActivity fabu = started(host, FaBuActivity.class);
        assertEquals("¥5.0", ((TextView) fabu.findViewById(R.id.tv_ali)).getText().toString());

        pickAll(fabu);
        // Two pictures are picked, out of at most three.
        assertEquals("2/3", ((TextView) fabu.findViewById(R.id.fbzx_img_number)).getText().toString());
        ((TextView) fabu.findViewById(R.id.fbzx_et_content)).setText("周末跳蚤市场");
        pickFirst(fabu, R.id.list_pd);
        // With bipay_radio checked, tv_right publishes the post and pays from the wallet.
        click(fabu.findViewById(R.id.bipay_radio));
        click(fabu.findViewById(R.id.tv_right));

        JsonObject post = newsByText("周末跳蚤市场");
        // ImgUrl holds the uploaded paths separated by commas, one per picked picture.
        assertEquals(2, post.get("ImgUrl").getAsString().split(",").length);
        assertEquals(1, post.get("Status").getAsInt());
        assertEquals(95.0, member.getAsJsonArray("WalletList").get(0).getAsJsonObject().get("Balance").getAsDouble(), 0);
        assertTrue(fabu.isFinishing());
        // A freshly started main screen lists the new post in GGFragment's list.
        assertTrue(text(list(tab(home(), GGFragment.class))).contains("周末跳蚤市场"));
    }

    @Test
    public void postPaidByAlipayEndsNotPaid() throws Exception {
        loginAs("13800000000", "123456");
        pictures("a.png");
        FaBuActivity fabu = start(FaBuActivity.class);
        pickAll(fabu);
        ((TextView) fabu.findViewById(R.id.fbzx_et_content)).setText("支付宝付款的广告");
        pickFirst(fabu, R.id.list_pd);
        // Without bipay_radio, tv_right goes to the Alipay payment, which ends on the failure
        // screen here.
        click(fabu.findViewById(R.id.tv_right));

        GoodPayActivity result = payResult(fabu);
        assertTrue(text(result.getWindow().getDecorView()).contains("支付失败"));
        // The post is stored before payment and keeps Status 0 while unpaid.
        assertEquals(0, newsByText("支付宝付款的广告").get("Status").getAsInt());
    }

    @Test
    public void postCarriesTheLastPickedPicturesOnceUploaded() throws Exception {
        loginAs("13800000000", "123456");
        member("1").getAsJsonArray("WalletList").get(0).getAsJsonObject().addProperty("Balance", 100);
        pictures("a.png", "b.png");
        FaBuActivity fabu = start(FaBuActivity.class);
        ((TextView) fabu.findViewById(R.id.fbzx_et_content)).setText("换过图片的广告");
        pickFirst(fabu, R.id.list_pd);
        click(fabu.findViewById(R.id.bipay_radio));
        // The first pick uploads fully. The second pick replaces its pictures and is still
        // uploading when tv_right is tapped.
        pickAll(fabu);
        // picked again and tapped while they upload: the post waits for them
        pick(fabu);
        // No settle runs here, so the tap lands while uploads are in flight. The form refuses with
        // its uploading notice and sends nothing.
        fabu.findViewById(R.id.tv_right).performClick();
        assertEquals("图片上传中，请稍候", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(newsByText("换过图片的广告"));
        // Once the uploads end, the post goes out with the two pictures from the last pick.
        click(fabu.findViewById(R.id.tv_right));
        assertEquals(2, newsByText("换过图片的广告").get("ImgUrl").getAsString().split(",").length);
    }

    // ---- pinning a post ----

    @Test
    public void pinPaidByAlipayEndsNotPaid() throws Exception {
        loginAs("13800000000", "123456");
        // The pin screen takes the post's OID as an intent extra.
        ZhiDingActivtiy pin = Robolectric.buildActivity(ZhiDingActivtiy.class,
                new Intent(RuntimeEnvironment.getApplication(), ZhiDingActivtiy.class).putExtra("OID", "101")).setup().get();
        settle();
        pickFirst(pin, R.id.list_btn);
        // The first pin choice costs 10.0.
        assertEquals("¥10.0", ((TextView) pin.findViewById(R.id.tv_ali)).getText().toString());
        click(pin.findViewById(R.id.fbzx_ok));

        GoodPayActivity result = payResult(pin);
        assertTrue(text(result.getWindow().getDecorView()).contains("支付失败"));
        // The unpaid pin leaves IsTj false but still stores an order for the post.
        assertFalse(news("101").get("IsTj").getAsBoolean());
        assertEquals(1, server.store.where("newsOrders", "NewsOID", "101").size());
    }

    @Test
    public void closedPostAndPinScreensTakeNoLaterPaymentResult() throws Exception {
        loginAs("13800000000", "123456");
        // A copied post to pin, which is removed after the test.
        String oid = copy("101", "要置顶的广告", "2026-11-01 10:00:00").get("OID").getAsString();
        ActivityController<FaBuActivity> post = Robolectric.buildActivity(FaBuActivity.class).setup();
        ActivityController<ZhiDingActivtiy> closedPin = Robolectric.buildActivity(ZhiDingActivtiy.class,
                new Intent(RuntimeEnvironment.getApplication(), ZhiDingActivtiy.class).putExtra("OID", oid)).setup();
        settle();
        // Both screens are destroyed before the payment, so neither may start a result screen when
        // the result arrives.
        post.pause().stop().destroy();
        closedPin.pause().stop().destroy();
        ZhiDingActivtiy pin = Robolectric.buildActivity(ZhiDingActivtiy.class,
                new Intent(RuntimeEnvironment.getApplication(), ZhiDingActivtiy.class).putExtra("OID", oid)).setup().get();
        settle();
        pickFirst(pin, R.id.list_btn);
        click(pin.findViewById(R.id.fbzx_ok));
        // Only the live pin screen receives the result, and the closed screens have nothing
        // queued.
        payResult(pin);
        assertNull(shadowOf(post.get()).peekNextStartedActivity());
        assertNull(shadowOf(closedPin.get()).peekNextStartedActivity());
    }

    // ---- what the post and pin screens refuse ----

    @Test
    public void postNeedsTextTypeAndPicture() throws Exception {
        loginAs("13800000000", "123456");
        // Comparing the news count before and after shows that none of the refused tries reached
        // the server.
        int posts = server.store.table("news").size();
        FaBuActivity fabu = start(FaBuActivity.class);
        // The checks run in order: text first, then type, then picture.
        click(fabu.findViewById(R.id.tv_right));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((TextView) fabu.findViewById(R.id.fbzx_et_content)).setText("没有图片的广告");
        click(fabu.findViewById(R.id.tv_right));
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        pickFirst(fabu, R.id.list_pd);
        click(fabu.findViewById(R.id.tv_right));
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        assertEquals(posts, server.store.table("news").size());

        ZhiDingActivtiy pin = Robolectric.buildActivity(ZhiDingActivtiy.class,
                new Intent(RuntimeEnvironment.getApplication(), ZhiDingActivtiy.class).putExtra("OID", "101")).setup().get();
        settle();
        click(pin.findViewById(R.id.fbzx_ok));
        assertEquals("请选择置顶时间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void postAndPinWithoutAnswersFromTheServer() throws Exception {
        loginAs("13800000000", "123456");
        pictures("a.png");
        FaBuActivity fabu = start(FaBuActivity.class);
        ((TextView) fabu.findViewById(R.id.fbzx_et_content)).setText("断网时发布");
        pickFirst(fabu, R.id.list_pd);
        pickAll(fabu);
        // The server stops after the form is filled. The tap must then end with no progress dialog
        // left showing.
        server.stop();
        try {
            click(fabu.findViewById(R.id.tv_right));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // opened while the server is down: the form has no choices, and says so instead of closing
            FaBuActivity offline = start(FaBuActivity.class);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            ((TextView) offline.findViewById(R.id.fbzx_et_content)).setText("断网时发布");
            click(offline.findViewById(R.id.tv_right));
            assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
            // Toggles cb_ZD twice while no choices are loaded.
            click(offline.findViewById(R.id.cb_ZD));
            click(offline.findViewById(R.id.cb_ZD));
            ZhiDingActivtiy pin = Robolectric.buildActivity(ZhiDingActivtiy.class,
                    new Intent(RuntimeEnvironment.getApplication(), ZhiDingActivtiy.class).putExtra("OID", "101")).setup().get();
            settle();
            click(pin.findViewById(R.id.fbzx_ok));
            assertEquals("请选择置顶时间", ShadowToast.getTextOfLatestToast());
        } finally {
            // startServer makes a new server on a new port and points evc.server at it, so later
            // tests start from a fresh store.
            startServer();
        }
    }

    @Test
    public void postAndPinOpenedAfterTheSessionEndedAskForALogin() throws Exception {
        loginAs("13800000000", "123456");
        // Clearing the server's tokens ends the session while the app still holds its own token.
        server.store.tokens.clear();
        start(FaBuActivity.class);
        Robolectric.buildActivity(ZhiDingActivtiy.class,
                new Intent(RuntimeEnvironment.getApplication(), ZhiDingActivtiy.class).putExtra("OID", "101")).setup();
        settle();
        // Reads the next started screen recorded for the whole app, whichever screen started it.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
