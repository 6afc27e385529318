/*
 * Builds the compiled selection tree for the zenvoLor field. The root holds account and events;
 * account expands into the preference flags and the list of joined events, and each joined event
 * expands into its result fields. Lists are composed bottom-up and built once when the object is
 * first used, and zenvoLor and zenvoLorSelections both return the root. No __typename is selected
 * at any level of this tree.
 */
package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import app.energy.control.BooleanType
import app.energy.control.DateTimeScalar
import app.energy.control.FloatType
import app.energy.control.IntType
import app.energy.control.QueryFields
import app.energy.control.ZenvoLorAccountEventResultStatusEnum
import app.energy.control.ZenvoLorAccountJoinedEventsTypeDefinition
import app.energy.control.ZenvoLorAccountTypeDefinition
import app.energy.control.ZenvoLorConstants
import app.energy.control.ZenvoLorEventTypeDefinition
import app.energy.control.StringType

/**
 * The accountNumber variable feeds both the zenvoLor argument and the nested account
 * argument, so one value sets both.
 */
object ZenvoLorQuery {

    /**
     * Result of one joined event: timing, status, reward and savings; every field is nullable, so
     * an event without results is read with nulls.
     */
    private val zenvoLorAccountEventResults: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("eventId", IntType.type).build(),
            CompiledField.Builder("startAt", DateTimeScalar.type).build(),
            CompiledField.Builder("endAt", DateTimeScalar.type).build(),
            CompiledField.Builder("resultsStatus", ZenvoLorAccountEventResultStatusEnum.type).build(),
            CompiledField.Builder("rewardGivenInOctoPoints", IntType.type).build(),
            CompiledField.Builder("energySavedInKwh", FloatType.type).build(),
            CompiledField.Builder("percentageSaved", FloatType.type).build(),
            CompiledField.Builder("co2SavedInGrams", FloatType.type).build()
        )

    /**
     * Per-account preferences; joinedEvents is a nullable list whose entries use the result
     * selection above.
     */
    private val zenvoLorAccountPreference: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("isTesterAccount", BooleanType.type).build(),
            CompiledField.Builder("hasJoinedCampaign", BooleanType.type).build(),
            CompiledField.Builder("joinedEvents", ZenvoLorAccountJoinedEventsTypeDefinition.type.list())
                .selections(zenvoLorAccountEventResults)
                .build()
        )

    /**
     * Event listing selected beside account, at the same level under zenvoLor and independent of
     * it.
     */
    private val zenvoLorEvent: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("id", IntType.type).build(),
            CompiledField.Builder("code", StringType.type).build(),
            CompiledField.Builder("startAt", DateTimeScalar.type).build(),
            CompiledField.Builder("endAt", DateTimeScalar.type).build()
        )
    /**
     * The nested account argument uses a ZenvoLorConstants key rather than a QueryFields key,
     * because it belongs to the zenvoLor type and not to the query root.
     */
    private val zenvoLorAccount: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("account", ZenvoLorAccountTypeDefinition.type)
                .arguments(listOf(CompiledArgument.Builder(ZenvoLorConstants.accountAccountNumber).value(CompiledVariable("accountNumber")).build()))
                .selections(zenvoLorAccountPreference)
                .build(),
            CompiledField.Builder("events", ZenvoLorEventTypeDefinition.type.list()).selections(zenvoLorEvent).build()
        )

    // Root selections of zenvoLor, bound to the accountNumber variable
    val zenvoLor: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("zenvoLor", ZenvoLorConstants.type)
                .arguments(listOf(CompiledArgument.Builder(QueryFields.zenvoLorAccountNumber).value(CompiledVariable("accountNumber")).build()))
                .selections(zenvoLorAccount)
                .build()
        )

    /**
     * Returns the same list as zenvoLor each time.
     */
    val zenvoLorSelections: List<CompiledSelection> get() = zenvoLor
}
