// Part of the backend stand-in (see EvcServer): the paths of the account screens. Members live in table "members"
// (OID, Name = Tel, NiName, Pwd, RecommendOID/RecommendName: who invited them, and the fields of MemberF/MemberView
// but Rank, the place in the fan ranking, which MemberView works out);
// SMS codes go to the console and into store.codes by phone.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class AccountApi {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** What a member has before anything happens to it. */
    private static final JsonObject DEFAULTS = JsonParser.parseString("{HeadIcon: '', Grade: '1', GradeName: '普通会员',"
            + " Grade2Name: '普通会员', RoleName: '会员', IsSetPwd: false, IsRZ: 'false', ActualName: '', FocusCount: 0,"
            + " Fans: 0, LikeCount: 0, TeamPerformance: 0, StarFHGold: 0, IsFreeze: false, RecommendOID: '',"
            + " RecommendName: '', WalletList: [{WalletName: '金币', Balance: 0, MapKey: 'GBD'},"
            + " {WalletName: 'PV', Balance: 0, MapKey: 'PV'}, {WalletName: '余额', Balance: 0, MapKey: 'Balance'},"
            + " {WalletName: '资产', Balance: 0, MapKey: 'YUE'}]}").getAsJsonObject();

    static void register(EvcServer server) {
        for (JsonObject member : server.store.table("members")) withDefaults(member);
        server.route("DefaultF/Login", call -> {
            CommonApi.checkImageCode(call, call.param("EnCode"), call.param("verifyCode"));
            JsonObject member = byAccount(call.store, call.required("Name", "请输入账号"));
            if (member == null || !member.get("Pwd").getAsString().equals(call.param("Pwd"))) {
                throw new EvcServer.Failure("账号或密码错误");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            call.store.tokens.put(token, member.get("OID").getAsString());
            JsonObject data = new JsonObject();
            data.addProperty("Token", token);
            return data;
        });
        server.route("DefaultF/RegisterCode", call -> {
            String tel = call.required("Tel", "请输入手机号");
            CommonApi.checkImageCode(call, call.param("EnCode"), call.param("VerifyCode"));
            if (byAccount(call.store, tel) != null) throw new EvcServer.Failure("该手机号已注册");
            return sendSms(call, tel);
        });
        server.route("DefaultF/RegeditSumbit", call -> {
            String tel = call.required("Tel", "请输入手机号");
            checkSms(call, tel, call.param("VerificationCode"));
            String niName = call.required("NiName", "请输入昵称");
            String pwd = newPassword(call);
            JsonObject referrer = byAccount(call.store, call.required("RecommendName", "请输入邀请码"));
            if (referrer == null) throw new EvcServer.Failure("邀请码不存在");
            List<JsonObject> members = call.store.table("members");
            synchronized (members) {
                if (byAccount(call.store, tel) != null) throw new EvcServer.Failure("该手机号已注册");
                JsonObject member = new JsonObject();
                member.addProperty("OID", call.store.newId());
                member.addProperty("Name", tel);
                member.addProperty("Tel", tel);
                member.addProperty("NiName", niName);
                member.addProperty("Pwd", pwd);
                member.addProperty("RecommendOID", referrer.get("OID").getAsString());
                member.addProperty("RecommendName", referrer.get("Name").getAsString());
                member.addProperty("AddTime", EvcServer.now());
                members.add(withDefaults(member));
            }
            call.store.codes.remove(tel);
            return null;
        });
        server.route("DefaultF/ForgetPasswordCode", call -> {
            String name = call.required("Name", "请输入账号");
            String tel = call.required("Tel", "请输入手机号");
            CommonApi.checkImageCode(call, call.param("EnCode"), call.param("VerifyCode"));
            JsonObject member = byAccount(call.store, name);
            if (member == null) throw new EvcServer.Failure("账号不存在");
            if (!member.get("Tel").getAsString().equals(tel)) throw new EvcServer.Failure("手机号与账号不符");
            return sendSms(call, tel);
        });
        server.route("DefaultF/ForgetPasswordForTel", call -> {
            String tel = call.required("UserName", "请输入手机号");
            JsonObject member = call.store.find("members", "Tel", tel);
            if (member == null) throw new EvcServer.Failure("账号不存在");
            checkSms(call, tel, call.param("IdentifyingCode"));
            setPassword(call, member, newPassword(call));
            return new EvcServer.Done("密码重置成功", null);
        });
        server.route("MemberF/MemberView", call -> {
            JsonObject member = call.memberView();
            List<JsonObject> ranking = MeApi.ranking(call);
            for (int i = 0; i < ranking.size(); i++) {
                if (ranking.get(i).get("MOID").equals(member.get("OID"))) member.addProperty("Rank", String.valueOf(i + 1));
            }
            JsonObject data = new JsonObject();
            data.add("member", member);
            return data;
        });
        server.route("MemberF/SetEditPasswordCode", call -> sendSms(call, call.requireMember().get("Tel").getAsString()));
        server.route("MemberF/EditMemberLoginPwd", call -> {
            JsonObject member = call.requireMember();
            checkSms(call, member.get("Tel").getAsString(), call.param("VerificationCode"));
            setPassword(call, member, newPassword(call));
            return new EvcServer.Done("修改成功", null);
        });
        server.route("DefaultF/GetKF", call -> {
            JsonObject data = new JsonObject();
            data.add("Info", call.store.table("kf").get(0));
            return data;
        });
        server.route("DefaultF/GetNewsDetail", call -> {
            JsonObject page = call.store.find("pages", "OID", call.required("oid", "请指定内容"));
            if (page == null) throw new EvcServer.Failure("内容不存在");
            return new EvcServer.Html("<html><head><meta charset=\"utf-8\"><title>" + page.get("Title").getAsString()
                    + "</title></head><body><h3>" + page.get("Title").getAsString() + "</h3>"
                    + page.get("Content").getAsString() + "</body></html>");
        });
    }

    /** A member by its account name or phone. */
    private static JsonObject byAccount(Store store, String account) {
        JsonObject member = store.find("members", "Name", account);
        return member != null ? member : store.find("members", "Tel", account);
    }

    private static JsonObject withDefaults(JsonObject member) {
        for (Map.Entry<String, JsonElement> field : DEFAULTS.entrySet()) {
            if (!member.has(field.getKey())) member.add(field.getKey(), field.getValue().deepCopy());
        }
        return member;
    }

    /** Stands in for the SMS gateway: the code goes to the console and is kept by phone. */
    private static Object sendSms(Call call, String tel) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        call.store.codes.put(tel, code);
        EvcServer.console("SMS code " + code + " to " + tel);
        return null;
    }

    private static void checkSms(Call call, String tel, String typed) {
        String code = call.store.codes.get(tel);
        if (code == null || typed == null || !code.equals(typed.trim())) throw new EvcServer.Failure("短信验证码错误");
    }

    private static String newPassword(Call call) {
        String pwd = call.required("NewPassword", "请输入密码");
        if (!pwd.equals(call.param("ConNewPassword") == null ? null : call.param("ConNewPassword").trim())) {
            throw new EvcServer.Failure("两次密码不一致");
        }
        return pwd;
    }

    private static void setPassword(Call call, JsonObject member, String pwd) {
        synchronized (call.store.table("members")) {
            member.addProperty("Pwd", pwd);
        }
        call.store.codes.remove(member.get("Tel").getAsString());
    }
}
