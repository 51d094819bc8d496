/*
 * Keeps one shared rewarded-video ad at a time. loadAdWithCallback records the activity, ad unit
 * id and load listener, builds an AdSlot in initAdLoader and requests an ad in loadAd, whose
 * callbacks store the ad and set mLoadSuccess. showRewardAd checks that flag and mediation
 * readiness, attaches an interaction listener that forwards each event to the caller and reports
 * it through EventManager, starts the matching events and shows the ad. A failed check, and
 * optionally each show, starts a fresh load with the stored activity, id, orientation and load
 * listener. All state lives in the singleton's fields, so loadAdWithCallback must run before
 * showRewardAd.
 */
package com.zenrotor.sdkmaster.GROMore;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.zenrotor.gamesdk.listener.OnGMAdLoadRewardListener;
import com.zenrotor.gamesdk.listener.OnGMAdRewardListener;
import com.zenrotor.sdkmaster.event.EventManager;
import com.zenrotor.sdkmaster.https.BaseServerCallback;
import com.zenrotor.sdkmaster.inner.InnerSdkManager;
import com.zenrotor.sdkmaster.utils.TToast;

public class GroMoreADManager {

    private TTRewardVideoAd mTTRewardVideoAd;

    /**
     * True from a load or cache callback until a show starts or the readiness check clears it;
     * showRewardAd will not show while it is false.
     */
    private boolean mLoadSuccess;

    private boolean mIsLoadedAndShow;

    private TTAdNative adNativeLoader;

    private Activity mActivity;

    private AdSlot adSlot;

    /**
     * When true, each onAdShow starts loading the next ad so one can be ready for the following
     * show.
     */
    public boolean isAutoLoadAd = false;

    private int mOrientation;

    /**
     * Set to true on each showRewardAd call and reset to false by every load callback.
     */
    public boolean isShowError = false;

    private String mAdUnitId;


    /**
     * Fallback ad unit used when an empty id is passed. A non-empty id replaces it, so after
     * loading with "A", a later call with "" reuses "A".
     */
    private String mAdUnitVerticalId = "102059393";  // 竖屏

    private String mExtra;

    /**
     * Message from the last load error, shown in the toast when a show is attempted before a load
     * has succeeded.
     */
    private String errorMessaage;

    private OnGMAdLoadRewardListener onGMAdLoadRewardListener;

    private OnGMAdRewardListener onGMAdRewardListener;

    /**
     * 激励广告交互回调
     */
    private TTRewardVideoAd.RewardAdInteractionListener mTTRewardedAdListener;

