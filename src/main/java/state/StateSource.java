package state;

/** Supplies the state of a div view. */
public interface StateSource {
}
