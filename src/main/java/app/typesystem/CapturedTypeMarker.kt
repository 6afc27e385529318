/*
 * Empty marker interface that adds nothing beyond TypeConstructorMarker.
 */
package app.typesystem

interface CapturedTypeMarker : TypeConstructorMarker
