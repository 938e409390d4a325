/*
 * Builds ValueMessage, which has one optional int field whose presence is bit 0 of bitField0.
 * build and clone both copy the value and that bit into a new message. build throws
 * UninitializedMessageException when the result is not initialized. mergeFrom copies the value
 * only when the source has it set, and l parses from input and merges the result. On a parse
 * error, l first merges any partial message carried in the exception.
 */
package app.metadata2;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class ValueBuilder extends kotlin.reflect.jvm.internal.impl.protobuf.q_2 implements ValueMessageOrBuilder {
    public int bitField0;
    public int value;

    @Override
    public final kotlin.reflect.jvm.internal.impl.protobuf.d0_2 build() {
        ValueMessage message = new ValueMessage(this);
        // Only bit 0 is carried over. For example, a bitField0 of 3 gives the message 1.
        int bits = (this.bitField0 & 1) != 1 ? 0 : 1;
        message.value = this.value;
        message.bitField0 = bits;
        if (message.isInitialized()) {
            return message;
        }
        throw new UninitializedMessageException();
    }

    @Override
    public final Object clone() {
        ValueBuilder valueBuilder = new ValueBuilder();
        ValueMessage message = new ValueMessage(this);
        int bits = (this.bitField0 & 1) != 1 ? 0 : 1;
        message.value = this.value;
        message.bitField0 = bits;
        // Routing through a fresh message and mergeFrom gives the copy the same value and presence
        // bit.
        valueBuilder.mergeFrom(message);
        return valueBuilder;
    }

    @Override
    public final kotlin.reflect.jvm.internal.impl.protobuf.p_2 h(kotlin.reflect.jvm.internal.impl.protobuf.v message) {
        // Passing a message of any other type throws ClassCastException.
        mergeFrom((ValueMessage) message);
        return this;
    }

    public final void mergeFrom(ValueMessage message) {
        // Identity check: merging the default instance changes nothing, not even the unknown
        // fields.
        if (message == ValueMessage.DEFAULT_INSTANCE) {
            return;
        }
        // An absent field leaves the builder's value alone. For example, a builder holding 7
        // merged with a message whose bit 0 is clear keeps 7.
        if ((message.bitField0 & 1) == 1) {
            int i = message.value;
            this.bitField0 |= 1;
            this.value = i;
        }
        i(message);
        this.a = this.a.d(message.unknownFields);
    }

    @Override
    public final kotlin.reflect.jvm.internal.impl.protobuf.d0_2.a_2 l(kotlin.reflect.jvm.internal.impl.protobuf.h input, kotlin.reflect.jvm.internal.impl.protobuf.k extensionRegistry) throws InvalidProtocolBufferException {
        ValueMessage message;
        ValueMessage partial = null;
        try {
            try {
                message = new ValueMessage(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Keep whatever was parsed before the failure.
                partial = (ValueMessage) e.a;
                throw e;
            }
        } catch (Throwable error) {
            // Fields read before the failure are merged into this builder before the error
            // propagates. Failures with no partial message leave the builder unchanged.
            if (partial != null) {
                mergeFrom(partial);
            }
            throw error;
        }
        mergeFrom(message);
        return this;
    }
}
