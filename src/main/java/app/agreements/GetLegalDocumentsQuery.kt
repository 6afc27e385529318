package app.agreements

import M4.C_2
import M4.Z_2
import adapters3.AgreementDocumentsAdapter
import adapters3.AgreementInputAdapter
import talberex.DocumentsQuery
import app.schema2.QuerySchema

/**
 * The query declares all three variables as non-null.
 */
data class GetLegalDocumentsQuery(
    val accountNumber: String,
    val agreementId: Int,
    val productCode: String,
) : Z_2<GetLegalDocumentsQuery.Data> {

    override fun a(): M4.a_2<Data> = M4.b_2.d(AgreementDocumentsAdapter, false, 1, null)

    override fun b(): String = "b118e75718c551dc144f99db6535eacd28726ddfaeb83b23aff530e06bff37bf"

    override fun c(): String = DOCUMENT.getQueryText()

    override fun d(writer: Q4.g_2, customScalarAdapters: C_2, withDefaultValues: Boolean) {
        AgreementInputAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun e(): M4.t = M4.t.a_2("data", QuerySchema.definition)
        .e(DocumentsQuery.documents)
        .c()

    /**
     * Matches the operation name in the query text, including its capital G.
     */
    override fun f(): String = "GetLegalDocuments"

    /**
     * Each document is nullable on its own, so one missing document leaves the others usable.
     */
    data class Data(
        val fraTermsAndConditionsForProduct: FraTermsAndConditionsForProduct?,
        val proofOfResidence: ProofOfResidence?,
        val tariffGrid: TariffGrid?,
        val agreementCertificate: AgreementCertificate?,
        val paymentSchedule: PaymentSchedule?,
    ) : Z_2.a_2

    companion object DOCUMENT {
        /**
         * productCode feeds only the terms-and-conditions field, which returns documentUrl. The
         * other four fields take accountNumber and agreementId and return temporaryUrl.
         */
        fun getQueryText(): String =
            "query GetLegalDocuments(\$accountNumber: String!, \$agreementId: Int!, \$productCode: String!) { fraTermsAndConditionsForProduct(productCode: \$productCode) { documentUrl } proofOfResidence(accountNumber: \$accountNumber, agreementId: \$agreementId) { temporaryUrl } tariffGrid(accountNumber: \$accountNumber, agreementId: \$agreementId) { temporaryUrl } agreementCertificate(accountNumber: \$accountNumber, agreementId: \$agreementId) { temporaryUrl } paymentSchedule(accountNumber: \$accountNumber, agreementId: \$agreementId) { temporaryUrl } }"
    }

    data class PaymentSchedule(
        val temporaryUrl: String?,
    )

    data class TariffGrid(
        val temporaryUrl: String?,
    )

    data class AgreementCertificate(
        val temporaryUrl: String?,
    )

    data class FraTermsAndConditionsForProduct(
        val documentUrl: String?,
    )

    data class ProofOfResidence(
        val temporaryUrl: String?,
    )
}
