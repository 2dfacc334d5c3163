/*
 * Dialog button listener that sends one fixed denial message to the MessageSink given at
 * construction, whichever button was clicked.
 */
package unnamed;

import android.content.DialogInterface;

final class DenyClickListener implements DialogInterface.OnClickListener {
    private final MessageSink sink;

    DenyClickListener(MessageSink messageSink) {
        this.sink = messageSink;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.sink.send("Operation denied by user.");
    }
}
