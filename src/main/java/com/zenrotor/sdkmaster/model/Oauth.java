/*
 * Plain bean for an OAuth login record: access token, expiry, head image, nickname, open and union
 * ids and a type code, each with a getter and setter. Until they are set, the strings are null and
 * both ints are 0.
 */
package com.zenrotor.sdkmaster.model;

public class Oauth {

    private String access_token;
    /**
     * Held as an int, so no value above 2147483647 fits. The code gives no unit for it.
     */
    private int expires_date;
    private String head_img;
    private String nickname;
    private String open_id;
    private int type;
    private String union_id;
    public String getAccess_token() {
        return access_token;
    }

    public int getExpires_date() {
        return expires_date;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpen_id() {
        return open_id;
    }

    public int getType() {
        return type;
    }

    public String getUnion_id() {
        return union_id;
    }


    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setExpires_date(int expires_date) {
        this.expires_date = expires_date;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnion_id(String union_id) {
        this.union_id = union_id;
    }


}
