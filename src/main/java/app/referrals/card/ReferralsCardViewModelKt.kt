/*
 * Builds the referrals card view state inside Compose, returning null whenever there is nothing to
 * show. createViewState checks the ShowReferralCodesFlag and delegates to enabledReferralsState.
 * That function combines a Referral observed from the repository with a navigation state driven by
 * the events flow. produceReferral reacts to Refresh events, while produceNavigationState reacts
 * to click and NavigationFinished events. Each repository refresh reports and swallows a
 * DomainException, so the observed referral keeps its last value.
 */
package app.referrals.card

import account.model.Account
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import app.money.MoneyFormatter
import flags.FeatureFlagManager
import flagstate.collectAsState
import featureflag.EldaRiaEnabledFlag
import featureflag.ShowReferralCodesFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kraken.dashboard.config.DashboardConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import referral.ActiveReferrals
import referral.ReferralRepository
import referral2.NavigationState
import referral2.Referral
import referral2.ReferralsCardViewState
import referral2.ReferralsViewEvent

private suspend fun fetchReferrals(
  accountNumber: String,
  referralsRepository: ReferralRepository,
  logger: AppLogger,
) {
  // Only DomainException is caught here; any other exception propagates out of the calling
  // LaunchedEffect coroutine.
  try {
    referralsRepository.refreshReferrals(accountNumber)
  } catch (e: DomainException) {
    logger.reportError(e)
  }
}

private fun mapReferral(
  active: ActiveReferrals,
  configuration: DashboardConfiguration,
  moneyFormatter: MoneyFormatter,
): Referral? {
  // Without a share amount there is nothing to display, so this returns null and
  // enabledReferralsState produces no card.
  val referredAmount = active.referralShareAmount
    ?: return null
  // Branches are tried in order. For example, referrer 10 and referred 5 gives Uneven even when a
  // loyalty bonus exists. Referrer 10 and referred 10, with a bonus and supportsLoyaltyReferral,
  // gives LoyaltyPoints.
  val referralText = when {
    active.referrerAmount != null &&
      active.referredAmount != null &&
      active.referrerAmount != active.referredAmount ->
      Referral.ReferralText.Uneven(
        referrerAmount = moneyFormatter.format(active.referrerAmount!!),
        referredAmount = moneyFormatter.format(active.referredAmount!!)
      )

    active.loyaltyPointsBonus != null && configuration.supportsLoyaltyReferral ->
      Referral.ReferralText.LoyaltyPoints(
        shareAmount = moneyFormatter.format(referredAmount),
        bonus = active.loyaltyPointsBonus.toString()
      )

    else ->
      Referral.ReferralText.Default(moneyFormatter.format(referredAmount))
  }

  return Referral(
    url = active.referralUrl,
    displayUrl = active.referralDisplayUrl,
    referralText = referralText
  )
}

@Composable internal fun createViewState(
  events: Flow<ReferralsViewEvent>,
  account: Account,
  configuration: DashboardConfiguration,
  featureFlagManager: FeatureFlagManager,
  referralsRepository: ReferralRepository,
  analytics: AnalyticsProvider,
  logger: AppLogger,
  moneyFormatter: MoneyFormatter,
): ReferralsCardViewState? {
  val showReferralCodes by featureFlagManager.collectAsState(ShowReferralCodesFlag)
  // When the flag is off, the card is hidden by returning null, and none of the referral or
  // navigation effects run.
  return if (showReferralCodes) {
    enabledReferralsState(
      account,
      configuration,
      events,
      featureFlagManager,
      referralsRepository,
      analytics,
      logger,
      moneyFormatter
    )
  } else {
    null
  }
}

@Composable
private fun produceReferral(
  account: Account,
  configuration: DashboardConfiguration,
  events: Flow<ReferralsViewEvent>,
  referralsRepository: ReferralRepository,
  logger: AppLogger,
  moneyFormatter: MoneyFormatter,
): Referral? {
  // The keys rebuild the mapped flow when the account, repository, configuration or formatter
  // changes. Until the first emission arrives, collectAsState yields null, so no card is shown.
  val referral by remember(account, referralsRepository, configuration, moneyFormatter) {
    referralsRepository.observeSplit(account.number)
      .map { it?.let { data -> mapReferral(data, configuration, moneyFormatter) } }
  }.collectAsState(initial = null)

  // Runs one fetch when this enters composition and again whenever one of these keys changes.
  LaunchedEffect(account, referralsRepository, logger) {
    fetchReferrals(account.number, referralsRepository, logger)
  }
  LaunchedEffect(account, events, referralsRepository, logger) {
    // The fetch runs inside collect, so events that arrive during a refresh wait until that
    // refresh finishes.
    events.collect {
      if (it is ReferralsViewEvent.Refresh) fetchReferrals(account.number, referralsRepository, logger)
    }
  }

  return referral
}

@Composable
private fun produceNavigationState(
  events: Flow<ReferralsViewEvent>,
  account: Account,
  referral: Referral?,
  analytics: AnalyticsProvider
): NavigationState? {
  // Survives recomposition. NavigationFinished resets it to null so the screen does not navigate
  // again.
  val navigation = remember { mutableStateOf<NavigationState?>(null) }

  // The referral is a key, so the collector restarts with the current URL instead of capturing a
  // stale one. A CardClicked event with no referral or URL does nothing and tracks no analytics.
  LaunchedEffect(events, account, referral) {
    events.collect {
      when (it) {
        is ReferralsViewEvent.NavigationFinished -> navigation.value = null
        is ReferralsViewEvent.CardClicked ->
          referral?.url?.let { url ->
            analytics.track(AnalyticsEvent.ReferFriend)
            navigation.value = NavigationState.ShareReferral(url)
          }

        is ReferralsViewEvent.EldaRiaClicked -> {
          analytics.track(AnalyticsEvent.EldaRia)
          navigation.value = NavigationState.EldaRia(account)
        }

        else -> Unit
      }
    }
  }

  return navigation.value
}

@Composable
private fun enabledReferralsState(
  account: Account,
  configuration: DashboardConfiguration,
  eventsFlow: Flow<ReferralsViewEvent>,
  featureFlagManager: FeatureFlagManager,
  referralsRepository: ReferralRepository,
  analytics: AnalyticsProvider,
  logger: AppLogger,
  moneyFormatter: MoneyFormatter
): ReferralsCardViewState? {
  val referral = produceReferral(
    account = account,
    configuration = configuration,
    events = eventsFlow,
    referralsRepository = referralsRepository,
    logger = logger,
    moneyFormatter = moneyFormatter
  )

  val navigationState = produceNavigationState(eventsFlow, account, referral, analytics)
  val isEldaRiaEnabled by featureFlagManager.collectAsState(EldaRiaEnabledFlag)

  // A card exists only when a mapped referral is present; the EldaRia flag and navigation state
  // are carried alongside it.
  return referral?.let {
    ReferralsCardViewState(
      referral = it,
      isEldaRiaEnabled = isEldaRiaEnabled,
      navigationState = navigationState
    )
  }
}
