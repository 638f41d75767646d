package resolver;

/** Resolves values for expressions. */
public interface ValueResolver {
}
