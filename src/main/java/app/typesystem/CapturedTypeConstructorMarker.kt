/*
 * Empty marker; getCapturedArgument in TypeSystemContext takes it as its parameter.
 */
package app.typesystem

interface CapturedTypeConstructorMarker : TypeConstructorMarker
