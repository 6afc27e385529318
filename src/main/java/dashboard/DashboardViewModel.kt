/*
 * Connects the dashboard's state logic to the ComposeViewModel base class. The view model holds
 * the repositories, analytics provider, toolbar source, static content factories and
 * authentication repository it is built with. In viewState it passes all of them, together with
 * the incoming event flow, to the package-level viewState function, and returns that function's
 * result as the screen state.
 */
package dashboard

import account.AccountRepository
import app.analytics4.AnalyticsProvider
import androidx.compose.runtime.Composable
import nn.AuthenticationRepository
import ui.content.ScreenContentFactory
import kotlinx.coroutines.flow.Flow
import repository.LedgerRepository
import app.dashboard.DashboardEvent
import app.dashboard.DashboardState2 as DashboardState
import app.mvi.ComposeViewModel
import app.property4.PropertyRepository
import user.UserRepository
import dashboard.usecase.AccountItemsSource

class DashboardViewModel(
    private val accountRepository: AccountRepository,
    private val propertyRepository: PropertyRepository,
    private val ledgerRepository: LedgerRepository,
    private val analyticsProvider: AnalyticsProvider,
    private val userRepository: UserRepository,
    private val toolbarItemsUseCase: AccountItemsSource,
    private val dashboardStaticItems: Set<@JvmSuppressWildcards ScreenContentFactory>,
    private val authenticationRepository: AuthenticationRepository,
) : ComposeViewModel<DashboardEvent, DashboardState>() {

    /**
     * The package qualifier makes the call resolve to the top-level dashboard.viewState function
     * and not to this member. Because it is composable, it can be recomposed, and each time it
     * returns the state for the current composition.
     */
    @Composable
    override fun viewState(events: Flow<DashboardEvent>): DashboardState {
        return dashboard.viewState(
            events = events,
            accountRepository = accountRepository,
            propertyRepository = propertyRepository,
            ledgerRepository = ledgerRepository,
            analyticsProvider = analyticsProvider,
            userRepository = userRepository,
            toolbarItemsUseCase = toolbarItemsUseCase,
            dashboardStaticItems = dashboardStaticItems,
            authenticationRepository = authenticationRepository
        )
    }
}
