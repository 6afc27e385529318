package graphql.queries

import M4.B_2
import M4.p_2
import M4.t
import M4.z_2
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
	val selections: List<z_2> =
		listOf(
			t.a_2(
				"createElectricityMeterReadings",
				CreateElectricityMeterReadingsType.type,
			).b(
				listOf(
					p_2.a_2(MutationOperation.firstInput)
						.b(B_2("input"))
						.a(),
				),
			).e(
				listOf(
					t.a_2("readingDate", DateScalar.type).c(),
					t.a_2("numberOfReadingsCreated", IntScalar.type).c(),
				),
			).c(),
		)
}
