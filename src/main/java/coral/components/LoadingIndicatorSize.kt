package coral.components

/** The size of a loading indicator; the same values as [app.ui.actionrow.IndicatorSize]. */
typealias LoadingIndicatorSize = app.ui.actionrow.IndicatorSize
