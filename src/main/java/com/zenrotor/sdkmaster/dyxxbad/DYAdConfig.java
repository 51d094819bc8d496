/*
 * Holds the options for one ad request and is built through the nested Builder. Callers chain
 * Builder setters, each storing one option and returning the same Builder, then call build().
 * build() first gives the patch proxy a chance to supply the result; otherwise it copies every
 * Builder field into a new config through the private constructor. After that the options are read
 * through getters, and only the code ID can be changed again, through updateCodeId. Image size
 * defaults to 640x320 and auto-play to true; every other option keeps its Java default until it is
 * set.
 */
package com.zenrotor.sdkmaster.dyxxbad;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.json.JSONObject;

/**
 * 广告请求配置
 */
public class DYAdConfig {
    /**
     * Source-only marker for orientation parameters; it limits nothing at runtime, so any int
     * passed to orientation() is stored as given.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    public @interface Orientation {
    }

    /**
     * 竖屏
     */
    public static final int VERTICAL = 1;
    /**
     * 横屏
     */
    public static final int HORIZONTAL = 2;

    /**
     * Static hook read by the patch proxy calls in this class; the shown code never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private boolean isAutoPlay;
    private String bizId;
    private String codeId;
    private int imageAcceptedWidth;
    private int imageAcceptedHeight;
    private float expressViewAcceptedWidth;
    private float expressViewAcceptedHeight;
    private boolean isSupportDeepLink;
    private int adCount;
    private String rewardName;
    private int rewardAmount;
    private String mediaExtra;
    private String userId;
    /**
     * Stays 0 unless set, and 0 matches neither VERTICAL nor HORIZONTAL.
     */
    private int orientation;
    private int nativeAdType;
    private int adloadSeq;
    private String primeRit;
    /**
     * Holds the same array the caller gave, so later changes to that array show through
     * getExternalABVid.
     */
    private int[] externalABVid;
    private JSONObject extras;

    /**
     * 初始化广告配置
     */
    public static class Builder {
        /**
         * Static hook that build() hands to PatchProxy.proxy together with this builder.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 声明主要组件用的配置字段
         */
        private boolean isAutoPlay = true;
        private String bizId;
        private String codeId;

        /**
         * 图片接受宽高（默认 640x320）及模板广告接受宽高
         */
        private int imageAcceptedWidth = 640;
        private int imageAcceptedHeight = 320;
        /**
         * Default to 0.0f until expressViewAcceptedSize is called.
         */
        private float expressViewAcceptedWidth;
        private float expressViewAcceptedHeight;

        /**
         * 声明是否需要deepLink,如果需要设置true
         */
        private boolean isSupportDeepLink;
        /**
         * 声明信息流native广告的广告数量
         */
        private int adCount;

        /**
         * 声明激励视频方向
         *
         * @see DYAdConfig#HORIZONTAL
         * @see DYAdConfig#VERTICAL
         */
        private int orientation;

        /**
         * 激励视频奖励相关参数
         */
        private String rewardName;
        private int rewardAmount;
        private String mediaExtra;

        /**
         * 激励视频/全屏激励视频使用的 user ID
         */
        private String userId;

        /**
         * 广告类型
         */
        private int nativeAdType;

        /**
         * 广告加载序列号
         */
        private int adloadSeq;

        /**
         * 广告请求位ID
         */
        private String primeRit;
        /**
         * 外部ABtest
         */
        private int[] externalABVid;

        /**
         * 拓展参数
         */
        private JSONObject extras;

        /**
         * 是否自动播放
         */
        public Builder autoPlay(boolean isAutoPlay) {
            this.isAutoPlay = isAutoPlay;
            return this;
        }

        /**
         * 业务 id
         */
        public Builder bizId(String bizId) {
            this.bizId = bizId;
            return this;
        }

        /**
         * 广告请求code
         */
        public Builder codeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        /**
         * 图片接受宽高
         */
        public Builder imageAcceptedSize(int imageAcceptedWidth, int imageAcceptedHeight) {
            // No range check: zero or negative sizes are stored as given and replace the 640x320
            // default.
            this.imageAcceptedWidth = imageAcceptedWidth;
            this.imageAcceptedHeight = imageAcceptedHeight;
            return this;
        }

        /**
         * 模版广告接受宽高
         */
        public Builder expressViewAcceptedSize(float expressViewAcceptedWidth, float expressViewAcceptedHeight) {
            this.expressViewAcceptedWidth = expressViewAcceptedWidth;
            this.expressViewAcceptedHeight = expressViewAcceptedHeight;
            return this;
        }

