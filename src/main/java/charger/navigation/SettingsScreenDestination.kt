/*
 * Opens the charger settings screen for one account and one device id. The route joins a
 * serialized Account segment and a plain string segment, in that order. invoke writes them, and
 * argsFrom reads each back by key from a Bundle or SavedStateHandle, throwing if either is
 * missing. Content unpacks SettingsScreenNavArgs and passes both values, with an
 * AccountAppNavigator taken from the dependency container, to ChargerSettingsScreen.
 */
package charger.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.chargers.settings.ChargerSettingsScreen
import app.navigation17.AccountAppNavigator
import app.serialization.navtype.SerializableNavTypes
import dependency.DependencyContainer
import destination.ComposeDestination
import destinations.BaseDestination as DestinationBase
import com.ramcosta.composedestinations.navigation.require
import destination.NavRoute
import destination.RouteFactory
import navtype.StringNavType
import navtype.serializeAsValue
import scope.DestinationScope
import account.model.Account

object SettingsScreenDestination : DestinationBase(), ComposeDestination<SettingsScreenNavArgs> {
    override val baseRoute: String = "o_e_charger_settings_screen"
    /**
     * The account segment comes before deviceUUID both here and in invoke, and the two orders must
     * stay aligned.
     */
    override val route: String = "$baseRoute/{account}/{deviceUUID}"
    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("account") {
            type = SerializableNavTypes.navType
        }, navArgument("deviceUUID") {
            type = StringNavType
        })

    @Composable
    override fun DestinationScope<SettingsScreenNavArgs>.Content() {
        val dependencies = buildDependencies()
        // account and deviceUUID come from component1 and component2 of SettingsScreenNavArgs, so
        // they follow its property order.
        val (account, deviceUUID) = navArgs

        with(dependencies as DependencyContainer) {
            // This screen takes an AccountAppNavigator from the container rather than an
            // AccountNavigator.
            val navigator = require<AccountAppNavigator>(false)
            ChargerSettingsScreen(navigator, account, deviceUUID)
        }
    }

    override fun argsFrom(bundle: Bundle?): SettingsScreenNavArgs {
        // The account is read before the device id, so a missing account is the one reported when
        // both are absent.
        val account: Account = SerializableNavTypes.navType.safeGet(bundle, "account")
            ?: throw RuntimeException("'account' argument is mandatory, but was not present!")
        val deviceUUID: String = StringNavType.safeGet(bundle, "deviceUUID")
            ?: throw RuntimeException("'deviceUUID' argument is mandatory, but was not present!")
        return SettingsScreenNavArgs(
            account,
            deviceUUID,
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): SettingsScreenNavArgs {
        val account: Account = SerializableNavTypes.navType.get(savedStateHandle, "account")
            ?: throw RuntimeException("'account' argument is mandatory, but was not present!")
        val deviceUUID: String = StringNavType.get(savedStateHandle, "deviceUUID")
            ?: throw RuntimeException("'deviceUUID' argument is mandatory, but was not present!")
        return SettingsScreenNavArgs(
            account,
            deviceUUID,
        )
    }

    operator fun invoke(
        account: Account,
        deviceUUID: String,
    ): NavRoute {
        return RouteFactory.create(
            "$baseRoute/" +
                SerializableNavTypes.navType.serializeAsValue(account) +
                "/" +
                StringNavType.serializeAsValue(
                    "deviceUUID",
                    deviceUUID
                )
        )
    }

    override fun toString(): String = "OEChargerSettingsScreenDestination"

    /**
     * Reuses the typed invoke, so the segment order is defined in one place.
     */
    override operator fun invoke(navArgs: SettingsScreenNavArgs): NavRoute {
        return SettingsScreenDestination(
            account = navArgs.account,
            deviceUUID = navArgs.deviceUUID,
        )
    }
}
