package bluetooth

import java.util.UUID

object UuidUtils {
    /**
     * Parses the standard 36-character form; an invalid string throws IllegalArgumentException.
     */
    fun parse(uuid: String): UUID = UUID.fromString(uuid)
}
