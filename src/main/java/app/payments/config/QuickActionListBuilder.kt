package app.payments.config

/** The list of quick actions that [QuickActionsBuilder.addActions] fills, in the order added. */
typealias QuickActionListBuilder = QuickActionsBuilder2
