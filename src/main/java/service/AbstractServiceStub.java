/*
 * StubBase implementing ServiceInterface, constructed with null as its base argument.
 */
package service;

public abstract class AbstractServiceStub extends StubBase implements ServiceInterface {
    public static final int defaultValue = 0;

    protected AbstractServiceStub() {
        super(null);
    }
}
