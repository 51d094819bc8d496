// Stand-in for the RichAuth one-click login SDK's AuthConstants (not served by any registry).
package com.rich.oauth.util;

/** Ways the auth page reminds the user who taps login with the terms box unticked. */
public class AuthConstants {
    public static final String AUTHUNCHECKWAY_TOAST = "toast";
    public static final String AUTHUNCHECKWAY_SHAKE = "shake";
    public static final String AUTHUNCHECKWAY_SECONDAUTHDIALOG = "secondAuthDialog";
}
