package com.h3c.magic.commonsdk.core.event;

public class SwitchToHomeEvent {
  public String target;
  public boolean flagB;
  public boolean flagC;
  public boolean flagD;

  /**
   * The flags all stay false unless set after construction.
   */
  public SwitchToHomeEvent(String target) {
    this.target = target;
  }

  public SwitchToHomeEvent() {
  }
}
