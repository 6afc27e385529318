/*
 * Defines an argument-free navigation graph for payment settings. It starts at the settings screen
 * and also holds the direct debit update screen.
 */
package mobile.kraken.payment.android.navgraphs

import androidx.annotation.Keep
import app.destinations2.PaymentSettingsPaymentSettingsScreenDestination
import app.destinations2.PaymentSettingsUpdateDirectDebitScreenDestination
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionNavGraphSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedRoute

@Keep
object PaymentSettingsNavGraph : BaseRoute(), DirectionNavGraphSpec {
    override val startRoute: TypedRoute<Unit> = PaymentSettingsPaymentSettingsScreenDestination

    /**
     * The route is fixed with no argument part, as startRoute is TypedRoute<Unit>.
     */
    override val route = "payment/payment_settings"

    /**
     * The getter builds a new list on each access, and its first entry matches startRoute.
     */
    override val destinations: List<TypedDestinationSpec<*>>
        get() = listOf(
            PaymentSettingsPaymentSettingsScreenDestination,
            PaymentSettingsUpdateDirectDebitScreenDestination
        )

    /**
     * Null: the graph declares no default transition style of its own.
     */
    override val defaultTransitions: DestinationStyle.Animated? = null
    
    /**
     * Gives a readable name in place of the default object string.
     */
    override fun toString(): String = "PaymentSettingsNavGraph"
}
