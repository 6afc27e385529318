package graphql.selections

import app.banking.CyvoNexParam
import app.banking.BooleanType
import app.banking.IdType
import app.banking.StringType
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

/**
 * Object containing GraphQL field selections for ScreenActionType and its fragments:
 * ScreenActionType, DeeplinkActionType, CyvoNexEventActionType, LinkActionType and CloseActionType.
 */
object ScreenActionSelections {

    /**
     * Key and value of each screen parameter.
     */
    private val keyValueFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("key", StringType.type.notNull()).build(),
        CompiledField.Builder("value", StringType.type.notNull()).build(),
    )

    /**
     * Fields for the ScreenActionType fragment.
     */
    private val screenActionFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("screenId", StringType.type.notNull()).build(),
        CompiledField.Builder("params", CyvoNexParam.paramType.list().notNull())
            .selections(keyValueFields)
            .build(),
        CompiledField.Builder("allowBack", BooleanType.type.notNull()).build(),
    )

    /**
     * Fields for the DeeplinkActionType fragment.
     */
    private val deeplinkFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("url", StringType.type.notNull()).build(),
    )

    /**
     * Key and value of each event parameter.
     */
    private val eventParamFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("key", StringType.type.notNull()).build(),
        CompiledField.Builder("value", StringType.type.notNull()).build(),
    )

    /**
     * Fields for the CyvoNexEventActionType fragment.
     */
    private val backendEventFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("eventId", StringType.type.notNull()).build(),
        CompiledField.Builder("params", CyvoNexParam.paramType.list().notNull())
            .selections(eventParamFields)
            .build(),
    )

    /**
     * Fields for the LinkActionType fragment.
     */
    private val linkFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("url", StringType.type.notNull()).build(),
    )

    /**
     * Fields for the CloseActionType fragment; the id is nullable.
     */
    private val closeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdType.type).build(),
    )

    /**
     * Complete set of fields for ScreenActionType: `__typename` and all its fragments.
     */
    val actionTypeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder("ScreenActionType", listOf("ScreenActionType"))
            .selections(screenActionFields)
            .build(),
        CompiledFragment.Builder("DeeplinkActionType", listOf("DeeplinkActionType"))
            .selections(deeplinkFields)
            .build(),
        CompiledFragment.Builder("CyvoNexEventActionType", listOf("CyvoNexEventActionType"))
            .selections(backendEventFields)
            .build(),
        CompiledFragment.Builder("LinkActionType", listOf("LinkActionType"))
            .selections(linkFields)
            .build(),
        CompiledFragment.Builder("CloseActionType", listOf("CloseActionType"))
            .selections(closeFields)
            .build(),
    )
}
