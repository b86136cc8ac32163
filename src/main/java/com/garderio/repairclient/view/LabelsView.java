/*
 * Lays out short text tags left to right and wraps them onto new lines. setLabels replaces all
 * children with styled TextViews. onMeasure walks the visible children to find the widest line and
 * the summed line heights, and onLayout repeats the same wrap test to place them. Both passes use
 * the same word and line gaps, so a change to the wrap rule must be made in both.
 */
package com.garderio.repairclient.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garderio.repairclient.utils.DensityUtils;

import java.util.List;

/**
 * 标签控件：每个标签一个 TextView，一行放不下时换到下一行。
 */
public class LabelsView extends ViewGroup {

    /**
     * NONE is the only value, so every label ends up unclickable and unselected.
     */
    public enum SelectType {
        /**
         * 只显示，不可点击、不可选中
         */
        NONE
    }

    private SelectType mSelectType = SelectType.NONE;
    /**
     * Horizontal gap between labels on a line and vertical gap between lines, fixed at 8 dp and 6
     * dp.
     */
    private final int mWordMargin;
    private final int mLineMargin;

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWordMargin = dp2px(8);
        mLineMargin = dp2px(6);
    }

    /**
     * Re-applies the type to existing labels, and labels added later by setLabels get it through
     * applySelectType.
     */
    public void setSelectType(SelectType selectType) {
        mSelectType = selectType;
        for (int i = 0; i < getChildCount(); i++) {
            applySelectType(getChildAt(i));
        }
    }

    /**
     * Removes old labels first, so a second call replaces the labels instead of appending. A null
     * list throws, and an empty list leaves the view empty.
     */
    public void setLabels(List<String> labels) {
        removeAllViews();
        for (String label : labels) {
            TextView tv = new TextView(getContext());
            tv.setText(label);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // The text and the 1 dp rounded border share this colour.
            tv.setTextColor(Color.parseColor("#FF7F5A"));
            tv.setPadding(dp2px(8), dp2px(3), dp2px(8), dp2px(3));
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp2px(10));
            bg.setStroke(dp2px(1), Color.parseColor("#FF7F5A"));
            tv.setBackground(bg);
            applySelectType(tv);
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void applySelectType(View label) {
        // Under NONE the label takes no clicks and any selection is cleared.
        label.setClickable(mSelectType != SelectType.NONE);
        label.setSelected(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width means no limit, so all labels stay on one line.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each label is measured against the parent spec minus padding, so a label longer than
            // the line is measured no wider than it.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // 放不下就换行
            if (lineWidth > 0 && lineWidth + mWordMargin + w > maxWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                // A closed line adds its tallest label plus the line gap.
                totalHeight += lineHeight + mLineMargin;
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += (lineWidth > 0 ? mWordMargin : 0) + w;
                lineHeight = Math.max(lineHeight, h);
            }
        }
        // The last line is closed here, because the loop closes a line only when the next label
        // wraps.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;
        // resolveSize keeps the content size under AT_MOST up to the limit and uses the given size
        // under EXACTLY.
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right edge in the view's own coordinates, because children are placed relative to this
        // view.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // x already includes the gap after the previous label, so x + w > maxRight is the same
            // test as lineWidth + gap + w > available width in onMeasure.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mLineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            // The gap is added after every label, including the last on a line, and is discarded
            // when the next label wraps.
            x += w + mWordMargin;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    private int dp2px(float dp) {
        return DensityUtils.dip2px(getContext(), dp);
    }
}
