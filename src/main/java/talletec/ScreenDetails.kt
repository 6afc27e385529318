package talletec

/** What the bank details result screen shows: success or failure, and which buttons it offers. */
typealias ScreenDetails = SelectionState
