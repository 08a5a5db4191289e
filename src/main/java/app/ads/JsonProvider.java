/*
 * Singleton factory: every call builds a fresh Gson, or a fresh ApiClient through its companion's
 * create.
 */
package app.ads;

import com.google.gson.Gson;

public final class JsonProvider {

   public static final JsonProvider instance = new JsonProvider();

   public final Gson createGson() {
      return new Gson();
   }

   public final ApiClient getSettings() {
      return ApiClient.companion.create();
   }

}
