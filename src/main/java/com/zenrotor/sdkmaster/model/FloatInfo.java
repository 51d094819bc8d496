package com.zenrotor.sdkmaster.model;

import java.util.List;

/**
 * 悬浮窗菜单配置
 */
public class FloatInfo {
    /**
     * Public and unset by default, so it may be null as well as empty.
     */
    public List<FloatItem> list;
}
