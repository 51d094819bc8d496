/*
 * Builds an anti-addiction notice panel in code. It stacks a background, a centered dialog image,
 * a message taken from InnerSdkManager's antiMsg and a confirm button in a RelativeLayout, in that
 * order, so each later child draws over the earlier ones. The confirm button is the panel's only
 * interaction. onClick routes it to an OnALLoginListener's onHFLogout, so the listener must be
 * registered through setOnALLoginListener before a click does anything.
 */
package com.zenrotor.sdkmaster.ui.view.newloginview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zenrotor.sdkmaster.inner.InnerSdkManager;
import com.zenrotor.sdkmaster.ui.view.BasicView;
import com.zenrotor.sdkmaster.utils.ID;
import com.zenrotor.sdkmaster.utils.MetricUtil;
import com.zenrotor.sdkmaster.utils.RUtils;
import com.zenrotor.sdkmaster.utils.ResourceLoader;

public class AntiAddictionView extends BasicView implements View.OnClickListener {
    private FragmentActivity mContext;
    private String TAG = "LoginView";
    private ImageView dialogImage;
    private Button confirmButton;
    private TextView msgText;
    /**
     * Receives the confirm click; while it is null, pressing the button does nothing.
     */
    private OnALLoginListener onALLoginListener;
    private String msg;
    ViewPagerTabHead viewPagerTabHead;

    public AntiAddictionView(FragmentActivity mContext) {
        super(mContext);
    }

    public AntiAddictionView(FragmentActivity mContext, AttributeSet attrs) {
        super(mContext, attrs);
    }

    public AntiAddictionView(FragmentActivity mContext, AttributeSet attrs, int defStyle) {
        super(mContext, attrs, defStyle);
    }

    @Override
    protected void init(Context mContext) {
        // The cast throws ClassCastException if init is handed a Context that is not a
        // FragmentActivity.
        this.mContext = (FragmentActivity) mContext;

        RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The panel is full width, and its height wraps its children; the background drawable is
        // found by name through RUtils.
        setLayoutParams(viewParams);
        setBackground(this.mContext.getResources().getDrawable(
                RUtils.drawable(this.mContext, "huo_anti_bg")));
        setAlpha(1);
        //对话框背景
        dialogImage = new ImageView(this.mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, 0);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The MATCH_PARENT width from the constructor is replaced by a fixed 750 px, while the
        // height stays MATCH_PARENT, so the image is a 750 px wide column centered in the panel.
        params.width=750;
        Drawable dialogDrawable = ResourceLoader.getBitmapDrawableFromAssets(this.mContext, "bg_dialog.png");
        dialogImage.setImageDrawable(dialogDrawable);
        dialogImage.setLayoutParams(params);
        // It is added first, so the message and button added after it are drawn on top of it.
        addView(dialogImage);



        //消息内容
        msgText = new TextView(mContext);
        // The id lets the button's ALIGN_BOTTOM rule below refer to this TextView.
        msgText.setId(ID.next());
        // The message is read once here; a later change to antiMsg is not shown until a new view
        // is built.
        String antiMsg = InnerSdkManager.getInstance().antiMsg;
        Log.d("antiMsg", "antiMsg:" +antiMsg);
        msgText.setText(antiMsg);
        msgText.setTextColor(Color.BLACK);
        msgText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        msgText.setGravity(Gravity.CENTER);

        RelativeLayout.LayoutParams msgParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                MetricUtil.getDip(mContext, 40));
        msgParams.setMargins(0, 0, 0, MetricUtil.getDip(mContext, 10));
        msgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The constructor's MATCH_PARENT width and getDip(40) height are both overwritten, so the
        // box ends up 500 × 500 px centered in the panel, with the 13dp text centered inside it.
        msgParams.width = 500;
        msgParams.height = 500;
        msgText.setLayoutParams(msgParams);
        addView(msgText);


        //确定按钮
        confirmButton = new Button(mContext);
        confirmButton.setId(ID.next());
        confirmButton.setText("确定");
        confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                MetricUtil.getDip(mContext, 40));
        buttonParams.setMargins(0, 0, 0, MetricUtil.getDip(mContext, 10));
        buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // ALIGN_BOTTOM lines the button's bottom edge up with the bottom of the 500 px message
        // box, so the 100 px button sits over the lower part of that box rather than below it; the
        // getDip(10) bottom margin lifts it off that edge.
        buttonParams.addRule(RelativeLayout.ALIGN_BOTTOM, msgText.getId());
        buttonParams.width = 500;
        buttonParams.height = 100;
        confirmButton.setLayoutParams(buttonParams);
        // This view is the button's only click target, which is why onClick does not check which
        // view was clicked.
        confirmButton.setOnClickListener(this);
        addView(confirmButton);

    }

    @Override
    public void onClick(View v) {
        // onHFLogout is the confirm button's sole action; the panel does not hide or remove itself
        // here.
        if (onALLoginListener != null) {
            onALLoginListener.onHFLogout();
            Log.d("antiAction11111",  "antiAction111");
        }
    }

    /**
     * 保存提示消息
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * This is the single callback fired by the confirm button.
     */
    public interface OnALLoginListener {
        void onHFLogout();
    }

    /**
     * This replaces any earlier listener; passing null makes the confirm button a no-op.
     */
    public void setOnALLoginListener(OnALLoginListener onALLoginListener) {
        this.onALLoginListener = onALLoginListener;
    }

}
