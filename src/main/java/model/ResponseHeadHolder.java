/*
 * Immutable wrapper around a single ResponseHead, passed in through the constructor.
 */
package model;

import ru.pelralin.mitetix.core.schemas.ResponseHead;

public final class ResponseHeadHolder {
    public final ResponseHead head;

    public ResponseHeadHolder(ResponseHead responseHead) {
        this.head = responseHead;
    }
}
