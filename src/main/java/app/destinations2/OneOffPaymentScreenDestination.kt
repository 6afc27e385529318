/*
 * Defines the navigation destination for the one-off payment screen. It declares a route with one
 * ledger-number path segment, a typed argument for that segment and a deep-link pattern. invoke
 * and buildRoute write the ledger number into the path with the same serializer that the argument
 * type uses to read it back. When the destination is shown, Content hands the parsed argument and
 * a PaymentNavigator from the dependency container to OneOffPaymentScreen. The two argsFrom
 * overloads rebuild the nav-args object from a Bundle or a SavedStateHandle, and both throw when
 * the value is absent.
 */
package app.destinations2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import ledger.model.LedgerNumber
import app.navigation11.PaymentNavigator
import savedstate.codecs.EntitySerializerHolder
import app.payment.screen.OneOffPaymentScreen
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object OneOffPaymentScreenDestination : BaseRoute(), TypedDestinationSpec<OneOffPaymentScreenDestinationNavArgs> {
    override val baseRoute: String = "payment/one_off_payment_screen"

    /**
     * The placeholder must match the name passed to navArgument and the key read in both argsFrom
     * overloads, or the segment would not be bound to the argument.
     */
    override val route: String = "$baseRoute/{ledgerNumber}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument(name = "ledgerNumber") { configureLedgerNumberArg(this) })

    override val deepLinks: List<NavDeepLink>
        get() = listOf(navDeepLink { configureDeepLink(this) })

    // Takes the ledger number from the nav args and the navigator from the dependency container.
    @Composable
    override fun DestinationScope<OneOffPaymentScreenDestinationNavArgs>.Content() {
        val dependencies = buildDependencies()
        val navArgs = this.navArgs
        val ledgerNumber = navArgs.ledgerNumber
        // If the container yields an object of another type, the explicit cast throws
        // ClassCastException.
        val navigator = dependencies.require<PaymentNavigator>(false) as PaymentNavigator
        OneOffPaymentScreen(ledgerNumber = ledgerNumber, navigator = navigator)
    }

    /**
     * Delegates to buildRoute, so typed navigation and direct route building produce the same
     * path.
     */
    override fun invoke(navArgs: OneOffPaymentScreenDestinationNavArgs): Direction = buildRoute(navArgs.ledgerNumber)

    private fun configureLedgerNumberArg(builder: NavArgumentBuilder) {
        // Setting this serializer as the argument's NavType means the path segment is decoded with
        // the same codec that buildRoute used to encode it.
        builder.type = EntitySerializerHolder.serializer
    }

    private fun configureDeepLink(builder: NavDeepLinkDslBuilder) {
        builder.uriPattern =
            "app://mobile.example/dashboard/accounts/{accountNumber}/payments/ledgerNumber/{ledgerNumber}/new"
    }

    /**
     * For example, if serializeValue turned a ledger number into "L42", the direction would be
     * "payment/one_off_payment_screen/L42".
     */
    fun buildRoute(ledgerNumber: LedgerNumber): Direction =
        Direction("$baseRoute/${EntitySerializerHolder.serializer.serializeValue(ledgerNumber)}")

    /**
     * When safeGet returns null, the elvis branch throws, so every nav-args object returned here
     * carries a ledger number.
     */
    override fun argsFrom(bundle: Bundle?): OneOffPaymentScreenDestinationNavArgs = OneOffPaymentScreenDestinationNavArgs(
        ledgerNumber = EntitySerializerHolder.serializer.safeGet(bundle, "ledgerNumber") ?: throw RuntimeException("'ledgerNumber' argument is mandatory, but was not present!")
    )

    /**
     * Follows the same rule as the Bundle overload, but reads the value from the back-stack
     * entry's saved state.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): OneOffPaymentScreenDestinationNavArgs = OneOffPaymentScreenDestinationNavArgs(
        ledgerNumber = EntitySerializerHolder.serializer.get(savedStateHandle, "ledgerNumber") ?: throw RuntimeException("'ledgerNumber' argument is mandatory, but was not present!")
    )

    override fun toString(): String = "OneOffPaymentScreenDestination"
}
