/*
 * Receives messages on the main looper. For what == 1 it reads the transferred and total counts
 * from the message's progress object, and every other what goes to the base Handler.
 */
package app.request;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class ProgressHandler extends Handler {

    public final int mode;
    public final a0.a_2 holder;

    public ProgressHandler(a0.a_2 progressHandler) {
        super(Looper.getMainLooper());

        // This constructor always leaves mode at 0.
        this.mode = 0;
        this.holder = progressHandler;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what != 1) {
            super.handleMessage(message);

        } else {
            if (this.holder != null) {
                e0.a_2 progress = (e0.a_2) message.obj;

                long transfer = progress.b;
                long total = progress.c;


                switch (this.holder.a) {
                    case 0:
                        holder.b.getClass();
                        break;

                    default:
                        // The percentage uses integer division: 512 of 2048 gives 51200 / 2048 =
                        // 25. A total of 0 throws ArithmeticException.
                        long percent = (transfer * 100L / total);

                        holder.b.getClass();
                        break;
                }
            }

        }
    }
}
