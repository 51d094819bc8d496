package com.zenrotor.sdkmaster.model;

import java.util.List;

/**
 * 代金券列表（v8/coupon/list）
 */
public class JuanList {
    private List<JuanDetails> list;

    public List<JuanDetails> getList() {
        // Null when the list was never filled, which is different from an empty list.
        return list;
    }
}
