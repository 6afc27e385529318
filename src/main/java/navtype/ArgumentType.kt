package navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType

/**
 * A navigation argument type for values that travel in routes as strings and in bundles in their
 * own form. Subclasses say how a value is read from and written to a bundle, read from a
 * SavedStateHandle, parsed from and written into a route; a SavedStateHandle gets the same form
 * the bundle holds.
 */
abstract class ArgumentType<T : Any> : DestinationsNavType<T?>() {

    abstract override fun get(savedStateHandle: SavedStateHandle, key: String): T?

    override fun serializeValue(value: T?): String = serializeAsValue(value)

    @Suppress("DEPRECATION")
    override fun put(savedStateHandle: SavedStateHandle, key: String, value: T?) {
        val bundle = Bundle()
        put(bundle, key, value)
        savedStateHandle[key] = bundle.get(key)
    }
}
