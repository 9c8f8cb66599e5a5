/*
 * Holds the parsed member-details answer in three levels: the envelope with IsSuccess, ErrorCode
 * and ErrorMsg, then Data, then Data.Member with nine String fields. Every level has setters as
 * well as getters, so the bean can be built or changed in code and not only filled from a reply. A
 * reader goes getData().getMember() and then reads single fields.
 */
package com.ralmetec.evc115.Bean;

/**
 * Answer to MemberF/EditMemberView: the member's contact, Alipay and bank details, which the edit screens show
 * before they post changes under the same names.
 */
public class EditMemberViewBean {

    private boolean IsSuccess;
    private int ErrorCode;
    private String ErrorMsg;
    /**
     * Data is null when the reply carried none, so getData() must be checked before getMember() is
     * reached.
     */
    private DataBean Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    /**
     * ErrorCode is a plain int and reads 0 when the reply lacks it, so 0 alone does not show that
     * the server sent a code.
     */
    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Null when the backend sends no member; every caller checks for that.
         */
        private MemberBean Member;

        public MemberBean getMember() {
            return Member;
        }

        public void setMember(MemberBean Member) {
            this.Member = Member;
        }

        /**
         * Every field is a String and null when not sent; callers test them with TextUtils.isEmpty.
         */
        public static class MemberBean {

            /**
             * WeChat, QQ and Phone are kept as Strings, so leading zeros and plus signs in a phone
             * number survive exactly as sent.
             */
            private String WeChat;
            private String QQ;
            private String Phone;
            /**
             * The Alipay account and AlipayName are stored separately; nothing here checks that
             * both are set together.
             */
            private String Alipay;
            private String AlipayName;
            /**
             * BankName, SubBranchBank, CardNumber and CardName together describe one bank card,
             * and each may be null on its own.
             */
            private String BankName;
            private String SubBranchBank;
            /**
             * CardNumber is a String, so a long run of digits is never rounded or cut as it would
             * be in a number type; its form is not checked here.
             */
            private String CardNumber;
            private String CardName;

            public String getWeChat() {
                return WeChat;
            }

            public void setWeChat(String WeChat) {
                this.WeChat = WeChat;
            }

            public String getQQ() {
                return QQ;
            }

            public void setQQ(String QQ) {
                this.QQ = QQ;
            }

            public String getPhone() {
                return Phone;
            }

            public void setPhone(String Phone) {
                this.Phone = Phone;
            }

            public String getAlipay() {
                return Alipay;
            }

            public void setAlipay(String Alipay) {
                this.Alipay = Alipay;
            }

            public String getAlipayName() {
                return AlipayName;
            }

            public void setAlipayName(String AlipayName) {
                this.AlipayName = AlipayName;
            }

            public String getBankName() {
                return BankName;
            }

            public void setBankName(String BankName) {
                this.BankName = BankName;
            }

            public String getSubBranchBank() {
                return SubBranchBank;
            }

            public void setSubBranchBank(String SubBranchBank) {
                this.SubBranchBank = SubBranchBank;
            }

            public String getCardNumber() {
                return CardNumber;
            }

            public void setCardNumber(String CardNumber) {
                this.CardNumber = CardNumber;
            }

            public String getCardName() {
                return CardName;
            }

            public void setCardName(String CardName) {
                this.CardName = CardName;
            }
        }
    }
}
