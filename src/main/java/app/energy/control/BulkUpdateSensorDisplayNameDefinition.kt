package app.energy.control

/**
 * Built once, on first access to the companion, and shared by every reader.
 */
class BulkUpdateSensorDisplayNameDefinition {
  companion object {
    val definition = M4.U_2.a_2("BulkUpdateSensorDisplayName").a()
  }
}
