/*
 * Packs several unrelated actions into one function object. caseIndex picks the branch, and
 * receiver, arg1 and arg2 are cast to whatever that branch needs, so a wrong pairing of index and
 * arguments fails with ClassCastException only when invoke runs. Branches 0, 1, 5 and 6 return a
 * built value (a store, a view or a certificate list), and the rest return Unit.
 */
package app.ui

import android.content.ComponentCallbacks
import android.content.res.ColorStateList
import android.widget.TextView
import com.yandex.div.json.ParsingException
import ca.JsonPath
import ja.DivDataItem
import json.fields.DivViewContext
import kotlin.jvm.internal.Ref
import location.history.PreferenceStore
import ma.DivDataHolder
import ma.ViewFactoryHolder
import ng.QualifierKey
import t9.CoroutineBuilders
import vb.ErrorType
import wb.ExpressionResolver
import wb.ValueResolver
import yf.ParseContext
import if_.ItemHolder
import if_.ListSource
import if_.ViewModelHost
import java.security.cert.Certificate
import java.security.cert.X509Certificate

@Suppress("UNCHECKED_CAST")
class ActionLambda(
    private val receiver: Any,
    private val caseIndex: Int,
    private val arg1: Any?,
    private val arg2: Any?,
) : () -> Any {
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                // Case 0 looks up a PreferenceStore by class, with arg1 as the qualifier and arg2
                // as the parameter supplier; either one may be null.
                val qualifier = arg1 as QualifierKey?
                CoroutineBuilders.getKoin(receiver as ComponentCallbacks).get<PreferenceStore>(arg2 as Function0<Nothing>?, PreferenceStore::class, qualifier)
            }
            1 -> (receiver as ViewFactoryHolder).viewFactory.createView(arg1 as DivViewContext, arg2 as DivDataItem)
            2 -> {
                val errorCollectorFactory6 = (receiver as DivDataHolder).collectorFactory
                val divDataIValMan6 = (arg1 as DivDataItem);
                // Builds a collector from the item's dataTag and divData, then reports a
                // missing-value ParsingException that names arg2 as the path; nothing is thrown to
                // the caller.
                errorCollectorFactory6.create(divDataIValMan6.dataTag, divDataIValMan6.divData).report(
                    ParsingException(ErrorType.MISSING_VALUE, "Value for key 'id' at path '${(arg2 as JsonPath)}' is missing")
                )
                Unit
            }
            // The focused state uses arg1's colour when it is set, else arg2's, and the empty
            // state array matches every other state. For example, with arg1 null and arg2 holding
            // colour c, both states show c.
            3 -> {
                (receiver as TextView).setTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf()), intArrayOf((((arg1 as Ref.ObjectRef<Int?>)).element ?: (arg2 as Ref.IntRef).element), (arg2 as Ref.IntRef).element)))
            }
            4 -> {
                (receiver as (Any?) -> Any?).invoke((arg1 as ValueResolver).resolve(arg2 as ExpressionResolver))
                Unit
            }
            5, 6 -> {
                // Case 5 keeps arg1's list unchanged when builders is null. In both paths every
                // element is cast to X509Certificate, so any other certificate type throws.
                if (caseIndex == 5) {
                    val bldrResolvedCollection = (receiver as ViewModelHost).builders
                    val listCollection = ((bldrResolvedCollection?.certificatesFor(arg1 as List<Certificate>, arg2 as String))
                        ?: (arg1 as List<Certificate>)) as Iterable<Certificate>
                    listCollection.mapTo(mutableListOf()) {
                        (it) as X509Certificate
                    }
                } else {
                    val bldrResolvedCollection = (receiver as ViewModelHost).builders!!
                    bldrResolvedCollection.certificatesFor((arg1 as ListSource).items(), (arg2 as ItemHolder).state.data)
                }
            }
            else -> {
                // A Throwable from the ParseContext callback goes to arg2 when arg2 is given; when
                // arg2 is null it is swallowed.
                try {
                    (receiver as (ParseContext) -> Unit).invoke((arg1 as ParseContext));
                } catch (th:Throwable) { (arg2 as ((Throwable) -> Unit)?)?.invoke(th); }
                Unit
            }
        }
    }
}
