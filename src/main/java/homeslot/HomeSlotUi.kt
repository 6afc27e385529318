package homeslot

/** The app's home slot: its tabs, toolbar and pickers. */
typealias HomeSlotUi = home.ui.HomeSlotUiImpl
