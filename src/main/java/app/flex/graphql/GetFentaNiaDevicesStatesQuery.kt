/*
 * Defines an Apollo GraphQL query that reads the current state of every device the server returns
 * for one account. It uses the same selection as GetFentaNiaDeviceState but has no device filter.
 * The accountNumber variable is written by AccountVariablesWriter2, and the reply is parsed by
 * DevicesAdapter3 into Data, each Device and its Status. Equality and hashing depend on
 * accountNumber alone.
 */
package app.flex.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.devices.query.DeviceStatusQuery
import app.energy2.AccountFieldDefinitions
import app.energy2.FentaNiaDeviceState
import app.graphql.adapter5.AccountVariablesWriter2
import app.graphql.adapter5.DevicesAdapter3

class GetFentaNiaDevicesStatesQuery(val accountNumber: String) : Query<GetFentaNiaDevicesStatesQuery.Data> {
    /**
     * Delegates to the companion function, so the text is available without an instance.
     */
    override fun document(): String = Companion.document()

    override fun adapter(): Adapter<Data> = DevicesAdapter3.obj()

    /**
     * The document declares a single required variable, $accountNumber, so only that key is
     * written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = AccountVariablesWriter2.writeVariables(writer, this, customScalarAdapters, withDefaultValues)


    /**
     * DeviceStatusQuery.devicesFields has to list the same id, __typename and status.currentState
     * fields as the document.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", AccountFieldDefinitions.queryOperation).selections(DeviceStatusQuery.devicesFields).build()
    override fun equals(other: Any?): Boolean { if (this === other) return true; if (other !is GetFentaNiaDevicesStatesQuery) return false; if (accountNumber != other.accountNumber) return false; return true }
    /**
     * Only accountNumber takes part, matching equals, so two queries for the same account share a
     * hash.
     */
    override fun hashCode(): Int = accountNumber.hashCode()
    override fun toString(): String = "GetFentaNiaDevicesStatesQuery(accountNumber=$accountNumber)"

    override fun id(): String = "83098b6c7a68dbe52fcf2c846f6ebe3c30cbb2c0c2df2482a859ecfe38a0fd0f"

    override fun name(): String = "GetFentaNiaDevicesStates"

    /**
     * Same selection as the single-device state query, minus the deviceId argument.
     */
    companion object { fun document(): String = "query GetFentaNiaDevicesStates(\$accountNumber: String!) { devices(accountNumber: \$accountNumber) { id __typename status { currentState } } }" }

    data class Data(val devices: List<Device>?) : Query.Data { override fun equals(other: Any?): Boolean { if (this === other) return true; if (other !is Data) return false; if (devices != other.devices) return false; return true }; override fun hashCode(): Int = devices.hashCode(); override fun toString(): String = "Data(devices=$devices)" }

    /**
     * status is non-null here, while its currentState may be null.
     */
    data class Device(val id: String, val __typename: String, val status: Status) { override fun equals(other: Any?): Boolean { if (this === other) return true; if (other !is Device) return false; if (id != other.id) return false; if (__typename != other.__typename) return false; if (status != other.status) return false; return true }; override fun hashCode(): Int { var v = id.hashCode(); v = 31 * v + __typename.hashCode(); v = 31 * v + status.hashCode(); return v }; override fun toString(): String = "Device(id=$id, __typename=${__typename}, status=$status)" }

    /**
     * A null currentState hashes to 0 and compares equal only to another null.
     */
    data class Status(val currentState: FentaNiaDeviceState?) { override fun equals(other: Any?): Boolean { if (this === other) return true; if (other !is Status) return false; if (currentState != other.currentState) return false; return true }; override fun hashCode(): Int = currentState.hashCode(); override fun toString(): String = "Status(currentState=$currentState)" }
}
