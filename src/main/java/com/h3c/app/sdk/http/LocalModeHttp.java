/*
 * Turns message types into request URLs on a gateway reached over the local network, and sends
 * those requests as JSON. Callers first store the gateway address with setLocalServerIp on the
 * single shared instance. The short http and getHttpUrl overloads then fill in that address and
 * the port from AbsHttpRequest.getGatewayPort(). The full http overload merges the parameters into
 * one flat string map, serialises it, resolves the path through getHttpUrl and passes everything
 * to requestJson. It refuses most operations while the central login status is in its exception
 * state. getWebsocketURL builds the matching push address from the same stored IP.
 */
package com.h3c.app.sdk.http;

import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.msg.AbsHttpRequest;
import com.h3c.app.sdk.service.CentrumLoginStatusEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.app.sdk.util.GsonUtil;
import com.h3c.app.sdk.util.SDKKJLoger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 局域网模式下使用本地服务器进行网络连接管理
 *
 */
public class LocalModeHttp extends AbstractHttp {

    /**
     * 服务端口号
     */
    public static final Integer GATEWAY_SERVER_PORT = 80;
    /**
     * 实例对象
     */
    private static LocalModeHttp instance = null;

    /**
     * 内网服务器IP
     */
    private String localServerIp = "";

    /**
     * 构造函数
     */
    private LocalModeHttp()
    {

    }

    /**
     * 创建实例对象
     *
     */
    public static synchronized LocalModeHttp getInstance()
    {
        // Creation is lazy but happens inside a synchronized method, so concurrent first calls
        // still share one instance and its stored server IP.
        if (instance == null)
        {
            instance = new LocalModeHttp();
        }
        return instance;
    }

    /**
     * 获得协议+ip+port字符串
     *
     * @param localServerIp ip地址
     * @param port          端口
     */
    @Override
    protected String getHttpUrlBf(String localServerIp, String port)
    {
        return "http://" + localServerIp + ":" + port;
    }

    /**
     * 获得协议+ip+port字符串
     * @param localServerIp ip地址
     * @param port          端口
     */
    @Override
    protected String getHttpsUrlBf(String localServerIp, String port)
    {
        return "https://" + localServerIp + ":" + port;
    }

    /**
     * 返回网络请求地址
     *
     * @param type     消息类型
     */
    @Override
    public String getHttpsUrl(MessageType type)
    {
       return null;
    }

    /**
     * 返回网络请求地址
     *
     * @param type     消息类型
     * @param ip       ip地址
     * @param port     端口
     */
    @Override
    public String getHttpsUrl(MessageType type, String ip, String port)
    {

        return null;
    }

    /**
     * 返回网络请求地址
     *
     * @param type     消息类型
     */
    @Override
    public String getHttpUrl(MessageType type)
    {
        // Uses the IP last given to setLocalServerIp, so while none has been set the host part of
        // the URL is empty.
        return getHttpUrl(type, this.localServerIp, AbsHttpRequest.getGatewayPort());
    }




