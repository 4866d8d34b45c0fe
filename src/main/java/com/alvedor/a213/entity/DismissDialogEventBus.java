package com.alvedor.a213.entity;

/**
 * Posted on EventBus when a settings dialog closes.
 */
public class DismissDialogEventBus {
}
