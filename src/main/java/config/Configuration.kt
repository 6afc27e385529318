package config

/** The app configuration source the payment factories hand on (the DI passes a ScreenProvider). */
typealias Configuration = navigation3.ScreenProvider
