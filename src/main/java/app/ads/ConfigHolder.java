package app.ads;

public abstract class ConfigHolder implements Provider {

   public static ApiClient getSettings() {
      // Creates a new ApiClient on every call, then passes it to Instances.resolve.
      return (ApiClient) Instances.resolve(JsonProvider.instance.getSettings());
   }
}
