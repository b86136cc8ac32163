package com.garderio.repairclient;

import android.app.Application;

/**
 * The application. Holds the city the user is in (province code, city code, city name) for
 * the screens that load data by city.
 */
public class RepairApplication extends Application {

    private static RepairApplication instance;

    private String proCode;
    private String cityCode;
    private String cityName;

    public static RepairApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public String getProCode() {
        return proCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * Kept in memory only, so a new start locates the user again.
     */
    public void setCity(String proCode, String cityCode, String cityName) {
        this.proCode = proCode;
        this.cityCode = cityCode;
        this.cityName = cityName;
    }
}
