package app.device

/** The device-settings menu item action, under the name the settings screen uses. */
typealias BillingAction = settingsmenu.BillingAction