    /**
     * 返回网络请求地址
     *
     * @param type     消息类型
     * @param ip       ip地址
     * @param port     端口
     */
    @Override
    public String getHttpUrl(MessageType type, String ip, String port)
    {

        switch (type)
        {

            case GET_DEVICES_BY_TYPE:
            case GET_DEVICES_BY_PORTNUM:
                return getHttpUrlBf(ip, port) + "/ihomers/app/getlist";
            case MOD_DEVNAME:
                return getHttpUrlBf(ip, port) + "/ihomers/app/modify";
            case SEND_COMMAND:
                return getHttpUrlBf(ip, port) + "/ihomers/app/ctrl";
            case AP_JOIN:
                return getHttpUrlBf(ip, port) + "/ihomers/app/jionable";
            case GET_LOCALGW:
                return getHttpUrlBf(ip, port) + "/ihomers/gwsn";
            case MOD_GWNAME:
                return getHttpUrlBf(ip, port) + "/ihomers/app/modgwname";
            case DEL_DEVICE:
                return getHttpUrlBf(ip, port) + "/ihomers/app/delete";
            case CHECK_GWPWD:
                return getHttpUrlBf(ip, port) + "/ihomers/app/pwdcheck";
            case SCENE_SET:
                return getHttpUrlBf(ip, port) + "/ihomers/app/scene" ;
            case GET_GWDEF_CFG:
                return getHttpUrlBf(ip, port) + "/ihomers/gwcfg" ;
            case NEED_ALARM:
                return getHttpUrlBf(ip, port) + "/ihomers/app/needAlarm";
            case SEND_APP_STATUS:
                return getHttpUrlBf(ip, port) + "/ihomers/app/appStatus";
            case GET_GWCAPABILITY:
                return getHttpUrlBf(ip, port) + "/ihomers/app/getRouteCapability" ;
            case SET_DHACCOUNT:
            case GET_DHACCOUNT:
                return getHttpUrlBf(ip, port) + "/ihomers/app/daHuaViewInfo";
            case SET_RED_TRANSPONDER:
                return getHttpUrlBf(ip, port) + "/ihomers/app/infrared";
            case GET_DEVICE_CODE:
                return getHttpUrlBf(ip, port) + "/ihomers/app/getDeviceCode";
            case SEND_DEVICE_CODE:
                return getHttpUrlBf(ip, port) + "/ihomers/app/deviceJoin";
            case ADD_GROUP:
            case DELETE_GROUP:
            case MODIFY_GROUP_NAME:
                return getHttpUrlBf(ip, port) + "/ihomers/app/group";
            case GET_GROUPS:
            case GET_GROUP_BY_ID:
                return getHttpUrlBf(ip, port) + "/ihomers/app/getgroup";
            case MODIFY_GROUP_DEVICE:
                return getHttpUrlBf(ip, port) + "/ihomers/app/modifygroupinfo";
            case ROUTER_GUIDE_INFO:
                return getHttpUrlBf(ip, port) + "/ihomers/app/getguideinfo";
            case ROUTER_GUIDE_CTRL:
                return getHttpUrlBf(ip, port) + "/ihomers/app/guidectrl";
            case GET_ROUTERPWD_SYNCFLAG:
                return getHttpUrlBf(ip, port) + "/ihomers/app/getInfoBeforeLogin";
            case ROUTER_CONFIG_NEW:
                return getHttpUrlBf(ip, port) + "/ihomers/app/routerConfiguration";
            case MAGIC_WAKEUP_DEVICE:
            	return getHttpUrlBf(ip, port) + "/ihomers/app/changedevicestatus";
            default:
                break;
        }
        // Types with no case above get an empty string rather than null, so a caller must check
        // for "" to detect a type with no local URL.
        return "";
    }

    /**
     * 返回WebSocket长连接的url
     *
     */
    @Override
    public String getWebsocketURL()
    {
        // Returns null while no IP is known; calling equals on the literal first keeps this from
        // throwing when the field is null.
        if ("".equals(localServerIp) || null == localServerIp)
        {
            return null;
        }
        // The push port comes from the SDK configuration key gwWsPort, falling back to "20080",
        // and does not depend on the HTTP gateway port.
        return "ws://" + localServerIp + ":" + SDKManager.getConfig("gwWsPort", "20080");
    }

    /**
     * 获得http网络消息
     *
     * @param type     消息内容
     * @param params   参数
     * @param timeout  超时
     * @param callback 回调
     */
    @Override
    public void http(MessageType type, HttpParams params, int timeout, HttpCallBack callback)
    {
        // Same defaults as getHttpUrl(type): the stored IP and the configured gateway port.
        http(type, this.localServerIp, AbsHttpRequest.getGatewayPort(), params, timeout, callback);

    }

    /**
     * 获得http网絡消息，超时时间默认为默认超时时间
     *
     * @param type     消息内容
     * @param params   参数
     * @param callback 回调
     */
    @Override
    public void http(MessageType type, HttpParams params, HttpCallBack callback)
    {
        // HTTP_TIMEOUT is the inherited default timeout.
        http(type, params, HTTP_TIMEOUT, callback);
    }

