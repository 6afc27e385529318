/*
 * Declares a navigation graph for payment settings that takes no arguments and opens on the
 * payment settings screen. It registers six screen destinations under one fixed route. Because the
 * start route is typed with Unit, callers can navigate to the graph directly as a direction
 * without building any arguments.
 */
package energy.octopus.prirelin.android.navgraphs

import androidx.annotation.Keep
import app.destinations.BankTransferDetailsScreenDestination
import app.destinations.SelectPaymentMethodScreenDestination
import app.destinations.SetUpKonbiniPaymentScreenDestination
import app.destinations.UpdateCardDetailsDestination
import app.destinations2.PaymentSettingsScreenDestination
import app.destinations2.UpdateDirectDebitScreenDestination
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionNavGraphSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedRoute

/**
 * Keep stops code shrinking from removing or renaming this object.
 */
@Keep
object OctopusPaymentSettingsNavGraph : BaseRoute(), DirectionNavGraphSpec {

    override val defaultTransitions: DestinationStyle.Animated? = null

    override val startRoute: TypedRoute<Unit> = PaymentSettingsScreenDestination

    override val route: String = "flapjack/octopus_payment_settings"

    /**
     * This is a getter, so a new list is built on each read. The start destination is listed here
     * as well.
     */
    override val destinations: List<TypedDestinationSpec<*>>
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
