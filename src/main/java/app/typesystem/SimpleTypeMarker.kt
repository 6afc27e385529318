/*
 * Empty marker used as the parameter of TypeSystemContext's captured-type queries.
 */
package app.typesystem

interface SimpleTypeMarker : SimpleKotlinTypeMarker
