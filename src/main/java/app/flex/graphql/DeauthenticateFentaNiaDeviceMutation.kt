/*
 * Describes one GraphQL mutation that deauthenticates a device, in the form the Apollo runtime
 * calls. The constructor holds the required input, serializeVariables writes it as the variables
 * object, and adapter() reads the response into the nested Data, DeauthenticateFlexDevice and
 * KrakenflexDevice classes. The document text, the selections in rootField and these data classes
 * describe the same fields, so a change to one must be matched in the others.
 */
package app.flex.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.devices.query.DeauthenticateFlexDeviceSelections
import app.energy2.DeauthenticateFlexDeviceInput
import app.energy2.KrakenFlexDeviceType
import app.energy2.MutationSchema
import app.energy2.ProviderChoice
import app.graphql.adapter5.DeauthenticateFlexDeviceDataAdapter
import app.graphql.adapter5.DeviceInputVariablesAdapter

data class DeauthenticateFentaNiaDeviceMutation(
    val input: DeauthenticateFlexDeviceInput,
) : Mutation<DeauthenticateFentaNiaDeviceMutation.Data> {
    /**
     * The dollar signs are escaped so Kotlin keeps them as GraphQL variable markers instead of
     * treating them as string templates.
     */
    companion object DeauthenticateFentaNiaDeviceDocument {
        fun document(): String =
            "mutation DeauthenticateFentaNiaDevice(\$input: DeauthenticateFlexDeviceInput!) { deauthenticateFlexDevice(input: \$input) { krakenflexDevice { krakenflexDeviceId provider deviceType } } }"
    }

    override fun adapter(): Adapter<Data> = DeauthenticateFlexDeviceDataAdapter.obj()

    /**
     * A fixed operation id that Apollo can send in place of the full document when persisted
     * queries are used.
     */
    override fun id(): String = "9d040dadddb7216f1b487d95d676932e09cab72d21d6029f3583512dfd119d90"

    override fun document(): String = DeauthenticateFentaNiaDeviceDocument.document()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        DeviceInputVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", MutationSchema.type)
            .selections(DeauthenticateFlexDeviceSelections.root)
            .build()
    }

    override fun name(): String = "DeauthenticateFentaNiaDevice"



    /**
     * Every field can be null, so a response that lacks the device or any of its three fields
     * still yields an instance.
     */
    data class KrakenflexDevice(
        val krakenflexDeviceId: String?,
        val provider: ProviderChoice?,
        val deviceType: KrakenFlexDeviceType?,
    ) {

    }

    /**
     * A null krakenflexDevice here is still a valid result shape.
     */
    data class DeauthenticateFlexDevice(
        val krakenflexDevice: KrakenflexDevice?,
    ) {

    }

    data class Data(
        val deauthenticateFlexDevice: DeauthenticateFlexDevice?,
    ) : Mutation.Data
}
