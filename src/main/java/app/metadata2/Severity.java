/*
 * Three severity levels, each carrying an explicit int value, 0 to 2, that b returns.
 */
package app.metadata2;

public enum Severity implements kotlin.reflect.jvm.internal.impl.protobuf.w_2 {
    WARNING(0),
    ERROR(1),
    HIDDEN(2);

    private static kotlin.reflect.jvm.internal.impl.protobuf.x_2<Severity> internalValueMap = new valuemaps.ByteStrings(13);
    private final int value;

    @Override
    public final int b() {
        return this.value;
    }

    Severity(int i) {
        this.value = i;
    }
}
