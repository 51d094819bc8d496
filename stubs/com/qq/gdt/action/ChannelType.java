// Stand-in for Tencent's GDT user-action SDK ChannelType (not served by any registry).
package com.qq.gdt.action;

public enum ChannelType {
    CHANNEL_TENCENT
}
