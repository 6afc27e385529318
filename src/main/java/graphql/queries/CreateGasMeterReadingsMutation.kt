package graphql.queries

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import app.graphql2.CreateGasMeterReadingsType
import app.graphql2.DateScalar
import app.graphql2.IntScalar
import app.graphql2.MutationOperation

/**
 * Compiled selections for the createGasMeterReadings mutation.
 */
object CreateGasMeterReadingsMutation {

	/**
	 * Final selections for the createGasMeterReadings field
	 */
	val selections: List<CompiledSelection> =
		listOf(
			CompiledField.Builder(
				"createGasMeterReadings",
				CreateGasMeterReadingsType.type,
			).arguments(
				listOf(
					CompiledArgument.Builder(MutationOperation.secondInput)
						.value(CompiledVariable("input"))
						.build(),
				),
			).selections(
				listOf(
					CompiledField.Builder("readingDate", DateScalar.type).build(),
					CompiledField.Builder("numberOfReadingsCreated", IntScalar.type).build(),
				),
			).build(),
		)
}
