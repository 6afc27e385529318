/*
 * Describes a GraphQL query, for the Apollo Kotlin runtime, that fetches one battery device by
 * account number and property id. The runtime sends document() with variables written by
 * AccountVariablesWriter, then reads the JSON response into the nested Data classes through
 * BatteryDeviceDataAdapter. Those classes mirror the selection set in getQueryText one level per
 * nested block, so a field added to the text needs a matching property and adapter change.
 */
package app.flex.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import kotlin.time.Instant
import app.devices.query.BatteryDeviceSelections
import app.energy2.AccountFieldDefinitions
import app.energy2.KrakenFlexDeviceType
import app.energy2.ProviderChoice
import app.graphql.adapter5.AccountVariablesWriter
import app.graphql.adapter5.BatteryDeviceDataAdapter

/**
 * Both constructor values are sent as required variables, matching the String! and Int!
 * declarations in the query text.
 */
data class GetLegacyBatteryTelemetryQuery(
    val accountNumber: String,
    val propertyId: Int
) : Query<GetLegacyBatteryTelemetryQuery.Data> {

    /**
     * batteryDevice is nullable, so callers must handle a response that has no device object.
     */
    data class Data(
        val batteryDevice: BatteryDevice?
    ) : Query.Data

    data class BatteryDevice(
        val krakenflexDeviceId: String?,
        val deviceType: KrakenFlexDeviceType?,
        val provider: ProviderChoice?,
        val params: Params?,
        val deviceStatus: DeviceStatus?,
        val chargingPreferences: ChargingPreferences?
    )

    data class Params(
        val variantId: String?
    )

    data class DeviceStatus(
        val suspended: Boolean?,
        val maxImportInKw: Double?,
        val maxExportInKw: Double?,
        val pluggedIn: Boolean?,
        val readings: Readings?
    )

    data class Readings(
        val activePowerInKw: ActivePowerInKw?,
        val energyInKwh: EnergyInKwh?,
        val socPercentage: SocPercentage?
    )

    /**
     * Each reading wrapper is nullable in Readings, but once present its value and timestamp are
     * non-null, so a reading without a timestamp cannot be represented.
     */
    data class ActivePowerInKw(
        val value: Double,
        val timestamp: Instant
    )

    data class EnergyInKwh(
        val value: Double,
        val timestamp: Instant
    )

    data class SocPercentage(
        val value: Double,
        val timestamp: Instant
    )

    data class ChargingPreferences(
        val minimumSocPercentage: Int?,
        val maximumSocPercentage: Int?
    )

    companion object QueryDocument {
        /**
         * The escaped dollar signs stop Kotlin string templates, so the sent text keeps
         * $accountNumber and $propertyId as GraphQL variable references.
         */
        fun getQueryText(): String =
            "query GetLegacyBatteryTelemetryQuery(\$accountNumber: String!, \$propertyId: Int!) { " +
            "batteryDevice(accountNumber: \$accountNumber, propertyId: \$propertyId) { " +
            "krakenflexDeviceId deviceType provider params { variantId } " +
            "deviceStatus { suspended maxImportInKw maxExportInKw pluggedIn " +
            "readings { " +
            "activePowerInKw { value timestamp } " +
            "energyInKwh { value timestamp } " +
            "socPercentage { value timestamp } " +
            "} } " +
            "chargingPreferences { minimumSocPercentage maximumSocPercentage } } }"
    }

    override fun id(): String = "7960107768b0ff562f3b05a7f4e8aa6668f35afae75f8a34cd678d2889f29f19"

    override fun document(): String = QueryDocument.getQueryText()

    override fun name(): String = "GetLegacyBatteryTelemetryQuery"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = AccountVariablesWriter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)

    override fun adapter(): Adapter<Data> = BatteryDeviceDataAdapter.obj()

    /**
     * Builds the root field named data whose only selection is the batteryDevice field; these
     * selections live apart from the query text, so the two must change together.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        AccountFieldDefinitions.queryOperation)
        .selections(
            BatteryDeviceSelections.batteryDeviceField
    )
        .build()
}
