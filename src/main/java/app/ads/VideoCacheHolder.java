/*
 * Lazily creates one process-wide Media3 SimpleCache for video and lets callers remove its
 * contents. getCache uses double-checked locking on the volatile field, so the first caller builds
 * the cache and later callers reuse it. clearCache goes through getCache, so calling it first also
 * creates the cache.
 */
package app.ads;

import android.content.Context;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import java.io.File;
import java.util.Set;

public final class VideoCacheHolder {
    /**
     * Volatile so a thread reading outside the lock sees a fully constructed cache.
     */
    public static volatile SimpleCache cache;
    public static final VideoCacheHolder INSTANCE = new VideoCacheHolder();

    public final void clearCache(Context context) {
        SimpleCache cache2 = getCache(context);
        Set<String> keys = cache2.getKeys();
        keys.getClass();
        // Removes every cached resource key by key while the cache itself stays open.
        for (String str : keys) {
            cache2.removeResource(str);
        }
    }

    public final SimpleCache getCache(Context context) {
        SimpleCache simpleCache = cache;
        if (simpleCache == null) {
            synchronized (this) {
                // Re-read inside the lock because another thread may have created the cache
                // meanwhile.
                simpleCache = cache;
                if (simpleCache == null) {
                    // Prefers external app storage and falls back to internal files when that
                    // directory is null.
                    File externalFilesDir = context.getApplicationContext().getExternalFilesDir(null);
                    if (externalFilesDir == null) {
                        externalFilesDir = context.getFilesDir();
                    }
                    // cache limited to 512 MB, least recently used entries evicted first
                    SimpleCache simpleCache2 = new SimpleCache(new File(externalFilesDir, "media3_video_cache"), new LeastRecentlyUsedCacheEvictor(536870912L), new StandaloneDatabaseProvider(context.getApplicationContext()));
                    cache = simpleCache2;
                    simpleCache = simpleCache2;
                }
            }
        }
        return simpleCache;
    }
}
