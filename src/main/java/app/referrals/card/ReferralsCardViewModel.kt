/*
 * Builds the referrals card state for a single account by passing the incoming event flow and the
 * injected services to createViewState from inside composition. The view state type is nullable,
 * so the card may have no state to show. FactoryImpl keeps the services that do not depend on the
 * account, so callers only pass in an Account. Each create call returns a new view model for that
 * account.
 */
package app.referrals.card

import account.model.Account
import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.configuration.AppConfigurationAccessor
import app.featureflags.FeatureFlagManager
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.money.MoneyFormatter
import referral.ReferralsRepository
import referral2.ReferralsCardViewState
import referral2.ReferralsViewEvent
import kotlinx.coroutines.flow.Flow

class ReferralsCardViewModel(
  private val account: Account,
  private val configuration: AppConfigurationAccessor,
  private val featureFlagManager: FeatureFlagManager,
  private val referralsRepository: ReferralsRepository,
  private val analyticsProvider: AnalyticsProvider,
  private val logger: AppLogger,
  private val moneyFormatter: MoneyFormatter
) : ComposeViewModel<ReferralsViewEvent, ReferralsCardViewState?>() {

  /**
   * This runs during composition, so configuration() is called again on every recomposition. Only
   * its dashboard section is passed on to createViewState, together with the events and the
   * services held by this view model.
   */
  @Composable
  override fun viewState(
    events: Flow<ReferralsViewEvent>
  ): ReferralsCardViewState? = createViewState(
      events = events,
      account = account,
      configuration = configuration().dashboard,
      featureFlagManager = featureFlagManager,
      referralsRepository = referralsRepository,
      analytics = analyticsProvider,
      logger = logger,
      moneyFormatter = moneyFormatter
  )

  class FactoryImpl(
    private val configuration: AppConfigurationAccessor,
    private val featureFlagManager: FeatureFlagManager,
    private val referralsRepository: ReferralsRepository,
    private val analyticsProvider: AnalyticsProvider,
    private val logger: AppLogger,
    private val moneyFormatter: MoneyFormatter
  ) : Factory {

    // Pairs the account passed in with the shared services this factory was built with.
    override fun create(account: Account): ReferralsCardViewModel {
      return ReferralsCardViewModel(
          account = account,
          configuration = configuration,
          featureFlagManager = featureFlagManager,
          referralsRepository = referralsRepository,
          analyticsProvider = analyticsProvider,
          logger = logger,
          moneyFormatter = moneyFormatter
      )
    }
  }

  /**
   * Callers get back the general ComposeViewModel type, so they only depend on the event and state
   * types.
   */
  interface Factory {
    fun create(account: Account): ComposeViewModel<ReferralsViewEvent, ReferralsCardViewState?>
  }
}
