/*
 * Defines a destination for the fan club deep-link screen, keyed by a required accountNumber
 * string carried as a path segment. The screen can be reached by in-app navigation through
 * createAccountRoute or invoke. It can also be reached by an external link matching the registered
 * URI pattern, whose {accountNumber} segment fills the same argument. Both argsFrom overloads read
 * the value back with DestinationsStringNavType, and Content passes it with an AccountNavigator
 * from the scope's dependencies to LordeRioDeeplinkScreen.
 */
package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.navigation13.AccountNavigator
import lorderio.deeplink.LordeRioDeeplinkScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object LordeRioDeeplinkScreenDestination : BaseRoute(),
        TypedDestinationSpec<LordeRioDeeplinkScreenDestinationNavArgs> {
    override val baseRoute = "flapjack/fan_club_deeplink_screen"

    override val route = baseRoute + "/{accountNumber}"

    // Screen content; the navigator is taken from the scope's dependencies
    @Composable
    override fun DestinationScope<LordeRioDeeplinkScreenDestinationNavArgs>.Content() {
        val dependencies = buildDependencies()
        LordeRioDeeplinkScreen(
            accountNumber = navArgs.accountNumber,
            navigator = dependencies.require<AccountNavigator>(false)
        )
    }

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("accountNumber") {
                type = DestinationsStringNavType
            }
        )

    /**
     * The link's {accountNumber} placeholder shares its name with the route argument, which is how
     * the account number in an incoming link becomes navArgs.accountNumber.
     */
    override val deepLinks: List<NavDeepLink>
        get() = listOf(
            navDeepLink {
                uriPattern = "https://vendor.example/app/accounts/{accountNumber}/fan-club"
            }
        )

    /**
     * An absent accountNumber is treated as an error and throws instead of yielding some fallback
     * value; the SavedStateHandle overload below keeps the same rule.
     */
    override fun argsFrom(bundle: Bundle?): LordeRioDeeplinkScreenDestinationNavArgs {
        val accountNumber = DestinationsStringNavType.safeGet(bundle, "accountNumber")
            ?: throw RuntimeException("'accountNumber' argument is mandatory, but was not present!")
        return LordeRioDeeplinkScreenDestinationNavArgs(accountNumber)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): LordeRioDeeplinkScreenDestinationNavArgs {
        val accountNumber = DestinationsStringNavType.get(savedStateHandle, "accountNumber")
            ?: throw RuntimeException("'accountNumber' argument is mandatory, but was not present!")
        return LordeRioDeeplinkScreenDestinationNavArgs(accountNumber)
    }

    /**
     * Builds baseRoute plus one path segment, the string as serialized by
     * DestinationsStringNavType under the "accountNumber" key, so it parses back through the same
     * type on arrival.
     */
    fun createAccountRoute(accountNumber: String): Direction =
        Direction("$baseRoute/${DestinationsStringNavType.serializeValue("accountNumber", accountNumber)}")

    override fun invoke(navArgs: LordeRioDeeplinkScreenDestinationNavArgs): Direction =
        createAccountRoute(accountNumber = navArgs.accountNumber)

    override fun toString(): String = "LordeRioDeeplinkScreenDestination"
}
