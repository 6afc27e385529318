/*
 * Registers a RouterViewModel in Hilt's activity-scoped multibound map, keyed by its class, so it
 * can be looked up among ComposeViewModel instances. The instance comes from its factory, called
 * with a fixed string.
 */
package app.di2

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import app.mvi.ComposeViewModel
import mobile.kraken.router.RouterViewModel

@Module
@InstallIn(ActivityComponent::class)
object RouterModule {
    @Provides
    @IntoMap
    @ClassKey(RouterViewModel::class)
    fun createAppRouter(routerViewModelFactory: RouterViewModel.Factory): ComposeViewModel<*, *> {
        return routerViewModelFactory.create("com.example.app")
    }
}
