package app.navigation13

/**
 * The app's navigator under the name the delegating wrappers implement; the same interface as
 * [AccountNavigator].
 */
typealias AppNavigator = AccountNavigator
