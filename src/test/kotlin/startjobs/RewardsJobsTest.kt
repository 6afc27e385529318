package startjobs

import android.content.Intent
import android.webkit.WebView
import app.start.AppScreen
import app.start.Backends
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.graphql.DalvozaArea
import stubs.graphql.RewardsArea
import stubs.graphql.Seed

/**
 * Rewards from the start: the seed's customer, signed in to Great Britain, refers a friend and reads the
 * referral history from the dashboard's referrals card (J52, J53), and on the usage tab (the rewards hub) enrols
 * (J54), reads the claimed rewards (J56) and the points (J57), and joins a saving session and reads its results (J59);
 * the meter reading's success step offers the reward wheel (J58); the fan-club link opens the fan-club page (J60).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class RewardsJobsTest {
    private val seed = Seed.load()
    @get:Rule val backends = Backends(seed)
    private val rewards = seed.areas.getValue("RewardsArea") as RewardsArea
    private val dalvoza = seed.areas.getValue("DalvozaArea") as DalvozaArea

    /** J52: the dashboard's referrals card shares the account's referral link through the share sheet. */
    @Test
    fun j52_referralsCardSharesTheReferralLink() = signedIn("j52") {
        perform("wait Share referral on whatsapp")
        assertTrue("Dashboard details referrals reward description £50.00" in texts())
        perform("tap Share referral on whatsapp")
        val chooser = left.last()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!, "https://share.energy.example/friend/ada-42" in share.getStringExtra(Intent.EXTRA_TEXT)!!)
    }

    /** J53: the referrals card's history button lists the friends the account referred. */
    @Test
    fun j53_referralHistoryListsTheReferredFriends() = signedIn("j53") {
        perform("wait Dashboard card title referral history")
        perform("tap Dashboard card title referral history")
        perform("wait Grace Hopper")
        perform("wait Alan Turing")
        assertTrue("Referral history status paid" in texts())
    }

    /**
     * J54: not yet enrolled, the hub shows the programme's explainer pages, the enrol button past the first one;
     * enrolling opens the terms, and back on the hub (the backend now has the account enrolled) it shows the
     * free-electricity card, which opens its page.
     */
    @Test
    fun j54_hubExplainsTheProgrammeThenShowsTheEnrolledHub() {
        dalvoza.memberships["A-1234ABCD"] = DalvozaArea.Membership("UNENROLLED_NEVER_ENROLLED")
        signedIn("j54") {
            perform("tap Tab usage")
            perform("wait Earn points")
            assertTrue("Points for saving energy, reading meters and referring friends." in texts())
            // The first page shows the hint; the enrol button shows once the customer has swiped past it.
            assertTrue("Dalvoza enrollment hint" in texts() && "Dalvoza enroll button" !in texts())
            perform("swipe Earn points")
            dalvoza.memberships["A-1234ABCD"] = DalvozaArea.Membership("ENROLLED")
            perform("tap Dalvoza enroll button")
            perform("back")
            perform("wait Dalvoza free electricity card title")
            perform("tap Dalvoza free electricity button")
            perform("wait Brisa tec close")
            assertTrue(webPage(), webPage().endsWith("/dalvoza/free-electricity/"))
        }
    }

    /** J54, refused: an account the backend will not enrol is told why (here: it pays by no Direct Debit). */
    @Test
    fun j54_ineligibleAccountIsToldWhy() {
        dalvoza.memberships["A-1234ABCD"] = DalvozaArea.Membership("UNENROLLED_NEVER_ENROLLED", listOf("NO_DIRECT_DEBIT"))
        signedIn("j54-ineligible") {
            perform("tap Tab usage")
            perform("wait Ore dalvoza ineligibility no talle tec title")
            assertTrue("Dalvoza enroll button" !in texts())
        }
    }

    /** J56: the hub's rewards history lists the rewards the account claimed. */
    @Test
    fun j56_rewardHistoryListsTheClaimedRewards() = signedIn("j56") {
        perform("tap Tab usage")
        perform("tap Dalvoza history rewards")
        perform("wait Crumb & Co")
        perform("wait Bean Co")
    }

    /** J57: the hub shows the points balance and history; all octopoints opens the points page. */
    @Test
    fun j57_pointsBalanceAndHistory() = signedIn("j57") {
        perform("tap Tab usage")
        perform("wait 1250")
        perform("scroll Awarded for account referral")
        assertTrue("Credit points 500" in texts())
        perform("scroll All octopoints")
        perform("tap All octopoints")
        perform("wait Brisa tec close")
        assertTrue(webPage(), "octopoints" in webPage())
    }

    /** J58: after a meter reading, the success step's spin button opens the reward wheel for that fuel (Great Britain's address). */
    @Test
    fun j58_meterReadingOffersTheRewardWheel() = signedIn("j58") {
        listOf(
            "tap Quick action submit meter reading", "tap Meter selection gas title", "wait Meter reading last reading 4210",
            "type Meter reading value label=4350", "tap Meter reading submit", "wait Meter reading confirm",
            "tap Meter reading confirm", "wait Meter reading success", "tap Str 1441", "wait Wheel of fortune link title",
        ).forEach(::perform)
        assertEquals("https://supplier.example/_mobile-screens/A-1234ABCD/wheel-of-fortune/gas", webPage())
    }

    /** J59: the hub's saving-session cards: opting in to the next session joins it; a past one shows its results. */
    @Test
    fun j59_joinsASavingSessionAndReadsAPastOnesResults() {
        val yesterday = Instant.now().minus(1, ChronoUnit.DAYS).truncatedTo(ChronoUnit.HOURS)
        rewards.savingSessions += RewardsArea.SavingSession(8, "SS-8", yesterday.toString(), yesterday.plus(1, ChronoUnit.HOURS).toString())
        rewards.savingSessionAccounts.getValue("A-1234ABCD").joinedEvents +=
            RewardsArea.JoinedSession(8, "SUCCESS", 800, 1.1, 55.0, 250.0)
        signedIn("j59") {
            perform("tap Tab usage")
            perform("tap Saving sessions opt in")
            perform("wait Saving sessions opted in")
            assertTrue(rewards.savingSessionAccounts.getValue("A-1234ABCD").joinedEvents.any { it.eventId == 7 })
            perform("tap Saving sessions finished button")
            perform("wait Saving sessions result points Points 800")
        }
    }

    /** J60: the fan-club page's link (opened as a link) switches to the account it names and opens its page, signed in. */
    @Test
    fun j60_fanClubLinkOpensTheFanClubPage() = signedIn("j60") {
        perform("link https://vendor.example/app/accounts/A-1234ABCD/fan-club")
        perform("wait Fan club")
        assertEquals("https://supplier.example/_mobile-screens/A-1234ABCD/fan-club?headless=true", webPage())
    }

    /** Signs in to Great Britain from the launcher (home: the dashboard), then takes [steps]. */
    private fun signedIn(name: String, steps: AppScreen.() -> Unit) = app.start.signedIn("rewards-$name", true, "Account welcome Ada", steps = steps)

    private fun AppScreen.webPage(): String =
        views().filterIsInstance<WebView>().last().let { shadowOf(it).lastLoadedUrl }
}
