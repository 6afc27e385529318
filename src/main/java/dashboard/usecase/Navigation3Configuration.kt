package dashboard.usecase

/** The market's app configuration, read when a quick action is created ([navigation3.ScreenProvider]). */
typealias Navigation3Configuration = navigation3.ScreenProvider
