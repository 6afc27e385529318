package app.navigation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavType

/**
 * A navigation argument type whose values may be null; besides the bundle it reads the value back
 * from a view model's SavedStateHandle.
 */
abstract class ArgumentType<T> : NavType<T?>(isNullableAllowed = true) {
    abstract fun get(savedStateHandle: SavedStateHandle, key: String): T?

    /** The value under [key], or null when there is no bundle or no such value. */
    fun safeGet(bundle: Bundle?, key: String): T? = bundle?.let { get(it, key) }

    /** [value] as it goes into a route. */
    fun serializeValue(value: T?): String = serializeAsValue(value)
}
