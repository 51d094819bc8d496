// Stand-in for the RichAuth one-click login SDK's UIConfigBuild (not served by any registry): the auth
// page settings, read back by rich.LoginManager when it builds the carrier page config.
package com.rich.oauth.core;

import android.view.View;

import com.rich.oauth.callback.AuthLoginClickListener;
import com.rich.oauth.callback.AuthPageInListener;
import com.rich.oauth.callback.CheckboxCheckedChangeListener;
import com.rich.oauth.callback.CheckboxUnCheckedClickListener;
import com.rich.oauth.callback.PressBackListener;
import com.rich.oauth.callback.UnCheckDialogAuthLoginListener;
import com.rich.oauth.util.AuthConstants;

public class UIConfigBuild {
    private final Builder b;

    private UIConfigBuild(Builder builder) {
        b = builder;
    }

    public AuthPageInListener getmAuthPageInListener() { return b.pageInListener; }
    public View getContentView() { return b.contentView; }
    public CheckboxCheckedChangeListener getCheckedChangeListener() { return b.checkedChangeListener; }
    public CheckboxCheckedChangeListener getCheckboxCheckedChangeListener() { return b.checkedChangeListener; }
    public CheckboxUnCheckedClickListener getCheckboxUnCheckedClickListener() { return b.unCheckedClickListener; }

    public int getStatusBarBgColor() { return b.statusBarColor; }
    public boolean getStatusBarTextColor() { return b.statusBarTextColor; }
    public boolean getFitsSystemWindows() { return b.fitsSystemWindows; }

    public int getNumberSize() { return b.numberSize; }
    public boolean getNumberBold() { return b.numberBold; }
    public int getNumberColor() { return b.numberColor; }
    public int getNumberOffsetX() { return b.numberOffsetX; }
    public int getNumFieldOffsetY() { return b.numberOffsetY; }
    /** No setter for a bottom-based number offset here, so it stays unset (-1). */
    public int getNumFieldOffsetY_B() { return -1; }

    public int getLoginBtnBg() { return b.loginBtnBg; }
    public String getLoginBtnText() { return b.loginBtnText; }
    public int getLoginBtnTextColor() { return b.loginBtnTextColor; }
    public int getLoginBtnTextSize() { return b.loginBtnTextSize; }
    public boolean isLoginbtnTextBold() { return b.loginBtnTextBold; }
    public int getLogBtnOffsetY() { return b.logBtnOffsetY; }
    /** No setter for a bottom-based button offset here, so it stays unset (-1). */
    public int getLogBtnOffsetY_B() { return -1; }
    public int getLoginButtonWidth() { return b.loginBtnWidth; }
    public int getLoginButtonHight() { return b.loginBtnHeight; }
    public int getLogBtnMarginLeft() { return b.logBtnMarginLeft; }
    public int getLogBtnMarginRight() { return b.logBtnMarginRight; }

    public int getCheckBoxImageWidth() { return b.checkBoxWidth; }
    public int getCheckBoxImageHeight() { return b.checkBoxHeight; }
    public boolean isProtocolSeleted() { return b.protocolSelected; }
    public int getCheckBoxLocation() { return b.checkBoxLocation; }
    public String getUnCheckedWay() { return b.unCheckWay; }
    public String getCheckTipText() { return b.checkTipText; }

    public int getPrivacyNavTextColor() { return b.privacyNavTextColor; }
    public int getPrivacyNavBgColor() { return b.privacyNavBgColor; }
    public int getPrivacyNavTextSize() { return b.privacyNavTextSize; }
    public int getPrivacyNavClauseLayoutResID() { return b.privacyNavLayoutId; }

    public String getPrivacyContentText() { return b.privacyContentText; }
    public String getProtocolName() { return b.protocolName; }
    public String getProtocolUrl() { return b.protocolUrl; }
    // This builder takes one app protocol only; the second to fourth slots stay empty.
    public String getSecondProtocolName() { return null; }
    public String getSecondProtocolUrl() { return null; }
    public String getThirdProtocolName() { return null; }
    public String getThirdProtocolUrl() { return null; }
    public String getFourthProtocolName() { return null; }
    public String getFourthProtocolUrl() { return null; }

    public int getPrivacyTextSize() { return b.privacyTextSize; }
    public int getClauseBaseColor() { return b.clauseBaseColor; }
    public int getClauseColor() { return b.clauseColor; }
    public boolean isGravityCenter() { return b.gravityCenter; }
    /** Plain privacy text colour: the clause base colour. */
    public int getPrivacyOtherTextColor() { return b.clauseBaseColor; }
    /** Protocol name colour: the clause colour. */
    public int getPrivacyColor() { return b.clauseColor; }
    public int getPrivacyMarginLeft() { return b.privacyMarginLeft; }
    public int getPrivacyMarginRight() { return b.privacyMarginRight; }
    public boolean getPrivacyBookSymbol() { return b.privacyBookSymbol; }
    public int getPrivacyOffsetY() { return b.privacyOffsetY; }
    public int getPrivacyOffsetY_B() { return b.privacyOffsetYBottom; }

