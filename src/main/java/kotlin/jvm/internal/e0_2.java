package kotlin.jvm.internal;

import x7.FullReflectionFactory;

public abstract class e0_2 {
    public static final f0_2 a;

    public static final kotlin.reflect.d[] b;

    static {
        f0_2 f0_ = null;

        // Uses the full reflection factory when it can be created, otherwise the basic one.
        try {
            // This never-taken branch only makes the ClassNotFoundException catch legal, since
            // newInstance does not declare that exception.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            f0_ = (f0_2) FullReflectionFactory.class.newInstance();
        } catch (ClassCastException e) {
        } catch (ClassNotFoundException e) {
        } catch (InstantiationException e) {
        } catch (IllegalAccessException e) {
        }

        // Any caught failure leaves f0_ null, which selects the base factory.
        a = (f0_ == null) ? new f0_2() : f0_;
        b = new kotlin.reflect.d[0];
    }
}
