/*
 * Basic implementations that e0_2 installs when the full reflection factory can't be created. Five
 * methods return their argument unchanged as a reflection type, two build new objects, and two
 * render functions as text.
 */
package kotlin.jvm.internal;

public class f0_2 {

    public kotlin.reflect.d b(Class jClass) {
        return new d(jClass);
    }

    public String h(g function) {
        // Takes the text of the first generic interface:
        // kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> becomes
        // Function1<java.lang.String, kotlin.Unit>. A non-generic interface prints as "interface
        // ...", lacks the prefix and is kept whole, and a class with no interfaces makes [0]
        // throw.
        String interfaceName = function.getClass().getGenericInterfaces()[0].toString();
        if (interfaceName.startsWith("kotlin.jvm.functions.")) {
            interfaceName = interfaceName.substring("kotlin.jvm.functions.".length());
        }
        return interfaceName;
    }

    public String i(n_2 lambda) {
        // n_2 implements g, so lambdas reuse the same rendering.
        return h(lambda);
    }

    public kotlin.reflect.i_2 d(o_2 mutablePropertyReference) {
        return mutablePropertyReference;
    }

    public kotlin.reflect.j e(q_2 mutablePropertyReference0) {
        return mutablePropertyReference0;
    }

    public kotlin.reflect.o_2 f(u_2 propertyReference1) {
        return propertyReference1;
    }

    public kotlin.reflect.p_2 g(w_2 propertyReference2) {
        return propertyReference2;
    }

    public kotlin.reflect.g a(h functionReference) {
        return functionReference;
    }

    public kotlin.reflect.f_2 c(Class jClass, String str) {
        return new t_2(jClass, str);
    }
}
