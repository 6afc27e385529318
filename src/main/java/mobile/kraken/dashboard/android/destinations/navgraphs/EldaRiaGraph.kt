package mobile.kraken.dashboard.android.destinations.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import destinations.EldaRiaNavArgs
import destinations.EldaRiaScreenDestination
import rc.a_2
import rc.b_2
import rc.h_2
import rc.n_2
import rc.o_2

@Keep
object EldaRiaGraph : a_2(), o_2<EldaRiaNavArgs, EldaRiaNavArgs> {
  override val defaultTransitions: b_2.a_2? =
    null

  override val startRoute: n_2<EldaRiaNavArgs> =
    EldaRiaScreenDestination

  override val baseRoute: String =
    "eldaria/referral_history"

  // The graph's base route followed by the argument part of the start route.
  override val route: String =
    baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

  /**
   * The graph declares exactly the start destination's arguments.
   */
  override val arguments: List<androidx.navigation.NamedNavArgument>
    get() = startRoute.arguments

  override val destinations: List<n_2<*>>
    get() = listOf(EldaRiaScreenDestination)

  /**
   * Builds the start destination's route for navArgs, strips that destination's base route, and
   * puts this graph's base route in front. If the prefix is absent, removePrefix returns the
   * string unchanged.
   */
  override operator fun invoke(navArgs: EldaRiaNavArgs): rc.e_2 =
    h_2.a("${baseRoute}${startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute)}")

  /**
   * Parsing is delegated, so these args always have the start destination's type.
   */
  override fun argsFrom(bundle: Bundle?): EldaRiaNavArgs =
    startRoute.argsFrom(bundle)

  override fun argsFrom(savedStateHandle: SavedStateHandle): EldaRiaNavArgs =
    startRoute.argsFrom(savedStateHandle)

  override fun toString(): String = "EldaRiaGraph"
}
