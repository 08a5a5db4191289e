package app.ads;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class GsonHolder implements Provider {

    public static Gson getGson() {
        // Builds a new Gson on every call, then checks it is not null as a @Provides result.
        return Preconditions.checkNotNullFromProvides(JsonProvider.instance.createGson());
    }
}
