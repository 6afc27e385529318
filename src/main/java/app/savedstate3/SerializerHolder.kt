package app.savedstate3

import app.garrevia.CyvoNexArgsType

/**
 * Shared instance that uses CyvoNexArgsType as the codec for screen arguments.
 */
val serializer = CustomStateSerializer(
    customSerializer = CyvoNexArgsType().asCodec(),
)
