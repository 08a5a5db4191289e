/*
 * Implements a Continuation that ignores every result passed to resumeWith and reports the empty
 * coroutine context. It is exposed through a static INSTANCE.
 */
package app.ads;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation {

    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    /**
     * The shared empty context that getContext returns.
     */
    public static final CoroutineContext EMPTY_CONTEXT = EmptyCoroutineContext.INSTANCE;

    @Override
    public void resumeWith(Object result) {
        // no-op
    }

    @Override
    public CoroutineContext getContext() {
        return EMPTY_CONTEXT;
    }
}
