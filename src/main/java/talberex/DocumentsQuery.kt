package talberex

import M4.B_2
import M4.p_2
import M4.t
import M4.z_2
import app.schema2.AgreementCertificate
import app.schema2.FraTermsAndConditionsType
import app.schema2.PaymentScheduleType
import app.schema2.ProofOfResidenceType
import app.schema2.QuerySchema
import app.schema2.StringScalar
import app.schema2.TariffGrid

/**
 * Fetches five document links in one request. fraTermsAndConditionsForProduct is keyed only by
 * productCode. The other four are keyed by accountNumber and agreementId.
 */
public object DocumentsQuery {

    /**
     * The terms field is read as documentUrl, while the other four documents are read as
     * temporaryUrl.
     */
    private val documentUrlSelections: List<z_2> = listOf(
        t.a_2("documentUrl", StringScalar.definition).c(),
    )

    private val proofOfResidenceSelections: List<z_2> = listOf(
        t.a_2("temporaryUrl", StringScalar.definition).c(),
    )

    private val tariffGridSelections: List<z_2> = listOf(
        t.a_2("temporaryUrl", StringScalar.definition).c(),
    )

    private val agreementCertificateSelections: List<z_2> = listOf(
        t.a_2("temporaryUrl", StringScalar.definition).c(),
    )

    private val paymentScheduleSelections: List<z_2> = listOf(
        t.a_2("temporaryUrl", StringScalar.definition).c(),
    )

    /**
     * Each agreement document uses its own numbered argument definitions, 2 to 5, from
     * QuerySchema. The account and agreement arguments of one field share the same index, so keep
     * them paired when editing.
     */
    private val documentsSelections: List<z_2> = listOf(
        t.a_2("fraTermsAndConditionsForProduct", FraTermsAndConditionsType.definition).b(
            listOf(
                p_2.a_2(QuerySchema.productCodeField).b(B_2("productCode")).a(),
            ),
        ).e(documentUrlSelections).c(),
        t.a_2("proofOfResidence", ProofOfResidenceType.proofOfResidenceType).b(
            listOf(
                p_2.a_2(QuerySchema.accountNumberField2).b(B_2("accountNumber")).a(),
                p_2.a_2(QuerySchema.agreementIdField2).b(B_2("agreementId")).a(),
            ),
        ).e(proofOfResidenceSelections).c(),
        t.a_2("tariffGrid", TariffGrid.definition).b(
            listOf(
                p_2.a_2(QuerySchema.accountNumberField5).b(B_2("accountNumber")).a(),
                p_2.a_2(QuerySchema.agreementIdField5).b(B_2("agreementId")).a(),
            ),
        ).e(tariffGridSelections).c(),
        t.a_2("agreementCertificate", AgreementCertificate.definition).b(
            listOf(
                p_2.a_2(QuerySchema.accountNumberField3).b(B_2("accountNumber")).a(),
                p_2.a_2(QuerySchema.agreementIdField3).b(B_2("agreementId")).a(),
            ),
        ).e(agreementCertificateSelections).c(),
        t.a_2("paymentSchedule", PaymentScheduleType.paymentScheduleType).b(
            listOf(
                p_2.a_2(QuerySchema.accountNumberField4).b(B_2("accountNumber")).a(),
                p_2.a_2(QuerySchema.agreementIdField4).b(B_2("agreementId")).a(),
            ),
        ).e(paymentScheduleSelections).c(),
    )

    /**
     * Every read returns the same list instance.
     */
    public val documents: List<z_2>
        get() = documentsSelections
}
