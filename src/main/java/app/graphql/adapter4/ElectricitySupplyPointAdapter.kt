package app.graphql.adapter4

import M4.C_2
import M4.a_2
import M4.b_2
import M4.f_2
import app.energy.meters.GetMetersForPropertyQuery.ElectricitySupplyPoint

/**
 * Handles ElectricitySupplyPoint. The branch numbers are positions in RESPONSE_NAMES ("cups" is
 * 1), so reorder the list and the branches together.
 */
object ElectricitySupplyPointAdapter : a_2<ElectricitySupplyPoint> {
    override fun b(reader: Q4.f_2, customScalarAdapters: C_2): ElectricitySupplyPoint {
      var id: String? = null
      var cups: String? = null
      var typename: String? = null
      while (true) {
        when (reader.c3(RESPONSE_NAMES)) {
          0 -> id = b_2.i.b(reader, customScalarAdapters)
          1 -> cups = b_2.a.b(reader, customScalarAdapters)
          2 -> typename = b_2.a.b(reader, customScalarAdapters)
          else -> break
        }
      }
      // These checks run only after the whole object is read, so field order in the input doesn't
      // matter. id has no check and can stay null.
      if (cups == null) {
        f_2.a(reader, "cups")
      }
      if (typename == null) {
        f_2.a(reader, "__typename")
      }
      return ElectricitySupplyPoint(
        id =  id,
        cups =  cups,
        typename =  typename
      )
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: C_2, `value`: ElectricitySupplyPoint) {
      // Writes fields in RESPONSE_NAMES order, using the same value calls as the reader.
      writer.N("id")
      b_2.i.a(writer, customScalarAdapters, value.id)

      writer.N("cups")
      b_2.a.a(writer, customScalarAdapters, value.cups)

      writer.N("__typename")
      b_2.a.a(writer, customScalarAdapters, value.typename)

    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "cups",
      "__typename"
    )
}
