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
 * Compiled selections for a property with its gas MaLos and their agreements.
 */
object PropertyGasMalosQuery {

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
						CompiledField.Builder("gasMalos", MaLoType.type.list())
							.selections(
								listOf(
									CompiledField.Builder("maloNumber", StringScalar.type).build(),
									CompiledField.Builder("agreements", AgreementType.type.list())
										.selections(
											listOf(
												CompiledField.Builder("id", IntScalar.type).build(),
												CompiledField.Builder("isActive", BooleanScalar.type).build(),
												CompiledField.Builder("validFrom", DateTimeScalar.type).build(),
												CompiledField.Builder("validTo", DateTimeScalar.type).build(),
												CompiledField.Builder(
													"product",
													ProductType.productType,
												)
													.selections(
														listOf(
															CompiledField.Builder(
																"displayName",
																StringScalar.type.notNull(),
															).build(),
														),
													)
													.c(),
											),
										)
										.c(),
								),
							).c(),
						CompiledField.Builder("id", StringScalar.type).build(),
						CompiledField.Builder("__typename", StringScalar.type.notNull())
							.build(),
					),
				).build(),
		)
}
