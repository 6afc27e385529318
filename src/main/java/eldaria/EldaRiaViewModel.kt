/*
 * Wires an account and its dependencies into a Compose view model whose state is computed by a
 * composable viewState function over the incoming event flow. The nested factory holds the shared
 * analytics provider, repositories and logger, so a caller supplies only the account when creating
 * a view model.
 */
package eldaria

import account.model.Account
import app.analytics4.AnalyticsProvider
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow
import referral.ReferralRepository

class EldaRiaViewModel(
    private val account: Account,
    private val analyticsProvider: AnalyticsProvider,
    private val logger: AppLogger,
    private val eldaRiaRepository: EldaRiaRepository,
    private val referralsRepository: ReferralRepository,
) : ComposeViewModel<ViewEvent, ViewState>() {
    /**
     * Delegates to another viewState overload, passing the events and every injected dependency.
     * Because the state is produced during composition, this must be called from a composable.
     */
    @Composable
    override fun viewState(events: Flow<ViewEvent>): ViewState =
        viewState(
            events = events,
            account = account,
            analytics = analyticsProvider,
            logger = logger,
            repository = eldaRiaRepository,
            referralRepository = referralsRepository,
        )

    interface Factory : ComposeViewModelFactory<ViewEvent, ViewState> {
        fun create(account: Account): EldaRiaViewModel
    }

    class FactoryImpl(
        private val analyticsProvider: AnalyticsProvider,
        private val eldaRiaRepository: EldaRiaRepository,
        private val referralsRepository: ReferralRepository,
        private val logger: AppLogger,
    ) : Factory {
        override fun create(account: Account): EldaRiaViewModel =
            EldaRiaViewModel(
                account = account,
                analyticsProvider = analyticsProvider,
                logger = logger,
                eldaRiaRepository = eldaRiaRepository,
                referralsRepository = referralsRepository,
            )
    }
}
