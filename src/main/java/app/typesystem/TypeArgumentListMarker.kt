/*
 * Empty list marker; MemberTypeList implements it, and getFlexibleBounds returns one or null.
 */
package app.typesystem

interface TypeArgumentListMarker
