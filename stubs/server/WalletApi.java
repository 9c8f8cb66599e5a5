// Part of the backend stand-in (see EvcServer): the paths of the wallet screens. A member's wallets (WalletList:
// WalletName, Balance, MapKey: the goldName of its flows), Alipay account, bank card and trade password (SecondPwd, IsSetPwd) live in its row;
// its flows in table billflows, its withdrawals in withdraws; withdrawsets says what can be withdrawn, banks the banks.
package server;

import static server.Store.wallet;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class WalletApi {
    static void register(EvcServer server) {
        server.route("FinanceF/GetBillflowList", call -> {
            String oid = call.requireMember().get("OID").getAsString();
            List<JsonObject> flows = new ArrayList<>();
            for (JsonObject flow : call.store.where("billflows", "MemberOID", oid)) {
                if (flow.get("GoldName").getAsString().equalsIgnoreCase(String.valueOf(call.param("goldName")))) flows.add(flow);
            }
            return page(call, flows);
        });
        server.route("FinanceF/GetWithdraws", call -> {
            JsonObject member = call.requireMember();
            double sum = 0, paid = 0;
            List<JsonObject> withdraws = call.store.where("withdraws", "MemberOID", member.get("OID").getAsString());
            for (JsonObject record : withdraws) {
                sum += record.getAsJsonObject("Withdraw").get("Gold").getAsDouble();
                paid += record.getAsJsonObject("Withdraw").get("PutOutGold").getAsDouble();
            }
            JsonObject data = page(call, withdraws);
            data.addProperty("SumGold", sum);
            data.addProperty("SumPutOutGold", paid);
            return data;
        });
        // Without a Count: what the member can withdraw; with one: the withdrawal.
        server.route("FinanceF/SubmitWithdraw", call -> call.param("Count") == null ? coins(call) : withdraw(call));
        // Without card fields: the member's data for editing (the me screens read it too); with them: the bank card saved.
        server.route("MemberF/EditMemberView", call -> {
            if (call.param("CardNumber") == null) {
                JsonObject data = new JsonObject();
                data.add("Member", call.memberView());
                return data;
            }
            JsonObject member = call.requireMember();
            String[] fields = {"CardName", "BankName", "CardNumber", "SubBranchBank"};
            String[] messages = {"请输入持卡人姓名", "请选择银行名称", "请输入银行卡号", "请输入开户支行"};
            String[] values = new String[fields.length];
            for (int i = 0; i < fields.length; i++) values[i] = call.required(fields[i], messages[i]);
            if (call.store.find("banks", "Name", values[1]) == null) throw new EvcServer.Failure(messages[1]);
            synchronized (call.store.table("members")) {
                for (int i = 0; i < fields.length; i++) member.addProperty(fields[i], values[i]);
            }
            return new EvcServer.Done("保存成功", null);
        });
        server.route("MemberF/EditAlipay", call -> {
            JsonObject member = call.requireMember();
            String alipay = call.required("Alipay", "请输入支付宝账号");
            String name = call.required("AlipayName", "请输入真实姓名");
            synchronized (call.store.table("members")) {
                member.addProperty("AlipayName", name);
                member.addProperty("Alipay", alipay);
            }
            return new EvcServer.Done("保存成功", null);
        });
        server.route("MemberF/SetMemberSecondPwd", call -> {
            JsonObject member = call.requireMember();
            String pwd = call.required("SecondPwd", "请输入交易密码");
            synchronized (call.store.table("members")) {
                member.addProperty("SecondPwd", pwd);
                member.addProperty("IsSetPwd", true);
            }
            return new EvcServer.Done("设置成功", null);
        });
        server.route("common/GetBankList", call -> {
            JsonObject data = new JsonObject();
            data.add("List", EvcServer.GSON.toJsonTree(call.store.table("banks")));
            return data;
        });
    }

    private static JsonObject coins(Call call) {
        JsonObject member = call.requireMember();
        JsonArray show = new JsonArray();
        for (JsonObject set : call.store.table("withdrawsets")) {
            JsonObject coin = new JsonObject();
            for (String field : new String[]{"CoinName", "CoinOid", "CoinKey"}) coin.add(field, set.get(field));
            coin.add("Balance", wallet(member, set.get("CoinKey").getAsString()).get("Balance"));
            show.add(coin);
        }
        JsonObject data = new JsonObject();
        data.add("Grade3Name", member.get("Grade3Name"));
        data.add("SetCoins", EvcServer.GSON.toJsonTree(call.store.table("withdrawsets")));
        data.add("ShowCoins", show);
        return data;
    }

    private static Object withdraw(Call call) {
        JsonObject member = call.requireMember();
        double count;
        try {
            count = Double.parseDouble(call.required("Count", "请输入提现金额"));
        } catch (NumberFormatException e) {
            throw new EvcServer.Failure("请输入正确的提现金额");
        }
        JsonObject set = call.store.find("withdrawsets", "CoinOid", String.valueOf(call.param("CoinOID")));
        if (set == null || !set.get("Switch").getAsBoolean()) throw new EvcServer.Failure("暂不支持提现");
        if (count < set.get("Min").getAsDouble() || count > set.get("Max").getAsDouble()) {
            throw new EvcServer.Failure("提现金额须在" + set.get("Min").getAsDouble() + "至" + set.get("Max").getAsDouble() + "之间");
        }
        if (!member.has("SecondPwd")) throw new EvcServer.Failure("请先设置交易密码");
        if (!member.get("SecondPwd").getAsString().equals(call.param("SecondPwd"))) throw new EvcServer.Failure("交易密码错误");
        if (!member.has("Alipay")) throw new EvcServer.Failure("请先绑定支付宝信息");
        JsonObject account = new JsonObject();
        account.add("Alipay", member.get("Alipay"));
        account.add("AlipayName", member.get("AlipayName"));
        String key = set.get("CoinKey").getAsString();
        double fee = Math.floor(set.get("Ratio").getAsDouble() * count);
        synchronized (call.store.table("members")) {
            if (count > wallet(member, key).get("Balance").getAsDouble()) throw new EvcServer.Failure("余额不足");
            call.store.pay(member, key, -count, "提现");
        }
        String oid = member.get("OID").getAsString(), now = EvcServer.now(), id = call.store.newId();
        JsonObject withdraw = new JsonObject();
        withdraw.addProperty("OID", id);
        withdraw.addProperty("OrderCode", "TX" + id);
        withdraw.addProperty("MemberOID", oid);
        withdraw.addProperty("GoldOID", set.get("CoinOid").getAsString());
        withdraw.addProperty("CreateTime", now);
        withdraw.addProperty("Gold", count);
        withdraw.addProperty("Fee", fee);
        withdraw.addProperty("RealGold", count - fee);
        withdraw.addProperty("PutOutGold", 0);
        withdraw.addProperty("Status", 0);
        withdraw.addProperty("JsonContent", account.toString());
        JsonObject record = new JsonObject();
        record.addProperty("MemberOID", oid);
        record.add("GoldName", set.get("CoinName"));
        record.add("UserName", member.get("Name"));
        record.add("Tel", member.get("Tel"));
        record.add("UserNiName", member.get("NiName"));
        record.add("Withdraw", withdraw);
        record.addProperty("StatusName", "待审核");
        call.store.table("withdraws").add(record);
        return new EvcServer.Done("提现申请已提交", null);
    }

    /** One page, newest first, with the counters the list screens read. */
    private static JsonObject page(Call call, List<JsonObject> oldestFirst) {
        List<JsonObject> rows = new ArrayList<>(oldestFirst);
        Collections.reverse(rows);
        return call.page(rows);
    }
}
