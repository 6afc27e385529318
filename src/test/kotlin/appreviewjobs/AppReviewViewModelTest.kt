@file:OptIn(kotlin.time.ExperimentalTime::class)

package appreviewjobs

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics4.CompositeAnalyticsProvider
import app.appreview.viewmodel.AppReviewViewModel
import app.appreview.viewmodel.AppReviewViewModel.Action
import app.appreview.viewmodel.AppReviewViewModelCreator
import app.preferences.SettingsImpl
import app.settings3.ChannelFeed
import app.settings3.SettingsStoreAdapter
import kotlin.time.Clock
import kotlin.time.Duration.Companion.days
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.SharedPreferencesSettings
import testsupport.ScreenViewModelRunner
import testsupport.featureFlags

/** J14 (rule; the job is AccountJobsTest.j14): "remind me later" keeps the review sheet away for thirty days. */
@RunWith(RobolectricTestRunner::class)
class AppReviewViewModelTest {
    /** The device clock, moved by the test. */
    private val clock = object : Clock {
        var now = Instant.parse("2026-03-02T10:00:00Z")
        override fun now() = now
    }
    private val preferences = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("review", Context.MODE_PRIVATE)
    private val feed = ChannelFeed()
    private val store = SettingsStoreAdapter(SettingsImpl(SharedPreferencesSettings(preferences)))
    private val runner = ScreenViewModelRunner(
        AppReviewViewModelCreator(feed, store, featureFlags("""{"app_review_enabled": true}"""), CompositeAnalyticsProvider(emptyList()), clock),
    )

    @After
    fun close() = runner.close()

    /** Sends one trigger and waits until the view model has received it (the feed keeps no signal for later). */
    private fun trigger() {
        val sent = CoroutineScope(Dispatchers.Main).launch { feed.send() }
        while (!sent.isCompleted) runner.pump()
        runner.pump()
    }

    /** The first trigger may come before the view model listens: send until the sheet shows. */
    private fun firstTriggerShowsSheet() {
        val deadline = System.currentTimeMillis() + 30_000
        while (!runner.state.showSheet) {
            check(System.currentTimeMillis() < deadline) { "the sheet never showed" }
            trigger()
        }
    }

    @Test
    fun remindLaterKeepsTheSheetAwayForThirtyDays() {
        firstTriggerShowsSheet()
        runner.dispatch(Action.RemindLater)
        runner.awaitState { !it.showSheet }
        assertEquals("2026-03-02", store.getDate())

        clock.now += 29.days
        trigger()
        assertFalse(runner.state.showSheet)

        clock.now += 1.days
        trigger()
        assertTrue(runner.state.showSheet)
    }
}
