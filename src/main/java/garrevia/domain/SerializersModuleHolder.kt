/*
 * Runs five registration steps in order to build the single top-level SerializersModule named
 * module.
 */
package garrevia.domain

import kotlinx.serialization.modules.SerializersModule

val module = SerializersModule {
    registerScreenSerializers()
    registerComponentSerializers()
    registerSerializers()
    registerItemSizeSerializers()
    registerWebViewActionSerializers()
}
