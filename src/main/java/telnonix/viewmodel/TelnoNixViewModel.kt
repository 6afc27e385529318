package telnonix.viewmodel

import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import telnonix.TelnoNixRepository
import ledger.model.LedgerNumber
import kotlinx.coroutines.flow.Flow

class TelnoNixViewModel(
    private val dashboardScreenId: String,
    private val accountNumber: String,
    private val propertyId: String?,
    private val ledgerNumber: LedgerNumber?,
    private val analyticsProvider: AnalyticsProvider,
    private val telnoNixRepository: TelnoNixRepository,
    private val logger: AppLogger)
    : ComposeViewModel<TelnoNixEvent, PaymentMethod>() {

    interface ViewModelFactory {
        fun create(
            dashboardScreenId: String,
            accountNumber: String,
            ledgerNumber: LedgerNumber?,
            propertyId: String?,
        ): ComposeViewModel<TelnoNixEvent, PaymentMethod>
    }

    /**
     * Shared dependencies are held once here. Each create call supplies the per-screen identifiers
     * and returns a new view model.
     */
    class DefaultViewModelFactory(
        private val analyticsProvider: AnalyticsProvider,
        private val telnoNixRepository: TelnoNixRepository,
        private val logger: AppLogger
    ) : ViewModelFactory {
        override fun create(
            dashboardScreenId: String,
            accountNumber: String,
            ledgerNumber: LedgerNumber?,
            propertyId: String?,
        ): ComposeViewModel<TelnoNixEvent, PaymentMethod> {
            // Named arguments keep the three String identifiers from being swapped. They also
            // cover create taking ledgerNumber before propertyId, unlike the constructor.
            return TelnoNixViewModel(
                dashboardScreenId = dashboardScreenId,
                accountNumber = accountNumber,
                ledgerNumber = ledgerNumber,
                propertyId = propertyId,
                analyticsProvider = analyticsProvider,
                telnoNixRepository = telnoNixRepository,
                logger = logger
            )
        }
    }

    /**
     * All state handling is done in dynamicViewState. This method only forwards the constructor
     * values along with the events flow.
     */
    @Composable
    override fun viewState(events: Flow<TelnoNixEvent>): PaymentMethod {
        return dynamicViewState(
            dashboardScreenId = dashboardScreenId,
            accountNumber = accountNumber,
            propertyId = propertyId,
            ledgerNumber = ledgerNumber,
            analyticsProvider = analyticsProvider,
            telnoNixRepository = telnoNixRepository,
            logger = logger,
            events = events
        )
    }

}
