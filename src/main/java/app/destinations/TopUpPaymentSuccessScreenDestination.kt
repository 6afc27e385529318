/*
 * Declares the navigation destination for the top-up payment success screen. Its route carries a
 * serialized TopupMeter and a ParcelableMoney amount as path segments, plus an optional client
 * secret as a query parameter. buildRoute and invoke encode those three values with their nav
 * types, and arguments registers the matching types under the same names so the library can decode
 * them. The argsFrom overloads rebuild the nav args from a Bundle or a SavedStateHandle, throwing
 * when the meter or amount is missing but letting the secret be null. Content passes the args to
 * topUpPaymentSuccessScreen together with an AccountNavigator.
 */
package app.destinations

import app.navigation13.AccountNavigator
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument
import app.dayofmonth.ParcelableMoney
import app.navigation.serializers.ParcelableMoneyNavTypeHolder
import app.navigation.serializers.SerializedTokenNavTypeHolder
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import topup.TopupMeter
import payment.topup.topUpPaymentSuccessScreen

object TopUpPaymentSuccessScreenDestination : BaseRoute(), TypedDestinationSpec<TopUpPaymentSuccessScreenDestinationNavArgs> {
    override val baseRoute: String = "flapjack/top_up_payment_success_screen"

    /**
     * The required values sit in the path while the nullable secret goes in the query string, so
     * the route can still match when the secret is absent.
     */
    override val route: String = "${baseRoute}/{meter}/{paymentAmount}?paymentClientSecret={paymentClientSecret}"

    /**
     * Path segments follow route order, meter then amount. The secret is appended after
     * ?paymentClientSecret= using the string nav type's serializer, which receives the value even
     * when it is null.
     */
    fun buildRoute(
        meter: TopupMeter,
        paymentClientSecret: String?,
        paymentAmount: ParcelableMoney
    ): Direction = Direction(
        "$baseRoute/" +
                "${SerializedTokenNavTypeHolder.getInstance().serializeValue(meter)}/" +
                "${ParcelableMoneyNavTypeHolder.getInstance().serializeValue(paymentAmount)}" +
                "?paymentClientSecret=${DestinationsStringNavType.serializeValue("paymentClientSecret", paymentClientSecret)}"
    )

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("meter", meterArgument()),
            navArgument("paymentClientSecret", paymentClientSecretArgument()),
            navArgument("paymentAmount", paymentAmountArgument())
        )

    @Composable
    override fun DestinationScope<TopUpPaymentSuccessScreenDestinationNavArgs>.Content() {
        // Looks up the navigator in the destination's dependencies
        val navigator = buildDependencies().require<AccountNavigator>(false)

        // Destructuring is positional, so it relies on the data class order meter,
        // paymentClientSecret, paymentAmount; reordering those fields would mismatch the names
        // here.
        val (meter, paymentClientSecret, paymentAmount) = this.navArgs

        topUpPaymentSuccessScreen(navigator, meter, paymentClientSecret, paymentAmount)
    }

    override fun argsFrom(bundle: Bundle?): TopUpPaymentSuccessScreenDestinationNavArgs {
        val meter = SerializedTokenNavTypeHolder.getInstance().safeGet(bundle, "meter")
            ?: throw RuntimeException("'meter' argument is mandatory, but was not present!")
        // There is no null check here because the argument is declared nullable and the screen
        // receives the secret as optional.
        val paymentClientSecret = DestinationsStringNavType.safeGet(bundle, "paymentClientSecret")
        val paymentAmount = ParcelableMoneyNavTypeHolder.getInstance().safeGet(bundle, "paymentAmount")
            ?: throw RuntimeException("'paymentAmount' argument is mandatory, but was not present!")
        return TopUpPaymentSuccessScreenDestinationNavArgs(meter, paymentClientSecret, paymentAmount)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): TopUpPaymentSuccessScreenDestinationNavArgs {
        val meter = SerializedTokenNavTypeHolder.getInstance().get(savedStateHandle, "meter")
            ?: throw RuntimeException("'meter' argument is mandatory, but was not present!")
        val paymentClientSecret = DestinationsStringNavType.get(savedStateHandle, "paymentClientSecret")
        val paymentAmount = ParcelableMoneyNavTypeHolder.getInstance().get(savedStateHandle, "paymentAmount")
            ?: throw RuntimeException("'paymentAmount' argument is mandatory, but was not present!")
        return TopUpPaymentSuccessScreenDestinationNavArgs(meter, paymentClientSecret, paymentAmount)
    }

    override fun invoke(navArgs: TopUpPaymentSuccessScreenDestinationNavArgs): Direction =
        buildRoute(navArgs.meter, navArgs.paymentClientSecret, navArgs.paymentAmount)

    override fun toString(): String = "TopUpPaymentSuccessScreenDestination"

    private fun meterArgument(): (NavArgumentBuilder.() -> Unit) = {
        type = SerializedTokenNavTypeHolder.getInstance()
    }

    /**
     * nullable = true lets paymentClientSecret be left out or null, matching the optional query
     * parameter and the String? field.
     */
    private fun paymentClientSecretArgument(): (NavArgumentBuilder.() -> Unit) = {
        type = DestinationsStringNavType
        nullable = true
    }

    private fun paymentAmountArgument(): (NavArgumentBuilder.() -> Unit) = {
        type = ParcelableMoneyNavTypeHolder.getInstance()
    }
}
