package functions

/** A two-argument callback, as the callers pass them around untyped (a suspend block's scope and continuation). */
typealias BinaryFunction = (Any?, Any?) -> Any?
