/*
 * Holds public final int settings plus a String-to-Integer map, built through the nested builder
 * ad. The builder collects values from chained setters, and its no-argument ad() passes itself to
 * the protected constructor, which copies each value into a field. The static ad(ip) turns an SDK
 * source object into an l by calling its getters. The static ad(l) wraps an l into
 * com.bytedance.msdk.ad.ip.a.ad. Both return null for null input.
 */
package com.bytedance.msdk.api.ip.ad.f;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class l {
    public final int ad;
    public final int a;
    public final int u;
    public final int ip;
    public final int m;
    public final int mw;
    public final int f;
    public final int fm;
    public final Map<String, Integer> da;
    public final int dx;
    public final int kk;
    public final int l;
    public final int hy;
    public final int wo;

    protected l(ad builder) {
        ad = builder.ad;
        a = builder.a;
        u = builder.u;
        ip = builder.ip;
        m = builder.m;
        mw = builder.mw;
        f = builder.f;
        fm = builder.fm;
        // da is the builder's own HashMap reference, not a copy, so l objects built from one
        // builder share it.
        da = builder.da;
        // Some builder values are stored under differently named fields here.
        dx = builder.kk;
        kk = builder.l;
        l = builder.hy;
        // Trace: builder.a(5) sets builder.dx to 5, which ends up in l.hy.
        hy = builder.dx;
        wo = builder.wo;
    }

    public static l ad(com.bytedance.sdk.openadsdk.mediation.ad.ad.a.ad.ip source) {
        if (source != null) {
            // source.ad() goes to the builder constructor, which stores it in field ad.
            ad builder = new ad(source.ad());
            // After the renaming in the builder and the constructor, each source getter ends in
            // the l field of the same name, for example source.dx() goes through u() into
            // builder.kk and then l.dx. The exception is wo(), whose map becomes da. wo() must
            // return a non-null map, since ad(Map) copies it with new HashMap.
            builder.ad(source.a()).kk(source.ip()).dx(source.u()).u(source.dx()).ip(source.kk()).m(source.l()).mw(source.mw()).fm(source.f())
                    .l(source.m()).a(source.hy()).f(source.fm()).ad(source.wo());
            return builder.ad();
        }
        return null;
    }

    public static com.bytedance.msdk.ad.ip.a.ad ad(l config) {
        if (config != null) {
            return new com.bytedance.msdk.ad.ip.a.ad(config);
        }
        return null;
    }

    /**
     * Setter names differ from the fields they set: ad(int) sets a, a sets dx, u sets kk, ip sets
     * l, m sets hy, fm sets f, f sets fm, dx sets u, kk sets ip and l sets m. Only mw(int)
     * matches.
     */
    public static class ad {
        protected int a;
        protected int dx;
        protected int f;
        protected int fm;
        protected int hy;
        protected int ip;
        protected int kk;
        protected int l;
        protected int m;
        protected int mw;
        protected int u;
        protected int wo;
        /**
         * The constructor replaces this empty map with a fresh HashMap, so each builder starts
         * with its own empty map.
         */
        protected Map<String, Integer> da = Collections.emptyMap();
        protected int ad;

        public ad(int value) {
            ad = value;
            da = new HashMap<>();
        }

        public ad ad(int value) {
            this.a = value;
            return this;
        }

        public ad a(int value) {
            this.dx = value;
            return this;
        }

        public ad u(int value) {
            this.kk = value;
            return this;
        }

        public ad ip(int value) {
            l = value;
            return this;
        }

        public ad m(int value) {
            this.hy = value;
            return this;
        }

        public ad mw(int value) {
            this.mw = value;
            return this;
        }

        public ad f(int value) {
            this.fm = value;
            return this;
        }

        public ad fm(int value) {
            this.f = value;
            return this;
        }

        public ad dx(int value) {
            this.u = value;
            return this;
        }

        public ad kk(int value) {
            ip = value;
            return this;
        }

        public ad l(int value) {
            this.m = value;
            return this;
        }

        /**
         * Copies the map, so later changes to the caller's map don't reach the builder; a null
         * argument throws NullPointerException.
         */
        public ad ad(Map<String, Integer> map) {
            da = new HashMap<>(map);
            return this;
        }

        /**
         * Each call creates a new l; later setter calls don't change already built instances.
         */
        public l ad() {
            return new l(this);
        }
    }
}
