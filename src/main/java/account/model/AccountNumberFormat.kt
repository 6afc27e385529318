/*
 * Anchored pattern: "A-" then exactly eight uppercase letters or digits, e.g. A-1B2C3D4E.
 */
package account.model

val accountNumberPattern = """^A-[A-Z0-9]{8}$""".toRegex()
