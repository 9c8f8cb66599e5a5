// Part of the backend stand-in (see EvcServer): the paths of the video screens and of members' pages.
// Videos live in table "videos" with the fields of the app's VideoInfo beans (OID, MemberOID, Title, ShortVideoUrl:
// the cover picture, VideoUrl, TypeOID, Status 1 / StatusName 发布成功 when published, 0 / 审核中 while reviewed,
// RewardCount, CreateTime); likes in "videoLikes" (VideoOID, MemberOID), comments and their replies in
// "videoComments" (VideoOID, MemberOID, Comment, ParentOID: the comment replied to, Receiver), follows in "follows"
// (MemberOID follows FocusMemberOID), seconds watched in "videoBrowses", tips in "videoTips"; the daily watching task
// in "tasks" (VideoSeconds to watch, Reward paid into the GoldName wallet). Posts are HomeApi's table "news". The
// counters of a member row (Fans, FocusCount, LikeCount) and its wallets (WalletList, flows in "billflows") follow
// what happens here.
package server;

import static server.Store.newestFirst;
import static server.Store.number;
import static server.Store.text;
import static server.Store.wallet;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

class VideoApi {
    static final String PUBLISHED = "发布成功";
    /** Colours of the seeded videos' cover pictures, one after the other. */
    private static final int[] COVERS = {0x5C6BC0, 0x26A69A, 0xFFA726, 0xAB47BC};

