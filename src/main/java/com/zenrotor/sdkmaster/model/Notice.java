package com.zenrotor.sdkmaster.model;

/**
 * 活动公告
 */
public class Notice {
}
