package startjobs

import android.content.ContextWrapper
import android.webkit.WebView
import app.start.AppScreen
import app.start.Backends
import app.start.signedIn
import java.io.File
import mobile.kraken.android.FlapjackMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowLog
import stubs.graphql.AuthArea
import stubs.graphql.Seed

/**
 * Jobs J1-J15 (access and account) from the launcher, as the seed's customer reaches them: the real
 * OctopusApp and its graph against the seeded stand-in backend, driven through the screen as the start test is.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AccountJobsTest {
    private val seed = Seed.load()
    @get:Rule val backends = Backends(seed)
    private val backend = backends.backend

    /** The app's main activity on screen (its injected members are the graph's). */
    private fun AppScreen.mainActivity(): FlapjackMainActivity = views().firstNotNullOf { view ->
        generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<FlapjackMainActivity>().firstOrNull()
    }

    /** The address the web page on screen loaded. */
    private fun AppScreen.webPage(): String =
        views().filterIsInstance<WebView>().single().let { shadowOf(it).lastLoadedUrl }

    /**
     * J2: a request whose access token the backend calls expired is retried once with a token got with the refresh
     * token; once the backend refuses the refresh token too, the app signs the user out.
     */
    @Test
    fun j2_staysSignedInUntilTheRefreshIsRefused() = signedIn("j2") {
        val tokens = seed.store.tokens.keys.toSet()
        seed.store.expiredTokens += tokens
        perform("tap Tab billing")
        perform("wait Pending payments count 1")
        val refreshed = seed.store.tokens.keys - tokens
        assertTrue(refreshed.isNotEmpty())
        assertTrue(backend.requests.any { it.headers["authorization"] in refreshed })
        seed.store.expiredTokens += refreshed
        (seed.areas.getValue("AuthArea") as AuthArea).refreshTokens.clear()
        perform("tap Tab devices")
        perform("wait Login button")
    }

    /** J3: the login screen's forgotten-password link opens the market's reset page (the device's market: the United States). */
    @Test
    fun j3_forgottenPasswordOpensTheResetPage() {
        val screen = AppScreen(File("target/screens/j3"))
        try {
            screen.start()
            screen.perform("wait Login button")
            screen.perform("type Login email=ada@example.com")
            screen.perform("tap Forgotten password link")
            assertEquals("https://us.supplier.example/password-reset", screen.webPage())
        } finally {
            screen.close()
        }
    }

    /**
     * J4: staff's masquerade link, opened as a link, signs the app in as the customer the backend's token names. The
     * token's issuer is the market's live backend (`app.server.url`); the debug build's override sends the requests to the
     * stand-in.
     */
    @Test
    fun j4_masqueradeLinkSignsInAsTheCustomer() {
        System.setProperty("app.server.url", "https://api.supplier.example/graphql")
        System.setProperty("app.server.override.url", backend.url)
        val token = (seed.areas.getValue("AuthArea") as AuthArea).masquerade("user-1", seed.store)
        val screen = AppScreen(File("target/screens/j4"))
        try {
            screen.start()
            screen.perform("wait Login button")
            screen.perform("link app://mobile.example/app/masquerade/token=$token")
            screen.perform("wait Tab dashboard")
            assertTrue(backend.requests.any { it.headers["authorization"] == token })
            // A masquerade session: requests that change data are refused (MasqueradingInterceptor).
            assertTrue(screen.mainActivity().loginSettings.isMasqueradeRestricted)
        } finally {
            screen.close()
            System.clearProperty("app.server.override.url")
        }
    }

    /** J5: the login's test-endpoint switch (debug build) takes the app to the test environment's backend. */
    @Test
    fun j5_testEndpointSwitchSignsInOnTheTestBackend() {
        val test = Seed.load().backend()
        System.setProperty("app.server.test.url", test.url)
        try {
            signedIn("j5", first = { perform("wait Login use test endpoint"); perform("tick") }) {
                assertTrue(test.requests.any { it.operationName == "Login" })
                assertTrue(backend.requests.none { it.operationName == "Login" })
            }
        } finally {
            System.clearProperty("app.server.test.url")
            test.close()
        }
    }

    /** J6: log out from the profile tab, once confirmed, ends the session: the app starts again at the login. */
    @Test
    fun j6_logOutFromTheProfileTab() = signedIn("j6") {
        perform("tap Tab profile")
        perform("tap Profile log out")
        perform("wait Profile log out confirmation")
        perform("tap Profile log out")
        perform("wait Login button")
        assertTrue(texts().none { it == "Tab profile" })
    }

    /** J12: the profile hub shows the signed-in email, its options and the version; about us and feedback open their pages. */
    @Test
    fun j12_profileHubOpensAboutUsAndTheFeedbackForm() = signedIn("j12") {
        perform("tap Tab profile")
        perform("wait ada@example.com")
        assertTrue(texts().containsAll(listOf("Profile option my account", "Profile option give feedback", "Profile option about us", "Profile version 1.0")))
        perform("tap Profile option about us")
        assertEquals("https://us.supplier.example/about", webPage())
        perform("back")
        perform("tap Profile option give feedback")
        val form = webPage()
        assertTrue(form, form.startsWith("https://forms.supplier.example/") && "account_number=A-1234ABCD" in form && "app_version=1.0" in form)
    }

    /** J10: my account (from the profile) lists the personal-details options; change password opens the reset page. */
    @Test
    fun j10_myAccountListsItsOptions() = signedIn("j10") {
        perform("tap Tab profile")
        perform("tap Profile option my account")
        perform("wait My account title")
        assertTrue(texts().containsAll(listOf("My contact details", "Change password", "My payment settings")))
        perform("tap Change password")
        assertEquals("https://us.supplier.example/password-reset", webPage())
    }

    /**
     * J7: the security settings (from the profile) turn the biometric lock on once the device's biometrics (Robolectric's)
     * accept the user; the app opened again asks for them, and goes on signed in once they accept.
     */
    @Test
    fun j7_biometricLockAsksWhenTheAppOpensAgain() = signedIn("j7") {
        perform("tap Tab profile")
        perform("tap Profile option security")
        perform("wait Biometric settings toggle title")
        val activity = mainActivity()
        assertFalse(activity.securitySettingsRepository.isAppLockEnabled())
        perform("tick")
        perform("biometric")
        assertTrue(activity.securitySettingsRepository.isAppLockEnabled())
        launch(launcherIntent())
        assertEquals("Biometrics prompt title", ShadowBiometricPrompt.getCurrentPrompt()?.title)
        perform("biometric")
        perform("wait Tab dashboard")
    }

    /** J9: the contact details show the customer's details from the backend; a changed field is saved there. */
    @Test
    fun j9_contactDetailsShowAndSaveAChange() = signedIn("j9") {
        perform("tap Tab profile")
        perform("tap Profile option my account")
        perform("tap My contact details")
        perform("wait 07700900001")
        assertTrue(texts().containsAll(listOf("Ada", "Lovelace", "ada@example.com")))
        perform("type Contact details pronouns=she/her")
        perform("tap Contact details save")
        // The screen shows the text it was given at once; the backend's copy changes when the save is answered.
        repeat(20) { if (seed.store.users.getValue("user-1").pronouns != "she/her") perform("wait she/her") }
        assertEquals("she/her", seed.store.users.getValue("user-1").pronouns)
    }

    /**
     * J14: once a meter reading is sent and its success closed (Great Britain, whose dashboard offers the readings), the
     * app asks for a review; "rate now" starts the store's in-app review (its stand-in completes it at once).
     */
    @Test
    fun j14_aSentReadingLeadsToTheStoresReview() = signedIn("j14", britain = true) {
        listOf(
            "wait Quick action submit meter reading", "tap Quick action submit meter reading", "tap Meter selection gas title", "wait Meter reading last reading 4210",
            "type Meter reading value label=4350", "tap Meter reading submit", "tap Meter reading confirm",
            "wait Meter reading success", "tap Str 1439", "wait App review title", "tap App review rate now",
        ).forEach(::perform)
        assertTrue(ShadowLog.getLogsForTag("AppReviewDialog").any { it.msg == "Review flow launched successfully." })
    }

    /**
     * J8: the toolbar's property button (Great Britain) opens the account picker, which lists the customer's properties;
     * its close button changes nothing, the other property chosen closes it and home follows it (the postcode; the
     * dashboard's smart-meter card is the first property's).
     */
    @Test
    fun j8_accountPickerSwitchesTheProperty() = signedIn("j8", britain = true) {
        listOf("wait Smart meter booking button", "tap SW1Y 4JH", "wait 221B Baker Street, London, NW1 6XE", "tap Close").forEach(::perform)
        assertTrue(texts().none { "Baker Street" in it } && "SW1Y 4JH" in texts())
        listOf("tap SW1Y 4JH", "tap 221B Baker Street", "wait NW1 6XE").forEach(::perform)
        repeat(20) { if (texts().any { "Smart meter booking" in it }) perform("wait NW1 6XE") }
        assertTrue(texts().none { "Baker Street" in it || "Smart meter booking" in it } && "NW1 6XE" in texts())
    }

    /**
     * J8 where the market selects ledgers (Germany): on the billing tab (the electricity ledger's), the toolbar's ledger
     * button opens the picker, which lists the ledgers by their meters' market locations; the gas one chosen closes it,
     * the toolbar shows gas and the billing tab follows the gas ledger (its balance and payment). A method of its own: another
     * market's sign-in.
     */
    @Test
    fun j8_ledgerPickerSwitchesTheLedger() = signedIn("j8-ledger", first = { listOf("tap Login territory united states", "tap Login territory germany").forEach(::perform) }) {
        listOf("tap Tab billing", "wait €65.00", "tap Account picker electricity", "wait 50412345678", "tap 50498765432", "wait €45.00").forEach(::perform)
        assertTrue("Account picker gas" in texts() && "‑€18.30" in texts())
        assertTrue(texts().none { it == "50412345678" || it == "Account picker electricity" || it == "€65.00" })
    }

    /** J15: a recommended upgrade (the feature flag) shows over home, and its update button opens the app's store page. */
    @Test
    fun j15_recommendedUpgradeOffersTheStorePage() {
        val flags = File("target/tmp/j15-flags.json")
        flags.parentFile.mkdirs()
        flags.writeText(File(System.getProperty("launchdarkly.flags")).readText().trimEnd().removeSuffix("}") + ", \"upgrade\": \"RECOMMENDED\"}")
        System.setProperty("launchdarkly.flags", flags.path)
        signedIn("j15") {
            perform("wait Upgrade title")
            perform("tap Upgrade update button")
            assertEquals("https://play.google.com/store/apps/details?id=app.resources", left.lastOrNull()?.dataString ?: webPage())
        }
    }
}
