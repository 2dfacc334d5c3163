package unnamed;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * A DialogFragment that shows a given dialog.
 */
public class CancelableDialogFragment extends DialogFragment {
    private Dialog dialog = null;
    private DialogInterface.OnCancelListener cancelListener = null;

    /**
     * Creates a new DialogFragment.
     *
     * @param dialog the dialog to display, must not be null.
     * @param cancelListener called when the dialog is cancelled, may be null.
     *
     * @return The new DialogFragment.
     */
    public static CancelableDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        CancelableDialogFragment dialogFragment = new CancelableDialogFragment();
        // The dialog's own cancel and dismiss listeners are cleared so this fragment handles them.
        Dialog checkedDialog = Checks.checkNotNull(dialog, "Cannot display null dialog");
        checkedDialog.setOnCancelListener(null);
        checkedDialog.setOnDismissListener(null);
        dialogFragment.dialog = checkedDialog;
        // With a null listener the field simply stays null.
        if (cancelListener != null) {
            dialogFragment.cancelListener = cancelListener;
        }
        return dialogFragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancel is forwarded only when a listener was supplied.
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A fragment rebuilt by the system has no dialog, so it turns off dialog mode instead of
        // showing nothing.
        if (dialog == null) {
            setShowsDialog(false);
        }
        return dialog;
    }
    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        super.show(fragmentManager, tag);
    }
}
