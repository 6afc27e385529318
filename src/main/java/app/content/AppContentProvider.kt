package app.content

/** Supplies the app's configuration for the selected market, as the link providers read it. */
typealias AppContentProvider = navigation3.ScreenProvider
