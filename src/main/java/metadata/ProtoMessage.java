/*
 * A message with a repeated ProtoItem list and a repeated Integer list, whose encoded sizes are
 * cached in the memoized fields. The parsing constructor reads tags until a tag is 0 or skipField
 * returns false. It then makes unmodifiable any list it replaced and stores skipped data in
 * unknownFields. writeTo calls f() first because the packed length it writes comes from
 * memoizedListSize, which only f() fills. c() and g() both return ProtoBuilder instances: c()
 * merges this message in, and g() leaves the builder empty.
 */
package metadata;

import j$.util.DesugarCollections;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.e_2;

public final class ProtoMessage extends GeneratedMessageLite implements ProtoMessageOrBuilder {

    public static final ProtoParser parser = new ProtoParser(3);
    public static final ProtoMessage DEFAULT_INSTANCE;

    static {
        // The default instance gets immutable empty lists, so size checks and loops in f() and
        // writeTo work on it.
        DEFAULT_INSTANCE = new ProtoMessage();
        DEFAULT_INSTANCE.items = Collections.EMPTY_LIST;
        DEFAULT_INSTANCE.numbers = Collections.EMPTY_LIST;
    }

    public final ByteString unknownFields;
    /**
     * -1 until f() runs; after that it is the byte total of the numbers payload, which writeTo
     * emits as the packed length.
     */
    public int memoizedListSize;
    public List items;
    public List numbers;
    /**
     * -1 means not yet checked; isInitialized sets it to 1.
     */
    public byte memoizedIsInitialized;
    /**
     * -1 means not computed; f() stores the total here and returns it on later calls.
     */
    public int memoizedSize;

    public ProtoMessage() {
        this.memoizedListSize = -1;
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = ByteString.a;
    }

    /**
     * Takes only unknownFields from the builder; the memo fields start at -1 as in the other
     * constructors.
     */
    public ProtoMessage(ProtoBuilder protoBuilder) {
        this.memoizedListSize = -1;
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = protoBuilder.unknownFields;
    }

    public ProtoMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedListSize = -1;
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        // done ends the loop. Bit 1 of mutableBits marks items as replaced by a private ArrayList
        // and bit 2 marks numbers, so later values append and only replaced lists get wrapped at
        // the end.
        int done = 0;
        int mutableBits = 0;
        // Starting from shared empty lists means a field absent from the input still gives a
        // non-null, empty list.
        this.items = Collections.EMPTY_LIST;
        this.numbers = Collections.EMPTY_LIST;
        e_2 output = new e_2();
        CodedOutputStream codedOutput = CodedOutputStream.newInstance(output, 1);
        while (done == 0) {
            try {
                try {
                    int tag = input.n();
                    if (tag != 0) {
                        // By the protobuf wire format, 10 is field 1 with length-delimited type;
                        // each occurrence parses one ProtoItem and appends it.
                        if (tag == 10) {
                            if ((mutableBits & 1) != 1) {
                                this.items = new ArrayList();
                                mutableBits |= 1;
                            }
                            this.items.add(input.g(ProtoItem.parser, extensionRegistry));
                        } else if (tag == 40) {
                            if ((mutableBits & 2) != 2) {
                                this.numbers = new ArrayList();
                                mutableBits |= 2;
                            }
                            this.numbers.add(Integer.valueOf(input.k()));
                        } else if (tag != 42) {
                            if (!input.skipField(tag, codedOutput)) {
                                done = 1;
                            }
                        } else {
                            // packed form of the numbers field
                            int length = input.k();
                            int limit = input.d(length);
                            if ((mutableBits & 2) != 2 && input.b() > 0) {
                                this.numbers = new ArrayList();
                                mutableBits |= 2;
                            }
                            while (input.b() > 0) {
                                this.numbers.add(Integer.valueOf(input.k()));
                            }
                            input.c(limit);
                        }
                    } else {
                        done = 1;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Both exception paths store this instance in the exception before throwing,
                    // and an IOException is rewrapped with its message so callers see only
                    // InvalidProtocolBufferException.
                    e.a = this;
                    throw e;
                } catch (IOException e) {
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                    wrapped.a = this;
                    throw wrapped;
                }
            } catch (Throwable th) {
                // Runs on any failure, so the instance stored in the exception ends up with
                // wrapped lists and its unknownFields set, like a successful parse with fewer
                // entries.
                if ((mutableBits & 1) == 1) {
                    this.items = DesugarCollections.unmodifiableList(this.items);
                }
                if ((mutableBits & 2) == 2) {
                    this.numbers = DesugarCollections.unmodifiableList(this.numbers);
                }
                try {
                    // An IOException from codedOutput.i() is ignored, while any other throwable
                    // still sets unknownFields before it propagates.
                    codedOutput.i();
                } catch (IOException unused) {
                } catch (Throwable th2) {
                    this.unknownFields = output.h();
                    throw th2;
                }
                this.unknownFields = output.h();
                throw th;
            }
        }
        // Same finishing steps as the failure path: wrap the replaced lists, then take
        // unknownFields from output.
        if ((mutableBits & 1) == 1) {
            this.items = DesugarCollections.unmodifiableList(this.items);
        }
        if ((mutableBits & 2) == 2) {
            this.numbers = DesugarCollections.unmodifiableList(this.numbers);
        }
        try {
            codedOutput.i();
        } catch (IOException unused2) {
        } catch (Throwable th3) {
            this.unknownFields = output.h();
            throw th3;
        }
        this.unknownFields = output.h();
    }

