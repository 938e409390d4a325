/*
 * Protobuf message holding one repeated field, number 1, of ItemMessage entries, plus any unknown
 * fields kept for re-serialization. The parsing constructor loops over tags: value 0 stops it, tag
 * 10 appends a parsed item, and every other tag goes to q along with an output that gathers
 * unknown bytes. Those bytes become unknownFields on both the normal and the failing exit.
 * Serialization calls f first, which caches the total size, and then hands each item with field
 * number 1 to the output, followed by the unknown fields.
 */
package app.metadata2;

import j$.util.DesugarCollections;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class ListMessage extends kotlin.reflect.jvm.internal.impl.protobuf.v implements ListMessageOrBuilder {
    public static final metadata.MessageParser PARSER = new metadata.MessageParser(18);
    /**
     * The no-arg constructor leaves items null, so the static block below must assign an empty
     * list before anything calls size() on it.
     */
    public static final ListMessage DEFAULT_INSTANCE = new ListMessage();

    public List items;
    public final kotlin.reflect.jvm.internal.impl.protobuf.f_2 unknownFields;
    /**
     * Tri-state cache: -1 means not yet checked, 0 means false, 1 means true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means not computed yet. Once computed, f returns the stored value without walking items
     * again.
     */
    public int memoizedSerializedSize = -1;

    static {
        DEFAULT_INSTANCE.items = Collections.EMPTY_LIST;
    }

    public ListMessage() {
        this.unknownFields = kotlin.reflect.jvm.internal.impl.protobuf.f_2.a;
    }

    /**
     * Only the unknown fields come from the builder here, so items stays null until the caller
     * assigns it.
     */
    public ListMessage(ListMessageBuilder builder) {
        this.unknownFields = builder.a;
    }

    @Override
    public final kotlin.reflect.jvm.internal.impl.protobuf.d0_2.a_2 c() {
        // Builder pre-filled from this message. It starts from an empty list so that mergeFrom has
        // a list to extend.
        ListMessageBuilder builder = new ListMessageBuilder();
        builder.items = Collections.EMPTY_LIST;
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void e(kotlin.reflect.jvm.internal.impl.protobuf.i_2 output) {
        // Filling the size cache comes first, before any item is handed to the output.
        f();
        for (int i = 0; i < this.items.size(); i++) {
            output.o(1, (kotlin.reflect.jvm.internal.impl.protobuf.d0_2) this.items.get(i));
        }
        output.r(this.unknownFields);
    }

    @Override
    public final int f() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int fieldsSize = 0;
        for (int index = 0; index < this.items.size(); index++) {
            fieldsSize += kotlin.reflect.jvm.internal.impl.protobuf.i_2.d(1, (kotlin.reflect.jvm.internal.impl.protobuf.d0_2) this.items.get(index));
        }
        // Example: if the two items' terms are 5 and 6 and unknownFields.size() is 3, the cached
        // size is 14.
        int size = this.unknownFields.size() + fieldsSize;
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final kotlin.reflect.jvm.internal.impl.protobuf.d0_2.a_2 g() {
        ListMessageBuilder builder = new ListMessageBuilder();
        builder.items = Collections.EMPTY_LIST;
        return builder;
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // The first uninitialized item caches 0 and stops the scan. A message with no items is
        // initialized.
        for (int i = 0; i < this.items.size(); i++) {
            if (!((ItemMessage) this.items.get(i)).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    public ListMessage(kotlin.reflect.jvm.internal.impl.protobuf.h input, kotlin.reflect.jvm.internal.impl.protobuf.k extensionRegistry) throws InvalidProtocolBufferException {
        // Stays the shared empty list unless at least one item is read. The list is swapped for an
        // ArrayList only on the first tag 10.
        this.items = Collections.EMPTY_LIST;
        kotlin.reflect.jvm.internal.impl.protobuf.e_2 unknownFieldsOutput = new kotlin.reflect.jvm.internal.impl.protobuf.e_2();
        kotlin.reflect.jvm.internal.impl.protobuf.i_2 output = kotlin.reflect.jvm.internal.impl.protobuf.i_2.j(unknownFieldsOutput, 1);
        boolean done = false;
        boolean itemsMutable = false;
        while (!done) {
            try {
                try {
                    int n = input.n();
                    if (n == 0) {
                        done = true;
                    } else if (n != 10) {
                        // A false result from q ends parsing just as tag 0 does.
                        if (!input.q(n, output)) {
                            done = true;
                        }
                    } else {
                        // Tag 10: field 1, a length-delimited item message.
                        if (!itemsMutable) {
                            this.items = new ArrayList();
                            itemsMutable = true;
                        }
                        this.items.add(input.g(ItemMessage.PARSER, extensionRegistry));
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Records this partly built message in the exception's a field, so a caller
                    // can merge whatever was read before the failure.
                    e.a = this;
                    throw e;
                } catch (IOException ioException) {
                    // Other I/O errors are rewrapped so that callers see a single exception type
                    // that carries the partial message.
                    InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(ioException.getMessage());
                    invalidProtocolBufferException.a = this;
                    throw invalidProtocolBufferException;
                }
            } catch (Throwable error) {
                // Freezes the list and sets unknownFields even on failure, so the partial message
                // attached to the exception is complete in shape before the error is rethrown.
                if (itemsMutable) {
                    this.items = DesugarCollections.unmodifiableList(this.items);
                }
                try {
                    output.i();
                } catch (IOException ignored) {
                } finally {
                    // In finally, so unknownFields is assigned even if i throws. An IOException
                    // from i itself is dropped.
                    this.unknownFields = unknownFieldsOutput.h();
                }
                throw error;
            }
        }
        if (itemsMutable) {
            // After a normal end, the item list is read-only, just as on the failure path.
            this.items = DesugarCollections.unmodifiableList(this.items);
        }
        try {
            output.i();
        } catch (IOException ignored) {
        } finally {
            this.unknownFields = unknownFieldsOutput.h();
        }
    }
}
