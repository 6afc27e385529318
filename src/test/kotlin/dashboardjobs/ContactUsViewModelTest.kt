/*
 * Builds the contact-us view model over a stub CMS, read through cmsClient and filtered for Great
 * Britain in English by WizardSelectionRepositoryImpl. ScreenViewModelRunner drives it: the test
 * waits for loaded content, dispatches a tap on the phone number, then waits for the navigation
 * state. The account repository is a proxy that fails the test if any of its methods is called.
 * The analytics recorder is compared only after the runner is closed.
 */
package dashboardjobs

import account.AccountRepository
import app.analytics4.AnalyticsEvent
import app.contact2.ContactSection
import app.contact2.ContactSections
import app.contact2.EmailDetails
import app.contact2.HourDetails
import app.contact2.PhoneDetails
import app.locale.KrakenLocaleSettings
import app.market.Market
import app.selection2.WizardSelectionRepositoryImpl
import app.urls.KrakenServicePathProvider
import contactus.storyblok.StoryblokContactUsAPIService
import contactus.viewmodel.ContactUsViewModel
import contactus.viewmodel.ContactUsViewModel.ContactUsContent
import contactus.viewmodel.ContactUsViewModel.ContactUsEvent
import contactus.viewmodel.ContactUsViewModel.ContactUsNavigationState
import faq.Email
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.BackendStore
import stubs.graphql.DashboardArea
import stubs.graphql.GraphQlBackend
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import java.lang.reflect.Proxy

/**
 * J61: the contact-us screen shows the ways to get in touch that the CMS offers for the selected market (here email
 * and phone, web switched off), with their addresses, numbers and opening hours; tapping a number starts a call to it.
 */
@RunWith(RobolectricTestRunner::class)
class ContactUsViewModelTest {
    private val content = DashboardArea().apply {
        // The GB story enables only email and phone. The Spanish story enables only web and must
        // be ignored for the selected market, so the expected content has no web section.
        stories.getValue("CucontactmethodsItems") += listOf(
            DashboardArea.Story("1", "en/uk/contact/methods", mapOf("email" to true, "phone" to true, "web" to false, "emergency" to false)),
            DashboardArea.Story("2", "es/es/contact/methods", mapOf("email" to false, "phone" to false, "web" to true, "emergency" to false)),
        )
        // The only web-contact story is Spanish, so it could only show if the market filter let it
        // through.
        stories.getValue("CuwebcontactItems") += DashboardArea.Story("3", "es/es/contact/web", mapOf("address" to link("https://help.example/es")))
        // The phone number has leading and trailing spaces, but the expected PhoneDetails holds it
        // trimmed. The empty extra_links list becomes the PhoneSection's empty last argument.
        stories.getValue("CuphonecontactsItems") += DashboardArea.Story("4", "en/uk/contact/phone", mapOf(
            "title" to "Call us", "subtitle" to "Free from mobiles and landlines",
            "phone_numbers" to listOf(mapOf(
                "description" to "Customer service", "tag" to "customer-service", "phoneNumber" to " 0808 164 1088 ",
                "hours" to listOf(mapOf("hours" to "9am - 5pm", "days" to "Monday to Friday")),
            )),
            "extra_links" to emptyList<Any>(),
        ))
        // The email address ends with a space that the expected Email.Address does not have.
        stories.getValue("CuemailcontactsItems") += DashboardArea.Story("5", "en/uk/contact/email", mapOf(
            "title" to "Email us", "subtitle" to "We answer within two days",
            "emails" to listOf(mapOf("address" to "hello@energy.example ", "description" to "General questions", "tag" to "general")),
        ))
    }
    private val cms = GraphQlBackend(BackendStore(), areas = listOf(content))

    @After
    fun stop() = cms.close()

    @Test
    fun showsTheMarketsEmailAndPhoneContactsAndCallsATappedNumber() {
        // cmsSettings points the CMS server URL at this stub, and the same settings object is also
        // passed to the view model.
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
        val analytics = RecordingAnalytics()
        val screen = ScreenViewModelRunner(ContactUsViewModel(accounts, contacts, analytics, settings, FailOnErrorLogger))

        // The expected sections put email before phone and contain nothing else.
        assertEquals(
            ContactUsContent.Loaded(
                ContactSections(listOf(
                    ContactSection.EmailSection("Email us", "We answer within two days", listOf(EmailDetails(Email.Address("hello@energy.example"), "General questions", "general"))),
                    ContactSection.PhoneSection(
                        "Call us", "Free from mobiles and landlines",
                        listOf(PhoneDetails(listOf(HourDetails("9am - 5pm", "Monday to Friday")), "Customer service", "0808 164 1088", "customer-service")),
                        emptyList(),
                    ),
                )),
            ),
            screen.awaitState { it.content is ContactUsContent.Loaded }.content,
        )
        // The tag sent with the tap is the one the CMS phone entry carries, and analytics must
        // record that same tag.
        screen.dispatch(ContactUsEvent.PhoneNumberTapped("0808 164 1088", "customer-service"))
        assertEquals(ContactUsNavigationState.OpenPhoneSupport("0808 164 1088"), screen.awaitState { it.navigationState != null }.navigationState)
        screen.close()
        // Exactly one analytics event is expected: CallSupport with the tapped number's tag.
        // Loading the screen records nothing.
        assertEquals(listOf(AnalyticsEvent.CallSupport.toString() to mapOf("tag" to "customer-service")), analytics.events.toList())
    }
}
