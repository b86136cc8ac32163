/*
 * Shows a list as a vertical wheel whose position is a pixel offset, totalScrollY, measured from
 * the item at initPosition. Drags change that offset on the main thread, and a fling schedules a
 * task every 5 ms on a lazily created single-thread executor. The main-thread handler redraws on
 * message 1000 and snaps to a whole row on 2000. getCurrentItem turns the offset back into an
 * index, wrapped in loop mode and clamped otherwise, and the executor is shut down when the view
 * leaves the window.
 */
package com.garderio.repairclient.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A vertical wheel of items: it scrolls by drag, a fling runs InertiaTimerTask until it posts 2000,
 * then the wheel settles on the nearest item, which is the current item.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 7;

    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1000) {
                invalidate();
            } else if (msg.what == 2000) {
                // Snaps to the nearest multiple of the row height: with 36 px rows, 50 becomes 36
                // and 55 becomes 72.
                totalScrollY = Math.round(totalScrollY / itemHeightOuter) * itemHeightOuter;
                invalidate();
            }
        }
    };

    /**
     * These fields are package-private, so other classes in this package can reach the wheel
     * state; a larger totalScrollY puts later items at the centre.
     */
    List<?> items = new ArrayList<>();
    boolean isLoop;
    float itemHeightOuter;
    int initPosition;
    float totalScrollY;

    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private ScheduledExecutorService executor;
    private ScheduledFuture<?> future;
    private float previousY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        paintCenter.setTextSize(textSize);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setColor(Color.BLACK);
        paintOuter.setTextSize(textSize);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintOuter.setColor(Color.GRAY);
        // Rows are twice the text size: 18 sp at a scaled density of 1 gives 36 px rows.
        itemHeightOuter = textSize * 2;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Stops any earlier fling first so only the newest one moves the wheel; the
                // executor is created on the first fling and reused after that.
                cancelFuture();
                if (executor == null) {
                    executor = Executors.newSingleThreadScheduledExecutor();
                }
                future = executor.scheduleWithFixedDelay(new InertiaTimerTask(WheelView.this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
                return true;
            }
        });
    }

    public void setItems(List<?> items) {
        // A running fling is stopped before the list is replaced, and the wheel restarts at the
        // first item.
        cancelFuture();
        this.items = items;
        initPosition = 0;
        totalScrollY = 0;
        invalidate();
    }

    public void setCurrentItem(int position) {
        cancelFuture();
        initPosition = position;
        totalScrollY = 0;
        invalidate();
    }

    public void setLoop(boolean loop) {
        isLoop = loop;
    }

    public int getCurrentItem() {
        int index = initPosition + Math.round(totalScrollY / itemHeightOuter);
        if (isLoop) {
            // The double modulo keeps negative indexes in range: with 5 items, -2 gives 3 and 7
            // gives 2.
            return (index % items.size() + items.size()) % items.size();
        }
        return Math.max(0, Math.min(items.size() - 1, index));
    }

    void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeightOuter * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        // floor rather than a cast keeps offset within one row for negative scrolls too: at -10 px
        // with 36 px rows, change is -1 and offset is 26.
        int change = (int) Math.floor(totalScrollY / itemHeightOuter);
        float offset = totalScrollY - change * itemHeightOuter;
        float centerY = getHeight() / 2f;
        float baseline = -(paintCenter.descent() + paintCenter.ascent()) / 2;
        canvas.drawLine(0, centerY - itemHeightOuter / 2, getWidth(), centerY - itemHeightOuter / 2, paintOuter);
        canvas.drawLine(0, centerY + itemHeightOuter / 2, getWidth(), centerY + itemHeightOuter / 2, paintOuter);
        // i runs from -4 to 4, one row past each side of the seven visible rows, so rows sliding
        // in at the edges are drawn as well.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = initPosition + change + i;
            if (isLoop) {
                index = (index % items.size() + items.size()) % items.size();
            } else if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = centerY + i * itemHeightOuter - offset;
            canvas.drawText(String.valueOf(items.get(index)), getWidth() / 2f, y + baseline,
                    Math.abs(y - centerY) < itemHeightOuter / 2 ? paintCenter : paintOuter);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees each event first, so on ACTION_UP its result tells whether onFling
        // handled the gesture.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                previousY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                totalScrollY += previousY - event.getY();
                previousY = event.getY();
                if (!isLoop) {
                    // Keeps the drag between the first and last items: 10 items starting at 3 with
                    // 36 px rows allow -108 to 216 px.
                    totalScrollY = Math.max(-initPosition * itemHeightOuter,
                            Math.min((items.size() - 1 - initPosition) * itemHeightOuter, totalScrollY));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After a fling the scheduled task keeps moving the wheel, so only a plain release
                // snaps here.
                if (!flung) {
                    handler.sendEmptyMessage(2000);
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The executor is set to null after shutdown so a fling after re-attaching builds a new
        // one.
        cancelFuture();
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }
}
