package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenrotor.gamesdk.listener.OnGMAdLoadRewardListener;
import com.zenrotor.sdkmaster.GROMore.GroMoreADManager;

import org.junit.Test;

import java.util.List;

/** Jobs 22 and 23: preload, then show; a show before the load has answered reports "false", one from the load callback plays. */
public class AdTest extends WebSteps {
    @Test
    public void showBeforeTheLoadFailsAndAPreloadedAdRewardsTheGame() {
        host.call("ylInit", null);
        host.pump(3000);
        host.call("ylPreloadAD", "{\"extra\":\"role-1\"}");
        // No pump has run since the preload, so the load has not answered and the show reports
        // false with a toast.
        host.call("ylShowAd", "{\"extra\":\"role-1\"}"); // the load has not answered yet
        host.pump(500);
        assertEquals(List.of("{\"status\":\"false\"}"), unityMessages("OnYLAdPlayResult"));
        assertTrue(host.toasts.toString(), host.toasts.get(host.toasts.size() - 1).startsWith("广告未加载成功！"));

        host.call("ylShowAd", "{\"extra\":\"role-1\"}");
        host.pump(1500);
        assertEquals(List.of("{\"status\":\"false\"}", "{\"status\":\"true\"}"), unityMessages("OnYLAdPlayResult"));
        assertTrue(eventTypes().toString(), eventTypes().containsAll(
                List.of("ad_show|2", "ad_complete|2", "ad_rewarded|2", "ad_close|2")));

        // a caller that loads by itself and shows each ad from its load callback
        GroMoreADManager ads = GroMoreADManager.getInstance();
        // From here on, the caller loads ads itself.
        ads.isAutoLoadAd = false;
        // The earlier successful show reloaded an ad while auto-load was still on, so this show
        // plays: the third "true".
        host.call("ylShowAd", "{\"extra\":\"role-1\"}"); // the ad that the show above reloaded
        host.pump(500);
        ads.loadAdWithCallback(host.game, "", "role-1", 2, new OnGMAdLoadRewardListener() {
            @Override
            public void onRewardVideoAdLoad() {
                // Showing from the load callback gives the fourth "true".
                ads.showRewardAd(host.game, "role-1");
            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onRewardVideoCached() {
            }
        });
        host.pump(1500);
        assertEquals(List.of("{\"status\":\"false\"}", "{\"status\":\"true\"}", "{\"status\":\"true\"}",
                "{\"status\":\"true\"}"), unityMessages("OnYLAdPlayResult"));
    }
}
