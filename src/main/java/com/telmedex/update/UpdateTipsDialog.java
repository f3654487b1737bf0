/*
 * Wraps a themed Dialog built from the telmedex_update_dialog layout, with a content text and two
 * text-view buttons that callers wire up. Neither an outside touch nor the back key closes it, so
 * it stays open until a button listener or dismiss closes it, unless
 * setCanceledOnTouchOutside(true) is called.
 */
package com.telmedex.update;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telmedex.update.res.ResourceUtils;

public class UpdateTipsDialog {
  /* Base Views */
  private Dialog dialog;
  public TextView okButton;
  public TextView cancelButton;
  private TextView contentView;

  public UpdateTipsDialog(Context context, String title, String content) {
    View view =
        LayoutInflater.from(context).inflate(ResourceUtils.getLayoutId(context, "telmedex_update_dialog"), null);
    dialog = new Dialog(context, ResourceUtils.getStyleId(context, "sz_dialog"));
    dialog.setContentView(view);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setOnKeyListener(new DialogKeyListener(this));
    contentView = view.findViewById(ResourceUtils.getId(context, "sz_update_content"));
    contentView.setText(content);
    okButton = view.findViewById(ResourceUtils.getId(context, "sz_update_id_ok"));
    cancelButton = view.findViewById(ResourceUtils.getId(context, "sz_update_id_cancel"));
  }

  public void show() {
    dialog.show();
  }

  /**
   * Replaces both the label and any earlier click listener.
   */
  public void setOkButton(String okButtonText, View.OnClickListener okListener) {
    okButton.setText(okButtonText);
    okButton.setOnClickListener(okListener);
  }

  public void setCanceledOnTouchOutside(boolean enable) {
    dialog.setCanceledOnTouchOutside(enable);
  }

  public void hideCancelButton() {
    // GONE removes the button from the layout, leaving OK as the only action.
    cancelButton.setVisibility(View.GONE);

  }

  public void setCancelButton(String cancelButtonText, View.OnClickListener cancelListener) {
    cancelButton.setText(cancelButtonText);
    cancelButton.setOnClickListener(cancelListener);
  }

  public void dismiss() {
    dialog.dismiss();
  }
}
