package app.energy.control

class UpdateBelmeTiaConfigurationType {
  companion object {
    /**
     * Built from the name alone; no list is passed before a().
     */
    val updateBelmeTiaConfiguration =
      M4.U_2.a_2("UpdateBelmeTiaConfiguration").a()
  }
}
