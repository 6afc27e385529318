/*
 * Defines a typed destination that opens the OHM settings screen for one Account, which is carried
 * serialized in the route path. routeFor and invoke encode the account into a single segment after
 * the base route. The argsFrom overloads decode it back from a SavedStateHandle or a Bundle, and
 * Content hands it, together with a setup navigator, to the settings screen.
 */
package app.destinations

import account.model.Account
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.navigation.serializers.SerializedNavTypeHolder
import devicemanagement.homeminisetup.SoldeLiaSetupNavigator
import soldelia.settings.screens.OHMSettingsScreen
import navigation.core.DestinationBase
import navigation.core.NavRoute
import navigation.core.NavRoutes
import navigation.core.TypedDestination
import navigation.dependencies.NavigatorProviderImpl
import navigation.scope.DestinationContentScope

public object OhmSettingsDestination : DestinationBase(),
    TypedDestination<OhmSettingsNavArgs> {
  override val baseRoute: String = "flapjack/o_h_m_settings_screen"

  /**
   * Builds flapjack/o_h_m_settings_screen/{account}. The placeholder name "account" is the key
   * used by arguments and by both argsFrom overloads.
   */
  override val route: String = run {
    StringBuilder().apply {
      append(baseRoute)
      append("/{account}")
    }.toString()
  }

  /**
   * Uses the same SerializedNavTypeHolder instance that routeFor serializes with, so the path
   * segment written there can be read back here.
   */
  override val arguments: List<NamedNavArgument>
    get() = listOf(
      navArgument("account") {
        type = SerializedNavTypeHolder.instance
      },
    )

  @Composable
  override fun DestinationContentScope<OhmSettingsNavArgs>.Content() {
    val provider = navigatorProvider
    OHMSettingsScreen(
      account = navArgs.account,
      navigator = (provider as NavigatorProviderImpl).navigator(SoldeLiaSetupNavigator::class, false),
    )
  }

  /**
   * The account is mandatory: a null result from the saved state throws a RuntimeException.
   */
  override fun argsFrom(savedStateHandle: SavedStateHandle): OhmSettingsNavArgs =
      OhmSettingsNavArgs(
    account = SerializedNavTypeHolder.instance.get(savedStateHandle, "account") ?:
        throw RuntimeException("'account' argument is mandatory, but was not present!"),
  )

  /**
   * Reads the account through safeGet, which receives the nullable bundle. As in the other
   * overload, an absent account throws.
   */
  override fun argsFrom(bundle: Bundle?): OhmSettingsNavArgs = OhmSettingsNavArgs(
    account = SerializedNavTypeHolder.instance.safeGet(bundle, "account") ?:
        throw RuntimeException("'account' argument is mandatory, but was not present!"),
  )

  /**
   * For example, an account whose serialized form is S yields the route
   * flapjack/o_h_m_settings_screen/S.
   */
  public fun routeFor(account: Account): NavRoute =
      NavRoutes.create(StringBuilder().apply {
        append(baseRoute)
        append("/")
        append(SerializedNavTypeHolder.instance.serializeValue(account))
      }.toString())

  /**
   * Builds the route through routeFor, so a route made from an args object matches one made from
   * an Account directly.
   */
  public override operator fun invoke(navArgs: OhmSettingsNavArgs): NavRoute = routeFor(
    account = navArgs.account,
  )

  public override fun toString(): String = "OHMSettingsScreenDestination"
}
