package app.navigation

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavType

/**
 * A navigation argument type whose values may be null; besides the bundle it reads the value back
 * from a view model's SavedStateHandle.
 */
abstract class ArgumentType<T> : NavType<T?>(isNullableAllowed = true) {
    abstract fun get(savedStateHandle: SavedStateHandle, key: String): T?
}