    public String getAuthPageActIn_authPagein() { return b.actInAuthPage; }
    public String getAuthPageActIn_lastPageOut() { return b.actInLastPage; }
    public String getAuthPageActOut_authPageOut() { return b.actOutAuthPage; }
    public String getAuthPageActOut_nextPagein() { return b.actOutNextPage; }

    public int getAuthPageWindowThemeId() { return b.windowThemeId; }
    public boolean getAuthPageWindowMode() { return b.windowMode; }
    public int getAuthPageWindowWith() { return b.windowWidth; }
    public int getAuthPageWindowHight() { return b.windowHeight; }
    public int getAuthPageWindowOffsetX() { return b.windowOffsetX; }
    public int getAuthPageWindowOffsetY() { return b.windowOffsetY; }
    public int getAuthPageWindowBottom() { return b.windowBottom; }
    public boolean getBackButton() { return b.backButton; }

    public int getAppLanguageType() { return b.appLanguageType; }

    /** Offsets default to -1 (unset); the login button falls back to a framework drawable so its entry name resolves. */
    public static class Builder implements Cloneable {
        private View contentView;
        private int statusBarColor;
        private boolean statusBarTextColor;
        private boolean fitsSystemWindows;
        private int numberColor;
        private int numberSize;
        private boolean numberBold;
        private int numberOffsetX;
        private int numberOffsetY = -1;
        private int loginBtnBg = android.R.drawable.btn_default;
        private String loginBtnText;
        private int loginBtnTextSize;
        private boolean loginBtnTextBold;
        private int loginBtnWidth;
        private int loginBtnHeight;
        private int loginBtnTextColor;
        private int logBtnOffsetY = -1;
        private int logBtnMarginLeft;
        private int logBtnMarginRight;
        private boolean protocolSelected;
        private String unCheckWay = AuthConstants.AUTHUNCHECKWAY_TOAST;
        private String checkTipText;
        private String protocolName;
        private String protocolUrl;
        private String privacyContentText;
        private boolean privacyBookSymbol;
        private int privacyOffsetY = -1;
        private int privacyOffsetYBottom = -1;
        private int privacyMarginLeft;
        private int privacyMarginRight;
        private int privacyTextSize;
        private int clauseBaseColor;
        private int clauseColor;
        private boolean gravityCenter;
        private int checkBoxLocation;
        private int checkBoxWidth;
        private int checkBoxHeight;
        private int privacyNavBgColor;
        private int privacyNavTextColor;
        private int privacyNavTextSize;
        private int privacyNavLayoutId;
        private boolean windowMode;
        private int windowWidth;
        private int windowHeight;
        private int windowOffsetX;
        private int windowOffsetY;
        private int windowThemeId;
        private int windowBottom;
        private boolean backButton;
        private String actInAuthPage;
        private String actInLastPage;
        private String actOutAuthPage;
        private String actOutNextPage;
        private boolean autoClose;
        private int appLanguageType;
        private AuthLoginClickListener loginClickListener;
        private AuthPageInListener pageInListener;
        private CheckboxCheckedChangeListener checkedChangeListener;
        private CheckboxUnCheckedClickListener unCheckedClickListener;
        private UnCheckDialogAuthLoginListener unCheckDialogListener;
        private PressBackListener pressBackListener;

