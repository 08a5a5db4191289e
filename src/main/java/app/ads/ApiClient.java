/*
 * Builds one OkHttp client and one Retrofit instance for each ApiClient, and hands out Retrofit
 * service proxies cached by base URL and class. The constructor must configure and build the HTTP
 * client first, because the Retrofit builder takes the finished httpClient. configureRetrofit then
 * adds the converters before build(). The shared instance comes from instanceLazy, which creates
 * it on first access through Companion.getInstance().
 */
package app.ads;

import android.util.ArrayMap;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class ApiClient {
    public static final Lazy<ApiClient> instanceLazy = LazyKt.lazy(ApiClient::create);
    public OkHttpClient httpClient;
    public final Retrofit retrofit;
    public ArrayList<Interceptor> interceptors = new ArrayList<>();
    public ArrayList<Converter.Factory> converterFactories = new ArrayList<>();

    public final RequestInterceptor defaultInterceptor = new RequestInterceptor();
    public final ArrayMap<String, Object> serviceCache = new ArrayMap<>();

    public ApiClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Field initializers have already run at this point, so interceptors is still empty and
        // only defaultInterceptor is added. Entries put into interceptors later never reach the
        // built client.
        configureClient(builder);
        builder.cache(createCache());
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10,TimeUnit.SECONDS);
        builder.readTimeout(10,TimeUnit.SECONDS);
        builder.pingInterval(10, TimeUnit.SECONDS);
        // Replaces the platform TLS socket factory, trust manager and hostname check with those
        // from TlsConfig and CertHostnameVerifier for this client.
        builder.sslSocketFactory(TlsConfig.socketFactory(), TlsConfig.trustManager());
        builder.hostnameVerifier(CertHostnameVerifier.INSTANCE);
        httpClient = builder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(httpClient);
        configureRetrofit(retrofitBuilder);
        retrofit = retrofitBuilder.build();
    }

    public static ApiClient create() {
        return new ApiClient();
    }

    public static final Companion companion = new Companion(null);

    public final void configureRetrofit(Retrofit.Builder retrofitBuilder) {
        // Scalars goes first because Retrofit asks converter factories in the order they were
        // added, so plain String and primitive bodies never reach Moshi.
        converterFactories.add(ScalarsConverterFactory.create());
        converterFactories.add(MoshiConverterFactory.create(new Moshi.Builder()
                .add(new DateTimeAdapter())
                .add(new DefaultValueAdapter())
                .add(new KotlinJsonAdapterFactory())
                .build()));

        if(!converterFactories.isEmpty()){
            for (Converter.Factory converterFactory : converterFactories){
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

    public final  <T> T getService(Class<T> serviceClass) {
            String serviceClassKey = cacheKey(serviceClass);
            Object service = serviceCache.get(serviceClassKey);
            // On a miss the proxy is created once and stored under the key; later calls with the
            // same class and base URL return that same object.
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
        // The key is apiKey_, then the base URL, an underscore and the fully qualified class name,
        // so the same interface under a different film.baseUrl gets its own entry.
        return "apiKey_"+getBaseUrl()+"_"+clazz.getName();
    }

    public final String getBaseUrl() {
        // Runs and tests point the app at another server with -Dfilm.baseUrl=http://HOST:PORT/api/.
        return System.getProperty("film.baseUrl", "https://service.example/api/");
    }

    public final OkHttpClient getHttpClient() {
        return httpClient;
    }

    public final Cache createCache() {
        File cacheDirectory = new File(AppHolder.INSTANCE.getContext().getCacheDir(), "httpCache");
        // 50 * 1024 * 1024 = 52,428,800 bytes of on-disk response cache in the httpCache folder of
        // the app cache directory. The context must be available before the first ApiClient is
        // built.
        return new Cache(cacheDirectory, 50 * 1024 * 1024);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ApiClient create() { return ApiClient.create(); }

        public final ApiClient getInstance() {
            // LazyKt.lazy defaults to synchronized initialization, so concurrent first callers
            // share one ApiClient.
            return getInstanceLazy().getValue();
        }
    }
}
