package app.graphql4

import app.energy.control.CreateMeterReadingOutputType
import app.energy.control.ErrorTypeUnion
import app.energy.control.OperationInputs
import app.energy.control.SerializerFieldErrorsType
import app.energy.control.StringType

/**
 * mpan is bound to the name "mpxn", as the gas mutation does with mprn. This electricity version
 * sends "readings" (plural) where the gas one sends "reading".
 */
object CreateElectricityMeterReadingMutation {
    val selections: List<M4.z_2>
        get() = moduleList

    /**
     * GraphQL selections cannot recurse, so readingErrors spells out errors to a fixed depth of
     * three. At the third level only SerializerErrorType is selected. A field-errors entry there
     * returns just __typename, and its messages are lost; add a level here to read deeper errors.
     */
    private val moduleList: List<M4.z_2> = listOf(
        M4.t.a_2("createElectricityMeterReading", CreateMeterReadingOutputType.type)
            .b(listOf(
                M4.p_2.a_2(OperationInputs.mpan).b(M4.B_2("mpxn")).a(),
                M4.p_2.a_2(OperationInputs.readAt).b(M4.B_2("readAt")).a(),
                M4.p_2.a_2(OperationInputs.readings).b(M4.B_2("readings")).a(),
                M4.p_2.a_2(OperationInputs.serialNumber).b(M4.B_2("serialNumber")).a()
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
