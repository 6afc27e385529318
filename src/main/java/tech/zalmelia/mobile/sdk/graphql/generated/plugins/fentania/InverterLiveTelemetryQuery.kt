/*
 * Describes a GraphQL query that takes an account number and fetches that account's devices. For
 * devices of type FentaNiaInverter, it also fetches a telemetry snapshot with inverter, battery,
 * solar, grid and site readings. The query object gives Apollo its operation id, name, document
 * text, variable serializer, response adapter and root field. The nested classes form the response
 * model and follow the same nesting as the selection set in documentText. The adapter and root
 * field live in the companion object, so every instance of the query reuses them. Each model class
 * compares and hashes by all of its fields, and treats a null field as a value of its own.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.fentania

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.CompiledTypes
import unnamed.ConnectionStatus
import unnamed.DeviceListAdapter
import unnamed.DeviceProvider
import unnamed.QueryDataAdapter
import unnamed.QueryVariablesSerializer

/**
 * Because this is a data class, two instances built with the same accountNumber are equal and hash
 * the same. The account number is the only state the query object holds.
 */
data class InverterLiveTelemetryQuery(val accountNumber: String) : Query<InverterLiveTelemetryQuery.Data> {
    /**
     * Fixed, opaque operation identifier. Every instance returns the same value, whatever its
     * accountNumber.
     */
    override fun id(): String = "e81638429c12997f2f65233ed12246f66e9dc99bbfc08e595c49b156929db030"

    /**
     * Every instance returns the same text. The account number is not spliced into it; it is sent
     * separately as a variable by serializeVariables.
     */
    override fun document(): String = documentText()

    /**
     * This must match the operation name written after "query" in documentText.
     */
    override fun name(): String = "InverterLiveTelemetry"

    /**
     * Writes the variables object by passing this query to the shared serializer. The document
     * declares one variable, accountNumber, as String!, and the Kotlin property is non-null to
     * match.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = QueryVariablesSerializer.serialize(
        writer,
        this,
        customScalarAdapters,
        withDefaultValues
    )

    /**
     * Every call returns the same shared adapter from the companion object, not a new one.
     */
    override fun adapter(): Adapter<Data> = ADAPTER

    override fun rootField(): CompiledField = ROOT_FIELD

    /**
     * devices is null when the field itself came back null. equals and hashCode keep that apart
     * from an empty list: null hashes to 0, while an empty list hashes to 1.
     */
    class Data(
        val devices: List<Device>?
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (devices != other.devices) return false
            return true
        }

        override fun hashCode(): Int = devices?.hashCode() ?: 0

