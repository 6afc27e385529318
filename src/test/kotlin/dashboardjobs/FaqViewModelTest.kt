/*
 * Checks the FAQs view model against two stub backends. One holds user-1 and the token that signs
 * them in; the other serves the CMS stories for configuration, categories and articles. The user
 * is fetched into UserRepositoryImpl before the view model starts, and FaqsRepositoryImpl reads
 * the CMS for Great Britain in English. The runner waits for a state holding both the greeting
 * name and the content. A tapped article must then produce an external-link navigation and a
 * FAQSupport analytics event.
 */
package dashboardjobs

import accountjobs.signedInClient
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics4.AnalyticsEvent
import app.dalvetia.LordeRioInfo
import app.faq.StoryblokFAQsAPIService
import app.faq.data.FaqsRepositoryImpl
import app.locale.KrakenLocaleSettings
import app.market.Market
import app.urls.KrakenServicePathProvider
import com.russhwolf.settings.SharedPreferencesSettings
import faq.FAQArticle
import faq.FAQCategory
import faq.FAQsConfiguration
import faq.Region
import faq.viewmodel.FaqViewModel
import help.faq.FaqEvent
import help.faq.FaqViewState
import kotlinx.coroutines.runBlocking
import link.WebUri
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remote.RemoteServiceImpl
import session.SessionStateImpl
import status.ServiceStatus
import stubs.graphql.BackendStore
import stubs.graphql.DashboardArea
import stubs.graphql.GraphQlBackend
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import testsupport.featureFlags
import user.UserRepositoryImpl

/**
 * J62: the FAQs screen greets the user and lists the CMS's FAQ categories for the selected market and language, in
 * their order, each with its articles (a category without articles is left out); tapping an article opens its page.
 */
@RunWith(RobolectricTestRunner::class)
class FaqViewModelTest {
    private val kraken = GraphQlBackend(
        BackendStore().apply {
            // The given name here is the one the loaded state must greet with.
            users["user-1"] = BackendStore.User(id = "user-1", givenName = "Ada", familyName = "Lovelace", email = "ada@example.com", mobile = "07700900001")
            // Maps the token passed to signedInClient to user-1.
            tokens["token-of-user-1"] = "user-1"
        },
    )
    private val content = DashboardArea().apply {
        stories.getValue("FaqconfigurationItems") += DashboardArea.Story("1", "en/uk/faqs/config", mapOf(
            "title" to "Help", "subtitle" to "Answers to common questions",
            "browse_all_button_text" to "All FAQs", "browse_all_url" to link("https://help.example/uk"),
        ))
        // The categories are listed out of order, and sort_order is a string. The expected content
        // holds them as integers, sorted ascending. The moving-home category has no article, so it
        // must be left out, and the Spanish category belongs to another market.
        stories.getValue("FaqcategoryItems") += listOf(
            DashboardArea.Story("11", "en/uk/faqs/payments", mapOf("sort_order" to "2", "title" to "Payments")),
            DashboardArea.Story("10", "en/uk/faqs/billing", mapOf("sort_order" to "1", "title" to "Billing")),
            DashboardArea.Story("12", "en/uk/faqs/moving", mapOf("sort_order" to "3", "title" to "Moving home")),
            DashboardArea.Story("20", "es/es/faqs/facturas", mapOf("sort_order" to "1", "title" to "Facturas")),
        )
        // Each article points at its category by story id through storyRef, and the expected
        // FAQArticle keeps that id as its last field.
        stories.getValue("FaqarticleItems") += listOf(
            DashboardArea.Story("101", "en/uk/faqs/billing/read", mapOf("category" to storyRef("10"), "title" to "Reading your bill", "url" to link("https://help.example/uk/bill"))),
            DashboardArea.Story("102", "en/uk/faqs/payments/dd", mapOf("category" to storyRef("11"), "title" to "Direct Debit", "url" to link("https://help.example/uk/dd"))),
            DashboardArea.Story("201", "es/es/faqs/facturas/leer", mapOf("category" to storyRef("20"), "title" to "Leer la factura", "url" to link("https://help.example/es/factura"))),
        )
    }
    private val cms = GraphQlBackend(BackendStore(), areas = listOf(content))

    /**
     * Both backends are closed after each test.
     */
    @After
    fun stop() {
        kraken.close()
        cms.close()
    }

    @Test
    fun listsTheMarketsFaqCategoriesInOrderAndOpensATappedArticle() {
        val client = signedInClient(kraken, "token-of-user-1")
        // The session state is kept in the shared preferences file named session.
        val settings = SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("session", 0))
        val users = UserRepositoryImpl(RemoteServiceImpl(client, FailOnErrorLogger), SessionStateImpl(settings))
        // The user is loaded at sign-in, before any help screen opens.
        runBlocking { users.fetchUser() }
        // As app/di4 wires them (ServiceProvidersModule.provideFaqsRepository over the FAQs service).
        val faqs = FaqsRepositoryImpl(
            StoryblokFAQsAPIService(cmsClient(cmsSettings(cms)), KrakenServicePathProvider(KrakenLocaleSettings())),
            selectedMarket(Market.GreatBritain), "en",
        )
        val analytics = RecordingAnalytics()
        // ServiceStatus always answers Region.Default, and the feature flags JSON is empty.
        val screen = ScreenViewModelRunner(
            FaqViewModel(users, faqs, ServiceStatus { Region.Default }, featureFlags("{}"), analytics, FailOnErrorLogger),
        )

        // Waiting on both conditions at once means the assertions below never see a state that
        // holds only one of them.
        val loaded = screen.awaitState { it.faqsContent is FaqViewState.FaqContent.LoadedContent && it.givenName != null }
        assertEquals("Ada", loaded.givenName)
        // Billing comes first because its sort_order is 1, even though the Payments story is
        // listed before it.
        assertEquals(
            FaqViewState.FaqContent.LoadedContent(
                FAQsConfiguration("Help", "Answers to common questions", "All FAQs", "https://help.example/uk"),
                listOf(
                    FAQCategory("10", "Billing", 1, listOf(FAQArticle("Reading your bill", "https://help.example/uk/bill", "10"))),
                    FAQCategory("11", "Payments", 2, listOf(FAQArticle("Direct Debit", "https://help.example/uk/dd", "11"))),
                ),
            ),
            loaded.faqsContent,
        )
        screen.dispatch(FaqEvent.FaqTapped("https://help.example/uk/dd"))
        assertEquals(
            FaqViewState.FaqNavigation.OpenLinkNavigation(FaqViewState.FaqLinkTarget.ExternalLink(WebUri.parse("https://help.example/uk/dd"))),
            screen.awaitState { it.navigation != null }.navigation,
        )
        screen.close()
        // Only the last analytics event is checked, so any events the screen recorded earlier do
        // not fail the test.
        assertEquals(AnalyticsEvent.FAQSupport.toString() to mapOf("url" to "https://help.example/uk/dd"), analytics.events.last())
    }
}
