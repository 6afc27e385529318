/*
 * Pairs a single refresh error case with its string code.
 */
package authmodel

enum class RefreshErrorCode(
    val code: String,
) {
    TOKEN_NEEDED_FOR_REFRESH("KT-CT-1121"),
}
