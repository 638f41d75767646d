package errors;

/** Receives the errors raised while binding. */
public interface ErrorCallback {
}
