package app.ads;

/**
 * Fully qualified class name of the VIP-only view model.
 */
public abstract class VipOnlyVmClassNameA {
    /**
     * The field is public, static and not final, so any assignment changes it for every reader.
     */
    public static String className = "com.dorvofen.xytx.film.vonly.vm.VipOnlyVM";
}
