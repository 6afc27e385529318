/*
 * Defines one Apollo GraphQL query that reads the current state of a single device on an account,
 * identified by the two constructor values. The client writes those values through
 * serializeVariables and sends the document text or its fixed id. It then reads the reply through
 * adapter() into Data, each Device and its Status. rootField() describes the same selection as
 * compiled fields. Equality and hashing cover only the two variables, so two instances built from
 * the same account and device compare equal.
 */
package app.flex.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.devices.query.DeviceStateQuery
import app.energy2.AccountFieldDefinitions
import app.energy2.FentaNiaDeviceState
import app.graphql.adapter5.AccountDeviceVariablesAdapter
import app.graphql.adapter5.DevicesListAdapter

class GetFentaNiaDeviceStateQuery(val accountNumber: String, val deviceID: String) : Query<GetFentaNiaDeviceStateQuery.Data> {

    override fun document(): String = Companion.document()


    override fun adapter(): Adapter<Data> = DevicesListAdapter.obj()

    /**
     * Writing is handed to AccountDeviceVariablesAdapter with this query as the source of values.
     * The document declares $deviceID, so the JSON key for that variable is deviceID, even though
     * the field argument it feeds is spelled deviceId.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = AccountDeviceVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)


    /**
     * The compiled selections live apart from the document string, so a field added to the query
     * text has to be added to DeviceStateQuery.devicesFields as well.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", AccountFieldDefinitions.queryOperation).selections(DeviceStateQuery.devicesFields).build()
    override fun equals(other: Any?): Boolean { if (this === other) return true; if (other !is GetFentaNiaDeviceStateQuery) return false; if (accountNumber != other.accountNumber) return false; if (deviceID != other.deviceID) return false; return true }
    /**
     * Combines the two strings in declaration order with the factor 31. For accountNumber "A" and
     * deviceID "B" this gives 31 * 65 + 66 = 2081.
     */
    override fun hashCode(): Int { var v = accountNumber.hashCode(); v = 31 * v + deviceID.hashCode(); return v }
    override fun toString(): String = "GetFentaNiaDeviceStateQuery(accountNumber=$accountNumber, deviceID=$deviceID)"

    override fun id(): String = "c5de721c7a0c07f3f007f5842e5de2328696daf57f4b509c9c947ce88d76324d"

    /**
     * Equals the operation name written after "query" in the document text.
     */
    override fun name(): String = "GetFentaNiaDeviceState"

    companion object { fun document(): String = "query GetFentaNiaDeviceState(\$accountNumber: String!, \$deviceID: String!) { devices(accountNumber: \$accountNumber, deviceId: \$deviceID) { id __typename status { currentState } } }" }

    /**
     * devices is nullable, and a null list hashes to 0 through Kotlin's nullable hashCode
     * extension.
     */
    data class Data(val devices: List<Device>?) : Query.Data { override fun equals(other: Any?): Boolean { if (this === other) return true; if (other !is Data) return false; if (devices != other.devices) return false; return true }; override fun hashCode(): Int = devices.hashCode(); override fun toString(): String = "Data(devices=$devices)" }

    data class Device(val id: String, val __typename: String, val status: Status) { override fun equals(other: Any?): Boolean { if (this === other) return true; if (other !is Device) return false; if (id != other.id) return false; if (__typename != other.__typename) return false; if (status != other.status) return false; return true }; override fun hashCode(): Int { var v = id.hashCode(); v = 31 * v + __typename.hashCode(); v = 31 * v + status.hashCode(); return v }; override fun toString(): String = "Device(id=$id, __typename=${__typename}, status=$status)" }

    /**
     * currentState may be null, and then it hashes to 0, like the other nullable fields here.
     */
    data class Status(val currentState: FentaNiaDeviceState?) { override fun equals(other: Any?): Boolean { if (this === other) return true; if (other !is Status) return false; if (currentState != other.currentState) return false; return true }; override fun hashCode(): Int = currentState.hashCode(); override fun toString(): String = "Status(currentState=$currentState)" }
}
