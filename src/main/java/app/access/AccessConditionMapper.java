/*
 * Picks one of several static access-condition routines from an integer fixed at construction, and
 * runs it on a two-argument call. Each call casts the first argument to AccessOperation, unboxes
 * the second to boolean, and boxes the routine's int result. Selectors 0 to 6 each pick their own
 * routine, and every other value uses the fallback routine.
 */
package app.access;

import functions.TwoArgFunction;

import ru.pelralin.mitetix.feature.mifare.api.models.AccessOperation;
import ru.pelralin.mitetix.feature.mifare.impl.usecases.ReadAccessConditionUseCaseImpl;

public final class AccessConditionMapper implements TwoArgFunction {
    /**
     * Set once in the constructor, so each instance always runs the same routine.
     */
    public final int selector;

    public AccessConditionMapper(int value) {
        this.selector = value;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        AccessOperation operation = (AccessOperation) first;
        // A null second argument throws NullPointerException when it is unboxed, and a non-Boolean
        // throws ClassCastException.
        boolean flag = (Boolean) second;
        switch (this.selector) {
            case 0:
                return Integer.valueOf(ReadAccessConditionUseCaseImpl.neverCondition(operation, flag));

            case 1:
                return Integer.valueOf(ReadAccessConditionUseCaseImpl.unusedOperationCondition(operation, flag));

            case 2:
                return Integer.valueOf(ReadAccessConditionUseCaseImpl.readWriteCondition(operation, flag));

            case 3:
                return Integer.valueOf(ReadAccessConditionUseCaseImpl.readOnlyCondition(operation, flag));

            case 4:
                return Integer.valueOf(ReadAccessConditionUseCaseImpl.readOrDecTransCondition(operation, flag));

            case 5:
                return Integer.valueOf(ReadAccessConditionUseCaseImpl.readOrDecTransOrNeverCondition(operation, flag));

            case 6:
                return Integer.valueOf(ReadAccessConditionUseCaseImpl.readOnlyKeyBCondition(operation, flag));

            // Reached for any selector outside 0..6, negatives included.
            default:
                return Integer.valueOf(ReadAccessConditionUseCaseImpl.fallbackCondition(operation, flag));
        }
    }
}
