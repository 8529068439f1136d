/*
 * Event naming a target string plus three flags that stay false until set; the no-argument
 * constructor leaves target null.
 */
package com.h3c.magic.commonsdk.core.event;

public class SwitchToHomeEvent {
  public String target;
  public boolean showWakeDialog;
  public boolean switchToHome;
  public boolean skipHandle;

  public SwitchToHomeEvent(String target) {
    this.target = target;
  }

  public SwitchToHomeEvent() {
  }
}
