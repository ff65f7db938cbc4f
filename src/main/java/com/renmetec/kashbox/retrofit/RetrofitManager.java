/*
 * A lazily built singleton wraps one Retrofit service at BuildConfig.SERVER_URL, with Gson for
 * JSON and RxJava 2 for calls. Each public method passes its request body to the POST endpoint of
 * the same name and returns the Observable unchanged. No request starts until that Observable is
 * subscribed, and callers choose its schedulers.
 */
package com.renmetec.kashbox.retrofit;

import com.garrilio.accumulate.BuildConfig;
import com.renmetec.kashbox.bean.Configure;
import com.renmetec.kashbox.bean.OfferData;
import com.renmetec.kashbox.bean.UserInfo;
import com.renmetec.kashbox.retrofit.bean.ResponseModel;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Legacy backend calls: JSON bodies built by MParams, answers wrapped in ResponseModel.
 */
public class RetrofitManager {
    /**
     * volatile lets the double-checked lock in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile RetrofitManager instance;
    /**
     * Built once in the constructor; all five calls share it and the HTTP client Retrofit creates
     * for it.
     */
    private final Service service;

    /**
     * Relative paths resolve against the base URL, which Retrofit requires to end in '/'.
     */
    interface Service {
        @POST("yjyhd")
        Observable<ResponseModel<UserInfo>> yjyhd(@Body RequestBody body);

        @POST("yjpz")
        Observable<ResponseModel<Configure>> yjpz(@Body RequestBody body);

        @POST("yjmvap")
        Observable<ResponseModel<OfferData>> yjmvap(@Body RequestBody body);

        /**
         * With an Object payload, Gson fills box with generic maps, lists, strings, doubles or
         * booleans.
         */
        @POST("yjddl")
        Observable<ResponseModel<Object>> yjddl(@Body RequestBody body);

        @POST("yjtxj")
        Observable<ResponseModel<Object>> yjtxj(@Body RequestBody body);
    }

    private RetrofitManager() {
        service = new Retrofit.Builder()
                .baseUrl(BuildConfig.SERVER_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Service.class);
    }

    public static RetrofitManager getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    public Observable<ResponseModel<UserInfo>> yjyhd(RequestBody body) {
        return service.yjyhd(body);
    }

    public Observable<ResponseModel<Configure>> yjpz(RequestBody body) {
        return service.yjpz(body);
    }

    public Observable<ResponseModel<OfferData>> yjmvap(RequestBody body) {
        return service.yjmvap(body);
    }

    public Observable<ResponseModel<Object>> yjddl(RequestBody body) {
        return service.yjddl(body);
    }

    public Observable<ResponseModel<Object>> yjtxj(RequestBody body) {
        return service.yjtxj(body);
    }
}
