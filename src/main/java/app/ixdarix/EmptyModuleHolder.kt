/*
 * Exposes one shared SerializersModule that contains no serializers.
 */
package app.ixdarix

import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

public val emptyModule: SerializersModule =
    EmptySerializersModule()
