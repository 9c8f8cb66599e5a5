// Part of the backend stand-in (see EvcServer): the paths of the home screens. Banners in table "banners", posts in
// "news" (the fields of the app's NewsInfo; Status 1 shown, 0 waiting for payment), likes in "newsLikes", comments in
// "newsComments", the price of a post, the pin choices and the post types in "newsConfig", Alipay orders in
// "newsOrders". A post is paid in coins from the member's GBD wallet (with its flow in "billflows") or by an Alipay
// order, which stays unpaid here. Seeded pictures named /files/... and the picture of a commenter without one
// (/files/head.png) are drawn at start as plain colour blocks.
package server;

import static server.Store.newestFirst;
import static server.Store.text;
import static server.Store.wallet;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class HomeApi {

    static void register(EvcServer server) throws IOException {
        server.store.files.put("head.png", CommonApi.block(160, 120, 0xBDBDBD));
        int colour = 0;
        for (String table : new String[]{"banners", "news"}) {
            for (JsonObject row : server.store.table(table)) {
                for (String path : text(row, row.has("Image") ? "Image" : "ImgUrl").split(",")) {
                    if (path.startsWith("/files/")) {
                        int rgb = PALETTE[colour++ % PALETTE.length];
                        server.store.files.put(path.substring(7), CommonApi.block(160, 120, rgb));
                    }
                }
            }
        }
        server.route("DefaultF/GetCarouselImage", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject banner : call.store.table("banners")) {
                JsonObject item = banner.deepCopy();
                item.addProperty("Image", call.url(text(banner, "Image")));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("List", list);
            return data;
        });
        server.route("NewsF/NewsList", call -> newsList(call, call.requireMember()));
        server.route("NewsUF/NewsList", call -> newsList(call, null));
        server.route("NewsF/NearbyNewsList", call -> nearbyList(call, call.requireMember()));
        server.route("NewsUF/NearbyNewsList", call -> nearbyList(call, null));
        server.route("NewsF/NewsDetail", call -> {
            JsonObject member = call.requireMember();
            JsonObject data = new JsonObject();
            data.add("NewsDetail", newsInfo(call, news(call, call.param("NewsOID")), member));
            return data;
        });
        server.route("NewsF/BrowseNewsRecord", call -> {
            JsonObject member = call.requireMember();
            JsonObject news = news(call, call.param("newsOid"));
            synchronized (call.store.table("news")) {
                news.addProperty("ClickedCount", news.get("ClickedCount").getAsInt() + 1);
            }
            JsonObject record = call.store.record(member);
            record.addProperty("NewsOID", text(news, "OID"));
            call.store.table("newsBrowses").add(record);
            return null;
        });
        server.route("NewsF/LikeNewsRecord", call -> {
            JsonObject member = call.requireMember();
            JsonObject news = news(call, call.param("newsOid"));
            synchronized (call.store.table("newsLikes")) {
                if (!call.store.mark("newsLikes", "NewsOID", text(news, "OID"), member, true)) {
                    throw new EvcServer.Failure("已点赞");
                }
                news.addProperty("PraiseCount", news.get("PraiseCount").getAsInt() + 1);
            }
            return null;
        });
        server.route("NewsF/DelLikeNews", call -> {
            JsonObject member = call.requireMember();
            JsonObject news = news(call, call.param("newsOid"));
            synchronized (call.store.table("newsLikes")) {
                if (!call.store.mark("newsLikes", "NewsOID", text(news, "OID"), member, false)) {
                    throw new EvcServer.Failure("未点赞");
                }
                news.addProperty("PraiseCount", news.get("PraiseCount").getAsInt() - 1);
            }
            return null;
        });
        server.route("NewsF/GetCommentRecord", call -> {
            call.requireMember();
            JsonObject news = news(call, call.param("newsOid"));
            List<JsonObject> comments = call.store.where("newsComments", "NewsOID", text(news, "OID"));
            comments.sort(newestFirst());
            JsonObject data = call.page(comments, comment -> {
                JsonObject item = comment.deepCopy();
                JsonObject author = call.store.find("members", "OID", text(comment, "MemberOID"));
                item.addProperty("NiName", author == null ? "" : text(author, "NiName"));
                String head = author == null ? "" : text(author, "HeadIcon");
                item.addProperty("HeadUrl", call.url(head.isEmpty() ? "/files/head.png" : head));
                return item;
            });
            data.addProperty("CommentCount", comments.size());
            return data;
        });
        server.route("NewsF/NewsCommentRecord", call -> {
            JsonObject member = call.requireMember();
            JsonObject news = news(call, call.param("newsOid"));
            JsonObject comment = call.store.record(member);
            comment.addProperty("NewsOID", text(news, "OID"));
            comment.addProperty("Comment", call.required("comment", "请输入评论内容"));
            synchronized (call.store.table("news")) {
                call.store.table("newsComments").add(comment);
                news.addProperty("CommentCount", news.get("CommentCount").getAsInt() + 1);
            }
            return null;
        });
        server.route("NewsF/PublishNews", call -> {
            JsonObject member = call.requireMember();
            JsonObject config = call.store.table("newsConfig").get(0);
            // Asked without a post (the form opening): the price and the choices; with one: publishes it.
            if (call.param("Description") == null && call.param("Type") == null) return config;
            String description = call.required("Description", "请输入内容");
            String type = call.required("Type", "请选择类型");
            String images = call.required("ImgUrl", "请上传图片");
            boolean pin = "1".equals(call.param("IsRecommend"));
            double money = config.get("PMoney").getAsDouble() + (pin ? pinMoney(call, config) : 0);
            JsonObject news = call.store.record(member);
            news.addProperty("MemberName", text(member, "NiName"));
            news.addProperty("Title", call.param("Title"));
            news.addProperty("Type", type);
            news.addProperty("ImgUrl", images);
            news.addProperty("Description", description);
            news.addProperty("ClickedCount", 0);
            news.addProperty("PraiseCount", 0);
            news.addProperty("CommentCount", 0);
            news.addProperty("ShareCount", 0);
            news.addProperty("IsTj", false);
            news.addProperty("Money", money);
            news.addProperty("Location_X", number(call.param("Location_X")));
            news.addProperty("Location_Y", number(call.param("Location_Y")));
            news.addProperty("IsDeleted", false);
            news.addProperty("Status", 0);
            news.addProperty("StatusName", "待支付");
            call.store.table("news").add(news);
            return pay(call, member, money, "publish", news, pin ? call.intParam("ZDDay", 0) : 0);
        });
        server.route("NewsF/Tuijian", call -> {
            JsonObject member = call.requireMember();
            JsonObject news = news(call, call.param("OID"));
            if (!text(news, "MemberOID").equals(text(member, "OID"))) throw new EvcServer.Failure("只能置顶自己发布的广告");
            call.required("ZDDay", "请选择置顶时间");
            double money = pinMoney(call, call.store.table("newsConfig").get(0));
            return pay(call, member, money, "pin", news, call.intParam("ZDDay", 0));
        });
    }

    private static final int[] PALETTE = {0x42A5F5, 0xEF5350, 0x66BB6A, 0xFFA726, 0xAB47BC, 0x26A69A};

    /** Pays for a post or a pin: in coins at once, or by an Alipay order whose form the app hands to Alipay. */
    private static JsonObject pay(Call call, JsonObject member, double money, String kind, JsonObject news, int days) {
        JsonObject data = new JsonObject();
        if ("Alipay".equalsIgnoreCase(call.param("PayType"))) {
            JsonObject order = call.store.record(member);
            order.addProperty("NewsOID", text(news, "OID"));
            order.addProperty("Kind", kind);
            order.addProperty("ZDDay", days);
            order.addProperty("Money", money);
            order.addProperty("Status", 0);
            call.store.table("newsOrders").add(order);
            // Unlike an order string from the Alipay server SDK, this form has no sign or
            // sign_type and puts out_trade_no, total_amount and subject at the top level rather
            // than inside biz_content, so it only has the shape of what the app passes to Alipay.
            data.addProperty("PostForm", "app_id=evc115&method=alipay.trade.app.pay&out_trade_no=" + text(order, "OID")
                    + "&total_amount=" + String.format(Locale.ROOT, "%.2f", money) + "&subject=" + kind);
            return data;
        }
        synchronized (call.store.table("members")) {
            if (wallet(member, "GBD").get("Balance").getAsDouble() < money) throw new EvcServer.Failure("欢乐豆余额不足");
            call.store.pay(member, "GBD", -money, "pin".equals(kind) ? "信息置顶" : "发布信息");
        }
        synchronized (call.store.table("news")) {
            news.addProperty("Status", 1);
            news.addProperty("StatusName", "发布成功");
            if (days > 0) {
                news.addProperty("IsTj", true);
                news.addProperty("TJTime", EvcServer.now());
                news.addProperty("TJEndTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
                        .format(new Date(System.currentTimeMillis() + days * 86400000L)));
            }
        }
        data.add("PostForm", JsonNull.INSTANCE);
        return data;
    }

    /** The price of the pin choice named by ZDDay. */
    private static double pinMoney(Call call, JsonObject config) {
        for (JsonElement choice : config.getAsJsonArray("NewsSet")) {
            if (choice.getAsJsonObject().get("ZDDay").getAsInt() == call.intParam("ZDDay", -1)) {
                return choice.getAsJsonObject().get("ZDMoney").getAsDouble();
            }
        }
        throw new EvcServer.Failure("请选择置顶时间");
    }

    private static JsonObject newsList(Call call, JsonObject member) {
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject news : shown(call)) {
            if (text(news, "Type").equals(String.valueOf(call.param("Type")))) shown.add(news);
        }
        return list(call, shown, member);
    }

    /** The posts by distance from lng/lat when the app knows where it is, else newest first. */
    private static JsonObject nearbyList(Call call, JsonObject member) {
        List<JsonObject> shown = shown(call);
        Double lng = number(call.param("lng")), lat = number(call.param("lat"));
        if (lng != null && lat != null) {
            shown.sort(Comparator.comparingDouble(news -> Math.hypot(
                    news.get("Location_X").isJsonNull() ? 1e9 : news.get("Location_X").getAsDouble() - lng,
                    news.get("Location_Y").isJsonNull() ? 1e9 : news.get("Location_Y").getAsDouble() - lat)));
        }
        return list(call, shown, member);
    }

    /** Published posts, those pinned (until their end) first, then newest first. */
    private static List<JsonObject> shown(Call call) {
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject news : call.store.where("news", "Status", "1")) {
            if (!news.get("IsDeleted").getAsBoolean()) shown.add(news);
        }
        shown.sort(Comparator.comparing((JsonObject news) -> !pinned(news)).thenComparing(newestFirst()));
        return shown;
    }

    private static boolean pinned(JsonObject news) {
        if (!news.has("IsTj") || !news.get("IsTj").getAsBoolean()) return false;
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(text(news, "TJEndTime")).after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    /** One page of posts, each with its author as the lists show them. */
    private static JsonObject list(Call call, List<JsonObject> all, JsonObject member) {
        return call.page(all, news -> {
            JsonObject info = newsInfo(call, news, member);
            JsonObject author = call.store.find("members", "OID", text(news, "MemberOID"));
            JsonObject item = call.person(author == null ? new JsonObject() : author);
            item.add("NewsInfo", info);
            item.addProperty("Tel", author == null ? "" : text(author, "Tel"));
            item.add("IsLike", info.get("IsLike"));
            item.addProperty("IsGZ", member != null && call.store.find("follows", "MemberOID", text(member, "OID"),
                    "FocusMemberOID", text(news, "MemberOID")) != null ? 1 : 0);
            return item;
        });
    }

    /** A post as the app reads it: picture addresses this server serves, pinned now or not, liked by the member. */
    private static JsonObject newsInfo(Call call, JsonObject news, JsonObject member) {
        JsonObject info = news.deepCopy();
        if (!news.get("ImgUrl").isJsonNull()) {
            List<String> urls = new ArrayList<>();
            for (String path : text(news, "ImgUrl").split(",")) urls.add(call.url(path));
            info.addProperty("ImgUrl", String.join(",", urls));
        }
        info.addProperty("IsTj", pinned(news));
        info.addProperty("IsLike", member != null && call.store.find("newsLikes", "MemberOID", text(member, "OID"),
                "NewsOID", text(news, "OID")) != null ? 1 : 0);
        return info;
    }

    private static JsonObject news(Call call, String oid) {
        JsonObject news = oid == null ? null : call.store.find("news", "OID", oid);
        if (news == null || news.get("IsDeleted").getAsBoolean()) throw new EvcServer.Failure("该信息不存在");
        return news;
    }

    private static Double number(String text) {
        try {
            return Double.valueOf(text.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
