package dashboardjobs

import app.analytics4.AnalyticsEvent
import app.dashboard.DashboardEvent2
import app.dashboard.NoticeBoardViewState
import app.dashboard.NoticeLink
import app.locale.KrakenLocaleSettings
import app.market.Market
import app.notice.Notice
import app.notice.NoticeButton
import app.noticeboard2.StoryblokNoticeBoardAPIService
import app.urls.KrakenServicePathProvider
import dashboard.noticeboard.NoticeBoardViewModel
import kotlinx.coroutines.flow.first
import kraken.KrakenSelectionServiceImpl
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
import web.WebAddress

/**
 * J19: with the notice board switched on, the dashboard shows the CMS's notice for the market with its button's link
 * made for the user's account; tapping an in-app button opens that link in the app and tells analytics.
 */
@RunWith(RobolectricTestRunner::class)
class NoticeBoardViewModelTest {
    private val content = DashboardArea().apply {
        stories.getValue("NoticeItems") += listOf(
            DashboardArea.Story("1", "en/uk/notice-board/dashboard/storm", mapOf(
                "title" to "Storm warning", "body" to "Power cuts are possible tonight.", "showIcon" to true, "tag" to "storm-2026",
                "button" to listOf(mapOf("text" to "Report a power cut", "url" to link("https://energy.example/accounts/{account_number}/power-cut"), "openInApp" to true)),
            )),
            DashboardArea.Story("2", "en/uk/notice-board/help/other", mapOf("title" to "Elsewhere", "body" to "Not the dashboard", "showIcon" to false, "tag" to "help")),
        )
    }
    private val cms = GraphQlBackend(BackendStore(), areas = listOf(content))

    @After
    fun stop() = cms.close()

    @Test
    fun showsTheDashboardNoticeWithTheAccountsLinkAndOpensItInTheApp() {
        // As app/di wires them: the notice service over the CMS client, the notice repository over the market selection.
        val notices = KrakenSelectionServiceImpl(
            selectedMarket(Market.GreatBritain),
            StoryblokNoticeBoardAPIService(cmsClient(cmsSettings(cms)), KrakenServicePathProvider(KrakenLocaleSettings())),
            "en",
        )
        val analytics = RecordingAnalytics()
        // The notice card's state is null until there is a notice, so it is composed directly rather than with ScreenViewModelRunner.
        val (shown, navigation) = onScreen(
            NoticeBoardViewModel("A-12AB34CD", featureFlags("""{"dashboard_notice_enabled": true}"""), notices, analytics, FailOnErrorLogger),
        ) { screen ->
            val shown = screen.awaitState { it != null }!!.notice
            screen.send(DashboardEvent2.NoticeClicked(shown.buttons.single().url, shown.buttons.single().isInternal))
            shown to screen.awaitState { it?.navigationState != null }!!.navigationState
        }
        assertEquals(
            Notice(
                "Storm warning", "Power cuts are possible tonight.", true,
                listOf(NoticeButton("Report a power cut", "https://energy.example/accounts/A-12AB34CD/power-cut", true)), "storm-2026",
            ),
            shown,
        )
        assertEquals(
            NoticeBoardViewState.NoticeBoardNavigation.OpenLink(NoticeLink.InternalNoticeLink(WebAddress.parse("https://energy.example/accounts/A-12AB34CD/power-cut"))),
            navigation,
        )
        assertEquals(listOf(AnalyticsEvent.DashboardNoticeClicked.toString() to null), analytics.events.toList())
    }
}
