package app.graphql4

import app.energy.control.CreateMeterReadingOutputType
import app.energy.control.ErrorTypeUnion
import app.energy.control.OperationInputs
import app.energy.control.SerializerFieldErrorsType
import app.energy.control.StringType

/**
 * mprn is bound to the name "mpxn", like mpan in the electricity mutation, and a single "reading"
 * is sent rather than "readings".
 */
object CreateGasMeterReadingMutation {
    val selections: List<M4.z_2>
        get() = moduleList

    /**
     * Error nesting stops at three levels because selections cannot recurse. The innermost list
     * selects only SerializerErrorType, so a nested SerializerFieldErrorsType there yields only
     * __typename. __typename at every level lets the two union members be told apart. Deeper
     * errors need another spelled-out level.
     */
    private val moduleList: List<M4.z_2> = listOf(
        M4.t.a_2("createGasMeterReading", CreateMeterReadingOutputType.type)
            .b(listOf(
                M4.p_2.a_2(OperationInputs.mprn).b(M4.B_2("mpxn")).a(),
                M4.p_2.a_2(OperationInputs.readAt2).b(M4.B_2("readAt")).a(),
                M4.p_2.a_2(OperationInputs.reading).b(M4.B_2("reading")).a(),
                M4.p_2.a_2(OperationInputs.serialNumber2).b(M4.B_2("serialNumber")).a()
            ))
            .e(listOf(
                M4.t.a_2("readingErrors", M4.v_2.a(SerializerFieldErrorsType.type))
                    .e(listOf(
                        M4.t.a_2("field", StringType.type).c(),
                        M4.t.a_2("errors", M4.v_2.a(M4.v_2.b(ErrorTypeUnion.errorTypeUnion)))
                            .e(listOf<M4.z_2>(
                                M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c(),
                                M4.u_2.a_2("SerializerErrorType", listOf("SerializerErrorType")).b(listOf(
                                    M4.t.a_2("message", StringType.type).c(),
                                    M4.t.a_2("code", StringType.type).c()
                                )).a(),
                                M4.u_2.a_2("SerializerFieldErrorsType", listOf("SerializerFieldErrorsType")).b(listOf(
                                    M4.t.a_2("field", StringType.type).c(),
                                    M4.t.a_2("errors", M4.v_2.a(M4.v_2.b(ErrorTypeUnion.errorTypeUnion)))
                                        .e(listOf<M4.z_2>(
                                            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c(),
                                            M4.u_2.a_2("SerializerErrorType", listOf("SerializerErrorType")).b(listOf(
                                                M4.t.a_2("message", StringType.type).c(),
                                                M4.t.a_2("code", StringType.type).c()
                                            )).a(),
                                            M4.u_2.a_2("SerializerFieldErrorsType", listOf("SerializerFieldErrorsType")).b(listOf(
                                                M4.t.a_2("field", StringType.type).c(),
                                                M4.t.a_2("errors", M4.v_2.a(M4.v_2.b(ErrorTypeUnion.errorTypeUnion)))
                                                    .e(listOf<M4.z_2>(
                                                        M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c(),
                                                        M4.u_2.a_2("SerializerErrorType", listOf("SerializerErrorType")).b(listOf(
                                                            M4.t.a_2("message", StringType.type).c(),
                                                            M4.t.a_2("code", StringType.type).c()
                                                        )).a()
                                                    ))
                                                    .c()
                                            )).a()
                                        ))
                                        .c()
                                )).a()
                            ))
                            .c()
                    ))
                    .c()
            ))
            .c()
    )
}
