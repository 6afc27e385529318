package app.schema2

import M4.U_2
import M4.q_2

class PropertyTypeSchema {
  companion object {
    val firstField = q_2.a_2("first")
        .a()

    val definition = U_2.a_2("PropertyType")
        .c(listOf("id"))
        .b(listOf(PropertyInterfaceType.propertyInterfaceType))
        .a()
  }
}
