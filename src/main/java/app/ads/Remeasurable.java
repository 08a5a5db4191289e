/*
 * Package-private interface declaring a single remeasure method.
 */
package app.ads;

interface Remeasurable {
    void remeasure();
}
