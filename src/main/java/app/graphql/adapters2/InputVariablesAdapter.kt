/*
 * Serializes the variables of RemoveConsumerDeviceMutation: writeVariables delegates to
 * writeVariable, which writes one input entry whose object body comes from
 * ConsumerDeviceInputAdapter wrapped by obj. Neither method opens the surrounding variables
 * object, so the caller must already have begun it.
 */
package app.graphql.adapters2

import account.tariffcodes.RemoveConsumerDeviceMutation
import adapters4.ConsumerDeviceInputAdapter
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*

object InputVariablesAdapter {
    fun writeVariable(
        writer: JsonWriter,
        value: RemoveConsumerDeviceMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("input")
        ConsumerDeviceInputAdapter.obj()
            .toJson(writer, customScalarAdapters, value.input)
    }

    fun writeVariables(
        writer: JsonWriter,
        value: RemoveConsumerDeviceMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ): Unit = writeVariable(writer, value, customScalarAdapters, withDefaultValues)
}
