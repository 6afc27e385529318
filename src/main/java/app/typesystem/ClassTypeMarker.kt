/*
 * Empty marker; typeConstructorOfCaptured returns it and getArgumentOf accepts it.
 */
package app.typesystem

interface ClassTypeMarker : TypeConstructorMarker
