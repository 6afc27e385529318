/*
 * Holds the parsed heat pump sensor fragment: an optional zone code, a required __typename, and an
 * optional list of sensors whose entries may themselves be null. Each sensor keeps its own
 * __typename plus two optional nested fragment values, one per concrete sensor kind, which the
 * adapters in this package fill in according to that typename. Every class overrides equals,
 * hashCode and toString over all of its fields, so instances compare by value and nested values
 * compare recursively.
 */
package app.adapter3

import com.apollographql.apollo.api.Fragment
import app.energy.control.ZoneType

class HeatpumpSensorConfiguration(
    val sensors: List<Sensor?>?,
    val code: ZoneType?,
    val __typename: String,
) : Fragment.Data {
    /**
     * One sensor entry; SensorAdapter sets onADCSensorConfiguration or onZigbeeSensorConfiguration
     * only when __typename matches that fragment's type, leaving the other null.
     */
    class Sensor(
        val __typename: String,
        val onADCSensorConfiguration: OnADCSensorConfiguration?,
        val onZigbeeSensorConfiguration: OnZigbeeSensorConfiguration?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Sensor) return false

            if (__typename != other.__typename) return false
            if (onADCSensorConfiguration != other.onADCSensorConfiguration) return false
            if (onZigbeeSensorConfiguration != other.onZigbeeSensorConfiguration) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // Null fragments fold in as 0, so a sensor with only a typename hashes to
            // __typename.hashCode() * 961.
            result = 31 * result + (onADCSensorConfiguration?.hashCode() ?: 0)
            result = 31 * result + (onZigbeeSensorConfiguration?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "Sensor(__typename=$__typename, onADCSensorConfiguration=$onADCSensorConfiguration, onZigbeeSensorConfiguration=$onZigbeeSensorConfiguration)"
    }

    class OnADCSensorConfiguration(
        val code: String?,
        val displayName: String?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnADCSensorConfiguration) return false

            if (code != other.code) return false
            if (displayName != other.displayName) return false

            return true
        }

        override fun hashCode(): Int {
            // With both fields null the hash is 0; with code null and displayName set it is just
            // displayName.hashCode().
            var result = code?.hashCode() ?: 0
            result = 31 * result + (displayName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "OnADCSensorConfiguration(code=$code, displayName=$displayName)"
    }

    class OnZigbeeSensorConfiguration(
        val code: String?,
        val displayName: String?,
        val id: String?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnZigbeeSensorConfiguration) return false

            if (code != other.code) return false
            if (displayName != other.displayName) return false
            // Unlike the ADC fragment, id also takes part, so two Zigbee sensors that differ only
            // in id are unequal.
            if (id != other.id) return false

            return true
        }

        override fun hashCode(): Int {
            var result = code?.hashCode() ?: 0
            result = 31 * result + (displayName?.hashCode() ?: 0)
            result = 31 * result + (id?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "OnZigbeeSensorConfiguration(code=$code, displayName=$displayName, id=$id)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeatpumpSensorConfiguration) return false

        // List equality compares sensors element by element, including null entries, through
        // Sensor.equals.
        if (sensors != other.sensors) return false
        if (code != other.code) return false
        if (__typename != other.__typename) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sensors?.hashCode() ?: 0
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + __typename.hashCode()
        return result
    }

    override fun toString(): String =
        "HeatpumpSensorConfiguration(sensors=$sensors, code=$code, __typename=$__typename)"
}
