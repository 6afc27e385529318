/*
 * Connects a two-segment route, account number then property id, to the charger onboarding screen.
 * invoke writes both strings in that order, and the route pattern names them in the same order.
 * argsFrom pulls each one back by key from a Bundle or SavedStateHandle and fails on the first one
 * missing. Content passes both, with an AccountNavigator, to OEChargerOnboardingScreen.
 */
package charger.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.charger.setup.OEChargerOnboardingScreen
import app.navigation13.AccountNavigator
import dependency.DependencyContainer
import destination.ComposeDestination
import destinations.BaseDestination as DestinationBase
import com.ramcosta.composedestinations.navigation.require
import destination.NavRoute
import destination.RouteFactory
import navtype.StringNavType
import navtype.serializeAsValue
import scope.DestinationScope

object OnboardingScreenDestination : DestinationBase(),
    ComposeDestination<OnboardingScreenNavArgs> {
    override val baseRoute: String = "o_e_charger_onboarding_screen"
    /**
     * Segment order here must match invoke. For accountNumber A and propertyId P the path is
     * baseRoute/A/P after serialization, and swapping either side would bind A to propertyId.
     */
    override val route: String =
        "$baseRoute/{accountNumber}/{propertyId}"
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("accountNumber") {
                type = StringNavType
            },
            navArgument("propertyId") {
                type = StringNavType
            },
        )

    @Composable
    override fun DestinationScope<OnboardingScreenNavArgs>.Content() {
        val dependencies = buildDependencies()
        // Positional destructuring relies on the args class listing accountNumber before
        // propertyId.
        val (accountNumber, propertyId) = navArgs

        with(dependencies as DependencyContainer) {
            val navigator = require<AccountNavigator>(false)
            OEChargerOnboardingScreen(navigator, accountNumber, propertyId)
        }
    }

    override fun argsFrom(bundle: Bundle?): OnboardingScreenNavArgs {
        // accountNumber is checked first, so when both are absent the message names only
        // accountNumber.
        val accountNumber: String = StringNavType.safeGet(bundle, "accountNumber")
            ?: throw RuntimeException("'accountNumber' argument is mandatory, but was not present!")
        val propertyId: String = StringNavType.safeGet(bundle, "propertyId")
            ?: throw RuntimeException("'propertyId' argument is mandatory, but was not present!")
        // Constructor arguments are positional and both are String, so swapping them here would
        // still compile yet mix up the values.
        return OnboardingScreenNavArgs(
            accountNumber,
            propertyId,
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): OnboardingScreenNavArgs {
        val accountNumber: String = StringNavType.get(savedStateHandle, "accountNumber")
            ?: throw RuntimeException("'accountNumber' argument is mandatory, but was not present!")
        val propertyId: String = StringNavType.get(savedStateHandle, "propertyId")
            ?: throw RuntimeException("'propertyId' argument is mandatory, but was not present!")
        return OnboardingScreenNavArgs(
            accountNumber,
            propertyId,
        )
    }

    operator fun invoke(
        accountNumber: String,
        propertyId: String,
    ): NavRoute {
        // Each value goes through serializeAsValue with its own key before the values are joined
        // with slashes.
        return RouteFactory.create(
            "$baseRoute/" +
                StringNavType.serializeAsValue("accountNumber", accountNumber) +
                "/" +
                StringNavType.serializeAsValue("propertyId", propertyId),
        )
    }

    /**
     * Delegates to the typed invoke, so stored args and direct calls produce identical routes.
     */
    override operator fun invoke(navArgs: OnboardingScreenNavArgs): NavRoute {
        return OnboardingScreenDestination(
            accountNumber = navArgs.accountNumber,
            propertyId = navArgs.propertyId,
        )
    }

    override fun toString(): String = "OEChargerOnboardingScreenDestination"
}
