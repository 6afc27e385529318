package app.endpoint

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.dalvetia.Country
import app.dalvetia.LordeRioInfo
import app.document.DocumentType
import app.environment.Environment
import app.environment.Environments
import app.money2.Currency2
import com.russhwolf.settings.SharedPreferencesSettings
import graphqlbackend.AppGraphQlClients
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.TimeZone
import legal.documents.UsLegalDocumentsService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.BackendStore
import stubs.graphql.GraphQlBackend

/**
 * J5: switching to the test endpoint sends the next request to the selected market's test environment, and the
 * choice is kept. Two stand-in backends play the live and the test environment; ConfiguredEndpointProvider, which
 * joins the market and the setting in the app, is out of the build, so its selectConfig call is made here.
 */
@RunWith(RobolectricTestRunner::class)
class TestEndpointSwitchTest {
    private val live = GraphQlBackend(BackendStore().apply { legalDocuments["ENGLISH"] = mapOf("termsOfService" to "https://docs.example/live/terms.pdf") })
    private val test = GraphQlBackend(BackendStore().apply { legalDocuments["ENGLISH"] = mapOf("termsOfService" to "https://docs.example/test/terms.pdf") })

    private fun environment(id: String, backend: GraphQlBackend) =
        Environment(id = id, name = id, baseUrl = backend.url, orgSecret = "", stripePublishableKey = "")

    /** A market whose live and test environments are the two stand-ins. */
    private val kraken = object : LordeRioInfo() {
        override val pricing = Currency2.UnitedStatesDollar
        override val membership = Environments(test = environment("test", test), prod = environment("live", live))
        override val name = "Loopback market"
        override val description = "Live and test environments on loopback"
        override val country = Country.UnitedStates
        override val status = TimeZone.UTC
    }

    private fun prefs() = SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("endpoint", 0))

    @After
    fun stop() {
        live.close()
        test.close()
    }

    @Test
    fun switchingToTestEndpointSendsTheNextRequestThere() = runBlocking {
        val settings = PersistedTestEndpointSettings(prefs())
        val endpoint = object : EndpointConfigProvider {
            override fun getConfig() = selectConfig(kraken, settings.useTest)
        }
        val service = UsLegalDocumentsService(AppGraphQlClients.krakenClient(endpoint))

        assertEquals("https://docs.example/live/terms.pdf", service.fetchLegalDocuments("en").single().url.toString())
        settings.useTest = true
        assertEquals("https://docs.example/test/terms.pdf", service.fetchLegalDocuments("en").single().url.toString())
        assertEquals(DocumentType.UsDocumentType.TermsOfService, service.fetchLegalDocuments("en").single().type)
        assertEquals(1, live.requests.size)
        assertEquals(2, test.requests.size)
        // Kept for the next start.
        assertEquals(true, PersistedTestEndpointSettings(prefs()).useTest)
    }
}
