package core;

/** Logs the events of a div view. */
public interface Logger {
}
