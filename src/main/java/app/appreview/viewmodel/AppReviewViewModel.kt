@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.appreview.viewmodel

import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.mvi.ComposeViewModel
import app.settings3.Feed
import app.settings3.SettingsStore
import clock.Clock
import featureflag.FeatureFlagManager
import kotlinx.coroutines.flow.Flow

/**
 * Asks for an app review after a trigger (a signal on [appReviewTriggerRepository], e.g. a
 * submitted meter reading): the sheet shows unless the flag is off, the user said no thanks, or
 * asked to be reminded later less than [REMIND_LATER_DAYS] days ago.
 */
class AppReviewViewModel(
    private val appReviewTriggerRepository: Feed,
    private val appReviewSettingsRepository: SettingsStore,
    private val featureFlagManager: FeatureFlagManager,
    private val analyticsProvider: AnalyticsProvider,
    private val clock: Clock,
) : ComposeViewModel<AppReviewViewModel.Action, AppReviewViewModel.State>() {

    @Composable
    override fun viewState(events: Flow<Action>): State = viewState(
        events,
        appReviewTriggerRepository,
        appReviewSettingsRepository,
        featureFlagManager,
        analyticsProvider,
        clock,
    )

    sealed class Action {
        data object RemindLater : Action()
        data object NoThanks : Action()
        data object RateNow : Action()
    }

    /**
     * [showSheet]: the app's own review sheet is shown. [isVisible]: the store's review flow is
     * requested (after Rate now).
     */
    data class State(
        val isVisible: Boolean = false,
        val showSheet: Boolean = false,
    )

    companion object {
        /** Days after "remind me later" before the sheet may show again. */
        const val REMIND_LATER_DAYS = 30
    }
}

/** The name the view-model map is keyed and built under. */
typealias AppReviewViewModelCreator = AppReviewViewModel
