package graphql.queries

import M4.B_2
import M4.p_2
import M4.t
import M4.z_2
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
	val selections: List<z_2> =
		listOf(
			t.a_2(
				"createGasMeterReadings",
				CreateGasMeterReadingsType.type,
			).b(
				listOf(
					p_2.a_2(MutationOperation.secondInput)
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
