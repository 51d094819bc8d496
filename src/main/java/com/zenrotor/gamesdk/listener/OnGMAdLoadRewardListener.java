package com.zenrotor.gamesdk.listener;

/**
 * GroMore 激励视频加载回调
 */
public interface OnGMAdLoadRewardListener {
    void onRewardVideoAdLoad();

    void onError(int code, String msg);

    void onRewardVideoCached();
}
