package buttons

/** The pill button's style (primary or secondary), under the package the cards import it from. */
typealias ButtonStyle = app.ui.actionrow.ButtonStyle2
