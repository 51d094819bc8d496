// Missing internal of the RichAuth SDK (stand-in for its carrier sign-in client, package rich): auth page config.
package rich;

import android.view.View;

/** The carrier auth page settings, a snapshot of its Builder. */
public class AuthPageConfig {
    final Builder settings;

    private AuthPageConfig(Builder settings) {
        this.settings = settings;
    }

    /** Offsets and sizes are in dp; -1 is the screen orientation for "follow the app". */
    public static class Builder implements Cloneable {
        public View customView;
        public int screenOrientation = -1;
        public int statusBarColor;
        public boolean statusBarTextColor;
        public boolean fitsSystemWindows;

        public int numberSize = 18;
        public boolean numberBold;
        public int numberColor;
        public int numberOffsetX;
        public int numFieldOffsetY;
        public int numFieldOffsetYBottom;

        public int privacyNavTextColor;
        public int privacyNavBgColor;
        public int privacyNavTextSize;
        public int privacyNavClauseLayoutResId;
        public String privacyNavReturnId;

        public String loginBtnText = "本机号码一键登录";
        public boolean loginBtnTextDefault = true;
        public int loginBtnTextColor;
        public String loginBtnBg;
        public int loginBtnTextSize;
        public boolean loginBtnTextBold;
        public int loginBtnOffsetY;
        public int loginBtnOffsetYBottom;
        public int loginBtnWidth;
        public int loginBtnHeight;
        public int loginBtnMarginLeft;
        public int loginBtnMarginRight;

        public boolean privacyState;
        public CheckboxListener checkboxListener;
        public ProtocolListener protocolListener;
        public LoginButtonListener loginButtonListener;
        public String checkedImgPath;
        public String uncheckedImgPath;
        public int checkBoxImgWidth;
        public int checkBoxImgHeight;
        public boolean checkboxState;
        public int checkboxLocation;
        public String uncheckedAnim;
        public UnCheckedClickListener uncheckedReminderListener;
        public SecondAuthDialogListener secondAuthDialogListener;

        public boolean privacyUnderline;
        public int privacyTextSize;
        public int privacyTextColor;
        public int privacyClauseColor;
        public boolean privacyGravityCenter;
        public int privacyMarginLeft;
        public int privacyMarginRight;
        public boolean privacyBookSymbol;
        public int privacyOffsetY;
        public int privacyOffsetYBottom;

        public String authPageActIn;
        public String lastPageActOut;
        public String authPageActOut;
        public String nextPageActIn;

        public int dialogWidth;
        public int dialogHeight;
        public int dialogTheme;
        public int dialogOffsetX;
        public int dialogOffsetY;
        public int dialogBottom;
        public boolean backButton;
        public int appLanguageType;

        String uncheckedToast;
        String privacyContent;
        /** Protocol name/url pairs, in the order given to setPrivacyContent. */
        String[] protocols;

        /** Reminds with this toast text when login is tapped with the terms box unticked. */
        public void setUncheckedToast(String text) {
            uncheckedToast = text;
        }

        public Builder setPrivacyContent(String content, String name1, String url1, String name2, String url2,
                                         String name3, String url3, String name4, String url4) {
            privacyContent = content;
            protocols = new String[]{name1, url1, name2, url2, name3, url3, name4, url4};
            return this;
        }

        /** Later changes to this builder do not reach configs already built. */
        public AuthPageConfig build() {
            try {
                return new AuthPageConfig((Builder) clone());
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
