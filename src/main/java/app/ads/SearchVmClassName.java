/*
 * Holds a fully qualified view model class name in a mutable static string.
 */
package app.ads;

public abstract class SearchVmClassName {
  public static  String SEARCH_VM_CLASS_NAME = "com.dorvofen.xytx.film.search.vm.SearchVM";
  }