        /**
         * 是否支持 DeepLink
         */
        public Builder supportDeepLink(boolean isSupportDeepLink) {
            this.isSupportDeepLink = isSupportDeepLink;
            return this;
        }

        /**
         * 信息流广告请求数量
         */
        public Builder adCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        /**
         * 激励视频广告，客户希望横竖屏播放：{@link Orientation}
         */
        public Builder orientation(@Orientation int orientation) {
            // Expected to be VERTICAL (1) or HORIZONTAL (2), but any value is accepted.
            this.orientation = orientation;
            return this;
        }

        /**
         * 激励视频广告，服务端奖励的名称。
         */
        public Builder rewardName(String rewardName) {
            this.rewardName = rewardName;
            return this;
        }

        /**
         * 激励视频广告，服务端奖励的数目。
         */
        public Builder rewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
            return this;
        }

        /**
         * 激励视频广告，服务器校验奖励时预留参数。
         */
        public Builder mediaExtra(String mediaExtra) {
            this.mediaExtra = mediaExtra;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder nativeAdType(int nativeAdType) {
            this.nativeAdType = nativeAdType;
            return this;
        }

        public Builder adloadSeq(int adloadSeq) {
            this.adloadSeq = adloadSeq;
            return this;
        }

        public Builder primeRit(String primeRit) {
            this.primeRit = primeRit;
            return this;
        }

        public Builder externalABVid(int... externalABVid) {
            // Varargs: a call with no arguments stores an empty array, not null; a passed array is
            // kept by reference.
            this.externalABVid = externalABVid;
            return this;
        }

        public Builder extras(JSONObject extras) {
            // The JSONObject is kept by reference, so later edits by the caller change the built
            // config too.
            this.extras = extras;
            return this;
        }

        public DYAdConfig build() {
            // Lets a patch take over building; the empty argument array matches build() having no
            // parameters.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                    "3238f116fc8990f6f1c01556f85c8d86");
            // A non-null proxy result is cast and returned in place of a new config; otherwise
            // this builder's current values are copied.
            return result != null ? (DYAdConfig) result.result : new DYAdConfig(this);
        }

    }


    public boolean isAutoPlay() {
        return isAutoPlay;
    }

    public String getBizId() {
        return bizId;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getImageAcceptedWidth() {
        return imageAcceptedWidth;
    }

    public int getImageAcceptedHeight() {
        return imageAcceptedHeight;
    }

    public float getExpressViewAcceptedWidth() {
        return expressViewAcceptedWidth;
    }

    public float getExpressViewAcceptedHeight() {
        return expressViewAcceptedHeight;
    }

    public boolean isSupportDeepLink() {
        return isSupportDeepLink;
    }

    public int getAdCount() {
        return adCount;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getMediaExtra() {
        return mediaExtra;
    }

    public String getUserId() {
        return userId;
    }

    public int getNativeAdType() {
        return nativeAdType;
    }

    public int getAdloadSeq() {
        return adloadSeq;
    }

    public String getPrimeRit() {
        return primeRit;
    }

    /**
     * Returns the stored array itself, so writing into it changes this config.
     */
    public int[] getExternalABVid() {
        return externalABVid;
    }

    public JSONObject getExtras() {
        return extras;
    }

    /**
     * Only setter on a built config; every other option is fixed once build() has run.
     */
    public void updateCodeId(String codeId) {
        this.codeId = codeId;
    }

    /**
     * Private, so configs come only from Builder.build(); a field added to the Builder needs its
     * own copy line here.
     */
    private DYAdConfig(Builder builder) {
        this.isAutoPlay = builder.isAutoPlay;
        this.bizId = builder.bizId;
        this.codeId = builder.codeId;
        this.imageAcceptedWidth = builder.imageAcceptedWidth;
        this.imageAcceptedHeight = builder.imageAcceptedHeight;
        this.expressViewAcceptedWidth = builder.expressViewAcceptedWidth;
        this.expressViewAcceptedHeight = builder.expressViewAcceptedHeight;
        this.isSupportDeepLink = builder.isSupportDeepLink;
        this.adCount = builder.adCount;
        this.rewardName = builder.rewardName;
        this.rewardAmount = builder.rewardAmount;
        this.mediaExtra = builder.mediaExtra;
        this.userId = builder.userId;
        this.orientation = builder.orientation;
        this.nativeAdType = builder.nativeAdType;
        this.adloadSeq = builder.adloadSeq;
        this.primeRit = builder.primeRit;
        this.externalABVid = builder.externalABVid;
        this.extras = builder.extras;
    }
}
