/*
 * Navigation destination that carries one Account argument. buildRoute and invoke put the account
 * into the route path with SerializerTypes.instance, argsFrom reads it back from a Bundle or a
 * SavedStateHandle, and Content shows ChangeWiFiScreen with that account and an AccountNavigator
 * from the scope's dependencies. The same serializer instance is the argument's nav type, encodes
 * the route and decodes both readers, so it must stay the same in all of these places.
 */
package navigation4

import account.model.Account
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import app.devicesetup.state.ChangeWiFiScreen
import app.navigation13.AccountNavigator
import app.savedstate2.SerializerTypes
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object OBROVELChangeWiFiScreenDestination: BaseRoute(), TypedDestinationSpec<OBROVELChangeWiFiScreenDestinationNavArgs> {
    private const val BASE_ROUTE = "o_e_c_a_d_change_wi_fi_screen"
    override val baseRoute: String
        get() = BASE_ROUTE

    override val route: String
        get() = "$baseRoute/{account}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("account") {
                type = SerializerTypes.instance
            }
        )

    @Composable
    override fun DestinationScope<OBROVELChangeWiFiScreenDestinationNavArgs>.Content() {
        // dependencies of the destination scope
        val dependencies = buildDependencies()
        val navArgs = this.navArgs

        ChangeWiFiScreen(
            account = navArgs.account,
            navigator = dependencies.require<AccountNavigator>(false) as AccountNavigator
        )
    }

    /**
     * Yields o_e_c_a_d_change_wi_fi_screen/ followed by the serialized account, which fills the
     * {account} placeholder of route.
     */
    fun buildRoute(account: Account) = Direction(
        "$baseRoute/${SerializerTypes.instance.serializeValue(account)}"
    )

    override fun toString(): String {
        return "OBROVELChangeWiFiScreenDestination"
    }

    override fun invoke(navArgs: OBROVELChangeWiFiScreenDestinationNavArgs): Direction {
        return buildRoute(account = navArgs.account)
    }

    override fun argsFrom(bundle: Bundle?): OBROVELChangeWiFiScreenDestinationNavArgs {
        return OBROVELChangeWiFiScreenDestinationNavArgs(
            account = SerializerTypes.instance.safeGet(bundle, "account") ?: throw RuntimeException("'account' argument is mandatory, but was not present!")
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): OBROVELChangeWiFiScreenDestinationNavArgs {
        return OBROVELChangeWiFiScreenDestinationNavArgs(
            account = SerializerTypes.instance.get(savedStateHandle, "account") ?: throw RuntimeException("'account' argument is mandatory, but was not present!")
        )
    }
}