    static void register(EvcServer server) throws IOException {
        int colour = 0;
        for (JsonObject video : server.store.table("videos")) {
            String cover = text(video, "ShortVideoUrl");
            if (!cover.startsWith("files/")) continue;
            server.store.files.put(cover.substring(6), CommonApi.block(90, 160, COVERS[colour++ % COVERS.length]));
        }
        server.route("NewsF/VideolList", call -> {
            String type = trimmed(call.param("TypeOID"));
            return list(call, videos(call, v -> published(v) && (type.isEmpty() || type.equals(text(v, "TypeOID")))));
        });
        server.route("NewsF/MyGZNewsList", call -> {
            Set<String> followed = new HashSet<>();
            for (JsonObject follow : call.store.where("follows", "MemberOID", oid(call.requireMember()))) {
                followed.add(text(follow, "FocusMemberOID"));
            }
            return list(call, videos(call, v -> published(v) && followed.contains(text(v, "MemberOID"))));
        });
        server.route("NewsF/UserVideoList", call -> {
            String author = trimmed(call.param("MOID"));
            return list(call, videos(call, v -> published(v) && author.equals(text(v, "MemberOID"))));
        });
        server.route("NewsF/MyVideoList", call -> {
            String me = oid(call.requireMember());
            return list(call, videos(call, v -> me.equals(text(v, "MemberOID"))));
        });
        server.route("NewsF/DelVideo", call -> {
            JsonObject member = call.requireMember();
            JsonObject video = video(call, call.param("OID"));
            if (!oid(member).equals(text(video, "MemberOID"))) throw new EvcServer.Failure("只能删除自己的视频");
            call.store.table("videos").remove(video);
            return new EvcServer.Done("删除成功", null);
        });
        server.route("NewsF/LikeVideoRecord", call -> {
            JsonObject member = call.requireMember();
            JsonObject video = video(call, call.param("newsOid"));
            synchronized (call.store.table("videoLikes")) {
                if (!call.store.mark("videoLikes", "VideoOID", oid(video), member, true)) {
                    throw new EvcServer.Failure("已经点过赞了");
                }
                count(call, author(call, video), "LikeCount", 1);
            }
            return new EvcServer.Done("点赞成功", null);
        });
        server.route("NewsF/DelLikeVideo", call -> {
            JsonObject member = call.requireMember();
            JsonObject video = video(call, call.param("newsOid"));
            synchronized (call.store.table("videoLikes")) {
                if (!call.store.mark("videoLikes", "VideoOID", oid(video), member, false)) {
                    throw new EvcServer.Failure("还没有点赞");
                }
                count(call, author(call, video), "LikeCount", -1);
            }
            return new EvcServer.Done("已取消点赞", null);
        });
        // News and videos share this path: an OID that names no video is a post, answered by HomeApi.
        EvcServer.Api[] newsComments = new EvcServer.Api[1];
        newsComments[0] = server.route("NewsF/GetCommentRecord", call -> {
            if (call.store.find("videos", "OID", trimmed(call.param("newsOid"))) == null && newsComments[0] != null) {
                return newsComments[0].handle(call);
            }
            return comments(call, video(call, call.param("newsOid")));
        });
        server.route("NewsF/VideoCommentRecord", call -> {
            JsonObject member = call.requireMember();
            JsonObject video = video(call, call.param("newsOid"));
            String text = call.required("comment", "请输入评论内容");
            String parent = trimmed(call.param("parentOid"));
            if (!parent.isEmpty()) {
                JsonObject replied = call.store.find("videoComments", "OID", parent);
                if (replied == null || !oid(video).equals(text(replied, "VideoOID"))) throw new EvcServer.Failure("评论不存在");
            }
            JsonObject comment = call.store.record(member);
            comment.addProperty("VideoOID", oid(video));
            comment.addProperty("Comment", text);
            comment.addProperty("ParentOID", parent);
            comment.addProperty("Receiver", parent.isEmpty() ? "" : trimmed(call.param("Receiver")));
            call.store.table("videoComments").add(comment);
            return new EvcServer.Done(parent.isEmpty() ? "评论成功" : "回复成功", null);
        });
        server.route("NewsF/FocusMember", call -> {
            JsonObject member = call.requireMember();
            JsonObject target = call.store.find("members", "OID", call.required("memberOid", "请选择要关注的会员"));
            if (target == null) throw new EvcServer.Failure("会员不存在");
            if (oid(target).equals(oid(member))) throw new EvcServer.Failure("不能关注自己");
            boolean followed;
            synchronized (call.store.table("follows")) {
                followed = follow(call, member, oid(target)) != null;
                call.store.mark("follows", "FocusMemberOID", oid(target), member, !followed);
                count(call, member, "FocusCount", followed ? -1 : 1);
                count(call, target, "Fans", followed ? -1 : 1);
            }
            return new EvcServer.Done(followed ? "已取消关注" : "关注成功", null);
        });
        server.route("NewsF/UserMemberView", call -> {
            JsonObject member = call.store.find("members", "OID", trimmed(call.param("MOID")));
            if (member == null) throw new EvcServer.Failure("会员不存在");
            JsonObject me = call.member();
            JsonObject view = profile(call, member);
            view.addProperty("OID", oid(member));
            view.addProperty("IsGz", me != null && follow(call, me, oid(member)) != null);
            JsonObject data = new JsonObject();
            data.add("Member", view);
            return data;
        });
        server.route("NewsF/UserNewsList", call -> {
            String author = trimmed(call.param("MOID"));
            return newsList(call, n -> author.equals(text(n, "MemberOID")) && "1".equals(text(n, "Status")));
        });
        server.route("NewsF/MyNewsList", call -> {
            String me = oid(call.requireMember());
            String status = trimmed(call.param("Status"));
            return newsList(call, n -> me.equals(text(n, "MemberOID")) && (status.isEmpty() || status.equals(text(n, "Status"))));
        });
        server.route("NewsF/DelNews", call -> {
            JsonObject member = call.requireMember();
            JsonObject news = call.store.find("news", "OID", trimmed(call.param("OID")));
            if (news == null || deleted(news) || !oid(member).equals(text(news, "MemberOID"))) {
                throw new EvcServer.Failure("该信息不存在");
            }
            synchronized (call.store.table("news")) {
                news.addProperty("IsDeleted", true);
            }
            return new EvcServer.Done("删除成功", null);
        });
        server.route("NewsF/DSNews", call -> {
            JsonObject member = call.requireMember();
            JsonObject video = video(call, call.param("OID"));
            double gold;
            try {
                gold = Double.parseDouble(call.required("Gold", "请输入打赏金额"));
            } catch (NumberFormatException e) {
                gold = 0;
            }
            if (!(gold > 0)) throw new EvcServer.Failure("请输入正确的打赏金额");
            JsonObject author = author(call, video);
            synchronized (call.store.table("members")) {
                JsonObject wallet = wallet(member, "Balance");
                if (wallet.get("Balance").getAsDouble() < gold) throw new EvcServer.Failure("余额不足");
                call.store.pay(member, "Balance", -gold, "打赏");
                call.store.pay(author, "Balance", gold, "收到打赏");
                video.addProperty("RewardCount", number(video, "RewardCount") + gold);
            }
            JsonObject tip = call.store.record(member);
            tip.addProperty("VideoOID", oid(video));
            tip.addProperty("Gold", gold);
            call.store.table("videoTips").add(tip);
            return new EvcServer.Done("打赏成功", null);
        });
        server.route("InvestF/GetTask", call -> {
            JsonObject info = new JsonObject();
            info.addProperty("LaveVideoCount", lave(call, call.requireMember()));
            JsonObject data = new JsonObject();
            data.add("Info", info);
            return data;
        });
        server.route("NewsF/BrowseVideoRecord", call -> {
            JsonObject member = call.requireMember();
            int second = call.intParam("Second", 0);
            if (second <= 0) throw new EvcServer.Failure("观看时长有误");
            JsonObject task = call.store.table("tasks").get(0);
            synchronized (call.store.table("videoBrowses")) {
                int lave = lave(call, member);
                if (lave == 0) throw new EvcServer.Failure("今日观看任务已完成");
                JsonObject browse = call.store.record(member);
                browse.addProperty("Second", Math.min(second, lave));
                call.store.table("videoBrowses").add(browse);
                if (second < lave) return new EvcServer.Done("已观看" + second + "秒", null);
            }
            double reward = number(task, "Reward");
            call.store.pay(member, text(task, "GoldName"), reward, "任务奖励");
            return new EvcServer.Done("观看任务完成，奖励" + format(reward) + text(task, "GoldName"), null);
        });
    }

