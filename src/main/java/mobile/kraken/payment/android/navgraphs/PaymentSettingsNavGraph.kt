package mobile.kraken.payment.android.navgraphs

import androidx.annotation.Keep
import app.destinations2.PaymentSettingsPaymentSettingsScreenDestination
import app.destinations2.PaymentSettingsUpdateDirectDebitScreenDestination
import rc.a_2
import rc.b_2
import rc.i_2
import rc.n_2
import rc.q_2

@Keep
object PaymentSettingsNavGraph : a_2(), i_2 {
    override val startRoute: q_2<Unit> = PaymentSettingsPaymentSettingsScreenDestination

    /**
     * The route is fixed with no argument part, as startRoute is q_2<Unit>.
     */
    override val route = "payment/payment_settings"

    /**
     * The getter builds a new list on each read.
     */
    override val destinations: List<n_2<*>>
        get() = listOf(
            PaymentSettingsPaymentSettingsScreenDestination,
            PaymentSettingsUpdateDirectDebitScreenDestination
        )

    override val defaultTransitions: b_2.a_2? = null
    
    override fun toString(): String = "PaymentSettingsNavGraph"
}
