/*
 * Binds a route carrying one serialized account to the change Wi-Fi screen. invoke writes the
 * account into the path segment named by the {account} placeholder. On arrival, argsFrom rebuilds
 * the arguments from a Bundle or SavedStateHandle. Content then hands the account, with an
 * AccountNavigator from the dependency container, to ChangeWiFiScreen.
 */
package charger.navigation

import account.model.Account
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.charger.changewifi.ChangeWiFiScreen
import app.navigation13.AccountNavigator
import app.serialization.navtype.SerializableNavTypes
import dependency.DependencyContainer
import destination.ComposeDestination
import destinations.BaseDestination as DestinationBase
import com.ramcosta.composedestinations.navigation.require
import destination.NavRoute
import destination.RouteFactory
import scope.DestinationScope

object ChangeWiFiScreenDestination : DestinationBase(),
    ComposeDestination<ChangeWiFiScreenNavArgs> {
    override val baseRoute: String = "o_e_charger_change_wi_fi_screen"
    /**
     * The placeholder name must equal the navArgument name and the key read in both argsFrom
     * overloads, or the value is never found and argsFrom throws.
     */
    override val route: String =
        "$baseRoute/{account}"
    /**
     * Declared as a getter, so a new list is built on every read.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("account") {
                type = SerializableNavTypes.navType
            },
        )

    @Composable
    override fun DestinationScope<ChangeWiFiScreenNavArgs>.Content() {
        val dependencies = buildDependencies()
        // Destructures by position, so the first component of the args class is taken as the
        // account.
        val (account) = navArgs

        with(dependencies as DependencyContainer) {
            val navigator = require<AccountNavigator>(false)
            ChangeWiFiScreen(navigator, account)
        }
    }

    override fun argsFrom(bundle: Bundle?): ChangeWiFiScreenNavArgs {
        // A missing account stops navigation with a RuntimeException instead of opening the screen
        // without one.
        val account: Account = SerializableNavTypes.navType.safeGet(bundle, "account")
            ?: throw RuntimeException("'account' argument is mandatory, but was not present!")
        return ChangeWiFiScreenNavArgs(
            account,
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle):
        ChangeWiFiScreenNavArgs {
        val account: Account = SerializableNavTypes.navType.get(savedStateHandle, "account")
            ?: throw RuntimeException("'account' argument is mandatory, but was not present!")
        return ChangeWiFiScreenNavArgs(
            account,
        )
    }

    operator fun invoke(
        account: Account,
    ): NavRoute {
        // Uses the same nav type as the arguments entry, so the segment it writes is the one
        // safeGet and get read back.
        return RouteFactory.create("$baseRoute/" + SerializableNavTypes.navType.serializeAsValue(account))
    }

    override operator fun invoke(navArgs: ChangeWiFiScreenNavArgs): NavRoute {
        return ChangeWiFiScreenDestination(
            account = navArgs.account,
        )
    }

    override fun toString(): String = "OEChargerChangeWiFiScreenDestination"
}
