package com.h3c.app.sdk.entity.esps.mesh;

public class EspsMeshObject {

    /**
     * Every mesh method below targets this one object name; only the method string differs.
     */
    public static final String OBJECT_SMARTNET_MESH = "esps.wifi.mesh";  //MESH

    /**
     * A plain get here, while roaming has its own getroaming.
     */
    public static final String METHOD_MESH_GET = "get"; //获取智慧网络基本信息 MT7697平台

    public static final String METHOD_MESH_SWITCH_SET = "setstatus"; //设置智慧网络开关 MT7697平台

    public static final String METHOD_MESH_ROAMING_SET = "setroaming"; //设置智慧网络漫游 MT7697平台

    public static final String METHOD_MESH_UPGRADE = "upgrade"; //智慧网络升级 MT7697平台

    public static final String METHOD_MESH_AGENT_ADD = "addagent"; //设置智慧网络添加从设备 MT7697平台

    public static final String METHOD_MESH_ROAMING_ET = "getroaming"; //获取智慧网络漫游状态 MT7697平台

    public static final String METHOD_MESH_ROLE_SET = "setrole"; //设置智慧网络角色 MT7697平台

    public static final String METHOD_MESH_TOPO = "topo"; //获取智慧网络 Mesh组网拓扑图信息 MT7697平台

    public static final String METHOD_MESH_AGENT_SET = "setagent"; //修改智慧网络从设备配置 MT7697平台

    public static final String METHOD_MESH_BACKHAUL = "backhaul"; //获取回程网络信息 MT7697平台 所有角色均支持

}
