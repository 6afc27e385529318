/*
 * Declares the results screen destination, identified by a required integer eventId in the route
 * path. createEventRoute and invoke write the id with intNavType. Both argsFrom overloads read it
 * back with the same type and throw when it is absent. Content passes it with an AccountNavigator
 * from the scope's dependencies to ZenvoLorResultsScreen.
 */
package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.navigation13.AccountNavigator
import app.zenvolor.ZenvoLorResultsScreen
import com.ramcosta.composedestinations.navargs.primitives.intNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object ZenvoLorResultsScreenDestination : BaseRoute(),
        TypedDestinationSpec<ZenvoLorResultsScreenDestinationNavArgs> {
    override val baseRoute = "flapjack/saving_sessions_results_screen"

    /**
     * The "{eventId}" placeholder must keep the same name as the navArgument and the keys read in
     * argsFrom.
     */
    override val route = baseRoute + "/{eventId}"

    // Screen content; the navigator is taken from the scope's dependencies
    @Composable
    override fun DestinationScope<ZenvoLorResultsScreenDestinationNavArgs>.Content() {
        val dependencies = buildDependencies()
        ZenvoLorResultsScreen(
            eventId = navArgs.eventId,
            navigator = dependencies.require<AccountNavigator>(false)
        )
    }

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("eventId") {
                type = intNavType
            }
        )

    /**
     * intNavType.safeGet returns a nullable Int, so the elvis throw turns a missing id into a
     * RuntimeException rather than a default such as 0.
     */
    override fun argsFrom(bundle: Bundle?): ZenvoLorResultsScreenDestinationNavArgs {
        val eventId = intNavType.safeGet(bundle, "eventId")
            ?: throw RuntimeException("'eventId' argument is mandatory, but was not present!")
        return ZenvoLorResultsScreenDestinationNavArgs(eventId)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): ZenvoLorResultsScreenDestinationNavArgs {
        val eventId = intNavType.get(savedStateHandle, "eventId")
            ?: throw RuntimeException("'eventId' argument is mandatory, but was not present!")
        return ZenvoLorResultsScreenDestinationNavArgs(eventId)
    }

    /**
     * For example, eventId 42 yields baseRoute + "/42", which route then matches with eventId =
     * 42.
     */
    fun createEventRoute(eventId: Int): Direction = Direction("$baseRoute/${intNavType.serializeValue(eventId)}")

    override fun invoke(navArgs: ZenvoLorResultsScreenDestinationNavArgs): Direction = createEventRoute(eventId = navArgs.eventId)

    override fun toString(): String = "ZenvoLorResultsScreenDestination"
}
