/*
 * Exposes the property-picker screen state through a view model bound to one account, with its
 * repository and logger held for that account's lifetime. The factory takes the account only at
 * creation, so each account needs its own instance. Each call to viewState passes the event flow
 * into the composable state builder and returns the screen state it produces.
 */
package evrelio

import account.model.Account
import androidx.compose.runtime.Composable
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.property4.PropertyRepository
import kotlinx.coroutines.flow.Flow
import property.EvreLioEvent
import property.EvreLioViewState

class EvreLioViewModel(
    private val account: Account,
    private val propertyRepository: PropertyRepository,
    private val logger: AppLogger
) : ComposeViewModel<EvreLioEvent, EvreLioViewState>() {

    interface Factory : ComposeViewModelFactory<EvreLioEvent, EvreLioViewState> {
        fun createViewModel(account: Account): ComposeViewModel<EvreLioEvent, EvreLioViewState>
    }

    /**
     * Shares one repository and logger across every view model it creates; only the account varies
     * per call.
     */
    class DefaultFactory(
        private val propertyRepository: PropertyRepository,
        private val logger: AppLogger
    ) : Factory {
        override fun createViewModel(
            account: Account
        ): ComposeViewModel<EvreLioEvent, EvreLioViewState> {
            return EvreLioViewModel(account, propertyRepository, logger)
        }
    }

    /**
     * Runs during composition, so the returned state is rebuilt as the builder's observed states
     * change rather than pushed.
     */
    @Composable
    override fun viewState(events: Flow<EvreLioEvent>): EvreLioViewState {
        return buildViewState(events, account, propertyRepository, logger)
    }
}
