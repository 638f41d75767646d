package com.ironsource.mediationsdk.testSuite.a;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.testSuite.c.b_2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards test-suite method calls to the JavaScript evaluator.
 */
public final class TestSuiteEvaluator {
    /**
     * Set once in the constructor and never replaced, since the field is final.
     */
    private final b_2 javaScriptEvaluator;

    public TestSuiteEvaluator(b_2 javaScriptEvaluator) {
        Intrinsics.checkNotNullParameter(javaScriptEvaluator, "javaScriptEvaluator");
        this.javaScriptEvaluator = javaScriptEvaluator;
    }

    /**
     * Passes a test-suite method call to the evaluator of the given instance.
     *
     * @param evaluator The instance whose JavaScript evaluator is used.
     * @param methodName The method name to invoke.
     * @param adUnit The ad unit type.
     * @param params The method arguments.
     */
    public static final void evaluate(TestSuiteEvaluator evaluator, String methodName, IronSource.AD_UNIT adUnit, List params) {
        // The method name, ad unit and params pass through unchanged. A null evaluator fails here
        // with NullPointerException.
        evaluator.javaScriptEvaluator.a(methodName, adUnit, params);
    }
}