    /**
     * 获得http网络消息
     *
     * @param type     消息类型
     * @param ip       IP地址
     * @param port     端口
     * @param params   参数
     * @param timeout  超时 0表示使用默认的超时时间
     * @param callback 回调
     */
    @Override
    public void http(MessageType type, String ip, String port, HttpParams params, int timeout, HttpCallBack callback)
    {
        // Every value ends up as a string, because the string and integer parameters are copied
        // into this one map before serialisation.
        Map<String, String> jsonParams = new HashMap<String, String>();

        // A null params object still sends a request, with the body built from an empty map.
        if (params != null)
        {

            if (params.getStrMap().size() > 0)
            {
                Set<String> setStr = params.getStrMap().keySet();
                Iterator<String> keysItStr = setStr.iterator();
                String keyStr;
                while (keysItStr.hasNext())
                {
                    keyStr = keysItStr.next();
                    // Entries whose value is null are skipped, so they are absent from the JSON
                    // rather than sent as null.
                    if (params.getStrMap().get(keyStr) != null)
                    {
                        jsonParams.put(keyStr, params.getStrMap().get(keyStr));
                    }
                }
            }

            // Integer entries are copied after the string ones, so a key present in both maps
            // takes the integer value. Example: strMap {name="a"} and intMap {id=5} become
            // {name="a", id="5"}.
            if (params.getIntMap().size() > 0)
            {
                Set<String> setInt = params.getIntMap().keySet();
                Iterator<String> keysItInt = setInt.iterator();
                String keyInt;
                while (keysItInt.hasNext())
                {
                    keyInt = keysItInt.next();
                    if (params.getIntMap().get(keyInt) != null)
                    {
                        jsonParams.put(keyInt, params.getIntMap().get(keyInt).toString());
                    }
                }
            }
        }

        String json = null;
        // The first group of operations needs a working central login. The second group is sent
        // whatever the login status is.
        switch (type)
        {

            case GET_DEVICES_BY_TYPE: // 获取指定型号的所有设备
            case GET_DEVICES_BY_PORTNUM: //获取指定端口下的设备列表
            case MOD_DEVNAME: //修改设备名称
            case SEND_COMMAND: //发送控制命令
            case AP_JOIN:
            case MOD_GWNAME: // 修改网关名称
            case DEL_DEVICE: // 删除设备
            case GET_DHACCOUNT://获取大华云账号 
            case SCENE_SET: //情景设置 
            case NEED_ALARM: //配置需要实时接收电报警接口 
            case SEND_APP_STATUS://发送手机APP前后台状态 
            case SET_DHACCOUNT: //绑定大华云账号
            case SET_RED_TRANSPONDER: // 设置红外转发确定设备
            case GET_DEVICE_CODE: // 获取设备编码
            case SEND_DEVICE_CODE: // 发送设备码
            case ADD_GROUP: // 创建分组
            case DELETE_GROUP: // 删除分组
            case MODIFY_GROUP_NAME: // 修改组名称
            case GET_GROUP_BY_ID: // 获取单个分组信息
            case GET_GROUPS:  // 获取全部分组信息
            case MODIFY_GROUP_DEVICE: //  修改组设备列表
            case ROUTER_CONFIG_NEW: //配置路由器       
                // 中枢登录异常, 不处理请求
                if (ServiceFactory.getCentrumService().getLoginStatus() == CentrumLoginStatusEnum.CENTRUM_LOGIN_EXCEPTION)
                {
                    SDKKJLoger.log("[LocalModeHttp http] 中枢登录异常，不处理该请求！");
                    // The callback may be null. When present it gets the login-exception return
                    // code and an empty message, and no request is made.
                    if(callback != null)
                    {
                    	callback.onFailure(RetCodeEnum.RET_CENTRUM_LOGIN_EXCEPTION.getRetCode(), "");
                    }
                    break;
                }
                // Only reached when the login status is not in the exception state.
                json = GsonUtil.mapToJson(jsonParams);
                requestJson(getHttpUrl(type, ip, port), null, json, timeout, callback);
                break;
            case GET_LOCALGW: //获取本地网关信息
            case CHECK_GWPWD: //校验网关密码
            case GET_GWDEF_CFG: //获取网关默认配置 
            case GET_GWCAPABILITY: //获取路由器能力集
            case GET_ROUTERPWD_SYNCFLAG: //获取登录前信息
                json = GsonUtil.mapToJson(jsonParams);
                requestJson(getHttpUrl(type, ip, port), null, json, timeout, callback);
                break;
            // Any other type sends nothing and never calls the callback. This includes
            // ROUTER_GUIDE_INFO, ROUTER_GUIDE_CTRL and MAGIC_WAKEUP_DEVICE, which do have URLs in
            // getHttpUrl.
            default:
                break;
        }
    }

    /**
     * 设置内网服务器IP
     *
     * @param localServerIp the localServerIp to set
     */
    public void setLocalServerIp(String localServerIp)
    {
        // No validation is done: null or an empty string makes getWebsocketURL return null and
        // leaves HTTP URLs without a host.
        this.localServerIp = localServerIp;
    }

}
