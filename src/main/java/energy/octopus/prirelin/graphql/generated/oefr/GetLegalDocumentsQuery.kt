/*
 * Describes a GraphQL query that asks, in one request, for links to five documents tied to an
 * account's agreement. It fetches terms and conditions by product code, and proof of residence,
 * tariff grid, agreement certificate and payment schedule by account number and agreement id.
 * Apollo writes the three constructor values as variables through serializeVariables, sends the
 * document text, and reads the reply into Data with the shared adapter. Each Data field and each
 * URL is nullable, so any one document can be absent while the others are present.
 */
package energy.octopus.prirelin.graphql.generated.oefr

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DataType
import unnamed.LegalDocumentsDataAdapter
import unnamed.LegalDocumentsSelections
import unnamed.LegalDocumentsVariablesSerializer

data class GetLegalDocumentsQuery(
    val accountNumber: String,
    val agreementId: Int,
    val productCode: String,
) : Query<GetLegalDocumentsQuery.Data> {

    companion object {
        fun getDocumentText(): String {
            // Only fraTermsAndConditionsForProduct takes productCode and returns documentUrl. The
            // other four take accountNumber and agreementId and return temporaryUrl, so
            // agreementId must be an Int to match the Int! variable.
            return "query GetLegalDocuments(\$accountNumber: String!, \$agreementId: Int!, \$productCode: String!) { fraTermsAndConditionsForProduct(productCode: \$productCode) { __typename documentUrl } proofOfResidence(accountNumber: \$accountNumber, agreementId: \$agreementId) { __typename temporaryUrl } tariffGrid(accountNumber: \$accountNumber, agreementId: \$agreementId) { __typename temporaryUrl } agreementCertificate(accountNumber: \$accountNumber, agreementId: \$agreementId) { __typename temporaryUrl } paymentSchedule(accountNumber: \$accountNumber, agreementId: \$agreementId) { __typename temporaryUrl } }"
        }

        private val ADAPTER: Adapter<Data> = LegalDocumentsDataAdapter.obj()

        private val ROOT_FIELD = CompiledField.Builder(
            "data", DataType.type()
        ).selections(LegalDocumentsSelections.rootSelections()).build()
    }

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun document(): String = getDocumentText()

    /**
     * A fixed identifier string, different from the one in GetAgreementsForMeterQuery and not
     * derived from the document text at runtime.
     */
    override fun id(): String = "36eae8fbe1d3c9db6421e711871bf7ebcae06202f6df4e29000a82eb2fcb81b7"

    override fun name(): String = "GetLegalDocuments"

    override fun rootField(): CompiledField = ROOT_FIELD

    /**
     * Passes this instance so the serializer can read accountNumber, agreementId and productCode.
     * withDefaultValues is forwarded unchanged.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = LegalDocumentsVariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

    data class FraTermsAndConditionsForProduct(
        val __typename: String,
        val documentUrl: String?
    )

    data class ProofOfResidence(
        val __typename: String,
        val temporaryUrl: String?
    )

    data class AgreementCertificate(
        val __typename: String,
        val temporaryUrl: String?
    )

    /**
     * Check each field and then its URL for null before use, since every document is fetched
     * independently.
     */
    data class Data(
        val fraTermsAndConditionsForProduct: FraTermsAndConditionsForProduct?,
        val proofOfResidence: ProofOfResidence?,
        val tariffGrid: TariffGrid?,
        val agreementCertificate: AgreementCertificate?,
        val paymentSchedule: PaymentSchedule?
    ) : Query.Data

    /**
     * Has the same shape as ProofOfResidence and AgreementCertificate, but is kept as its own type
     * so that each document field has a distinct class.
     */
    data class TariffGrid(
        val __typename: String,
        val temporaryUrl: String?
    )

    data class PaymentSchedule(
        val __typename: String,
        val temporaryUrl: String?
    )
}
