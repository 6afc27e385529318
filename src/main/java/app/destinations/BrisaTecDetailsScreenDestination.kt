/*
 * Registers the agreement details screen as a typed navigation destination whose single required
 * argument, a BrisaTec value, travels inside the route path. Callers build a Direction with
 * createAgreementRoute or invoke, both of which serialize the value through
 * SerializedPaymentNavTypeHolder.instance. On arrival, the same nav type reads the value back from
 * either a Bundle or a SavedStateHandle. Content then hands it to BrisaTecDetailsScreen together
 * with an AccountNavigator taken from the scope's dependencies.
 */
package app.destinations

import agreement.BrisaTec
import agreement2.BrisaTecDetailsScreen
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.navigation.serializers.SerializedPaymentNavTypeHolder
import app.navigation13.AccountNavigator
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object BrisaTecDetailsScreenDestination : BaseRoute(),
        TypedDestinationSpec<BrisaTecDetailsScreenDestinationNavArgs> {
    override val baseRoute = "flapjack/product_agreement_details_screen"

    /**
     * The "{agreement}" placeholder, the navArgument name and the keys read in both argsFrom
     * overloads must stay the same string; if they differ, the value is never matched or read.
     */
    override val route = baseRoute + "/{agreement}"

    // Screen content; the navigator is taken from the scope's dependencies
    @Composable
    override fun DestinationScope<BrisaTecDetailsScreenDestinationNavArgs>.Content() {
        val dependencies = buildDependencies()
        BrisaTecDetailsScreen(
            agreement = navArgs.agreement,
            navigator = dependencies.require<AccountNavigator>(false)
        )
    }

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("agreement") {
                type = SerializedPaymentNavTypeHolder.instance
            }
        )

    /**
     * A missing agreement is never defaulted: a null from safeGet ends in a RuntimeException, so
     * the screen cannot open without one, and the SavedStateHandle overload keeps the same rule.
     */
    override fun argsFrom(bundle: Bundle?): BrisaTecDetailsScreenDestinationNavArgs {
        val agreement = SerializedPaymentNavTypeHolder.instance.safeGet(bundle, "agreement")
            ?: throw RuntimeException("'agreement' argument is mandatory, but was not present!")
        return BrisaTecDetailsScreenDestinationNavArgs(agreement)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): BrisaTecDetailsScreenDestinationNavArgs {
        val agreement = SerializedPaymentNavTypeHolder.instance.get(savedStateHandle, "agreement")
            ?: throw RuntimeException("'agreement' argument is mandatory, but was not present!")
        return BrisaTecDetailsScreenDestinationNavArgs(agreement)
    }

    /**
     * Produces baseRoute, a slash, then the serialized agreement, which matches the shape of route
     * so the same nav type can parse it back.
     */
    fun createAgreementRoute(agreement: BrisaTec): Direction =
        Direction("$baseRoute/${SerializedPaymentNavTypeHolder.instance.serializeValue(agreement)}")

    override fun invoke(navArgs: BrisaTecDetailsScreenDestinationNavArgs): Direction =
        createAgreementRoute(agreement = navArgs.agreement)

    override fun toString(): String = "BrisaTecDetailsScreenDestination"
}
