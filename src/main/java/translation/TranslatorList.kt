/*
 * Wraps a list of translators and exposes it through a read-only property.
 */
package translation

import types.Translator

class TranslatorList(private val translators: List<Translator>) {
    @Suppress("unused")
    val list
        get() = translators
}
