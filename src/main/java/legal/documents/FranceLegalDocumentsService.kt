package legal.documents

import account.model.Account
import agreement.BrisaTecId
import app.agreements.GetLegalDocumentsQuery
import app.agreements.GetProductCodeForAgreementQuery
import app.document.Document
import apollo.errors.await
import kotlin.time.Clock
import L4.b_2
import S4.e
import S4.j_2

class FranceLegalDocumentsService(
    private val client: b_2,
    private val clock: Clock,
) : FranceLegalDocumentsApi {

    override suspend fun fetchLegalDocuments(
        account: Account,
        agreementId: BrisaTecId,
        productCode: String,
    ): List<Document> {
        // NetworkOnly makes every call go to the server, never the normal cache. Several mapped
        // links are temporaryUrl values.
        return client
            .n0(GetLegalDocumentsQuery(account.number, agreementId.id.toInt(), productCode))
            .e(j_2.NetworkOnly)
            .await()
            .toLegalDocuments()
    }

    override suspend fun fetchProductCode(account: Account, agreementId: BrisaTecId): String {
        val now = clock.a()

        // extractEflUrl returns a product code. It throws if agreements is null or if no edge
        // carries a code.
        return client
            .n0(GetProductCodeForAgreementQuery(account.number, agreementId.id, now))
            .e(j_2.NetworkOnly)
            .await()
            .extractEflUrl()
    }
}
