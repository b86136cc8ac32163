/*
 * Checks the last guide page and both ways it ends: the countdown running out, or a tap on its
 * button. Either way the login screen must start exactly once, the guide must finish, and
 * guide_enter must be stored as enter.
 */
package com.garderio.repairclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.garderio.repairclient.R;
import com.garderio.repairclient.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Guide pages: the last one shows the counting button; the timer or the button opens the login.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    private GuideActivity guide;
    private Button button;

    private void openLastPage() {
        guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        button = guide.findViewById(R.id.bt_guide);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(View.GONE, button.getVisibility());
        // Idling after the page change lets that change be handled, which shows the button and
        // viewNext.
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.viewNext).getVisibility());
    }

    private void assertOpenedLoginOnce() {
        assertEquals(LoginActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // A second start here would come from a timer still running after the guide had already
        // opened the login.
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertTrue(guide.isFinishing());
        assertEquals("enter", SPUtils.getInstance(guide).getStringData("guide_enter", ""));
    }

    @Test
    public void countdownEndsInLogin() {
        openLastPage();
        assertEquals("跳过 ( 4 )", button.getText().toString());
        // Two idle seconds take the count from 4 to 2 with nothing started yet; three more must
        // end it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("跳过 ( 2 )", button.getText().toString());
        assertNull(shadowOf(guide).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertOpenedLoginOnce();
    }

    @Test
    public void buttonOpensLoginAndStopsTheTimer() {
        openLastPage();
        button.performClick();
        // Five idle seconds give a countdown left running after the click time to start the login
        // again, which the helper would catch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertOpenedLoginOnce();
    }
}
