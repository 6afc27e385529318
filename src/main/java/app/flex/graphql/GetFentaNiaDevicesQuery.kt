/*
 * Defines an Apollo GraphQL query that reads descriptive details for an account's devices: name,
 * type, provider, property, lifecycle status and, for vehicles, the make. accountNumber is
 * required, while deviceId may be null. Both are written by DeviceVariablesAdapter2. The reply is
 * parsed by DevicesListAdapter2 into Data, each Device, its Status and an OnFentaNiaVehicle part.
 * Equality and hashing cover both variables, with a null deviceId counted as its own value.
 */
package app.flex.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.devices.query.VehicleDetailsQuery
import app.energy2.AccountFieldDefinitions
import app.energy2.ProviderChoice
import app.energy2.FentaNiaDeviceLifecycleStatus
import app.energy2.FentaNiaDeviceType
import app.graphql.adapter5.DeviceVariablesAdapter2
import app.graphql.adapter5.DevicesListAdapter2

class GetFentaNiaDevicesQuery(val accountNumber: String, val deviceId: String?) : Query<GetFentaNiaDevicesQuery.Data> {


    /**
     * DevicesListAdapter2 builds the nested result classes, including the optional vehicle part.
     */
    override fun adapter(): Adapter<Data> = DevicesListAdapter2.obj()

    /**
     * Fixed identifier string for this operation, returned together with the document and name.
     */
    override fun id(): String = "b0124ee562e691bdc31ab07d117927ed4aaee3d2daf435623f0d00dc5f55464e"

    override fun document(): String = Companion.document()

    /**
     * Writes accountNumber and the nullable deviceId. deviceId is declared without "!" in the
     * document, so it may go out as null.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = DeviceVariablesAdapter2.writeInput(writer, this, customScalarAdapters, withDefaultValues)


    /**
     * VehicleDetailsQuery.devicesFields has to mirror the document's selection, including the
     * FentaNiaVehicle fragment, for cached reads to match.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", AccountFieldDefinitions.queryOperation).selections(VehicleDetailsQuery.devicesFields).build()
    /**
     * A query with deviceId null differs from one with any non-null deviceId on the same account.
     */
    override fun equals(other: Any?): Boolean { if (this === other) return true; if (other !is GetFentaNiaDevicesQuery) return false; if (accountNumber != other.accountNumber) return false; if (deviceId != other.deviceId) return false; return true }
    /**
     * A null deviceId hashes to 0. For accountNumber "A" and deviceId null the result is 31 * 65 +
     * 0 = 2015, and with deviceId "B" it is 31 * 65 + 66 = 2081.
     */
    override fun hashCode(): Int { var v = accountNumber.hashCode(); v = 31 * v + deviceId.hashCode(); return v }
    override fun toString(): String = "GetFentaNiaDevicesQuery(accountNumber=$accountNumber, deviceId=$deviceId)"

    /**
     * Equals the operation name in the document text.
     */
    override fun name(): String = "GetFentaNiaDevices"

    /**
     * `$deviceId` has no `!`, unlike `$accountNumber`, so it may be sent as null, matching the
     * `String?` parameter. `make` is requested only for the FentaNiaVehicle type through an
     * inline fragment. The remaining fields apply to every device.
     */
    companion object { fun document(): String = "query GetFentaNiaDevices(\$accountNumber: String!, \$deviceId: String) { devices(accountNumber: \$accountNumber, deviceId: \$deviceId) { __typename id name deviceType provider propertyId status { current isSuspended } ... on FentaNiaVehicle { make } } }" }

    /**
     * A null devices list and an empty list are different values for equals, though both hash to 0
     * and 1 respectively.
     */
    data class Data(val devices: List<Device>?) : Query.Data { override fun equals(other: Any?): Boolean { if (this === other) return true; if (other !is Data) return false; if (devices != other.devices) return false; return true }; override fun hashCode(): Int = devices.hashCode(); override fun toString(): String = "Data(devices=$devices)" }

    /**
     * deviceType, provider and status are non-null, while name and propertyId may be null.
     * onFentaNiaVehicle carries the fragment field and is nullable. All eight properties take
     * part in equals and hashCode, in declaration order.
     */
    data class Device(val __typename: String, val id: String, val name: String?, val deviceType: FentaNiaDeviceType, val provider: ProviderChoice, val propertyId: String?, val status: Status, val onFentaNiaVehicle: OnFentaNiaVehicle?) { override fun equals(other: Any?): Boolean { if (this === other) return true; if (other !is Device) return false; if (__typename != other.__typename) return false; if (id != other.id) return false; if (name != other.name) return false; if (deviceType != other.deviceType) return false; if (provider != other.provider) return false; if (propertyId != other.propertyId) return false; if (status != other.status) return false; if (onFentaNiaVehicle != other.onFentaNiaVehicle) return false; return true }; override fun hashCode(): Int { var v = __typename.hashCode(); v = 31 * v + id.hashCode(); v = 31 * v + name.hashCode(); v = 31 * v + deviceType.hashCode(); v = 31 * v + provider.hashCode(); v = 31 * v + propertyId.hashCode(); v = 31 * v + status.hashCode(); v = 31 * v + onFentaNiaVehicle.hashCode(); return v }; override fun toString(): String = "Device(__typename=${__typename}, id=$id, name=$name, deviceType=$deviceType, provider=$provider, propertyId=$propertyId, status=$status, onFentaNiaVehicle=$onFentaNiaVehicle)" }

    /**
     * make is itself nullable. OnFentaNiaVehicle(null) is therefore unequal to a null
     * onFentaNiaVehicle, although both hash to 0.
     */
    data class OnFentaNiaVehicle(val make: String?) { override fun equals(other: Any?): Boolean { if (this === other) return true; if (other !is OnFentaNiaVehicle) return false; if (make != other.make) return false; return true }; override fun hashCode(): Int = make.hashCode(); override fun toString(): String = "OnFentaNiaVehicle(make=$make)" }

    /**
     * Both fields are nullable. Status(null, null) hashes to 31 * 0 + 0 = 0, the same as a Status
     * whose fields both hash to 0.
     */
    data class Status(val current: FentaNiaDeviceLifecycleStatus?, val isSuspended: Boolean?) { override fun equals(other: Any?): Boolean { if (this === other) return true; if (other !is Status) return false; if (current != other.current) return false; if (isSuspended != other.isSuspended) return false; return true }; override fun hashCode(): Int { var v = current.hashCode(); v = 31 * v + isSuspended.hashCode(); return v }; override fun toString(): String = "Status(current=$current, isSuspended=$isSuspended)" }
}
