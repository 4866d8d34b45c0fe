package com.alvedor.a213.entity;

/**
 * Called when the user confirms a dialog.
 */
public interface IDialogCallBack {
    void ok(String content);
}
