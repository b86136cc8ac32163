/*
 * Collects photo-picker options through chained setters. create packs them as extras into an
 * intent for PhotoSelectActivity and starts it for a result with its REQUEST_CODE. Call the
 * setters before create, because only create reads the values; the defaults are a maximum of 3 and
 * radio off.
 */
package com.lz.selectphoto.builder;

import android.app.Activity;
import android.content.Intent;

import com.lz.selectphoto.activity.PhotoSelectActivity;

public class PhotoBuilder {
    private int maxNumber =3;
    private boolean radio =false;
    private Activity activity;
    private Intent intent;

    public PhotoBuilder setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
        return this;
    }

    public PhotoBuilder setRadio(boolean radio) {
        this.radio = radio;
        return this;
    }

    /**
     * This relies on create having set activity and intent; if called first, activity is still
     * null.
     */
    public void startPhotoSelect(){
        activity.startActivityForResult(intent, PhotoSelectActivity.REQUEST_CODE);
    }

    public void create(Activity activity){
        this.activity = activity;
        intent = new Intent(activity, PhotoSelectActivity.class)
                .putExtra(PhotoSelectActivity.MAX_NUMBER, maxNumber).putExtra(PhotoSelectActivity.RADIO, radio);
        startPhotoSelect();
    }
}
