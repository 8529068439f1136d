/*
 * Models a wall controller with several sockets: a list of SocketAttributes, each with a name and
 * a status, and curSetNum, a bitmask marking the socket last changed. Both setters update the
 * chosen socket and rewrite curSetNum to the single bit 1 << index, so the mask names only the
 * latest socket touched rather than accumulating bits. clone rebuilds the list with copies of each
 * socket, so edits to the copy's sockets do not reach the source.
 */
package com.h3c.app.sdk.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能墙控实体类
 */
public class WallSocketEntity extends CloneObject {

  /**
   * 当前设置的开或关的插座
   */
  private int curSetNum;
  /**
   * 插座列表相关属性
   */
  private List<SocketAttributes> changers;

  public enum StatusEnum {
    CLOSE("关闭", 1), OPEN("打开", 2);

    private String name;
    private int index;

    private StatusEnum(String name, int index) {

      this.name = name;
      this.index = index;
    }

    public int getIndex() {
      return index;
    }

    public String getName() {
      return name;
    }
  }

  public class SocketAttributes {
    /**
     * 插座名称
     */
    private String name;

    /**
     * 设备状态
     */
    private int status;

    public String getName() {
      return name;
    }

    public int getStatus() {
      return status;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setStatus(int status) {
      this.status = status;
    }

    @Override
    protected SocketAttributes clone() {
      SocketAttributes socketAttributes = new SocketAttributes();
      socketAttributes.name = this.name;
      socketAttributes.status = this.status;
      return socketAttributes;
    }
  }

  public List<SocketAttributes> getChangers() {
    return changers;
  }

  public int getCurSetNum() {
    return curSetNum;
  }

  public SocketAttributes getSocketAttributeByIndex(int index) {
    if (changers == null)
      return null;
    // Only this accessor checks the upper bound, returning null past the end; a negative index
    // still reaches get and throws.
    if (changers.size() > index) {
      return changers.get(index);
    }
    return null;
  }

  public String getSocketNamebyIndex(int index) {
    if (changers == null)
      return "";
    return changers.get(index).getName();
  }

  public int getSocketStatusbyIndex(int index) {
    if (changers == null)
      return 0;
    return changers.get(index).getStatus();
  }

  public void setChangers(List<SocketAttributes> changers) {
    this.changers = changers;
  }

  public void setCurSetNum(int curSetNum) {
    this.curSetNum = curSetNum;
  }

  public void setSocketNamebyAppType(int index, String name) {
    if (changers == null)
      return;
    int curSetTemp = 1;
    // Replaces the mask with one bit for this socket and drops any earlier bit; index 2 gives 1 <<
    // 2 = 4, binary 100.
    curSetNum = curSetTemp << index;
    changers.get(index).setName(name);
  }

  public void setSocketStatusbyAppType(int index, StatusEnum status) {
    if (changers == null)
      return;
    int curSetTemp = 1;
    curSetNum = curSetTemp << index;
    // Stores the enum's index rather than its ordinal, so status becomes 1 for CLOSE or 2 for
    // OPEN.
    changers.get(index).setStatus(status.getIndex());
  }

  /**
   * 深度拷贝对象方法
   *
   * @return WallSocketEntity object
   */
  @Override
  public WallSocketEntity clone() {
    WallSocketEntity wallSocketEntity = new WallSocketEntity();
    // The copy always gets a fresh list, even when the source list is null, so a clone's getters
    // see an empty list rather than null.
    wallSocketEntity.changers = new ArrayList<>();
    if (this.changers != null && this.changers.size() > 0) {
      for (SocketAttributes socketAttributes : changers) {
        SocketAttributes tem = socketAttributes.clone();
        if (tem != null) {
          wallSocketEntity.changers.add(tem);
        }
      }
    }
    wallSocketEntity.curSetNum = this.curSetNum;
    return wallSocketEntity;
  }
}
