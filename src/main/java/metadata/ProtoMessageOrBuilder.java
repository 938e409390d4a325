/*
 * Interface that adds nothing to MessageLiteOrBuilder; ProtoMessage implements it.
 */
package metadata;

import kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder;

public interface ProtoMessageOrBuilder extends MessageLiteOrBuilder {
}
