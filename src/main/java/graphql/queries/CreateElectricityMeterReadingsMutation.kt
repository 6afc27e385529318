package graphql.queries

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import app.graphql2.DateScalar
import app.graphql2.CreateElectricityMeterReadingsType
import app.graphql2.IntScalar
import app.graphql2.MutationOperation

/**
 * Compiled selections for the createElectricityMeterReadings mutation.
 */
object CreateElectricityMeterReadingsMutation {

	/**
	 * Final selections for the createElectricityMeterReadings field
	 */
	val selections: List<CompiledSelection> =
		listOf(
			CompiledField.Builder(
				"createElectricityMeterReadings",
				CreateElectricityMeterReadingsType.type,
			).arguments(
				listOf(
					CompiledArgument.Builder(MutationOperation.firstInput)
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
