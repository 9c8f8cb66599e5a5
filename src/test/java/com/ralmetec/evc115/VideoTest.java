/*
 * Drives the video tab, the players, a member's page and the user's own pages against the
 * in-process server. Each test logs in, reaches a screen by the taps a user would make, then
 * checks both the views and the rows in the server's store. All tests share that store, so those
 * that add videos, comments or browse records remove them in finally blocks. Those that need a
 * follow add it only when it is missing, so reruns add no duplicate. Helpers turn titles into list
 * positions or pager pages, force a layout so lists bind rows, and advance the main looper's clock
 * for timed work such as the watching task.
 */
package com.ralmetec.evc115;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ralmetec.evc115.Activity.LoginActivity;
import com.ralmetec.evc115.Activity.MainActivity;
import com.ralmetec.evc115.Activity.PostMyDynamicActivity;
import com.ralmetec.evc115.Activity.TCVodPlayerActivity;
import com.ralmetec.evc115.Activity.UserMyShortVideoActivity;
import com.ralmetec.evc115.Activity.UserMyTCVodPlayerActivity;
import com.ralmetec.evc115.Activity.UserShortVideoActivity;
import com.ralmetec.evc115.Activity.UserTCVodPlayerActivity;
import com.ralmetec.evc115.Bean.VideoListBean;
import com.ralmetec.evc115.Fragment.MyPostVideoFragment;
import com.ralmetec.evc115.Fragment.PostDynamicFragment;
import com.ralmetec.evc115.Fragment.PostMyGuangGaoFragment;
import com.ralmetec.evc115.Fragment.PostVideoFragment;
import com.ralmetec.evc115.Fragment.VideoGZItemFragment;
import com.ralmetec.evc115.Fragment.VideoItemFragment;
import com.ralmetec.evc115.Utils.Constants;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import server.EvcServer;

/** The video tab, the player, another member's page and my page, against the server stand-in. */
public class VideoTest extends AppTestSupport {

