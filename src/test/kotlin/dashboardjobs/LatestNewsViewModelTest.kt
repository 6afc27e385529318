/*
 * Checks the latest-news card's view model over a stub CMS, with latest_news_enabled switched on
 * and Great Britain selected in English. onScreen runs the view model. Inside its block the test
 * waits for news, sends a card click, waits for the navigation state, and returns both values as a
 * pair. The shown posts, the navigation and the analytics events are each compared whole after the
 * block ends.
 */
package dashboardjobs

import app.analytics4.AnalyticsEvent
import app.energy3.LinkResult
import app.latestnews.LatestNewsViewModel
import app.locale.KrakenLocaleSettings
import app.market.Market
import app.news.LatestNews
import app.news.LatestNewsPost
import app.news.LatestNewsRepositoryImpl
import app.news.state.LatestNewsAction
import app.news.state.LatestNewsLinkState
import app.news.state.LatestNewsNavigationState
import app.urls.KrakenServicePathProvider
import kotlin.time.Instant
import kotlinx.coroutines.flow.first
import latestnews.service.LatestNewsAPIServiceImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rewardjobs.onScreen
import stubs.graphql.BackendStore
import stubs.graphql.DashboardArea
import stubs.graphql.GraphQlBackend
import testsupport.FailOnErrorLogger
import testsupport.featureFlags
import uri.Uri2

/**
 * J20: with latest news switched on, the dashboard's news card shows the CMS's title and the market's posts, newest
 * first; tapping a post opens its page and tells analytics which post it was.
 */
@RunWith(RobolectricTestRunner::class)
class LatestNewsViewModelTest {
    private val content = DashboardArea().apply {
        // Gives the card's title, which the expected LatestNews carries as its first value.
        stories.getValue("LatestnewstitleItems") += DashboardArea.Story("1", "en/uk/latest-news/title", mapOf("title" to "What's new"))
        // The published times have no zone, and the expected Instants read the same clock times as
        // UTC. The solar post is listed after the price-cap post but is newer, so it is expected
        // first. The Spanish post must not appear for Great Britain.
        stories.getValue("LatestnewspostItems") += listOf(
            DashboardArea.Story("2", "en/uk/latest-news/price-cap", mapOf(
                "published" to "2026-01-05 08:00", "title" to "Prices from April", "summary" to "What the new price cap means",
                "link" to link("https://news.example/uk/price-cap"), "imageUrl" to "https://img.example/cap.png",
            )),
            DashboardArea.Story("3", "en/uk/latest-news/solar", mapOf(
                "published" to "2026-02-10 12:30", "title" to "Solar export rates", "summary" to "Better rates for your panels",
                "link" to link("https://news.example/uk/solar"), "imageUrl" to "https://img.example/solar.png",
            )),
            DashboardArea.Story("4", "es/es/latest-news/precios", mapOf(
                "published" to "2026-03-01 09:00", "title" to "Precios", "summary" to "", "link" to link("https://news.example/es"), "imageUrl" to "",
            )),
        )
    }
    private val cms = GraphQlBackend(BackendStore(), areas = listOf(content))

    @After
    fun stop() = cms.close()

    @Test
    fun showsTheMarketsPostsNewestFirstAndOpensATappedPost() {
        // As app/di4 wires them (the news service over the CMS client, the repository over the market selection).
        val news = LatestNewsRepositoryImpl(
            selectedMarket(Market.GreatBritain),
            LatestNewsAPIServiceImpl(cmsClient(cmsSettings(cms)), KrakenServicePathProvider(KrakenLocaleSettings())),
            "en",
        )
        val analytics = RecordingAnalytics()
        // The news card's state is null until there is news, so it is composed directly rather than with ScreenViewModelRunner.
        val (shown, navigation) = onScreen(
            LatestNewsViewModel(analytics, featureFlags("""{"latest_news_enabled": true}"""), news, FailOnErrorLogger),
        ) { screen ->
            val shown = screen.awaitState { it != null }!!.news
            // The click carries the post's link and title, and the title is what analytics must
            // record.
            screen.send(LatestNewsAction.CardClicked("https://news.example/uk/solar", "Solar export rates"))
            // Both values are returned from the block because the assertions are made after
            // onScreen returns.
            shown to screen.awaitState { it?.navigationState != null }!!.navigationState
        }
        assertEquals(
            LatestNews("What's new", listOf(
                LatestNewsPost("https://img.example/solar.png", "https://news.example/uk/solar", "Solar export rates", "Better rates for your panels", Instant.parse("2026-02-10T12:30:00Z")),
                LatestNewsPost("https://img.example/cap.png", "https://news.example/uk/price-cap", "Prices from April", "What the new price cap means", Instant.parse("2026-01-05T08:00:00Z")),
            )),
            shown,
        )
        // The tapped post is expected to open as an external web link holding its parsed URL.
        assertEquals(LatestNewsNavigationState.Web(LatestNewsLinkState.External(LinkResult(Uri2.parse("https://news.example/uk/solar")))), navigation)
        // Exactly one analytics event is expected, carrying only the tapped post's title.
        assertEquals(listOf(AnalyticsEvent.LatestNewsCardTapped.toString() to mapOf("title" to "Solar export rates")), analytics.events.toList())
    }
}
