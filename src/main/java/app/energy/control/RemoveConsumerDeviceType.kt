package app.energy.control

class RemoveConsumerDeviceType {
  companion object {
    /**
     * Separate from RemoveConsumerDeviceChoices, which lists the allowed choice values.
     */
    val removeConsumerDevice = M4.U_2.a_2("RemoveConsumerDevice").a()
  }
}
