package com.zenrotor.sdkmaster.ui.view.newloginview;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

/**
 * 登录页的分页容器
 */
public class SlideViewPager extends ViewPager {

    /**
     * Only a code constructor exists. LayoutInflater needs a (Context, AttributeSet) constructor,
     * so this pager cannot be inflated from XML.
     */
    public SlideViewPager(Context context) {
        super(context);
    }
}
