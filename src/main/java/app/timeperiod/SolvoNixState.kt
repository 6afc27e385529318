package app.timeperiod

/** The time period picker's selection: live, a calendar range or a custom range. */
typealias SolvoNixState = SelectionState
