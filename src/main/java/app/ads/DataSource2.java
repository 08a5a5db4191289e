package app.ads;

/**
 * The source that {@link Stateful} adds an isActive flag to.
 */
public interface DataSource2 {
}
