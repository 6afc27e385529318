package heatpump.schedule.ui

/** The colours of the day selector's buttons: the day buttons' own colours. */
typealias DaySelectorColors = DayCircleButtonColors
