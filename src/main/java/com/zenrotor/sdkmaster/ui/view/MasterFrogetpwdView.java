package com.zenrotor.sdkmaster.ui.view;

import android.content.Context;

/**
 * 忘记密码页面，与用户协议页相同，仅标题不同
 */
public class MasterFrogetpwdView extends MasterAgreeView {

    public MasterFrogetpwdView(Context context) {
        super(context);
    }

    /**
     * init reads this inside the superclass constructor, so the constant takes effect there.
     */
    @Override
    protected String titleText() {
        return "忘记密码";
    }
}
