/*
 * Contributes an empty set to the Set<StartDestinationProvider> multibinding in both the activity
 * and view-model components, so that set can be injected there even when no other module adds to
 * it.
 */
package app.di6

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.multibindings.ElementsIntoSet
import mobile.kraken.router.StartDestinationProvider

@Module
@InstallIn(ActivityComponent::class, ViewModelComponent::class)
object TabItemsModule {
    @Provides
    @ElementsIntoSet
    fun provideTabItems(): Set<@JvmSuppressWildcards StartDestinationProvider> {
        return emptySet()
    }
}
