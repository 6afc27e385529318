/*
 * Declares a Dagger subcomponent whose builder takes a nullable saved-state handle and nullable
 * arguments, and whose getComponent returns an e_2.
 */
package app.payments.di

import androidx.lifecycle.SavedStateHandle
import com.stripe.android.paymentsheet.paymentdatacollection.polling.e_2
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent
interface PollingComponent {
    @Subcomponent.Builder
    interface Builder {
        fun setHandle(@BindsInstance handle: SavedStateHandle?): Builder
        fun setArgs(@BindsInstance args: e_2.e_3?): Builder
        fun build(): PollingComponent
    }
    fun getComponent(): e_2
}
