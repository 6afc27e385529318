package app.account.queries

import M4.b
import app.banking.*

/**
 * Selections for the cyvoNex query, looked up by max supported version, params and screen id.
 */
public object CyvoNexOperation {
  private val componentListSelections: List<M4.z_2> = buildList {
    add(
      M4.t.a_2(
          "name",
          StringType.type.b(),
        )
        .c()
    )

    add(
      M4.t.a_2("screenData", StringType.type)
        .c()
    )
  }

  private val genericScreenSelections: List<M4.z_2> = buildList {
    add(
      M4.t.a_2(
          "name",
          StringType.type.b(),
        )
        .c()
    )

    add(
      M4.t.a_2("screenData", StringType.type)
        .c()
    )
  }

  private val screenSelections: List<M4.z_2> = buildList {
    // __typename tells whether the screen is a ComponentListType or a GenericCyvoNex.
    add(
      M4.t.a_2(
          "__typename",
          StringType.type.b(),
        )
        .c()
    )

    // The ComponentListType and GenericCyvoNex entries select the same fields, name and
    // screenData, each from its own list.
    add(
      M4.u_2.a_2("ComponentListType", listOf("ComponentListType"))
        .b(componentListSelections)
        .a()
    )

    add(
      M4.u_2.a_2(
          "GenericCyvoNex",
          listOf("GenericCyvoNex"),
        )
        .b(genericScreenSelections)
        .a()
    )
  }

  private val operationSelections: List<M4.z_2> = buildList {
    // All three arguments come from variables of the same names: maxSupportedVersion, params and
    // screenId.
    add(
      M4.t.a_2("cyvoNex", CyvoNexType.screenType)
        .b(
          listOf(
            M4.p_2.a_2(QuerySchema.holder.maxSupportedVersion)
              .b(M4.B_2("maxSupportedVersion"))
              .a(),
            M4.p_2.a_2(QuerySchema.holder.params)
              .b(M4.B_2("params"))
              .a(),
            M4.p_2.a_2(QuerySchema.holder.screenId)
              .b(M4.B_2("screenId"))
              .a(),
          )
        )
        .e(screenSelections)
        .c()
    )
  }

  public val operation: List<M4.z_2> = operationSelections
}
