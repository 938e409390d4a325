/*
 * Interface with one accessor, getFunctionDelegate, returning x6.FunctionBase.
 */
package kotlin.jvm.internal;

@x6.LibraryMarker
public interface f_2 {
    x6.FunctionBase getFunctionDelegate();
}
