package com.h3c.app.sdk.entity.router;

import com.h3c.app.sdk.entity.CloneObject;

/**
 * 
 * 
 * <p>设置路由器默认上网方式(1091)的返回信息实体</p>
 * 
 */
public class GuideDefaultMode1091RepEntity extends CloneObject{
	// 默认上网方式
	private int netplayMode;
    /**
     * 获取 netplayMode
     * 
     * @return the netplayMode
     */
    public int getNetplayMode() {
        // The value is 0 until set, and this class does not check it against any list of modes.
        return netplayMode;
    }
    /**
     * 设定 netplayMode 
     * 
     * @param netplayMode the netplayMode to set
     */
    public void setNetplayMode(int netplayMode) {
        this.netplayMode = netplayMode;
    }

	
}
