/*
 * Holds the fully qualified class name of the player video view model.
 */
package app.ads;

public abstract class PlayerVideoVmNames {

    public static String viewModelClassName = "com.dorvofen.xytx.film.player.vm.PlayerVideoVM";

}
