package app.switchboard

/**
 * The switchboard slot the app's dependencies hold is the slot UI interface.
 */
typealias SwitchboardSlot = SwitchboardSlotUi
