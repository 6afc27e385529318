package graphql.queries

import M4.B_2
import M4.p_2
import M4.t
import M4.v_2
import M4.z_2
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
	val selections: List<z_2> =
		listOf(
			t.a_2("property", PropertyType.propertyType)
				.b(
					listOf(
						p_2.a_2(QueryOperation.idArg2)
							.b(B_2("propertyId")).a(),
					),
				)
				.e(
					listOf(
						t.a_2("gasMalos", v_2.a(MaLoType.type))
							.e(
								listOf(
									t.a_2("maloNumber", StringScalar.type).c(),
									t.a_2("agreements", v_2.a(AgreementType.type))
										.e(
											listOf(
												t.a_2("id", IntScalar.type).c(),
												t.a_2("isActive", BooleanScalar.type).c(),
												t.a_2("validFrom", DateTimeScalar.type).c(),
												t.a_2("validTo", DateTimeScalar.type).c(),
												t.a_2(
													"product",
													ProductType.productType,
												)
													.e(
														listOf(
															t.a_2(
																"displayName",
																v_2.b(StringScalar.type),
															).c(),
														),
													)
													.c(),
											),
										)
										.c(),
								),
							).c(),
						t.a_2("id", StringScalar.type).c(),
						t.a_2("__typename", v_2.b(StringScalar.type))
							.c(),
					),
				).c(),
		)
}
