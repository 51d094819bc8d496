/*
 * Runs a draggable floating button that is added straight to the host activity's WindowManager.
 * The constructor builds the button image, a side panel with two labelled items, a gesture
 * detector and an accelerometer listener, and computes the start position, but show must be called
 * to attach the window. Touches go through the gesture detector: a tap expands or collapses, a
 * drag moves the button over a full-screen popup with a drop zone, and release snaps the button to
 * the nearer side edge or, inside the zone, opens a dialog asking whether to hide it. A Timer dims
 * the button 5 seconds after it is left alone, and turning the device from face up to face down
 * toggles its visibility.
 */
package com.zenrotor.sdkmaster.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenrotor.gamesdk.SdkConfig;
import com.zenrotor.sdkmaster.inner.InnerSdkManager;
import com.zenrotor.sdkmaster.utils.Decorator;
import com.zenrotor.sdkmaster.utils.ID;
import com.zenrotor.sdkmaster.utils.MetricUtil;
import com.zenrotor.sdkmaster.utils.ResourceLoader;
import com.zenrotor.sdkmaster.utils.WindowSizeUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 悬浮窗View
 */
public class ToolBar {

    // 位置
    public static final int LEFT_TOP = 0;
    /**
     * Position codes given to the constructor; createFloatView maps each to a start x and y, and
     * any other value leaves both at 0, the same place as LEFT_TOP.
     */
    public static final int LEFT_MID = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_TOP = 3;
    public static final int RIGHT_MID = 4;
    public static final int RIGHT_BOTTOM = 5;
    // 提示灯
    private Drawable currentDrawable;
    private Drawable normalDrawable;// 无提示、无代金券
    private Drawable pressedDrawable;// 按下
    private Drawable messageDrawable;// 消息提示
    private Drawable couponDrawable;// 有代金券

    /**
     * Built on the constructing thread's Looper, so the message sent from the Timer thread is
     * handled there; it dims the button to alpha 50 of 255 only while collapsed, and returning
     * false lets the Handler's own handleMessage run as well.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (!isShowing) {
                mImageView.setAlpha(50);
            }
            return false;
        }
    });

    private Activity activity;
    private WindowManager mWindowManager = null;
    private WindowManager.LayoutParams wmParams = null;
    private TextView mTextView = null;
    private Drawable hideNormalDrawable;
    private Drawable hideActiveDrawable;
    private ImageView mHideFloatView = null;
    private ImageView mImageView = null;
    private WindowSizeUtil windowSizeUtil = null;
    private FrameLayout mRootLayout = null;
    private LinearLayout mFloatLayout = null;
    private LinearLayout childsLinear = null;
    private LinearLayout mHideFloatLayout = null;
    private FloatTextView accountText = null;
    private FloatTextView hideText = null;
    /**
     * True while expanded; while true, dragging, snapping on release and dimming are all skipped.
     */
    private boolean isShowing = false;
    /**
     * While true, show returns at once without attaching or unhiding.
     */
    private boolean closeWindow = false;
    /**
     * Stays true until show succeeds in adding the view; recycle removes the view from
     * WindowManager only once it is false.
     */
    private boolean isFirstTime = true;
    private PopupWindow popupWindow;
    private Timer timer;
    private GestureDetector gestureDetector = null;
    private static int commitTimes = 0;
    private int position;
    /**
     * Window position saved on each touch down, put back when a drag is dropped on the hide zone
     * so the button returns to where the drag began.
     */
    private int lastX, lastY;
    /**
     * Drop-zone rectangle grown by 60 dip on each side, recomputed on every scroll and read on
     * release; all four stay 0 until the first drag, so no release can fall inside before then.
     */
    private int hideL, hideR, hideT, hideB;

