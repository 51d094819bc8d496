/*
 * Plain mutable holder for eight strings, a long and two maps, with no validation, copying or
 * defaults. Every getter returns null, or 0 for the long, until its setter runs.
 */
package com.bytedance.msdk.api.ip.ad.f;

import java.util.Map;

/**
 * Mutable holder for ad extras. Getter and setter names do not match field names, for example ad()
 * returns kk and ip() returns a.
 */
public class a {
    private String a;
    private String ad;
    private String dx;
    private String f;
    private Map<String, Object> fm;
    private String ip;
    private String kk;
    private Map<String, String> m;
    private String mw;
    /**
     * The only numeric field; it is read through m() and written through ad(long).
     */
    private long u;

    public String ad() {
        return kk;
    }

    public void ad(String value) {
        this.kk = value;
    }

    public String a() {
        return dx;
    }

    public void a(String value) {
        this.dx = value;
    }

    public String u() {
        return ad;
    }

    public void u(String value) {
        this.ad = value;
    }

    public String ip() {
        return a;
    }

    public void ip(String value) {
        a = value;
    }

    public long m() {
        return u;
    }

    /**
     * The argument type picks the field: this long overload sets u, ad(String) sets kk and ad(Map)
     * sets m.
     */
    public void ad(long value) {
        this.u = value;
    }

    public String mw() {
        return ip;
    }

    /**
     * Writes ip, which mw() reads; the method named ip(String) writes field a instead.
     */
    public void m(String value) {
        this.ip = value;
    }

    public Map<String, String> f() {
        return m;
    }

    /**
     * Keeps the caller's map reference, so later changes to that map show through f().
     */
    public void ad(Map<String, String> value) {
        this.m = value;
    }

    public String fm() {
        return mw;
    }

    public void mw(String value) {
        this.mw = value;
    }

    public String dx() {
        return f;
    }

    public void f(String value) {
        this.f = value;
    }

    public Map<String, Object> kk() {
        return fm;
    }

    /**
     * Keeps the reference as is, so kk() returns the same Map<String, Object> that was passed
     * here.
     */
    public void a(Map<String, Object> value) {
        this.fm = value;
    }
}
