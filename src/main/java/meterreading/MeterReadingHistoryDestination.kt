package meterreading

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import app.navigation13.AccountNavigator
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType as DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DestinationDependenciesContainer
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import fendaza.MeterReadingHistoryScreen

/**
 * Both arguments are query parameters, so a route that omits either one still matches this
 * destination.
 */
object MeterReadingHistoryDestination : BaseRoute(), TypedDestinationSpec<MeterReadingHistoryScreenDestinationNavArgs> {

  /**
   * The base-route of this destination.
   *
   * @return base-route from `route` without arguments in path
   */
  override val baseRoute: String = "meterreadinghistory/meter_reading_history_screen"

  /**
   * The main route of this destination.
   *
   * @return route used for navigation
   */
  override val route: String =
    baseRoute +
      "?property={$ARG_PROPERTY}&tempHideBackNavigation={$ARG_TEMP_HIDE_BACK_NAVIGATION}"

  /** The actual content of this destination */
  @SuppressLint("ComposableNaming")
  @Composable
  override fun DestinationScope<MeterReadingHistoryScreenDestinationNavArgs>.Content() {
    val provider: DestinationDependenciesContainer = this.buildDependencies()
    // Destructuring follows the constructor order: property, then tempHideBackNavigation.
    val (property, tempHideBackNavigation) = navArgs

    // The cast assumes the provider is a DestinationDependenciesContainerImpl. Any other provider throws ClassCastException.
    val accountNavigator: AccountNavigator =
        provider.require(false)
    // property is passed on under the parameter name ptp.
    MeterReadingHistoryScreen(
      navigator = accountNavigator,
      propertyId = property,
      isEnabled = tempHideBackNavigation,
    )
  }

  /**
   * Prepares the direction for passing to navigation.
   *
   * @return direction built from [navArgs]
   */
  override operator fun invoke(navArgs: MeterReadingHistoryScreenDestinationNavArgs): Direction {
    // Delegates to buildRoute so both ways of navigating serialize identically.
    return buildRoute(property = navArgs.property, tempHideBackNavigation = navArgs.tempHideBackNavigation)
  }

  /**
   * Prepares the direction for passing to navigation.
   *
   * @return direction whose route carries the serialized args
   */
  fun buildRoute(property: String? = null, tempHideBackNavigation: Boolean = false): Direction =
    Direction(
      baseRoute +
        "?property=${DestinationsStringNavType.serializeValue(ARG_PROPERTY, property)}&" +
        "tempHideBackNavigation=${DestinationsBooleanNavType.serializeValue(tempHideBackNavigation)}"
    )

  /**
   * Returns the args read from a SavedStateHandle.
   *
   * @return args-object passed to [c]
   */
  override fun argsFrom(savedStateHandle: SavedStateHandle): MeterReadingHistoryScreenDestinationNavArgs {
    // property stays null when absent. A missing tempHideBackNavigation throws, even though it
    // declares a default.
    val result =
      MeterReadingHistoryScreenDestinationNavArgs(
        property = DestinationsStringNavType.get(savedStateHandle, ARG_PROPERTY),
        tempHideBackNavigation =
          DestinationsBooleanNavType.get(savedStateHandle, ARG_TEMP_HIDE_BACK_NAVIGATION)
            ?: throw RuntimeException(
              "'$ARG_TEMP_HIDE_BACK_NAVIGATION' argument is not mandatory and not nullable but was not present!"
            ),
      )

    return result
  }

  /**
   * Returns the args read from the saved state of a NavBackStackEntry.
   *
   * @return args-object passed to [c]
   */
  override fun argsFrom(bundle: Bundle?): MeterReadingHistoryScreenDestinationNavArgs {
    val result =
      MeterReadingHistoryScreenDestinationNavArgs(
        property = DestinationsStringNavType.safeGet(bundle, ARG_PROPERTY),
        tempHideBackNavigation =
          DestinationsBooleanNavType.safeGet(bundle, ARG_TEMP_HIDE_BACK_NAVIGATION)
            ?: throw RuntimeException(
              "'$ARG_TEMP_HIDE_BACK_NAVIGATION' argument is not mandatory and not nullable but was not present!"
            ),
      )

    return result
  }

  /**
   * Each name must match its query placeholder in route.
   */
  override val arguments: List<androidx.navigation.NamedNavArgument>
    get() =
      listOf(
        androidx.navigation.navArgument(ARG_PROPERTY, ::configurePropertyArgument),
        androidx.navigation.navArgument(ARG_TEMP_HIDE_BACK_NAVIGATION, ::configureTempHideArgument),
      )

  /**
   * The defaults set here, null and false in configureTempHideArgument, equal the nav-args
   * defaults; change them together.
   */
  private fun configurePropertyArgument(navArgument: androidx.navigation.NavArgumentBuilder) {
    navArgument.type = DestinationsStringNavType
    navArgument.nullable = true
    navArgument.defaultValue = null
  }

  private fun configureTempHideArgument(navArgument: androidx.navigation.NavArgumentBuilder) {
    navArgument.type = DestinationsBooleanNavType
    navArgument.defaultValue = false
  }

  override fun toString(): String = "MeterReadingHistoryScreenDestination"

  /**
   * These keys serve as both query placeholders and saved-state keys.
   */
  private const val ARG_PROPERTY = "property"

  private const val ARG_TEMP_HIDE_BACK_NAVIGATION = "tempHideBackNavigation"
}
