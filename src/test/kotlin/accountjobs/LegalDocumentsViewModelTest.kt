/*
 * Checks that, in the Texas market with the language set to "es", the legal documents view model
 * shows only the backend's Spanish terms of service in one untitled section. The backend holds
 * English and Spanish document sets. A fixed market selection, an account repository loaded before
 * the screen and the US documents service all share one signed-in client. Every collaborator meant
 * for the French market is a reflective proxy that throws AssertionError on any call, so reaching
 * one fails the test. The ordered request log then shows the account list was read before the
 * documents, each exactly once.
 */
package accountjobs

import account.AccountRepositoryImpl
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.agreement2.LegalDocumentsRepositoryImpl
import app.analytics4.CompositeAnalyticsProvider
import app.dalvetia.LordeRioInfo
import app.document.Document
import app.document.DocumentType
import app.kraken.account.KrakenAccountService
import app.kraken.selection.KrakenSelectionRepository
import app.market.Market
import app.net.Uri
import app.property2.KrakenPropertyDataSource
import app.property4.PropertyRepository
import app.property5.PropertyMetersRepository
import com.russhwolf.settings.SharedPreferencesSettings
import gallenex.DocumentSection
import gallenex.LegalDocumentsViewModel
import gallenex.LegalDocumentsViewModel.ViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import legal.documents.FranceLegalDocumentsApi
import legal.documents.UsLegalDocumentsService
import legal.usecase.module.FetchDocumentSectionsUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.AccountArea
import stubs.graphql.BackendStore
import stubs.graphql.GraphQlBackend
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import testsupport.featureFlags
import java.lang.reflect.Proxy

/**
 * J13 at the view model: in the Texas market the legal documents screen lists the backend's documents for the user's
 * language in one section (with the electricity-fact-label flag off, no property or plan is read).
 */
@RunWith(RobolectricTestRunner::class)
class LegalDocumentsViewModelTest {
    private val backend = GraphQlBackend(
        BackendStore().apply {
            users["user-1"] = BackendStore.User(id = "user-1", givenName = "Ada", familyName = "Lovelace", email = "ada@example.com", mobile = "+15125550100")
            tokens["token-of-user-1"] = "user-1"
            accounts["A-12AB34CD"] = BackendStore.Account("A-12AB34CD")
            // Two English documents against one Spanish one, so the expected list shows which
            // language the screen picked.
            legalDocuments["ENGLISH"] = mapOf(
                "termsOfService" to "https://docs.example/en/terms-of-service.pdf",
                "yourRightsAsACustomer" to "https://docs.example/en/your-rights.pdf",
            )
            legalDocuments["SPANISH"] = mapOf("termsOfService" to "https://docs.example/es/terminos.pdf")
        },
        areas = listOf(AccountArea().apply { userAccounts["user-1"] = listOf("A-12AB34CD") }),
    )

    @After
    fun stop() = backend.close()

    /** Collaborators that only the French market's documents use (properties, meters, agreements): never called for Texas. */
    private inline fun <reified T : Any> frenchMarketOnly(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("${T::class.simpleName}.${method.name} is not used for Texas")
        } as T

    @Test
    fun listsTheTexasDocumentsInTheUsersLanguage() {
        val client = signedInClient(backend, "token-of-user-1")
        // The selection is fixed at Texas, and observeSelectedKraken returns the same flow that
        // setSelectedKraken writes, so any change would reach observers.
        val krakens = object : KrakenSelectionRepository {
            private val selected = MutableStateFlow<LordeRioInfo>(Market.UnitedStates.Texas)
            override fun getSelectedKraken() = selected.value
            override fun setSelectedKraken(kraken: LordeRioInfo) { selected.value = kraken }
            override fun observeSelectedKraken() = selected
        }
        val settings = SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("accounts", 0))
        val accounts = AccountRepositoryImpl(KrakenAccountService(client, FailOnErrorLogger), {}, settings)
        // The account list is loaded at sign-in before any screen opens.
        runBlocking { accounts.refreshAccounts() }
        // One throwing proxy is shared by the documents repository and the use case, so a property
        // read from either one fails the test.
        val properties = frenchMarketOnly<PropertyRepository>()
        // With "es" only the Spanish set is expected, and the empty flag JSON leaves the
        // electricity-fact-label flag at its default.
        val documents = LegalDocumentsRepositoryImpl(
            accounts, featureFlags("{}"), krakens, "es", frenchMarketOnly<FranceLegalDocumentsApi>(), UsLegalDocumentsService(client),
            frenchMarketOnly<KrakenPropertyDataSource>(), properties,
        )
        val screen = ScreenViewModelRunner(
            LegalDocumentsViewModel(
                CompositeAnalyticsProvider(emptyList()),
                FetchDocumentSectionsUseCase(accounts, krakens, documents, frenchMarketOnly<PropertyMetersRepository>(), frenchMarketOnly<agreement.TariffRepository>(), properties),
            ),
        )
        // Expects one section with a null title holding only the Spanish terms link, with neither
        // English document listed.
        assertEquals(
            ViewState.DocumentsLoaded(
                listOf(DocumentSection(null, listOf(Document(DocumentType.UsDocumentType.TermsOfService, Uri.parse("https://docs.example/es/terminos.pdf"))))),
            ),
            screen.awaitState { it is ViewState.DocumentsLoaded },
        )
        // The screen is closed before the log is read, so the view model is stopped when the
        // requests are checked.
        screen.close()
        // Compared as an ordered list, so a repeated or reordered request fails the test.
        assertEquals(listOf("GetAccountList", "GetLegalDocuments"), backend.requests.map { it.operationName })
    }
}
