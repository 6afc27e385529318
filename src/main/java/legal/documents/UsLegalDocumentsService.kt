/*
 * Fetches US legal documents and a tariff plan's electricity fact label documents through Apollo,
 * skipping the normalized cache, and maps results with toLegalDocumentUrls and toEflDocuments.
 */
package legal.documents

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import app.document.Document
import app.electricity.query.GetElectricityFactLabelsQuery
import app.electricity.query.GetLegalDocumentsQuery
import apollo.errors.await
import tariff.TariffCode

class UsLegalDocumentsService(
    private val client: ApolloClient,
) : UsLegalDocumentsApi {

    override suspend fun fetchLegalDocuments(
        language: String,
    ): List<Document> {
        return client
            .query(GetLegalDocumentsQuery(language.toLanguageCode()))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
            .toLegalDocumentUrls()
    }

    /**
     * The language goes through toLanguage here but toLanguageCode in fetchLegalDocuments; the
     * plan supplies its code and its provider, converted by toServiceProvider.
     */
    override suspend fun fetchEflDocuments(language: String, plan: TariffCode): List<Document> {
        return client
            .query(
                GetElectricityFactLabelsQuery(
                    language.toLanguage(),
                    plan.code,
                    plan.provider.toServiceProvider(),
                )
            )
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
            .toEflDocuments()
    }
}
