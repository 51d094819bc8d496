package com.zenrotor.gamesdk.listener;

/**
 * 激励视频奖励上报结果回调
 */
public interface OnCSJRewardListener {
    void rewardSuccess();

    void rewardFailure();
}
