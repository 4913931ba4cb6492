package com.example.fangai.net;

import android.util.Log;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 配置
 *
 */
public class RetrofitConfig {
    /**
     * Created eagerly when the class is initialized. The JVM runs that once, so concurrent first
     * callers all see the same instance. If the constructor throws, the first use fails with
     * ExceptionInInitializerError and every later use with NoClassDefFoundError.
     */
    private static RetrofitConfig sInstance = new RetrofitConfig();

    private Retrofit mRetrofit;

    private RetrofitConfig() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // Every message from the interceptor goes to the debug log under the tag "TAG".
                Log.d("TAG", message);
            }
        });

        // 可以设置请求过滤的水平,body,basic,headers
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        //创建okhttp客户端
        // All three timeouts get the same value, 30 seconds each.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .build();

        //设置URL
        // 基础地址必须以 / 结尾: a base URL ending in "/api/" passes, one ending in "/api" makes
        // baseUrl() throw IllegalArgumentException and aborts class initialization.
        //Gson : 负责JSON的解析
        this.mRetrofit = new Retrofit.Builder()
                .baseUrl(UrlConfig.baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
    }

    public static RetrofitConfig getInstance() {
        return sInstance;
    }

    /**
     * This returns the one shared Retrofit built in the constructor. It is never null once the class has
     * initialized.
     */
    public static Retrofit getRetrofit() {
        return sInstance.mRetrofit;
    }
}
