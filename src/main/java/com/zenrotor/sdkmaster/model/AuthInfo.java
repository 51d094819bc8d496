/*
 * Carries a real-name verification result: a verified flag plus birthday, name and ID number.
 */
package com.zenrotor.sdkmaster.model;

public class AuthInfo {


    /**
     * isAuthentication:是否已经实名，true表示已验证，false表示未验证
     * birthday:出生日期
     * realname:姓名
     * idNumber:身份证号
     */


    public boolean isAuthentication = false;
    /**
     * The strings default to empty, so an instance built with the no-argument constructor holds no
     * null here.
     */
    public String birthday = "";
    public String realname = "";
    public String idNumber = "";


    public AuthInfo(boolean isVerified, String birthday, String name, String id_number) {
        this.isAuthentication = isVerified;
        this.birthday = birthday;
        this.realname = name;
        this.idNumber = id_number;
    }

    public AuthInfo() {

    }

    @Override
    public String toString() {
        // Name and ID number are printed in full, so logging this object writes them out.
        return "AuthInfo{" +
                "isAuthentication=" + isAuthentication +
                ", birthday='" + birthday + '\'' +
                ", realname='" + realname + '\'' +
                ", idNumber='" + idNumber + '\'' +
                '}';
    }
}
