/*
 * Extends u with a float x/y callback and a callback taking a view, text and int code.
 */
package com.bytedance.msdk.api.ip.ad.f;

import android.view.View;

public interface f extends u {
    void ad(float x, float y);

    void ad(View view, String text, int code);
}
