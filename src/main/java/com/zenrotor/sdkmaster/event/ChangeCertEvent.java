/*
 * Event carrying one CertType; it can be created with or without one, and the value can be
 * replaced later through the setter.
 */
package com.zenrotor.sdkmaster.event;

public class ChangeCertEvent {
    private CertType certType;

    public ChangeCertEvent(CertType certType) {
        this.certType = certType;
    }

    public CertType getCertType() {
        return certType;
    }

    public void setCertType(CertType certType) {
        this.certType = certType;
    }

    public ChangeCertEvent() {
    }
}
