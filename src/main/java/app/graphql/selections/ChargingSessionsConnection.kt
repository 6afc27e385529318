package app.graphql.selections

import M4.t
import M4.u_2
import M4.v_2
import M4.z_2
import app.energy2.BooleanScalar
import app.energy2.DateTimePageInfoOperation
import app.energy2.DateTimeScalar
import app.energy2.DecimalSchema
import app.energy2.DeviceChargingSessionEdgeSchema
import app.energy2.DeviceChargingSessionSchema
import app.energy2.EnergySchema
import app.energy2.EnergyUnit
import app.energy2.MoneySchema
import app.energy2.FentaNiaChargingErrorCause
import app.energy2.FentaNiaChargingProblemSchema
import app.energy2.FentaNiaChargingTruncationCause
import app.energy2.FentaNiaChargingType
import app.energy2.StringScalar

/**
 * Selection tree for a paged list of device charging sessions. It is built bottom-up: each list is
 * declared above every list that nests it.
 */
object ChargingSessionsConnection {

    /**
     * Kotlin runs these initialisers in textual order. Moving a nested list below its parent would
     * leave the parent holding null.
     */
    private val energyValueFields = listOf(
        t.a_2("value", DecimalSchema.schema).c(),
        t.a_2("unit", v_2.b(EnergyUnit.type)).c(),
    )

    private val costFields = listOf(
        t.a_2("amount", v_2.b(DecimalSchema.schema)).c(),
        t.a_2("currency", v_2.b(StringScalar.type)).c(),
    )

    private val chargeCauseFields = listOf(
        t.a_2("cause", v_2.b(FentaNiaChargingErrorCause.type)).c(),
    )

    private val truncationFields = listOf(
        t.a_2("truncationCause", v_2.b(FentaNiaChargingTruncationCause.type)).c(),
        t.a_2("originalAchievableStateOfCharge", v_2.b(DecimalSchema.schema)).c(),
        t.a_2("achievableStateOfCharge", v_2.b(DecimalSchema.schema)).c(),
    )

    /**
     * __typename comes back with every problem so the reader can tell whether the error fragment
     * or the truncation fragment filled the object.
     */
    private val chargingErrorFragments = listOf(
        t.a_2("__typename", v_2.b(StringScalar.type)).c(),
        u_2.a_2("FentaNiaChargingError", listOf("FentaNiaChargingError"))
            .b(chargeCauseFields).a(),
        u_2.a_2("FentaNiaChargingTruncation", listOf("FentaNiaChargingTruncation"))
            .b(truncationFields).a(),
    )

    private val fentaNiaSessionFields = listOf(
        t.a_2("type", v_2.b(FentaNiaChargingType.type)).c(),
        t.a_2("problems", v_2.a(FentaNiaChargingProblemSchema.schema))
            .e(chargingErrorFragments).c(),
    )

    private val publicSessionFields = listOf(
        t.a_2("location", v_2.b(StringScalar.type)).c(),
        t.a_2("operatorImageUrl", StringScalar.type).c(),
    )

    /**
     * Fields every session carries sit at this level. location and operatorImageUrl sit under the
     * public-session condition, and type and problems under the smart-flex one.
     */
    private val sessionUnionFields = listOf(
        t.a_2("__typename", v_2.b(StringScalar.type)).c(),
        t.a_2("start", v_2.b(DateTimeScalar.scalar)).c(),
        t.a_2("end", v_2.b(DateTimeScalar.scalar)).c(),
        t.a_2("stateOfChargeChange", DecimalSchema.schema).c(),
        t.a_2("stateOfChargeFinal", DecimalSchema.schema).c(),
        t.a_2("energyAdded", EnergySchema.type).e(energyValueFields).c(),
        t.a_2("cost", MoneySchema.moneyType).e(costFields).c(),
        u_2.a_2("FentaNiaChargingSession", listOf("FentaNiaChargingSession"))
            .b(fentaNiaSessionFields).a(),
        u_2.a_2("PublicChargingSession", listOf("PublicChargingSession"))
            .b(publicSessionFields).a(),
    )

    /**
     * The DeviceChargingSession condition lists both concrete session types, so either kind
     * reaches sessionUnionFields.
     */
    private val deviceSessionFields = listOf(
        t.a_2("__typename", v_2.b(StringScalar.type)).c(),
        u_2.a_2("DeviceChargingSession", listOf("PublicChargingSession", "FentaNiaChargingSession"))
            .b(sessionUnionFields).a(),
    )

    /**
     * cursor, startCursor and endCursor all use the date-time scalar, so paging positions are
     * timestamps.
     */
    private val sessionEdgeFields = listOf(
        t.a_2("cursor", DateTimeScalar.scalar).c(),
        t.a_2("node", DeviceChargingSessionSchema.schema).e(deviceSessionFields).c(),
    )

    private val pageInfoFields = listOf(
        t.a_2("hasNextPage", BooleanScalar.type).c(),
        t.a_2("hasPreviousPage", BooleanScalar.type).c(),
        t.a_2("startCursor", DateTimeScalar.scalar).c(),
        t.a_2("endCursor", DateTimeScalar.scalar).c(),
    )

    private val sessionConnectionFields = listOf(
        t.a_2("edges", v_2.b(v_2.a(DeviceChargingSessionEdgeSchema.schema)))
            .e(sessionEdgeFields).c(),
        t.a_2("pageInfo", DateTimePageInfoOperation.operation)
            .e(pageInfoFields).c(),
    )

    val selections: List<z_2> = sessionConnectionFields
}
