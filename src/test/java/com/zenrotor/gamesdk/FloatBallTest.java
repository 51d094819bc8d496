package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.zenrotor.sdkmaster.ui.activity.FloatMenuWebActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 24, 25 and 31: the float ball after login, its counts, the user center, collapse on resume. */
public class FloatBallTest extends WebSteps {
    @Test
    public void floatBallShowsCountsExpandsCollapsesOnResumeAndOpensTheUserCenter() {
        // Going by the drawables asserted below, the first count is unread messages and the second
        // unclaimed coupons.
        host.server.floatCounts(2, 0);
        login(PHONE);
        // These private fields are read by reflection, so renaming them breaks the test.
        Object bar = toolBar();
        ImageView ball = ReflectionHelpers.getField(bar, "mImageView");
        View menu = ReflectionHelpers.getField(bar, "childsLinear");
        assertTrue(ball.isAttachedToWindow());
        assertSame(ReflectionHelpers.getField(bar, "messageDrawable"), ball.getDrawable()); // unread messages

        host.server.floatCounts(0, 1);
        // The counts change before the tap, so only the request made on resume can bring the
        // coupon drawable.
        tapBall(100_000); // right half: expands
        // Expanded means the menu shares the ball's parent; collapsed, it has none.
        assertSame(ball.getParent(), menu.getParent());
        assertTrue(Host.texts(menu).contains("用户中心"));
        pauseAndResumeGame(); // collapses and asks for the counts again
        assertNull(menu.getParent());
        assertSame(ReflectionHelpers.getField(bar, "couponDrawable"), ball.getDrawable()); // an unclaimed coupon

        tapBall(1); // left half: the user center
        FloatMenuWebActivity page = (FloatMenuWebActivity) host.top();
        assertEquals(host.server.baseUrl() + "cfloat/index.html", shadowOf(webview(page)).getLastLoadedUrl());
        assertNotNull(huo(page));
        host.back();
        assertFalse(page.isFinishing()); // forbid_back_close
    }
}
