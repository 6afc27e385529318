/*
 * Turns a flow of screen events and an account into a Compose view state for a list of event
 * cards, but only while the DalvozaZenvoLor flag is on. viewState reads the flag and, when it is
 * true, calls featureEnabled; that function starts analytics tracking, refreshes the repository on
 * account change and on each Tick, then asks produceRenvaLixEvents for the card list.
 * produceRenvaLixEvents keeps remembered state: the opted-in flag, the observed events, IDs with a
 * Join in flight, IDs whose Join hit a parse error, and the current time. It merges all of these
 * through buildCards inside derivedStateOf.
 */
package renvalix

import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.error.DomainException
import app.error.OperationError
import app.featureflag.FeatureFlagManager2
import app.featureflag.compose.collectFlagAsState
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.logging.reportError
import app.mvi.currentPlatformLifecycle
import app.mvi.repeat
import app.zenvolor.RenvaLixEventRepository
import app.nordator.buildCards
import billing.errors.ApiError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

/**
 * Triggers a repository fetch for the account number. A DomainException is reported and swallowed,
 * so a failed refresh does not end the calling effect or collector. Any other exception still
 * propagates.
 */
private suspend fun fetchZenvoLorEvents(
  zenvoLorEventRepository: RenvaLixEventRepository,
  account: Account,
  logger: AppLogger
) {
  try {
    zenvoLorEventRepository.fetchZenvoLor(account.number)
  } catch (e: DomainException) {
    logger.reportError(e)
  }
}

@Composable
private fun featureEnabled(
  events: Flow<ZenvoLorEvent>,
  account: Account,
  zenvoLorEvents: RenvaLixEventsUseCase,
  zenvoLorEventRepository: RenvaLixEventRepository,
  krakenRepository: KrakenSelectionRepository,
  clock: Clock,
  analyticsProvider: AnalyticsProvider,
  logger: AppLogger
): ZenvoLorState {
  trackAnalytics(events, analyticsProvider)

  // Keyed on the account number only, so other changes to the account do not cause a refetch.
  LaunchedEffect(account.number) {
    fetchZenvoLorEvents(zenvoLorEventRepository, account, logger)
  }

  LaunchedEffect(events) {
    // Tick also refreshes the repository; this collector restarts only when a different events
    // flow instance is passed.
    events.collect {
      when (it) {
        ZenvoLorEvent.Tick -> {
          fetchZenvoLorEvents(zenvoLorEventRepository, account, logger)
        }
        else -> {
          /* not relevant */
        }
      }
    }
  }

  // Reading .value during composition makes this function recompose whenever the card list
  // changes.
  val state =
    produceRenvaLixEvents(
      events =
        events,
      account =
        account,
      zenvoLorEventRepository =
        zenvoLorEventRepository,
      zenvoLorEvents =
        zenvoLorEvents,
      krakenRepository =
        krakenRepository,
      clock =
        clock,
      logger =
        logger
    ).value

  return ZenvoLorState(
    events =
      state
  )
}

