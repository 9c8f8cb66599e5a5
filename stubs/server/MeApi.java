// Part of the backend stand-in (see EvcServer): the paths of the me screens: profile, social accounts, fans and
// ranking, likes and comments others gave, team (members invited by RecommendOID, see AccountApi), levels, invitation
// link, real-name verification and notices. Verifications live in table "verifications", their fee orders in
// "verifyOrders", levels in "grades", notices in "notices".
package server;

import static server.Store.number;
import static server.Store.text;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class MeApi {
    /** What real-name verification costs (the fee order VerifiedPay makes). */
    private static final double VERIFY_FEE = 1.0;

    static void register(EvcServer server) {
        server.route("MemberF/SaveHeadIcon", call -> {
            JsonObject member = call.requireMember();
            String icon = call.required("HeadIcon", "请上传头像");
            synchronized (call.store.table("members")) {
                member.addProperty("HeadIcon", icon);
            }
            return new EvcServer.Done("头像修改成功", null);
        });
        server.route("MemberF/SaveNiName", call -> {
            JsonObject member = call.requireMember();
            String niName = call.required("NiName", "请输入昵称");
            synchronized (call.store.table("members")) {
                member.addProperty("NiName", niName);
            }
            return new EvcServer.Done("昵称修改成功", null);
        });
        server.route("MemberF/EditMember", call -> {
            JsonObject member = call.requireMember();
            synchronized (call.store.table("members")) {
                for (String field : new String[]{"QQ", "WeChat", "Phone"}) {
                    if (call.param(field) != null) member.addProperty(field, call.param(field).trim());
                }
            }
            return new EvcServer.Done("保存成功", null);
        });
        server.route("NewsF/MyFansList", call -> {
            JsonObject me = call.requireMember();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject follow : call.store.where(FOLLOWS, FOLLOWED, text(me, "OID"))) {
                JsonObject fan = call.store.find("members", "OID", text(follow, FOLLOWER));
                if (fan == null) continue;
                JsonObject row = call.person(fan);
                row.addProperty("CreateTime", text(follow, "CreateTime"));
                rows.add(row);
            }
            rows.sort(Comparator.comparing((JsonObject r) -> text(r, "CreateTime")).reversed());
            return call.page(rows);
        });
        server.route("NewsF/Fanlist", call -> call.page(ranking(call)));
        server.route("NewsF/MyGetNewsLikeList", call -> given(call, "news", "newsLikes", "NewsOID"));
        server.route("NewsF/MyGetNewsCommentList", call -> given(call, "news", "newsComments", "NewsOID"));
        server.route("NewsF/MyGetVideoLikeList", call -> given(call, "videos", "videoLikes", "VideoOID"));
        server.route("NewsF/MyGetVideoCommentList", call -> given(call, "videos", "videoComments", "VideoOID"));
        server.route("MemberF/MyTeamList", call -> {
            JsonObject me = call.requireMember();
            List<List<JsonObject>> levels = new ArrayList<>();
            List<JsonObject> level = invitedBy(call, List.of(me));
            while (!level.isEmpty() && levels.size() < 100) {
                levels.add(level);
                level = invitedBy(call, level);
            }
            int grade = Math.max(1, call.intParam("Grade", 1));
            List<JsonObject> rows = new ArrayList<>();
            if (grade <= levels.size()) {
                for (JsonObject member : levels.get(grade - 1)) {
                    JsonObject row = call.person(member);
                    for (String field : new String[]{"Name", "ZSXM", "RoleOID", "IsRZ", "ActualName"}) {
                        row.addProperty(field, text(member, field));
                    }
                    row.addProperty("RegisterTime", text(member, "AddTime"));
                    row.addProperty("RecommendNumber", invitedBy(call, List.of(member)).size());
                    row.addProperty("TeamPerformance", number(member, "TeamPerformance"));
                    rows.add(row);
                }
            }
            int team = 0;
            int teamVerified = 0;
            for (List<JsonObject> members : levels) {
                for (JsonObject member : members) {
                    team++;
                    if ("true".equals(text(member, "IsRZ"))) teamVerified++;
                }
            }
            int directVerified = 0;
            if (!levels.isEmpty()) {
                for (JsonObject member : levels.get(0)) if ("true".equals(text(member, "IsRZ"))) directVerified++;
            }
            JsonObject data = call.page(rows);
            data.addProperty("TotalTeamNumber", team);
            data.addProperty("TeamNumber", teamVerified);
            data.addProperty("RecommandNumber", directVerified);
            data.addProperty("TeamPerformance", number(me, "TeamPerformance"));
            data.addProperty("SelfPerformance", number(me, "SelfPerformance"));
            return data;
        });
        server.route("MemberF/GetGradeExplanation", call -> call.page(snapshot(call, "grades")));
        server.route("MemberF/GetReferralLink", call -> {
            JsonObject me = call.requireMember();
            String code = text(me, "Name");
            JsonObject data = new JsonObject();
            data.addProperty("ReferrCode", code);
            data.addProperty("QRCodeUrl", call.baseUrl() + "/PluginView/Qt/phone/1/register.html?oid=" + code);
            return data;
        });
        server.route("MemberF/VerifiedSubmit", call -> {
            JsonObject me = call.requireMember();
            if ("true".equals(text(me, "IsRZ"))) throw new EvcServer.Failure("已经认证过了");
            String name = call.required("ActualName", "请输入真实姓名");
            String card = call.required("IdentityCard", "请输入身份证号");
            JsonObject verification = call.store.record(me);
            verification.addProperty("ActualName", name);
            verification.addProperty("IdentityCard", card);
            verification.addProperty("VerifiedToken", UUID.randomUUID().toString().replace("-", ""));
            verification.addProperty("Status", "submitted");
            call.store.table("verifications").add(verification);
            JsonObject data = new JsonObject();
            data.addProperty("VerifiedToken", text(verification, "VerifiedToken"));
            return data;
        });
        server.route("MemberF/VerifiedPay", call -> {
            JsonObject me = call.requireMember();
            if ("true".equals(text(me, "IsRZ"))) throw new EvcServer.Failure("已经认证过了");
            List<JsonObject> mine = call.store.where("verifications", "MemberOID", text(me, "OID"));
            if (mine.isEmpty()) throw new EvcServer.Failure("请先提交实名信息");
            JsonObject verification = mine.get(mine.size() - 1);
            JsonObject order = call.store.record(me);
            order.addProperty("VerificationOID", text(verification, "OID"));
            order.addProperty("Money", VERIFY_FEE);
            order.addProperty("Status", "unpaid");
            call.store.table("verifyOrders").add(order);
            JsonObject data = new JsonObject();
            data.addProperty("PostForm", "out_trade_no=" + text(order, "OID") + "&subject=实名认证&total_amount=" + VERIFY_FEE);
            return data;
        });
        server.route("NoticeF/GetNewsList", call -> {
            List<JsonObject> notices = snapshot(call, "notices");
            notices.sort(Comparator.comparing((JsonObject n) -> text(n, "CreateTime")).reversed());
            return call.page(notices);
        });
        server.route("NoticeF/GetNewsDetail", call -> {
            JsonObject notice = call.store.find("notices", "OID", call.required("oid", "请指定公告"));
            if (notice == null) throw new EvcServer.Failure("公告不存在");
            return notice;
        });
    }

    /** Table "follows" of the video area (NewsF/FocusMember): member MemberOID follows member FocusMemberOID. */
    private static final String FOLLOWS = "follows";
    private static final String FOLLOWER = "MemberOID";
    private static final String FOLLOWED = "FocusMemberOID";

    /**
     * Likes or comments others gave to this member's posts (news) or videos: newest first, each with the giver's
     * nickname and head, the post's first picture and the comment.
     */
    private static Object given(Call call, String posts, String records, String postField) {
        String me = text(call.requireMember(), "OID");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : snapshot(call, records)) {
            JsonObject post = call.store.find(posts, "OID", text(record, postField));
            if (post == null || !me.equals(text(post, "MemberOID")) || me.equals(text(record, "MemberOID"))) continue;
            JsonObject giver = call.store.find("members", "OID", text(record, "MemberOID"));
            if (giver == null) continue;
            JsonObject row = call.person(giver);
            row.addProperty(postField, text(post, "OID"));
            row.addProperty("Comment", text(record, "Comment"));
            row.addProperty("CreateTime", text(record, "CreateTime"));
            String picture = post.has("ImgUrl") ? text(post, "ImgUrl") : text(post, "ShortVideoUrl");
            row.addProperty("ImgUrl", call.url(picture.split(",")[0]));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> text(r, "CreateTime")).reversed());
        return call.page(rows);
    }

    /** The members whose inviter is one of the given members. */
    private static List<JsonObject> invitedBy(Call call, List<JsonObject> inviters) {
        List<JsonObject> invited = new ArrayList<>();
        for (JsonObject inviter : inviters) invited.addAll(call.store.where("members", "RecommendOID", text(inviter, "OID")));
        return invited;
    }

    /** Every member as the fan ranking lists them (MOID, NiName, HeadIcon, FansCount), most fans first. */
    static List<JsonObject> ranking(Call call) {
        Map<String, Integer> fans = new HashMap<>();
        for (JsonObject follow : snapshot(call, FOLLOWS)) fans.merge(text(follow, FOLLOWED), 1, Integer::sum);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject member : snapshot(call, "members")) {
            JsonObject row = call.person(member);
            row.addProperty("FansCount", fans.getOrDefault(text(member, "OID"), 0));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> r.get("FansCount").getAsInt()).reversed());
        return rows;
    }

    private static List<JsonObject> snapshot(Call call, String table) {
        synchronized (call.store.table(table)) {
            return new ArrayList<>(call.store.table(table));
        }
    }
}
