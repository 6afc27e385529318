/*
 * Declares a navigation graph with one screen that takes EldaRiaNavArgs, so the graph is typed by
 * those arguments. Its arguments, argument parsing and direction building all delegate to the
 * start destination. The route and each direction swap that destination's base route prefix for
 * the graph's own base route.
 */
package mobile.kraken.dashboard.android.destinations.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import destinations.EldaRiaNavArgs
import destinations.EldaRiaScreenDestination
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec

@Keep
object EldaRiaGraph : BaseRoute(), TypedNavGraphSpec<EldaRiaNavArgs, EldaRiaNavArgs> {
  override val defaultTransitions: DestinationStyle.Animated? =
    null

  override val startRoute: TypedDestinationSpec<EldaRiaNavArgs> =
    EldaRiaScreenDestination

  override val baseRoute: String =
    "eldaria/referral_history"

  // The graph's base route followed by the argument part of the start route.
  override val route: String =
    baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

  override val arguments: List<androidx.navigation.NamedNavArgument>
    get() = startRoute.arguments

  override val destinations: List<TypedDestinationSpec<*>>
    get() = listOf(EldaRiaScreenDestination)

  /**
   * Builds the start destination's concrete route for navArgs, then replaces its base prefix with
   * the graph's, so the argument segment is kept under the graph's base route.
   */
  override operator fun invoke(navArgs: EldaRiaNavArgs): Direction =
    Direction("${baseRoute}${startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute)}")

  /**
   * Both argsFrom overloads parse through the start destination, so the graph and the screen read
   * arguments the same way.
   */
  override fun argsFrom(bundle: Bundle?): EldaRiaNavArgs =
    startRoute.argsFrom(bundle)

  override fun argsFrom(savedStateHandle: SavedStateHandle): EldaRiaNavArgs =
    startRoute.argsFrom(savedStateHandle)

  override fun toString(): String = "EldaRiaGraph"
}
