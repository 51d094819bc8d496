// Stand-in for the Aliyun number-auth SDK's AuthUIConfig (not served by any registry).
package com.mobile.auth.gatewayauth;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Auth page look: each setting is kept under its setter's name without "set" (e.g. "NavColor"). */
public class AuthUIConfig {
    final Map<String, Object> settings;

    private AuthUIConfig(Map<String, Object> settings) {
        this.settings = Collections.unmodifiableMap(new HashMap<>(settings));
    }

    public static class Builder {
        private final Map<String, Object> settings = new HashMap<>();

        private Builder put(String name, Object... values) {
            settings.put(name, values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) { return put("AppPrivacyOne", name, url); }
        public Builder setAppPrivacyColor(int baseColor, int protocolColor) { return put("AppPrivacyColor", baseColor, protocolColor); }
        public Builder setPrivacyState(boolean checked) { return put("PrivacyState", checked); }
        public Builder setVendorPrivacyPrefix(String prefix) { return put("VendorPrivacyPrefix", prefix); }
        public Builder setVendorPrivacySuffix(String suffix) { return put("VendorPrivacySuffix", suffix); }
        public Builder setCheckboxHidden(boolean hidden) { return put("CheckboxHidden", hidden); }
        public Builder setNavHidden(boolean hidden) { return put("NavHidden", hidden); }
        public Builder setSwitchAccHidden(boolean hidden) { return put("SwitchAccHidden", hidden); }
        public Builder setNavReturnHidden(boolean hidden) { return put("NavReturnHidden", hidden); }
        public Builder setNavColor(int color) { return put("NavColor", color); }
        public Builder setWebNavColor(int color) { return put("WebNavColor", color); }
        public Builder setLogoOffsetY(int y) { return put("LogoOffsetY", y); }
        public Builder setLogoWidth(int width) { return put("LogoWidth", width); }
        public Builder setLogoHeight(int height) { return put("LogoHeight", height); }
        public Builder setLogoImgPath(String path) { return put("LogoImgPath", path); }
        public Builder setNumFieldOffsetY(int y) { return put("NumFieldOffsetY", y); }
        public Builder setNumberSize(int size) { return put("NumberSize", size); }
        public Builder setLogBtnWidth(int width) { return put("LogBtnWidth", width); }
        public Builder setLogBtnMarginLeftAndRight(int margin) { return put("LogBtnMarginLeftAndRight", margin); }
        public Builder setLogBtnHeight(int height) { return put("LogBtnHeight", height); }
        public Builder setLogBtnTextSize(int size) { return put("LogBtnTextSize", size); }
        public Builder setLogBtnBackgroundPath(String path) { return put("LogBtnBackgroundPath", path); }
        public Builder setLogBtnOffsetY(int y) { return put("LogBtnOffsetY", y); }
        public Builder setSloganText(String text) { return put("SloganText", text); }
        public Builder setSloganOffsetY(int y) { return put("SloganOffsetY", y); }
        public Builder setSloganTextSize(int size) { return put("SloganTextSize", size); }
        public Builder setPageBackgroundPath(String path) { return put("PageBackgroundPath", path); }
        public Builder setAuthPageActIn(String in, String out) { return put("AuthPageActIn", in, out); }
        public Builder setAuthPageActOut(String in, String out) { return put("AuthPageActOut", in, out); }
        public Builder setDialogBottom(boolean bottom) { return put("DialogBottom", bottom); }
        public Builder setDialogWidth(int width) { return put("DialogWidth", width); }
        public Builder setDialogHeight(int height) { return put("DialogHeight", height); }
        public Builder setScreenOrientation(int orientation) { return put("ScreenOrientation", orientation); }

        public AuthUIConfig create() {
            return new AuthUIConfig(settings);
        }
    }
}
