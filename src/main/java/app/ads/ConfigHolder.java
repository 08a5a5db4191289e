package app.ads;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ConfigHolder implements Provider {

   public static ApiClient getSettings() {
      // Creates a new ApiClient on every call, then checks it is not null as a @Provides result.
      return Preconditions.checkNotNullFromProvides(JsonProvider.instance.getSettings());
   }
}
