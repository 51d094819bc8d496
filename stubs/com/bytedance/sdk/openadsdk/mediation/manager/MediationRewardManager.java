// Stand-in for the Pangle ad SDK's MediationRewardManager (not served by any registry).
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationRewardManager {
    /** Whether the ad can still be shown. */
    boolean isReady();
}
