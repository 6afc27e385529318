/*
 * Defines a navigation destination carrying one Account argument: invoke serializes the account
 * into the route path, arguments registers its nav type, and argsFrom reads it back from a Bundle
 * or SavedStateHandle before Content passes it to EldaRiaScreen. The name "account" must agree
 * across the route placeholder, the argument declaration and both argsFrom lookups.
 */
package destinations

import account.model.Account
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import navargs.NavTypes
import navdependencies.DependencyContainerImpl
import navigation.NamedNavArgument
import navigation.NavArgumentBuilder
import navigation.navArgument
import app.navigation13.AccountNavigator
import navscope.NavDestinationScope
import navspec.ArgsDestination
import navspec.BaseDestination
import navspec.NavDirection
import navspec.directionOf
import eldaria.EldaRiaScreen
import eldaria.EldaRiaSlotUi

object EldaRiaScreenDestination : BaseDestination(), ArgsDestination<EldaRiaNavArgs> {
    /**
     * The template is eldaria/referral_history_screen/{account}, and invoke replaces {account}
     * with the serialized Account value.
     */
    override val route: String = "$BASE_ROUTE/{account}"

    override val baseRoute: String = BASE_ROUTE

    @Composable
    override fun NavDestinationScope<EldaRiaNavArgs>.Content() {
        val hostedComponent = current as DependencyContainerImpl
        val (account) = navArgs
        EldaRiaScreen(
            eldaRiaSlotUi = hostedComponent.require(EldaRiaSlotUi::class, false),
            navigator = hostedComponent.require(AccountNavigator::class, false),
            account = account,
        )
    }

    /**
     * Declared as a getter, so every access builds a fresh one-element list.
     */
    override val arguments: List<NamedNavArgument>
        get() =
            listOf(
                navArgument(
                    name = "account",
                    builder = { accountNavArgument(builder = this) },
                ),
            )

    private fun accountNavArgument(builder: NavArgumentBuilder) {
        with(builder) {
            type = NavTypes.accountNavType()
        }
    }

    operator fun invoke(account: Account): NavDirection =
        directionOf(route = "$baseRoute/${NavTypes.accountNavType().serializeValue(account)}")

    /**
     * Delegates to the Account overload, so both entry points produce the same route string.
     */
    override fun invoke(navArgs: EldaRiaNavArgs): NavDirection = invoke(navArgs.account)

    /**
     * If safeGet returns null a RuntimeException is thrown, so this never returns args without an
     * account.
     */
    override fun argsFrom(bundle: Bundle?): EldaRiaNavArgs {
        val account = NavTypes.accountNavType().safeGet(bundle, "account")
        return EldaRiaNavArgs(account = account ?: throw RuntimeException("'account' argument is mandatory, but was not present!"))
    }

    /**
     * Same mandatory-argument rule as the Bundle overload, reading from the saved state instead.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): EldaRiaNavArgs {
        val account = NavTypes.accountNavType().get(savedStateHandle = savedStateHandle, key = "account")
        return EldaRiaNavArgs(account = account ?: throw RuntimeException("'account' argument is mandatory, but was not present!"))
    }

    override fun toString(): String = "EldaRiaScreenDestination"

    private const val BASE_ROUTE = "eldaria/referral_history_screen"
}
