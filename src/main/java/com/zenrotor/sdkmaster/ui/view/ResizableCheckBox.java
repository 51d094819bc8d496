package com.zenrotor.sdkmaster.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * CheckBox that stretches its background to the view's current size before each draw, so the image
 * fills a box of any layout size.
 */
public class ResizableCheckBox extends CheckBox {

	public ResizableCheckBox(Context context) {
		super(context);
	}

	public ResizableCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ResizableCheckBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	protected void onDraw(Canvas canvas) {
		Drawable background = getBackground();
		if (background != null) {
			int intrinsicWidth = background.getIntrinsicWidth();
			int intrinsicHeight = background.getIntrinsicHeight();
			int width = getWidth();
			int height = getHeight();
			float scaleX;
			// scaleX is the width ratio. Multiplying back gives about
			// getWidth(); for example, an 18px view with a 36px image gives 0.5 × 36 = 18. A
			// drawable with an intrinsic size of -1 yields a negative ratio.
			scaleX = width / (float) intrinsicWidth;
			Rect rect = background.getBounds();
			rect.left = 0;
			rect.right = (int) (intrinsicWidth * scaleX);
			rect.top = 0;
			// This reduces to the view height, up to float rounding, so the bounds become roughly
			// the full view rectangle.
			rect.bottom = (int) (intrinsicHeight * (height / (float) intrinsicHeight));
			background.setBounds(rect);
		}
		super.onDraw(canvas);
	}
}
