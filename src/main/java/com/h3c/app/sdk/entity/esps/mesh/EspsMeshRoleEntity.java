package com.h3c.app.sdk.entity.esps.mesh;

/**
 * <p>Description: [智慧网络角色设置 MT7697平台]</p>
 */
public class EspsMeshRoleEntity {

    /**
     * Use EspsMeshRoleEnum names to keep the value within the accepted set.
     */
    public String role;  //auto | controller | agent
}
