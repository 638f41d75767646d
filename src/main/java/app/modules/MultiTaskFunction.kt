/*
 * Bundles several unrelated two-argument callbacks, chosen by type, and each one casts _second to
 * the object it feeds. Type 2 turns an evaluation warning into a Throwable passed to a callback.
 * Type 3 reports regex syntax errors and defers other exceptions to a supplied action. Type 4
 * replaces a writer's error and warning lists and writes an updated ErrorState. Any other type
 * acts as a fold step over context elements, comparing each with the element a ContextHolder
 * stores under the same key and, for one key, checking the job hierarchy through checkFlowContext.
 */
package app.modules

import kotlin.Function1 as ResultCallback
import kotlin.Function2 as SuspendFunction2
import java.util.regex.PatternSyntaxException
import kotlin.jvm.internal.Lambda
import ma.Converters
import ra.ErrorCallback
import ra.ErrorState
import i2.ExpressionStateWriter
import ya.Evaluable
import ud.ContextElement
import ud.ContextKey
import re.ContextHolder
import ne.CoroutineJob
import se.FlowScopeNode
import dots.internal.IndicatorUtils

/**
 * Two-argument function picked by type. _second must be a different type for each branch:
 * ResultCallback, ErrorCallback, ExpressionStateWriter or ContextHolder. (Type 0, the settings
 * repository definition, is SettingsRepositoryFactory; type 1, the survey on the second app open,
 * moved to app.survey.SurveyOnAppOpen.)
 */
class MultiTaskFunction(instance: Any?, type: Int) : Lambda<Any?>(2), SuspendFunction2<Any?, Any?, Any?> {

    @JvmField
    val _second: Any? = instance
    @JvmField
    val type: Int = type

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when(type){
            2->{
                val string = p1 as String
                // The Throwable built below is handed to the callback, not thrown, and its message
                // carries both the warning text and the expression.
                val evaluable = p2 as Evaluable
                (_second as ResultCallback<Throwable, *>).invoke(Throwable("Warning occurred while evaluating '${evaluable.expression}': $string"))
                return Unit
            }
            3->{
                val exception = p1 as Exception
                val onError = p2 as Function0<*>

                // Only a PatternSyntaxException reaches the ErrorCallback, rewritten with its
                // pattern; any other exception is left to onError, and neither path rethrows.
                if (exception is PatternSyntaxException) {
                    (_second as ErrorCallback).report(IllegalArgumentException("Invalid regex pattern '" + exception.pattern + "'."))
                } else {
                    onError()
                }

                return Unit
            }
            4->{
                val errors = p1 as List<Any?>
                // The writer's lists are cleared before refilling, so the counts and texts below
                // reflect only the lists passed to this call.
                val warnings = p2 as List<Any?>
                (_second as ExpressionStateWriter).apply {
                    (errorList as MutableList<Any?>).clear()
                    (errorList as MutableList<Any?>).addAll(errors.toList())
                    (warningList as MutableList<Any?>).clear()
                    (warningList as MutableList<Any?>).addAll(warnings.toList())
                    write(
                        with(state as ErrorState) {
                            // copy keeps the rest of the current state. For example, 30 errors
                            // give errorCount 30 and an errorText of the header plus 25 formatted
                            // lines joined by newlines.
                            copy(
                                errorCount = (errorList as List<Any?>).size,
                                warningCount = (warningList as List<Any?>).size,
                                errorText = "Last 25 errors:\n" + (errorList as List<Any?>).take(
                                    25
                                ).joinToString("\n", transform = Converters.formatError),
                                warningText = "Last 25 warnings:\n" + (warningList as List<Any?>).take(
                                    25).joinToString("\n",
                                    transform = Converters.formatWarning)
                            )
                        }
                    )
                }
                return Unit

            }
            else -> {
                // Fold step: with cur 2, an element identical (===) to the one stored under its
                // key gives 3, and any other element gives Int.MIN_VALUE.
                val cur = (p1 as Number).toInt()
                val el = p2 as ContextElement
                val key: ContextKey<*> = el.getKey()
                val elCurrent: Any?= (_second as ContextHolder).elements.get(key)

                // Elements under this key are checked through checkFlowContext instead of by
                // identity.
                if (key === IndicatorUtils.noopEvaluator) {
                    return checkFlowContext(
                        expectedParent = elCurrent as CoroutineJob?,
                        context = el as CoroutineJob,
                        accumulator = cur
                    )
                }

                return if (el !== elCurrent) Int.MIN_VALUE else cur + 1
            }
        }
    }

    private fun checkFlowContext(
        expectedParent: CoroutineJob?,
        context: CoroutineJob,
        accumulator: Int
    ): Int {

        // Walk up from the emitting job past scope nodes; the first other job reached has to be the expected parent
        var current: CoroutineJob? = context
        // The loop stops at the first job that is the expected parent or is not a FlowScopeNode;
        // if the chain ends first, found stays null.
        var found: CoroutineJob? = null
        while (current != null) {
            if (current === expectedParent || current !is FlowScopeNode) {
                found = current
                break
            }
            current = current.parent
        }
        if (found !== expectedParent) throw IllegalStateException(
            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                    found + ", expected child of " + expectedParent +
                    ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
        )
        // A null expected parent passes only when no job was found, and it leaves the accumulator
        // unchanged; otherwise the accumulator grows by one, for example from 4 to 5.
        return if (expectedParent != null) accumulator + 1 else accumulator
    }

}
