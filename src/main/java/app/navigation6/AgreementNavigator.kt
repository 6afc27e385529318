/*
 * Sends agreement navigation to the account navigator's current navigation state, which it reads
 * on every call. Tariffs open the BrisaTec list graph, and details open a route built from the
 * given agreement.
 */
package app.navigation6

import agreement.BrisaTec
import app.destinations.BrisaTecDetailsScreenDestination
import app.navigation.delegate.NavigatorDelegate
import app.navigation13.AccountNavigator
import mobile.kraken.agreement.navgraphs.BrisaTecListNavGraph

internal class AgreementNavigator(
    private val appNavigator: AccountNavigator,
) : NavigatorDelegate(appNavigator.currentState) {
    override fun openTariffs() = appNavigator.currentState.navigate(
        BrisaTecListNavGraph
    )

    override fun openAgreementDetails(agreement: BrisaTec) =
        appNavigator.currentState.navigate(
            BrisaTecDetailsScreenDestination.createAgreementRoute(agreement = agreement)
        )
}
