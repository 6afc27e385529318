package navargs

import account.model.Account
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.routes.RouteCodec
import com.ramcosta.composedestinations.navargs.DestinationsNavType

/**
 * Nav types of the destinations that carry an Account argument.
 */
object NavTypes {
    private val accountNavType = AccountNavType(RouteCodec(Account.serializer()))

    fun accountNavType(): DestinationsNavType<Account?> = accountNavType
}

/**
 * An Account travels in the route as its encoded form and in a Bundle or saved state as its
 * serialized bytes; a null account is a fixed marker in the route.
 */
class AccountNavType(private val codec: RouteCodec<Account>) : DestinationsNavType<Account?>() {
    override fun put(bundle: Bundle, key: String, value: Account?) {
        bundle.putByteArray(key, value?.let { codec.serialize(it) })
    }

    override fun get(bundle: Bundle, key: String): Account? =
        bundle.getByteArray(key)?.let { codec.deserialize(it) }

    override fun parseValue(value: String): Account? =
        if (value == "\u0002null\u0003") null else codec.decode(value)

    override fun serializeValue(value: Account?): String =
        if (value == null) "%02null%03" else codec.encode(value)

    override fun get(savedStateHandle: SavedStateHandle, key: String): Account? =
        savedStateHandle.get<ByteArray>(key)?.let { codec.deserialize(it) }

    override fun put(savedStateHandle: SavedStateHandle, key: String, value: Account?) {
        savedStateHandle[key] = value?.let { codec.serialize(it) }
    }
}
