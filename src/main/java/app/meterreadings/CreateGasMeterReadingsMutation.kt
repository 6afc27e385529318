/*
 * Apollo mutation that submits a gas self reading. The input is written out as the operation's
 * variables, and the adapter parses the reply into Data, whose single flag reports whether the
 * reading was submitted. The document string, name and fixed id describe the operation that is
 * sent. The root field supplies the selections used to read the response.
 */
package app.meterreadings

import app.energy4.SubmitGasSelfReadingAdapter
import app.energy4.SubmitGasSelfReadingVariablesAdapter
import app.graphql.types.MutationSchema
import app.graphql.types.SubmitGasSelfReadingInput
import app.graphql5.ReadingSubmissionFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class CreateGasMeterReadingsMutation(
	val input: SubmitGasSelfReadingInput,
) : Mutation<CreateGasMeterReadingsMutation.Data> {
	override fun serializeVariables(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		withDefaultValues: Boolean,
	) {
		// Serializing the input is handed to the variables adapter, which receives this whole
		// mutation; withDefaultValues is passed through unchanged.
		SubmitGasSelfReadingVariablesAdapter.write(writer,
			this,
			customScalarAdapters,
			withDefaultValues)
	}

	override fun adapter(): Adapter<Data> {
		return SubmitGasSelfReadingAdapter.obj(false)
	}

	override fun id(): String {
		return "bc72364d0e5496fa579aae79990dc7d8cd2e84f95ffe183db9b3a966c0334a18"
	}

	override fun document(): String {
		return document
	}

	data class Data(
		val submitGasSelfReading: SubmitGasSelfReading,
	) : Mutation.Data
	data class SubmitGasSelfReading(
		val submitted: Boolean,
	)
	override fun name(): String {
		return "createGasMeterReadings"
	}

	override fun rootField(): CompiledField {
		return CompiledField.Builder("data", MutationSchema.mutationSchema)
				.selections(ReadingSubmissionFields.selections).build()
	}

	companion object {
		/**
		 * The document selects only submitted, which matches the one field of
		 * SubmitGasSelfReading.
		 */
		val document: String = "mutation createGasMeterReadings(\$input: SubmitGasSelfReadingInput!) { submitGasSelfReading(input: \$input) { submitted } }"
	}
}
