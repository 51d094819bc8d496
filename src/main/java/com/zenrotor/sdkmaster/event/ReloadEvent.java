package com.zenrotor.sdkmaster.event;

/**
 * Event with no payload; its type alone is the signal.
 */
public class ReloadEvent {
}
