package navargs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType

/**
 * A destination argument type whose values go into the route through [serializeAsValue] and are
 * read back from a saved state handle through [getFromSavedState].
 */
abstract class BaseNavType<T> : DestinationsNavType<T>() {

    abstract fun getFromSavedState(savedStateHandle: SavedStateHandle, key: String): T

    override fun get(savedStateHandle: SavedStateHandle, key: String): T = getFromSavedState(savedStateHandle, key)

    override fun serializeValue(value: T): String = serializeAsValue(value)

    override fun put(savedStateHandle: SavedStateHandle, key: String, value: T) {
        val bundle = Bundle()
        put(bundle, key, value)
        @Suppress("DEPRECATION")
        savedStateHandle[key] = bundle.get(key)
    }
}
