// Flex device settings area of the stand-in backend: pausing / resuming smart control of a smart-flex device and
// disconnecting (deauthenticating) it, with the resolvers of stubs/graphql/resources/stubs/graphql/flexsettings.graphqls.
// The devices are the flex area's (FlexArea.devices): a pause turns the device's state to SMART_CONTROL_OFF, a resume
// back to SMART_CONTROL_CAPABLE, and a disconnected device leaves the account's devices.
package stubs.graphql

import graphql.GraphqlErrorException
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring
import java.util.concurrent.CopyOnWriteArrayList

class FlexSettingsArea(private val flex: FlexArea) : BackendArea {
    override val schemaResource = "/stubs/graphql/flexsettings.graphqls"

    /** Every smart control request received, in order, as "deviceId action" (SUSPEND, UNSUSPEND). */
    val smartControlRequests: MutableList<String> = CopyOnWriteArrayList()

    /** The ids of the devices disconnected, in order. */
    val deauthenticated: MutableList<String> = CopyOnWriteArrayList()

    override fun wire(builder: RuntimeWiring.Builder, store: BackendStore): RuntimeWiring.Builder = builder
        .type("Mutation") {
            it.dataFetcher("updateDeviceSmartControl", fetch { env ->
                val input: Map<String, Any?> = env.getArgument("input")!!
                val device = device(input["deviceId"] as String)
                val action = input["action"] as String
                smartControlRequests += "${device.id} $action"
                val state = when {
                    action == "SUSPEND" && device.state != "SMART_CONTROL_OFF" -> "SMART_CONTROL_OFF"
                    action == "UNSUSPEND" && device.state == "SMART_CONTROL_OFF" -> "SMART_CONTROL_CAPABLE"
                    else -> fail("Cannot $action device ${device.id} in state ${device.state}.")
                }
                flex.devices[device.id] = device.copy(state = state)
                mapOf("typename" to device.typename, "id" to device.id)
            })
                .dataFetcher("deauthenticateFlexDevice", fetch { env ->
                    val input: Map<String, Any?> = env.getArgument("input")!!
                    val device = device(input["deviceId"] as String)
                    flex.devices.remove(device.id)
                    deauthenticated += device.id
                    mapOf(
                        "krakenflexDevice" to mapOf(
                            "krakenflexDeviceId" to device.id, "provider" to device.provider, "deviceType" to device.deviceType,
                        ),
                    )
                })
        }

    private fun device(id: String): FlexArea.Device = flex.devices[id] ?: fail("No device $id.")

    private fun fail(message: String): Nothing = throw GraphqlErrorException.newErrorException().message(message).build()

    private fun fetch(block: (DataFetchingEnvironment) -> Any?) = DataFetcher { env -> block(env) }
}
