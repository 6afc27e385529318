package accountjobs

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics4.CompositeAnalyticsProvider
import app.config2.buildConfiguration
import app.contactdetails2.ContactDetailsViewModel
import app.contactdetails2.ContactDetailsViewModel.ViewEvent
import app.contactdetails2.ContactDetailsViewModel.ViewState
import app.dalvetia.Country
import app.market.Market
import app.moveout.MoveOutUrlUseCase
import app.ui.config.ContactDetailType
import app.ui.config.ContactDetailsFieldConfig
import com.russhwolf.settings.SharedPreferencesSettings
import contactfields.ContactFieldsDataUseCaseImpl
import kotlinx.coroutines.flow.emptyFlow
import navigation3.ScreenProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remote.RemoteServiceImpl
import rewardjobs.selectedMarket
import session.SessionStateImpl
import stubs.graphql.BackendStore
import stubs.graphql.GraphQlBackend
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import testsupport.featureFlags
import user.UserRepositoryImpl
import usermetadata.UserMetadataSource

/** J9: the contact details screen shows the signed-in user's details from the backend, and saving a change stores it there. */
@RunWith(RobolectricTestRunner::class)
class ContactDetailsViewModelTest {
    private val store = BackendStore().apply {
        users["user-1"] = BackendStore.User(id = "user-1", givenName = "Ada", familyName = "Lovelace", email = "ada@example.com", mobile = "07700900001")
        tokens["token-of-user-1"] = "user-1"
    }
    private val backend = GraphQlBackend(store)

    @After
    fun stop() = backend.close()

    @Test
    fun showsTheUsersDetailsAndSavesAChangedEmail() {
        val client = signedInClient(backend, "token-of-user-1")
        val settings = SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("session", 0))
        val users = UserRepositoryImpl(RemoteServiceImpl(client, FailOnErrorLogger), SessionStateImpl(settings))
        // The selected market (Great Britain keeps no name readings, so the user metadata is not read).
        val krakens = selectedMarket()
        val metadata = object : UserMetadataSource {
            override suspend fun fetchUserMetadata() = Unit
            override fun metadataFlow() = emptyFlow<app.user.UserMetadata>()
        }
        val fields = listOf(ContactDetailType.GivenName, ContactDetailType.FamilyName, ContactDetailType.Email, ContactDetailType.Mobile)
            .map { ContactDetailsFieldConfig(editable = true, type = it) }
        val base = Country.GreatBritain.buildConfiguration()
        val configuration = base.copy(profileUi = base.profileUi.copy(availableContactDetails = fields))
        val moveOut = object : MoveOutUrlUseCase {
            override suspend fun invoke(knownEnergyType: utility.consumption.UtilityResource?) = null
        }
        val screen = ScreenViewModelRunner(
            ContactDetailsViewModel(
                ContactFieldsDataUseCaseImpl(krakens, users, metadata), metadata, users, featureFlags("{}"), moveOut,
                CompositeAnalyticsProvider(emptyList()), FailOnErrorLogger, ScreenProvider { configuration },
            ),
        )

        val loaded = screen.awaitState { it is ViewState.Loaded } as ViewState.Loaded
        assertEquals("user-1", loaded.id)
        assertEquals(
            mapOf(
                ContactDetailType.GivenName to "Ada", ContactDetailType.FamilyName to "Lovelace",
                ContactDetailType.Email to "ada@example.com", ContactDetailType.Mobile to "07700900001",
            ),
            loaded.fieldValues,
        )
        assertEquals(false, loaded.saveEnabled)

        screen.dispatch(ViewEvent.FieldChanged(ContactDetailType.Email, "ada.l@example.com"))
        assertEquals(true, (screen.awaitState { (it as ViewState.Loaded).saveEnabled } as ViewState.Loaded).saveEnabled)
        screen.dispatch(ViewEvent.SaveChangesClicked)
        val saved = screen.awaitState { it.responseState == ContactDetailsViewModel.ResponseState.Success && !(it as ViewState.Loaded).saveEnabled } as ViewState.Loaded
        assertEquals("ada.l@example.com", saved.fieldValues[ContactDetailType.Email])
        assertEquals(false, saved.saveEnabled)
        screen.close()

        assertEquals("ada.l@example.com", store.users.getValue("user-1").email)
        assertEquals("Lovelace", store.users.getValue("user-1").familyName)
        assertEquals(listOf("GetUser", "updateUserDetails"), backend.requests.map { it.operationName })
    }
}
