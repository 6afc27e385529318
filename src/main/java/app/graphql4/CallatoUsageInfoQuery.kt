/*
 * Builds the selection tree for the usage-info lookup of one account, passed in as the variable
 * accountNumber. It reads the meter device id and the first address line; the tree is built once
 * and returned through selections.
 */
package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import app.energy.control.CallatoUsageInfoType
import app.energy.control.QueryFields
import app.energy.control.StringType

object CallatoUsageInfoQuery {
    /**
     * Returns the same prebuilt list on every read.
     */
    val selections: List<CompiledSelection>
        get() = moduleList

    /**
     * The argument is bound through QueryFields.accountNumber3. Both leaf strings are non-null,
     * while callatoUsageInfo itself may be null.
     */
    private val moduleList: List<CompiledSelection> = listOf(
        CompiledField.Builder("callatoUsageInfo", CallatoUsageInfoType.type)
            .arguments(listOf(CompiledArgument.Builder(QueryFields.accountNumber3).value(CompiledVariable("accountNumber")).build()))
            .selections(listOf(
                CompiledField.Builder("meterDeviceId", StringType.type.notNull()).build(),
                CompiledField.Builder("propertyAddressLine1", StringType.type.notNull()).build()
            ))
            .build()
    )
}
