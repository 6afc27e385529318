/*
 * Empty marker for type arguments; MemberTypeList holds these, and variance is queried per
 * argument.
 */
package app.typesystem

interface TypeArgumentMarker
