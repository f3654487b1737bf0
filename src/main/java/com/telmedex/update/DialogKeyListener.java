/*
 * Key listener for the update prompt that consumes the back key, so back cannot close the prompt;
 * other keys pass through unhandled.
 */
package com.telmedex.update;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener {
  final UpdateTipsDialog dialog;

  DialogKeyListener(UpdateTipsDialog dialog) { this.dialog = dialog; }

  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      return true;
    }
    return false;
  }
}
