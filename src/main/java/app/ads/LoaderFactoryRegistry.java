package app.ads;

import com.bumptech.glide.load.DataSource;

/**
 * Resolver that handles no model.
 */
public class LoaderFactoryRegistry implements ModelResolver {
    public static final ModelResolverFactory SINGLETON_FACTORY = new SingletonLoaderFactory();
    public static final LoaderFactoryRegistry INSTANCE = new LoaderFactoryRegistry();

    public static ModelResolverFactory getSingletonFactory() {
        return SINGLETON_FACTORY;
    }

    public static ModelResolver getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean handles(Object model, ModelResolver.Options options) {
        return false;
    }

    public static class SingletonLoaderFactory implements ModelResolverFactory {

        /**
         * Source and cacheEnabled are ignored. Every build returns the shared INSTANCE, whose
         * handles answers false for any model and options.
         */
        @Override
        public ModelResolver build(DataSource source, boolean cacheEnabled) {
            return INSTANCE;
        }
    }
}
