package flags.config;

/**
 * Stand-in for protobuf-lite's wire field types, each with the Java type its values have (in the
 * order FieldSet.verifyType switches on).
 */
public enum FieldType {
    INT32(JavaType.INT), INT64(JavaType.LONG), FLOAT(JavaType.FLOAT), DOUBLE(JavaType.DOUBLE),
    BOOL(JavaType.BOOLEAN), STRING(JavaType.STRING), BYTES(JavaType.BYTE_STRING), ENUM(JavaType.ENUM),
    MESSAGE(JavaType.MESSAGE);

    public final JavaType javaType;

    FieldType(JavaType javaType) {
        this.javaType = javaType;
    }

    public enum JavaType {
        INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, BYTE_STRING, ENUM, MESSAGE
    }
}
