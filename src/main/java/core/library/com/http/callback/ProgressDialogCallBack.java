/*
 * A CallBack that ties a dialog's visibility to the request: onStart shows it, and onCompleted or
 * onError dismisses it. onSuccess is left to subclasses.
 */
package core.library.com.http.callback;

import android.app.Dialog;

import core.library.com.http.exception.ApiException;

/**
 * Shows the given dialog (when isShowProgress) while the request runs and dismisses it at the
 * end; isCancel makes the dialog cancelable. A null dialog shows nothing.
 */
public abstract class ProgressDialogCallBack<T> extends CallBack<T> {
    private final Dialog mDialog;
    private final boolean isShowProgress;

    public ProgressDialogCallBack(Dialog dialog, boolean isShowProgress, boolean isCancel) {
        this.mDialog = dialog;
        this.isShowProgress = isShowProgress;
        // setCancelable(false) keeps the back key from closing the dialog while the request runs.
        if (mDialog != null) {
            mDialog.setCancelable(isCancel);
        }
    }

    private void showProgress() {
        // The isShowing check keeps a second onStart from showing the dialog again.
        if (isShowProgress && mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    private void dismissProgress() {
        // Only a showing dialog is dismissed, so a call after it has closed, or getting both
        // onCompleted and onError, does nothing extra.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        showProgress();
    }

    @Override
    public void onCompleted() {
        dismissProgress();
    }

    @Override
    public void onError(ApiException e) {
        dismissProgress();
    }
}
