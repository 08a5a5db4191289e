/*
 * Holds the same player view model class name as PlayerVideoVmNames.
 */
package app.ads;

public abstract class ViewModelClassNames {

    public static String viewModelClassName = "com.dorvofen.xytx.film.player.vm.PlayerVideoVM";

}
