/*
 * Defines an Apollo GraphQL query that reads device state for an account, with an optional device
 * id, and maps heat pump status readings into nested Kotlin types.
 * DeviceControlInputAdapter.writeDeviceControl writes the variables, and DevicesDataAdapter parses
 * the response into Data. The class nesting follows the query text: Data holds Devices, and a
 * Device carries heat pump fields only through OnFentaNiaHeatPump. Its Status wraps
 * OnFentaNiaHeatPumpStatus, which holds Mode, CurrentTemperature readings, TargetTemperature and
 * Activity, each a value paired with a timestamp. Every class compares and hashes by all of its
 * fields.
 */
package app.flex.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import kotlin.time.Instant
import app.graphql.adapter5.DeviceControlInputAdapter
import app.graphql.adapter5.DevicesDataAdapter
import selections.GetSmartFlexHeatPumpTelemetryQuerySelections
import app.energy2.AccountFieldDefinitions
import app.energy2.HeatPumpActivity
import app.energy2.HeatPumpMode

/**
 * deviceID is nullable to match the optional $deviceID: String variable in getQuery, while
 * accountNumber is required.
 */
class GetFentaNiaHeatPumpTelemetryQuery(
	val accountNumber: String,
	val deviceID: String?,
) : Query<GetFentaNiaHeatPumpTelemetryQuery.Data> {

	override fun adapter(): Adapter<Data> {
		// DevicesDataAdapter builds Data; obj() wraps it so that it reads the response data as a
		// JSON object.
		return DevicesDataAdapter.obj()
	}

	override fun id(): String {
		return "21f313eaee559e2c790d3334da22de1f74c454601fe475972b60c22596f185e2"
	}

	override fun document(): String = getQuery()

	override fun serializeVariables(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		withDefaultValues: Boolean,
	) {
		// Passes this query so the adapter can read accountNumber and deviceID when it writes the
		// variables; withDefaultValues is forwarded unchanged.
		DeviceControlInputAdapter.writeDeviceControl(
			writer,
			this,
			customScalarAdapters,
			withDefaultValues,
		)
	}

	override fun rootField(): CompiledField {
		// Builds the compiled field tree for the root from devicesFields, the selection tree used
		// alongside the text in getQuery.
		return CompiledField.Builder("data", AccountFieldDefinitions.queryOperation)
			.selections(GetSmartFlexHeatPumpTelemetryQuerySelections.devicesFields)
			.build()
	}

	class Activity(
		val value: HeatPumpActivity?,
		val timestamp: Instant?,
	) {

		override fun equals(other: Any?): Boolean {
			if (this === other) {
				return true
			}
			if (other !is Activity) {
				return false
			}
			if (value != other.value) {
				return false
			}
			if (timestamp != other.timestamp) {
				return false
			}
			return true
		}

		override fun hashCode(): Int {
			// hashCode on a nullable value uses Kotlin's Any?.hashCode extension, which yields 0
			// for null. With both fields null, the result is 31 * 0 + 0 = 0.
			var result = value.hashCode()

			result = 31 * result + timestamp.hashCode()

			return result
		}

		override fun toString(): String {
			return "Activity(value=" + value + ", timestamp=" + timestamp + ")"
		}
	}

	/**
	 * Each entry carries its own zone and timestamp, so the list in OnFentaNiaHeatPumpStatus can
	 * report several zones separately.
	 */
	class CurrentTemperature(
		val timestamp: Instant?,
		val value: Double?,
		val zone: String?,
	) {

		override fun equals(other: Any?): Boolean {
			if (this === (other)) {
				return true
			}
			if ((other !is CurrentTemperature)) {
				return false
			}
			if ((timestamp != other.timestamp)) {
				return false
			}
			if ((value != other.value)) {
				return false
			}
			if ((zone != other.zone)) {
				return false
			}
			return true
		}

		override fun hashCode(): Int {
			var result = timestamp.hashCode()

			result = result.times(31) + value.hashCode()

			result = result.times(31) + zone.hashCode()

			return result
		}

		override fun toString(): String {
			return "CurrentTemperature(timestamp=" + timestamp + ", value=" + value + ", zone=" + zone + ")"
		}
	}

	/**
	 * devices may be null or empty; equality and hashing follow the list's contents in order.
	 */
	class Data(
		val devices: List<Device>?,
	) : Query.Data {

		override fun equals(other: Any?): Boolean {
			if (this === (other)) {
				return true
			}
			if ((other !is Data)) {
				return false
			}
			if ((devices != other.devices)) {
				return false
			}
			return true
		}

		override fun hashCode(): Int {
			return devices.hashCode()
		}

		override fun toString(): String {
			return "Data(devices=" + devices + ")"
		}
	}

	/**
	 * __typename is always selected, so each device reports its concrete type. Fields under "...
	 * on FentaNiaHeatPump" come back only for that type, so onFentaNiaHeatPump is nullable.
	 */
	class Device(
		val __typename: String,
		val id: String,
		val onFentaNiaHeatPump: OnFentaNiaHeatPump?,
	) {

		override fun equals(other: Any?): Boolean {
			if (this === (other)) {
				return true
			}
			if ((other !is Device)) {
				return false
			}
			if ((__typename != other.__typename)) {
				return false
			}
			if ((id != other.id)) {
				return false
			}
			if ((onFentaNiaHeatPump != other.onFentaNiaHeatPump)) {
				return false
			}
			return true
		}

		override fun hashCode(): Int {
			// Fields are folded in declaration order with multiplier 31. A device that is not a
			// heat pump has onFentaNiaHeatPump null, which adds 0.
			return (__typename.hashCode() * 31 + id.hashCode()) * 31 + onFentaNiaHeatPump.hashCode()
		}

		override fun toString(): String {
			return "Device(__typename=" + __typename + ", id=" + id + ", onFentaNiaHeatPump=" + onFentaNiaHeatPump + ")"
		}
	}

	class Mode(
		val value: HeatPumpMode?,
		val timestamp: Instant?,
	) {

		override fun equals(other: Any?): Boolean {
			if (this === (other)) {
				return true
			}
			if ((other !is Mode)) {
				return false
			}
			if ((value != other.value)) {
				return false
			}
			if ((timestamp != other.timestamp)) {
				return false
			}
			return true
		}

		override fun hashCode(): Int {
			var result = value.hashCode()

			result = result.times(31) + timestamp.hashCode()

			return result
		}

		override fun toString(): String {
			return "Mode(value=" + value + ", timestamp=" + timestamp + ")"
		}
	}

	/**
	 * status is non-null here, unlike most fields in this file, so every OnFentaNiaHeatPump
	 * instance carries a Status.
	 */
	class OnFentaNiaHeatPump(
		val status: Status,
	) {

		override fun equals(other: Any?): Boolean {
			if (this === (other)) {
				return true
			}
			if ((other !is OnFentaNiaHeatPump)) {
				return false
			}
			if ((status != other.status)) {
				return false
			}
			return true
		}

		override fun hashCode(): Int {
			return status.hashCode()
		}

		override fun toString(): String {
			return "OnFentaNiaHeatPump(status=" + status + ")"
		}
	}

	/**
	 * All four parts are nullable and compared independently, so two statuses that both lack the
	 * same reading can still be equal.
	 */
	class OnFentaNiaHeatPumpStatus(
		val mode: Mode?,
		val currentTemperatures: List<CurrentTemperature>?,
		val targetTemperature: TargetTemperature?,
		val activity: Activity?,
	) {

		override fun equals(other: Any?): Boolean {
			if (this === (other)) {
				return true
			}
			if ((other !is OnFentaNiaHeatPumpStatus)) {
				return false
			}
			if ((mode != other.mode)) {
				return false
			}
			if ((currentTemperatures != other.currentTemperatures)) {
				return false
			}
			if ((targetTemperature != other.targetTemperature)) {
				return false
			}
			if ((activity != other.activity)) {
				return false
			}
			return true
		}

		override fun hashCode(): Int {
			var result = mode.hashCode()

			result = result.times(31) + currentTemperatures.hashCode()

			result = result.times(31) + targetTemperature.hashCode()

			result = result.times(31) + activity.hashCode()

			return result
		}

		override fun toString(): String {
			return "OnFentaNiaHeatPumpStatus(mode=" + mode + ", currentTemperatures=" + currentTemperatures + ", targetTemperature=" + targetTemperature + ", activity=" + activity + ")"
		}
	}

	/**
	 * Status follows the same pattern as Device. onFentaNiaHeatPumpStatus is nullable because its
	 * fields are requested only through "... on FentaNiaHeatPumpStatus".
	 */
	class Status(
		val __typename: String,
		val onFentaNiaHeatPumpStatus: OnFentaNiaHeatPumpStatus?,
	) {

		override fun equals(other: Any?): Boolean {
			if (this === (other)) {
				return true
			}
			if ((other !is Status)) {
				return false
			}
			if ((__typename != other.__typename)) {
				return false
			}
			if ((onFentaNiaHeatPumpStatus != other.onFentaNiaHeatPumpStatus)) {
				return false
			}
			return true
		}

		override fun hashCode(): Int {
			// Uses the same scheme as Device: the __typename hash times 31, plus 0 when
			// onFentaNiaHeatPumpStatus is null.
			return __typename.hashCode() * 31 + onFentaNiaHeatPumpStatus.hashCode()
		}

		override fun toString(): String {
			return "Status(__typename=" + __typename + ", onFentaNiaHeatPumpStatus=" + onFentaNiaHeatPumpStatus + ")"
		}
	}

	class TargetTemperature(
		val value: Double?,
		val timestamp: Instant?,
	) {

		override fun equals(other: Any?): Boolean {
			if (this === (other)) {
				return true
			}
			if ((other !is TargetTemperature)) {
				return false
			}
			// value is a Double?, so != goes through equals(): NaN matches NaN, and 0.0 differs
			// from -0.0.
			if ((value != other.value)) {
				return false
			}
			if ((timestamp != other.timestamp)) {
				return false
			}
			return true
		}

		override fun hashCode(): Int {
			var result = value.hashCode()

			result = result.times(31) + timestamp.hashCode()

			return result
		}

		override fun toString(): String {
			return "TargetTemperature(value=" + value + ", timestamp=" + timestamp + ")"
		}
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is GetFentaNiaHeatPumpTelemetryQuery) {
			return false
		}
		if (accountNumber != other.accountNumber) {
			return false
		}
		// deviceID joins accountNumber in equality, so two queries for the same account that both
		// have a null deviceID are equal.
		if (deviceID != other.deviceID) {
			return false
		}
		return true
	}

	override fun name(): String {
		return "GetFentaNiaHeatPumpTelemetry"
	}

	override fun hashCode(): Int {
		var result = accountNumber.hashCode()
		// A null deviceID hashes to 0, so the result is then 31 times the hash of the account
		// number.
		result = 31 * result + deviceID.hashCode()
		return result
	}

	override fun toString(): String {
		return "GetFentaNiaHeatPumpTelemetryQuery(accountNumber=" + accountNumber + ", deviceID=" + deviceID + ")"
	}

	companion object {
		fun getQuery(): String {
			// $deviceID is sent as the deviceId argument of devices, and ${"$"} yields a literal
			// dollar sign in the template. The selection nests two type conditions, matching the
			// Device, Status and OnFentaNiaHeatPumpStatus classes above.
			return "query GetFentaNiaHeatPumpTelemetry(${"$"}accountNumber: String!, ${"$"}deviceID: String) { devices(accountNumber: ${"$"}accountNumber, deviceId: ${"$"}deviceID) { __typename id ... on FentaNiaHeatPump { status { __typename ... on FentaNiaHeatPumpStatus { mode { value timestamp } currentTemperatures { timestamp value zone } targetTemperature { value timestamp } activity { value timestamp } } } } } }"
		}
	}
}
