package graphql.queries

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.graphql2.AgreementType
import app.graphql2.BooleanScalar
import app.graphql2.DateTimeScalar
import app.graphql2.IntScalar
import app.graphql2.MaLoType
import app.graphql2.ProductType
import app.graphql2.PropertyType
import app.graphql2.QueryOperation
import app.graphql2.StringScalar

/**
 * Compiled selections for a property with its electricity MaLos and their agreements.
 */
object PropertyElectricityMalosQuery {

	/**
	 * Final selections for the property field
	 */
	val selections: List<CompiledSelection> =
		listOf(
			CompiledField.Builder("property", PropertyType.propertyType)
				.arguments(
					listOf(
						CompiledArgument.Builder(QueryOperation.idArg2)
							.value(CompiledVariable("propertyId")).build(),
					),
				)
				.selections(
					listOf(
						CompiledField.Builder("electricityMalos", MaLoType.type.list())
							.e(
								listOf(
									CompiledField.Builder("maloNumber", StringScalar.type).c(),
									CompiledField.Builder("agreements", AgreementType.type.list())
										.e(
											listOf(
												CompiledField.Builder("id", IntScalar.type).c(),
												CompiledField.Builder("isActive", BooleanScalar.type).c(),
												CompiledField.Builder("validFrom", DateTimeScalar.type).c(),
												CompiledField.Builder("validTo", DateTimeScalar.type).c(),
												CompiledField.Builder(
													"product",
													ProductType.productType,
												)
													.e(
														listOf(
															CompiledField.Builder(
																"displayName",
																StringScalar.type.notNull(),
															).c(),
														),
													).c(),
											),
										).c(),
								),
							).c(),
						CompiledField.Builder("id", StringScalar.type).c(),
						CompiledField.Builder("__typename", StringScalar.type.notNull())
							.c(),
					),
				).build(),
		)
}
