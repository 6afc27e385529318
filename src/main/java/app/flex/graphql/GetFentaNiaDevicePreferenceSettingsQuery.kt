/*
 * Reads the preference settings of an account's devices, optionally narrowed to one deviceId, as
 * an Apollo GraphQL query. The companion constants give the operation id, its name and the query
 * text. serializeVariables hands the variables to DeviceVariablesAdapter. adapter() reads the
 * response through DevicesDataAdapter2 into nested data classes: each Device may hold a
 * PreferenceSetting, which holds a list of ScheduleSetting entries. rootField() builds the
 * matching field tree from DevicePreferencesQuery.devicesFields, and equality uses both
 * constructor values.
 */
package app.flex.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.devices.query.DevicePreferencesQuery
import app.energy2.AccountFieldDefinitions
import app.energy2.FlexDeviceType
import app.energy2.PreferencesModeChoice
import app.energy2.PreferencesUnitChoice
import app.energy2.ProviderChoice
import app.graphql.adapter5.DeviceVariablesAdapter
import app.graphql.adapter5.DevicesDataAdapter2
import app.time.TimeOfDay

class GetFentaNiaDevicePreferenceSettingsQuery(
    public val accountNumber: String,
    public val deviceId: String?
) : Query<GetFentaNiaDevicePreferenceSettingsQuery.Data> {
    // Operation id
    override fun id(): String = OPERATION_ID
    // Operation document
    override fun document(): String = OPERATION_DOCUMENT
    // Operation name
    override fun name(): String = OPERATION_NAME

    // Writes the operation variables
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) { DeviceVariablesAdapter.writeVariables(writer, this,
        customScalarAdapters, withDefaultValues) }

    // Response adapter
    override fun adapter(): Adapter<Data> =
            DevicesDataAdapter2.obj()
    // Root field with the query's selections
    override fun rootField(): CompiledField {
        // The field tree from DevicePreferencesQuery.devicesFields should describe the same
        // selection as OPERATION_DOCUMENT, or the parsed and declared fields drift apart.
        val builder = CompiledField.Builder("data",
            AccountFieldDefinitions.queryOperation)
        val selections = DevicePreferencesQuery.devicesFields

        return builder.selections(selections).build()
    }

    /**
     * A null deviceId only equals another null deviceId, so a query for all devices never equals a
     * query for one device.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetFentaNiaDevicePreferenceSettingsQuery) return false
        if (accountNumber != other.accountNumber) return false
        if (deviceId != other.deviceId) return false

        return true
    }
    /**
     * On a null deviceId, Kotlin's nullable hashCode() gives 0. So with an account hash of h and
     * no device, the result is 31 * h + 0 = 31h.
     */
    override fun hashCode(): Int {
        var result = accountNumber.hashCode()
        result = 31 * result + (deviceId.hashCode())

        return result
    }
    /**
     * A null deviceId prints as "deviceId=null".
     */
    override fun toString(): String = "GetFentaNiaDevicePreferenceSettingsQuery(" +
            "accountNumber=$accountNumber, deviceId=$deviceId)"
    public data class Data(
        public val devices: List<GetFentaNiaDevicePreferenceSettingsQuery.Device>?
    ) : Query.Data

    /**
     * deviceType and provider are non-null, so a device without them cannot be represented.
     * preferenceSetting may be absent.
     */
    public data class Device(
        public val id: String,
        public val propertyId: String?,
        public val deviceType: FlexDeviceType,
        public val provider: ProviderChoice,
        public val preferenceSetting: GetFentaNiaDevicePreferenceSettingsQuery.PreferenceSetting?
    )

    /**
     * The list itself is non-null, but its entries may be null, so callers must skip or handle
     * null schedule entries.
     */
    public data class PreferenceSetting(
        public val mode: PreferencesModeChoice,
        public val unit: PreferencesUnitChoice,
        public val scheduleSettings: List<GetFentaNiaDevicePreferenceSettingsQuery.ScheduleSetting?>
    )

    /**
     * timeStep and step are always present. The time window and the min/max bounds are each
     * optional.
     */
    public data class ScheduleSetting(
        public val timeFrom: TimeOfDay?,
        public val timeTo: TimeOfDay?,
        public val timeStep: Int,
        public val min: Double?,
        public val max: Double?,
        public val step: Double
    )

    public companion object {
        /**
         * This is a fixed constant returned by id(), independent of the document text below.
         */
        public const val OPERATION_ID: String =
          "fb8b5079b84f9476a69e355e98355a10964d8cb1da2ac33bd13b217e3adb12e3"
        public val OPERATION_NAME: String =
          "GetFentaNiaDevicePreferenceSettings"
        /**
         * $deviceId is declared as String with no "!", so it is optional in GraphQL, matching the
         * nullable Kotlin property.
         */
        public val OPERATION_DOCUMENT: String
            get() = "query GetFentaNiaDevicePreferenceSettings(${'$'}accountNumber: String!, ${'$'}deviceId: String) { devices(accountNumber: ${'$'}accountNumber, deviceId: ${'$'}deviceId) { id propertyId deviceType provider preferenceSetting { mode unit scheduleSettings { timeFrom timeTo timeStep min max step } } } }"
    }
}
