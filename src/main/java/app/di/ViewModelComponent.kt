/*
 * Describes a per-ViewModel graph that exposes a BrisaTec. Its builder collects an interactor
 * factory, a BrisaTec configuration and a SavedStateHandle through chained setters, and build then
 * returns the component.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import app.agreement.BrisaTec
import app.chargers.details.BillingCallbacks

internal interface ViewModelComponent {
    val viewModelDependencies: BrisaTec

    interface ViewModelComponentBuilder {
        fun setInteractorFactory(interactorFactory: BillingCallbacks.InteractorFactory): ViewModelComponentBuilder
        fun setConfiguration(configuration: BrisaTec.Configuration): ViewModelComponentBuilder
        fun setSavedStateHandle(savedStateHandle: SavedStateHandle): ViewModelComponentBuilder
        fun build(): ViewModelComponent
    }
}