    @Test
    public void videoTabShowsRecommendedAndFollowedListsThatOpenThePlayer() throws Exception {
        String token = loginAs("13800000000", "123456");
        // The follow is added only when missing, so the followed tab always has member 2's videos
        // and a rerun adds no second row.
        if (!following("1", "2")) call("NewsF/FocusMember", token, "{memberOid: '2'}");
        MainActivity main = openVideoTab();

        RecyclerView recommended = list(main, VideoItemFragment.class, R.id.rv_list);
        assertTrue(titles(recommended).contains("海边的日落"));
        assertTrue(titles(recommended).contains("我的第一条视频"));
        // The player gets the whole recommended list, not just the tapped video: the extra's size
        // must equal the adapter's count.
        recommended.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(TCVodPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(recommended.getAdapter().getItemCount(), ((List<?>) player.getSerializableExtra("txlive_info_list")).size());

        ((ViewPager) main.findViewById(R.id.vp_video)).setCurrentItem(1);
        // Settling lets the second tab's fragment fetch and show its list before it is read.
        settle();
        RecyclerView followed = list(main, VideoGZItemFragment.class, R.id.rv_list);
        // The exact order is asserted, so the followed list must keep the order the server
        // returns.
        assertEquals(List.of("城市夜景", "海边的日落"), titles(followed));
        followed.findViewHolderForAdapterPosition(1).itemView.performClick();
        player = shadowOf(main).getNextStartedActivity();
        assertEquals(TCVodPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The position extra is the tapped row's index, here 1.
        assertEquals(1, player.getIntExtra("position", -1));
    }

    @Test
    public void playerLikesCommentsRepliesFollowsTipsPagesAndRewardsTheWatchingTask() throws Exception {
        String token = loginAs("13800000000", "123456");
        // With no follows at all, the follow tap further on is always a new follow rather than an
        // unfollow.
        server.store.table("follows").clear();
        TCVodPlayerActivity player = Robolectric.buildActivity(TCVodPlayerActivity.class, openPlayerAt("城市夜景")).setup().get();
        settle();
        // Pages are found by title because the pager's child order need not match the list order.
        View page = page(player, "城市夜景");
        assertEquals(View.VISIBLE, player.findViewById(R.id.rl_time).getVisibility());

        // The heart toggles: the first tap adds one like row for video 202 and shows "1", and the
        // second removes it and shows "0".
        page.findViewById(R.id.iv_heart).performClick();
        settle();
        assertTrue(ShadowToast.showedToast("点赞成功"));
        assertEquals(1, server.store.where("videoLikes", "VideoOID", "202").size());
        assertEquals("1", text(page, R.id.tv_like));
        page.findViewById(R.id.iv_heart).performClick();
        settle();
        assertEquals(0, server.store.where("videoLikes", "VideoOID", "202").size());
        assertEquals("0", text(page, R.id.tv_like));

        // The comment panel must be opened before its field takes text.
        page.findViewById(R.id.iv_commit).performClick();
        settle();
        ((EditText) page.findViewById(R.id.et_comment)).setText("好看");
        page.findViewById(R.id.tv_send_comment).performClick();
        settle();
        assertTrue(ShadowToast.showedToast("评论成功"));
        // Laying out makes the comment list bind its rows, so the new comment's text view exists
        // to be found.
        layout(player);
        // The found text view's parent is the row's content. That content's parent holds the reply
        // button, which puts the author's name into the hint, so the next send is a reply.
        View comment = (View) find(page.findViewById(R.id.recyclerViewCommit), "好看").getParent();
        ((View) comment.getParent()).findViewById(R.id.tv_reply_commented).performClick();
        assertEquals("回复：小红", ((EditText) page.findViewById(R.id.et_comment)).getHint().toString());
        ((EditText) page.findViewById(R.id.et_comment)).setText("谢谢");
        page.findViewById(R.id.tv_send_comment).performClick();
        settle();
        layout(player);
        assertNotNull(find(page.findViewById(R.id.recyclerViewCommit), "谢谢"));
        JsonObject reply = server.store.find("videoComments", "Comment", "谢谢");
        // A reply is stored with ParentOID set to the OID of the comment it answers.
        assertEquals(server.store.find("videoComments", "Comment", "好看").get("OID"), reply.get("ParentOID"));

        page.findViewById(R.id.img_selete).performClick();
        settle();
        assertTrue(ShadowToast.showedToast("关注成功"));
        assertEquals(2, call("NewsF/MyGZNewsList", token, "{}").getAsJsonObject("Data").getAsJsonArray("List").size());

        // The store's wallet object is changed in place, so member 1 starts with 10 and a tip of 2
        // must leave 8. The author's balance is read beforehand, so only its rise of 2 is checked.
        wallet("1", "Balance").addProperty("Balance", 10);
        double authorBalance = wallet("2", "Balance").get("Balance").getAsDouble();
        page.findViewById(R.id.iv_gift).performClick();
        Dialog reward = ShadowDialog.getLatestDialog();
        ((EditText) reward.findViewById(R.id.et_reward_num)).setText("2");
        reward.findViewById(R.id.tv_reward_bt).performClick();
        settle();
        assertTrue(ShadowToast.showedToast("打赏成功"));
        assertEquals(8, wallet("1", "Balance").get("Balance").getAsDouble(), 0.001);
        assertEquals(authorBalance + 2, wallet("2", "Balance").get("Balance").getAsDouble(), 0.001);

        VerticalViewPager pager = player.findViewById(R.id.vertical_view_pager);
        // Passing false moves the pager without animation, so the page change finishes without any
        // drawn frames.
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        settle();
        layout(player);
        // The cover of the page that becomes current is hidden once its video is shown.
        assertEquals(View.GONE, page(player, "海边的日落").findViewById(R.id.player_iv_cover).getVisibility());

        // 31 seconds of main-looper time is past the task's 30, so the completion toast appears
        // and the server reports no seconds left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        settle();
        assertTrue(ShadowToast.showedToast("观看任务完成，奖励5PV"));
        assertEquals(0, call("InvestF/GetTask", token, "{}").getAsJsonObject("Data").getAsJsonObject("Info")
                .get("LaveVideoCount").getAsInt());
    }

    @Test
    public void playerSwipedNearTheEndOfItsListLoadsTheNextPage() throws Exception {
        loginAs("13800000000", "123456");
        // Seven older copies of video 201 give the list more than one page. The pager moved to
        // page 3 must then fetch the next page.
        List<JsonObject> older = olderCopiesOf201(7);
        // The finally block removes the copies, so later tests see only the seeded videos.
        try {
            MainActivity main = openVideoTab();
            list(main, VideoItemFragment.class, R.id.rv_list).findViewHolderForAdapterPosition(0).itemView.performClick();
            TCVodPlayerActivity player = Robolectric.buildActivity(TCVodPlayerActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            settle();
            VerticalViewPager pager = player.findViewById(R.id.vertical_view_pager);
            pager.setCurrentItem(3, false);
            settle();
            assertEquals(10, pager.getAdapter().getCount());
            // Collecting OIDs into a set folds repeats. A count of 10 beside a pager count of 10
            // shows the appended page repeated none of the first.
            Set<String> oids = new HashSet<>();
            for (Object video : (List<?>) player.getIntent().getSerializableExtra("txlive_info_list")) {
                oids.add(((VideoListBean.DataBean.ListBean) video).getVideoInfo().getOID());
            }
            assertEquals(10, oids.size());
        } finally {
            server.store.table("videos").removeAll(older);
        }
    }

    @Test
    public void playerRefusesAnEmptyCommentOrTipAndSendsAStaleLoginToTheLoginScreen() throws Exception {
        loginAs("13800000000", "123456");
        TCVodPlayerActivity player = Robolectric.buildActivity(TCVodPlayerActivity.class, openPlayerAt("海边的日落")).setup().get();
        settle();
        View page = page(player, "海边的日落");
        page.findViewById(R.id.iv_commit).performClick();
        settle();
        // The send is tapped with an empty field: no comment row may reach the server, and the
        // empty-list view stays shown.
        page.findViewById(R.id.tv_send_comment).performClick();
        settle();
        assertTrue(server.store.where("videoComments", "VideoOID", "201").isEmpty());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_empty).getVisibility());

        page.findViewById(R.id.iv_gift).performClick();
        // The reward is sent with no amount, so a toast asks for one.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_reward_bt).performClick();
        assertTrue(ShadowToast.showedToast("请输入打赏金额"));

        // Emptying the server's tokens makes the saved login stale. The next like is refused and
        // the login screen is started, which the application's shadow records.
        server.store.tokens.clear();
        page.findViewById(R.id.iv_heart).performClick();
        settle();
        assertTrue(server.store.where("videoLikes", "VideoOID", "201").isEmpty());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anotherMembersPageShowsTheirVideosAndPosts() throws Exception {
        loginAs("13800000000", "123456");
        TCVodPlayerActivity player = Robolectric.buildActivity(TCVodPlayerActivity.class, openPlayerAt("海边的日落")).setup().get();
        settle();
        page(player, "海边的日落").findViewById(R.id.mHeadImg).performClick();
        UserShortVideoActivity user = started(player, UserShortVideoActivity.class);
        assertEquals("小蓝", text(user.getWindow().getDecorView(), R.id.tv_name));
        RecyclerView videos = list(user, PostVideoFragment.class, R.id.recycler_view);
        assertEquals(2, videos.getAdapter().getItemCount());
        RecyclerView posts = list(user, PostDynamicFragment.class, R.id.recycler_view);
        // The token is null, so the count the list must match is the server's total for member 2,
        // fetched without a login.
        assertEquals(call("NewsF/UserNewsList", null, "{MOID: '2'}").getAsJsonObject("Data").get("TotalItemCount").getAsInt(),
                posts.getAdapter().getItemCount());
        // Requiring more than zero posts keeps the equality above from passing with two empty
        // lists.
        assertTrue(posts.getAdapter().getItemCount() > 0);

        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        started(user, UserTCVodPlayerActivity.class);
    }

    @Test
    public void membersPlayerLoadsTheNextPageOfTheListWithoutRepeats() throws Exception {
        loginAs("13800000000", "123456");
        // Member 2 has 2 seeded videos; adding 10 copies of their video 201 makes 12. The pager
        // must therefore reach 12 distinct videos, and then the end-of-list toast shows no further
        // page was given.
        List<JsonObject> older = olderCopiesOf201(10);
        try {
            UserShortVideoActivity user = Robolectric.buildActivity(UserShortVideoActivity.class,
                    new Intent().putExtra("MOID", "2")).setup().get();
            settle();
            layout(user);
            list(user, PostVideoFragment.class, R.id.recycler_view).findViewHolderForAdapterPosition(0).itemView.performClick();
            UserTCVodPlayerActivity player = started(user, UserTCVodPlayerActivity.class);
            VerticalViewPager pager = player.findViewById(R.id.vertical_view_pager);
            // Page 8 is near the end of the first batch, which makes the player ask for more.
            pager.setCurrentItem(8, false);
            settle();
            Set<String> oids = new HashSet<>();
            for (Object video : (List<?>) player.getIntent().getSerializableExtra("txlive_info_list")) {
                oids.add(((com.ralmetec.evc115.Bean.ItemVideoBean.DataBean.ListBean) video).getVideoInfo().getOID());
            }
            assertEquals(12, pager.getAdapter().getCount());
            assertEquals(12, oids.size());
            assertTrue(ShadowToast.showedToast("没有更多了"));
        } finally {
            server.store.table("videos").removeAll(older);
        }
    }

    @Test
    public void watchingTaskGoesOnAfterAPauseAndCountsAgainWhenThePlayerOpensAnew() throws Exception {
        loginAs("13800000000", "123456");
        // Browse records are cleared before and after, so the task's count starts fresh and later
        // tests are not affected.
        server.store.table("videoBrowses").clear();
        try {
            ActivityController<TCVodPlayerActivity> player =
                    Robolectric.buildActivity(TCVodPlayerActivity.class, openPlayerAt("海边的日落")).setup();
            // 10 + 25 seconds of resumed play is 35, past the task's 30. The 60 paused seconds in
            // between must not reset the count.
            watchWithAPause(player);
            assertTrue(ShadowToast.showedToast("观看任务完成，奖励5PV"));
            player.pause().stop().destroy();

            // another member on this phone opens the player: the task counts from the start for them
            String other = loginAs("13900000000", "123456");
            Robolectric.buildActivity(TCVodPlayerActivity.class, openPlayerAt("海边的日落")).setup();
            settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
            settle();
            // The second member gets the full task from 31 seconds of watching, so the first
            // member's progress was not counted for them.
            assertEquals(0, laveSeconds(other));
        } finally {
            server.store.table("videoBrowses").clear();
        }
    }

    @Test
    public void membersPlayersCountTheWatchingTaskAcrossAPause() throws Exception {
        String token = loginAs("13800000000", "123456");
        server.store.table("videoBrowses").clear();
        try {
            watchFirstVideo(Robolectric.buildActivity(UserShortVideoActivity.class, new Intent().putExtra("MOID", "2")).setup().get(),
                    PostVideoFragment.class, UserTCVodPlayerActivity.class);
            // The member player counts the task across a pause just as the main player does.
            assertEquals(0, laveSeconds(token));

            String mine = loginAs("13900000000", "123456");
            // An empty MOID with item 0 opens the logged-in member's own videos, now for the
            // second member.
            watchFirstVideo(Robolectric.buildActivity(UserMyShortVideoActivity.class,
                    new Intent().putExtra("MOID", "").putExtra("item", 0)).setup().get(), MyPostVideoFragment.class,
                    UserMyTCVodPlayerActivity.class);
            assertEquals(0, laveSeconds(mine));
        } finally {
            server.store.table("videoBrowses").clear();
        }
    }

    @Test
    public void videoListsHandThePlayerThePageTheyReached() throws Exception {
        String token = loginAs("13800000000", "123456");
        if (!following("1", "2")) call("NewsF/FocusMember", token, "{memberOid: '2'}");
        // Seven older copies make each tab load a second page, so the last row belongs to page 2.
        List<JsonObject> older = olderCopiesOf201(7);
        try {
            MainActivity main = openVideoTab();
            for (Class<? extends Fragment> type : List.of(VideoItemFragment.class, VideoGZItemFragment.class)) {
                ((ViewPager) main.findViewById(R.id.vp_video)).setCurrentItem(type == VideoItemFragment.class ? 0 : 1);
                settle();
                // The fragment is looked up for each tab type, so each list is read from its own
                // tab.
                View tab = fragment(main.getSupportFragmentManager(), type).getView();
                loadMore(tab);
                RecyclerView list = tab.findViewById(R.id.rv_list);
                int last = list.getAdapter().getItemCount() - 1;
                // At least six rows shows more rows arrived after the first load.
                assertTrue(last >= 5);
                // Scrolling by 1000 px at a time, at most 100 times, until the list cannot scroll
                // further binds the last row so it has a view holder to click.
                for (int i = 0; i < 100 && list.canScrollVertically(1); i++) list.scrollBy(0, 1000);
                list.findViewHolderForAdapterPosition(last).itemView.performClick();
                // The player is told the page the list has reached, which is 2 after one
                // load-more.
                assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra("page", -1));
            }
        } finally {
            server.store.table("videos").removeAll(older);
        }
    }

    @Test
    public void videoListAsksForTheSamePageAgainAfterAFailedLoadMore() throws Exception {
        loginAs("13800000000", "123456");
        List<JsonObject> older = olderCopiesOf201(7);
        try {
            View tab = fragment(openVideoTab().getSupportFragmentManager(), VideoItemFragment.class).getView();
            // With the server stopped, the load-more fails; restartServer runs in a finally block
            // so a failure here cannot leave the server down.
            server.stop();
            try {
                loadMore(tab);
            } finally {
                restartServer();
            }
            // New copies are added after the restart and older is reassigned, so the outer finally
            // block removes the rows that exist now.
            older = olderCopiesOf201(7);
            loadMore(tab);
            // Ten rows after the retry shows the page that failed was asked for again, not
            // skipped.
            assertEquals(10, ((RecyclerView) tab.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        } finally {
            server.store.table("videos").removeAll(older);
        }
    }

    @Test
    public void playerKeepsEachVideosCommentsToItself() throws Exception {
        String token = loginAs("13800000000", "123456");
        // Six extra comments on video 201 make its comment list longer than what the panel first
        // loads.
        for (int i = 0; i < 6; i++) call("NewsF/VideoCommentRecord", token, "{newsOid: '201', comment: '评论" + i + "'}");
        try {
            TCVodPlayerActivity player = Robolectric.buildActivity(TCVodPlayerActivity.class, openPlayerAt("海边的日落")).setup().get();
            settle();
            View first = page(player, "海边的日落");
            View second = page(player, "我的第一条视频");
            first.findViewById(R.id.iv_commit).performClick();
            settle();
            second.findViewById(R.id.iv_commit).performClick();
            settle();
            RecyclerView firstComments = first.findViewById(R.id.recyclerViewCommit);
            RecyclerView secondComments = second.findViewById(R.id.recyclerViewCommit);
            // The row counts are taken right after each panel opens, before any further page is
            // loaded.
            int firstRows = firstComments.getAdapter().getItemCount();
            int secondRows = secondComments.getAdapter().getItemCount();

            layout(player);
            scrollToEnd(firstComments);
            // Scrolling the first list to its end appends exactly one row. The second video's list
            // must keep its count, so each page keeps its own comments.
            assertEquals(firstRows + 1, firstComments.getAdapter().getItemCount());
            assertEquals(secondRows, secondComments.getAdapter().getItemCount());

            first.findViewById(R.id.iv_commit).performClick();
            settle();
            // Reopening the first panel reloads from the start, back to the first count.
            assertEquals(firstRows, firstComments.getAdapter().getItemCount());
        } finally {
            // Only comments whose text starts with that prefix were added here, so removing by
            // prefix leaves the seeded comments alone.
            server.store.table("videoComments").removeIf(comment -> comment.get("Comment").getAsString().startsWith("评论"));
        }
    }

    @Test
    public void membersPlayerRefreshesItsPagesAndGetsOverAFailedRequest() throws Exception {
        loginAs("13800000000", "123456");
        List<JsonObject> older = olderCopiesOf201(10);
        // A deep copy keeps the new video's changes out of the seeded row 201.
        JsonObject fresh = server.store.find("videos", "OID", "201").deepCopy();
        try {
            UserShortVideoActivity user = Robolectric.buildActivity(UserShortVideoActivity.class,
                    new Intent().putExtra("MOID", "2")).setup().get();
            settle();
            layout(user);
            list(user, PostVideoFragment.class, R.id.recycler_view).findViewHolderForAdapterPosition(0).itemView.performClick();
            UserTCVodPlayerActivity player = started(user, UserTCVodPlayerActivity.class);
            VerticalViewPager pager = player.findViewById(R.id.vertical_view_pager);
            // The new video gets a fresh OID and the current time, so a refresh must put it first.
            fresh.addProperty("OID", server.store.newId());
            fresh.addProperty("Title", "刚发布的视频");
            fresh.addProperty("CreateTime", EvcServer.now());
            server.store.table("videos").add(fresh);
            pullToRefresh(player);
            layout(player);
            // page() throws unless a pager child shows the new title, so this line is the
            // assertion.
            page(player, "刚发布的视频");

            // the server is out of reach for a refresh and for the next page, then back at its address
            server.stop();
            try {
                pullToRefresh(player);
                // A failed refresh must still stop the spinner.
                assertFalse(((SwipeRefreshLayout) player.findViewById(R.id.SwipeRefreshLayout)).isRefreshing());
                pager.setCurrentItem(8, false);
                settle();
            } finally {
                restartServer();
            }
            // After the restart, the copies and the new video are added again, and older is
            // reassigned, so the finally block removes those rows.
            older = olderCopiesOf201(10);
            server.store.table("videos").add(fresh);
            // Moving to page 7 and back to 8 makes a new page change, so the next page is asked
            // for again after the failed request.
            pager.setCurrentItem(7, false);
            settle();
            pager.setCurrentItem(8, false);
            settle();
            // 2 seeded videos of member 2, plus 10 copies, plus the new one, make 13.
            assertEquals(13, pager.getAdapter().getCount());
        } finally {
            server.store.table("videos").removeAll(older);
            server.store.table("videos").remove(fresh);
        }
    }

    /** Pulls a video tab list up at its end, as a finger would, and lets the next page come and the footer close. */
    private static void loadMore(View tab) {
        ((SmartRefreshLayout) tab.findViewById(R.id.smart_refresh_layout)).autoLoadMore();
        // The first second lets the request be sent and answered. Settling delivers the reply, and
        // the next five seconds let the footer's closing finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** Taps the first video of a member page's list and watches it in the player that opens, with a pause. */
    private static void watchFirstVideo(FragmentActivity page, Class<? extends Fragment> listType,
                                        Class<? extends Activity> playerType) {
        // Settling and laying out first make row 0 bound, so it has a view holder to click.
        settle();
        layout(page);
        list(page, listType, R.id.recycler_view).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The player is built from the intent recorded on the page's shadow, so it gets the same
        // extras a real tap would pass.
        watchWithAPause(Robolectric.buildActivity(playerType, shadowOf(page).getNextStartedActivity()).setup());
    }

    /** Watches the player for the task's 30 seconds, with a minute's pause (a call, the home key) after the first 10. */
    private static void watchWithAPause(ActivityController<?> player) {
        settle();
        // 10 seconds playing, 60 paused, then 25 more: 35 seconds of resumed play against the
        // task's 30.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        player.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        player.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        settle();
    }

    /** The seconds of today's watching task the member still has to watch, as the server counts them. */
    private static int laveSeconds(String token) throws Exception {
        // Zero means the task for today is done.
        return call("InvestF/GetTask", token, "{}").getAsJsonObject("Data").getAsJsonObject("Info").get("LaveVideoCount").getAsInt();
    }

    /**
     * Pulls the player's first video down. The pull's own animation ends only in a drawn frame, which Robolectric
     * does not draw; so the spinner is set going and the screen's refresh listener called, as the pull's end does.
     */
    private static void pullToRefresh(Activity player) throws Exception {
        SwipeRefreshLayout swipe = player.findViewById(R.id.SwipeRefreshLayout);
        // The listener lives in a private field, read by reflection; if the library renames
        // mListener, this lookup throws.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is set going first, so the listener sees the same refreshing state a
        // finished pull leaves behind.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        settle();
    }

    @Test
    public void myPagesShowMyVideosAndPostsAndDeleteOne() throws Exception {
        loginAs("13800000000", "123456");
        // The copy of 203 with OID 299 and the latest time should come first in the list, so row 0
        // is the one deleted.
        JsonObject video = server.store.find("videos", "OID", "203").deepCopy();
        video.addProperty("OID", "299");
        video.addProperty("Title", "要删掉的视频");
        video.addProperty("CreateTime", "2026-12-05 09:00:00");
        server.store.table("videos").add(video);
        UserMyShortVideoActivity mine = Robolectric.buildActivity(UserMyShortVideoActivity.class,
                new Intent().putExtra("MOID", "").putExtra("item", 0)).setup().get();
        settle();
        RecyclerView videos = list(mine, MyPostVideoFragment.class, R.id.recycler_view);
        int count = videos.getAdapter().getItemCount();
        // The list's row count must equal the server's total for the member's own videos.
        assertEquals(call("NewsF/MyVideoList", Constants.Token, "{}").getAsJsonObject("Data").get("TotalItemCount").getAsInt(), count);
        videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_delete).performClick();
        settle();
        assertTrue(ShadowToast.showedToast("删除成功"));
        assertEquals(null, server.store.find("videos", "OID", "299"));
        // The deleted row leaves the list without a reload: one fewer row.
        assertEquals(count - 1, videos.getAdapter().getItemCount());
        layout(mine);
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        started(mine, UserMyTCVodPlayerActivity.class);

        JsonObject post = new JsonObject();
        post.addProperty("OID", "399");
        post.addProperty("MemberOID", "1");
        post.addProperty("Description", "要删掉的广告");
        post.addProperty("CreateTime", "2026-12-05 09:00:00");
        // The post is given the same fields as the seeded news rows, so the ads list shows it.
        post.addProperty("Status", 1);
        post.addProperty("StatusName", "发布成功");
        post.addProperty("IsTj", false);
        post.addProperty("IsDeleted", false);
        server.store.table("news").add(post);
        PostMyDynamicActivity posts = Robolectric.buildActivity(PostMyDynamicActivity.class,
                new Intent().putExtra("MOID", "").putExtra("item", 1)).setup().get();
        settle();
        // The item extra picks the pager page, here 1, the second.
        assertEquals(1, ((ViewPager) posts.findViewById(R.id.vp_release_information)).getCurrentItem());
        RecyclerView ads = list(posts, PostMyGuangGaoFragment.class, R.id.recycler_view);
        layout(posts);
        View row = (View) find(ads, "要删掉的广告").getParent();
        row.findViewById(R.id.img_delete).performClick();
        settle();
        // Deleting a post only sets IsDeleted; the row stays in the store, while the list stops
        // showing it.
        assertTrue(server.store.find("news", "OID", "399").get("IsDeleted").getAsBoolean());
        assertEquals(null, find(ads, "要删掉的广告"));
    }

    /** That many copies of 小蓝's video 201, older than the seeded ones, added to the server's store. */
    private static List<JsonObject> olderCopiesOf201(int count) {
        List<JsonObject> older = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each copy is a deep copy, so changing its OID and time leaves the seeded row 201 as
            // it was.
            JsonObject video = server.store.find("videos", "OID", "201").deepCopy();
            video.addProperty("OID", server.store.newId());
            // The seconds digit is i, so count must stay at most 10: a count of 10 gives :00 to
            // :09, while i = 10 would give ":010".
            video.addProperty("CreateTime", "2026-11-01 09:00:0" + i);
            older.add(video);
        }
        server.store.table("videos").addAll(older);
        return older;
    }

    /** The app's shell with its video tab chosen. */
    private MainActivity openVideoTab() {
        MainActivity main = start(MainActivity.class);
        // The tab is chosen by tapping its label, as a user would, and layout then binds the tab's
        // list rows.
        clickText(main, "视频");
        settle();
        layout(main);
        return main;
    }

    /** The intent the recommended list starts the player with, at the video of that title. */
    private Intent openPlayerAt(String title) {
        MainActivity main = openVideoTab();
        RecyclerView recommended = list(main, VideoItemFragment.class, R.id.rv_list);
        // A title that is not in the list gives index -1, no view holder, and a
        // NullPointerException.
        recommended.findViewHolderForAdapterPosition(titles(recommended).indexOf(title)).itemView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The player's page (a child of its pager) that shows the title. */
    private static View page(Activity player, String title) {
        ViewGroup pager = player.findViewById(R.id.vertical_view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Only pages the pager has already created are searched; a title further away fails
            // with the AssertionError.
            if (title.equals(text(pager.getChildAt(i), R.id.tv_context))) return pager.getChildAt(i);
        }
        throw new AssertionError("no page shows " + title);
    }

    /** A member's wallet of that key, as the server keeps it. */
    private static JsonObject wallet(String member, String key) {
        for (com.google.gson.JsonElement wallet : server.store.find("members", "OID", member).getAsJsonArray("WalletList")) {
            // The wallet returned is the store's own object, so setting a property on it changes
            // the server's balance.
            if (wallet.getAsJsonObject().get("MapKey").getAsString().equals(key)) return wallet.getAsJsonObject();
        }
        throw new AssertionError("no wallet " + key);
    }

    private static boolean following(String member, String target) {
        // Member 1 follows target when any follows row has member as MemberOID and target as
        // FocusMemberOID.
        for (JsonObject follow : server.store.where("follows", "MemberOID", member)) {
            if (follow.get("FocusMemberOID").getAsString().equals(target)) return true;
        }
        return false;
    }

    /** The list of the first fragment of that class in the activity (or nested in its fragments). */
    private static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> type, int id) {
        Fragment fragment = fragment(activity.getSupportFragmentManager(), type);
        assertNotNull(type.getSimpleName(), fragment);
        return fragment.getView().findViewById(id);
    }

    private static Fragment fragment(FragmentManager manager, Class<? extends Fragment> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return fragment;
            // The search goes depth-first and only into added fragments, whose child managers can
            // hold nested fragments.
            Fragment nested = fragment.isAdded() ? fragment(fragment.getChildFragmentManager(), type) : null;
            if (nested != null) return nested;
        }
        return null;
    }

    private static List<String> titles(RecyclerView list) {
        java.util.ArrayList<String> titles = new java.util.ArrayList<>();
        // The cast fits only the video tab lists, whose adapters hold VideoListBean rows.
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        for (Object item : adapter.getData()) {
            titles.add(((com.ralmetec.evc115.Bean.VideoListBean.DataBean.ListBean) item).getVideoInfo().getTitle());
        }
        return titles;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the activity's views out at a phone's size, so lists bind their rows. */
    private static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Exact specs of 1080 by 1920 make the size fixed whatever the layout asks for.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        // Idling runs the work that layout posted, such as a list binding its rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown text view with exactly that text under the view, or null. */
    private static TextView find(View root, String text) {
        // Only shown views with exactly equal text match, so hidden copies and partial matches are
        // skipped.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view showing the text, or the nearest of its parents that takes clicks. */
    private static void clickText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }
}
