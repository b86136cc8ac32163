package com.garderio.repairclient.api;

import android.os.Handler;
import android.os.Looper;

import com.garderio.repairclient.R;
import com.garderio.repairclient.RepairApplication;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit client of the app; the server address is the string resource base_url.
 */
public class APIClient {

    /**
     * AES key shared with the server for the login-code request.
     */
    public static final String PASS = "Rp7kQ2xW9mZ4tL6v";

    private static APIClient instance;

    private final APIService apiService;

    private APIClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RepairApplication.getInstance().getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                // Answers on the main thread, as Retrofit does by itself on a device.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        apiService = retrofit.create(APIService.class);
    }

    public static synchronized APIClient getInstance() {
        if (instance == null) {
            instance = new APIClient();
        }
        return instance;
    }

    public APIService getAPIService() {
        return apiService;
    }
}
