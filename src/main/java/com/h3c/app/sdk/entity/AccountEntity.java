package com.h3c.app.sdk.entity;

/**
 * 用户账号信息
 */
public class AccountEntity extends CallResultEntity{
	
	/**userSystemId  用户在服务中的ID */
	String userSystemId;
	/**username    用户名 */
	String userName;
	/**name  用户的姓名*/
	String name;
	/**userPhone 用户的手机号*/
	String userPhone;
	/**imgName 头像名字*/
	String imgName;
	/**img  头像的url*/
	String img;
	/**bindId 绑定ID*/
	String bindId;
	/**uid 用户ID*/
	String uid;
	/**sex 用户性别*/
	String sex;
	
	
	
	
	public AccountEntity(){
		
	}
	
	/**
	 * 创建新的对象
	 * @param uid	用户ID
	 * @param userSystemId	用户在服务中的ID   
	 * @param img      头像名字
	 * @param userName	用户名
	 * @param name		用户的姓名
	 * @param bindId	绑定Id
	 */
	public AccountEntity(String uid,String userSystemId,String img,String userName,String name,String bindId){
		// The img argument goes into imgName, not img. userPhone, img and sex stay null.
		this.userSystemId = userSystemId;
		this.imgName = img;
		this.userName = userName;
		this.name = name; 
		this.bindId = bindId;
		this.uid = uid;
	}
	
	/**
	 * 创建新的对象
	 * @param uid	用户ID
	 * @param userSystemId	用户在服务中的ID   
	 * @param img      头像名字
	 * @param userName	用户名
	 * @param name		用户的姓名
	 * @param bindId	绑定Id
	 * @param sex  		用户的性别
	 */
	public AccountEntity(String uid,String userSystemId,String img,String userName,String name,String bindId,String sex){
		// Same as the six-argument constructor, plus sex.
		this.userSystemId = userSystemId;
		this.imgName = img;
		this.userName = userName;
		this.name = name; 
		this.bindId = bindId;
		this.sex = sex;
		this.uid = uid;
	}
	
	public String getUserSystemId() {
		return userSystemId;
	}
	public void setUserSystemId(String userSystemId) {
		this.userSystemId = userSystemId;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**userPhone 用户的手机号*/
	public String getUserPhone() {
		return userPhone;
	}
	/**userPhone 用户的手机号*/
	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}
	public String getImgName() {
		return imgName;
	}
	/**
	 * Despite the parameter name, this writes imgName, not img.
	 */
	public void setImgName(String img) {
		this.imgName = img;
	}
	public String getImg() {
		return img;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public String getBindId() {
		return bindId;
	}
	public void setBindId(String bindId) {
		this.bindId = bindId;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}

	@Override
	public int hashCode() {
		// Uses exactly the three fields that equals compares, so equal objects hash alike. uid,
		// userSystemId and userName must be non-null, or this throws NullPointerException.
		int result = uid.hashCode();
		result = 31 * result + userSystemId.hashCode();
		result = 31 * result + userName.hashCode();
		return result;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o){
			return true;
		}
		// Requires the exact class, so a subclass instance never equals an AccountEntity.
		if (null != o && AccountEntity.class == o.getClass()){
			AccountEntity entity = (AccountEntity) o;
			// name, imgName, img, bindId, userPhone and sex do not take part in equality.
			if (!uid.equals(entity.uid)){
				return false;
			}
			if (!userSystemId.equals(entity.userSystemId)){
				return false;
			}
			if (!userName.equals(entity.userName)){
				return false;
			}
		}else{
			return false;
		}
		
		return true;
	}

	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	
	
}
