package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.zenrotor.sdkmaster.ui.activity.FloatMenuActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** Job 46 for a game whose float_point has no page list: the float menu opens with "我的" alone. */
public class FloatMenuNoPagesTest extends WebSteps {
    @Test
    public void menuWithoutServerPagesShowsMine() {
        host.server.offerNoFloatPages();
        login(PHONE);
        host.game.startActivity(new Intent(host.game, FloatMenuActivity.class));
        host.pump(300);
        View menu = ReflectionHelpers.getField(host.top(), "recyMenu");
        menu.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 300, 600);
        assertEquals("我的\n", Host.texts(menu));
    }
}
