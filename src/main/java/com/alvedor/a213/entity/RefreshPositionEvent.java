package com.alvedor.a213.entity;

/**
 * EventBus event asking the map to refresh its position.
 */
public class RefreshPositionEvent {
}
