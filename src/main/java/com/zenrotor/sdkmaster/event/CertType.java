/*
 * Serializable pair of an integer type and a certificate string, both set in the constructor and
 * shown by toString.
 */
package com.zenrotor.sdkmaster.event;

import java.io.Serializable;

public class CertType implements Serializable {

    public String cert;
    public int type;

    public CertType(int type, String cert) {
        this.type = type;
        this.cert = cert;
    }

    @Override
    public String toString() {
        return "CertType{" +
                "cert='" + cert + '\'' +
                ", type=" + type +
                '}';
    }
}
