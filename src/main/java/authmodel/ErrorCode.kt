/*
 * Pairs each token error case with its fixed string code, grouped into access-token, refresh-token
 * and general invalid-token cases.
 */
package authmodel

enum class ErrorCode(
    val code: String,
) {
    // access token errors
    TOKEN_EXPIRED("KT-CT-1120"),
    TOKEN_SIGNATURE_EXPIRED("KT-CT-1124"),
    TOKEN_KEYS_ROTATED("KT-CT-1125"),
    TOKEN_INVALID_SIGNATURE("KT-CT-1126"),
    TOKEN_ISSUER_FAILED("KT-CT-1127"),

    // refresh token errors
    NO_REFRESH_TOKEN_FOUND("KT-CT-1130"),
    REFRESH_TOKEN_EXPIRED("KT-CT-1134"),
    REFRESH_TOKEN_INCORRECT("KT-CT-1135"),

    TOKEN_INVALID("KT-CT-1143"),
}