        public Builder setAuthContentView(View view) { contentView = view; return this; }
        public Builder setStatusBar(int color, boolean darkText) { statusBarColor = color; statusBarTextColor = darkText; return this; }
        public Builder setFitsSystemWindows(boolean fits) { fitsSystemWindows = fits; return this; }
        public Builder setNumberColor(int color) { numberColor = color; return this; }
        public Builder setNumberSize(int size, boolean bold) { numberSize = size; numberBold = bold; return this; }
        public Builder setNumberOffsetX(int x) { numberOffsetX = x; return this; }
        public Builder setNumberOffsetY(int y) { numberOffsetY = y; return this; }
        public Builder setLoginBtnBg(int resId) { loginBtnBg = resId; return this; }
        public Builder setLoginBtnText(String text) { loginBtnText = text; return this; }
        public Builder setLoginBtnTextSize(int size) { loginBtnTextSize = size; return this; }
        public Builder setLoginBtnTextBold(boolean bold) { loginBtnTextBold = bold; return this; }
        public Builder setLoginBtnWidth(int width) { loginBtnWidth = width; return this; }
        public Builder setLoginBtnHight(int height) { loginBtnHeight = height; return this; }
        public Builder setLoginBtnTextColor(int color) { loginBtnTextColor = color; return this; }
        public Builder setLogBtnOffsetY(int y) { logBtnOffsetY = y; return this; }
        public Builder setLogBtnMarginLeft(int margin) { logBtnMarginLeft = margin; return this; }
        public Builder setLogBtnMarginRight(int margin) { logBtnMarginRight = margin; return this; }
        public Builder setProtocolSelected(boolean selected) { protocolSelected = selected; return this; }
        public Builder setUnCheckWay(String way) { unCheckWay = way; return this; }
        public Builder setCheckTipText(String text) { checkTipText = text; return this; }
        public Builder setProtocol(String name, String url) { protocolName = name; protocolUrl = url; return this; }
        public Builder setPrivacyContentText(String text) { privacyContentText = text; return this; }
        public Builder setPrivacyBookSymbol(boolean symbol) { privacyBookSymbol = symbol; return this; }
        public Builder setPrivacyOffsetY(int y) { privacyOffsetY = y; return this; }
        public Builder setPrivacyOffsetY_B(int y) { privacyOffsetYBottom = y; return this; }
        public Builder setPrivacyMarginLeft(int margin) { privacyMarginLeft = margin; return this; }
        public Builder setPrivacyMarginRight(int margin) { privacyMarginRight = margin; return this; }
        public Builder setPrivacyTextSize(int size) { privacyTextSize = size; return this; }
        public Builder setClauseBaseColor(int color) { clauseBaseColor = color; return this; }
        public Builder setClauseColor(int color) { clauseColor = color; return this; }
        public Builder setIsGravityCenter(boolean center) { gravityCenter = center; return this; }
        public Builder setCheckBoxLocation(int location) { checkBoxLocation = location; return this; }
        public Builder setCheckBoxImageWidth(int width) { checkBoxWidth = width; return this; }
        public Builder setCheckBoxImageheight(int height) { checkBoxHeight = height; return this; }
        public Builder setPrivacyNavBgColor(int color) { privacyNavBgColor = color; return this; }
        public Builder setPrivacyNavTextColor(int color) { privacyNavTextColor = color; return this; }
        public Builder setPrivacyNavTextSize(int size) { privacyNavTextSize = size; return this; }
        public Builder setPrivacyNavReturnBackClauseLayoutResID(int layoutId) { privacyNavLayoutId = layoutId; return this; }
        public Builder setAuthPageWindowMode(boolean window) { windowMode = window; return this; }
        public Builder setAuthPageWindowWith(int width) { windowWidth = width; return this; }
        public Builder setAuthPageWindowHight(int height) { windowHeight = height; return this; }
        public Builder setAuthPageWindowOffsetX(int x) { windowOffsetX = x; return this; }
        public Builder setAuthPageWindowOffsetY(int y) { windowOffsetY = y; return this; }
        public Builder setAuthPageWindowThemeId(int themeId) { windowThemeId = themeId; return this; }
        public Builder setAuthPageWindowBottom(int bottom) { windowBottom = bottom; return this; }
        public Builder setBackButton(boolean show) { backButton = show; return this; }
        public Builder setAuthPageActIn(String authPageIn, String lastPageOut) { actInAuthPage = authPageIn; actInLastPage = lastPageOut; return this; }
        public Builder setAuthPageActOut(String authPageOut, String nextPageIn) { actOutAuthPage = authPageOut; actOutNextPage = nextPageIn; return this; }
        public Builder setAutoClosAuthPage(boolean close) { autoClose = close; return this; }
        public Builder setAppLanguageType(int type) { appLanguageType = type; return this; }
        public Builder setAuthLoginClickListener(AuthLoginClickListener l) { loginClickListener = l; return this; }
        public Builder setAuthLoginPageInListener(AuthPageInListener l) { pageInListener = l; return this; }
        public Builder setOnCheckboxCheckedChange(CheckboxCheckedChangeListener l) { checkedChangeListener = l; return this; }
        public Builder setCheckboxUnCheckedClickListener(CheckboxUnCheckedClickListener l) { unCheckedClickListener = l; return this; }
        public Builder setUncheckDialogAuthLoginListener(UnCheckDialogAuthLoginListener l) { unCheckDialogListener = l; return this; }
        public Builder setOnPressBackListener(PressBackListener l) { pressBackListener = l; return this; }

        /** A snapshot: later setter calls do not change configs already built. */
        public UIConfigBuild build() {
            try {
                return new UIConfigBuild((Builder) clone());
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
