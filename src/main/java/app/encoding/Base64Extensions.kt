package app.encoding

import com.ramcosta.composedestinations.navargs.utils.base64ToByteArray
import com.ramcosta.composedestinations.navargs.utils.toBase64Str

/**
 * These bytes as route-safe Base64 text.
 */
fun ByteArray.encodeBase64(): String = toBase64Str()

/**
 * The bytes that [encodeBase64] turned into this text.
 */
fun String.decodeBase64(): ByteArray = base64ToByteArray()
