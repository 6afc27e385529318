package app.di4

import app.featureflag.launchdarkly.LaunchDarklyEnvironmentProvider
import app.flags.MobEnvironmentProvider
import dagger.Provides

object ConfigModule {
    /**
     * MobEnvironmentProvider is an object, so this always returns the same instance even without a
     * scope.
     */
    @Provides
    fun provideConfig(): LaunchDarklyEnvironmentProvider = MobEnvironmentProvider
}
