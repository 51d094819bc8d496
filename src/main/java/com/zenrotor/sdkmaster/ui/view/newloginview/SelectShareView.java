package com.zenrotor.sdkmaster.ui.view.newloginview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrotor.sdkmaster.utils.MetricUtil;
import com.zenrotor.sdkmaster.utils.ResourceLoader;

/**
 * 分享方式选择面板：展示待分享的文字和 QQ / 微信两个入口
 */
public class SelectShareView extends LinearLayout implements View.OnClickListener {
    /**
     * This is public so callers set the share text on it directly.
     */
    public TextView msgText;
    private TextView qqText, weChatText;
    private OnShareQQListener onShareQQListener;
    private OnShareWeChatListener onShareWeChatListener;

    public SelectShareView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundDrawable(ResourceLoader.getBitmapDrawableFromAssets(context, "bg_dialog.png"));
        int pad = MetricUtil.getDip(context, 15);
        setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setText("分享给好友");
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        addView(title);

        msgText = new TextView(context);
        msgText.setTextColor(Color.DKGRAY);
        msgText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        // The text is selectable so the user can copy the share message.
        msgText.setTextIsSelectable(true);
        LayoutParams msgParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        msgParams.setMargins(0, pad, 0, pad);
        msgText.setLayoutParams(msgParams);
        addView(msgText);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        qqText = shareItem(context, row, "QQ", "share_qq.png");
        weChatText = shareItem(context, row, "微信", "share_wechat.png");
    }

    private TextView shareItem(Context context, LinearLayout row, String name, String icon) {
        TextView item = new TextView(context);
        item.setText(name);
        item.setTextColor(Color.BLACK);
        item.setGravity(Gravity.CENTER);
        Drawable drawable = ResourceLoader.getBitmapDrawableFromAssets(context, icon);
        int size = MetricUtil.getDip(context, 45);
        // Compound drawables need bounds, so this shows a 45dp icon above the label.
        drawable.setBounds(0, 0, size, size);
        item.setCompoundDrawables(null, drawable, null, null);
        item.setCompoundDrawablePadding(MetricUtil.getDip(context, 5));
        item.setOnClickListener(this);
        // Zero width with weight 1 makes the two items split the row evenly.
        row.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return item;
    }

    @Override
    public void onClick(View v) {
        // Each item fires only its own listener. If that listener is unset, the tap does nothing.
        if (v == qqText && onShareQQListener != null) {
            onShareQQListener.onShareQQ();
        } else if (v == weChatText && onShareWeChatListener != null) {
            onShareWeChatListener.onShareWechat();
        }
    }

    public void setOnShareQQListener(OnShareQQListener onShareQQListener) {
        this.onShareQQListener = onShareQQListener;
    }

    public void setOnShareWeChatListener(OnShareWeChatListener onShareWeChatListener) {
        this.onShareWeChatListener = onShareWeChatListener;
    }

    public interface OnShareQQListener {
        void onShareQQ();
    }

    public interface OnShareWeChatListener {
        void onShareWechat();
    }
}
