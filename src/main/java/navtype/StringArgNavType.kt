package navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType

/**
 * The navigation type of String arguments, with the reads and the route writing the destinations
 * use; it stores and encodes values as the library's String type does.
 */
object StringArgNavType : DestinationsNavType<String?>() {
    override fun put(bundle: Bundle, key: String, value: String?) = DestinationsStringNavType.put(bundle, key, value)

    override fun get(bundle: Bundle, key: String): String? = DestinationsStringNavType.get(bundle, key)

    override fun parseValue(value: String): String? = DestinationsStringNavType.parseValue(value)

    override fun serializeValue(value: String?): String = DestinationsStringNavType.serializeValue(value)

    override fun get(savedStateHandle: SavedStateHandle, key: String): String? =
        DestinationsStringNavType.get(savedStateHandle, key)

    override fun put(savedStateHandle: SavedStateHandle, key: String, value: String?) =
        DestinationsStringNavType.put(savedStateHandle, key, value)

    /** The value as it is written into a route for the argument named [argName]. */
    fun serializeValue(argName: String, value: String?): String = DestinationsStringNavType.serializeValue(argName, value)

    /** The argument [key] from [bundle], or null when absent. */
    fun getFromBundle(bundle: Bundle?, key: String): String? = safeGet(bundle, key)

    /** The argument [key] from [savedStateHandle], or null when absent. */
    fun getFromSavedStateHandle(savedStateHandle: SavedStateHandle, key: String): String? = get(savedStateHandle, key)
}

/** The navigation type of String arguments, under the name the destinations import. */
val stringNavType: StringArgNavType get() = StringArgNavType
