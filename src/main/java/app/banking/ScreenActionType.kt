package app.banking

class ScreenActionType {
  companion object {
    /**
     * Reads ActionInterfaceType.type and IdentifiableInterfaceType.type when this companion first
     * loads.
     */
    val type: M4.U_2 = M4.U_2.a_2("ScreenActionType")
      .b(listOf(ActionInterfaceType.type, IdentifiableInterfaceType.type))
      .a()
  }
}
