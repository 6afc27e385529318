/*
 * Maps the flow from shouldShowEntrypoint into a flow of screen lists, serving as the account
 * items source.
 */
package dashboard.toolbar

import app.navigation3.Screen
import dashboard.usecase.AccountItemsSource
import entrypoint.ShouldShowEntrypointUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import screen.EntrypointScreen

class OctopusDashboardToolbarItemsUseCase(
    private val shouldShowEntrypoint: ShouldShowEntrypointUseCase,
) : AccountItemsSource {

    override fun getAccountItems(accountNumber: String): Flow<List<Screen>> {
        // Each emitted flag maps to a fresh list: one holding EntrypointScreen when true, and an
        // empty list when false.
        return shouldShowEntrypoint().map { show ->
            buildList<Screen> {
                if (show) {
                    add(EntrypointScreen)
                }
            }
        }
    }
}
