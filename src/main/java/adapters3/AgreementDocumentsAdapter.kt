/*
 * Converts the legal-documents result of GetLegalDocumentsQuery, an object of five optional
 * document entries, each handled by its own single-field adapter. fromJson accepts the keys in any
 * order and leaves any absent or null entry as null, so the result is built even when entries are
 * missing. toJson writes all five keys in the list's order, with null for the missing entries.
 */
package adapters3

import app.agreements.GetLegalDocumentsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object AgreementDocumentsAdapter : Adapter<GetLegalDocumentsQuery.LegalDocumentsData> {
    /**
     * The list order fixes the indexes 0 to 4 that fromJson matches. Adding a document means
     * adding a name here, a local, a branch, a constructor argument and a write in toJson.
     */
    private val RESPONSE_FIELDS: List<String> = listOf(
        "fraTermsAndConditionsForProduct",
        "proofOfResidence",
        "tariffGrid",
        "agreementCertificate",
        "paymentSchedule"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetLegalDocumentsQuery.LegalDocumentsData {
        var fraTermsAndConditionsForProduct: GetLegalDocumentsQuery.FraTermsAndConditionsForProduct? = null
        var proofOfResidence: GetLegalDocumentsQuery.ProofOfResidence? = null
        var tariffGrid: GetLegalDocumentsQuery.TariffGrid? = null
        var agreementCertificate: GetLegalDocumentsQuery.AgreementCertificate? = null
        var paymentSchedule: GetLegalDocumentsQuery.PaymentSchedule? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // Each entry is an object, hence obj(), and may be null, hence nullable(). For
                // example, {"tariffGrid": null} yields tariffGrid = null without calling
                // TariffGridAdapter.
                0 -> fraTermsAndConditionsForProduct = FraTermsDocumentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> proofOfResidence = ProofOfResidenceAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> tariffGrid = TariffGridAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // agreementCertificate is read and written through TemporaryUrlAdapter, whose
                // adapter type is AgreementCertificate.
                3 -> agreementCertificate = TemporaryUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                4 -> paymentSchedule = PaymentScheduleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetLegalDocumentsQuery.LegalDocumentsData(
            fraTermsAndConditionsForProduct = fraTermsAndConditionsForProduct,
            proofOfResidence = proofOfResidence,
            tariffGrid = tariffGrid,
            agreementCertificate = agreementCertificate,
            paymentSchedule = paymentSchedule
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetLegalDocumentsQuery.LegalDocumentsData
    ) {
        writer.name("fraTermsAndConditionsForProduct")
        FraTermsDocumentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.fraTermsAndConditionsForProduct)
        writer.name("proofOfResidence")
        ProofOfResidenceAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.proofOfResidence)
        writer.name("tariffGrid")
        TariffGridAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tariffGrid)
        writer.name("agreementCertificate")
        TemporaryUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.agreementCertificate)
        writer.name("paymentSchedule")
        PaymentScheduleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.paymentSchedule)
    }
}
