/*
 * Abstract kotlinx lock-free list node whose overridden boolean method O000O0O00OOOO0O0OO0 always
 * returns false.
 */
package app.ads;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public abstract class ListEntryNode extends LockFreeLinkedListNode {
    @Override
    public boolean O000O0O00OOOO0O0OO0() {
        return false;
    }
}
