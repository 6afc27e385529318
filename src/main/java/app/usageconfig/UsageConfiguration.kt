package app.usageconfig

/**
 * Gives the current app configuration, whose usage part the live usage chart reads; the same
 * provider that the screens receive as a ScreenProvider.
 */
typealias UsageConfiguration = navigation3.ScreenProvider
