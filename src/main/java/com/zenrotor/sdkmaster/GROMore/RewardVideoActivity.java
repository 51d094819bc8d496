package com.zenrotor.sdkmaster.GROMore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenrotor.gamesdk.listener.OnGMAdRewardListener;

/**
 * Shows the loaded GroMore reward ad for the String extra "extra" and closes when the ad closes
 * or fails. The ad plays over the activity that loaded it; the events are reported by
 * GroMoreADManager. A verified reward sets RESULT_OK with "rewardAmount" and "rewardName";
 * without one the result stays cancelled.
 */
public class RewardVideoActivity extends Activity implements OnGMAdRewardListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GroMoreADManager manager = GroMoreADManager.getInstance();
        // With no ad ever loaded the manager has no ad unit to reload and would crash.
        if (manager.getTTRewardVideoAd() == null) {
            finish();
            return;
        }
        // The extra is null when the caller did not put one.
        manager.showRewardAd(this, getIntent().getStringExtra("extra"));
    }

    @Override
    public void onAdClose() {
        // Closing the ad ends the activity, which returns whatever result onRewardVerify set.
        finish();
    }

    @Override
    public void onVideoError() {
        // An ad error also finishes, and the result stays cancelled unless a reward was already
        // verified.
        finish();
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdVideoBarClick() {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        // Must happen before onAdClose calls finish(), because a result set after finishing is not
        // delivered. A failed verification sets nothing, so the result stays cancelled.
        if (rewardVerify) {
            setResult(RESULT_OK, new Intent().putExtra("rewardAmount", rewardAmount).putExtra("rewardName", rewardName));
        }
    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
    }

    @Override
    public void onSkippedVideo() {
    }
}