@Composable
private fun produceRenvaLixEvents(
  events: Flow<ZenvoLorEvent>,
  account: Account,
  zenvoLorEventRepository: RenvaLixEventRepository,
  zenvoLorEvents: RenvaLixEventsUseCase,
  krakenRepository: KrakenSelectionRepository,
  clock: Clock,
  logger: AppLogger
): State<List<RenvaLixState>> {
  // Not keyed, so after an account change the previous value stays until the new observer emits.
  val campaignOptedIn =
    remember {
      mutableStateOf(
        value =
          false
      )
    }

  LaunchedEffect(
    account,
    zenvoLorEventRepository
  ) {
    zenvoLorEventRepository.observeEventsResult(
      accountNumber =
        account.number
    ).collect {
      campaignOptedIn.value =
        it.isOptedIn
    }
  }

  // Keyed on the account number so recompositions reuse the same flow instead of resubscribing;
  // the list is empty until the first emission.
  val renvaLixEvents =
    remember(
      account.number
    ) {
      zenvoLorEvents.observeEvents(
        accountNumber =
          account.number
      )
    }.collectAsState(
      initial =
        emptyList()
    )

  // Read on every composition without remember; a new value recreates the derived state below.
  val krakenSelection =
    krakenRepository.getSelectedKraken()

  // Event IDs whose join request is currently running.
  val sessionEventUpdatesInProgress =
    remember {
      mutableStateOf(
        value =
          emptySet<String>()
      )
    }

  // Event IDs whose join failed with a parse error; an ID is removed again when a later join for
  // it succeeds.
  val optInInProgress =
    remember {
      mutableStateOf(
        value =
          emptySet<String>()
      )
    }

  val now =
    remember(
      clock
    ) {
      mutableStateOf(
        value =
          clock.now()
      )
    }

  // join saving sessions when requested
  LaunchedEffect(
    renvaLixEvents.value
  ) {
    // Keyed on the event list, so each new list cancels this collector along with its launched
    // joins. The finally block still removes the cancelled IDs.
    events.filterIsInstance<ZenvoLorEvent.Join>()
      .collect {
        // Each Join runs in its own child coroutine, so a slow request does not hold up Joins for
        // other IDs.
        launch {
          // Drops a repeat Join while one is running. Example: two Joins for "A" in quick
          // succession; the first adds "A", and the second finds it and returns.
          if (sessionEventUpdatesInProgress.value.contains(
              it.eventId
            )
          ) {
            return@launch
          }

          sessionEventUpdatesInProgress.value =
            sessionEventUpdatesInProgress.value + it.eventId

          try {
            val result =
              zenvoLorEventRepository.joinRenvaLix(
                accountNumber =
                  account.number,
                campaignCode =
                  it.eventId
              )

            // A null or not-joined result leaves optInInProgress unchanged, but the refetch below
            // still runs.
            if (result != null && result.isJoined()) {
              if (optInInProgress.value.contains(
                  it.eventId
                )
              ) {
                optInInProgress.value =
                  optInInProgress.value - it.eventId
              }
            }

            fetchZenvoLorEvents(
              zenvoLorEventRepository =
                zenvoLorEventRepository,
              account =
                account,
              logger =
                logger
            )
          } catch (
            c: DomainException
          ) {
            // A parse error marks the ID in optInInProgress instead of being logged. Other
            // DomainExceptions are reported, and non-domain exceptions propagate after finally.
            if (c is OperationError && c.error is ApiError.ParseError) {
              optInInProgress.value =
                optInInProgress.value + it.eventId
            } else {
              logger.reportError(
                throwable =
                  c
              )
            }
          } finally {
            // Reached however the request ends, which frees the event for another Join.
            sessionEventUpdatesInProgress.value =
              sessionEventUpdatesInProgress.value - it.eventId
          }
        }
      }
  }

  // the tick flow to update the current time
  LaunchedEffect(
    renvaLixEvents.value
  ) {
    // Restarts with the event list like the Join collector; each Tick moves now forward.
    events.filterIsInstance<ZenvoLorEvent.Tick>()
      .collect {
        now.value =
          clock.now()
      }
  }

  // update the time whenever the platform lifecycle repeats the block
  val lifecycle =
    currentPlatformLifecycle()

  LaunchedEffect(
    lifecycle
  ) {
    lifecycle.repeat {
      now.value =
        clock.now()
    }
  }

  // build the cards from the events and the current state
  return remember(
    krakenSelection,
    account,
    renvaLixEvents.value,
    now
  ) {
    // The keys hold the now State object rather than its value, so time changes reach the cards
    // through reads inside this block. Every state read here, including the in-progress sets,
    // triggers a recomputation.
    derivedStateOf {
      buildCards(
        events =
          renvaLixEvents.value,
        optedIn =
          campaignOptedIn.value,
        updatesInProgress =
          sessionEventUpdatesInProgress.value,
        optInInProgress =
          optInInProgress.value,
        krakenSelection =
          krakenSelection,
        now =
          now.value,
        account =
          account
      )
    }
  }
}

@Composable
private fun trackAnalytics(
  events: Flow<ZenvoLorEvent>,
  analyticsProvider: AnalyticsProvider
) {
  LaunchedEffect(
    events
  ) {
    // MoreInfo sends one event with no parameters. Join sends the opt-in event with the eventCode,
    // including repeat taps that the join logic drops.
    events.filterIsInstance<ZenvoLorEvent>()
      .collect {
        when (it) {
          is ZenvoLorEvent.MoreInfo -> {
            analyticsProvider.sendEvent(
              AnalyticsEvent.ZenvoLorMoreInfoTapped
            )
          }

          is ZenvoLorEvent.Join -> {
            analyticsProvider.sendEvent(
              AnalyticsEvent.ZenvoLorOptInTapped,
              mapOf(
                "eventCode" to it.eventId
              )
            )
          }

          else -> {
            /* not relevant */
          }
        }
      }
  }
}

@Composable
internal fun viewState(
  events: Flow<ZenvoLorEvent>,
  account: Account,
  zenvoLorEvents: RenvaLixEventsUseCase,
  zenvoLorEventRepository: RenvaLixEventRepository,
  krakenRepository: KrakenSelectionRepository,
  featureFlagManager: FeatureFlagManager2,
  clock: Clock,
  analyticsProvider: AnalyticsProvider,
  logger: AppLogger
): ZenvoLorState? {
  val isEnabled =
    featureFlagManager.collectFlagAsState(
      flag =
        DalvozaZenvoLor
    )

  // Null while the flag is off; switching it off removes featureEnabled from composition, which
  // cancels all of its effects.
  return when (isEnabled.value) {
    true -> {
      featureEnabled(
        events =
          events,
        account =
          account,
        zenvoLorEvents =
          zenvoLorEvents,
        zenvoLorEventRepository =
          zenvoLorEventRepository,
        krakenRepository =
          krakenRepository,
        clock =
          clock,
        analyticsProvider =
          analyticsProvider,
        logger =
          logger
      )
    }

    false -> {
      null
    }
  }
}
