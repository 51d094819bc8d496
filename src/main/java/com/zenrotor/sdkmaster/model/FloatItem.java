package com.zenrotor.sdkmaster.model;

/**
 * 悬浮窗菜单项
 */
public class FloatItem {
    private String name;   //菜单名称
    private String url;    //菜单页面地址

    public String getName() {
        return name;
    }

    /**
     * name can be changed here; url has no setter.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }
}
