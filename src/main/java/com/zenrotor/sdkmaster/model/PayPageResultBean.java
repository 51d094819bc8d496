package com.zenrotor.sdkmaster.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 支付页面信息（v8/cpay/info），经 Intent 传给支付界面
 */
public class PayPageResultBean implements Parcelable {
    private String order_id;
    private String pay_token;
    private String product_name;
    private float real_amount;       //应付金额
    private int cp_id;               //默认代金券id，0 表示无
    private int cp_num;              //可用代金券张数
    private int benefit_type;        //优惠类型
    private float gm_cnt;            //游戏币余额
    private float ptb_cnt;           //平台币余额
    private List<PayType> pay_type;  //可选支付方式

    public String getOrder_id() {
        return order_id;
    }

    public String getPay_token() {
        return pay_token;
    }

    public String getProduct_name() {
        return product_name;
    }

    public float getReal_amount() {
        return real_amount;
    }

    public int getCp_id() {
        return cp_id;
    }

    public int getCp_num() {
        return cp_num;
    }

    public int getBenefit_type() {
        return benefit_type;
    }

    public float getGm_cnt() {
        return gm_cnt;
    }

    public float getPtb_cnt() {
        return ptb_cnt;
    }

    public List<PayType> getPay_type() {
        return pay_type;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must go into both
     * at the same place, or every later value is read wrong.
     */
    protected PayPageResultBean(Parcel in) {
        order_id = in.readString();
        pay_token = in.readString();
        product_name = in.readString();
        real_amount = in.readFloat();
        cp_id = in.readInt();
        cp_num = in.readInt();
        benefit_type = in.readInt();
        gm_cnt = in.readFloat();
        ptb_cnt = in.readFloat();
        // A null pay_type written by writeTypedList comes back as null, not as an empty list.
        pay_type = in.createTypedArrayList(PayType.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(order_id);
        dest.writeString(pay_token);
        dest.writeString(product_name);
        dest.writeFloat(real_amount);
        dest.writeInt(cp_id);
        dest.writeInt(cp_num);
        dest.writeInt(benefit_type);
        dest.writeFloat(gm_cnt);
        dest.writeFloat(ptb_cnt);
        dest.writeTypedList(pay_type);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Lets the bean travel in an Intent extra. Android calls CREATOR to rebuild it on the
     * receiving side.
     */
    public static final Creator<PayPageResultBean> CREATOR = new Creator<PayPageResultBean>() {
        @Override
        public PayPageResultBean createFromParcel(Parcel in) {
            return new PayPageResultBean(in);
        }

        @Override
        public PayPageResultBean[] newArray(int size) {
            return new PayPageResultBean[size];
        }
    };
}
