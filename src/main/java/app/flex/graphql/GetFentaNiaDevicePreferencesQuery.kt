/*
 * Reads each device's preferences and weekly schedules for an account, optionally for a single
 * deviceId, as an Apollo GraphQL query. The companion constants supply the id, name and query
 * text. Variables are written by DeviceSettingsInputSerializer, and the response is read by
 * DevicesResponseAdapter into Data, then Device, Preferences and Schedule. rootField() provides
 * the same selection from PreferenceScheduleQuery.devicesFields. Equality and hashing depend on
 * accountNumber and deviceId together.
 */
package app.flex.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.devices.query.PreferenceScheduleQuery
import app.energy2.AccountFieldDefinitions
import app.energy2.DayOfWeek
import app.energy2.PreferencesModeChoice
import app.energy2.PreferencesTargetType
import app.energy2.PreferencesUnitChoice
import app.graphql.adapter5.DeviceSettingsInputSerializer
import app.graphql.adapter5.DevicesResponseAdapter
import app.time.TimeOfDay

class GetFentaNiaDevicePreferencesQuery(
    public val accountNumber: String,
    public val deviceId: String?
) : Query<GetFentaNiaDevicePreferencesQuery.Data> {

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
    ) {
        // Variable writing is delegated, passing this instance and withDefaultValues through
        // unchanged.
        DeviceSettingsInputSerializer.write(writer, this, customScalarAdapters,
                withDefaultValues)
    }

    // Response adapter
    override fun adapter(): Adapter<Data> =
            DevicesResponseAdapter.obj()
    // Root field with the query's selections
    override fun rootField(): CompiledField {
        // PreferenceScheduleQuery.devicesFields should list the same fields as OPERATION_DOCUMENT,
        // so the two should change together.
        val builder = CompiledField.Builder("data",
        AccountFieldDefinitions.queryOperation)
        val selections = PreferenceScheduleQuery.devicesFields

        return builder.selections(selections).build()
    }

    /**
     * Both values must match, and a null deviceId equals only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetFentaNiaDevicePreferencesQuery) return false

        if (accountNumber != other.accountNumber) return false
        if (deviceId != other.deviceId) return false

        return true
    }

    /**
     * For example, with account hash a and device hash d, the result is 31 * a + d. A null
     * deviceId contributes 0.
     */
    override fun hashCode(): Int {
        var result = accountNumber.hashCode()
        result = 31 * result + (deviceId.hashCode())

        return result
    }

    override fun toString(): String = "GetFentaNiaDevicePreferencesQuery(" +
            "accountNumber=$accountNumber, deviceId=$deviceId)"

    public data class Data(
        public val devices: List<GetFentaNiaDevicePreferencesQuery.Device>?
    ) : Query.Data

    /**
     * __typename is selected in the document, so it is present here.
     */
    public data class Device(
        public val id: String,
        public val __typename: String,
        public val preferences: GetFentaNiaDevicePreferencesQuery.Preferences?
    )

    /**
     * Here schedules may be null as a whole, but its entries are non-null.
     */
    public data class Preferences(
        public val targetType: PreferencesTargetType,
        public val unit: PreferencesUnitChoice,
        public val mode: PreferencesModeChoice,
        public val schedules: List<GetFentaNiaDevicePreferencesQuery.Schedule>?
    )

    /**
     * Every entry has a day, a time and a max, while min is optional.
     */
    public data class Schedule(
        public val dayOfWeek: DayOfWeek,
        public val time: TimeOfDay,
        public val min: Double?,
        public val max: Double
    )

    public companion object {
        /**
         * This is a fixed constant returned by id(). It does not follow edits to
         * OPERATION_DOCUMENT.
         */
        public const val OPERATION_ID: String =
      "459e37152a72c8a3fecb5c340ebd1f011f5996935f4be2801cc9640c57a89991"
        public val OPERATION_NAME: String = "GetFentaNiaDevicePreferences"
        /**
         * ${'$'} keeps $accountNumber and $deviceId as GraphQL variables. deviceId is optional
         * because it has no "!".
         */
        public val OPERATION_DOCUMENT: String
            get() = "query GetFentaNiaDevicePreferences(${'$'}accountNumber: String!, ${'$'}deviceId: String) { devices(accountNumber: ${'$'}accountNumber, deviceId: ${'$'}deviceId) { id __typename preferences { targetType unit mode schedules { dayOfWeek time min max } } } }"
    }
}
