package app.navigation.navtype

import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType

/** The navigation argument types destinations declare their arguments with. */
object NavTypes {
    /** A plain string argument. */
    fun stringType(): DestinationsStringNavType = DestinationsStringNavType
}

/** The argument [key] from [bundle], or null without a bundle. */
fun DestinationsStringNavType.get(bundle: android.os.Bundle?, key: String): String? =
    bundle?.let { get(it, key) }
