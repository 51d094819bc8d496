package com.zenrotor.gamesdk.model;

/**
 * 游戏角色信息
 */
public class RoleInfo {
    /**
     * Left unset, event stays 0, which matches none of the report types listed above.
     */
    private int event;           //上报类型：2 创建角色，3 升级，7 完成新手引导
    private String server_id;
    private String server_name;
    private String role_id;
    private String role_name;
    /**
     * Level is a plain int and no range is checked when it is set.
     */
    private int role_level;
    private int role_vip;
    private long onlineTime;     //本次登录后的在线时长（毫秒）
    private String ddm;

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public String getServer_name() {
        return server_name;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public int getRole_level() {
        return role_level;
    }

    public void setRole_level(int role_level) {
        this.role_level = role_level;
    }

    /**
     * role_vip, onlineTime and ddm have setters but no getters, so nothing in this class reads
     * them back.
     */
    public void setRole_vip(int role_vip) {
        this.role_vip = role_vip;
    }

    public void setOnlineTime(long onlineTime) {
        this.onlineTime = onlineTime;
    }

    public void setDdm(String ddm) {
        this.ddm = ddm;
    }
}
