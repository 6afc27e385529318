/*
 * Declares, as static Apollo compiled selections, the fields read from a paginated connection of
 * charging sessions: edges that each carry a cursor and a session node, plus page info. The lists
 * are declared leaf-first, so each private list is built from lists set up above it. The public
 * selections value points at the outermost list. Session nodes are resolved in two stages by
 * __typename: shared session fields first, then the fields specific to FentaNia or public
 * sessions.
 */
package app.graphql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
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

object ChargingSessionsConnection {

    /**
     * Energy reading: the numeric value may be null, but its unit is selected as non-null.
     */
    private val energyValueFields = listOf(
        CompiledField.Builder("value", DecimalSchema.schema).build(),
        CompiledField.Builder("unit", EnergyUnit.type.notNull()).build(),
    )

    private val costFields = listOf(
        CompiledField.Builder("amount", DecimalSchema.schema.notNull()).build(),
        CompiledField.Builder("currency", StringScalar.type.notNull()).build(),
    )

    /**
     * Read only when a problem entry's __typename is FentaNiaChargingError.
     */
    private val chargeCauseFields = listOf(
        CompiledField.Builder("cause", FentaNiaChargingErrorCause.type.notNull()).build(),
    )

    /**
     * Truncation details give the achievable state of charge both before and after truncation, and
     * all three fields are required.
     */
    private val truncationFields = listOf(
        CompiledField.Builder("truncationCause", FentaNiaChargingTruncationCause.type.notNull()).build(),
        CompiledField.Builder("originalAchievableStateOfCharge", DecimalSchema.schema.notNull()).build(),
        CompiledField.Builder("achievableStateOfCharge", DecimalSchema.schema.notNull()).build(),
    )

    /**
     * __typename is selected beside the two fragments so the parser can tell which one applies to
     * each problems entry. An entry of any other type yields only __typename.
     */
    private val chargingErrorFragments = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder("FentaNiaChargingError", listOf("FentaNiaChargingError"))
            .selections(chargeCauseFields).build(),
        CompiledFragment.Builder("FentaNiaChargingTruncation", listOf("FentaNiaChargingTruncation"))
            .selections(truncationFields).build(),
    )

    /**
     * problems is a nullable list, so a session without problems may come back as null as well as
     * empty.
     */
    private val fentaNiaSessionFields = listOf(
        CompiledField.Builder("type", FentaNiaChargingType.type.notNull()).build(),
        CompiledField.Builder("problems", FentaNiaChargingProblemSchema.schema.list())
            .selections(chargingErrorFragments).build(),
    )

    private val publicSessionFields = listOf(
        CompiledField.Builder("location", StringScalar.type.notNull()).build(),
        CompiledField.Builder("operatorImageUrl", StringScalar.type).build(),
    )

    /**
     * Fields shared by both session kinds are read for every node. start and end are required,
     * while state of charge, energy and cost may be null. The two trailing fragments add fields
     * only when __typename matches their type.
     */
    private val sessionUnionFields = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledField.Builder("start", DateTimeScalar.scalar.notNull()).build(),
        CompiledField.Builder("end", DateTimeScalar.scalar.notNull()).build(),
        CompiledField.Builder("stateOfChargeChange", DecimalSchema.schema).build(),
        CompiledField.Builder("stateOfChargeFinal", DecimalSchema.schema).build(),
        CompiledField.Builder("energyAdded", EnergySchema.type).selections(energyValueFields).build(),
        CompiledField.Builder("cost", MoneySchema.moneyType).selections(costFields).build(),
        CompiledFragment.Builder("FentaNiaChargingSession", listOf("FentaNiaChargingSession"))
            .selections(fentaNiaSessionFields).build(),
        CompiledFragment.Builder("PublicChargingSession", listOf("PublicChargingSession"))
            .selections(publicSessionFields).build(),
    )

    /**
     * The DeviceChargingSession fragment lists both concrete session types as its possible types,
     * so its shared fields apply to either kind of node.
     */
    private val deviceSessionFields = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder("DeviceChargingSession", listOf("PublicChargingSession", "FentaNiaChargingSession"))
            .selections(sessionUnionFields).build(),
    )

    /**
     * Edge cursors are DateTime values, and node itself may be null.
     */
    private val sessionEdgeFields = listOf(
        CompiledField.Builder("cursor", DateTimeScalar.scalar).build(),
        CompiledField.Builder("node", DeviceChargingSessionSchema.schema).selections(deviceSessionFields).build(),
    )

    /**
     * Every page-info field is nullable, and startCursor and endCursor use the same DateTime type
     * as the edge cursors.
     */
    private val pageInfoFields = listOf(
        CompiledField.Builder("hasNextPage", BooleanScalar.type).build(),
        CompiledField.Builder("hasPreviousPage", BooleanScalar.type).build(),
        CompiledField.Builder("startCursor", DateTimeScalar.scalar).build(),
        CompiledField.Builder("endCursor", DateTimeScalar.scalar).build(),
    )

    /**
     * edges is a required list, but its items are not marked non-null, so a null edge inside the
     * list is accepted.
     */
    private val sessionConnectionFields = listOf(
        CompiledField.Builder("edges", DeviceChargingSessionEdgeSchema.schema.list().notNull())
            .selections(sessionEdgeFields).build(),
        CompiledField.Builder("pageInfo", DateTimePageInfoOperation.operation)
            .selections(pageInfoFields).build(),
    )

    val selections: List<CompiledSelection> = sessionConnectionFields
}
