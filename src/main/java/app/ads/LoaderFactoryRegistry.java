package app.ads;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

/**
 * Resolver that handles no model.
 */
public class LoaderFactoryRegistry implements Transition {
    public static final TransitionFactory SINGLETON_FACTORY = new SingletonLoaderFactory();
    public static final LoaderFactoryRegistry INSTANCE = new LoaderFactoryRegistry();

    public static TransitionFactory getSingletonFactory() {
        return SINGLETON_FACTORY;
    }

    public static Transition getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean transition(Object model, Transition.ViewAdapter options) {
        return false;
    }

    public static class SingletonLoaderFactory implements TransitionFactory {

        /**
         * Source and cacheEnabled are ignored. Every build returns the shared INSTANCE, whose
         * transition answers false for any model and options.
         */
        @Override
        public Transition build(DataSource source, boolean cacheEnabled) {
            return INSTANCE;
        }
    }
}
