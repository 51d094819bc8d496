package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.zenrotor.sdkmaster.ui.activity.FloatMenuActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/**
 * Job 46: the float menu sheet shows "我的" and one tab per float_point page, however often it opens; with no
 * page list in float_point it opens with "我的" alone.
 */
public class FloatMenuTest extends WebSteps {
    @Test
    public void eachOpeningShowsMineThenTheServersPages() {
        login(PHONE);
        // A second opening must not add the tabs again, so the text must match both times.
        for (int opening = 0; opening < 2; opening++) {
            assertEquals("我的\n用户中心\n", openMenu());
            host.top().finish();
            host.pump(100);
        }
    }

    @Test
    public void menuWithoutServerPagesShowsMine() {
        host.server.offerNoFloatPages();
        login(PHONE);
        assertEquals("我的\n", openMenu());
    }

    private String openMenu() {
        // Started as an outside caller would; the pump lets Host launch it.
        host.game.startActivity(new Intent(host.game, FloatMenuActivity.class));
        host.pump(300);
        View menu = ReflectionHelpers.getField(host.top(), "recyMenu");
        // Laid out at a fixed 300 by 600 so the rows exist before texts() reads them.
        menu.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 300, 600);
        return Host.texts(menu);
    }
}
