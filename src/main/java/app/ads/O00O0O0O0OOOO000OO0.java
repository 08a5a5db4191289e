package app.ads;

/**
 * Marks TabAdapter.TabViewHolder's default-argument constructor apart from its two-argument one;
 * it is only ever passed as null.
 */
public final class O00O0O0O0OOOO000OO0 {
    private O00O0O0O0OOOO000OO0() {
    }
}
