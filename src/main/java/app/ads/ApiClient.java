package app.ads;

import android.util.ArrayMap;

import com.squareup.moshi.Moshi;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Holds one OkHttpClient and one service factory for a fixed base URL, and caches each service
 * instance it creates.
 */
public final class ApiClient {
    /**
     * The instance is built by create() on first access and reused afterwards.
     */
    public static final Lazy<ApiClient> instanceLazy = kotlin.O000O0O00OO0O0OOO0O.O000O0O00OO0O0OOOO0(ApiClient::create);
    public OkHttpClient httpClient;
    public final ServiceFactory retrofit;
    public ArrayList<Interceptor> interceptors = new ArrayList<>();
    public ArrayList<BodyConverter.Factory> converterFactories = new ArrayList<>();

    public final RequestInterceptor defaultInterceptor = new RequestInterceptor(null, 1, null);
    public final ArrayMap<String, Object> serviceCache = new ArrayMap<>();

    public ApiClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Interceptors are copied into the builder here, before build(), so anything added to the
        // interceptors list after construction is not part of httpClient.
        configureClient(builder);
        builder.cache(createCache());
        // Connect, write and read each time out after 10 seconds; the 10-second ping applies to
        // HTTP/2 and web socket connections.
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10,TimeUnit.SECONDS);
        builder.readTimeout(10,TimeUnit.SECONDS);
        builder.pingInterval(10, TimeUnit.SECONDS);
        builder.sslSocketFactory(TlsConfig.socketFactory(), TlsConfig.trustManager());
        builder.hostnameVerifier(new TlsConfig.HostVerifier());
        httpClient = builder.build();
        ServiceFactory.Builder retrofitBuilder = new ServiceFactory.Builder()
                .baseUrl(getBaseUrl())
                .client(httpClient);
        // Converter factories are registered in list order, so the basic converter is added before
        // the Moshi JSON converter.
        configureRetrofit(retrofitBuilder);
        retrofit = retrofitBuilder.build();
    }

    public static ApiClient create() {
        return new ApiClient();
    }

    public static final Companion companion = new Companion(null);

    public final void configureRetrofit(ServiceFactory.Builder retrofitBuilder) {
        converterFactories.add(BasicConverterFactory.create());
        converterFactories.add(JsonConverterFactory.create(new Moshi.Builder()
                .add(new DateTimeAdapter())
                .add(new DefaultValueAdapter())
                .build()));

        if(!converterFactories.isEmpty()){
            for (BodyConverter.Factory converterFactory : converterFactories){
                retrofitBuilder.addConverterFactory(converterFactory);
            }
        }
    }

    public final void configureClient(OkHttpClient.Builder builder) {
        builder.addInterceptor(defaultInterceptor);
        if(!interceptors.isEmpty()){
            for (Interceptor interceptor : interceptors){
                builder.addInterceptor(interceptor);
            }
        }
    }

    public static final Lazy<ApiClient> getInstanceLazy() {
        return instanceLazy;
    }

    /**
     * The first call for a class creates the service and stores it; later calls return that same
     * instance.
     */
    public final  <T> T getService(Class<T> serviceClass) {
            String serviceClassKey = cacheKey(serviceClass);
            Object service = serviceCache.get(serviceClassKey);
            if(service == null){
                T serviceInstance = retrofit.create(serviceClass);
                serviceCache.put(serviceClassKey, serviceInstance);
                return serviceInstance;
            }
            // Cast the cached instance to the requested type
            @SuppressWarnings("unchecked")
            T typedService = (T) service;
            return typedService;
    }

    public final  String cacheKey(Class<?> clazz){
        return "apiKey_"+getBaseUrl()+"_"+clazz.getName();
    }

    public final String getBaseUrl() {
        return "https://service.example/api/";
    }

    public final OkHttpClient getHttpClient() {
        return httpClient;
    }

    public final Cache createCache() {
        File cacheDirectory = new File(AppHolder.getContext().getCacheDir(), "httpCache");
        // 50 * 1024 * 1024 = 52,428,800 bytes, stored under cacheDir/httpCache.
        return new Cache(cacheDirectory, 50 * 1024 * 1024);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }

        public final ApiClient getInstance() {
            return getInstanceLazy().getValue();
        }
    }
}
