/*
 * Describes a GraphQL query that takes an account number and a device id and reads, for each
 * device returned, its id and the current state under its status. The Apollo runtime calls
 * serializeVariables to write both arguments, sends the DOCUMENT text or the fixed id string, then
 * parses the reply through ADAPTER into the nested Data, Device and Status classes. ROOT_FIELD and
 * ADAPTER are built once in the companion object and shared by every instance.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.fentania

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DeviceCurrentState
import unnamed.GetSmartFlexDeviceStateQueryDataAdapter
import unnamed.GetSmartFlexDeviceStateQuerySelections
import unnamed.GetSmartFlexDeviceStateQueryVariablesAdapter
import unnamed.QueryType

data class GetFentaNiaDeviceStateQuery(
    val accountNumber: String,
    val deviceID: String
) : Query<GetFentaNiaDeviceStateQuery.Data> {
    override fun id(): String = "194bc099de5ca0aab73577cc59911e27db9e56ceea13349d6269c2e09227b224"

    override fun document(): String = DOCUMENT

    override fun name(): String = "GetFentaNiaDeviceState"

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Hands this instance to the generated variables adapter, which writes accountNumber and
        // deviceID; withDefaultValues is passed on unchanged.
        GetSmartFlexDeviceStateQueryVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField = ROOT_FIELD

    data class Device(
        val __typename: String,
        val id: String,
        val status: Status
    )

    /**
     * The list is nullable, so a null devices field in the reply gives null here rather than an
     * empty list.
     */
    data class Data(
        val devices: List<Device>?
    ) : Query.Data

    data class Status(
        val __typename: String,
        val currentState: DeviceCurrentState?
    )

    companion object {
        /**
         * The getter builds the string on each read; each ${'$'} emits a literal dollar sign, so
         * Kotlin leaves $accountNumber and $deviceID for GraphQL.
         */
        val DOCUMENT: String
            get() = "query GetFentaNiaDeviceState(${'$'}accountNumber: String!, ${'$'}deviceID: String!) { devices(accountNumber: ${'$'}accountNumber, deviceId: ${'$'}deviceID) { __typename id status { __typename currentState } } }"

        private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", QueryType.type).selections(GetSmartFlexDeviceStateQuerySelections.root).build()

        private val ADAPTER: Adapter<Data> = GetSmartFlexDeviceStateQueryDataAdapter.obj()
    }
}
