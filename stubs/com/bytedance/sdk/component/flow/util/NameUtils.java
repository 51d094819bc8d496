// Stand-in for the ByteDance ad SDK's flow component (com.bytedance.sdk.component, not served by any registry): name helper.
package com.bytedance.sdk.component.flow.util;

/** Maps field names to data keys. */
public class NameUtils {

    /** With stripPrefix, a member prefix "m" before a capital is dropped: mUserName → userName. */
    public static String formatName(String name, boolean stripPrefix) {
        if (!stripPrefix || name == null || name.length() < 2 || name.charAt(0) != 'm'
                || !Character.isUpperCase(name.charAt(1))) {
            return name;
        }
        return Character.toLowerCase(name.charAt(1)) + name.substring(2);
    }
}
