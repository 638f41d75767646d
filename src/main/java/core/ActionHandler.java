package core;

/** Handles the actions of a div view. */
public interface ActionHandler {
}
