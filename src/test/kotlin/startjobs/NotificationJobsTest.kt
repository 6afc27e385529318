package startjobs

import app.start.Backends
import app.start.signedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.graphql.RewardsArea
import stubs.graphql.Seed
import testsupport.FirebaseMessagingStandIn

/**
 * Jobs J67-J71 (notifications and links) from the launcher, as the seed's customer reaches them, with the
 * notifications flag on (Backends): push messages delivered to the app's messaging service as the push
 * service does, their notification and its button tapped, links opened as VIEW intents.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class NotificationJobsTest {
    private val seed = Seed.load()
    @get:Rule val backends = Backends(seed, "notifications_enabled")

    /** J67: a push message with a link becomes a notification; its tap opens the link's screen (notification settings). */
    @Test
    fun j67_aPushNotificationsTapOpensItsScreen() = signedIn("j67") {
        perform("push pinpoint.notification.title=Your settings;pinpoint.notification.body=Choose what we tell you;pinpoint.deeplink=https://app.example/app/notifications-settings")
        perform("notification Your settings")
        perform("wait Accounts notifications section")
    }

    /** J68: the saving session's opt-in button signs the account up for the session on the backend. */
    @Test
    fun j68_theOptInButtonJoinsTheSavingSession() = signedIn("j68") {
        perform("push pinpoint.notification.title=Saving session tonight;pinpoint.notification.body=Join in;pinpoint.notification.category=saving_session_opt_in;pinpoint.saving_sessions_opt_in_uri={backend}/saving-sessions/SS-7/opt-in?account=A-1234ABCD")
        perform("notification Saving session tonight / Notification action title")
        val rewards = seed.areas.getValue("RewardsArea") as RewardsArea
        val joined = { rewards.savingSessionAccounts["A-1234ABCD"]?.joinedEvents.orEmpty().map { it.eventId } }
        repeat(20) { if (7 !in joined()) perform("wait Tab") }
        // The seed's customer had joined session 6 only.
        assertEquals(listOf(6, 7), joined())
    }

    /** J69: once signed in, the device's push token is registered with the backend for the customer. */
    @Test
    fun j69_theDeviceIsRegisteredForPush() = signedIn("j69") {
        val rewards = seed.areas.getValue("RewardsArea") as RewardsArea
        repeat(20) { if (!rewards.pushBindings.containsKey(FirebaseMessagingStandIn.TOKEN)) perform("wait Tab") }
        val binding = rewards.pushBindings.getValue(FirebaseMessagingStandIn.TOKEN)
        // For the signed-in customer, under the app's identifier (RouterModule).
        assertEquals(listOf("user-1", "com.example.app"), listOf(binding.userId, binding.bundleId))
    }

    /** J70: the profile's notifications option shows the types' explainers; its button asks for the permission. */
    @Test
    fun j70_notificationSettingsFromTheProfile() = signedIn("j70") {
        perform("tap Tab profile")
        perform("tap Profile option notifications")
        perform("wait Accounts notifications section")
        assertTrue(texts().contains("Account alert explanation"))
        perform("tap Android accounts notifications tap to turn on notifications")
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", left.lastOrNull()?.action)
    }

    /**
     * J62: with the permission granted, the settings' switch asks to go to the system's settings; confirmed,
     * the screen opens the app's help (`openHelp`), the FAQs, with the content service's categories and articles.
     */
    @Test
    fun j62_theFaqsOpenFromTheNotificationSettings() = signedIn("j62", britain = true) {
        perform("tap Tab profile")
        perform("tap Profile option notifications")
        perform("tap Android accounts notifications tap to turn on notifications")
        perform("allow")
        perform("tap Android accounts notifications tap to turn on notifications")
        perform("tap Android accounts notifications tap to go to settings")
        perform("wait Reading your bill")
        assertTrue(texts().containsAll(listOf("Billing", "Payments", "Direct Debit")))
    }

    /** J71: a website link opens its screen in the app; a link no screen takes says so and opens the app. */
    @Test
    fun j71_aLinkOpensItsScreen() = signedIn("j71") {
        perform("link https://app.example/app/notifications-settings")
        perform("wait Accounts notifications section")
        perform("link https://app.example/app/nothing-here")
        assertEquals("Deeplink error", ShadowToast.getTextOfLatestToast())
        perform("wait Tab dashboard")
    }
}
