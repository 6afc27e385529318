package quickactions

/** The quick actions' view state, under the name the devices tab imports. */
typealias QuickActionsState = QuickActionsViewState
