/*
 * Picks one of two fixed sets of three failure callbacks at construction, wraps the set in a
 * single CompositeFailureCallback, and hands that composite out through getPipeline. The choice is
 * made once: the field is final and no method replaces it.
 */
package app.chain;

import app.composite.CompositeFailureCallback;
import app.handlers.AlternateFailureCallback;
import app.handlers.AlternateFallbackFailureCallback;
import app.handlers.AlternateFinalFailureCallback;
import app.pipeline.FailureCallback;
import app.pipeline.PipelineProvider;

import java.util.Arrays;

public final class ProcessorChain extends PipelineProvider {
    public final CompositeFailureCallback pipeline;

    public ProcessorChain(int variant) {
        super(0);
        // Variant 1 chains the alternate callbacks, any other value the default ones
        if (variant != 1) {
            // The list order is default, fallback, final. The return leaves the constructor here
            // so that the final field is assigned exactly once and the alternate set below is not
            // also built.
            this.pipeline = new CompositeFailureCallback(Arrays.asList(new DefaultFailureCallback(), new FallbackFailureCallback(), new FinalFailureCallback()));
            return;
        }
        this.pipeline = new CompositeFailureCallback(Arrays.asList(new AlternateFailureCallback(), new AlternateFallbackFailureCallback(), new AlternateFinalFailureCallback()));
    }

    @Override // app.pipeline.PipelineProvider
    public final FailureCallback getPipeline() {
        return this.pipeline;
    }
}