    /** The videos that pass the test, newest first. */
    private static List<JsonObject> videos(Call call, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (call.store.table("videos")) {
            for (JsonObject video : call.store.table("videos")) if (test.test(video)) found.add(video);
        }
        found.sort(newestFirst());
        return found;
    }

    /** One page of videos as the list beans read them: the author, whether I follow and like, and VideoInfo. */
    private static JsonObject list(Call call, List<JsonObject> videos) {
        JsonObject me = call.member();
        return call.page(videos, video -> {
            JsonObject author = call.store.find("members", "OID", text(video, "MemberOID"));
            if (author == null) author = new JsonObject();
            JsonObject info = video.deepCopy();
            info.addProperty("MemberName", text(author, "NiName"));
            info.addProperty("ShortVideoUrl", call.url(text(video, "ShortVideoUrl")));
            info.addProperty("VideoUrl", call.url(text(video, "VideoUrl")));
            info.addProperty("PraiseCount", call.store.where("videoLikes", "VideoOID", oid(video)).size());
            info.addProperty("CommentCount", call.store.where("videoComments", "VideoOID", oid(video)).size());
            JsonObject item = profile(call, author);
            item.addProperty("IsGZ", me != null && follow(call, me, text(video, "MemberOID")) != null ? "1" : "0");
            item.addProperty("IsLike", me != null
                    && call.store.find("videoLikes", "MemberOID", oid(me), "VideoOID", oid(video)) != null ? "1" : "0");
            item.add("VideoInfo", info);
            return item;
        });
    }

    /** A member as the video screens show one: as in lists, with the counters and contacts. */
    private static JsonObject profile(Call call, JsonObject member) {
        JsonObject view = call.person(member);
        for (String field : new String[]{"Fans", "FocusCount", "LikeCount"}) view.addProperty(field, number(member, field));
        for (String field : new String[]{"WeChat", "QQ", "Phone"}) view.addProperty(field, text(member, field));
        return view;
    }

