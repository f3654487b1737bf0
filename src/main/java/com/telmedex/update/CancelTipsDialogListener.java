/*
 * Click handler for the prompt's "later" button that closes the update prompt through the
 * manager's CancleDialog.
 */
package com.telmedex.update;

import android.view.View;

class CancelTipsDialogListener implements View.OnClickListener {
    final UpdateManager telmedexUpdate;

  CancelTipsDialogListener(UpdateManager telmedexUpdate) { this.telmedexUpdate = telmedexUpdate; }

  @Override
  public void onClick(View view) {
    telmedexUpdate.CancleDialog();
  }
}
