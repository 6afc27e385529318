/*
 * Re-exports Jetpack Navigation's argument types and its navArgument builder under package
 * navigation, unchanged.
 */
package navigation

typealias NamedNavArgument = androidx.navigation.NamedNavArgument

typealias NavArgumentBuilder = androidx.navigation.NavArgumentBuilder

fun navArgument(name: String, builder: NavArgumentBuilder.() -> Unit): NamedNavArgument =
    androidx.navigation.navArgument(name, builder)
