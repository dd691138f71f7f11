/*
 * The cast in run truncates the double toward zero (12.9 becomes 12) and saturates values outside
 * the int range before submitRecord receives the result.
 */
package app.steps;

public final class IntValueRunnable implements Runnable {
    public final RecordInputDialog dialog;
    public final double value;

    public IntValueRunnable(RecordInputDialog recordInputDialog, double value) {
        dialog = recordInputDialog;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int intValue = (int) value;
        RecordInputDialog.submitRecord(dialog, intValue);
    }
}
