package dashboardjobs

import app.locale.KrakenLocaleSettings
import app.market.Market
import app.notice.Notice
import app.noticeboard2.StoryblokNoticeBoardAPIService
import app.urls.KrakenServicePathProvider
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.BackendStore
import stubs.graphql.DashboardArea
import stubs.graphql.GraphQlBackend

/**
 * J19's first load (as also J37's, J61's and J21's): a cache-only watch shows what a network fetch stores. Here the
 * order that two busy cores now and then gave is forced: the watch reads the empty cache, and the fetch stores the
 * notice before the watch has subscribed to the cache's changes (Apollo 4's watch reads again only on a change).
 */
@RunWith(RobolectricTestRunner::class)
class NoticeWatchRaceTest {
    private val content = DashboardArea().apply {
        stories.getValue("NoticeItems") += DashboardArea.Story("1", "en/uk/notice-board/dashboard/storm", mapOf(
            "title" to "Storm warning", "body" to "Power cuts are possible tonight.", "showIcon" to false, "tag" to "storm-2026",
        ))
    }
    private val cms = GraphQlBackend(BackendStore(), areas = listOf(content))

    @After
    fun stop() = cms.close()

    @Test
    fun aNoticeStoredBetweenTheWatchsFirstReadAndItsSubscriptionIsShown() {
        val firstReadMissed = CountDownLatch(1)
        val noticeStored = CountDownLatch(1)
        // The watch's first read ends in the cache-miss log: it is held there until the fetch has stored the notice.
        val client = cmsClient(cmsSettings(cms)) { _, _ ->
            if (firstReadMissed.count > 0) {
                firstReadMissed.countDown()
                noticeStored.await(10, TimeUnit.SECONDS)
            }
        }
        val notices = StoryblokNoticeBoardAPIService(client, KrakenServicePathProvider(KrakenLocaleSettings()))
        runBlocking {
            val shown = async(Dispatchers.IO) { notices.notice(Market.GreatBritain, "en", "dashboard").first() }
            assertTrue("the watch never read the cache", runInterruptible(Dispatchers.IO) { firstReadMissed.await(10, TimeUnit.SECONDS) })
            notices.fetchNotice(Market.GreatBritain, "en", "dashboard")
            noticeStored.countDown()
            assertEquals(
                Notice("Storm warning", "Power cuts are possible tonight.", false, emptyList(), "storm-2026"),
                withTimeout(10_000) { shown.await() },
            )
        }
    }
}
