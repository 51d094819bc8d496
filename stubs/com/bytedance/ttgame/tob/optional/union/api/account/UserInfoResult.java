// Stand-in for the Douyin game platform SDK's UserInfoResult (not served by any registry).
package com.bytedance.ttgame.tob.optional.union.api.account;

public class UserInfoResult {
    public int code;
    public String message;
    public UserInfo data;

    public UserInfoResult(int code, String message, UserInfo data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }
}
