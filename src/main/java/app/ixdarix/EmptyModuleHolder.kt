package app.ixdarix

/**
 * Every map is empty, so this module registers no serializers.
 */
public val emptyModule: SerializersModule =
    SerializersModuleImpl(mapOf(), mapOf(), mapOf(), mapOf(), mapOf(), false)
