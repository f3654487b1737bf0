/*
 * Negative button of the download-progress dialog: it closes the dialog and raises cancelUpdate,
 * which stops the download loop after its current chunk.
 */
package com.telmedex.update;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
  final UpdateManager telmedexUpdate;

  DialogCancelListener(UpdateManager telmedexUpdate) { this.telmedexUpdate = telmedexUpdate; }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    dialogInterface.dismiss();
    telmedexUpdate.cancelUpdate = true;
  }
}
