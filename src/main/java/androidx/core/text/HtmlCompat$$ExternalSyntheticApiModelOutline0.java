/*
 * Six static helpers build and return new Android platform objects by passing their arguments
 * straight to the matching constructor: shortcut builders, cursor windows, fingerprint crypto
 * objects and precomputed-text parameter builders. Two parameterless methods have empty bodies.
 */
package androidx.core.text;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.database.CursorWindow;
import android.hardware.fingerprint.FingerprintManager;
import android.text.PrecomputedText;
import android.text.TextPaint;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final /* synthetic */ class HtmlCompat$$ExternalSyntheticApiModelOutline0 {
    public static ShortcutInfo.Builder m(Context context, String shortcutId) {
        return new ShortcutInfo.Builder(context, shortcutId);
    }

    public static CursorWindow m(String name, long windowSizeBytes) {
        return new CursorWindow(name, windowSizeBytes);
    }

    /**
     * These three overloads are picked by argument type, and each wraps a single Signature, Cipher
     * or Mac.
     */
    public static FingerprintManager.CryptoObject m(Signature signature) {
        return new FingerprintManager.CryptoObject(signature);
    }

    public static FingerprintManager.CryptoObject m(Cipher cipher) {
        return new FingerprintManager.CryptoObject(cipher);
    }

    public static FingerprintManager.CryptoObject m(Mac mac) {
        return new FingerprintManager.CryptoObject(mac);
    }

    public static PrecomputedText.Params.Builder m(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    /**
     * Both this method and m$1 return without doing anything.
     */
    public static void m() {
    }

    public static void m$1() {
    }
}
