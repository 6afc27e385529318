package app.graphql4

import app.energy.control.OperationInputs
import app.energy.control.RemoveConsumerDeviceType
import app.energy.control.StringType

/**
 * The whole removal request goes in through the single name "input", and only requestReference
 * comes back.
 */
object RemoveConsumerDeviceMutation {
    val selections: List<M4.z_2>
        get() = moduleList

    private val moduleList: List<M4.z_2> = listOf(
        M4.t.a_2("removeConsumerDevice", RemoveConsumerDeviceType.removeConsumerDevice)
            .b(listOf(M4.p_2.a_2(OperationInputs.inputVariable3).b(M4.B_2("input")).a()))
            .e(listOf(
                M4.t.a_2("requestReference", StringType.type).c()
            ))
            .c()
    )
}
