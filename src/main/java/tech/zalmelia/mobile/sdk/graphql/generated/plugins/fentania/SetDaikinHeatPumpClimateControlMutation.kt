/*
 * Describes a GraphQL mutation that sends one ClimateControlStateInput and reads back the heat
 * pump device reported in the result. The mutation object gives Apollo its id, name, document
 * text, variable serializer, response adapter and root field. Data, SetClimateControlState and
 * HeatPumpDevice are the response model, nested the same way as the selection set. Shared
 * companion values back adapter() and rootField(), and every model class compares by value over
 * all of its fields.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.fentania

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.ClimateControlStateInput
import unnamed.MutationCompiledTypes
import unnamed.MutationDataAdapter
import unnamed.MutationVariablesSerializer
import unnamed.SetClimateControlStateAdapter

/**
 * As a data class, the mutation's equality and hash follow those of input, its only property.
 */
data class SetDaikinHeatPumpClimateControlMutation(val input: ClimateControlStateInput) :
    Mutation<SetDaikinHeatPumpClimateControlMutation.Data> {
    /**
     * Fixed, opaque operation identifier, the same for every instance.
     */
    override fun id(): String = "dd40d3a62f1cc75266b20cf8a18cbbc5a7f0f8aba559c346b913383157f38b84"

    override fun document(): String = documentText()

    override fun name(): String = "SetDaikinHeatPumpClimateControl"

    /**
     * The document declares the single variable input as ClimateControlStateInput!, and the
     * non-null Kotlin property matches that.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = MutationVariablesSerializer.serialize(
        writer,
        this,
        customScalarAdapters,
        withDefaultValues
    )

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun rootField(): CompiledField = ROOT_FIELD

    /**
     * setClimateControlState is null when the result field came back null. In that case the
     * response model holds no device information at all.
     */
    class Data(
        val setClimateControlState: SetClimateControlState?
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (setClimateControlState != other.setClimateControlState) return false
            return true
        }

        override fun hashCode(): Int = setClimateControlState?.hashCode() ?: 0

        override fun toString(): String = "Data(setClimateControlState=$setClimateControlState)"
    }

    /**
     * heatPumpDevice can be null even when the result object is present, so callers must check
     * both levels.
     */
    class SetClimateControlState(
        val __typename: String,
        val heatPumpDevice: HeatPumpDevice?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SetClimateControlState) return false
            if (__typename != other.__typename) return false
            if (heatPumpDevice != other.heatPumpDevice) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (heatPumpDevice?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "SetClimateControlState(__typename=$__typename, heatPumpDevice=$heatPumpDevice)"
    }

    /**
     * The document always selects __typename, so it is non-null. The device identifier may still
     * come back null.
     */
    class HeatPumpDevice(
        val __typename: String,
        val krakenflexDeviceId: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HeatPumpDevice) return false
            if (__typename != other.__typename) return false
            if (krakenflexDeviceId != other.krakenflexDeviceId) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (krakenflexDeviceId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "HeatPumpDevice(__typename=$__typename, krakenflexDeviceId=$krakenflexDeviceId)"
    }

    companion object {
        /**
         * Created once and shared by every instance of the mutation.
         */
        private val ADAPTER: Adapter<Data> = MutationDataAdapter.obj()

        /**
         * The sub-selections come from SetClimateControlStateAdapter.selections() under a root
         * field named "data".
         */
        private val ROOT_FIELD: CompiledField =
            CompiledField.Builder("data", MutationCompiledTypes.type()).selections(SetClimateControlStateAdapter.selections()).build()

        /**
         * The ${'$'} escapes put a literal dollar sign in the text, as in the query's document.
         * The operation name here must match name().
         */
        fun documentText(): String =
            "mutation SetDaikinHeatPumpClimateControl(${'$'}input: ClimateControlStateInput!) { setClimateControlState(input: ${'$'}input) { __typename heatPumpDevice { __typename krakenflexDeviceId } } }"
    }
}
