/*
 * Builds the dashboard notice board view state in Compose from a repository-observed notice and a
 * stream of dashboard events. viewState always composes enabledNoticeBoardState, which observes
 * the "dashboard" source, fills the account number into button URLs, fetches on start and on each
 * Refresh, and reports NoticeViewed events to analytics. Navigation lives in remembered state:
 * NoticeClicked sets an OpenLink and NavigationFinished clears it. The feature flag is read last
 * and only decides whether that state is returned or null.
 */
package dashboard.noticeboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.dashboard.DashboardEvent2
import app.dashboard.NoticeBoardViewState
import app.dashboard.NoticeLink
import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import featureflag.DashboardNoticeEnabledFlag
import flagmanager.FeatureFlagManager2
import flagstate.collectAsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import app.noticeboard.NoticeBoardRepository
import web.WebAddress

@Composable
private fun enabledNoticeBoardState(
    events: Flow<DashboardEvent2?>,
    accountNumber: String,
    repository: NoticeBoardRepository,
    analytics: AnalyticsProvider,
    logger: AppLogger,
): NoticeBoardViewState? {
    /*
      transforms from the observed notice to
          [noticeState]
     */
    val noticeState =
        remember(accountNumber, repository) {
            // Remembered by accountNumber and repository, so the mapped flow is rebuilt only when
            // one of them changes. For example, a button url "pay/{account_number}" with account
            // "42" becomes "pay/42"; a null notice passes through as null.
            repository.observeSource("dashboard")
                .map { notice ->
                    notice?.copy(
                        buttons =
                            notice.buttons.map { button ->
                                button.copy(
                                    url = button.url.replace("{account_number}", accountNumber),
                                )
                            },
                    )
                }
        }.collectAsState(initial = null)

    // Runs one fetch on first composition and again whenever the repository instance changes.
    LaunchedEffect(repository) {
        repository.safeFetchNotice(logger)
    }
    // Each Refresh event triggers another fetch; the collector restarts if either the repository
    // or the events flow changes.
    LaunchedEffect(repository, events) {
        events
            .filterIsInstance<DashboardEvent2.Refresh>()
            .collect {
                repository.safeFetchNotice(logger)
            }
    }

    LaunchedEffect(events, analytics) {
        events
            .filterIsInstance<DashboardEvent2.NoticeViewed>()
            .collect {
                analytics.sendEvent(
                    event = AnalyticsEvent.DashboardNoticeView,
                    params = mapOf("tag" to it.tag),
                )
            }
    }

    /*
       transforms from the button clicked event to
        [navigationState], either [NoticeLink.InternalNoticeLink]
        or [NoticeLink.ExternalNoticeLink]
     */
    val navigationState = produceNavigationState(events, analytics)

    val notice = noticeState.value

    // Returns null until the first notice is emitted, and whenever the observed source emits null.
    return notice?.let {
        NoticeBoardViewState(
            notice = it,
            navigationState = navigationState,
        )
    }
}

@Composable
private fun produceNavigationState(
    events: Flow<DashboardEvent2?>,
    analytics: AnalyticsProvider,
): NoticeBoardViewState.NoticeBoardNavigation? {
    val navigationState = remember { mutableStateOf<NoticeBoardViewState.NoticeBoardNavigation?>(null) }
    // Keyed only on events, so the analytics instance captured when this effect started keeps
    // being used until events changes.
    LaunchedEffect(events) {
        events.collect {
            when (it) {
                is DashboardEvent2.NoticeClicked -> {
                    analytics.sendEvent(
                        event = AnalyticsEvent.DashboardNoticeClicked,
                    )
                    navigationState.value =
                        NoticeBoardViewState.NoticeBoardNavigation.OpenLink(
                            when (it.isInternal) {
                                true ->
                                    NoticeLink.InternalNoticeLink(
                                        url = WebAddress.parse(it.link),
                                    )

                                false ->
                                    NoticeLink.ExternalNoticeLink(
                                        url = WebAddress.parse(it.link),
                                    )
                            },
                        )
                }

                is DashboardEvent2.NavigationFinished -> {
                    // Clears the pending OpenLink, so the returned navigation is null until the
                    // next click.
                    navigationState.value = null
                }

                else -> Unit
            }
        }
    }
    return navigationState.value
}

/**
 * Refreshes the dashboard notice; domain failures are logged instead of thrown.
 */
private suspend fun NoticeBoardRepository.safeFetchNotice(logger: AppLogger) {
    // Only DomainException is caught and reported; any other exception leaves this function and
    // ends the calling effect's collection.
    try {
        refreshSource("dashboard")
    } catch (e: DomainException) {
        logger.reportError(e)
    }
}

@Composable
internal fun viewState(
    events: Flow<DashboardEvent2?>,
    accountNumber: String,
    featureFlagManager: FeatureFlagManager2,
    repository: NoticeBoardRepository,
    analytics: AnalyticsProvider,
    logger: AppLogger,
): NoticeBoardViewState? {
    // Composed before the flag is checked, so the fetches and event collectors keep running even
    // while the flag is false.
    val enabledNoticeBoardState =
        enabledNoticeBoardState(
            events = events,
            accountNumber = accountNumber,
            repository = repository,
            analytics = analytics,
            logger = logger,
        )

    // The flag is observed as state, so a change to it recomposes and switches between the state
    // and null.
    return when (featureFlagManager.collectAsState(DashboardNoticeEnabledFlag).value) {
        true -> enabledNoticeBoardState
        false -> null
    }
}
