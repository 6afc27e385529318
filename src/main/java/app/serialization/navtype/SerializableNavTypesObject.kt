package app.serialization.navtype

/**
 * Groups the shared route argument types, so callers write SerializableNavTypes.navType.
 */
internal object SerializableNavTypes {
    val navType: SerializableNavType
        get() = app.serialization.navtype.navType
}
