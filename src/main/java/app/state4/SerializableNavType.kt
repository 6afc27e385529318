package app.state4

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.energy.meter.MeterPointId
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer

/**
 * Null is carried as a fixed marker string in route text, not by dropping the key.
 */
class SerializableNavType(
    private val customSerializer: DestinationsNavTypeSerializer<MeterPointId>
) : DestinationsNavType<MeterPointId?>() {
    override fun a(
        bundle: Bundle,
        key: String
    ) = bundle.getString(key)?.let { f(it) }

    override fun k(
        savedStateHandle: SavedStateHandle,
        key: String
    ): MeterPointId? = savedStateHandle.get<String>(key)?.let { customSerializer.b(it) }

    /**
     * Only the exact marker maps back to null; any other text goes to customSerializer.b.
     */
    override fun f(value: String) =
        if (value == "\u0002null\u0003") null
        else customSerializer.b(value)

    override fun h(
        bundle: Bundle,
        key: String,
        value: MeterPointId?
    ) = bundle.putString(key, value?.let { customSerializer.a(value) })

    /**
     * Null skips customSerializer and is written as the fixed marker instead.
     */
    override fun m(value: MeterPointId?) = value
        ?.let { oc.a_2.b(customSerializer.a(value)) }
        ?: "%02null%03"
}
