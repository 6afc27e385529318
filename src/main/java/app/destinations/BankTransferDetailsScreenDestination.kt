/*
 * Declares the navigation destination for the bank transfer details screen, which takes one
 * ledgerNumber argument. createRoute writes the serialized LedgerNumber as the route's single path
 * segment, and invoke delegates to it. The arguments list tells Navigation how to parse that
 * segment back, and the two argsFrom overloads rebuild the nav-args object from a Bundle or a
 * SavedStateHandle. Content then unpacks the args and passes them, with an AccountNavigator from
 * the dependency container, to BankTransferDetailsScreen. The same SerializedEventNavTypeHolder
 * instance both writes and reads the value, so the two directions stay in step.
 */
package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.navigation13.AccountNavigator
import app.navigation.serializers.SerializedEventNavTypeHolder
import app.payment.selectmethod.BankTransferDetailsScreen
import ledger.model.LedgerNumber
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object BankTransferDetailsScreenDestination : BaseRoute(), TypedDestinationSpec<BankTransferDetailsScreenDestinationNavArgs> {

    override val baseRoute: String = "flapjack/bank_transfer_details_screen"

    /**
     * The {ledgerNumber} placeholder must match the name used in arguments and in both argsFrom
     * overloads, or the path segment is not bound to the argument.
     */
    override val route: String = "$baseRoute/{ledgerNumber}"

    @Suppress("NAME_SHADOWING")
    @Composable
    override fun DestinationScope<BankTransferDetailsScreenDestinationNavArgs>.Content() {
        val composedIn = buildDependencies()
        val navArgs = this.navArgs

        val (ledgerNumber) = navArgs

        // The cast throws ClassCastException if Content runs where composedIn is not a DestinationDependenciesContainerImpl.
        val accountNavigator = composedIn.require<AccountNavigator>(false)
        BankTransferDetailsScreen(accountNavigator, ledgerNumber)
    }

    override val arguments: List<NamedNavArgument>
        get() = listOf(
                navArgument("ledgerNumber") { type = SerializedEventNavTypeHolder.getInstance() }
        )

    /**
     * A null from the nav type, whatever its cause, becomes a RuntimeException naming the argument
     * instead of a null field in the args.
     */
    override fun argsFrom(bundle: Bundle?): BankTransferDetailsScreenDestinationNavArgs {
        return BankTransferDetailsScreenDestinationNavArgs(
                ledgerNumber = SerializedEventNavTypeHolder.getInstance()
                        .safeGet(bundle, "ledgerNumber")
                        ?: throw RuntimeException("'ledgerNumber' argument is mandatory, but was not present!")
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): BankTransferDetailsScreenDestinationNavArgs {
        return BankTransferDetailsScreenDestinationNavArgs(
                ledgerNumber = SerializedEventNavTypeHolder.getInstance()
                        .get(savedStateHandle, "ledgerNumber")
                        ?: throw RuntimeException("'ledgerNumber' argument is mandatory, but was not present!")
        )
    }

    override fun invoke(navArgs: BankTransferDetailsScreenDestinationNavArgs): Direction {
        return createRoute(navArgs.ledgerNumber)
    }

    /**
     * For a LedgerNumber that serializes to S, the result is
     * flapjack/bank_transfer_details_screen/S, which fits the route template above.
     */
    fun createRoute(ledgerNumber: LedgerNumber): Direction = Direction(
            "$baseRoute/${SerializedEventNavTypeHolder.getInstance().serializeValue(ledgerNumber)}"
    )

    override fun toString() = "BankTransferDetailsScreenDestination"

}
