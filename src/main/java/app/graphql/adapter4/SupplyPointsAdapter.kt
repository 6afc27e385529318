package app.graphql.adapter4

import M4.C_2
import M4.a_2
import M4.b_2
import M4.f_2
import app.energy.meters.GetMetersForPropertyQuery.ElectricitySupplyPoint
import app.energy.meters.GetMetersForPropertyQuery.GasSupplyPoint
import app.energy.meters.GetMetersForPropertyQuery.Property

/**
 * Reads and writes Property, not a supply-point type. Each electricity or gas entry goes to its
 * own adapter.
 */
object SupplyPointsAdapter : a_2<Property> {
    override fun b(reader: Q4.f_2, customScalarAdapters: C_2): Property {
      var id: String? = null
      var electricitySupplyPoints: List<ElectricitySupplyPoint?>? = null
      var gasSupplyPoints: List<GasSupplyPoint?>? = null
      var typename: String? = null
      while (true) {
        when (reader.c3(RESPONSE_NAMES)) {
          0 -> id = b_2.i.b(reader, customScalarAdapters)
          // The wrapper chain here must match the one on the electricitySupplyPoints write, or
          // written lists won't read back.
          1 -> electricitySupplyPoints =
              b_2.b(b_2.a(b_2.b(b_2.d(ElectricitySupplyPointAdapter, false, 1, null)))).b(reader, customScalarAdapters)
          2 -> gasSupplyPoints =
              b_2.b(b_2.a(b_2.b(b_2.d(GasSupplyPointAdapter, false, 1, null)))).b(reader, customScalarAdapters)
          3 -> typename = b_2.a.b(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only __typename is checked. id and both lists stay null when absent.
      if (typename == null) {
        f_2.a(reader, "__typename")
      }
      return Property(
        id =  id,
        electricitySupplyPoints =  electricitySupplyPoints,
        gasSupplyPoints =  gasSupplyPoints,
        typename =  typename
      )
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: C_2, `value`: Property) {
      writer.N("id")
      b_2.i.a(writer, customScalarAdapters, value.id)

      writer.N("electricitySupplyPoints")
      b_2.b(b_2.a(b_2.b(b_2.d(ElectricitySupplyPointAdapter, false, 1, null)))).a(writer, customScalarAdapters, value.electricitySupplyPoints)

      writer.N("gasSupplyPoints")
      b_2.b(b_2.a(b_2.b(b_2.d(GasSupplyPointAdapter, false, 1, null)))).a(writer, customScalarAdapters, value.gasSupplyPoints)

      writer.N("__typename")
      b_2.a.a(writer, customScalarAdapters, value.typename)

    }

    /**
     * Index 1 is electricitySupplyPoints and 2 is gasSupplyPoints. The when branches depend on
     * these positions.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "electricitySupplyPoints",
      "gasSupplyPoints",
      "__typename"
    )
}
