package com.zenrotor.sdkmaster.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrotor.sdkmaster.utils.ID;
import com.zenrotor.sdkmaster.utils.MetricUtil;
import com.zenrotor.sdkmaster.utils.ResourceLoader;
import com.zenrotor.sdkweb.view.ITitleView;

/**
 * 网页页面的标题栏：居中标题，右侧关闭按钮
 */
public class MasterTitleView extends RelativeLayout implements View.OnClickListener, ITitleView {
    private final TextView titleText;
    private final ImageView closeImage;
    private OnMTitleCloseListener onMTitleCloseListener;

    public MasterTitleView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#2A2A2A"));

        titleText = new TextView(context);
        titleText.setId(ID.next());
        titleText.setTextColor(Color.WHITE);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleText, titleParams);

        closeImage = new ImageView(context);
        closeImage.setId(ID.next());
        int pad = MetricUtil.getDip(context, 12);
        closeImage.setPadding(pad, pad, pad, pad);
        closeImage.setImageDrawable(ResourceLoader.getBitmapDrawableFromAssets(context, "icon_close.png"));
        // The close area is a fixed 50dp wide at the right. 12dp of padding on each side leaves
        // 26dp for the icon.
        LayoutParams closeParams = new LayoutParams(MetricUtil.getDip(context, 50), LayoutParams.MATCH_PARENT);
        closeParams.addRule(ALIGN_PARENT_RIGHT);
        closeParams.addRule(CENTER_VERTICAL);
        closeImage.setOnClickListener(this);
        addView(closeImage, closeParams);
    }

    public void setText(String text) {
        titleText.setText(text);
    }

    @Override
    public void setTitle(String title) {
        // This is the ITitleView entry point. It behaves exactly like setText.
        setText(title);
    }

    /** 标题栏背景色 */
    @Override
    public void setTitleColor(String color) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, such as
        // "#12" or an empty string.
        setBackgroundColor(Color.parseColor(color));
    }

    @Override
    public void onClick(View v) {
        // Without a listener, tapping close does nothing.
        if (v == closeImage && onMTitleCloseListener != null) {
            onMTitleCloseListener.onMTClose();
        }
    }

    public void setOnMTitleCloseListener(OnMTitleCloseListener onMTitleCloseListener) {
        this.onMTitleCloseListener = onMTitleCloseListener;
    }

    public interface OnMTitleCloseListener {
        void onMTClose();// 关闭
    }
}
