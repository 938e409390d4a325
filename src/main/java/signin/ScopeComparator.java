/*
 * Orders API scopes by their scope URI strings in natural string order.
 */
package signin;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
    public static final ScopeComparator INSTANCE = new ScopeComparator(0);
    public final int kind;

    public ScopeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Both branches compare in exactly the same way, so the kind value does not change the
        // resulting order.
        switch (kind) {
            case 0: {
                String name = ((Scope) first).getScopeUri();
                // String.compareTo is case-sensitive, so uppercase letters sort before lowercase
                // ones.
                return name.compareTo(((Scope) second).getScopeUri());
            }
            default: {
                String name = ((Scope) first).getScopeUri();
                return name.compareTo(((Scope) second).getScopeUri());
            }
        }
    }
}