        override fun toString(): String = "Data(devices=$devices)"
    }

    /**
     * onFentaNiaInverter is null for any device whose concrete type is not FentaNiaInverter.
     * __typename, id and provider are non-null for every device.
     */
    class Device(
        val __typename: String,
        val id: String,
        val name: String?,
        val provider: DeviceProvider,
        val onFentaNiaInverter: OnFentaNiaInverter?
    ) {
        /**
         * Compares all five fields in declaration order and returns false at the first mismatch.
         * Two devices with the same id but a different provider are therefore unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Device) return false
            if (__typename != other.__typename) return false
            if (id != other.id) return false
            if (name != other.name) return false
            if (provider != other.provider) return false
            if (onFentaNiaInverter != other.onFentaNiaInverter) return false
            return true
        }

        /**
         * Folds the fields as ((((a*31+b)*31+c)*31+d)*31+e), with each null field adding 0. Int
         * overflow wraps silently, which hashing allows.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + provider.hashCode()
            result = 31 * result + (onFentaNiaInverter?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "Device(__typename=$__typename, id=$id, name=$name, provider=$provider, onFentaNiaInverter=$onFentaNiaInverter)"
    }

    /**
     * The fragment matching does not promise readings. telemetry can still be null inside a
     * non-null onFentaNiaInverter, so callers must check both levels.
     */
    class OnFentaNiaInverter(
        val telemetry: Telemetry?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnFentaNiaInverter) return false
            if (telemetry != other.telemetry) return false
            return true
        }

        override fun hashCode(): Int = telemetry?.hashCode() ?: 0

        override fun toString(): String = "OnFentaNiaInverter(telemetry=$telemetry)"
    }

    /**
     * Each subsystem is nullable on its own, so a snapshot can carry battery data while inverter,
     * solar, grid or site are null.
     */
    class Telemetry(
        val __typename: String,
        val inverter: Inverter?,
        val battery: Battery?,
        val solar: Solar?,
        val grid: Grid?,
        val site: Site?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Telemetry) return false
            if (__typename != other.__typename) return false
            if (inverter != other.inverter) return false
            if (battery != other.battery) return false
            if (solar != other.solar) return false
            if (grid != other.grid) return false
            if (site != other.site) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (inverter?.hashCode() ?: 0)
            result = 31 * result + (battery?.hashCode() ?: 0)
            result = 31 * result + (solar?.hashCode() ?: 0)
            result = 31 * result + (grid?.hashCode() ?: 0)
            result = 31 * result + (site?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "Telemetry(__typename=$__typename, inverter=$inverter, battery=$battery, solar=$solar, grid=$grid, site=$site)"
    }

    /**
     * Inverter and Battery share connectionStatus and powerInKw. Because equals checks the exact
     * class, an Inverter never equals a Battery even when their values match.
     */
    class Inverter(
        val __typename: String,
        val connectionStatus: ConnectionStatus?,
        val powerInKw: Double?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Inverter) return false
            if (__typename != other.__typename) return false
            if (connectionStatus != other.connectionStatus) return false
            if (powerInKw != other.powerInKw) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (connectionStatus?.hashCode() ?: 0)
            result = 31 * result + (powerInKw?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "Inverter(__typename=$__typename, connectionStatus=$connectionStatus, powerInKw=$powerInKw)"
    }

    /**
     * stateOfCharge is passed through as received, with no range check or unit conversion here.
     */
    class Battery(
        val __typename: String,
        val connectionStatus: ConnectionStatus?,
        val powerInKw: Double?,
        val stateOfCharge: Double?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Battery) return false
            if (__typename != other.__typename) return false
            if (connectionStatus != other.connectionStatus) return false
            if (powerInKw != other.powerInKw) return false
            if (stateOfCharge != other.stateOfCharge) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (connectionStatus?.hashCode() ?: 0)
            result = 31 * result + (powerInKw?.hashCode() ?: 0)
            result = 31 * result + (stateOfCharge?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "Battery(__typename=$__typename, connectionStatus=$connectionStatus, powerInKw=$powerInKw, stateOfCharge=$stateOfCharge)"
    }

    /**
     * Solar and Grid have the same shape, but the class check in each equals keeps a Solar from
     * ever equaling a Grid.
     */
    class Solar(
        val __typename: String,
        val powerInKw: Double?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Solar) return false
            if (__typename != other.__typename) return false
            if (powerInKw != other.powerInKw) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (powerInKw?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Solar(__typename=$__typename, powerInKw=$powerInKw)"
    }

    class Grid(
        val __typename: String,
        val powerInKw: Double?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Grid) return false
            if (__typename != other.__typename) return false
            if (powerInKw != other.powerInKw) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (powerInKw?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Grid(__typename=$__typename, powerInKw=$powerInKw)"
    }

    /**
     * Site reports consumption and export separately, and either may be null on its own.
     */
    class Site(
        val __typename: String,
        val consumptionInKw: Double?,
        val exportInKw: Double?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Site) return false
            if (__typename != other.__typename) return false
            if (consumptionInKw != other.consumptionInKw) return false
            if (exportInKw != other.exportInKw) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (consumptionInKw?.hashCode() ?: 0)
            result = 31 * result + (exportInKw?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "Site(__typename=$__typename, consumptionInKw=$consumptionInKw, exportInKw=$exportInKw)"
    }

    companion object {
        /**
         * Created once when the companion object initializes and shared by all query instances.
         * obj() from Apollo wraps QueryDataAdapter as an adapter for an object-typed result.
         */
        private val ADAPTER: Adapter<Data> = QueryDataAdapter.obj()

        /**
         * Root field named "data", whose sub-selections come from DeviceListAdapter.selections().
         * Like ADAPTER, it is built once and reused.
         */
        private val ROOT_FIELD: CompiledField =
            CompiledField.Builder("data", CompiledTypes.type()).selections(DeviceListAdapter.selections()).build()

        /**
         * The ${'$'} escapes put a literal dollar sign in the text, so the server receives
         * "$accountNumber: String!" instead of a Kotlin template substitution. Every object
         * selects __typename, which is why each model's __typename is non-null. The "... on
         * FentaNiaInverter" fragment is the only source of Device.onFentaNiaInverter.
         */
        fun documentText(): String =
            "query InverterLiveTelemetry(${'$'}accountNumber: String!) { devices(accountNumber: ${'$'}accountNumber) { __typename id name provider ... on FentaNiaInverter { telemetry { __typename inverter { __typename connectionStatus powerInKw } battery { __typename connectionStatus powerInKw stateOfCharge } solar { __typename powerInKw } grid { __typename powerInKw } site { __typename consumptionInKw exportInKw } } } } }"
    }
}
