/*
 * Contract for an ad object that callers read and act on. Its accessors return strings, ints, a
 * double, a boolean, a string list and an extras holder from package f. The ad and a overloads
 * that take an Activity or a TTDislikeDialogAbstract register listeners or dialogs, or produce fm
 * and com.bytedance.msdk.api.ip.a objects.
 */
package com.bytedance.msdk.api.ip.ad.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.ip.ad.nativead.l;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.eu.a.a.fm;

import java.util.List;
import java.util.Map;

public interface u {
    fm a(Activity activity);

    fm a(TTDislikeDialogAbstract dialog);

    String a();

    com.bytedance.msdk.api.ip.a ad(Activity activity);

    /**
     * Same as ad(Activity) but also passes a String-keyed extras map.
     */
    com.bytedance.msdk.api.ip.a ad(Activity activity, Map<String, Object> extras);

    String ad();

    /**
     * Takes creative, click and dislike views as separate lists, together with the container and a
     * nativead.l config.
     */
    void ad(Activity activity, ViewGroup container, List<View> creativeViews, List<View> clickViews, List<View> dislikeViews, l config);

    void ad(Activity activity, com.bytedance.sdk.openadsdk.j.ad.a.ad.ad listener);

    void ad(TTDislikeDialogAbstract dialog);

    int dx();

    String f();

    int fm();

    com.bytedance.sdk.openadsdk.eu.a.a.ip hy();

    String ip();

    com.bytedance.msdk.api.ip.ad.f.a kk();

    boolean l();

    double m();

    List<String> mw();

    String u();
}
