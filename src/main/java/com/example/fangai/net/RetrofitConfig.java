package com.example.fangai.net;

import android.util.Log;

import d.k.b.i_2;

import h.l0.e_2;
import h.m0.a_2;
import h.z;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import l.c_2;
import l.g_2;
import l.n;
import l.r;
import l.v;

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

    private v mRetrofit;

    private RetrofitConfig() {
        a_2 interceptor;
        interceptor = new a_2( new a_2.a_3() {
            @Override
            public void log(String message) {
                // Every message from the interceptor goes to the debug log under the tag "TAG".
                Log.d("TAG", message);
            }
        });

        // 可以设置请求过滤的水平,body,basic,headers
        interceptor.d_4 = 4;
        //创建okhttp客户端
        z.b_2 builder = new z.b_2();
        builder.d.add(interceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        // All three timeouts get the same value, 30 seconds each.
        builder.s = e_2.b("timeout", 30L, unit);
        builder.t = e_2.b("timeout", 30L, unit);
        builder.u = e_2.b("timeout", 30L, unit);
        z client = new z(builder);

        r platform = r.a;

        ArrayList converterFactories = new ArrayList<>();


        ArrayList callAdapterFactories = new ArrayList<>();


        //设置URL
        String baseUrl = UrlConfig.baseUrl;
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        h.v.a_2 urlBuilder = new h.v.a_2();
        urlBuilder.c(null, baseUrl);
        h.v httpUrl = urlBuilder.a();
        // 基础地址必须以 / 结尾
        List<String> pathSegments = httpUrl.g;
        // A base URL ending in "/api/" passes because its last path segment is empty. One ending
        // in "/api" fails and aborts class initialization.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
        }

        //Gson : 负责JSON的解析
        converterFactories.add(new l.a0.a.a_2(new i_2()));

        // The same executor is handed both to the default adapter factory and to v at 606.
        Executor callbackExecutor = platform.a();

        // Make a defensive copy of the adapters and add the default Call adapter.
        ArrayList callAdapterFactories1 = new ArrayList<>(callAdapterFactories);
        l.i_2 defaultCallAdapterFactory = new l.i_2(callbackExecutor);
        // When platform.b is true, g_2.a is placed ahead of the default factory and the list holds
        // 2 entries; otherwise it holds only the default. callAdapterFactories is always empty
        // here.
        callAdapterFactories1.addAll(platform.b ? Arrays.asList(new l.e_2.a_2[]{g_2.a, defaultCallAdapterFactory}) : Collections.singletonList(defaultCallAdapterFactory));

        // Make a defensive copy of the converters.
        ArrayList converterFactories1 =
                new ArrayList<>(1 + converterFactories.size() + (platform.b ? 1 : 0));

        // Add the built-in converter factory first. This prevents overriding its behavior but also
        // ensures correct behavior when using converters that consume all types.
        converterFactories1.add(new c_2());
        converterFactories1.addAll(converterFactories);
        converterFactories1.addAll(platform.b ? Collections.singletonList(n.a) : Collections.emptyList());

        // Both lists are wrapped unmodifiable, so adding a factory after construction throws
        // UnsupportedOperationException.
        this.mRetrofit = new v(client, httpUrl, Collections.unmodifiableList(converterFactories1), Collections.unmodifiableList(callAdapterFactories1), callbackExecutor, false);


    }

    public static RetrofitConfig getInstance() {
        return sInstance;
    }

    /**
     * This returns the one shared v built in the constructor. It is never null once the class has
     * initialized.
     */
    public static v getRetrofit() {
        return sInstance.mRetrofit;
    }
}
