/*
 * Keeps one SerializableNavType built on RouteStringConverter, shared through getNavType.
 */
package app.state4

import routing.converters.RouteStringConverter

// Shared [SerializableNavType] instance.
private val navType = SerializableNavType(RouteStringConverter())

fun getNavType(): SerializableNavType = navType
