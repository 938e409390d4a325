package app.notification;

/**
 * It declares no methods, and both type parameters are unused here.
 */
public interface Transform<T, U> {
}
