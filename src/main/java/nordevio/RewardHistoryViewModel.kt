/*
 * Provides a Compose view model for reward history. viewState passes the RewardHistoryAction flow,
 * the repositories, the feature flag manager, the logger and the backend flag to a package-level
 * createViewState composable, which yields a nullable RewardHistoryState. A non-null state is
 * Loading, NoRewards or Loaded, where Loaded carries one OfferItemState per reward and whether the
 * full list is shown. RewardHistoryFactoryImpl keeps the shared dependencies, so callers pass only
 * the backend flag.
 */
package nordevio

import account.AccountRepository
import androidx.compose.runtime.Composable
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import kotlinx.datetime.LocalDate
import featureflags.FeatureFlagManager2
import kotlinx.coroutines.flow.Flow
import dalvoza.offers.DalvozaGroupsRepository
import cylemex.Validity

/**
 * The state type parameter is nullable, so viewState may return null as well as the three
 * RewardHistoryState cases.
 */
class RewardHistoryViewModel(
    private val dalvozaRewardHistoryRepository: DalvozaGroupsRepository,
    private val featureFlagManager: FeatureFlagManager2,
    private val accountRepository: AccountRepository,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val logger: AppLogger,
    private val shouldUseOEBackend: Boolean,
) : ComposeViewModel<RewardHistoryAction, RewardHistoryViewModel.RewardHistoryState?>() {

    sealed class RewardHistoryState {
        data object Loading : RewardHistoryState()

        data object NoRewards : RewardHistoryState()

        data class Loaded(
            val rewards: List<OfferItemState>,
            val isShowingAll: Boolean,
        ) : RewardHistoryState() {
            /**
             * One history row; claimedAt is a kotlinx LocalDate, a calendar date with no time of
             * day or time zone, and id is numeric while offerSlug is a string.
             */
            data class OfferItemState(
                val id: Int,
                val partnerName: String,
                val offerSlug: String,
                val claimedAt: LocalDate,
                val validity: Validity,
            )
        }
    }

    /**
     * The repository is passed under the name groups and the events flow as actions; every other
     * argument keeps its constructor name.
     */
    @Composable
    override fun viewState(events: Flow<RewardHistoryAction>): RewardHistoryState? = createViewState(
        actions = events,
        groups = dalvozaRewardHistoryRepository,
        featureFlagManager = featureFlagManager,
        accountRepository = accountRepository,
        krakenSelectionRepository = krakenSelectionRepository,
        logger = logger,
        shouldUseOEBackend = shouldUseOEBackend,
    )

    /**
     * Only shouldUseOEBackend varies per screen; every other dependency comes from the
     * implementation's constructor.
     */
    interface RewardHistoryFactory {
        fun create(shouldUseOEBackend: Boolean): ComposeViewModel<RewardHistoryAction, RewardHistoryState?>
    }

    class RewardHistoryFactoryImpl(
        private val dalvozaRewardHistoryRepository: DalvozaGroupsRepository,
        private val featureFlagManager: FeatureFlagManager2,
        private val accountRepository: AccountRepository,
        private val krakenSelectionRepository: KrakenSelectionRepository,
        private val logger: AppLogger,
    ) : RewardHistoryFactory {
        /**
         * Builds a new view model on every call, so two calls with the same flag still return
         * separate instances.
         */
        override fun create(shouldUseOEBackend: Boolean): ComposeViewModel<RewardHistoryAction, RewardHistoryState?> =
            RewardHistoryViewModel(
                dalvozaRewardHistoryRepository = dalvozaRewardHistoryRepository,
                featureFlagManager = featureFlagManager,
                accountRepository = accountRepository,
                krakenSelectionRepository = krakenSelectionRepository,
                logger = logger,
                shouldUseOEBackend = shouldUseOEBackend,
            )
    }
}
