package app.enums

/**
 * Looks enum constants up by name.
 */
object EnumSupport {

    /**
     * The constant of [enumType] named [name]; throws IllegalArgumentException when there is none.
     */
    fun <E : Enum<*>> fromName(enumType: Class<E>, name: String): E =
        enumType.enumConstants?.firstOrNull { it.name == name }
            ?: throw IllegalArgumentException("No constant $name in ${enumType.name}")
}
