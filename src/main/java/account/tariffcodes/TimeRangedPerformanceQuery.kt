/*
 * Models a GraphQL query for heat pump performance over a time window given by euid, startAt and
 * endAt. Apollo takes the document, id, name and root field from it, writes the three variables
 * through TimeRangeInputAdapter.toJson and parses the reply with TimeRangedPerformanceAdapter into
 * Data. The result holds a nullable coefficient of performance plus input and output energy
 * objects. Each of these carries a typename and the data of the EnergyMeasurement fragment. Every
 * result class defines equals, hashCode and toString by hand over its own fields.
 */
package account.tariffcodes

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import kotlin.time.Instant
import app.adapter3.EnergyMeasurement
import app.energy.control.QueryFields
import app.graphql.adapters2.TimeRangeInputAdapter
import app.graphql.adapters2.TimeRangedPerformanceAdapter
import app.graphql4.TimeRangedPerformanceSelection

/**
 * startAt and endAt are kotlin.time Instant values and correspond to the two DateTime! variables
 * declared in the document.
 */
class TimeRangedPerformanceQuery(
    val euid: String,
    val startAt: Instant,
    val endAt: Instant,
) : Query<TimeRangedPerformanceQuery.Data> {

    // Response adapter
    override fun adapter(): Adapter<Data> = TimeRangedPerformanceAdapter.obj()

    // Operation id
    override fun id(): String = "d8945968ddd636c09651d06f2245ef5dc0c4ec18d67ed251bdf066939bb67158"

    // Operation document
    override fun document(): String = getDocument()

    // Writes the operation variables
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = TimeRangeInputAdapter.toJson(writer, this, customScalarAdapters, withDefaultValues)

    // Root field with its selections
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryFields.queryType)
        .selections(TimeRangedPerformanceSelection.rootFields)
        .build()

    // Operation name
    override fun name(): String = "OctoHeatPumpTimeRangedPerformance"

    /**
     * Queries are equal when euid and both instants match, so the same window built twice gives
     * equal queries.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeRangedPerformanceQuery) return false

        if (euid != other.euid) return false
        if (startAt != other.startAt) return false
        if (endAt != other.endAt) return false

        return true
    }

    /**
     * Hashes the same three fields in the same order as equals. For example, hashes 5, 7 and 11
     * give (5*31+7)*31+11 = 5033.
     */
    override fun hashCode(): Int {
        var result = euid.hashCode()
        result = 31 * result + startAt.hashCode()
        result = 31 * result + endAt.hashCode()
        return result
    }

    override fun toString(): String {
        return "OctoHeatPumpTimeRangedPerformanceQuery(euid=$euid, startAt=$startAt, endAt=$endAt)"
    }

    /**
     * The payload may be null. A null payload hashes to 0, and two Data with null payloads compare
     * equal.
     */
    class Data(
        val octoHeatPumpTimeRangedPerformance: OctoHeatPumpTimeRangedPerformance?,
    ) : Query.Data {
        override fun toString(): String {
            return "Data(octoHeatPumpTimeRangedPerformance=$octoHeatPumpTimeRangedPerformance)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (octoHeatPumpTimeRangedPerformance != other.octoHeatPumpTimeRangedPerformance) return false

            return true
        }

        override fun hashCode(): Int {
            return octoHeatPumpTimeRangedPerformance?.hashCode() ?: 0
        }
    }

    /**
     * Only coefficientOfPerformance is nullable here, while energyInput and energyOutput must
     * always be present.
     */
    class OctoHeatPumpTimeRangedPerformance(
        val coefficientOfPerformance: Double?,
        val energyInput: EnergyInput,
        val energyOutput: EnergyOutput,
    ) {
        override fun toString(): String {
            return "OctoHeatPumpTimeRangedPerformance(coefficientOfPerformance=$coefficientOfPerformance, energyInput=$energyInput, energyOutput=$energyOutput)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OctoHeatPumpTimeRangedPerformance) return false

            if (coefficientOfPerformance != other.coefficientOfPerformance) return false
            if (energyInput != other.energyInput) return false
            if (energyOutput != other.energyOutput) return false

            return true
        }

        override fun hashCode(): Int {
            // A null coefficientOfPerformance seeds the hash with 0. For example, energy hashes 2
            // and 3 then give (0*31+2)*31+3 = 65.
            var result = coefficientOfPerformance?.hashCode() ?: 0
            result = 31 * result + energyInput.hashCode()
            result = 31 * result + energyOutput.hashCode()
            return result
        }
    }

    /**
     * Holds the energyInput selection. typename mirrors the __typename field the document
     * requests, and energyMeasurement holds the EnergyMeasurement fragment data.
     */
    class EnergyInput {
        val typename: String
        val energyMeasurement: EnergyMeasurement

        constructor(typename: String, energyMeasurement: EnergyMeasurement) {
            this.typename = typename
            this.energyMeasurement = energyMeasurement
        }
        override fun toString(): String {
            return "EnergyInput(__typename=$typename, energyMeasurement=$energyMeasurement)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The type check uses EnergyInput, so an EnergyInput never equals an EnergyOutput,
            // even with the same typename and measurement.
            if (other !is EnergyInput) return false

            if (typename != other.typename) return false
            if (energyMeasurement != other.energyMeasurement) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + energyMeasurement.hashCode()
            return result
        }
    }

    /**
     * Has the same shape as EnergyInput but is a separate type, so the compiler rejects passing
     * one where the other is expected.
     */
    class EnergyOutput {
        val typename: String
        val energyMeasurement: EnergyMeasurement

        constructor(typename: String, energyMeasurement: EnergyMeasurement) {
            this.typename = typename
            this.energyMeasurement = energyMeasurement
        }

        override fun toString(): String {
            return "EnergyOutput(__typename=$typename, energyMeasurement=$energyMeasurement)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Like EnergyInput's check, this rejects any object that is not an EnergyOutput before
            // the field comparison.
            if (other !is EnergyOutput) return false

            if (typename != other.typename) return false
            if (energyMeasurement != other.energyMeasurement) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + energyMeasurement.hashCode()
            return result
        }
    }

    companion object {
        /**
         * The fragment definition follows the operation in the same string. Both energy selections
         * spread ...EnergyMeasurement, so any change to the fragment's value or unit fields
         * affects input and output alike.
         */
        fun getDocument(): String =
            "query OctoHeatPumpTimeRangedPerformance(\$euid: ID!, \$startAt: DateTime!, \$endAt: DateTime!) { octoHeatPumpTimeRangedPerformance(euid: \$euid, startAt: \$startAt, endAt: \$endAt) { coefficientOfPerformance energyInput { __typename ...EnergyMeasurement } energyOutput { __typename ...EnergyMeasurement } } }  fragment EnergyMeasurement on Energy { value unit }"
    }
}
