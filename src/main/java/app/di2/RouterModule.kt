package app.di2

import app.mvi.ComposeViewModel
import mobile.kraken.router.RouterViewModel

object RouterModule {
    fun createAppRouter(routerViewModelFactory: RouterViewModel.Factory): ComposeViewModel<*, *> {
        // The identifier passed to create is fixed, so every router gets the same one.
        return routerViewModelFactory.create("com.example.app")
    }
}
