package p1112jobs

import account.AccountRepository
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.locale.KrakenLocaleSettings
import app.market.Market
import app.mvi.ComposeViewModelStore
import app.mvi.LocalComposeViewModelStore
import app.navigation13.AccountNavigator
import app.selection2.WizardSelectionRepositoryImpl
import app.theme.BrandTheme
import app.urls.KrakenServicePathProvider
import contactus.ContactUsScreen
import contactus.storyblok.StoryblokContactUsAPIService
import contactus.viewmodel.ContactUsViewModel
import dashboardjobs.RecordingAnalytics
import dashboardjobs.cmsClient
import dashboardjobs.cmsSettings
import dashboardjobs.selectedMarket
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.graphql.BackendStore
import stubs.graphql.DashboardArea
import stubs.graphql.GraphQlBackend
import testsupport.FailOnErrorLogger
import testsupport.releaseUiDispatcher

/**
 * J61 (screen): the contact-us screen shows the phone number the CMS offers for the selected market,
 * and tapping it asks the app to call that number and, as it can, opens the number in the dialer.
 */
@RunWith(RobolectricTestRunner::class)
class ContactUsScreenTest {
    private val content = DashboardArea().apply {
        stories.getValue("CucontactmethodsItems") +=
            DashboardArea.Story("1", "en/uk/contact/methods", mapOf("email" to false, "phone" to true, "web" to false, "emergency" to false))
        stories.getValue("CuphonecontactsItems") += DashboardArea.Story("2", "en/uk/contact/phone", mapOf(
            "title" to "Call us", "subtitle" to "",
            "phone_numbers" to listOf(mapOf(
                "description" to "Customer service", "tag" to "customer-service", "phoneNumber" to "0808 164 1088",
                "hours" to emptyList<Any>(),
            )),
            "extra_links" to emptyList<Any>(),
        ))
    }
    private val cms = GraphQlBackend(BackendStore(), areas = listOf(content))

    /** The numbers the screen asked the navigator about. */
    private val calls = mutableListOf<String>()

    /** The links the screen opened outside the app. */
    private val opened = mutableListOf<String>()

    /** The app's navigator, as far as this screen uses it: it can call every number and records which. */
    private val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountNavigator::class.java)) { proxy, method, args ->
        when (method.name) {
            "canCall" -> { calls += args!![0] as String; true }
            "openExternalLink" -> { opened += args!![0] as String; null }
            // Compose compares the parameters it is given.
            "equals" -> proxy === args?.firstOrNull()
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> "navigator"
            else -> null
        }
    } as AccountNavigator

    @After
    fun stop() = cms.close()

    /** Runs the main looper, its clock moving on, until [condition] holds. */
    private fun pumpUntil(condition: () -> Boolean) {
        val deadline = System.nanoTime() + 20_000_000_000L
        while (!condition()) {
            check(System.nanoTime() < deadline) { "the screen did not get there in 20 s" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    private fun View.composeRoots(): List<ViewRootForTest> = when (this) {
        is ViewRootForTest -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).composeRoots() }
        else -> emptyList()
    }

    /** The clickable element of the screen that reads [text] (its merged semantics, as accessibility sees it). */
    private fun ComponentActivity.clickableWithText(text: String): SemanticsNode? =
        window.decorView.composeRoots()
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .firstOrNull { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
            }

    @Test
    fun tappingTheMarketsPhoneNumberCallsIt() {
        val settings = cmsSettings(cms)
        // As app/di4 wires them (RepositoryModule.provideContactUsApi, then the selection repository over it).
        val contacts = WizardSelectionRepositoryImpl(
            StoryblokContactUsAPIService(cmsClient(settings), KrakenServicePathProvider(KrakenLocaleSettings())),
            selectedMarket(Market.GreatBritain), "en",
        )
        // The signed-in account is read only when an email address is tapped.
        val accounts = Proxy.newProxyInstance(AccountRepository::class.java.classLoader, arrayOf(AccountRepository::class.java)) { _, method, _ ->
            throw AssertionError("AccountRepository.${method.name} is only used for email")
        } as AccountRepository
        val viewModel = ContactUsViewModel(accounts, contacts, RecordingAnalytics(), settings, FailOnErrorLogger)
        // The UI dispatchers are process-wide: they are let go of the earlier tests' main looper.
        releaseUiDispatcher()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        try {
            activity.get().setContent {
                BrandTheme {
                    CompositionLocalProvider(LocalComposeViewModelStore provides ComposeViewModelStore(mapOf(ContactUsViewModel::class.java to viewModel))) {
                        NavHost(rememberNavController(), startDestination = "contact") {
                            composable("contact") { ContactUsScreen(navigator) }
                        }
                    }
                }
            }
            pumpUntil { activity.get().clickableWithText("0808 164 1088") != null }
            activity.get().clickableWithText("0808 164 1088")!!.config[SemanticsActions.OnClick].action!!.invoke()
            pumpUntil { calls.isNotEmpty() }
            assertEquals(setOf("0808 164 1088"), calls.toSet())
            pumpUntil { opened.isNotEmpty() }
            assertEquals(listOf("tel:0808 164 1088"), opened)
        } finally {
            // Clears the destination's view models, so no work of theirs is left on the main looper.
            activity.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