    /** One page of a video's comments, newest first, each with its replies (CommentList) oldest first. */
    private static JsonObject comments(Call call, JsonObject video) {
        List<JsonObject> top = new ArrayList<>();
        List<JsonObject> replies = new ArrayList<>();
        for (JsonObject comment : call.store.where("videoComments", "VideoOID", oid(video))) {
            (text(comment, "ParentOID").isEmpty() ? top : replies).add(comment);
        }
        top.sort(newestFirst());
        replies.sort(newestFirst().reversed());
        JsonObject data = call.page(top, comment -> {
            JsonObject item = shown(call, comment);
            JsonArray children = new JsonArray();
            for (JsonObject reply : replies) {
                if (text(reply, "ParentOID").equals(oid(comment))) children.add(shown(call, reply));
            }
            item.add("CommentList", children);
            return item;
        });
        data.addProperty("CommentCount", top.size() + replies.size());
        return data;
    }

    /** A comment with its author; HeadUrl a path on this server, as the comment lists put the app's address before it. */
    private static JsonObject shown(Call call, JsonObject comment) {
        JsonObject item = comment.deepCopy();
        JsonObject author = call.store.find("members", "OID", text(comment, "MemberOID"));
        item.addProperty("NiName", author == null ? "" : text(author, "NiName"));
        item.addProperty("HeadUrl", author == null ? "" : text(author, "HeadIcon").replaceFirst("^https?://[^/]+/", ""));
        return item;
    }

    /** One page of posts (table news, not deleted) that pass the test, newest first. */
    private static JsonObject newsList(Call call, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (call.store.table("news")) {
            for (JsonObject news : call.store.table("news")) if (!deleted(news) && test.test(news)) found.add(news);
        }
        found.sort(newestFirst());
        return call.page(found, news -> {
            JsonObject item = news.deepCopy();
            List<String> pictures = new ArrayList<>();
            for (String picture : text(news, "ImgUrl").split(",")) if (!picture.isEmpty()) pictures.add(call.url(picture));
            item.addProperty("ImgUrl", String.join(",", pictures));
            return item;
        });
    }

    /** Seconds of the daily task the member has still to watch today. */
    private static int lave(Call call, JsonObject member) {
        String today = EvcServer.now().substring(0, 10);
        int watched = 0;
        for (JsonObject browse : call.store.where("videoBrowses", "MemberOID", oid(member))) {
            if (text(browse, "CreateTime").startsWith(today)) watched += (int) number(browse, "Second");
        }
        return Math.max(0, (int) number(call.store.table("tasks").get(0), "VideoSeconds") - watched);
    }

    private static JsonObject video(Call call, String oid) {
        JsonObject video = call.store.find("videos", "OID", trimmed(oid));
        if (video == null) throw new EvcServer.Failure("视频不存在");
        return video;
    }

    private static JsonObject author(Call call, JsonObject video) {
        JsonObject author = call.store.find("members", "OID", text(video, "MemberOID"));
        return author == null ? new JsonObject() : author;
    }

    private static JsonObject follow(Call call, JsonObject member, String target) {
        return call.store.find("follows", "MemberOID", oid(member), "FocusMemberOID", target);
    }

    private static void count(Call call, JsonObject member, String field, int change) {
        synchronized (call.store.table("members")) {
            member.addProperty(field, Math.max(0, (int) number(member, field) + change));
        }
    }

    private static boolean published(JsonObject video) {
        return PUBLISHED.equals(text(video, "StatusName"));
    }

    private static boolean deleted(JsonObject news) {
        return news.has("IsDeleted") && news.get("IsDeleted").getAsBoolean();
    }

    private static String oid(JsonObject row) {
        return text(row, "OID");
    }

    private static String trimmed(String value) {
        return value == null ? "" : value.trim();
    }

    private static String format(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
