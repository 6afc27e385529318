/*
 * Declares the heatpump onboarding destination, which takes an account number and a property ID as
 * string path segments. buildRoute and invoke turn these values into a NavRoute, and arguments
 * declares both as string nav arguments. argsFrom reads them back from a Bundle or a
 * SavedStateHandle. Content gets them through navArgs and renders HeatpumpOnboardingScreen with an
 * AccountNavigator taken from the dependencies.
 */
package app.heatpump.destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import android.os.Bundle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.navigation13.AccountNavigator
import app.navigation.ArgsDestination
import app.navigation.BaseDestination
import app.navigation.NavRoute
import app.navigation.RouteFactory
import app.navigation.dependencies.DependenciesContainer
import app.navigation.navtype.NavTypes
import app.navigation.navtype.get
import app.navigation.scope.DestinationContentScope
import onboarding.HeatpumpOnboardingScreen

public object OnboardingDestination : BaseDestination(), ArgsDestination<OnboardingArgs> {
  override val baseRoute: String
    get() {
      return "heatpumpdevicemanagement/o_e_heatpump_onboarding_screen"
    }

  override val route: String
    get() {
      // The placeholder names must match the keys used in arguments, buildRoute and both argsFrom
      // overloads.
      return "${this.baseRoute}/{accountNumber}/{propertyId}"
    }

  @Composable
  override fun DestinationContentScope<OnboardingArgs>.Content() {
    val dependencies = this.dependencies()
    // Destructuring relies on OnboardingArgs' component order being accountNumber, then
    // propertyId; reordering it would swap the two values.
    val (accountNumber, propertyId) = this.navArgs()
    HeatpumpOnboardingScreen(
        accountNavigator = (dependencies as DependenciesContainer).require(AccountNavigator::class, false),
        accountNumber = accountNumber,
        propertyId = propertyId,
    )
  }

  override val arguments: List<NamedNavArgument>
    get() = listOf(navArgument("accountNumber") {
      type = NavTypes.stringType()
    }, navArgument("propertyId") {
      type = NavTypes.stringType()
    })

  /**
   * Each value passes through the string nav type's serializer before it is placed in its segment.
   * For example, account A-1 and property 42 give baseRoute/A-1/42 when serialization leaves them
   * unchanged.
   */
  public fun buildRoute(accountNumber: String, propertyId: String): NavRoute =
      RouteFactory.create("${this.baseRoute}/${NavTypes.stringType().serializeValue("accountNumber", accountNumber)}/${NavTypes.stringType().serializeValue("propertyId", propertyId)}")

  override fun toString(): String = "OEHeatpumpOnboardingScreenDestination"

  /**
   * Delegates to buildRoute, so both ways of building a route produce the same string.
   */
  override public operator fun invoke(navArgs: OnboardingArgs): NavRoute = buildRoute(accountNumber =
      navArgs.accountNumber, propertyId = navArgs.propertyId)

  override fun argsFrom(bundle: Bundle?): OnboardingArgs {
    return run {
        val args: OnboardingArgs
        // A missing key yields null, which the elvis operator turns into a RuntimeException naming
        // the argument, so both values are mandatory.
        val accountNumber: String = (NavTypes.stringType().get(bundle, "accountNumber") ?: throw
            RuntimeException("'accountNumber' argument is mandatory, but was not present!"))
        val propertyId: String = (NavTypes.stringType().get(bundle, "propertyId") ?: throw
            RuntimeException("'propertyId' argument is mandatory, but was not present!"))
        args = OnboardingArgs(
          accountNumber = accountNumber,
        propertyId = propertyId
        )
        args
      }
  }

  /**
   * Uses the same keys and failure rule as the Bundle overload, reading from a SavedStateHandle
   * instead.
   */
  override fun argsFrom(savedStateHandle: SavedStateHandle): OnboardingArgs {
    return run {
        val args: OnboardingArgs
        val accountNumber: String = (NavTypes.stringType().get(savedStateHandle, "accountNumber") ?: throw
            RuntimeException("'accountNumber' argument is mandatory, but was not present!"))
        val propertyId: String = (NavTypes.stringType().get(savedStateHandle, "propertyId") ?: throw
            RuntimeException("'propertyId' argument is mandatory, but was not present!"))
        args = OnboardingArgs(
          accountNumber = accountNumber,
        propertyId = propertyId
        )
        args
      }
  }
}
