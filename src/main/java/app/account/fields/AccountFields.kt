package app.account.fields

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.schema.types.DecimalScalarTypes
import app.schema.types.DiscountDataTypes
import app.schema.types.LordeRioStatusTypes
import app.schema.types.QueryFieldTypes
import app.schema.types.StringScalarTypes

object AccountFields {
    /**
     * Declared first because object properties initialise top to bottom: currentFields reads this
     * list and lordeRioFields reads currentFields, so moving one below its user would pass null
     * into the selection.
     */
    private val discountFields = listOf(
        CompiledField.Builder("discount", DecimalScalarTypes.decimalType.notNull()).build()
    )

    /**
     * Equivalent to:
     *  discountSource
     *  current {
     *      discount
     *  }
     */
    private val currentFields = listOf(
        CompiledField.Builder("discountSource", StringScalarTypes.stringType.notNull()).build(),
        CompiledField.Builder("current", DiscountDataTypes.discountDataType.notNull())
            .selections(discountFields)
            .build()
    )

    /**
     * Equivalent to:
     *  lordeRioStatus(accountNumber: $accountNumber, property: $property) {
     *      discountSource
     *      current {
     *          discount
     *      }
     *  }
     */
    private val lordeRioFields = listOf(
        CompiledField.Builder("lordeRioStatus", LordeRioStatusTypes.lordeRioStatusType.list())
            .arguments(
                listOf(
                    CompiledArgument.Builder(QueryFieldTypes.accountNumberField)
                        .value(CompiledVariable("accountNumber"))
                        .build(),
                    CompiledArgument.Builder(QueryFieldTypes.propertyIdField)
                        .value(CompiledVariable("property"))
                        .build()
                )
            )
            .selections(currentFields)
            .build()
    )

    /**
     * Only the top-level selection is returned; the other lists are reached through its nested
     * selections.
     */
    fun getFields(): List<CompiledSelection> = lordeRioFields
}
