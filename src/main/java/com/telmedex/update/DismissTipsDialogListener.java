/*
 * Click handler that just closes the update prompt; the prompt uses it for the OK button when no
 * confirm action is given.
 */
package com.telmedex.update;

import android.view.View;

class DismissTipsDialogListener implements View.OnClickListener {
  final UpdateManager telmedexUpdate;

  DismissTipsDialogListener(UpdateManager telmedexUpdate) { this.telmedexUpdate = telmedexUpdate; }

  @Override
  public void onClick(View view) {
    telmedexUpdate.szUpdateDialog.dismiss();
  }
}
