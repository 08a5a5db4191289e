/*
 * Interface adding an isActive query to what DataSource2 declares.
 */
package app.ads;

public interface Stateful extends DataSource2 {
    boolean isActive();
}
