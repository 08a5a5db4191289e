/*
 * Holds the home view model's fully qualified class name as text.
 */
package app.ads;

public abstract class HomeVmClassNameConstants {
    public static String className = "com.dorvofen.xytx.film.home.vm.HomeVM";
}
