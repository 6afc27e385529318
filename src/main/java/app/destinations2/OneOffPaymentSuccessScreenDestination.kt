/*
 * Defines the destination shown after a one-off payment, with the paid amount as its only path
 * argument. buildRoute and invoke encode a ParcelableMoney into the path using
 * MoneyParcelSerializerHolder's serializer. The same serializer is set as the argument's NavType,
 * so the path decodes back into the amount. Content passes that amount and an AccountNavigator
 * from the dependency container to OneOffPaymentSuccessScreen. This destination does not override
 * deepLinks.
 */
package app.destinations2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument
import app.dayofmonth.ParcelableMoney
import app.navigation13.AccountNavigator
import savedstate.codecs.MoneyParcelSerializerHolder
import app.payment.screen.OneOffPaymentSuccessScreen
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object OneOffPaymentSuccessScreenDestination : BaseRoute(), TypedDestinationSpec<OneOffPaymentSuccessScreenDestinationNavArgs> {
    override val baseRoute: String = "payment/one_off_payment_success_screen"

    /**
     * The placeholder must equal "paymentAmount", the name used by navArgument and by both
     * argsFrom overloads.
     */
    override val route: String = "$baseRoute/{paymentAmount}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument(name = "paymentAmount") { configurePaymentAmountArg(this) })

    // Takes the payment amount from the nav args and the navigator from the dependency container.
    @Composable
    override fun DestinationScope<OneOffPaymentSuccessScreenDestinationNavArgs>.Content() {
        val dependencies = buildDependencies()
        val navArgs = this.navArgs
        val paymentAmount = navArgs.paymentAmount
        val navigator = dependencies.require<AccountNavigator>(false) as AccountNavigator
        OneOffPaymentSuccessScreen(navigator = navigator, paymentAmount = paymentAmount)
    }

    private fun configurePaymentAmountArg(builder: NavArgumentBuilder) {
        // Pairs the argument with the codec that buildRoute writes with, so the encoded amount
        // round-trips through the route.
        builder.type = MoneyParcelSerializerHolder.serializer
    }

    /**
     * A null result from safeGet is turned into a RuntimeException, so the success screen never
     * receives a missing amount.
     */
    override fun argsFrom(bundle: Bundle?): OneOffPaymentSuccessScreenDestinationNavArgs = OneOffPaymentSuccessScreenDestinationNavArgs(
        paymentAmount = MoneyParcelSerializerHolder.serializer.safeGet(bundle, "paymentAmount") ?: throw RuntimeException("'paymentAmount' argument is mandatory, but was not present!")
    )

    /**
     * Follows the same mandatory-value rule as the Bundle overload, reading from saved state
     * instead.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): OneOffPaymentSuccessScreenDestinationNavArgs = OneOffPaymentSuccessScreenDestinationNavArgs(
        paymentAmount = MoneyParcelSerializerHolder.serializer.get(savedStateHandle, "paymentAmount") ?: throw RuntimeException("'paymentAmount' argument is mandatory, but was not present!")
    )

    /**
     * For example, if serializeValue encoded an amount as "1250", the direction would be
     * "payment/one_off_payment_success_screen/1250".
     */
    fun buildRoute(paymentAmount: ParcelableMoney): Direction =
        Direction("$baseRoute/${MoneyParcelSerializerHolder.serializer.serializeValue(paymentAmount)}")

    /**
     * Delegates to buildRoute so both navigation paths encode the amount identically.
     */
    override fun invoke(navArgs: OneOffPaymentSuccessScreenDestinationNavArgs): Direction = buildRoute(navArgs.paymentAmount)

    override fun toString(): String = "OneOffPaymentSuccessScreenDestination"
}
