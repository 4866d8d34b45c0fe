/*
 * Callback for PublicDialog's OK button; content is the message it showed.
 */
package com.alvedor.a213.entity;

public interface IDialogCallBack {
    void ok(String content);
}
