/*
 * Defines a single GraphQL query for the Apollo client that gathers five legal-document links for
 * one agreement in a single request. AgreementInputAdapter writes the constructor values as the
 * $accountNumber, $agreementId and $productCode variables, and AgreementDocumentsAdapter parses
 * the reply into LegalDocumentsData. The terms-and-conditions field depends only on productCode,
 * while the other four fields each take accountNumber and agreementId.
 */
package app.agreements

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import adapters3.AgreementDocumentsAdapter
import adapters3.AgreementInputAdapter
import talberex.DocumentsQuery
import app.schema2.QuerySchema

data class GetLegalDocumentsQuery(
    val accountNumber: String,
    val agreementId: Int,
    val productCode: String,
) : Query<GetLegalDocumentsQuery.LegalDocumentsData> {

    override fun adapter(): Adapter<LegalDocumentsData> = AgreementDocumentsAdapter.obj()

    override fun id(): String = "b118e75718c551dc144f99db6535eacd28726ddfaeb83b23aff530e06bff37bf"

    override fun document(): String = DOCUMENT.getQueryText()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        AgreementInputAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", QuerySchema.definition)
        .selections(DocumentsQuery.documents)
        .build()

    /**
     * Matches the operation name GetLegalDocuments in the query text, including its capital first
     * letter.
     */
    override fun name(): String = "GetLegalDocuments"

    /**
     * Every field is nullable and each one wraps a nullable URL, so callers must handle a missing
     * object and a missing link separately; for example, tariffGrid can be present while its
     * temporaryUrl is null.
     */
    data class LegalDocumentsData(
        val fraTermsAndConditionsForProduct: FraTermsAndConditionsForProduct?,
        val proofOfResidence: ProofOfResidence?,
        val tariffGrid: TariffGrid?,
        val agreementCertificate: AgreementCertificate?,
        val paymentSchedule: PaymentSchedule?,
    ) : Query.Data

    companion object DOCUMENT {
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

    /**
     * Unlike the four types that hold temporaryUrl, this one holds documentUrl, matching the field
     * the query selects on fraTermsAndConditionsForProduct.
     */
    data class FraTermsAndConditionsForProduct(
        val documentUrl: String?,
    )

    data class ProofOfResidence(
        val temporaryUrl: String?,
    )
}
