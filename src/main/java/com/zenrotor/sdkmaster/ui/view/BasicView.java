/*
 * Base layout for SDK screens: each constructor turns on fitsSystemWindows and then calls the
 * subclass's init, unless autoInit is false. show() and close() change visibility only when the
 * show flag differs, and they run the onShow or onClose hook first.
 */
package com.zenrotor.sdkmaster.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 *
 * 抽象基础界面
 */
public abstract class BasicView extends RelativeLayout {
	/**
	 * Tracks only calls to show() and close(), not the real visibility, so it starts false and the
	 * first show() always runs onShow.
	 */
	protected boolean show = false;

	protected abstract void init(Context context);

	public BasicView(Context context) {
		super(context);
		preInit();
		init(context);
	}

	protected void onShow() {
	};

	protected void onClose() {
	};

	public boolean isShow() {
		return show;
	}

	public void show() {
		if (!show) {
			onShow();
			setVisibility(View.VISIBLE);
			show = true;
		}
	}

	private void preInit() {
		setFitsSystemWindows(true);
	}

	/**
	 * With autoInit false, init is skipped and the caller must run it before the view has any
	 * content.
	 */
	public BasicView(Context context, boolean autoInit) {
		super(context);
		preInit();
		if (autoInit) {
			init(context);
		}
	}

	public BasicView(Context context, AttributeSet attrs) {
		super(context, attrs);
		preInit();
		init(context);
	}

	public BasicView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		preInit();
		init(context);
	}

	public void close() {
		if (show) {
			onClose();
			setVisibility(View.GONE);
			show = false;
		}
	}

}
