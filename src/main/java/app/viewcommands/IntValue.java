/*
 * Carries one fixed int as a StateValue for state holders.
 */
package app.viewcommands;

import state.StateValue;

public final class IntValue extends StateValue {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }
}
