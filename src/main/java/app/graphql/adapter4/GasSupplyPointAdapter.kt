package app.graphql.adapter4

import M4.C_2
import M4.a_2
import M4.b_2
import M4.f_2
import app.energy.meters.GetMetersForPropertyQuery.GasSupplyPoint

/**
 * Handles GasSupplyPoint. Branch 0 is id, 1 is cups and 2 is __typename, matching the positions in
 * RESPONSE_NAMES.
 */
object GasSupplyPointAdapter : a_2<GasSupplyPoint> {
    override fun b(reader: Q4.f_2, customScalarAdapters: C_2): GasSupplyPoint {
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
      // These checks run after the loop, so the fields can arrive in any order. id is never
      // checked and stays null when absent.
      if (cups == null) {
        f_2.a(reader, "cups")
      }
      if (typename == null) {
        f_2.a(reader, "__typename")
      }
      return GasSupplyPoint(
        id =  id,
        cups =  cups,
        typename =  typename
      )
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: C_2, `value`: GasSupplyPoint) {
      // Uses the same value calls as the reader for each field.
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
