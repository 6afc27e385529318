/*
 * Builds one compiled selection with five sibling root fields. Each root field fetches one
 * document link: the terms and conditions for a product, proof of residence, tariff grid,
 * agreement certificate and payment schedule. The first field takes only productCode. The other
 * four take accountNumber and agreementId through numbered QuerySchema argument definitions, so
 * the selection references all three variables together. Every URL field is nullable.
 */
package talberex

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import app.schema2.AgreementCertificate
import app.schema2.FraTermsAndConditionsType
import app.schema2.PaymentScheduleType
import app.schema2.ProofOfResidenceType
import app.schema2.QuerySchema
import app.schema2.StringScalar
import app.schema2.TariffGrid

public object DocumentsQuery {

    /**
     * The terms-and-conditions field exposes documentUrl, while each of the other four documents
     * exposes temporaryUrl.
     */
    private val documentUrlSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("documentUrl", StringScalar.definition).build(),
    )

    /**
     * The four temporaryUrl lists are separate instances, each holding one nullable string field.
     */
    private val proofOfResidenceSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("temporaryUrl", StringScalar.definition).build(),
    )

    private val tariffGridSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("temporaryUrl", StringScalar.definition).build(),
    )

    private val agreementCertificateSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("temporaryUrl", StringScalar.definition).build(),
    )

    private val paymentScheduleSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("temporaryUrl", StringScalar.definition).build(),
    )

    /**
     * Each field pairs with the QuerySchema argument definitions that carry its own suffix. For
     * example, proofOfResidence uses accountNumberField2 and agreementIdField2, and
     * paymentSchedule uses accountNumberField4 and agreementIdField4. Reusing another field's
     * definitions would bind the argument to that other field's schema entry.
     */
    private val documentsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("fraTermsAndConditionsForProduct", FraTermsAndConditionsType.definition).arguments(
            listOf(
                CompiledArgument.Builder(QuerySchema.productCodeField).value(CompiledVariable("productCode")).build(),
            ),
        ).selections(documentUrlSelections).build(),
        CompiledField.Builder("proofOfResidence", ProofOfResidenceType.proofOfResidenceType).arguments(
            listOf(
                CompiledArgument.Builder(QuerySchema.accountNumberField2).value(CompiledVariable("accountNumber")).build(),
                CompiledArgument.Builder(QuerySchema.agreementIdField2).value(CompiledVariable("agreementId")).build(),
            ),
        ).selections(proofOfResidenceSelections).build(),
        CompiledField.Builder("tariffGrid", TariffGrid.definition).arguments(
            listOf(
                CompiledArgument.Builder(QuerySchema.accountNumberField5).value(CompiledVariable("accountNumber")).build(),
                CompiledArgument.Builder(QuerySchema.agreementIdField5).value(CompiledVariable("agreementId")).build(),
            ),
        ).selections(tariffGridSelections).build(),
        CompiledField.Builder("agreementCertificate", AgreementCertificate.definition).arguments(
            listOf(
                CompiledArgument.Builder(QuerySchema.accountNumberField3).value(CompiledVariable("accountNumber")).build(),
                CompiledArgument.Builder(QuerySchema.agreementIdField3).value(CompiledVariable("agreementId")).build(),
            ),
        ).selections(agreementCertificateSelections).build(),
        CompiledField.Builder("paymentSchedule", PaymentScheduleType.paymentScheduleType).arguments(
            listOf(
                CompiledArgument.Builder(QuerySchema.accountNumberField4).value(CompiledVariable("accountNumber")).build(),
                CompiledArgument.Builder(QuerySchema.agreementIdField4).value(CompiledVariable("agreementId")).build(),
            ),
        ).selections(paymentScheduleSelections).build(),
    )

    /**
     * Each call returns the same prebuilt list, which holds all five document fields.
     */
    public val documents: List<CompiledSelection>
        get() = documentsSelections
}
