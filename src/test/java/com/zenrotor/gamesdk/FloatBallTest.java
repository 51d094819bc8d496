package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.zenrotor.sdkmaster.ui.activity.FloatMenuWebActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 24, 25 and 31: the float ball after login, its counts, the user center, collapse on resume, dragging. */
public class FloatBallTest extends WebSteps {
    @Test
    public void floatBallShowsCountsExpandsCollapsesOnResumeAndOpensTheUserCenter() {
        host.server.floatCounts(2, 0);
        login(PHONE);
        Object bar = toolBar();
        ImageView ball = ReflectionHelpers.getField(bar, "mImageView");
        View menu = ReflectionHelpers.getField(bar, "childsLinear");
        assertTrue(ball.isAttachedToWindow());
        assertSame(ReflectionHelpers.getField(bar, "drawable3"), ball.getDrawable()); // unread messages

        host.server.floatCounts(0, 1);
        tapBall(100_000); // right half: expands
        assertSame(ball.getParent(), menu.getParent());
        assertTrue(Host.texts(menu).contains("用户中心"));
        pauseAndResumeGame(); // collapses and asks for the counts again
        assertNull(menu.getParent());
        assertSame(ReflectionHelpers.getField(bar, "drawable4"), ball.getDrawable()); // an unclaimed coupon

        tapBall(1); // left half: the user center
        FloatMenuWebActivity page = (FloatMenuWebActivity) host.top();
        assertEquals(host.server.baseUrl() + "cfloat/index.html", shadowOf(webview(page)).getLastLoadedUrl());
        assertNotNull(huo(page));
        host.back();
        assertFalse(page.isFinishing()); // forbid_back_close
        page.finish();
        host.pump(300);

        // after the user center the ball still drags, over the hide area the game's window holds
        long t = android.os.SystemClock.uptimeMillis();
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 100, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, 400, 0));
        host.pump(100);
        PopupWindow hideArea = ReflectionHelpers.getField(bar, "popupWindow");
        assertTrue(hideArea.isShowing());
        assertNotNull(((WindowManager.LayoutParams) hideArea.getContentView().getRootView().getLayoutParams()).token);
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200, 400, 0));
        host.pump(100);
        assertFalse(hideArea.isShowing());
    }
}
