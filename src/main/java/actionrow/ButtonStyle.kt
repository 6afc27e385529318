package actionrow

/** The style of a rounded rectangular button; see [app.ui.actionrow.ButtonStyle2]. */
typealias ButtonStyle = app.ui.actionrow.ButtonStyle2
