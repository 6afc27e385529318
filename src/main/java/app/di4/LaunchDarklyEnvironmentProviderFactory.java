package app.di4;

import app.featureflag.launchdarkly.LaunchDarklyEnvironmentProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LaunchDarklyEnvironmentProviderFactory
        implements Factory<LaunchDarklyEnvironmentProvider> {

    /**
     * Takes no inputs; the environment provider comes from ConfigModule.INSTANCE.provideConfig().
     */
    public static LaunchDarklyEnvironmentProvider create()
    {
        return Preconditions.checkNotNull(
                ConfigModule.INSTANCE.provideConfig()
        );
    }

    // Dagger's provider form: each get() reads the dependencies afresh and calls create.

    @Override
    public LaunchDarklyEnvironmentProvider get() {
        return create();
    }
}
