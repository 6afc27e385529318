package payment.usecase

import navigation3.ScreenProvider

/** The app configuration source the payment use cases read on each call (the DI passes a ScreenProvider). */
typealias NavigationConfiguration = ScreenProvider
