package app.di

import android.app.Application
import Wj.a_2

internal interface AppComponent {
    fun viewModelComponentBuilder(): a_2<ViewModelComponent.ViewModelComponentBuilder>

    /**
     * The Application given to setApplication is the builder's only input.
     */
    interface AppComponentBuilder {
        fun setApplication(application: Application): AppComponentBuilder
        fun build(): AppComponent
    }
}