    @Override
    public final void writeTo(CodedOutputStream output) {
        // Must come first: it fills memoizedListSize, which is written as the packed length below.
        f();
        for (int i = 0; i < this.items.size(); i++) {
            // Each item is written under field 1, which matches tag 10 in the parser.
            output.o(1, (MessageLite) this.items.get(i));
        }
        // The tag 42 and length are written only for a non-empty list, matching f(), which adds
        // header bytes only in that case.
        if (this.numbers.size() > 0) {
            // packed numbers: tag, then the byte length computed in f()
            output.v(42);
            output.v(this.memoizedListSize);
        }
        for (int i = 0; i < this.numbers.size(); i++) {
            output.n(((Integer) this.numbers.get(i)).intValue());
        }
        // Unknown fields go last, so data the parser skipped is written back out.
        output.r(this.unknownFields);
    }

    @Override
    public final int f() {
        int cached = this.memoizedSize;
        if (cached != -1) {
            return cached;
        }
        int itemsSize = 0;
        for (int i = 0; i < this.items.size(); i++) {
            itemsSize += CodedOutputStream.d(1, (MessageLite) this.items.get(i));
        }
        int numbersSize = 0;
        for (int i = 0; i < this.numbers.size(); i++) {
            numbersSize += CodedOutputStream.c(((Integer) this.numbers.get(i)).intValue());
        }
        int size = itemsSize + numbersSize;
        // The 1 is the single byte taken by tag 42. For example, with itemsSize 12 and numbersSize
        // 3, size becomes 12 + 3 + 1 + c(3), memoizedListSize becomes 3, and memoizedSize adds
        // unknownFields.size() to that.
        if (!this.numbers.isEmpty()) {
            size = size + 1 + CodedOutputStream.c(numbersSize);
        }
        this.memoizedListSize = numbersSize;
        this.memoizedSize = this.unknownFields.size() + size;
        return this.memoizedSize;
    }

    @Override
    public final MessageLite.Builder c() {
        // Starts from empty lists and then merges this message into the builder.
        ProtoBuilder protoBuilder = new ProtoBuilder();
        protoBuilder.items = Collections.EMPTY_LIST;
        protoBuilder.numbers = Collections.EMPTY_LIST;
        protoBuilder.mergeFrom(this);
        return protoBuilder;
    }

    @Override
    public final MessageLite.Builder g() {
        // The same empty builder as c(), but nothing is merged in.
        ProtoBuilder protoBuilder = new ProtoBuilder();
        protoBuilder.items = Collections.EMPTY_LIST;
        protoBuilder.numbers = Collections.EMPTY_LIST;
        return protoBuilder;
    }

    @Override
    public final boolean isInitialized() {
        // No field is checked, so this returns true on every call and only records 1 in the cache.
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }
}
