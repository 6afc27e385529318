/*
 * Builds a kotlinx Json that skips unknown keys instead of failing.
 */
package app.json

import kotlinx.serialization.json.Json

class JsonSettings {
    companion object {
        fun createJson(): Json {
            return Json {
                ignoreUnknownKeys = true
            }
        }
    }
}
