/*
 * Binds LaunchDarklyEnvironmentProvider to MobEnvironmentProvider.
 */
package app.di4

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.featureflag.launchdarkly.LaunchDarklyEnvironmentProvider
import app.flags.MobEnvironmentProvider
import dagger.Provides

@Module
@InstallIn(SingletonComponent::class)
object ConfigModule {
    /**
     * MobEnvironmentProvider is referenced without a constructor call, so every request gets that
     * same instance despite the missing scope.
     */
    @Provides
    fun provideConfig(): LaunchDarklyEnvironmentProvider = MobEnvironmentProvider
}
