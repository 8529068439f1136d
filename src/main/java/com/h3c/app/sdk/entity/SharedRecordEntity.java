/*
 * Carries one user a device is shared with: a record id, system user id, avatar, phone-number user
 * name, display name and bind id. It is filled either through the all-fields constructor or
 * through the no-argument one plus setters. Equality checks id, userSystemId and userName, while
 * the hash leaves id out, which still gives equal records equal hashes.
 */
package com.h3c.app.sdk.entity;

/**
 * 用来保存被共享用户的各种信息<br>
 *
 * 包含用户手机号以及userSystemId
 */
public class SharedRecordEntity extends CallResultEntity {
  /**
   * id主键
   */
  Integer id;

  /**
   * 用户系统id
   */
  String userSystemId;
  /**
   * 头像网络地址
   */
  String imgName;
  /**
   * 用户手机号码
   */
  String userName;
  /**
   * 被分享人的name
   */
  String name;
  /**
   * 与之对应的bindId
   */
  String bindId;
  public SharedRecordEntity(Integer id, String userSystemId, String imgName, String userName, String name, String bindId) {
    this.id = id;
    this.userSystemId = userSystemId;
    this.imgName = imgName;
    this.userName = userName;
    this.name = name;
    this.bindId = bindId;
  }

  public String getBindId() {
    return bindId;
  }

  public Integer getId() {
    return id;
  }

  public String getImgName() {
    return imgName;
  }

  public String getName() {
    return name;
  }

  public String getUserName() {
    return userName;
  }

  public String getUserSystemId() {
    return userSystemId;
  }

  public void setBindId(String bindId) {
    this.bindId = bindId;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void setImgName(String imgName) {
    this.imgName = imgName;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public void setUserSystemId(String userSystemId) {
    this.userSystemId = userSystemId;
  }

  public SharedRecordEntity(){};
  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    Class classObj = obj.getClass();
    if (classObj != SharedRecordEntity.class)
      return false;
    SharedRecordEntity target = (SharedRecordEntity) obj;
    // id, userSystemId and userName on this object must all be non-null, since each is
    // dereferenced; the checks stop at the first mismatch.
    if(!this.id.equals(target.id))
      return false;
    if(!this.userSystemId.equals(target.userSystemId))
      return false;
    return this.userName.equals(target.userName);
  }

  @Override
  public int hashCode() {
    // Combines the two strings as 31 * hash(userSystemId) + hash(userName), wrapping on int
    // overflow; for hashes 2 and 5 the result is 67.
    return (this.userSystemId.hashCode() * 31) + this.userName.hashCode();
  }
}
