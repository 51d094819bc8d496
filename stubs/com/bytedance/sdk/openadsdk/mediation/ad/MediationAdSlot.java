// Stand-in for the Pangle ad SDK's MediationAdSlot (not served by any registry): keeps the reward name and amount.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {
    private final String rewardName;
    private final int rewardAmount;

    private MediationAdSlot(Builder builder) {
        rewardName = builder.rewardName;
        rewardAmount = builder.rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public static class Builder {
        private String rewardName = "";
        private int rewardAmount;

        /**
         * Unlike Pangle, this stub keeps only the reward name and amount, and these setters drop
         * their values.
         */
        public Builder setExtraObject(String key, Object value) {
            return this;
        }

        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setVolume(float volume) {
            return this;
        }

        public Builder setUseSurfaceView(boolean useSurfaceView) {
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            return this;
        }

        public Builder setScenarioId(String scenarioId) {
            return this;
        }

        public Builder setRewardName(String rewardName) {
            this.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot(this);
        }
    }
}
