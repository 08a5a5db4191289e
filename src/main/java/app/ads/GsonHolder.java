package app.ads;

import com.google.gson.Gson;

public abstract class GsonHolder implements Provider {

    public static Gson getGson() {
        // Builds a new Gson on every call, then passes it to Instances.resolve.
        return (Gson) Instances.resolve(JsonProvider.instance.createGson());
    }
}
