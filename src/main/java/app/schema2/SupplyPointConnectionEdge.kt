package app.schema2

import M4.U_2

class SupplyPointConnectionEdge {
  companion object {
    /**
     * The string has "Type" before "Edge", unlike this class's own name.
     */
    val definition = U_2.a_2("SupplyPointConnectionTypeEdge")
        .a()
  }
}
