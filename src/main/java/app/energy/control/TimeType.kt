package app.energy.control

class TimeType {
  companion object {
    /**
     * kotlinx.datetime.LocalTime holds a time of day without date or zone.
     */
    val time = M4.D_2("Time", "kotlinx.datetime.LocalTime")
  }
}
