package components

/** The look of an information callout card (with or without its icon). */
typealias InfoCardStyle = app.ui.actionrow.InfoCard
