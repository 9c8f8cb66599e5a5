/*
 * Carries another member's profile answer: the envelope flags success, and Data wraps one
 * MemberBean with display name, head picture address, three counts, contact accounts and the IsGz
 * follow flag. Only IsSuccess and Data have getters, so ErrorCode and ErrorMsg are held but cannot
 * be read through this class.
 */
package com.ralmetec.evc115.Bean;

/** Another member's page: name, head, counts, social accounts and whether I follow them (IsGz). */
public class UserMemberViewBean {
    private boolean IsSuccess;
    private int ErrorCode;
    private String ErrorMsg;
    private DataBean Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private MemberBean Member;

        public MemberBean getMember() {
            return Member;
        }

        public static class MemberBean {
            private String NiName;
            private String HeadIcon;
            /**
             * The counts are primitive ints, so they are never null; an unset count stays 0.
             */
            private int Fans;
            private int FocusCount;
            private int LikeCount;
            /**
             * WeChat, QQ and Phone are plain strings with no default, so each stays null until it
             * is set.
             */
            private String WeChat;
            private String QQ;
            private String Phone;
            private boolean IsGz;

            public String getNiName() {
                return NiName;
            }

            public String getHeadIcon() {
                return HeadIcon;
            }

            public int getFans() {
                return Fans;
            }

            public int getFocusCount() {
                return FocusCount;
            }

            public int getLikeCount() {
                return LikeCount;
            }

            public String getWeChat() {
                return WeChat;
            }

            public String getQQ() {
                return QQ;
            }

            public String getPhone() {
                return Phone;
            }

            public boolean isIsGz() {
                return IsGz;
            }
        }
    }
}
