/*
 * Static initialization sets DEBUG_MODE to 0, builds a synthetic stack frame and resolves two
 * class names, each with a fixed fallback. Every result apart from DEBUG_MODE stays in a local
 * variable.
 */
package coroutine;

import app.util.BaseHelper;

import e7.BaseContinuation;

import x6.Result;

public abstract class CoroutineDebug {

    public static final int DEBUG_MODE;

    static {
        DEBUG_MODE = 0;
        Throwable exception = new Exception();
        String name = BaseHelper.class.getSimpleName();
        // The first frame of a freshly created exception is this initializer, which supplies the
        // file name and line for a synthetic frame whose class is _COROUTINE. followed by
        // BaseHelper's simple name.
        StackTraceElement element = exception.getStackTrace()[0];
        StackTraceElement anon = new StackTraceElement("_COROUTINE." + name, "_", element.getFileName(), element.getLineNumber());
        // Canonical names are looked up defensively; a failed lookup falls back to the fixed name.
        Object value;
        try {
            value = BaseContinuation.class.getCanonicalName();
        } catch (Throwable e) {
            // Stores the throwable as a failure value, which the check below detects through
            // Result.exceptionOrNull.
            value = BaseHelper.createFailure(e);
        }
        // On success the value is the canonical name itself, so the cast to String holds on both
        // branches.
        String baseImpl = (String) (Result.exceptionOrNull(value) != null
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : value);
        Object value2;
        try {
            value2 = CoroutineDebug.class.getCanonicalName();
        } catch (Throwable e) {
            value2 = BaseHelper.createFailure(e);
        }
        String stRecovery = (String) (Result.exceptionOrNull(value2) != null
                ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : value2);
    }

}
