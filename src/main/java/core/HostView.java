package core;

/** A view that hosts div content. */
public interface HostView {
}
