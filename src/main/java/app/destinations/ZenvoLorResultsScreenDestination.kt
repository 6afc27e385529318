package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.navigation13.AccountNavigator
import app.zenvolor.ZenvoLorResultsScreen

object ZenvoLorResultsScreenDestination : rc.a_2(),
        rc.n_2<ZenvoLorResultsScreenDestinationNavArgs> {
    override val baseRoute = "flapjack/saving_sessions_results_screen"

    /**
     * The path placeholder name must match the navArgument name and the key read in argsFrom.
     */
    override val route = baseRoute + "/{eventId}"

    // Screen content; the navigator is taken from the scope's dependencies
    @Composable
    override fun qc.b_2<ZenvoLorResultsScreenDestinationNavArgs>.c() {
        val dependencies = this.c()
        ZenvoLorResultsScreen(
            eventId = d().eventId,
            accountNavigator = (dependencies as pc.c_2<*>).f(AccountNavigator::class, false)
        )
    }

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("eventId") {
                // Uses a different type holder from the string arguments, matching eventId being
                // an Int.
                type = lc.f_2.a()
            }
        )

    override fun argsFrom(bundle: Bundle?): ZenvoLorResultsScreenDestinationNavArgs {
        // A missing eventId throws rather than falling back to a default number.
        val eventId = lc.f_2.a().l(bundle, "eventId")
            ?: throw RuntimeException("'eventId' argument is mandatory, but was not present!")
        return ZenvoLorResultsScreenDestinationNavArgs(eventId)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): ZenvoLorResultsScreenDestinationNavArgs {
        val eventId = lc.f_2.a().k(savedStateHandle, "eventId")
            ?: throw RuntimeException("'eventId' argument is mandatory, but was not present!")
        return ZenvoLorResultsScreenDestinationNavArgs(eventId)
    }

    /**
     * The same type holder declared on the argument writes the path segment, e.g. for an eventId
     * of 42.
     */
    fun createEventRoute(eventId: Int): rc.e_2 = rc.h_2.a("$baseRoute/${lc.f_2.a().m(eventId)}")

    override fun invoke(navArgs: ZenvoLorResultsScreenDestinationNavArgs): rc.e_2 = createEventRoute(eventId = navArgs.eventId)

    override fun toString(): String = "ZenvoLorResultsScreenDestination"
}
