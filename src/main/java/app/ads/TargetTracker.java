/*
 * Keeps the set of targets bound to one lifecycle and relays start, stop and destroy to each of
 * them.
 */
package app.ads;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

public final class TargetTracker implements LifecycleListener {
    /**
     * Backed by a WeakHashMap, so a target that nothing else references can be garbage collected
     * without an untrack call; adding the same target twice keeps one entry.
     */
    public final Set<Target2<?>> targets = Collections.newSetFromMap(new WeakHashMap<Target2<?>, Boolean>());

    public void track(Target2<?> target) {
        this.targets.add(target);
    }

    public void untrack(Target2<?> target) {
        this.targets.remove(target);
    }

    public List<Target2<?>> getAll() {
        return Util.getSnapshot(this.targets);
    }

    public void clear() {
        this.targets.clear();
    }

    @Override
    public void onStart() {
        // Iterates a snapshot copy, so a target may track or untrack during its callback without
        // disturbing this loop.
        for (Target2<?> target : (List<Target2<?>>) Util.getSnapshot(this.targets)) {
            target.onStart();
        }
    }

    @Override
    public void onStop() {
        for (Target2<?> target : (List<Target2<?>>) Util.getSnapshot(this.targets)) {
            target.onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (Target2<?> target : (List<Target2<?>>) Util.getSnapshot(this.targets)) {
            target.onDestroy();
        }
    }
}
