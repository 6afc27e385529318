package app.navigation.navtype

import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType

/** The navigation argument types destinations declare their arguments with. */
object NavTypes {
    /** A plain string argument. */
    fun stringType(): DestinationsStringNavType = DestinationsStringNavType
}
