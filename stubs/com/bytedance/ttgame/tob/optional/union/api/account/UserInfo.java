// Stand-in for the Douyin game platform SDK's UserInfo (not served by any registry): the signed-in platform user.
package com.bytedance.ttgame.tob.optional.union.api.account;

public class UserInfo {
    private final String token;
    private final ExtraData extraData;

    public UserInfo(String token, ExtraData extraData) {
        this.token = token;
        this.extraData = extraData;
    }

    public String getToken() {
        return token;
    }

    public ExtraData getExtraData() {
        return extraData;
    }

    public static class ExtraData {
        private final String userId;
        private final String nickname;
        private final String avatarUrl;

        public ExtraData(String userId, String nickname, String avatarUrl) {
            this.userId = userId;
            this.nickname = nickname;
            this.avatarUrl = avatarUrl;
        }

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }
}
