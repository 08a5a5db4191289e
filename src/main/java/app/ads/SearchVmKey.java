/*
 * Holds the same view model class name in a separate mutable static string.
 */
package app.ads;

public abstract class SearchVmKey {
  
  public static  String SEARCH_VM_CLASS_NAME = "com.dorvofen.xytx.film.search.vm.SearchVM";
}
