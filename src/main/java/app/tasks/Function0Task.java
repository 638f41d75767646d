/*
 * Runs a Kotlin Function0 through one of several dispatch routes chosen by an integer code. Codes
 * 0 to 11 pass the function to a static method elsewhere, while 12 and any other code invoke it
 * directly on the calling thread.
 */
package app.tasks;

import android.os.Handler;

import com.chartboost.sdk.impl.db_2;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.th;
import com.fyber.fairbid.wi;
import com.inmobi.media.c0_2;
import com.ogury.cm.choiceManager.ClientConsentImpl;
import com.ogury.cm.util.async.BackgroundScheduler;
import com.ogury.cm.util.async.MainThreadScheduler;
import com.ogury.ed.internal.mc_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import threads.MainThread;

public final class Function0Task implements Runnable {

    public final int opcode; // selects which dispatcher runs function0
    public final Function0 function0;

    public Function0Task(int opcode, Function0 function0) {
        this.opcode = opcode;
        this.function0 = function0;
    }

    @Override
    public void run() {
        switch (opcode) {
            // Codes 0 and 1 both target db_2, through c and b respectively.
            case 0: db_2.c(function0); break;
            case 1: com.chartboost.sdk.impl.db_2.b(function0); break;
            case 2: com.fyber.fairbid.common.concurrency.a_2.a(function0); break;
            case 3: MediationManager.b(function0); break;
            case 4: th.b(function0); break;
            case 5: wi.a(function0); break;
            case 6: c0_2.a(function0); break;
            case 7: c0_2.c(function0); break;
            case 8: ClientConsentImpl.b(function0); break;
            case 9: BackgroundScheduler.a(function0); break;
            case 10: MainThreadScheduler.a(function0); break;
            case 11: mc_2.a(function0); break;
            case 12: {
                // Throws before invoke when function0 is null, so a null function is never called.
                Intrinsics.checkNotNullParameter(function0, "$tmp0");

                function0.invoke();
                break;
            }
            // Any code above 12 or below 0 ends here and behaves like case 12, invoking the
            // function directly on this thread.
            default:
                Handler handler = MainThread.handler;

                Intrinsics.checkNotNullParameter(function0, "$tmp0");

                function0.invoke();
                break;
        }
    }
}
