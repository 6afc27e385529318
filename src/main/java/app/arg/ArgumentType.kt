package app.arg

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType

/**
 * A navigation argument type whose subclasses say how a value is parsed from a route, written into
 * one and read back from saved state; saved state holds the same form as a bundle.
 */
abstract class ArgumentType<T> : DestinationsNavType<T>() {

    abstract fun parse(value: String): T

    abstract fun serialize(value: T): String

    abstract fun getFromSavedStateHandle(savedStateHandle: SavedStateHandle, key: String): T

    override fun parseValue(value: String): T = parse(value)

    override fun serializeValue(value: T): String = serialize(value)

    override fun get(savedStateHandle: SavedStateHandle, key: String): T =
        getFromSavedStateHandle(savedStateHandle, key)

    @Suppress("DEPRECATION")
    override fun put(savedStateHandle: SavedStateHandle, key: String, value: T) {
        val bundle = Bundle()
        put(bundle, key, value)
        savedStateHandle[key] = bundle.get(key)
    }
}
