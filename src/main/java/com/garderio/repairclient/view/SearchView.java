package com.garderio.repairclient.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The home page's search box: a clickable hint that leads to the search screen.
 */
public class SearchView extends AppCompatTextView {

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
