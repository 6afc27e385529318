/*
 * Declares a component that exposes an l_2 launcher, with a builder that is given a
 * SavedStateHandle and contract args before build() returns the component.
 */
package app.payment.googlepay

import androidx.lifecycle.SavedStateHandle
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherContractV2
import com.stripe.android.googlepaylauncher.l_2

public interface GooglePayLauncherComponent {
    public val launcher: l_2

    public interface GooglePayLauncherComponentBuilder {
        public fun savedStateHandle(savedStateHandle: SavedStateHandle): GooglePayLauncherComponentBuilder

        public fun args(args: GooglePayPaymentMethodLauncherContractV2.a_2): GooglePayLauncherComponentBuilder

        public fun build(): GooglePayLauncherComponent
    }
}
