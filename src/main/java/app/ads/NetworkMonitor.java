/*
 * Tracks the device's connectivity in static fields: the system ConnectivityManager, the current
 * NetworkType, and a connected flag where null means not yet known. register must run before
 * isNetworkAvailable, which throws while the manager is unset. The default-network callback hands
 * capability changes to the main looper. There, handleCapabilities updates the state and notifies
 * listeners only on real changes. A lost network marks the type UNKNOWN at once, then checks 500
 * ms later whether it is still unknown before it reports a disconnect.
 */
package app.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkMonitor {
    public static ConnectivityManager connectivityManager;
    public static NetworkType currentNetworkType;
    public static Boolean isConnected;

    // 监听器
    public static final List<Function1<? super NetworkType, Unit>> typeListeners = new ArrayList<>();
    /**
     * Removal uses equals, so a caller must pass the same listener object it added. Type listeners
     * are added through getTypeListeners.
     */
    public static final List<Function1<? super Boolean, Unit>> connectionListeners = new ArrayList<>();

    // 主线程Handler
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * register is an instance method, so callers reach it through this instance.
     */
    public static final NetworkMonitor INSTANCE = new NetworkMonitor();

    public static NetworkType getCurrentNetworkType() {
        return currentNetworkType;
    }

    public static Boolean isConnected() {
        return isConnected;
    }

    public static List<Function1<? super Boolean, Unit>> getConnectionListeners() {
        return connectionListeners;
    }

    public static List<Function1<? super NetworkType, Unit>> getTypeListeners() {
        return typeListeners;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static void setCurrentNetworkType(NetworkType type) {
        currentNetworkType = type;
    }

    public static void setConnected(Boolean connected) {
        isConnected = connected;
    }

    public void register(Context context) {
        // If the service is unavailable, nothing is registered and the manager stays null. Each
        // successful call registers another callback.
        connectivityManager = context.getSystemService(ConnectivityManager.class);
        if (connectivityManager != null) {
            connectivityManager.registerDefaultNetworkCallback(new NetworkCallbackImpl());
        }
    }

    public static final class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {
        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);
            mainHandler.post(() -> handleCapabilities(networkCapabilities));
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            // Written immediately on the callback's thread without notifying anyone; listeners
            // hear only from the delayed check.
            currentNetworkType = NetworkType.UNKNOWN.INSTANCE;
            // 延迟检查是否真的无网络
            mainHandler.postDelayed(NetworkCallbackImpl::checkConnectionLost, 500);
        }

        public static void handleCapabilities(NetworkCapabilities capabilities) {
            // Only validated networks count; capability updates without validation change nothing,
            // not even the connected flag.
            boolean hasInternet = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            boolean isCellular = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
            boolean isWifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);

            if (hasInternet) {
                // 确定网络类型
                NetworkType newType = isCellular ? NetworkType.Cellular.INSTANCE : isWifi ? NetworkType.WIFI.INSTANCE : NetworkType.UNKNOWN.INSTANCE;

                // 更新连接状态
                if (isConnected == null || isConnected == false) {
                    // Connection listeners fire only on a change from null or false to true, not
                    // on every update.
                    isConnected = Boolean.TRUE;
                    getConnectionListeners().forEach(listener -> listener.invoke(Boolean.TRUE));
                }
                
                // 更新网络类型
                if (!Intrinsics.areEqual(getCurrentNetworkType(), newType)) {
                    setCurrentNetworkType(newType);
                    // For example, after onLost sets UNKNOWN, a validated Wi-Fi update makes the
                    // type differ, so the type listeners fire.
                    getTypeListeners().forEach(listener -> listener.invoke(newType));
                }
            }
        }

        public static void checkConnectionLost() {
            // If a validated Cellular or Wi-Fi update arrived within the 500 ms, the type is no
            // longer UNKNOWN and no disconnect is reported. The flag must also still be TRUE, so
            // the disconnect is announced once.
            if (Intrinsics.areEqual(getCurrentNetworkType(), NetworkType.UNKNOWN.INSTANCE)
                    && Intrinsics.areEqual(isConnected(), Boolean.TRUE)) {
                setConnected(false);
                getConnectionListeners().forEach(function -> function.invoke(false));
                getTypeListeners().forEach(function -> function.invoke(NetworkType.UNKNOWN.INSTANCE));
            }
        }
    }

    public static boolean isNetworkAvailable() {
        if (connectivityManager == null) {
            throw new UninitializedPropertyAccessException("请先调用init()初始化");
        }

        // 优先使用缓存状态
        Boolean cachedStatus = isConnected;
        // Once any callback has set the flag, the cached value is returned and the live query
        // below is skipped.
        if (cachedStatus != null) return cachedStatus;

        // 动态检查网络状态
        Network network = connectivityManager != null ? connectivityManager.getActiveNetwork() : null;
        NetworkCapabilities nc = connectivityManager != null ? connectivityManager.getNetworkCapabilities(network) : null;
        boolean result = nc != null && nc.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_VALIDATED
        );
        // Without an active network or its capabilities, nc is null and the result is false.
        return Intrinsics.areEqual(result, Boolean.TRUE);
    }

    public static void addConnectionListener(Function1<? super Boolean, Unit> listener) {
        connectionListeners.add(listener);
    }

    public static void removeConnectionListener(Function1<? super Boolean, Unit> listener) {
        connectionListeners.remove(listener);
    }
}
