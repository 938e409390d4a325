/*
 * Builds an ordered list of module instances from a root module class. Each class is created once
 * and its dependencies are added before it, so the list ends up in dependency order.
 */
package app.di;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ModuleResolver {

    public static final AtomicReference instances = new AtomicReference();

    /** Instantiates the module class and its dependencies, depth first, unless already present in the list. */
    public static void resolve(ArrayList modules, Class<?> moduleClass) throws IllegalAccessException, InstantiationException {
        if (!modules.isEmpty()) {
            Iterator existing = modules.iterator();
            while (existing.hasNext()) {
                // Matching is by exact class, so a subclass counts as a different module, and a
                // class already present ends that whole branch.
                if (((Module) existing.next()).getClass() == moduleClass) {
                    return;
                }
            }
        }
        // newInstance needs an accessible no-argument constructor, otherwise the declared
        // exceptions propagate.
        Module moduleInstance = (Module) moduleClass.newInstance();
        Iterator dependencies = moduleInstance.dependencies().iterator();
        while (dependencies.hasNext()) {
            resolve(modules, (Class) dependencies.next());
        }
        // A module is added only after its dependencies, so dependencies must not form a cycle, or
        // the recursion never ends.
        modules.add(moduleInstance);
    }
}
