package functions

/** A one-argument callback, as the callers pass them around untyped. */
typealias UnaryFunction = (Any?) -> Any?
