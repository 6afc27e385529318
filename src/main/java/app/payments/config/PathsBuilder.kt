/*
 * Wraps each added string in a Deeplink.Path and keeps the paths in call order in the public list.
 */
package app.payments.config

import kraken.dashboard.config.Deeplink

class PathsBuilder {
    val paths = mutableListOf<Deeplink.Path>()

    fun addPath(path: String) {
        paths.add(Deeplink.Path(path))
    }
}
