/*
 * Empty marker; upperBoundOfFlexible takes it, and asFlexibleType returns it or null.
 */
package app.typesystem

interface FlexibleTypeMarker : KotlinTypeMarker
