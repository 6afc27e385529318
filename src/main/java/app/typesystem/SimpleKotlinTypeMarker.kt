/*
 * Empty marker; toSimpleType may return it and toCapturedType accepts it.
 */
package app.typesystem

interface SimpleKotlinTypeMarker : KotlinTypeMarker
