package com.zenrotor.sdkmaster.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 支付方式
 */
public class PayType implements Parcelable {
    private String payway;     //alipay、wxpay、ptbpay、gamepay 等
    private String name;       //显示名称
    private String icon;       //图标地址
    private float mem_rate;    //折扣率
    private boolean choice;    //是否选中（客户端状态）

    public String getPayway() {
        return payway;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public float getMem_rate() {
        return mem_rate;
    }

    public boolean isChoice() {
        return choice;
    }

    /**
     * The selection is parceled too, so it survives being passed through an Intent.
     */
    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    /**
     * Reads fields in the order writeToParcel writes them, so both must change together.
     */
    protected PayType(Parcel in) {
        payway = in.readString();
        name = in.readString();
        icon = in.readString();
        mem_rate = in.readFloat();
        // choice travels as one byte, 1 or 0. Any nonzero byte reads as true.
        choice = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(payway);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeFloat(mem_rate);
        dest.writeByte((byte) (choice ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PayType> CREATOR = new Creator<PayType>() {
        @Override
        public PayType createFromParcel(Parcel in) {
            return new PayType(in);
        }

        @Override
        public PayType[] newArray(int size) {
            return new PayType[size];
        }
    };
}
