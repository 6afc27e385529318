/*
 * Computes the app review sheet's state as a composable. One effect collects triggers from the
 * feed and opens the sheet when the feature flag is on and the stored settings allow asking.
 * Another applies the user's actions: it stores the reminder date or the block flag and sends an
 * analytics event. Both effects write one remembered State through copy, so each change keeps the
 * other field.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.appreview.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.appreview.viewmodel.AppReviewViewModel.Action
import app.appreview.viewmodel.AppReviewViewModel.State
import app.settings3.Feed
import app.settings3.SettingsStore
import clock.Clock
import featureflag.FeatureFlagManager
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.toLocalDateTime

/**
 * Today's date in the device's current time zone, the same form in which the reminder date is
 * stored and compared.
 */
private fun Clock.today(): LocalDate = now().toLocalDateTime(TimeZone.currentSystemDefault()).date

/** True when the user has not said no thanks and no "remind me later" is still running. */
private fun SettingsStore.mayAsk(today: LocalDate): Boolean {
    if (isBlocked()) return false
    // An empty stored date, or one that fails to parse, counts as no reminder, so asking is
    // allowed.
    val remindedOn = getDate().takeIf { it.isNotEmpty() }?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
        ?: return true
    // Counts whole days from the reminder to today: a reminder 29 days back still blocks, and one
    // 30 days back allows asking.
    return remindedOn.daysUntil(today) >= AppReviewViewModel.REMIND_LATER_DAYS
}

@Composable
internal fun viewState(
    events: Flow<Action>,
    appReviewTriggerRepository: Feed,
    appReviewSettingsRepository: SettingsStore,
    featureFlagManager: FeatureFlagManager,
    analyticsProvider: AnalyticsProvider,
    clock: Clock,
): State {
    // Remembered across recompositions; the two effects below are its only writers.
    var state by remember { mutableStateOf(State()) }

    // Each trigger shows the sheet when the flag is on and the stored answers allow it.
    LaunchedEffect(appReviewTriggerRepository) {
        // Keyed on the feed, so this collection restarts only when a different feed instance is
        // passed in.
        appReviewTriggerRepository.getFlow().collect {
            if (featureFlagManager.isEnabled(AppReviewEnabledFlag) &&
                appReviewSettingsRepository.mayAsk(clock.today())
            ) {
                analyticsProvider.sendEvent(AnalyticsEvent.AppReview)
                state = state.copy(showSheet = true)
            }
        }
    }

    LaunchedEffect(events) {
        events.collect { action ->
            when (action) {
                Action.RemindLater -> {
                    // Stored as ISO text from LocalDate.toString, which mayAsk reads back with
                    // LocalDate.parse.
                    appReviewSettingsRepository.setDate(clock.today().toString())
                    analyticsProvider.sendEvent(AnalyticsEvent.AppReviewRemindMe)
                    state = state.copy(showSheet = false)
                }
                Action.NoThanks -> {
                    appReviewSettingsRepository.setBlocked(true)
                    analyticsProvider.sendEvent(AnalyticsEvent.AppReviewDontAsk)
                    state = state.copy(showSheet = false)
                }
                Action.RateNow -> {
                    // Once rated, the app does not ask again; the store's own flow takes over.
                    appReviewSettingsRepository.setBlocked(true)
                    analyticsProvider.sendEvent(AnalyticsEvent.AppReviewPositiveFeedback)
                    state = state.copy(isVisible = true, showSheet = false)
                }
            }
        }
    }

    return state
}
