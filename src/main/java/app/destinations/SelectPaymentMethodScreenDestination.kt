/*
 * Maps the payment method screen to a route that carries one serialized ledger number. buildRoute
 * writes the value into the path, argsFrom reads it back, and Content() destructures it and draws
 * SelectPaymentMethodScreen with the host's ClientNavigator. The same SerializedEventNavTypeHolder
 * instance both serializes and parses, so the two directions agree.
 */
package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.navigation.serializers.SerializedEventNavTypeHolder
import app.navigation11.ClientNavigator
import app.payment.selectmethod.SelectPaymentMethodScreen
import ledger.model.LedgerNumber
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/**
 * The screen that picks how a ledger is paid; its one mandatory path argument is "ledgerNumber".
 */
object SelectPaymentMethodScreenDestination : BaseRoute(), TypedDestinationSpec<SelectPaymentMethodScreenDestinationNavArgs> {

    override val baseRoute: String = "flapjack/select_payment_method_screen"

    /**
     * The {ledgerNumber} placeholder must match the name declared in arguments and the key both
     * argsFrom methods read.
     */
    override val route: String = "$baseRoute/{ledgerNumber}"

    /**
     * The local navArgs below shadows the scope's property of the same name.
     */
    @Suppress("NAME_SHADOWING")
    @Composable
    override fun DestinationScope<SelectPaymentMethodScreenDestinationNavArgs>.Content() {
        val composedIn = buildDependencies()
        val navArgs = this.navArgs

        // Takes the first component of the nav args, which is ledgerNumber.
        val (ledgerNumber) = navArgs

        val clientNavigator = composedIn.require<ClientNavigator>(false)
        SelectPaymentMethodScreen(clientNavigator, ledgerNumber)
    }

    /**
     * A new list is built on each read; its one argument uses the same nav type that argsFrom
     * parses with.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
                navArgument("ledgerNumber") { type = SerializedEventNavTypeHolder.getInstance() }
        )

    /**
     * A missing value ends in the RuntimeException, so the screen never opens without a ledger
     * number.
     */
    override fun argsFrom(bundle: Bundle?): SelectPaymentMethodScreenDestinationNavArgs {
        return SelectPaymentMethodScreenDestinationNavArgs(
                ledgerNumber = SerializedEventNavTypeHolder.getInstance()
                        .safeGet(bundle, "ledgerNumber")
                        ?: throw RuntimeException("'ledgerNumber' argument is mandatory, but was not present!")
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): SelectPaymentMethodScreenDestinationNavArgs {
        return SelectPaymentMethodScreenDestinationNavArgs(
                ledgerNumber = SerializedEventNavTypeHolder.getInstance()
                        .get(savedStateHandle, "ledgerNumber")
                        ?: throw RuntimeException("'ledgerNumber' argument is mandatory, but was not present!")
        )
    }

    override fun invoke(navArgs: SelectPaymentMethodScreenDestinationNavArgs): Direction {
        return buildRoute(navArgs.ledgerNumber)
    }

    /**
     * For example, a ledger number that serializes to S gives the path
     * flapjack/select_payment_method_screen/S, which fills the {ledgerNumber} placeholder of
     * route.
     */
    fun buildRoute(ledgerNumber: LedgerNumber): Direction = Direction(
            "$baseRoute/${SerializedEventNavTypeHolder.getInstance().serializeValue(ledgerNumber)}"
    )

    override fun toString() = "SelectPaymentMethodScreenDestination"

}
