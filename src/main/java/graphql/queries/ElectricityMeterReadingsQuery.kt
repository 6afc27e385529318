package graphql.queries

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.graphql2.BooleanScalar
import app.graphql2.DateTimeScalar
import app.graphql2.ElectricityMeterReadingConnection
import app.graphql2.ElectricityMeterReadingConnectionEdge
import app.graphql2.PageInfoType
import app.graphql2.QueryOperation
import app.graphql2.StringScalar
import app.graphql2.IntScalar
import app.graphql2.ElectricityRegisterReadingKind

/**
 * Compiled selections for the electricityMeterReadings query, read page by page from a cursor
 * with 20 readings per page.
 */
object ElectricityMeterReadingsQuery {

	/**
	 * Final selections for the electricityMeterReadings field
	 */
	val selections: List<CompiledSelection> =
		listOf(
			CompiledField.Builder(
				"electricityMeterReadings",
				ElectricityMeterReadingConnection.type,
			)
				.arguments(
					listOf(
						CompiledArgument.Builder(QueryOperation.idArg)
							.value(CompiledVariable("accountNumber")).build(),
						CompiledArgument.Builder(QueryOperation.firstArg)
							.value(CompiledVariable("cursor")).build(),
						CompiledArgument.Builder(QueryOperation.firstArg2)
							.value(20).build(),
						CompiledArgument.Builder(QueryOperation.meterIdArg2)
							.value(CompiledVariable("meterId")).build(),
					),
				).selections(
					listOf(
						CompiledField.Builder(
							"edges",
							ElectricityMeterReadingConnectionEdge.type.list().notNull(),
						).selections(
							listOf(
								CompiledField.Builder(
									"node",
									ElectricityRegisterReadingKind.type,
								).selections(
									listOf(
										CompiledField.Builder("readAt", DateTimeScalar.type.notNull())
											.build(),
										CompiledField.Builder(
											"value",
											StringScalar.type.notNull(),
										).build(),
										CompiledField.Builder("registerObisCode", StringScalar.type).build(),
										CompiledField.Builder("typeOfRead", StringScalar.type).build(),
										CompiledField.Builder("registerType", StringScalar.type).build(),
										CompiledField.Builder("origin", StringScalar.type).build(),
										CompiledField.Builder("meterId", IntScalar.type).build(),
									),
								).c(),
							),
						).c(),
						CompiledField.Builder("pageInfo", PageInfoType.pageInfoType.notNull())
							.selections(
								listOf(
									CompiledField.Builder("endCursor", StringScalar.type).build(),
									CompiledField.Builder("hasNextPage", BooleanScalar.type.notNull())
										.build(),
								),
							).c(),
					),
				).build(),
		)
}
