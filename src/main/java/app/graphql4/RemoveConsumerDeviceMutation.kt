/*
 * Builds the selection tree for removeConsumerDevice. The variable input is bound through
 * OperationInputs.inputVariable3, and only requestReference is read back.
 */
package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import app.energy.control.OperationInputs
import app.energy.control.RemoveConsumerDeviceType
import app.energy.control.StringType

object RemoveConsumerDeviceMutation {
    val selections: List<CompiledSelection>
        get() = moduleList

    /**
     * requestReference has no notNull wrapper, so a null reference is a valid result for this
     * shape.
     */
    private val moduleList: List<CompiledSelection> = listOf(
        CompiledField.Builder("removeConsumerDevice", RemoveConsumerDeviceType.removeConsumerDevice)
            .arguments(listOf(CompiledArgument.Builder(OperationInputs.inputVariable3).value(CompiledVariable("input")).build()))
            .selections(listOf(
                CompiledField.Builder("requestReference", StringType.type).build()
            ))
            .build()
    )
}
