/*
 * Checks WheelView's scrolling through raw touch events and its drawn output, plus one TimeRange
 * conversion. newWheel gives each test a ten-item wheel and records the outer item height h, the
 * distance totalScrollY moves per item. touch feeds synthetic MotionEvents straight into
 * onTouchEvent. centerText lays the wheel out, draws it on a Robolectric canvas and takes the text
 * drawn in black as the centre item.
 */
package com.garderio.repairclient.view.wheelview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.garderio.repairclient.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

/** WheelView drag and fling settle on an item; TimeRange keeps its dates through Common. */
@RunWith(RobolectricTestRunner.class)
public class WheelTest {

    private WheelView wheel;
    /**
     * totalScrollY counts in multiples of this height from the item that was current before the
     * drag.
     */
    private float h;

    @Before
    public void newWheel() {
        wheel = new WheelView(RuntimeEnvironment.getApplication(), null);
        wheel.setItems(Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9"));
        h = wheel.itemHeightOuter;
    }

    private void touch(int action, long time, float y) {
        // Down time and meta state are 0 and x stays at 50; only the event time and y change
        // between calls.
        MotionEvent event = MotionEvent.obtain(0, time, action, 50, y, 0);
        wheel.onTouchEvent(event);
        event.recycle();
    }

    /** Lays the wheel out, draws it and answers the item drawn in the centre colour. */
    private String centerText() {
        // A height spec of 0 means UNSPECIFIED with size 0, so the wheel picks its own height.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), 0);
        wheel.layout(0, 0, 300, wheel.getMeasuredHeight());
        Canvas canvas = new Canvas();
        wheel.draw(canvas);
        ShadowCanvas drawn = Shadow.extract(canvas);
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            // The test takes the first text drawn in black as the centre item.
            if (drawn.getDrawnTextEvent(i).paint.getColor() == Color.BLACK) {
                return drawn.getDrawnTextEvent(i).text;
            }
        }
        return null;
    }

    @Test
    public void slowDragSettlesOnNearestItem() {
        wheel.setCurrentItem(2);
        touch(MotionEvent.ACTION_DOWN, 0, 400);
        // The drag moves 1.4 item heights upward over 1.5 s, too slowly to fling; from item 2 it
        // settles on the nearest item, 2 + 1.4 rounded to 3, leaving totalScrollY at one h.
        touch(MotionEvent.ACTION_MOVE, 500, 400 - 0.7f * h);
        touch(MotionEvent.ACTION_MOVE, 1000, 400 - 1.4f * h);
        touch(MotionEvent.ACTION_UP, 1500, 400 - 1.4f * h);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, wheel.getCurrentItem());
        assertEquals(h, wheel.totalScrollY, 0.001f);
        assertEquals("3", centerText());
    }

    @Test
    public void flingRunsInertiaThenSettles() {
        touch(MotionEvent.ACTION_DOWN, 0, 400);
        touch(MotionEvent.ACTION_MOVE, 10, 380);
        touch(MotionEvent.ACTION_UP, 20, 300);
        // The last move covers 80 px in 10 ms, an upward fling; the non-looping wheel settles on
        // its last item, 9 × h from item 0.
        TestSupport.idleUntil(() -> wheel.totalScrollY == 9 * h);
        assertEquals(9, wheel.getCurrentItem());

        newWheel(); // the first fling's last step may still run: it cancels whatever future its wheel holds
        // Looping lets the downward fling run past item 0, so the expected item wraps round the
        // ten items.
        wheel.setLoop(true);
        touch(MotionEvent.ACTION_DOWN, 1000, 100);
        touch(MotionEvent.ACTION_MOVE, 1010, 130);
        // faster than the task's top speed of 2000: it moves 20 + 5 * (19 + 18 + ... + 1) = 970 px
        float flingEnd = wheel.totalScrollY - 970;
        touch(MotionEvent.ACTION_UP, 1020, 170);
        TestSupport.idleUntil(() -> wheel.totalScrollY == Math.round(flingEnd / h) * h);
        // floorMod maps a negative offset into 0..9; for example, an offset of -7 items lands on
        // item 3.
        assertEquals(Math.floorMod(Math.round(flingEnd / h), 10), wheel.getCurrentItem());
        assertEquals(String.valueOf(wheel.getCurrentItem()), centerText());
    }

    @Test
    public void timeRangeKeepsDatesToTheMinute() {
        TimeRange range = new TimeRange();
        range.setStart_time(new GregorianCalendar(2024, Calendar.MARCH, 5, 9, 30, 45).getTime());
        // Seconds are dropped: the input with 45 s comes back as the same minute with zero
        // seconds.
        assertEquals(new GregorianCalendar(2024, Calendar.MARCH, 5, 9, 30).getTime(), range.getStart_time());
    }
}
