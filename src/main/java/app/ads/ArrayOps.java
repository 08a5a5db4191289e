/*
 * Declares a tagged, sized, searchable array type that can create new arrays.
 */
package app.ads;

interface ArrayOps<T>  {

   public String getTag();
   public int size();
   public int indexOf(T element);
   public T newArray(int length);

}
