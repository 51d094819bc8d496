/*
 * Builds a title bar in code: a dark RelativeLayout 50 dip tall holding a back label with an arrow
 * icon on its left and a title text centered in the bar, added to this view when it is
 * constructed. Callers then change the title text, the bar's background color and the back click
 * handler through setters, and keep a flag about whether the title follows web content, which is
 * only stored and returned here.
 */
package com.zenrotor.sdkmaster.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrotor.sdkmaster.utils.ID;
import com.zenrotor.sdkmaster.utils.MetricUtil;
import com.zenrotor.sdkmaster.utils.ResourceLoader;
import com.zenrotor.sdkweb.view.ITitleView;

/**
 * 标题栏视图
 */
public class TitleView extends BasicView implements ITitleView {

    /**
     * Parent of both labels; setTitleColor recolors it, so it must exist before any setter runs,
     * which every constructor path ensures by calling init.
     */
    private RelativeLayout rlTitleView;
    private TextView titleName, tvBack;

    /**
     * Starts true; this class only stores and returns it, so what it changes depends on callers of
     * isTitleFollowWeb.
     */
    private boolean titleFollowWeb = true;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so every construction ends by calling init after
     * the superclass constructor.
     */
    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void init(Context context) {
        rlTitleView = new RelativeLayout(context);
        rlTitleView.setId(ID.next());
        // Width fills the parent while height is fixed at 50 dip converted to pixels, so the bar's
        // height does not depend on its text.
        RelativeLayout.LayoutParams rlTitleViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                MetricUtil.getDip(context, 50));
        rlTitleView.setLayoutParams(rlTitleViewLayoutParams);
        rlTitleView.setBackgroundColor(Color.parseColor("#2A2A2A"));
        addView(rlTitleView);
        // 返回按钮
        tvBack = new TextView(context);
        tvBack.setText("返回");
        tvBack.setId(ID.next());
        tvBack.setTextColor(Color.WHITE);
        tvBack.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        tvBack.setGravity(Gravity.CENTER);
        // Only left padding of 12 dip, keeping the arrow and text off the bar's left edge.
        tvBack.setPadding(MetricUtil.getDip(context, 12), 0, 0, 0);
        RelativeLayout.LayoutParams tvBackLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        tvBackLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        tvBackLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        Drawable background = ResourceLoader.getBitmapDrawableFromAssets(context, "huo_sdk_float_ic_back.png");
        // setCompoundDrawables draws the drawable with the bounds it already has, so the icon is
        // sized here to 25 by 25 dip; without bounds it would have no size.
        background.setBounds(0, 0, MetricUtil.getDip(context, 25), MetricUtil.getDip(context, 25));
        tvBack.setCompoundDrawables(background, null, null, null);
        tvBack.setLayoutParams(tvBackLayoutParams);
        rlTitleView.addView(tvBack);
        // 标题名
        titleName = new TextView(context);
        titleName.setId(ID.next());
        titleName.setText("标题");
        titleName.setTextColor(Color.WHITE);
        titleName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        RelativeLayout.LayoutParams titleNameLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleNameLayoutParams.setMargins(MetricUtil.getDip(context, 3), 0, 0, 0);
        // Centered in the whole bar rather than placed after the back label, so its position does
        // not shift with the back label's width.
        titleNameLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleName.setLayoutParams(titleNameLayoutParams);
        rlTitleView.addView(titleName);
    }

    public boolean isTitleFollowWeb() {
        return titleFollowWeb;
    }

    public void setBackOnClickListener(View.OnClickListener listener) {
        this.tvBack.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        this.titleName.setText(title);
    }

    /**
     * 标题栏背景色，接口实现
     * @param color 16进制颜色值
     */
    public void setTitleColor(String color) {
        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB", as in the "#2A2A2A"
        // used by init, and throws IllegalArgumentException for a string it cannot parse.
        this.rlTitleView.setBackgroundColor(Color.parseColor(color));
    }

    public void setTitleFollowWeb(boolean titleFollowWeb) {
        this.titleFollowWeb = titleFollowWeb;
    }
}
