/*
 * Editor-action subscriber that hides the soft keyboard for the one edit field it was built with,
 * ignoring the action code.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import android.widget.EditText;

import com.welvarel.ui.EditTextHelper;

import rx.functions.Action1;

final class HideKeyboardOnAction<T> implements Action1<Integer> {
  final EditText editText;

  @Override
  public final void call(Integer it) {
    EditTextHelper.hideKeyboard(this.editText);
  }

  HideKeyboardOnAction(EditText editText) {
    this.editText = editText;
  }
}
