package components

/** The pill button's style (primary or secondary), under the package the rewards screens import it from. */
typealias ButtonStyle = app.ui.actionrow.ButtonStyle2
