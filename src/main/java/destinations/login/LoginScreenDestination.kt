/*
 * Defines the login screen's navigation destination, which carries one optional, nullable
 * MasqueradingUser argument. SaverHolder.saver handles that argument in every direction: it
 * serializes the value when a Direction is built, serves as the declared argument type, and reads
 * it back from a Bundle or SavedStateHandle. A deep link can also supply the argument. The content
 * resolves navigation and territory dependencies by type and passes them, with the argument, to
 * loginScreen.
 */
package destinations.login

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import app.login.screen.TerritorySelector
import app.login.screen.loginScreen
import app.navigation14.AppNavigation
import app.navigation14.MasqueradingUser
import app.state2.SaverHolder
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object LoginScreenDestination : BaseRoute(), TypedDestinationSpec<LoginScreenDestinationNavArgs> {

    override val baseRoute = "login/login_screen"
    /**
     * The argument is an optional query parameter, so the bare base route also matches and the
     * argument falls back to null.
     */
    override val route = "$baseRoute?masqueradingUser={masqueradingUser}"

    @Composable
    override fun DestinationScope<LoginScreenDestinationNavArgs>.Content() {
        val dependencies = buildDependencies()
        // The destructuring takes the data class's first component, which is its only field,
        // masqueradingUser.
        val (masqueradingUser) = this.navArgs
        // The screen's dependencies are resolved by their type
        val container = dependencies
        loginScreen(
            appNavigation = container.require<AppNavigation>(false),
            territoryHinter = container.require<TerritorySelector>(false),
            masqueradingUser = masqueradingUser
        )
    }

    /**
     * Because the argument is nullable and defaults to null, navigation still works when no
     * masquerading user is given.
     */
    override val arguments
        get() = listOf(
            navArgument("masqueradingUser") {
                type = SaverHolder.saver
                nullable = true
                defaultValue = null
            },
        )

    override val deepLinks
        get() = listOf(
            navDeepLink {
                // This deep link carries the user as a path segment under the same argument name,
                // so argsFrom reads it with the same key.
                uriPattern = ("app://mobile.example/app/masquerade/{masqueradingUser}")
            },
        )

    /**
     * The query key written here must match the placeholder in route. Calling this with no
     * argument serializes null into the route.
     */
    operator fun invoke(
        masqueradingUser: MasqueradingUser? = null,
    ): Direction = Direction(
        baseRoute + "?masqueradingUser=" +
                SaverHolder.saver.serializeValue(masqueradingUser)
    )

    override fun invoke(navArgs: LoginScreenDestinationNavArgs): Direction = invoke(navArgs.masqueradingUser)

    /**
     * Both argsFrom overloads read the key declared in arguments, so renaming it means changing
     * the route, the builder and both readers together.
     */
    override fun argsFrom(bundle: Bundle?): LoginScreenDestinationNavArgs = LoginScreenDestinationNavArgs(
        masqueradingUser = SaverHolder.saver.safeGet(bundle, "masqueradingUser"),
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): LoginScreenDestinationNavArgs =
        LoginScreenDestinationNavArgs(
            masqueradingUser = SaverHolder.saver.get(savedStateHandle, "masqueradingUser"),
        )

    override fun toString(): String = "LoginScreenDestination"

}
