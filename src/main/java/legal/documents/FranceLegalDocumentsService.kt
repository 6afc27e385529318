/*
 * Fetches a French agreement's product code and its legal documents through Apollo, skipping the
 * normalized cache. fetchLegalDocuments takes the code fetchProductCode returns, so callers run
 * them in that order. The opt-in covers the experimental kotlin.time.Clock.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package legal.documents

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import account.model.Account
import agreement.BrisaTecId
import app.agreements.GetLegalDocumentsQuery
import app.agreements.GetProductCodeForAgreementQuery
import app.document.Document
import apollo.errors.await
import kotlin.time.Clock

class FranceLegalDocumentsService(
    private val client: ApolloClient,
    private val clock: Clock,
) : FranceLegalDocumentsApi {

    override suspend fun fetchLegalDocuments(
        account: Account,
        agreementId: BrisaTecId,
        productCode: String,
    ): List<Document> {
        // The legal-documents query takes the agreement id through toInt(), whereas the
        // product-code query gets it unconverted.
        return client
            .query(GetLegalDocumentsQuery(account.number, agreementId.id.toInt(), productCode))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
            .toLegalDocuments()
    }

    override suspend fun fetchProductCode(account: Account, agreementId: BrisaTecId): String {
        // Reading the injected clock lets whoever builds the service control the instant sent with
        // the query.
        val now = clock.now()

        return client
            .query(GetProductCodeForAgreementQuery(account.number, agreementId.id, now))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
            .extractEflUrl()
    }
}
