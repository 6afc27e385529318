/*
 * Defines a typed navigation destination that opens UpdateBankDetailsScreen for one Account. The
 * account travels as a path segment serialized by accountNavType. invoke and buildRoute write it
 * into the route, and the argsFrom overloads read it back from a Bundle or SavedStateHandle and
 * wrap it in a Certificate, which Content then reads through navArgs.
 */
package app.destinations2

import account.model.Account
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.navigation11.ConfirmationNavigator
import directdebit2.UpdateBankDetailsScreen
import dependencies.DependenciesContainerImpl
import destinations.Destination
import destinations.NavRoutes
import destinations.TypedDestination
import navtypes.accountNavType
import scope.Screen

object UpdateBankDetailsScreenDestination : Destination(), TypedDestination<Certificate> {

    override val baseRoute = "payment//update_bank_details_screen"

    /**
     * The placeholder name must stay equal to the argument declared below and to the key read in
     * argsFrom.
     */
    override val route = "$baseRoute/{account}"

    override val arguments = listOf(
        navArgument("account") { type = accountNavType },
    )

    override val deepLinks = listOf(
        navDeepLink { uriPattern = "app://mobile.example/app/{account}/payment-details/bank-account" },
    )

    fun buildRoute(account: Account) =
        NavRoutes.create("$baseRoute/${accountNavType.serializeAsValue(account)}")

override fun toString(): String =
        "UpdateBankDetailsScreenDestination"

    @Composable
    override fun Screen<Certificate>.Content() {
        // Both casts throw ClassCastException if the container is not a DependenciesContainerImpl
        // or if require returns another type.
        val dependencies = buildDependencies()
        UpdateBankDetailsScreen(
            account = navArgs.account,
            navigator = (dependencies as DependenciesContainerImpl)
                .require(ConfirmationNavigator::class, false) as ConfirmationNavigator
        )
    }

    override fun invoke(navArgs: Certificate) = buildRoute(navArgs.account)

    override fun argsFrom(bundle: Bundle?): Certificate {
        // A missing account stops navigation with a RuntimeException instead of yielding
        // arguments.
        val account = accountNavType.safeGet(bundle, "account")
            ?: throw RuntimeException("'account' argument is mandatory, but was not present!")
        return Certificate(account)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): Certificate {
        // Applies the same mandatory check when restoring from a SavedStateHandle.
        val account = accountNavType.get(savedStateHandle, "account")
            ?: throw RuntimeException("'account' argument is mandatory, but was not present!")
        return Certificate(account)
    }
}
