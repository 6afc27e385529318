package app.graphql4

import app.energy.control.AgreementInterfaceDefinition
import app.energy.control.FloatType
import app.energy.control.GasTariffTypeSchema
import app.energy.control.IntType
import app.energy.control.QueryFields
import app.energy.control.StringType

/**
 * Mirror of the electricity agreement query: an ElectricityAgreementType result yields only id,
 * and a GasAgreementType result yields its tariff. Lists must stay declared above their users.
 */
object GasAgreementQuery {

    private val gasAgreementId: List<M4.z_2> =
        listOf(M4.t.a_2("id", IntType.type).c())

    /**
     * The gas tariff has one standingCharge and one unitRate, with no per-type split.
     */
    private val gasAgreementTariff: List<M4.z_2> =
        listOf(
            M4.t.a_2("standingCharge", FloatType.type).c(),
            M4.t.a_2("unitRate", FloatType.type).c()
        )

    private val gasAgreementTariffField: List<M4.z_2> =
        listOf(
            M4.t.a_2("tariff", GasTariffTypeSchema.type).e(gasAgreementTariff).c()
        )

    private val gasAgreementType: List<M4.z_2> =
        listOf(
            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c(),
            M4.u_2.a_2("ElectricityAgreementType", listOf("ElectricityAgreementType")).b(gasAgreementId).a(),
            M4.u_2.a_2("GasAgreementType", listOf("GasAgreementType")).b(gasAgreementTariffField).a()
        )

    // Root selections of the gasAgreement field, bound to the agreementId variable
    val gasAgreement: List<M4.z_2> =
        listOf(
            M4.t.a_2("gasAgreement", AgreementInterfaceDefinition.type)
                .b(listOf(M4.p_2.a_2(QueryFields.gasAgreementAgreementId).b(M4.B_2("agreementId")).a()))
                .e(gasAgreementType)
                .c()
        )
}
