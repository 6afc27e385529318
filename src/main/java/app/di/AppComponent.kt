/*
 * Declares the application-level graph, built from an Application, which hands out a Provider of
 * ViewModelComponent builders.
 */
package app.di

import android.app.Application
import javax.inject.Provider

internal interface AppComponent {
    fun viewModelComponentBuilder(): Provider<ViewModelComponent.ViewModelComponentBuilder>

    interface AppComponentBuilder {
        fun setApplication(application: Application): AppComponentBuilder
        fun build(): AppComponent
    }
}