    public ToolBar(Activity activity, int position) {
        this.activity = activity;
        this.position = position;
        int dip4 = MetricUtil.getDip(activity, 4);
        int dip15 = MetricUtil.getDip(activity, 15);
        mImageView = new ImageView(activity);
        mImageView.setId(ID.next());
        LinearLayout.LayoutParams ivLayoutParams = new LinearLayout.LayoutParams(
                MetricUtil.getDip(activity, 45),
                MetricUtil.getDip(activity, 45));
        mImageView.setLayoutParams(ivLayoutParams);

        this.currentDrawable = ResourceLoader.getBitmapDrawableFromAssets(activity, "zenrotor_float_logo.png");
        this.normalDrawable = ResourceLoader.getBitmapDrawableFromAssets(activity, "zenrotor_float_logo.png");
        this.pressedDrawable = ResourceLoader.getBitmapDrawableFromAssets(activity, "zenrotor_float_logo.png");
        this.messageDrawable = ResourceLoader.getBitmapDrawableFromAssets(activity, "zenrotor_float_logo_red.png");
        this.couponDrawable = ResourceLoader.getBitmapDrawableFromAssets(activity, "zenrotor_float_logo_coupon.png");
        Decorator.setImage(mImageView, this.normalDrawable);

        mFloatLayout = new LinearLayout(activity);
        mFloatLayout.setPadding(dip4, 0, dip4, 0);
        mFloatLayout.setOrientation(LinearLayout.HORIZONTAL);
        mFloatLayout.setGravity(Gravity.CENTER_VERTICAL);
        mFloatLayout.addView(mImageView);

        childsLinear = new LinearLayout(activity);
        childsLinear.setOrientation(LinearLayout.HORIZONTAL);
        childsLinear.setGravity(Gravity.CENTER);
        childsLinear.setPadding(dip15, dip4, dip15, dip4);
        childsLinear.setBackgroundDrawable(ResourceLoader.getNinePatchDrawableFromAssets(activity, "img_bg.9.png"));

        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(
                MetricUtil.getDip(activity, 45),
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // One params object is shared by both items, so both get a 45 dip width and 4 dip vertical
        // margins.
        textLayoutParams.setMargins(0, dip4, 0, dip4);

        accountText = new FloatTextView(activity,
                "zenrotor_float_user_normal.png",
                "zenrotor_float_user_click.png", LinearLayout.VERTICAL);
        accountText.setText("用户中心");
        accountText.setLayoutParams(textLayoutParams);

        hideText = new FloatTextView(activity,
                "icon_denglu_xianshi.png",
                "icon_biyan.png", LinearLayout.VERTICAL);
        hideText.setText("隐藏");
        hideText.setLayoutParams(textLayoutParams);

        childsLinear.addView(accountText);
        childsLinear.addView(hideText);

        gestureDetector = new GestureDetector(activity, new GestureDetector.OnGestureListener() {
            @Override
            public void onShowPress(MotionEvent e) {
                // Shows the pressed image while a finger rests; the touch listener puts
                // currentDrawable back on release.
                Decorator.setImage(mImageView, pressedDrawable);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Expanded: the panel is dropped by removing every child and re-adding only the
                // image, the fade timer restarts and the listener fires.
                if (isShowing) {
                    mFloatLayout.removeAllViews();
                    mFloatLayout.addView(mImageView);
                    isShowing = false;
                    startTimer();
                    if (onToolBarUserCenterListener != null) onToolBarUserCenterListener.onUserCenter();
                } else {
                    // On the right half the panel is inserted at index 0, left of the image, so it
                    // opens toward the screen; on the left half the listener fires instead and no
                    // panel is added, yet isShowing still becomes true, so the next tap takes the
                    // collapse branch.
                    if (e.getRawX() > windowSizeUtil.getWidth() / 2) {
                        mFloatLayout.addView(childsLinear, 0);
                    } else if (onToolBarUserCenterListener != null) onToolBarUserCenterListener.onUserCenter();
                    isShowing = true;
                    pauseTimer();
                }
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!isShowing) {
                    // The overlay is built once, on the first drag, and kept for later drags.
                    if (mRootLayout == null) initRootView();
                    // One popup per drag; release outside the zone or a dialog button dismisses it
                    // and sets it back to null, so the next drag shows the drop zone again.
                    if (popupWindow == null) {
                        mHideFloatLayout.setVisibility(View.VISIBLE);
                        popupWindow = new PopupWindow(mRootLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        popupWindow.setFocusable(true);
                        popupWindow.setTouchable(true);
                        popupWindow.showAtLocation(mRootLayout, Gravity.CENTER, 0, 0);
                    }
                    // 获取相对屏幕的坐标，即以屏幕左上角为原点
                    // 悬浮窗跟着手指移动
                    int x = (int) e2.getRawX();
                    int y = (int) e2.getRawY();
                    // Centers the button on the finger; with the finger at (500, 800) and a 120 by
                    // 60 layout the window goes to (440, 770).
                    wmParams.x = x - mFloatLayout.getWidth() / 2;
                    wmParams.y = y - mFloatLayout.getHeight() / 2;
                    mWindowManager.updateViewLayout(mFloatLayout, wmParams);
                    // 判断是否拖到隐藏区域
                    int hideMargin = MetricUtil.getDip(ToolBar.this.activity, 60);
                    hideL = mHideFloatLayout.getLeft() - hideMargin;
                    hideT = mHideFloatLayout.getTop() - hideMargin;
                    hideR = mHideFloatLayout.getRight() + hideMargin;
                    hideB = mHideFloatLayout.getBottom() + hideMargin;
                    if (x > hideL && y > hideT && x < hideR && y < hideB) {
                        Decorator.setImage(mHideFloatView, hideActiveDrawable);
                        mTextView.setTextColor(Color.parseColor("#FF8800"));
                    } else {
                        Decorator.setImage(mHideFloatView, hideNormalDrawable);
                        mTextView.setTextColor(Color.WHITE);
                    }
                }
                // Always consumed, also while expanded, so dragging an expanded button moves
                // nothing.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

                return false;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                // Records the start position for a drop on the hide zone to restore.
                lastX = wmParams.x;
                lastY = wmParams.y;
                return true;
            }
        });
        // Must be set before createFloatView, which reads the window width and height for the
        // start position.
        windowSizeUtil = new WindowSizeUtil(activity);
        createFloatView();
        mSensorManager = (SensorManager) this.activity.getSystemService(Activity.SENSOR_SERVICE);
        mGsensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);  //加速度传感器
        mGsensorListener = new SensorEventListener() {
            private final static float CRITICAL_UP_ANGLE = 5.0F;
            private final static float CRITICAL_DOWN_ANGLE = -5.0F;
            // -1 means idle, 0 means a face-up reading was seen, and 1 means a face-down reading
            // followed it.
            private int mReverseDownFlg = -1;

            public void onSensorChanged(SensorEvent event) {
                // values[2] is acceleration along the screen's z axis, about +9.8 lying face up
                // and about -9.8 face down; a 9.8 reading then -9.8 goes -1 to 0 to 1 and toggles
                // once.
                float gz = event.values[2];
                if (gz >= CRITICAL_UP_ANGLE) mReverseDownFlg = 0;
                else if (gz <= CRITICAL_DOWN_ANGLE && mReverseDownFlg == 0) mReverseDownFlg = 1;
                if (mReverseDownFlg == 1) {
                    // Visible and attached means hide, otherwise show, so one flip alternates the
                    // two.
                    if (mFloatLayout != null && mFloatLayout.isShown()) ToolBar.this.dismiss();
                    else ToolBar.this.show();
                    // Back to idle, so a new face-up reading is needed before the next toggle.
                    mReverseDownFlg = -1;
                }
            }

            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        // Registered for as long as the object lives, until recycle unregisters it.
        mSensorManager.registerListener(mGsensorListener, mGsensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void createFloatView() {
        wmParams = new WindowManager.LayoutParams();
        mWindowManager = activity.getWindowManager();
        wmParams.format = PixelFormat.RGBA_8888;
        // Not focusable, so key events and input focus stay with the activity underneath.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // Top-left gravity makes x and y plain pixel offsets from the window's top-left corner.
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        switch (position) {
            case LEFT_TOP:
                wmParams.x = 0;
                wmParams.y = 0;
                break;
            case LEFT_MID:
                wmParams.x = 0;
                // Half the window height less the status bar height, e.g. 1920 / 2 - 72 = 888.
                wmParams.y = windowSizeUtil.getHeight() / 2 - getStatusBarHeight();
                break;
            case LEFT_BOTTOM:
                wmParams.x = 0;
                wmParams.y = windowSizeUtil.getHeight();
                break;
            case RIGHT_TOP:
                wmParams.x = windowSizeUtil.getWidth();
                wmParams.y = 0;
                break;
            case RIGHT_MID:
                wmParams.x = windowSizeUtil.getWidth();
                wmParams.y = windowSizeUtil.getHeight() / 2 - getStatusBarHeight();
                break;
            case RIGHT_BOTTOM:
                wmParams.x = windowSizeUtil.getWidth();
                wmParams.y = windowSizeUtil.getHeight();
                break;
        }
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch event restores full opacity and cancels a pending dim before the
                // gesture detector sees it.
                mImageView.setAlpha(255);
                pauseTimer();
                boolean handled = gestureDetector.onTouchEvent(event);
                // Only ACTION_UP gets the snap and drop handling; other events return the
                // detector's result.
                if (event.getAction() != MotionEvent.ACTION_UP) return handled;
                else {
                    startTimer();
                    Decorator.setImage(mImageView, currentDrawable);
                    if (!isShowing) {
                        int x = (int) event.getRawX();
                        int y = (int) event.getRawY();
                        // Snaps to the nearer side: with a 1080 width, release at x 700 gives 1080
                        // and at 300 gives 0.
                        if (x > windowSizeUtil.getWidth() / 2) wmParams.x = windowSizeUtil.getWidth();
                        else wmParams.x = 0;
                        wmParams.y = y - mFloatLayout.getHeight() / 2;
                        // A drop in the zone puts the button back at its pre-drag spot and asks
                        // about hiding; the popup stays up to host that dialog.
                        if (x > hideL && y > hideT && x < hideR && y < hideB) {
                            wmParams.x = lastX;
                            wmParams.y = lastY;
                            showHideDialog();
                        } else {
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                                popupWindow = null;
                            }
                        }
                        // Applied once after both branches, so the snap or restore takes effect.
                        mWindowManager.updateViewLayout(mFloatLayout, wmParams);
                    }
                    return true;
                }
            }
        });
    }

    /*
     * 获取状态栏高度
     */
    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        // getIdentifier returns 0 when the platform dimension is missing, leaving the height at 0.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        return statusBarHeight;
    }

    /**
     * Builds the full-screen overlay shown during a drag: a bottom-centered drop zone, 10 dip
     * above the bottom, made of an icon and a label, over a backdrop.
     */
    private void initRootView() {
        mHideFloatView = new ImageView(activity);
        int width = MetricUtil.getDip(activity, 40);
        int height = MetricUtil.getDip(activity, 40);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.bottomMargin = MetricUtil.getDip(activity, 10);
        mHideFloatView.setLayoutParams(params);
        hideNormalDrawable = ResourceLoader.getBitmapDrawableFromAssets(activity, "float_hide_normal.png");
        hideActiveDrawable = ResourceLoader.getBitmapDrawableFromAssets(activity, "float_hide_acitve.png");
        Decorator.setImage(mHideFloatView, hideNormalDrawable);
        mTextView = new TextView(activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mTextView.setLayoutParams(layoutParams);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTextView.setTextColor(Color.WHITE);
        mTextView.setText("拖到此处隐藏");
        mHideFloatLayout = new LinearLayout(activity);
        FrameLayout.LayoutParams linearLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        linearLayoutParams.bottomMargin = MetricUtil.getDip(activity, 10);
        mHideFloatLayout.setLayoutParams(linearLayoutParams);
        mHideFloatLayout.setOrientation(LinearLayout.VERTICAL);
        mHideFloatLayout.setGravity(Gravity.CENTER);
        mHideFloatLayout.addView(mHideFloatView);
        mHideFloatLayout.addView(mTextView);
        mRootLayout = new FrameLayout(activity);
        int[] bgColor = new int[2];
        bgColor[0] = Color.parseColor("#A0000000");
        bgColor[1] = 0;
        // BOTTOM_TOP puts the first color at the bottom, so the backdrop fades from translucent
        // black at the bottom to clear at the top.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, bgColor);
        mRootLayout.setBackgroundDrawable(gradientDrawable);
        mRootLayout.addView(mHideFloatLayout);
    }

    private void pauseTimer() {
        // Does nothing when no timer is live.
        if (timer == null) return;
        // A cancelled Timer cannot schedule again, so it is set to null and startTimer creates a
        // fresh one.
        timer.cancel();
        timer.purge();
        timer = null;
    }

    // 隐藏弹框
    private void showHideDialog() {
        // INVISIBLE keeps the button's window in place while the dialog is up; the two dialog
        // buttons decide its final visibility.
        mFloatLayout.setVisibility(View.INVISIBLE);
        Decorator.setImage(mHideFloatView, hideNormalDrawable);
        mTextView.setTextColor(Color.WHITE);
        // The drop zone is hidden behind the dialog; the next drag makes it visible again when it
        // creates a new popup.
        mHideFloatLayout.setVisibility(View.GONE);
        // A drop after a drag normally finds the drag's popup still set and reuses it.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(mRootLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
        }
        final HideFloatDialogView dialogView = new HideFloatDialogView(activity);
        FrameLayout.LayoutParams viewLayoutParams = new FrameLayout.LayoutParams(
                MetricUtil.getDip(activity, 280),
                LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        viewLayoutParams.setMargins(MetricUtil.getDip(activity, 15), 0, MetricUtil.getDip(activity, 15), 0);
        dialogView.setLayoutParams(viewLayoutParams);
        dialogView.setOnKeepButtonClickListener(new HideFloatDialogView.OnButtonClickListener() {

            @Override
            public void onClick() {
                mFloatLayout.setVisibility(View.VISIBLE);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                // The dialog is removed from the overlay each time so later dialogs do not stack.
                mRootLayout.removeView(dialogView);
            }
        });
        dialogView.setOnHideButtonClickListener(new HideFloatDialogView.OnButtonClickListener() {

            @Override
            public void onClick() {
                // GONE, so a later show or face-down flip makes it VISIBLE again and restarts the
                // timer.
                mFloatLayout.setVisibility(View.GONE);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                mRootLayout.removeView(dialogView);
            }
        });
        mRootLayout.addView(dialogView);
        popupWindow.showAtLocation(mRootLayout, Gravity.CENTER, 0, 0);
    }

    /*
     * 启动延时器
     */
    private void startTimer() {
        // A live timer is reused, so each call queues another one-shot task.
        if (timer == null) timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (this) {
                    // TimerTask runs on the Timer's own thread, so it only posts a message and
                    // mHandler changes the view on its Looper.
                    mHandler.sendEmptyMessage(0);
                }
            }
        }, 5000L);
    }

    /**
     * Collapses the same way a tap does but fires no listener, and calls InnerSdkManager's showRed
     * instead.
     */
    public void collapse() {
        if (isShowing) {
            pauseTimer();
            mFloatLayout.removeAllViews();
            mFloatLayout.addView(mImageView);
            isShowing = false;
            InnerSdkManager.getInstance().showRed();
            startTimer();
        }
    }

    public void dismiss() {
        if (mFloatLayout == null) return;
        // GONE keeps the view attached to WindowManager; show makes it visible again.
        if (mFloatLayout.getVisibility() == View.VISIBLE) {
            pauseTimer();
            mFloatLayout.setVisibility(View.GONE);
        }
    }

    /**
     * After this, mFloatLayout is null, so dismiss does nothing and show hits a null reference
     * inside its try and returns silently.
     */
    public void recycle() {
        if (mFloatLayout != null) {
            pauseTimer();
            if (!isFirstTime) { // added by show()
                mWindowManager.removeView(mFloatLayout);
                mWindowManager.removeViewImmediate(mFloatLayout);
            }
            mWindowManager = null;
            mFloatLayout = null;
        }
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mGsensorListener, mGsensor);
            mSensorManager = null;
        }
    }

    private SensorManager mSensorManager;
    private Sensor mGsensor;
    private SensorEventListener mGsensorListener;

    /**
     * A true value shows the coupon image; false goes back to normal only if the message image is
     * not current, so with both badges the message image wins.
     */
    public void setCpTips(boolean hasTips) {
        SdkConfig.HAS_WS_AC = hasTips;
        if (hasTips) {
            Decorator.setImage(mImageView, couponDrawable);
            currentDrawable = couponDrawable;
        } else {
            if (currentDrawable != messageDrawable) {
                Decorator.setImage(mImageView, normalDrawable);
                currentDrawable = normalDrawable;
            }
        }
    }

    public void setOnToolBarUserCenterListener(OnToolBarUserCenterListener onToolBarUserCenterListener) {
        this.onToolBarUserCenterListener = onToolBarUserCenterListener;
    }

    /**
     * Unlike setCpTips, false always resets to the normal image, also when the coupon image was
     * showing.
     */
    public void setWSIMTips(boolean hasTips) {
        SdkConfig.HAS_WS_AC = hasTips;
        if (hasTips) {
            Decorator.setImage(mImageView, messageDrawable);
            currentDrawable = messageDrawable;
        } else {
            Decorator.setImage(mImageView, normalDrawable);
            currentDrawable = normalDrawable;
        }
    }

    /**
     * The first call attaches the view; later calls only unhide a GONE view and restart the fade,
     * so the first show does not start the timer.
     */
    public void show() {
        try {
            if (closeWindow) return;
            if (isFirstTime) {
                mWindowManager.addView(mFloatLayout, wmParams);
                isFirstTime = false;
            } else {
                if (mFloatLayout.getVisibility() == View.GONE) {
                    mFloatLayout.setVisibility(View.VISIBLE);
                    startTimer();
                }
            }
        } catch (Exception e) {
            // Any exception, such as one from addView, is swallowed; isFirstTime then stays true
            // and the next show tries to attach again.
            return;
        }
    }

    private static final int CODE_ACCOUNT_CENTER = 1;
    private static final int CODE_SERVICE = 2;
    private static final int CODE_BBS = 3;
    private OnToolBarUserCenterListener onToolBarUserCenterListener;

    /**
     * Fired on a tap that collapses the panel, or on a tap on a collapsed button in the left half.
     */
    public interface OnToolBarUserCenterListener {
        void onUserCenter();
    }
}
