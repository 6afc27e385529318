package energy.octopus.prirelin.android.navgraphs

import androidx.annotation.Keep
import app.destinations.BankTransferDetailsScreenDestination
import app.destinations.SelectPaymentMethodScreenDestination
import app.destinations.SetUpKonbiniPaymentScreenDestination
import app.destinations.UpdateCardDetailsDestination
import app.destinations2.PaymentSettingsScreenDestination
import app.destinations2.UpdateDirectDebitScreenDestination
import rc.a_2
import rc.b_2
import rc.i_2
import rc.n_2
import rc.q_2

@Keep
object OctopusPaymentSettingsNavGraph : a_2(), i_2 {

    override val defaultTransitions: b_2.a_2? = null

    /**
     * The start screen takes Unit, so the graph route is a fixed string with no argument part and
     * no invoke or argsFrom overrides.
     */
    override val startRoute: q_2<Unit> = PaymentSettingsScreenDestination

    override val route: String = "flapjack/octopus_payment_settings"

    /**
     * A getter, so each read builds a new list. The list includes the start destination.
     */
    override val destinations: List<n_2<*>>
        get() = listOf(
            BankTransferDetailsScreenDestination,
            SelectPaymentMethodScreenDestination,
            SetUpKonbiniPaymentScreenDestination,
            UpdateCardDetailsDestination,
            PaymentSettingsScreenDestination,
            UpdateDirectDebitScreenDestination,
        )

    override fun toString(): String = "OctopusPaymentSettingsNavGraph"
}
