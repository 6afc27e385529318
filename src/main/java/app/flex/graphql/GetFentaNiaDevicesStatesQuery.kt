package app.flex.graphql

import M4.C_2
import M4.Z_2
import M4.a_2
import M4.b_2
import M4.t
import Q4.g_2
import app.devices.query.DeviceStatusQuery
import app.energy2.AccountFieldDefinitions
import app.energy2.FentaNiaDeviceState
import app.graphql.adapter5.AccountVariablesWriter2
import app.graphql.adapter5.DevicesAdapter3

class GetFentaNiaDevicesStatesQuery(val accountNumber: String) : Z_2<GetFentaNiaDevicesStatesQuery.Data> {
    override fun c(): String = document()

    override fun a(): a_2<Data> = b_2.d(DevicesAdapter3)

    override fun d(writer: g_2, customScalarAdapters: C_2, withDefaultValues: Boolean) = AccountVariablesWriter2.writeVariables(writer, this, customScalarAdapters, withDefaultValues)


    override fun e(): t = t.a_2("data", AccountFieldDefinitions.queryOperation).e(DeviceStatusQuery.devicesFields).c()
    override fun equals(other: Any?): Boolean { if (this === other) return true; if (other !is GetFentaNiaDevicesStatesQuery) return false; if (accountNumber != other.accountNumber) return false; return true }
    override fun hashCode(): Int = accountNumber.hashCode()
    override fun toString(): String = "GetFentaNiaDevicesStatesQuery(accountNumber=$accountNumber)"

    override fun b(): String = "83098b6c7a68dbe52fcf2c846f6ebe3c30cbb2c0c2df2482a859ecfe38a0fd0f"

    override fun f(): String = "GetFentaNiaDevicesStates"

    companion object { fun document(): String = "query GetFentaNiaDevicesStates(\$accountNumber: String!) { devices(accountNumber: \$accountNumber) { id __typename status { currentState } } }" }

    data class Data(val devices: List<Device>?) : Z_2.a_2 { override fun equals(other: Any?): Boolean { if (this === other) return true; if (other !is Data) return false; if (devices != other.devices) return false; return true }; override fun hashCode(): Int = devices.hashCode(); override fun toString(): String = "Data(devices=$devices)" }

    data class Device(val id: String, val __typename: String, val status: Status) { override fun equals(other: Any?): Boolean { if (this === other) return true; if (other !is Device) return false; if (id != other.id) return false; if (__typename != other.__typename) return false; if (status != other.status) return false; return true }; override fun hashCode(): Int { var v = id.hashCode(); v = 31 * v + __typename.hashCode(); v = 31 * v + status.hashCode(); return v }; override fun toString(): String = "Device(id=$id, __typename=${__typename}, status=$status)" }

    data class Status(val currentState: FentaNiaDeviceState?) { override fun equals(other: Any?): Boolean { if (this === other) return true; if (other !is Status) return false; if (currentState != other.currentState) return false; return true }; override fun hashCode(): Int = currentState.hashCode(); override fun toString(): String = "Status(currentState=$currentState)" }
}
