/*
 * Registers RedirectCapture as a polymorphic subtype of WebViewAction; call it inside a
 * SerializersModule builder before decoding.
 */
package garrevia.domain

import kotlinx.serialization.modules.SerializersModuleBuilder
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

fun SerializersModuleBuilder.registerWebViewActionSerializers() {
    polymorphic(WebViewAction::class) {
        subclass(WebViewAction.RedirectCapture::class)
    }
}
