/*
 * Empty event that StyleDialog posts on EventBus when it is dismissed.
 */
package com.alvedor.a213.entity;

public class DismissDialogEventBus {
}
