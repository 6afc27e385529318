package app.graphql.adapters2

import account.tariffcodes.GetMetersForPropertyQuery
import app.adapter3.GasMeterAdapter2

object IdentifiedNodeAdapter : M4.a_2<GetMetersForPropertyQuery.GasMeterItem> {
	private val RESPONSE_NAMES = listOf("__typename", "id")
	override fun b(
		reader: Q4.f_2, customScalarAdapters: M4.C_2,
	): GetMetersForPropertyQuery.GasMeterItem {
		var typename: kotlin.String? = null
		var id: kotlin.String? = null

		var i = 0
		// The first index outside RESPONSE_NAMES ends the loop by returning GasMeterAdapter2's
		// result as fromJson.
		val fromJson = GasMeterAdapter2.run {
			while (true) {
				i = reader.c3(RESPONSE_NAMES)
				when (i) {
					0 -> typename = M4.b_2.a.b(reader, customScalarAdapters)
					1 -> id = M4.b_2.a.b(reader, customScalarAdapters)
					else -> {
						// the fragment's fields are read from this same object
						reader.L()
						return@run GasMeterAdapter2.b(reader, customScalarAdapters)
					}
				}
			}
		}

		// These checks run after the fragment is parsed, so a missing id is noticed only then.
		if (typename == null) M4.f_2.a(reader, "__typename")
		if (id == null) M4.f_2.a(reader, "id")
		return GetMetersForPropertyQuery.GasMeterItem(typename, id, fromJson)
	}

	override fun a(
		writer: Q4.g_2,
		customScalarAdapters: M4.C_2,
		value: GetMetersForPropertyQuery.GasMeterItem,
	) {
		writer.N("__typename")
		M4.b_2.a.a(writer, customScalarAdapters, value.__typename)
		writer.N("id")
		M4.b_2.a.a(writer, customScalarAdapters, value.id)

		// The fragment's fields follow id without a key of their own.
		GasMeterAdapter2.a(writer, customScalarAdapters, value.gasMeter)
	}
}
