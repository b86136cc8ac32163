/*
 * Gives tests an activity and a list host. activity() builds a set-up activity with Glide paused,
 * and host() makes a vertical RecyclerView with the adapter the content view and lays it out.
 * row() lays out again before each lookup, so pending adapter changes are bound first.
 */
package com.garderio.repairclient.adapter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.robolectric.Robolectric;

/**
 * Test host: an activity with a RecyclerView laid out tall enough to reach every item. Its image
 * requests stay paused, so no request leaves this machine.
 */
public class ListHost {

    public static AppCompatActivity activity() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Glide.with(a).pauseRequests();
        return a;
    }

    public static RecyclerView host(Activity a, RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        rv.setAdapter(adapter);
        a.setContentView(rv);
        layout(rv);
        return rv;
    }

    public static void layout(View v) {
        // An exact 20000 px height lets LinearLayoutManager lay out every row of these lists, so
        // findViewHolderForAdapterPosition finds a holder for any position.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 20000);
    }

    public static View row(RecyclerView rv, int position) {
        layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    public static int resId(Drawable d) {
        // Robolectric records which resource each drawable was created from.
        return shadowOf(d).getCreatedFromResId();
    }
}
