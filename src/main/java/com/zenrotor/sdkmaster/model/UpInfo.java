package com.zenrotor.sdkmaster.model;

/**
 * SDK 更新信息
 */
public class UpInfo {
    private int up_status;    //1 表示需要更新
    private String url;       //安装包地址
    private String content;   //更新说明

    /**
     * An unset up_status reads 0, not the update value 1.
     */
    public int getUp_status() {
        return up_status;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }
}
