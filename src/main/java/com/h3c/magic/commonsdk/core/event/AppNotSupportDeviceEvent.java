/*
 * Event with no fields or arguments; its type alone is the message.
 */
package com.h3c.magic.commonsdk.core.event;

public class AppNotSupportDeviceEvent {
  public AppNotSupportDeviceEvent() {
  }
}
