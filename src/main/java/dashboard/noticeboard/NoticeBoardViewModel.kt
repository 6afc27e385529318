/*
 * Supplies the notice-board view state for one account. It forwards the incoming event flow, the
 * account number and its injected services to a viewState function that takes them all. A factory
 * interface builds one model per account number. Its default implementation holds the shared
 * services and varies only the account.
 */
package dashboard.noticeboard

import app.dashboard.DashboardEvent2
import app.dashboard.NoticeBoardViewState
import app.logging.AppLogger
import app.analytics4.AnalyticsProvider
import app.mvi.ComposeViewModel
import app.noticeboard.NoticeBoardRepository
import app.util.FeatureFlagManager2
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

class NoticeBoardViewModel(private val accountNumber: String, private val featureFlagManager: FeatureFlagManager2, private val noticeBoardRepository: NoticeBoardRepository, private val analyticsProvider: AnalyticsProvider, private val logger: AppLogger) : ComposeViewModel<DashboardEvent2, NoticeBoardViewState?>() {
    @Composable
    override fun viewState(events: Flow<DashboardEvent2>): NoticeBoardViewState? = viewState(events, accountNumber, featureFlagManager, noticeBoardRepository, analyticsProvider, logger)

    /**
     * Lets callers create a model for a given account without holding the services themselves.
     */
    interface ViewModelFactory {
        fun create(accountNumber: String): ComposeViewModel<DashboardEvent2, NoticeBoardViewState?>
    }

    class DefaultViewModelFactory(private val featureFlagManager: FeatureFlagManager2, private val noticeBoardRepository: NoticeBoardRepository, private val analyticsProvider: AnalyticsProvider, private val logger: AppLogger) : ViewModelFactory {
        /**
         * Builds a fresh model on each call; nothing is cached per account.
         */
        override fun create(accountNumber: String): ComposeViewModel<DashboardEvent2, NoticeBoardViewState?> = NoticeBoardViewModel(accountNumber, featureFlagManager, noticeBoardRepository, analyticsProvider, logger)
    }
}
