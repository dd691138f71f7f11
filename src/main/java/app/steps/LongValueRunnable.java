/*
 * The cast in run keeps only the low 32 bits of the long, so 4294967297 becomes 1, and
 * submitRecord then receives that int.
 */
package app.steps;

public final class LongValueRunnable implements Runnable {
    public final RecordInputDialog dialog;
    public final long value;

    public LongValueRunnable(RecordInputDialog recordInputDialog, long value) {
        dialog = recordInputDialog;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int intValue = (int) value;
        RecordInputDialog.submitRecord(dialog, intValue);
    }
}
