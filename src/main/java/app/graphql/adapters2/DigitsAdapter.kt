package app.graphql.adapters2

import account.tariffcodes.GetGasReadingsQuery

/**
 * Reads GetGasReadingsQuery.Register. No field is checked after the loop, so value, name and
 * digits may all be null.
 */
object DigitsAdapter : M4.a_2<GetGasReadingsQuery.Register> {
    private val RESPONSE_NAMES = listOf("value", "name", "digits")
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2,
    ): GetGasReadingsQuery.Register {
        var value: String? = null
        var name: String? = null
        var digits: Int? = null
        while (true) {
            when (
                reader.c3(
                    RESPONSE_NAMES,
                )
            ) {
                0 -> value = M4.b_2.i.b(reader, customScalarAdapters)
                1 -> name = M4.b_2.i.b(reader, customScalarAdapters)
                // digits alone uses M4.b_2.k, in both b and a. value and name share M4.b_2.i.
                2 -> digits = M4.b_2.k.b(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetGasReadingsQuery.Register(value = value, name = name, digits = digits)
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: GetGasReadingsQuery.Register,
    ) {
        writer.N("value")
        M4.b_2.i.a(writer, customScalarAdapters, value.value)
        writer.N("name")
        M4.b_2.i.a(writer, customScalarAdapters, value.name)
        writer.N("digits")
        M4.b_2.k.a(writer, customScalarAdapters, value.digits)
    }
}
