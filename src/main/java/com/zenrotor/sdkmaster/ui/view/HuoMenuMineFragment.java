package com.zenrotor.sdkmaster.ui.view;

import com.zenrotor.sdkmaster.https.NetworkApi;

/**
 * The "我的" tab of the float menu: the user-center page (cfloat/index.html).
 */
public class HuoMenuMineFragment extends HuoMenuWebFragment {

    /**
     * Only the URL differs from other web tabs. It is the float page address from NetworkApi.
     */
    public static HuoMenuMineFragment newInstance() {
        return withUrl(new HuoMenuMineFragment(), NetworkApi.getInstance().getFloatApi());
    }
}
