/*
 * Defines a component that exposes a view model, with a fluent builder whose setters each return
 * the builder so the inputs can be chained before build.
 */
package app.selmenix

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.stripe.android.customersheet.i_2
import app.sheetconfig.SelmeNixConfiguration
import app.sheetconfig.IntegrationType

interface SelmeNixComponent {

    val selmeNixViewModel: i_2

    interface Builder {

        fun setSavedStateHandle(savedStateHandle: SavedStateHandle): Builder

        fun setApplication(application: Application): Builder

        fun build(): SelmeNixComponent

        fun setIntegrationType(integrationType: IntegrationType): Builder

        fun setConfiguration(configuration: SelmeNixConfiguration): Builder

        /**
         * The color parameter is nullable, so callers may pass null.
         */
        fun setStatusBarColor(statusBarColor: Int?): Builder
    }
}
