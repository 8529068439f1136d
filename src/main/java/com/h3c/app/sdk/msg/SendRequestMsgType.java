package com.h3c.app.sdk.msg;

/**
 * Request kinds the SDK can send. Constant order fixes ordinal() and compareTo(), so inserting or
 * reordering shifts every later ordinal. If anything stores or sends ordinals, add new kinds only
 * at the end. Names matter as well: valueOf() accepts only the exact, case-sensitive name and
 * throws IllegalArgumentException otherwise, so a rename breaks any lookup by name.
 */
public enum  SendRequestMsgType {
    GET_DEVICES_BY_TYPE,  //get cur gw devices
    GET_DEVICES_BY_PORTNUM,//get cur gw remote devices_
    MOD_DEVNAME, // modify devname
    SEND_COMMAND,// send command to device directly
    AP_JOIN, // get ap join list
    CHECK_GWPWD, //check gateway password
    MOD_GWNAME,// modify gw name
    MOD_GWNAME_FORCLOUD,//modify gw name for cloud mode
    DEL_DEVICE, //delete device
    NEED_ALARM, //reset alarm flag in device
    SEND_APP_STATUS, // tell the gw that app login status
    SET_RED_TRANSPONDER,//direct send msg to software agent
    GET_DHACCOUNT,
    SET_DHACCOUNT,
    GET_ROUTERPWD_SYNCFLAG, //sync status
    ROUTER_CONFIG_NEW,      // request config syn
    GET_GWLIST,     //get cloud gw list
    DEL_GATEWAY, // del gateway from cloud
    BIND_GW,     // bind cloud gw
    GET_GWSTATUS, // get gw status
    GET_GWVERSION, //get gw version
    UPDATE_GWVERSION, //update gw version
    GET_STATUS_IN_GWUPDATE,// gw status during upgrade
    REG_USER,//user register
    REMOTE_LOGIN,//user login, for remotely
    MOD_USER_PW, //modify password
    REST_USER_PW, //reset password
    USER_QUERY,
    GET_AUTHCODE, //get authcode
    @Deprecated
    NEW_APP_VERSION, //check app version
    DOWNLOAD_APP_VERSION,//download app version
    GET_ALERT,  //get alert
    DELETE_ALERT, //delete alert
    DEL_ALERT_ALL, //delete all alert
    SUGGEST_REPORT, //submit suggest report to server
    GET_LOCALGW, //get online gw list in local region
    GET_GWDEF_CFG, //get server default config
    SCENE_SET,   // set scene
    GET_GWCAPABILITY,// get Gateway Capability
    // for device group
    GET_GROUPS,
    GET_GROUP_BY_ID,
    ADD_GROUP,
    DELETE_GROUP,
    MODIFY_GROUP_NAME,
    MODIFY_GROUP_DEVICE,
    // for device tag
    GET_DEVICE_CODE,
    SEND_DEVICE_CODE,
    // for door lock
    GET_LOCK_OPEN_LOGS,
    GET_LOCK_ALARM_LOGS,
    GET_LOCK_PWD,
    CREATE_LOCK_PWD,
    DELETE_LOCK_PWD,
    // for user manage
    MAGIC_USER_LOGIN,// new login api for magic
    MAGIC_USER_REGISTER,// new register api for magic
    MAGIC_GET_AUTHCODE,//new get verify code api for magic
    MAGIC_CHECK_AUTHCODE,
    MAGIC_RESET_PASSWORD,
    // for router guide
    ROUTER_GUIDE_INFO,
    ROUTER_GUIDE_CTRL,
    // for device icon
    MAGIC_DEVICE_ICON,
    // for device bind automatically
    MAGIC_DEVICE_BIND,
    /**
     * MAGIC_GET_BINDED_DEVICES and MAGIC_GET_BINDED_DEVICES_NEW are distinct values, and callers
     * must pick one explicitly.
     */
    MAGIC_GET_BINDED_DEVICES, //get binded devices
    MAGIC_GET_BINDED_DEVICEINFO, //get deivce info by puk
    MAGIC_DELETE_BINDED_DEVICES, //delelte binded device
    MAGIC_GET_GAME_ICON, // get magic game icon
    // the auth interface contains register and update key
    COMMON_AUTH_REGISTER,
    COMMON_AUTH_UPDATE_KEY,
    MAGIC_GET_ACCOUNT_INFO, //get user info
    MAGIC_UPDATE_ACCOUNT_INFO,//update user info
    MAGIC_UNBIND_GW_USER,
    MAGIC_GET_GW_USERS,
    MAGIC_UPLOAD_USER_PHOTO,
    MAGIC_NEW_APP_VERSION,
    MAGIC_CALL_PHONE,
    MAGIC_WARRANTY_CARD,
    /**
     * ACCOUNT_DELETE, MAGIC_ACCOUNT_DELETE_SMS and MAGIC_ACCOUNT_DELETE_WITHOUT_PHONE are three
     * separate kinds. A handler keyed on one ignores the others.
     */
    ACCOUNT_DELETE,
    ACCOUNT_PWD_UPDATE,

