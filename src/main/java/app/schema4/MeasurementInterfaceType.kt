package app.schema4

import M4.InterfaceType

public class MeasurementInterfaceType private constructor() {
  public companion object {
    /**
     * Built as an interface type, and no implementing types are listed here.
     */
    public val type: InterfaceType = InterfaceType.Builder("MeasurementInterface").build()
  }
}
