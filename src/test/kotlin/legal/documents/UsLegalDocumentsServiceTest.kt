package legal.documents

import app.document.Document
import app.document.DocumentType
import app.endpoint.ServerUrlInstrumentationOverrides
import app.net.Uri
import graphqlbackend.AppGraphQlClients
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.graphql.BackendStore
import stubs.graphql.GraphQlBackend

/**
 * J13 at the service: the legal documents of the Texas market are the backend's links for the user's language, in
 * the app's fixed order, and a document without a link is left out. The use case and view model above it
 * (legal/usecase/module/FetchDocumentSectionsUseCase, gallenex.LegalDocumentsViewModel's source) are out of the build.
 */
class UsLegalDocumentsServiceTest {
    private val backend = GraphQlBackend(BackendStore().apply {
        legalDocuments["ENGLISH"] = mapOf(
            "termsOfService" to "https://docs.example/en/terms-of-service.pdf",
            "yourRightsAsACustomer" to "https://docs.example/en/your-rights.pdf",
            "prepaidDisclosureStatement" to "https://docs.example/en/prepaid.pdf",
        )
        legalDocuments["SPANISH"] = mapOf("termsOfService" to "https://docs.example/es/terminos.pdf")
    })
    private val service = UsLegalDocumentsService(
        AppGraphQlClients.krakenClient(AppGraphQlClients.endpoint(ServerUrlInstrumentationOverrides(backend.url))),
    )

    @After
    fun stop() = backend.close()

    @Test
    fun documentsForTheUsersLanguage() = runBlocking {
        assertEquals(
            listOf(
                Document(DocumentType.UsDocumentType.PrepaidDisclosureStatement, Uri.parse("https://docs.example/en/prepaid.pdf")),
                Document(DocumentType.UsDocumentType.TermsOfService, Uri.parse("https://docs.example/en/terms-of-service.pdf")),
                Document(DocumentType.UsDocumentType.YourRightsAsACustomer, Uri.parse("https://docs.example/en/your-rights.pdf")),
            ),
            service.fetchLegalDocuments("en"),
        )
        assertEquals(
            listOf(Document(DocumentType.UsDocumentType.TermsOfService, Uri.parse("https://docs.example/es/terminos.pdf"))),
            service.fetchLegalDocuments("es"),
        )
    }
}
