// Stand-in for the Pangle ad SDK's TTRewardVideoAd (not served by any registry): a loaded ad that can be shown once;
// showing plays it through on the main Looper and grants the slot's reward.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

public class TTRewardVideoAd {
    private final String rewardName;
    private final int rewardAmount;
    private RewardAdInteractionListener listener;
    private boolean shown;

    TTRewardVideoAd(AdSlot slot) {
        rewardName = slot.mediationAdSlot != null ? slot.mediationAdSlot.getRewardName() : "";
        rewardAmount = slot.mediationAdSlot != null ? slot.mediationAdSlot.getRewardAmount() : 0;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public MediationRewardManager getMediationManager() {
        return () -> !shown;
    }

    public void showRewardVideoAd(Activity activity) {
        final RewardAdInteractionListener l = listener;
        final boolean again = shown;
        shown = true;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (again) {
                l.onVideoError();
                return;
            }
            l.onAdShow();
            l.onVideoComplete();
            l.onRewardVerify(true, rewardAmount, rewardName, 0, "");
            Bundle extra = new Bundle();
            extra.putString("reward_name", rewardName);
            extra.putInt("reward_amount", rewardAmount);
            l.onRewardArrived(true, 0, extra);
            l.onAdClose();
        });
    }
}