    /**
     * Maps the activity's configuration to 1 for portrait and 2 for any other orientation;
     * mActivity must already be set.
     */
    private int getAppOrientation() {
        int orientation = mActivity.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return 1;
        } else {
            return 2;
        }
    }

    // 单例模式
    private static class SingletonHolder {
        /**
         * Created when SingletonHolder is first loaded, which happens on the first getInstance
         * call, following the JVM's class-initialisation rules.
         */
        private static final GroMoreADManager instance = new GroMoreADManager();
    }

    public static GroMoreADManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 加载激励视频广告
     */
    private void loadAd() {
        // Uses the adNativeLoader and adSlot from initAdLoader and the listener set by
        // loadAdWithCallback, so it must run after both.
        adNativeLoader.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // The listener is told before the flags change; mLoadSuccess false makes the next
                // showRewardAd reload instead of showing.
                onGMAdLoadRewardListener.onError(code, message);
                mLoadSuccess = false;
                errorMessaage = message;
                isShowError = false;
                Log.i("loadRewardVideoAd", "onError: code == " + code + "error == " + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The ad kept here may be replaced by the cache callback below, which makes the
                // same flag changes.
                mTTRewardVideoAd = ad;
                mLoadSuccess = true;
                isShowError = false;
                Log.i("loadRewardVideoAd", "onRewardVideoAdLoad: " + mLoadSuccess);
                onGMAdLoadRewardListener.onRewardVideoAdLoad();

            }

            @Override
            public void onRewardVideoCached() {
                isShowError = false;
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // 缓存成功回调
                mTTRewardVideoAd = ad;
                mLoadSuccess = true;
                isShowError = false;
                onGMAdLoadRewardListener.onRewardVideoCached();
            }
        });
    }

    /**
     * 上报广告事件
     */
    private void reportAdEvent(boolean rewarded, int rewardAmount, String rewardName, String eventType) {
        // For example, rewarded=true, amount=1 and name "onVideoComplete" give "reward:true
        // amount:1 rewardName:onVideoComplete".
        String eventData = "reward:" + rewarded + " amount:" + rewardAmount + " rewardName:" + rewardName;
        // Ends the event of the given type; the server result is only logged, so a failed report
        // never reaches the ad listener.
        EventManager.getInstance().endEvent(eventType, true, eventData, new BaseServerCallback() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.e("ad_rewarded fail code=" + code + " msg=" + msg);
            }

            @Override
            public void onSuccess(Object data, String msg) {
                LogUtils.e("ad_rewarded message=" + msg);
            }
        });
    }


    /**
     * 展示广告
     */
    private void showTTAd() {
        // Relies on showRewardAd having already checked that the ad is non-null and ready.
        TTRewardVideoAd ttAd = getTTRewardVideoAd();
        ttAd.showRewardVideoAd(mActivity);
    }

    /**
     * 返回加载成功的激励广告
     */
    public TTRewardVideoAd getTTRewardVideoAd() {
        return mTTRewardVideoAd;
    }

    /**
     * 构造加载器、设置奖励信息
     */
    public void initAdLoader(String id, String extra, int appOrientation) {

        // 获取广告加载器
        adNativeLoader = TTAdSdk.getAdManager().createAdNative(mActivity);

        // The code id comes from mAdUnitId, which the caller sets before this runs, not from the
        // id argument. extra is reused as user id, media extra and each network's extra object.
        // Reward name and amount are fixed at "rewardname" and 500.
        adSlot = new AdSlot.Builder()
                .setCodeId(mAdUnitId)
                .setAdCount(1)
                .setUserID(extra)
                .setOrientation(appOrientation)
                .setMediaExtra(extra)
                .setMediationAdSlot(
                        new MediationAdSlot.Builder()
                                .setExtraObject("key_baidu_appsid", extra)
                                .setExtraObject("key_baidu_show_dialog_on_skip", true)
                                .setExtraObject("key_baidu_use_reward_countdown", false)
                                .setExtraObject("mintegral", extra)
                                .setExtraObject("sigmob", extra)
                                .setExtraObject("gdt", extra)
                                .setExtraObject("ks", extra)
                                .setExtraObject("pangle", extra)
                                .setExtraObject("gromoreExtra", extra)
                                .setMuted(true)   //静音
                                .setVolume(0.7f)
                                .setUseSurfaceView(false) //true：SurfaceView ; false：TextureView
                                .setBidNotify(true)       //是否开启收益回调
                                .setScenarioId("scenarioid")
                                .setRewardName("rewardname")
                                .setRewardAmount(500)
                                .build())
                .build();
    }


    /**
     * Orientation comes from InnerSdkManager here, while the five-argument overload takes it from
     * the caller. mExtra is stored only after the load request has been issued.
     */
    public void loadAdWithCallback(Activity activity, String id, String extra, OnGMAdLoadRewardListener onGMAdLoadRewardListener) {
        mActivity = activity;
        this.onGMAdLoadRewardListener = onGMAdLoadRewardListener;
        if (id.isEmpty()) {

            this.mAdUnitId = mAdUnitVerticalId;
        } else {
            this.mAdUnitId = id;
            this.mAdUnitVerticalId = id;
        }

        int screenOrientation = InnerSdkManager.getInstance().getScreenOrientation();
        mOrientation = screenOrientation;
        initAdLoader(id, extra, screenOrientation);
        loadAd();

        mExtra = extra;
    }

    /**
     * 展示已加载的激励广告，未就绪时重新加载
     */
    public void showRewardAd(OnGMAdRewardListener onGMAdRewardListener, String extra) {
        isShowError = true;
        mExtra = extra;

        // Not loaded yet, or already shown: reload with the stored settings, report onVideoError
        // to the caller and toast the last load error.
        if (!mLoadSuccess) {
            loadAdWithCallback(mActivity, mAdUnitId, extra, mOrientation, onGMAdLoadRewardListener);
            onGMAdRewardListener.onVideoError();
            TToast.show(mActivity, "广告未加载成功！\n errorMsg: " + errorMessaage);
            return;
        }

        // Loaded, but the mediation layer reports it is not ready: clear the flag and reload the
        // same way.
        if (mTTRewardVideoAd == null || !mTTRewardVideoAd.getMediationManager().isReady()) {
            TToast.show(mActivity, "当前广告不满足show的条件，请稍后重试");
            mLoadSuccess = false;
            loadAdWithCallback(mActivity, mAdUnitId, mExtra, mOrientation, onGMAdLoadRewardListener);
            onGMAdRewardListener.onVideoError();
            return;
        }
        // 设置广告监听
        getTTRewardVideoAd().setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                onGMAdRewardListener.onAdShow();

                // Each forwarded callback ends the event of the same type that is started below;
                // onVideoError and onSkippedVideo report nothing.
                reportAdEvent(false, 1, "onAdShow", EventManager.EVENT_AD_SHOW);

                // Reloads as soon as the ad appears, using the extra passed to this show.
                if (isAutoLoadAd) {
                    loadAdWithCallback(mActivity, mAdUnitId, extra, mOrientation, onGMAdLoadRewardListener);
                }
            }

            @Override
            public void onAdVideoBarClick() {
                onGMAdRewardListener.onAdVideoBarClick();
                reportAdEvent(false, 1, "onAdVideoBarClick", EventManager.EVENT_AD_CLICK);
            }

            @Override
            public void onAdClose() {
                onGMAdRewardListener.onAdClose();
                reportAdEvent(false, 1, "onAdClose", EventManager.EVENT_AD_CLOSE);
            }

            @Override
            public void onVideoComplete() {
                // 激励视频播放完成
                onGMAdRewardListener.onVideoComplete();
                reportAdEvent(true, 1, "onVideoComplete", EventManager.EVENT_AD_COMPLETE);
            }

            @Override
            public void onVideoError() {
                onGMAdRewardListener.onVideoError();
            }

            @Override
            public void onRewardVerify(boolean rewardVerify,
                                       int rewardAmount,
                                       String rewardName,
                                       int error,
                                       String msg) {
                onGMAdRewardListener.onRewardVerify(rewardVerify, rewardAmount, rewardName, error, msg);
                reportAdEvent(rewardVerify, rewardAmount, rewardName, EventManager.EVENT_AD_REWARDED);
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                onGMAdRewardListener.onRewardArrived(isRewardValid, rewardType, extraInfo);
                // Both onRewardVerify and onRewardArrived end EVENT_AD_REWARDED. Here rewardType
                // goes in the amount slot and the name is empty.
                reportAdEvent(isRewardValid, rewardType, "", EventManager.EVENT_AD_REWARDED);
            }

            @Override
            public void onSkippedVideo() {
                onGMAdRewardListener.onSkippedVideo();
            }
        });

        // 开始记录广告事件并展示广告
        EventManager.getInstance().startEvent(EventManager.EVENT_AD_SHOW, null);
        EventManager.getInstance().startEvent(EventManager.EVENT_AD_CLICK, null);
        EventManager.getInstance().startEvent(EventManager.EVENT_AD_CLOSE, null);
        EventManager.getInstance().startEvent(EventManager.EVENT_AD_REWARDED, null);
        EventManager.getInstance().startEvent(EventManager.EVENT_AD_COMPLETE, null);
        // The five events are started before the ad is shown, so each one is started ahead of the
        // callback that ends it.
        showTTAd();

        // Cleared right away so the same ad is never shown twice; the next showRewardAd reloads
        // unless an auto-load has finished by then.
        mLoadSuccess = false;
    }

    /**
     * Same as the four-argument overload, but with the orientation supplied; showRewardAd passes
     * the stored mOrientation.
     */
    public void loadAdWithCallback(Activity activity, String id, String extra, int screenOrientation, OnGMAdLoadRewardListener onGMAdLoadRewardListener) {
        mActivity = activity;
        this.onGMAdLoadRewardListener = onGMAdLoadRewardListener;
        if (id.isEmpty()) {
            this.mAdUnitId = mAdUnitVerticalId;
        } else {
            this.mAdUnitId = id;
            this.mAdUnitVerticalId = id;
        }

        mOrientation = screenOrientation;

        initAdLoader(id, extra, screenOrientation);
        loadAd();

        mExtra = extra;
    }

}