    MAGIC_IS_MESH_DEVICE,
    MAGIC_HOT_PRODUCTS, //get host device list by online and alpha sort
	MAGIC_WAKEUP_DEVICE, //wakeup device by mac address
    // for app message
    GET_DEV_MSG,
    CLEAR_DEV_MSG,
    /**
     * GET_UNREAD_MSG_COUNT and GET_UNREAD_MSG_COUNT_NEW are different constants, so both need
     * handling wherever either can arrive.
     */
    GET_UNREAD_MSG_COUNT,
    SET_DEVMSG_READED,
    GET_SYS_MSG,
    SET_SYSMSG_READED,
    DELETE_SYS_MSG,
    UPLOAD_PUSHCLIENT_TOKEN,
    GET_PUSH_SWITCH_STATE,
    SET_PUSH_SWITCH_STATE,
    DELETE_BINDED_TOKEN,
    // for door lock
    GET_DOORLOCK_JOINTOKEN, //get token for reporting new doorlocks
    GEN_DOORLOCK_TEMPPWD, //generate doorlock temp pwd
    DEL_DOORLOCK_TEMPPWD, //delete temp pwd
    GET_DOORLOCK_TEMPPWD, //get door lock temp pwd
    GET_DOORLOCK_UPFLAG, //get doorlock upgrade flag
    UPGRADE_DOORLOCK, // door lock upgrade
    DEL_DOORLOCK_KEY, //delete door lock key
    GET_DOORLOCK_INFO, //get door lock info
    ADD_DOORLOCK_USER, //add user to door lock
    MOD_DOORLOCK_USER, //modify door lock user
    DEL_DOORLOCK_USER, // delete door lock user
    GET_DOORLOCK_USERS, //get door users
    /**
     * REST_USER_PW, MAGIC_RESET_PASSWORD and USER_REL_PWD are three distinct reset kinds, and none
     * of them stands in for another.
     */
    USER_REL_PWD,//user reset password
    MODIFY_DOORLOCK_NAME,//modify door lock name
    MAGIC_ADVERT, // get sys activities
    GET_OPEN_DOOR_LOG, //get door log
    SET_DOORKEY_ALIAS, // set the alias for user
    // for device detail
    GET_DEVICE_VERSION_NOTE, //get upgrade note
    GET_DEVICE_STATUS_DETAIL, //get device status detail
    //get device repair
    GET_BOOMS, //get device doc(booms)
    SET_REPAIR_INFO, // set repair info
    GET_REGION, //get region
    GET_REPAIR_HISTORY, //get repair history
    GET_REPAIR_DETAIL, //get repair detail
    GET_REPAIR_EVALUTION, //get eval
    GET_LOGISTIC, //get repair logistic
    GET_NEXT_DAY_URL, //get next day url
    MAGIC_NEWS, // get magic happy home news
    // for device share related
    GET_SHARE_MANAGE_DEVICES,//get devices that user manage
    GET_SHARE_ACCEPT_DEVICE, //get devices that user uses
    GET_SHARED_USERS, //get shared users
    UPGRADE_DEVICE_ROLE, //modify user role
    QUERY_SHARE_USERINFO,//get user if in current region
    INVITE_DEVICE_NEW_USER, //invite new remote user
    GET_INVITE_RECORDS, //get invite records
    ACCEPT_INVITE_DEVICE, //accept invitation
    DELETE_INVITE_DEVICE_NEWS, //delete invitation news
    UNREAD_INVITE_DEVICE_NEWS_NUM, //get unread number
    READ_INVITE_DEVICE_NEWS,////read news for invitation
    //for message new design
    GET_UNREAD_MSG_COUNT_NEW, // get new unread count
    GET_MESSAGE_DEVICE_LIST, //get message list of device
    GET_DEVICE_MESSAGE_LIST,// get msg list of each device
    SET_DEVICE_MSG_READED_NEW, //set msg to read
    CLEAR_DEVICE_MSG_NEW, //clear device msg
    MAGIC_ADVERT_NEW, //magic new version adverts
    MAGIC_ADVERT_SCHEME, // get advert scheme
    MAGIC_SEARCH_KEYWORDS,// get search keywords for magic app
    MAGIC_BATCH_UPDATE_SORT, //batch update sort
    MAGIC_ONLINE_SERVICE, // get online web service url
    MAGIC_PRIVACY_POLICY_TIME, //get privacy policy time
    MAGIC_LOGIN_BY_SMS,//login by sms
    MAGIC_GET_TEMP_AUTHCODE,// get auth key
    MAGIC_LOGIN_BY_AUTHCODE, // login by auth key
    MAGIC_BIND_WECHAT, //bind wechat account
    MAGIC_UNBIND_WECHAT, //unbind wechat account
    MAGIC_THIRTPART_LIST, //get account bind info
    MAGIC_USER_QUERY, //query user exist
    MAGIC_LOGIN_BY_PHONENUM, //login by phone number
    MAGIC_GET_PHONENUM_SECRET, //get phone nubmer secret
    MAGIC_ACCOUNT_DELETE_SMS,// delete account
    MAGIC_ACCOUNT_DELETE_WITHOUT_PHONE, //delete account
    MAGIC_DEVICE_BOM_LIST, //get device bom list
    MAGIC_DEVICE_ONLINE_STATUS, //get device online status
    // for esps related requests
    MAGIC_LOCAL_ESPS, //get local esps devices
    MAGIC_REMOTE_ESPS, //get remote esps devices
    MAGIC_REMOTE_DEVICEINFO, // search device info remotely
    MAGIC_GET_BINDED_DEVICES_NEW,//get binded new
    // for esps guide related
    MAGIC_ESPS_LOCAL_LOGIN,
    MAGIC_ESPS_LOCAL_CHECK,
    MAGIC_ESPS_GUIDE_GET_SUPPORT,
    MAGIC_ESPS_GUIDE_MODE_CHECK,
    MAGIC_ESPS_GUIDE_CONFLICT_CHECK,
    MAGIC_ESPS_GUIDE_GET_SSID,
    MAGIC_ESPS_GUIDE_CONFIG,
    MAGIC_ESPS_GUIDE_PROGRESS,
    MAGIC_ESPS_GUIDE_NETWORK_SET,
    MAGIC_ESPS_GUIDE_NETWORK_GET,
    MAGIC_ESPS_GUIDE_NETWORK_STATUS_GET,
    MAGIC_ESPS_GUIDE_DUALBAND_SYNC_GET,
    MAGIC_ESPS_CHECK_FACTORYMODE,
    MAGIC_ESPS_GET_NEIGBOUR, //check if neigbour exist
    // for devcloud related
    MAGIC_UPDATE_DEVICEAUTHCODE,
    MAGIC_GET_DEVICEAUTHCODES,
    // for user icon
    MAGIC_ACCESS_USER_ICON,
    CLEAR_ACCESS_USER_ICON,
    //==================new magic requests begin======================
    GET_ALL_BRAND_TYPE, // get all product brand type , and use to add    
    MAGIC_FUN_STATISTICS, //get fun statistics 
    MAGIC_FUN_ORDER, // get order info
    // for score related
    MAGIC_GET_SCORE_LABEL,
    MAGIC_SUBMIT_SCORE,
    //for background
    MAGIC_REQUEST_ALL_BACKGROUND,
    MAGIC_UPLOAD_BACKGROUND,
    MAGIC_SET_BACKGROUND,
    MAGIC_REQUEST_SELECT_BACKGROUND,
    //additional requests
    MAGIC_BRAND_TYPE_LIST,
    MAGIC_AGREE_PRIVACY,
    MAGIC_CANCEL_PRIVACY,
    MAGIC_LOGIN_TIMEOUT,
    MAGIC_DOWNLOAD_USER_INFO,
    MAGIC_MODIFY_PHONE,
    MAGIC_ACCOUNT_EXIST,
    //for user merge
    MAGIC_USER_MERGE
}
