package legal.documents

import app.document.Document
import app.electricity.query.GetElectricityFactLabelsQuery
import app.electricity.query.GetLegalDocumentsQuery
import apollo.errors.await
import L4.b_2
import S4.e
import S4.j_2
import tariff.TariffCode

class UsLegalDocumentsService(
    private val client: b_2,
) : UsLegalDocumentsApi {

    override suspend fun fetchLegalDocuments(
        language: String,
    ): List<Document> {
        // Language is converted with toLanguageCode here but with toLanguage for the EFL query.
        // Keep each helper with its own query.
        return client
            .n0(GetLegalDocumentsQuery(language.toLanguageCode()))
            .e(j_2.NetworkOnly)
            .await()
            .toLegalDocumentUrls()
    }

    override suspend fun fetchEflDocuments(language: String, plan: TariffCode): List<Document> {
        // The plan code and its provider's service provider are both sent, since one code alone
        // isn't passed.
        return client
            .n0(
                GetElectricityFactLabelsQuery(
                    language.toLanguage(),
                    plan.code,
                    plan.provider.toServiceProvider(),
                )
            )
            .e(j_2.NetworkOnly)
            .await()
            .toEflDocuments()
    }
}
