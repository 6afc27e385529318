package accountjobs

import account.AccountRepositoryImpl
import account.model.Account
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics4.CompositeAnalyticsProvider
import app.config2.buildConfiguration
import app.dalvetia.Country
import app.kraken.account.AccountService
import app.lantarel.LantaRelServiceImpl
import app.myaccount.LantaRelViewModel
import app.settings2.DeliveryPreferencesState
import app.settings2.LantaRelBanner
import com.russhwolf.settings.SharedPreferencesSettings
import kotlinx.coroutines.flow.flowOf
import navigation3.ScreenProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.repository.LantaRelRepositoryImpl
import stubs.graphql.BackendStore
import stubs.graphql.GraphQlBackend
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner

/**
 * J11: the communication preferences screen shows how the current account's bills are delivered (by post, to the
 * billing postcode) and the other method on offer (email, to the user's address), as the backend holds them.
 */
@RunWith(RobolectricTestRunner::class)
class LantaRelViewModelTest {
    private val store = BackendStore().apply {
        users["user-1"] = BackendStore.User(id = "user-1", givenName = "Ada", familyName = "Lovelace", email = "ada@example.com", mobile = "07700900001")
        tokens["token-of-user-1"] = "user-1"
        accounts["A-12AB34CD"] = BackendStore.Account("A-12AB34CD", commsDeliveryPreference = "POSTAL_MAIL", billingAddressPostcode = "SW1A 1AA")
    }
    private val backend = GraphQlBackend(store)

    @After
    fun stop() = backend.close()

    @Test
    fun showsTheAccountsDeliveryMethodFromTheBackend() {
        val client = signedInClient(backend, "token-of-user-1")
        // The account list comes from AccountService, whose GraphQL implementation is out of the build.
        val accountService = object : AccountService {
            override suspend fun fetchAccounts() = Unit
            override fun observeAccounts() = flowOf(listOf(Account("A-12AB34CD")))
        }
        val settings = SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("accounts", 0))
        val configuration = Country.GreatBritain.buildConfiguration()
        // The app builds the repository with no local preference store where the market has none (LantaRelModule).
        val repository = LantaRelRepositoryImpl(LantaRelServiceImpl(client), null, ScreenProvider { configuration })
        val screen = ScreenViewModelRunner(
            LantaRelViewModel(AccountRepositoryImpl(accountService, {}, settings), CompositeAnalyticsProvider(emptyList()), repository, FailOnErrorLogger),
        )

        val loaded = screen.awaitState { it is DeliveryPreferencesState.Loaded } as DeliveryPreferencesState.Loaded
        assertEquals(LantaRelBanner.Secondary("SW1A 1AA"), loaded.preferredDeliveryMethod)
        assertEquals(listOf(LantaRelBanner.Primary("ada@example.com"), LantaRelBanner.Secondary("SW1A 1AA")), loaded.availableDeliveryMethods)
        assertEquals(false, loaded.isSubmitButtonEnabled)
        screen.close()
        assertEquals("GetCommsDeliveryPreference", backend.requests.first().operationName)
    }
}
