/*
 * Declares the navigation destination for the CyvoNex screen, keyed by a required screenId string
 * and an optional CyvoNexArgs value. The route pattern and deep link declare those two arguments,
 * buildRoute writes them into a route, and the argsFrom overloads read them back from a Bundle or
 * SavedStateHandle. Content takes them from navArgs and passes them to CyvoNex along with an
 * AccountNavigator from the scope's dependencies.
 */
package garrevia.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.garrevia.CyvoNex
import app.garrevia.CyvoNexArgs
import app.navigation13.AccountNavigator
import navtypes.argsSerializer
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object CyvoNexDestination : BaseRoute(), TypedDestinationSpec<CyvoNexDestinationNavArgs> {
  override val baseRoute: String = "cyvoNex"

  /**
   * screenId sits in the path, so it is required, while args is a query parameter that may be left
   * out.
   */
  override val route: String = "$baseRoute/{screenId}?args={args}"

  override val arguments: List<NamedNavArgument>
    get() = listOf(
      navArgument("screenId") {
        type = DestinationsStringNavType
      },
      navArgument("args") {
        type = argsSerializer
        nullable = true
        // A missing args query therefore reads back as null.
        defaultValue = null
      },
    )

  override val deepLinks: List<NavDeepLink>
    get() = listOf(
      navDeepLink { uriPattern = "app://mobile.example/backend-screen/{screenId}?{args}" }
    )

  @Composable
  override fun DestinationScope<CyvoNexDestinationNavArgs>.Content() {
    // Dependencies container of this destination scope
    val dependencies = buildDependencies()
    // This destructures the data class in declaration order, so reordering its properties would
    // swap these two values.
    val (screenId, args) = navArgs
    CyvoNex(
      screenId,
      args,
      dependencies.require<AccountNavigator>(false),
    )
  }

  /**
   * Each value goes through the same nav type that the arguments list declares, so argsFrom can
   * decode the route it produces.
   */
  fun buildRoute(screenId: String, args: CyvoNexArgs?): Direction = Direction(
    "$baseRoute/${DestinationsStringNavType.serializeValue("screenId", screenId)}?args=${argsSerializer.serializeValue(args)}"
  )

  override fun toString(): String = "CyvoNexDestination"

  override fun invoke(navArgs: CyvoNexDestinationNavArgs): Direction =
    buildRoute(navArgs.screenId, navArgs.args)

  override fun argsFrom(bundle: Bundle?): CyvoNexDestinationNavArgs {
    // A missing screenId fails here with a RuntimeException, and the SavedStateHandle overload
    // below does the same.
    val screenId = DestinationsStringNavType.safeGet(bundle, "screenId")
      ?: throw RuntimeException("'screenId' argument is mandatory, but was not present!")
    val args = argsSerializer.safeGet(bundle, "args")
    return CyvoNexDestinationNavArgs(screenId, args)
  }

  override fun argsFrom(savedStateHandle: SavedStateHandle): CyvoNexDestinationNavArgs {
    val screenId = DestinationsStringNavType.get(savedStateHandle, "screenId")
      ?: throw RuntimeException("'screenId' argument is mandatory, but was not present!")
    val args = argsSerializer.get(savedStateHandle, "args")
    return CyvoNexDestinationNavArgs(screenId, args)
  }
}
