package com.game.sdk.domain;

/**
 * 设备信息
 */
public class DeviceBean {
}
