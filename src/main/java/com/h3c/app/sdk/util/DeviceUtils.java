/*
 * Turns JSON text received for devices, device groups and property queries into entity objects,
 * mostly through the shared Gson instance from GsonUtil. The list parsers open the top-level
 * object with getTopLevelEntries and find a named array member. They read each element's eleType
 * code and map it through getEntityType to a parameterized DeviceEntity type, deserialize the
 * element, then pass it through normalizeDeviceEntity, which resets out-of-range attribute values
 * or rejects the device by returning null. A bad element is logged and skipped, while the Esps
 * parsers return null when the whole text cannot be used. Smaller helpers read forwardType, split
 * infrared key strings into KeyInfo objects and check serial numbers against blocked model codes.
 */
package com.h3c.app.sdk.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.h3c.app.sdk.entity.AirConEntity;
import com.h3c.app.sdk.entity.AirQEntity;
import com.h3c.app.sdk.entity.AlarmPostEntity;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.CurtainEntity;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.DeviceTypeEnum;
import com.h3c.app.sdk.entity.DimmerEntity;
import com.h3c.app.sdk.entity.DimmerEntity.LightenessAttributes;
import com.h3c.app.sdk.entity.FreshAirEntity;
import com.h3c.app.sdk.entity.HumiTureEntity;
import com.h3c.app.sdk.entity.HydrovalveEntity;
import com.h3c.app.sdk.entity.ISwitchEntity;
import com.h3c.app.sdk.entity.ISwitchEntity.SwitchAttributes;
import com.h3c.app.sdk.entity.LedColorLightEntity;
import com.h3c.app.sdk.entity.PM25Entity;
import com.h3c.app.sdk.entity.RLAirconEntity;
import com.h3c.app.sdk.entity.RouterAPManagerGetInfoResEntity;
import com.h3c.app.sdk.entity.RouterAPManagerGetListResEntity;
import com.h3c.app.sdk.entity.RouterAccUsrTimeNetEntity;
import com.h3c.app.sdk.entity.RouterAccessControl1040Entity;
import com.h3c.app.sdk.entity.RouterAccessControlEntity;
import com.h3c.app.sdk.entity.RouterAccessUserSingleSet1043ReqEntity;
import com.h3c.app.sdk.entity.RouterAccessUserSpeed1041RspEntity;
import com.h3c.app.sdk.entity.RouterAccessUserSpeedLimitSet1042Entity;
import com.h3c.app.sdk.entity.RouterBandwidthCombListEntity;
import com.h3c.app.sdk.entity.RouterBlackWhite1046Entity;
import com.h3c.app.sdk.entity.RouterCapwapEntity;
import com.h3c.app.sdk.entity.RouterChannelQualityEntity;
import com.h3c.app.sdk.entity.RouterCheckGameAccStatusRspEntity;
import com.h3c.app.sdk.entity.RouterCheckNetEntity;
import com.h3c.app.sdk.entity.RouterDetectionGetResultResEntity;
import com.h3c.app.sdk.entity.RouterDetectionGetStateResEntity;
import com.h3c.app.sdk.entity.RouterDetectionGetTestListResEntity;
import com.h3c.app.sdk.entity.RouterDeviceLogRspEntity;
import com.h3c.app.sdk.entity.RouterDevicePortInfoRspEntity;
import com.h3c.app.sdk.entity.RouterEasyMeshSignalEntity;
import com.h3c.app.sdk.entity.RouterGetErrMsgRspEntity;
import com.h3c.app.sdk.entity.RouterGetGameCNListRspEntity;
import com.h3c.app.sdk.entity.RouterGetUUSwitchStatusRspEntity;
import com.h3c.app.sdk.entity.RouterInternetEntity;
import com.h3c.app.sdk.entity.RouterLanSetEntity;
import com.h3c.app.sdk.entity.RouterLedTimerEntity;
import com.h3c.app.sdk.entity.RouterLightEntity;
import com.h3c.app.sdk.entity.RouterMeshSignalEntity;
import com.h3c.app.sdk.entity.RouterModPasswordReqEntity;
import com.h3c.app.sdk.entity.RouterMothproofEntity;
import com.h3c.app.sdk.entity.RouterMothproofStateEntity;
import com.h3c.app.sdk.entity.RouterOptimizationReqEntity;
import com.h3c.app.sdk.entity.RouterRebootReqEntity;
import com.h3c.app.sdk.entity.RouterRepeaterStatus1114Entity;
import com.h3c.app.sdk.entity.RouterSleepTimerEntity;
import com.h3c.app.sdk.entity.RouterSmartBandEntity;
import com.h3c.app.sdk.entity.RouterSmartMeshEntity;
import com.h3c.app.sdk.entity.RouterSystemStatusEntity;
import com.h3c.app.sdk.entity.RouterUpDownRateEntity;
import com.h3c.app.sdk.entity.RouterUpdateEntity;
import com.h3c.app.sdk.entity.RouterVersionEntity;
import com.h3c.app.sdk.entity.RouterWifi5InfoEntity;
import com.h3c.app.sdk.entity.RouterWifi6ModeEntity;
import com.h3c.app.sdk.entity.RouterWifiBandWidthInfoEntity;
import com.h3c.app.sdk.entity.RouterWifiBandWidthListEntity;
import com.h3c.app.sdk.entity.RouterWifiConfigEntity;
import com.h3c.app.sdk.entity.RouterWifiEncryptionInfoEntity;
import com.h3c.app.sdk.entity.RouterWifiEncryptionListEntity;
import com.h3c.app.sdk.entity.RouterWifiEnvironmentRspEntity;
import com.h3c.app.sdk.entity.RouterWifiGuestEntity;
import com.h3c.app.sdk.entity.RouterWifiNeedOptimizedRspEntity;
import com.h3c.app.sdk.entity.RouterWifiSSIDEntity;
import com.h3c.app.sdk.entity.RouterWifiSignalEntity;
import com.h3c.app.sdk.entity.RouterWifiTimerEntity;
import com.h3c.app.sdk.entity.RouterWifiTimerMoreEntity;
import com.h3c.app.sdk.entity.RouterWifiWirelessRepeaterRspEntity;
import com.h3c.app.sdk.entity.SceneSwitchEntity;
import com.h3c.app.sdk.entity.SceneSwitchEntity.SceneAttributes;
import com.h3c.app.sdk.entity.WallSocketEntity;
import com.h3c.app.sdk.entity.WallSocketEntity.SocketAttributes;
import com.h3c.app.sdk.entity.WirelessSLAlarm;
import com.h3c.app.sdk.entity.doorlock.DoorLockEntity;
import com.h3c.app.sdk.entity.esps.EspsIotResponse;
import com.h3c.app.sdk.entity.esps.EspsResponse;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.group.DeviceGroup;
import com.h3c.app.sdk.entity.infrared.InfraredKnownCodeAcEntity;
import com.h3c.app.sdk.entity.infrared.InfraredSmartDevEntity;
import com.h3c.app.sdk.entity.infrared.InfraredTransponderEntity;
import com.h3c.app.sdk.entity.infrared.KeyInfo;
import com.h3c.app.sdk.entity.router.BridgeEntity;
import com.h3c.app.sdk.entity.router.PasswordSyncFlag;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * 设备实体相关 工具类
 * 
 */
public class DeviceUtils {

    /**不支持的机型 从序列号的第3位开始进行匹配 **/
    public static final String[] blockedModelCodes = {"9801A0VG", "9801A0VH", "9801A0W5",
            "9801A0XD", "9801A0XE", "9801A0YR", "9801A0YS", "9801A14H", "9801A14N", "9801A0TY",
            "9801A0Y5"};

    /**
     * Returns null only for a null input. Otherwise it returns a list, which is empty when the
     * text is not a JSON object, has no array under the member name, or every element is rejected.
     * Each element's eleType picks the entity type through getEntityType; the element is then
     * deserialized and normalized. It is kept only if its attribute status is neither null nor the
     * empty string. For example {"appliances":[{"eleType":13,...}]} yields one DeviceEntity whose
     * attribute status is a WallSocketEntity.
     */
    public static List<DeviceEntity> parseAppliances(String str, String jsonMember) {
        if (null == str) {
            return null;
        }

        // A null or empty member name falls back to the key "appliances"; parsePushDeviceList
        // relies on this by passing null.
        if (null == jsonMember || "".equals(jsonMember)) {
            jsonMember = "appliances";
        }

        // Created before parsing, so every non-null input gets a list back, even when nothing in
        // it is usable.
        List<DeviceEntity> eleDevices = new ArrayList<DeviceEntity>();

        // A null iterator means the text did not parse to a JSON object; the loop condition then
        // skips straight to returning the empty list.
        Iterator<Entry<String, JsonElement>> it = getTopLevelEntries(str);

        while (it != null && it.hasNext()) {
            Entry<String, JsonElement> jsonObjectEntry = it.next();

            // Only the top-level member with the matching key and an array value is read. A member
            // of that name holding an object or a primitive is ignored.
            if (jsonMember.equals(jsonObjectEntry.getKey())
                    && jsonObjectEntry.getValue() != null
                    && jsonObjectEntry.getValue().isJsonArray()) {
                JsonArray jsonArray = jsonObjectEntry.getValue().getAsJsonArray();

                for (int i = 0; i < jsonArray.size(); i++) {

                    // 遍历数组中每一项
                    Iterator<Entry<String, JsonElement>> iteratorLv2 = null;

                    JsonObject jsonObject = null;
                    // Array elements that are not JSON objects (numbers, strings, nested arrays,
                    // JSON null) leave the iterator null and are skipped without logging.
                    if (jsonArray.get(i) != null && jsonArray.get(i).isJsonObject()) {
                        jsonObject = jsonArray.get(i).getAsJsonObject();
                    }

                    if (jsonObject != null && jsonObject.entrySet() != null) {
                        iteratorLv2 = jsonObject.entrySet().iterator();
                    }

                    while (iteratorLv2 != null && iteratorLv2.hasNext()) {
                        Entry<String, JsonElement> jsonObjectEntryLv2 = iteratorLv2.next();

                        // The element's entries are scanned only to find eleType; the whole
                        // element, not just that entry, is then handed to Gson. A JsonObject holds
                        // each key once, so an element is deserialized at most once.
                        if ("eleType".equals(jsonObjectEntryLv2.getKey())) {
                            DeviceEntity deviceEntity;
                            try {
                                // A non-numeric eleType makes getAsInt throw, and the catch below
                                // confines that failure to this element.
                                deviceEntity = GsonUtil.getGson().fromJson(
                                        jsonArray.get(i), getEntityType(jsonObjectEntryLv2
                                                .getValue().getAsInt()));

                                // Normalization can return null, for example for a smart switch
                                // with no changers. The check below filters that null out.
                                deviceEntity = normalizeDeviceEntity(deviceEntity);

                                if (deviceEntity != null
                                        && deviceEntity.getAttributeStatus() != null
                                        && !"".equals(deviceEntity.getAttributeStatus())) {
                                    eleDevices.add(deviceEntity);
                                }
                            } catch (Exception e) {// 异常不影响其它设备
                                // Logging and continuing keeps one malformed device from removing
                                // the others from the result; the log tag names getDeviceList.
                                SDKKJLoger.log("[DeviceUtils getDeviceList] exception: "
                                        + e.getMessage());
                            }
                        }
                    }
                }
            }
        }// while

        return eleDevices;
    }

    /**
     * Uses the same traversal as parseAppliances, but each array element is deserialized directly
     * as DeviceGroup, with no type dispatch and no normalization. Null input gives null; anything
     * else gives a list, possibly empty.
     */
    public static List<DeviceGroup> parseGroupList(String str, String jsonMember) {
        if (null == str) {
            return null;
        }

        // The default member is "appliances" here too, so groups are read from the same key as
        // devices unless a name is passed.
        if (null == jsonMember || "".equals(jsonMember)) {
            jsonMember = "appliances";
        }

        // Returned as is when the text is not a JSON object or has no matching array, so callers
        // get an empty list rather than null.
        List<DeviceGroup> eleGroups = new ArrayList<DeviceGroup>();

        Iterator<Entry<String, JsonElement>> it = getTopLevelEntries(str);
        while (it != null && it.hasNext()) {
            Entry<String, JsonElement> jsonObjectEntry = it.next();

            if (jsonMember.equals(jsonObjectEntry.getKey())
                    && jsonObjectEntry.getValue() != null
                    && jsonObjectEntry.getValue().isJsonArray()) {
                JsonArray jsonArrayGroup = jsonObjectEntry.getValue().getAsJsonArray();

                for (int i = 0; i < jsonArrayGroup.size(); i++) {

                    DeviceGroup devGroupEntity;
                    try {
                        devGroupEntity = GsonUtil.getGson().fromJson(jsonArrayGroup.get(i),
                                DeviceGroup.class);
                        // A group is kept only if it has a non-zero id and a non-empty name, so a
                        // group with id 0 is dropped even when it is named.
                        if (devGroupEntity != null && devGroupEntity.getGroupId() != 0
                                && devGroupEntity.getGroupName() != null
                                && !"".equals(devGroupEntity.getGroupName())) {
                            eleGroups.add(devGroupEntity);
                        }
                    } catch (Exception e) {// 异常不影响其它分组
                        // A failure on one element, such as a primitive where an object is
                        // expected, is logged and the remaining groups are still parsed.
                        SDKKJLoger.log("[DeviceUtils getGroupList] exception: " + e.getMessage());
                    }
                }
            }
        }// while
        return eleGroups;
    }

    /**
     * 解析IOT属性查询结果，取出指定属性并转换为指定类型
     * 
     * @param data
     * @param jsonMemberProperties
     * @param typeProperties
     * @return
     */
    public static EspsResult parseIotPropertyResult(final String data,
            final String jsonMemberProperties, final Type typeProperties) {

        // Any exception in this block is printed and turns into a null return, including a
        // NullPointerException when the first response has no result object.
        try {
            Type type = new TypeToken<List<EspsIotResponse>>() {
            }.getType();
            // The payload must be a JSON array of responses. Gson returns null for null text, and
            // a top-level object makes it throw; both end in a null return.
            List<EspsIotResponse> devList = GsonUtil.getGson().fromJson(data, type);

            if (devList == null || devList.isEmpty()) {
                return null;
            }

            // Only the first response in the array is examined; later entries are ignored.
            EspsIotResponse rspES = devList.get(0);
            // Code and message are copied for every parsed response, so a failed query still
            // reports why it failed even though data stays unset.
            EspsResult<Object> result = new EspsResult<Object>();
            result.code = rspES.result.code;
            result.message = rspES.result.message;

            // Data is extracted only for code 0; any other code returns the code and message with
            // no data.
            if (rspES.result.code == 0) {
                if (rspES.result.data != null && typeProperties != null) {
                    EspsIotResponse.Result.IOTData.ReportedData reportData = rspES.result.data.reported;
                    if (reportData != null && reportData.properties != null) {
                        // Only a Map-shaped properties value is searched; a list or a primitive
                        // leaves data unset.
                        if (reportData.properties instanceof Map<?, ?>) {
                            Map<?, ?> reportedMap = (Map<?, ?>) reportData.properties;
                            // If the named property is absent the value is null. Gson writes it as
                            // the literal null, which reads back as null data.
                            Object object = reportedMap.get(jsonMemberProperties);

                            // The round trip through toJson and fromJson converts the loosely
                            // typed map value into typeProperties. For example a nested object
                            // under the requested key becomes an instance of the caller's class
                            // instead of a map.
                            result.data = GsonUtil.getGson().fromJson(
                                    GsonUtil.getGson().toJson(object), typeProperties);
                        }
                    }
                }
            }
            return result;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Works like parseIotPropertyResult but converts the entire reported properties map to type
     * instead of one named property. Only the first response in the array is used. A non-zero code
     * returns code and message without data, and any exception yields null.
     */
    public static EspsResult parseIotReportedData(final String data, final Type type) {

        try {
            Type typeArray = new TypeToken<List<EspsIotResponse>>() {
            }.getType();
            List<EspsIotResponse> devList = GsonUtil.getGson().fromJson(data, typeArray);

            if (devList == null || devList.isEmpty()) {
                return null;
            }

            EspsIotResponse rspES = devList.get(0);
            // The result is built fresh so that only the code, the message and the converted data
            // are carried over from the response.
            EspsResult<Object> result = new EspsResult<Object>();
            result.code = rspES.result.code;
            result.message = rspES.result.message;

            if (rspES.result.code == 0) {
                if (rspES.result.data != null) {
                    EspsIotResponse.Result.IOTData.ReportedData reportData = rspES.result.data.reported;

                    // A null type leaves data unset here, whereas parseEspsResponse keeps the raw
                    // data when no type is given.
                    if (reportData != null && reportData.properties != null && type != null) {
                        if (reportData.properties instanceof Map<?, ?>) {
                            // Serializing the whole map and reading it back puts each reported
                            // property into the matching field of the target class; Gson drops
                            // properties that have no field.
                            result.data = GsonUtil.getGson().fromJson(
                                    GsonUtil.getGson().toJson(reportData.properties), type);
                        }
                    }
                }
            }
            return result;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds one EspsResponse per array entry, keeping their order and ids. propertyMap gives, for
     * each response id, which reported property to pull out, and that value is stored without type
     * conversion. Returns null for unparsable or empty input, or when any entry throws (for
     * example a null propertyMap or an entry without a result), so one bad entry discards the
     * whole batch.
     */
    public static List<EspsResponse> parseIotResponseList(final String data,
            final Map<Integer, String> propertyMap) {

        try {
            Type type = new TypeToken<List<EspsIotResponse>>() {
            }.getType();

            List<EspsIotResponse> devList = GsonUtil.getGson().fromJson(data, type);
            if (devList == null || devList.isEmpty()) {
                return null;
            }

            // Filled in the same order as the parsed array, so position i answers the i-th query
            // in the payload.
            List<EspsResponse> listResponse = new ArrayList<EspsResponse>();

            for (EspsIotResponse rspEs : devList) {
                // 按响应id取对应的属性名
                String jsonMember = propertyMap.get(rspEs.id);
                // A response is added for every entry whatever its code, so failed queries still
                // appear with their code and message and null data.
                EspsResponse rsp = new EspsResponse();
                rsp.id = rspEs.id;
                EspsResult<Object> result = new EspsResult<Object>();
                rsp.result = result;
                result.code = rspEs.result.code;
                result.message = rspEs.result.message;
                if (rspEs.result.code == 0) {
                    if (rspEs.result.data != null) {
                        EspsIotResponse.Result.IOTData.ReportedData reportData = rspEs.result.data.reported;

                        if (reportData != null && reportData.properties != null) {
                            if (reportData.properties instanceof Map<?, ?>) {
                                Map<?, ?> reportedMap = (Map<?, ?>) reportData.properties;
                                Object object = reportedMap.get(jsonMember);

                                // Unlike the other property parsers, the raw value is kept.
                                // Numbers therefore arrive in Gson's untyped form (a Double for a
                                // JSON number) and objects arrive as maps.
                                result.data = object;
                            }
                        }
                    }
                }
                listResponse.add(rsp);
            }
            return listResponse;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Accepts either a single result object or an array of responses. The object form is returned
     * straight from Gson with its data untouched. The array form takes the first response's result
     * and converts its data to type. Null text, unparsable text or an empty array give null.
     */
    public static EspsResult parseEspsResponse(final String data, final Type type) {

        EspsResult rspES = null;
        try {
            // 单个对象直接解析返回，不做data转换
            if (data.startsWith("{")) {
                // The test is on the very first character, so the object form must begin exactly
                // with '{'; any leading whitespace sends the text down the array path.
                return GsonUtil.getGson().fromJson(data, EspsResult.class);
            }

            Type typeArray = new TypeToken<List<EspsResponse>>() {
            }.getType();
            List<EspsResponse> rspPropertiesES = GsonUtil.getGson().fromJson(data, typeArray);

            // Only the first response's result is used; an empty array falls through to the final
            // return with null.
            if (rspPropertiesES != null && !rspPropertiesES.isEmpty()) {
                rspES = rspPropertiesES.get(0).result;

                // With a null type or no data, data stays in whatever untyped form Gson produced
                // for the raw field.
                if (rspES != null && rspES.data != null && type != null) {
                    // The toJson/fromJson round trip re-types the data. For example a list of maps
                    // becomes a List of the caller's element class when type is a parameterized
                    // list type.
                    rspES.data = GsonUtil.getGson().fromJson(
                            GsonUtil.getGson().toJson(rspES.data), type);
                }
                return rspES;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If converting data throws after the first result was found, the catch falls through to
        // here. The result is then returned with its data still unconverted.
        return rspES;
    }

    /**
     * Returns an iterator over the members of the top-level JSON object. It returns null when the
     * text does not parse or parses to something other than an object (an array, a primitive or
     * JSON null). Every caller in this class guards its loop with a null check, so null just means
     * there is nothing to read. Parse errors are logged, not thrown.
     */
    public static Iterator<Entry<String, JsonElement>> getTopLevelEntries(String str) {

        JsonParser parser = new JsonParser();
        JsonElement element = null;
        try {
            element = parser.parse(str);
        } catch (Exception e) {
            SDKKJLoger.log("[DeviceUtils validJson] exception: " + e.getMessage());
        }

        JsonObject jsonObj = null;
        // element stays null after a parse exception, so this one check covers both failed parsing
        // and non-object input.
        if (element != null && element.isJsonObject()) {
            jsonObj = element.getAsJsonObject();
        }

        Set<Entry<String, JsonElement>> entrySet = null;
        if (jsonObj != null) {
            entrySet = jsonObj.entrySet();
        }
        // The iterator is over the object's own entry set, so it must not be used to remove
        // entries unless changing the parsed tree is intended.
        return entrySet != null ? entrySet.iterator() : null;
    }

    /***
     * 返回forwardType字段值 若解析失败或无forwardType字段返回-1
     * 
     * @param str
     * @return
     */
    public static int parseForwardType(String str) {
        if (str == null)
            return -1;
        Iterator<Entry<String, JsonElement>> it = getTopLevelEntries(str);
        while (it != null && it.hasNext()) {
            Entry<String, JsonElement> jsonObjectEntry = it.next();
            if ("forwardType".equals(jsonObjectEntry.getKey())) {
                // Returns as soon as the key is found. getAsInt also accepts a numeric string, so
                // "3" yields 3.
                return jsonObjectEntry.getValue().getAsInt();
            }
        }
        // Reached when the text is not a JSON object or has no forwardType member at the top
        // level; nested forwardType members are not searched.
        return -1;
    }

    /**
     * 是否是红外设备类型
     * 
     * @param eleType
     * @return
     */
    public static boolean isInfraredType(int eleType) {
        // True only when eleType equals the index of one of the six DeviceTypeEnum constants
        // listed. The comparison is on integer indexes, so eleType must use the same numbering as
        // the enum.
        return eleType == DeviceTypeEnum.INFRARED_CON_AIRCON.getIndex()
                || eleType == DeviceTypeEnum.INFRARED_CON_AMPLIFIER.getIndex()
                || eleType == DeviceTypeEnum.INFRARED_CON_TELEVISION.getIndex()
                || eleType == DeviceTypeEnum.INFRARED_COMMON_DEV.getIndex()
                || eleType == DeviceTypeEnum.INFRARED_DIGITAL_STB.getIndex()
                || eleType == DeviceTypeEnum.INFRARED_CUSTOM_AIRCON.getIndex();
    }

    /**
     * Parses a single device object whose eleType is at the top level of str. The type comes from
     * eleType, the whole text is deserialized with it and then normalized. The result is null for
     * null text, a missing or unmapped eleType, or a device rejected by normalizeDeviceEntity.
     * Unlike parseAppliances, errors from deserialization or normalization are not caught here and
     * reach the caller.
     */
    public static DeviceEntity parseDeviceEntity(String str, String jsonMember) {
        if (null == str) {
            return null;
        }

        if (null == jsonMember || "".equals(jsonMember)) {
        }

        Iterator<Entry<String, JsonElement>> it = getTopLevelEntries(str);

        Type type = null;
        while (it != null && it.hasNext()) {
            Entry<String, JsonElement> jsonObjectEntry = it.next();

            // A non-numeric eleType is logged and type stays null, so the method returns null
            // instead of throwing.
            if ("eleType".equals(jsonObjectEntry.getKey())) {
                try {
                    type = getEntityType(jsonObjectEntry.getValue().getAsInt());
                } catch (Exception e) {
                    SDKKJLoger.log("[DeviceUtils getDeviceList] exception: " + e.getMessage());
                }
            }
        }

        return type != null ? normalizeDeviceEntity((DeviceEntity) GsonUtil.getGson().fromJson(
                str, type)) : null;
    }

    /**
     * Handles a nested layout, with the device array one level down; with the defaults the input
     * is {"deviceInfo":{"deviceList":[...]}}. The inner object is turned back into text and parsed
     * by parseAppliances with reportList as the array name. Null input gives null, and an empty
     * list is returned when no matching object member exists.
     */
    public static List<DeviceEntity> parseDeviceInfoList(String str, String reportObject,
            String reportList) {
        if (null == str) {
            return null;
        }
        if (null == reportObject || "".equals(reportObject)) {
            reportObject = "deviceInfo";
        }

        if (null == reportList || "".equals(reportList)) {
            reportList = "deviceList";
        }

        // Returned only when no member named reportObject holds an object; a found member always
        // returns through parseAppliances instead.
        List<DeviceEntity> eleDevices = new ArrayList<DeviceEntity>();

        Iterator<Entry<String, JsonElement>> it = getTopLevelEntries(str);

        try {
            while (it != null && it.hasNext()) {
                Entry<String, JsonElement> jsonObjectEntry = it.next();

                if (reportObject.equals(jsonObjectEntry.getKey())
                        && jsonObjectEntry.getValue() != null
                        && jsonObjectEntry.getValue().isJsonObject()) {
                    // Returns on the first matching member. The result can be an empty list but
                    // not null, because the serialized object text is never null.
                    return parseAppliances(jsonObjectEntry.getValue().toString(), reportList);
                }
            }// while
        } catch (Exception e) {
            SDKKJLoger.log("[DeviceUtils getDeviceList] exception: " + e.getMessage());
        }

        // An exception during the scan is logged and also ends here with the empty list.
        return eleDevices;
    }

    /**
     * Builds a PDeviceListEntity from a push message. forwardType is copied from the top-level
     * member of that name. Depending on bGroup, either the group list or the device list is parsed
     * from the whole text under the default "appliances" key. If the text is not a JSON object or
     * has no members, the entity comes back with forwardType -1 and both lists null.
     */
    public static PDeviceListEntity parsePushDeviceList(String str, boolean bGroup) {
        if (null == str) {
            return null;
        }

        // The holder starts with forwardType -1 and null lists, which is what callers see for any
        // field the loop never sets.
        PDeviceListEntity DeviceList = new PDeviceListEntity();

        Iterator<Entry<String, JsonElement>> it = getTopLevelEntries(str);
        while (it != null && it.hasNext()) {
            Entry<String, JsonElement> jsonObjectEntry = it.next();
            try {
                // A non-numeric forwardType makes getAsInt throw; the catch logs it and the loop
                // goes on to the next member.
                if ("forwardType".equals(jsonObjectEntry.getKey())) {
                    DeviceList.setForwardType(jsonObjectEntry.getValue().getAsInt());
                }

                // The list is parsed from str as a whole, not from the current member, so the list
                // it assigns is the same whichever member the loop is on.
                if (bGroup) {
                    List<DeviceGroup> listGroup = parseGroupList(str, null);
                    if (listGroup != null) {
                        DeviceList.setGroups(listGroup);
                    }
                } else {
                    List<DeviceEntity> listDeviceEntity = parseAppliances(str, null);
                    if (listDeviceEntity != null) {
                        DeviceList.setAppliances(listDeviceEntity);
                    }
                }
            } catch (Exception e) {
                SDKKJLoger.log("[DeviceUtils getPushDeviceList] exception: " + e.getMessage());
            }
        }// while

        // Never null once str is non-null; an unusable payload shows up only as the default field
        // values.
        return DeviceList;
    }

    /**
     * 获取设备实体type
     * 
     * @param eleType
     * @return
     */
    public static Type getEntityType(int eleType) {
        // Stays null for any code without a case; parseDeviceEntity turns that null into a null
        // device.
        Type type = null;
        // Each case builds a parameterized DeviceEntity<X> type through an anonymous TypeToken
        // subclass. Passing the raw DeviceEntity class instead would leave the generic attribute
        // status as an untyped map.
        switch (eleType) {
            case 1: // 空调
                type = new TypeToken<DeviceEntity<AirConEntity>>() {
                }.getType();
                break;
            // Several codes share one attribute class: 7, 10, 14, 15 and 18 to 21 all map to
            // AlarmPostEntity, matching the group that normalizeDeviceEntity handles together.
            case 7: // 告警器
            case 10: // 告警器
                type = new TypeToken<DeviceEntity<AlarmPostEntity>>() {
                }.getType();
                break;
            case 8: // 智能开关
                type = new TypeToken<DeviceEntity<ISwitchEntity>>() {
                }.getType();
                break;
            case 9: // 无线告警器
                type = new TypeToken<DeviceEntity<WirelessSLAlarm>>() {
                }.getType();
                break;
            case 11: // 情景开关
                type = new TypeToken<DeviceEntity<SceneSwitchEntity>>() {
                }.getType();
                break;
            case 13: // 墙壁插座
                type = new TypeToken<DeviceEntity<WallSocketEntity>>() {
                }.getType();
                break;
            case 14: // 告警器
            case 15:
            case 18:
            case 19:
            case 20:
            case 21:
                type = new TypeToken<DeviceEntity<AlarmPostEntity>>() {
                }.getType();
                break;
            case 16: // PM2.5探测器
                type = new TypeToken<DeviceEntity<PM25Entity>>() {
                }.getType();
                break;
            case 17: // 温湿度传感器
                type = new TypeToken<DeviceEntity<HumiTureEntity>>() {
                }.getType();
                break;

            case 24: // 调光灯
                type = new TypeToken<DeviceEntity<DimmerEntity>>() {
                }.getType();
                break;
            case 25: // 彩灯
                type = new TypeToken<DeviceEntity<LedColorLightEntity>>() {
                }.getType();
                break;
            case 30: // 水阀
                type = new TypeToken<DeviceEntity<HydrovalveEntity>>() {
                }.getType();
                break;

            case 40: // 新风机
                type = new TypeToken<DeviceEntity<FreshAirEntity>>() {
                }.getType();
                break;
            case 31: // 智能空调
                type = new TypeToken<DeviceEntity<RLAirconEntity>>() {
                }.getType();
                break;
            case 33: // 红外转发器
                type = new TypeToken<DeviceEntity<InfraredTransponderEntity>>() {
                }.getType();
                break;
            case 34: // 红外智能类设备
            case 35:
            case 36:
            case 39:
            case 41:
            case 42:
             // These six codes return at once instead of breaking, which gives the same result.
             // Only 35, 36 and 39 get a key-count check in normalizeDeviceEntity.
             return new TypeToken<DeviceEntity<InfraredSmartDevEntity>>(){}.getType();
            case 37: // 红外已知码空调
                type = new TypeToken<DeviceEntity<InfraredKnownCodeAcEntity>>() {
                }.getType();
                break;

            case 5: // 智能窗帘
                type = new TypeToken<DeviceEntity<CurtainEntity>>() {
                }.getType();
                break;
            case 6: // 空气质量
                type = new TypeToken<DeviceEntity<AirQEntity>>() {
                }.getType();
                break;
            case 44: // 智能门锁
                type = new TypeToken<DeviceEntity<DoorLockEntity>>() {
                }.getType();
                break;
            case 1001: // WIFI配置
                type = new TypeToken<DeviceEntity<RouterWifiConfigEntity>>() {
                }.getType();
                break;
            case 1002: // 网速
                type = new TypeToken<DeviceEntity<RouterUpDownRateEntity>>() {
                }.getType();
                break;
            case 1003: // 升级
                type = new TypeToken<DeviceEntity<RouterUpdateEntity>>() {
                }.getType();
                break;
            case 1004: // 版本
                type = new TypeToken<DeviceEntity<RouterVersionEntity>>() {
                }.getType();
                break;
            case 1005: // 信号强度
                type = new TypeToken<DeviceEntity<RouterWifiSignalEntity>>() {
                }.getType();
                break;
            case 1006: // 接入控制
                type = new TypeToken<DeviceEntity<RouterAccessControlEntity>>() {
                }.getType();
                break;
            case 1007: // WIFI定时
                type = new TypeToken<DeviceEntity<RouterWifiTimerEntity>>() {
                }.getType();
                break;
            case 1008: // LED定时
                type = new TypeToken<DeviceEntity<RouterLedTimerEntity>>() {
                }.getType();
                break;
            // 1009 and 1016 both map to BridgeEntity.
            case 1009: // 桥接/中继
            case 1016:
                type = new TypeToken<DeviceEntity<BridgeEntity>>() {
                }.getType();
                break;

            case 1010: // 灯光状态
                type = new TypeToken<DeviceEntity<RouterLightEntity>>() {
                }.getType();
                break;
            case 1011: // 宽带连接
                type = new TypeToken<DeviceEntity<RouterInternetEntity>>() {
                }.getType();
                break;

            case 1012: // WIFI SSID信息
                type = new TypeToken<DeviceEntity<RouterWifiSSIDEntity>>() {
                }.getType();
                break;

            case 1015: // CAPWAP
                type = new TypeToken<DeviceEntity<RouterCapwapEntity>>() {
                }.getType();
                break;
            case 1018: // 重启
                type = new TypeToken<DeviceEntity<RouterRebootReqEntity>>() {
                }.getType();
                break;
            case 1020: // 获取设备智能WIFI
                type = new TypeToken<DeviceEntity<RouterWifiTimerMoreEntity>>() {
                }.getType();
                break;
            // 1013 and 1024 map to RouterLightEntity, the same class as 1010, just as 1008 and
            // 1025 share RouterLedTimerEntity.
            case 1013:
            case 1024: // 智能灯光
                type = new TypeToken<DeviceEntity<RouterLightEntity>>() {
                }.getType();
                break;
            case 1025: // LED定时
                type = new TypeToken<DeviceEntity<RouterLedTimerEntity>>() {
                }.getType();
                break;

            case 1050: // 错误信息
                type = new TypeToken<DeviceEntity<RouterGetErrMsgRspEntity>>() {
                }.getType();
                break;

            case 1055: // 设备带宽组合列表
                type = new TypeToken<DeviceEntity<RouterBandwidthCombListEntity>>() {
                }.getType();
                break;
            case 1056: // 路由器Wi-Fi是否需要优化
                type = new TypeToken<DeviceEntity<RouterWifiNeedOptimizedRspEntity>>() {
                }.getType();
                break;
            case 1057: // Wi-Fi环境
                type = new TypeToken<DeviceEntity<RouterWifiEnvironmentRspEntity>>() {
                }.getType();
                break;
            case 1058: // GetDevicePortInfo
                type = new TypeToken<DeviceEntity<RouterDevicePortInfoRspEntity>>() {
                }.getType();
                break;
            case 1059: // 日志
                type = new TypeToken<DeviceEntity<RouterDeviceLogRspEntity>>() {
                }.getType();
                break;
            case 1060: // 获取游戏CN列表
                type = new TypeToken<DeviceEntity<RouterGetGameCNListRspEntity>>() {
                }.getType();
                break;
            case 1061: // 获取游戏加速状态
                type = new TypeToken<DeviceEntity<RouterCheckGameAccStatusRspEntity>>() {
                }.getType();
                break;
            case 1064: // 获取UU开关状态
                type = new TypeToken<DeviceEntity<RouterGetUUSwitchStatusRspEntity>>() {
                }.getType();
                break;
            case 1066: // 驱虫 GetMothStatus
                type = new TypeToken<DeviceEntity<RouterMothproofEntity>>() {
                }.getType();
                break;
            case 1067: // LAN设置GetLANSet
                type = new TypeToken<DeviceEntity<RouterLanSetEntity>>() {
                }.getType();
                break;
            case 1068: // 获取信道质量
                type = new TypeToken<DeviceEntity<RouterChannelQualityEntity>>() {
                }.getType();
                break;
            case 1069: // 获取wifi5信息
                type = new TypeToken<DeviceEntity<RouterWifi5InfoEntity>>() {
                }.getType();
                break;
            case 1080: // 智能组网信息
                type = new TypeToken<DeviceEntity<RouterSmartMeshEntity>>() {
                }.getType();
                break;
            case 1084: // 子设备mesh状态
                type = new TypeToken<DeviceEntity<RouterMeshSignalEntity>>() {
                }.getType();
                break;
            case 1092: // GetSupportCWMPLinkBandWidthList
                type = new TypeToken<DeviceEntity<RouterWifiBandWidthListEntity>>() {
                }.getType();
                break;
            case 1093: // GetWLANBandWidth
                type = new TypeToken<DeviceEntity<RouterWifiBandWidthInfoEntity>>() {
                }.getType();
                break;
            case 1094: // GetAuthModeList
                type = new TypeToken<DeviceEntity<RouterWifiEncryptionListEntity>>() {
                }.getType();
                break;
            case 1095: // GetWLANAuth
                type = new TypeToken<DeviceEntity<RouterWifiEncryptionInfoEntity>>() {
                }.getType();
                break;
            case 1096: // 访客信息
                type = new TypeToken<DeviceEntity<RouterWifiGuestEntity>>() {
                }.getType();
                break;
            case 1097: // 无线中继
                type = new TypeToken<DeviceEntity<RouterWifiWirelessRepeaterRspEntity>>() {
                }.getType();
                break;
            case 1098: // 获取信号强度
                type = new TypeToken<DeviceEntity<RouterEasyMeshSignalEntity>>() {
                }.getType();
                break;

            case 1099: // 获取WIFI6模式
                type = new TypeToken<DeviceEntity<RouterWifi6ModeEntity>>() {
                }.getType();
                break;
            case 1100: // 检测网络 GetCheckNet
                type = new TypeToken<DeviceEntity<RouterCheckNetEntity>>() {
                }.getType();
                break;
            case 1103: // 密码修改 ModRouterConfig
                type = new TypeToken<DeviceEntity<RouterModPasswordReqEntity>>() {
                }.getType();
                break;
            case 1104: // 优化项
                type = new TypeToken<DeviceEntity<RouterOptimizationReqEntity>>() {
                }.getType();
                break;
            case 1107: // 获取系统状态信息
                type = new TypeToken<DeviceEntity<RouterSystemStatusEntity>>() {
                }.getType();
                break;
            case 1114: // 获取中继状态
                type = new TypeToken<DeviceEntity<RouterRepeaterStatus1114Entity>>() {
                }.getType();
                break;
            case 1115: // WIFI无线密码同步开关
                type = new TypeToken<DeviceEntity<PasswordSyncFlag>>() {
                }.getType();
                break;
            case 1121: // WIFI休眠
                type = new TypeToken<DeviceEntity<RouterSleepTimerEntity>>() {
                }.getType();
                break;

            case 1401: // 获取AP模式信息
                type = new TypeToken<DeviceEntity<RouterAPManagerGetInfoResEntity>>() {
                }.getType();
                break;
            case 1408: // AP列表
                type = new TypeToken<DeviceEntity<RouterAPManagerGetListResEntity>>() {
                }.getType();
                break;
            case 1409: // 获取检测记录
                type = new TypeToken<DeviceEntity<RouterDetectionGetTestListResEntity>>() {
                }.getType();
                break;
            case 1411: // 获取检测状态
                type = new TypeToken<DeviceEntity<RouterDetectionGetStateResEntity>>() {
                }.getType();
                break;
            case 1412: // 获取检测结果
                type = new TypeToken<DeviceEntity<RouterDetectionGetResultResEntity>>() {
                }.getType();
                break;
            case 2001: // 驱蚊状态
                type = new TypeToken<DeviceEntity<RouterMothproofStateEntity>>() {
                }.getType();
                break;
            // 1040 and 2002 share RouterAccessControl1040Entity.
            case 1040: // 接入用户列表
            case 2002: // 接入用户列表
                type = new TypeToken<DeviceEntity<RouterAccessControl1040Entity>>() {
                }.getType();
                break;
            case 1041: // 接入用户速度限制信息
                type = new TypeToken<DeviceEntity<RouterAccessUserSpeed1041RspEntity>>() {
                }.getType();
                break;
            case 1042: // 设置接入用户速度限制
                type = new TypeToken<DeviceEntity<RouterAccessUserSpeedLimitSet1042Entity>>() {
                }.getType();
                break;
            case 1043: // 设置接入用户限速
                type = new TypeToken<DeviceEntity<RouterAccessUserSingleSet1043ReqEntity>>() {
                }.getType();
                break;
            case 1044: // 接入用户时间断网
                type = new TypeToken<DeviceEntity<RouterAccUsrTimeNetEntity>>() {
                }.getType();
                break;
            case 1045: // 智能带宽
                type = new TypeToken<DeviceEntity<RouterSmartBandEntity>>() {
                }.getType();
                break;
            case 1046: // 黑白名单
                type = new TypeToken<DeviceEntity<RouterBlackWhite1046Entity>>() {
                }.getType();
                break;
        }
        return type;
    }

    /**
     * Changes the attribute status in place and returns the same entity, or returns null to reject
     * it. Each case casts the attribute status to the class getEntityType chose for that code, so
     * the two switches must agree, or the cast throws ClassCastException. Codes with no case here,
     * such as all router codes and 16, 17 and 33, pass through unchanged.
     */
    private static DeviceEntity normalizeDeviceEntity(DeviceEntity d) {
        // 非空判断，对于非法判断，取默认值
        if (d == null || d.getAttributeStatus() == null || "".equals(d.getAttributeStatus())) {
            // An entity without attribute status is returned untouched. parseAppliances then drops
            // it with its own check, while parseDeviceEntity hands it back to its caller.
            return d;
        }

        switch (d.getEleType()) {
            case 1: // 空调
                // Out-of-range values are replaced with a default, not clamped to the nearer
                // bound. A set temperature of 31 and one of 15 both become 16.
                if (((AirConEntity) (d.getAttributeStatus())).getSetTemp() < 16
                        || ((AirConEntity) (d.getAttributeStatus())).getSetTemp() > 30) {
                    ((AirConEntity) (d.getAttributeStatus())).setSetTemp(16);
                }
                // Work mode must be 1 to 3; 0 or 4 becomes 1. The same reset-to-1 rule follows for
                // work status (1 to 2), wind speed mode (1 to 5) and control role (1 to 3).
                if (((AirConEntity) (d.getAttributeStatus())).getWorkMode() < 1
                        || ((AirConEntity) (d.getAttributeStatus())).getWorkMode() > 3) {
                    ((AirConEntity) (d.getAttributeStatus())).setWorkMode(1);
                }
                if (((AirConEntity) (d.getAttributeStatus())).getWorkStatus() < 1
                        || ((AirConEntity) (d.getAttributeStatus())).getWorkStatus() > 2) {
                    ((AirConEntity) (d.getAttributeStatus())).setWorkStatus(1);
                }
                if (((AirConEntity) (d.getAttributeStatus())).getWindSpeMode() < 1
                        || ((AirConEntity) (d.getAttributeStatus())).getWindSpeMode() > 5) {
                    ((AirConEntity) (d.getAttributeStatus())).setWindSpeMode(1);
                }
                if (((AirConEntity) (d.getAttributeStatus())).getControlRole() < 1
                        || ((AirConEntity) (d.getAttributeStatus())).getControlRole() > 3) {
                    ((AirConEntity) (d.getAttributeStatus())).setControlRole(1);
                }
                break;
            case 5: // 智能窗帘
                if (((CurtainEntity) (d.getAttributeStatus())).getWorkStatus() < 1
                        || ((CurtainEntity) (d.getAttributeStatus())).getWorkStatus() > 4) {
                    ((CurtainEntity) (d.getAttributeStatus())).setWorkStatus(1);
                }
                if (((CurtainEntity) (d.getAttributeStatus())).getControlFlag() < 1
                        || ((CurtainEntity) (d.getAttributeStatus())).getControlFlag() > 3) {
                    ((CurtainEntity) (d.getAttributeStatus())).setControlFlag(1);
                }
                // The open ratio, unlike the other fields, is clamped to the nearer bound: -5
                // becomes 0 and 120 becomes 100.
                if (((CurtainEntity) (d.getAttributeStatus())).getOpenRatio() < 0) {
                    ((CurtainEntity) (d.getAttributeStatus())).setOpenRatio(0);
                }
                if (((CurtainEntity) (d.getAttributeStatus())).getOpenRatio() > 100) {
                    ((CurtainEntity) (d.getAttributeStatus())).setOpenRatio(100);
                }
                // The curtain mode accepts only 0 or 1; anything else resets to 0.
                if (((CurtainEntity) (d.getAttributeStatus())).getCurtain_mode() < 0
                        || ((CurtainEntity) (d.getAttributeStatus())).getCurtain_mode() > 1) {
                    ((CurtainEntity) (d.getAttributeStatus())).setCurtain_mode(0);
                }
                break;
            case 7: // 告警器
            case 10:
            case 14:
            case 15:
            case 18:
            case 19:
            case 20:
            case 21:
                // Alarm resets to 1 and needAlarm resets to 2 when either is outside 1 to 2, so a
                // value of 0 for both ends as alarm 1 and needAlarm 2.
                if (((AlarmPostEntity) (d.getAttributeStatus())).getAlarm() < 1
                        || ((AlarmPostEntity) (d.getAttributeStatus())).getAlarm() > 2) {
                    ((AlarmPostEntity) (d.getAttributeStatus())).setAlarm(1);
                }
                if (((AlarmPostEntity) (d.getAttributeStatus())).getNeedAlarm() < 1
                        || ((AlarmPostEntity) (d.getAttributeStatus())).getNeedAlarm() > 2) {
                    ((AlarmPostEntity) (d.getAttributeStatus())).setNeedAlarm(2);
                }
                break;
            case 8: // 智能开关
                // A switch with no changer list, or an empty one, is rejected by returning null.
                // Each present changer with a status outside 1 to 2 gets 1, and null entries are
                // skipped.
                if (((ISwitchEntity) (d.getAttributeStatus())).getChangers() != null
                        && ((ISwitchEntity) (d.getAttributeStatus())).getChangers().size() > 0) {
                    for (SwitchAttributes s : ((ISwitchEntity) (d.getAttributeStatus()))
                            .getChangers()) {
                        if (s != null && (s.getStatus() < 1 || s.getStatus() > 2)) {
                            s.setStatus(1);
                        }
                    }
                } else {
                    return null;
                }
                break;
            case 9: // 无线告警器
                // The wireless alarm accepts 1 to 3, a wider range than the 1 to 2 of the alarm
                // group above.
                if (((WirelessSLAlarm) (d.getAttributeStatus())).getAlarm() < 1
                        || ((WirelessSLAlarm) (d.getAttributeStatus())).getAlarm() > 3) {
                    ((WirelessSLAlarm) (d.getAttributeStatus())).setAlarm(1);
                }
                break;
            case 11: // 情景开关
                if (((SceneSwitchEntity) (d.getAttributeStatus())).getKeyList() != null
                        && ((SceneSwitchEntity) (d.getAttributeStatus())).getKeyList().size() > 0) {
                    for (SceneAttributes s : ((SceneSwitchEntity) (d.getAttributeStatus()))
                            .getKeyList()) {
                        // A bound scene id outside 0 to 32 resets to 0, for example 40 becomes 0.
                        // A scene switch with no key list is rejected.
                        if (s != null && (s.getBindSceneId() < 0 || s.getBindSceneId() > 32)) {
                            s.setBindSceneId(0);
                        }
                    }
                } else {
                    return null;
                }
                break;
            case 13: // 墙壁插座
                // Same rule as the smart switch: no changers means the socket is rejected, and bad
                // statuses become 1.
                if (((WallSocketEntity) (d.getAttributeStatus())).getChangers() != null
                        && ((WallSocketEntity) (d.getAttributeStatus())).getChangers().size() > 0) {
                    for (SocketAttributes s : ((WallSocketEntity) (d.getAttributeStatus()))
                            .getChangers()) {
                        if (s != null && (s.getStatus() < 1 || s.getStatus() > 2)) {
                            s.setStatus(1);
                        }
                    }
                } else {
                    return null;
                }
                break;

            case 25: // 彩灯
                // Work status outside 1 to 2 becomes 1, checked before the colors so both are
                // settled before the return.
                if (((LedColorLightEntity) (d.getAttributeStatus())).getWorkStatus() < 1
                        || ((LedColorLightEntity) (d.getAttributeStatus())).getWorkStatus() > 2) {
                    ((LedColorLightEntity) (d.getAttributeStatus())).setWorkStatus(1);
                }

                // Because && binds tighter than ||, the colors are replaced when the list is null,
                // does not hold exactly three entries, has a null entry, or has all three colors
                // equal to 0. For example [0,0,0] or a two-entry list becomes [255,255,255], while
                // [0,0,10] is kept.
                if (((LedColorLightEntity) (d.getAttributeStatus())).getColors() == null
                        || ((LedColorLightEntity) (d.getAttributeStatus())).getColors().size() != 3
                        || ((LedColorLightEntity) (d.getAttributeStatus())).getColors().get(0) == null
                        || ((LedColorLightEntity) (d.getAttributeStatus())).getColors().get(1) == null
                        || ((LedColorLightEntity) (d.getAttributeStatus())).getColors().get(2) == null
                        || ((LedColorLightEntity) (d.getAttributeStatus())).getColors().get(0)
                                .getColor() == 0
                        && ((LedColorLightEntity) (d.getAttributeStatus())).getColors().get(1)
                                .getColor() == 0
                        && ((LedColorLightEntity) (d.getAttributeStatus())).getColors().get(2)
                                .getColor() == 0) {

                    List<LedColorLightEntity.Color> colors = new ArrayList<LedColorLightEntity.Color>();
                    // Color is an inner class, so each instance is created through the
                    // LedColorLightEntity it belongs to.
                    colors.add(((LedColorLightEntity) (d.getAttributeStatus())).new Color(255));
                    colors.add(((LedColorLightEntity) (d.getAttributeStatus())).new Color(255));
                    colors.add(((LedColorLightEntity) (d.getAttributeStatus())).new Color(255));

                    ((LedColorLightEntity) (d.getAttributeStatus())).setColors(colors);

                }

                // Control mode must be 1 to 9; dimmer must be 1 to 255 and otherwise becomes 255,
                // so 0 and 300 both end as 255.
                if (((LedColorLightEntity) (d.getAttributeStatus())).getControlmode() < 1
                        || ((LedColorLightEntity) (d.getAttributeStatus())).getControlmode() > 9) {
                    ((LedColorLightEntity) (d.getAttributeStatus())).setControlmode(1);
                }

                if (((LedColorLightEntity) (d.getAttributeStatus())).getDimmer() < 1
                        || ((LedColorLightEntity) (d.getAttributeStatus())).getDimmer() > 255) {
                    ((LedColorLightEntity) (d.getAttributeStatus())).setDimmer(255);
                }

                // A time outside 100 to 60000 is reset to 6000, not to either bound; for example
                // 50 becomes 6000.
                if (((LedColorLightEntity) (d.getAttributeStatus())).getTime() < 100
                        || ((LedColorLightEntity) (d.getAttributeStatus())).getTime() > 60000) {
                    ((LedColorLightEntity) (d.getAttributeStatus())).setTime(6000);
                }

                if (((LedColorLightEntity) (d.getAttributeStatus())).getColorMode() < 1
                        || ((LedColorLightEntity) (d.getAttributeStatus())).getColorMode() > 2) {
                    ((LedColorLightEntity) (d.getAttributeStatus())).setColorMode(1);
                }
                break;
            case 24: // 调光灯
                if (((DimmerEntity) (d.getAttributeStatus())).getChangers() != null
                        && ((DimmerEntity) (d.getAttributeStatus())).getChangers().size() > 0) {
                    for (LightenessAttributes l : ((DimmerEntity) (d.getAttributeStatus()))
                            .getChangers()) {
                        // Lightness outside 0 to 100 resets to 0, so 150 becomes 0 rather than
                        // 100. A dimmer with no changers is rejected.
                        if (l != null && (l.getLightness() < 0 || l.getLightness() > 100)) {
                            l.setLightness(0);
                        }
                    }
                } else {
                    return null;
                }
                break;
            case 30: // 水阀
                if (((HydrovalveEntity) (d.getAttributeStatus())).getOpenStatus() < 1
                        || ((HydrovalveEntity) (d.getAttributeStatus())).getOpenStatus() > 2) {
                    ((HydrovalveEntity) (d.getAttributeStatus())).setOpenStatus(1);
                }
                // The open time must be 60 to 7200; anything else, such as 30 or 9000, becomes 60.
                if (((HydrovalveEntity) (d.getAttributeStatus())).getOpenTimeLen() < 60
                        || ((HydrovalveEntity) (d.getAttributeStatus())).getOpenTimeLen() > 7200) {
                    ((HydrovalveEntity) (d.getAttributeStatus())).setOpenTimeLen(60);
                }
                break;
            case 31: // 智能空调
                // Air-condition mode, wind direction type and blow rate type reset to 1 outside
                // their ranges (1 to 5, 1 to 3, 1 to 5), and run status resets to 1 outside 1 to
                // 2.
                if (((RLAirconEntity) (d.getAttributeStatus())).getAirConditionMode() < 1
                        || ((RLAirconEntity) (d.getAttributeStatus())).getAirConditionMode() > 5) {
                    ((RLAirconEntity) (d.getAttributeStatus())).setAirConditionMode(1);
                }
                if (((RLAirconEntity) (d.getAttributeStatus())).getRunStatus() < 1
                        || ((RLAirconEntity) (d.getAttributeStatus())).getRunStatus() > 2) {
                    ((RLAirconEntity) (d.getAttributeStatus())).setRunStatus(1);
                }
                if (((RLAirconEntity) (d.getAttributeStatus())).getWindDirectionType() < 1
                        || ((RLAirconEntity) (d.getAttributeStatus())).getWindDirectionType() > 3) {
                    ((RLAirconEntity) (d.getAttributeStatus())).setWindDirectionType(1);
                }
                if (((RLAirconEntity) (d.getAttributeStatus())).getBlowRateType() < 1
                        || ((RLAirconEntity) (d.getAttributeStatus())).getBlowRateType() > 5) {
                    ((RLAirconEntity) (d.getAttributeStatus())).setBlowRateType(1);
                }
                break;
            case 35: // 红外智能类设备，按键数不足则丢弃
            case 36:
            case 39:
                // The key string is parsed with parseKeyInfos, and the device is rejected unless
                // it has enough keys: at least 32 for code 35, 15 for 36 and 10 for 39. For
                // example a code-36 device with 14 parsable keys returns null. The count covers
                // only keys parseKeyInfos could read, and a null or empty key string rejects the
                // device outright.
                String keyinfos = ((InfraredSmartDevEntity) (d.getAttributeStatus())).getKeyinfos();
                if (keyinfos != null && !"".equals(keyinfos)) {
                    List<KeyInfo> listKeys = parseKeyInfos(keyinfos);
                    if (d.getEleType() == 35 && listKeys.size() < 32) {
                        return null;
                    }
                    if (d.getEleType() == 36 && listKeys.size() < 15) {
                        return null;
                    }
                    if (d.getEleType() == 39 && listKeys.size() < 10) {
                        return null;
                    }
                } else {
                    return null;
                }
                break;

            case 37: // 红外已知码空调
                // A known-code air conditioner without its air-condition block is rejected.
                // Otherwise wind speed (1 to 5), work mode (1 to 4) and work status (1 to 2) reset
                // to 1 when out of range.
                if (((InfraredKnownCodeAcEntity) (d.getAttributeStatus())).getAirCondition() != null) {
                    if (((InfraredKnownCodeAcEntity) (d.getAttributeStatus())).getAirCondition()
                            .getWindSpeed() < 1
                            || ((InfraredKnownCodeAcEntity) (d.getAttributeStatus()))
                                    .getAirCondition().getWindSpeed() > 5) {
                        ((InfraredKnownCodeAcEntity) (d.getAttributeStatus())).getAirCondition()
                                .setWindSpeed(1);
                    }
                    if (((InfraredKnownCodeAcEntity) (d.getAttributeStatus()))
                            .getAirCondition().getWorkMode() < 1
                            || ((InfraredKnownCodeAcEntity) (d.getAttributeStatus()))
                                    .getAirCondition().getWorkMode() > 4) {
                        ((InfraredKnownCodeAcEntity) (d.getAttributeStatus())).getAirCondition()
                                .setWorkMode(1);
                    }
                    if (((InfraredKnownCodeAcEntity) (d.getAttributeStatus()))
                            .getAirCondition().getWorkStatus() < 1
                            || ((InfraredKnownCodeAcEntity) (d.getAttributeStatus()))
                                    .getAirCondition().getWorkStatus() > 2) {
                        ((InfraredKnownCodeAcEntity) (d.getAttributeStatus())).getAirCondition()
                                .setWorkStatus(1);
                    }
                } else {
                    return null;
                }
                break;
            case 40: // 新风机
                // Work status must be 1 to 2 and the set frequency 1 to 3; either resets to 1
                // otherwise.
                if (((FreshAirEntity) (d.getAttributeStatus())).getWorkStatus() < 1
                        || ((FreshAirEntity) (d.getAttributeStatus())).getWorkStatus() > 2) {
                    ((FreshAirEntity) (d.getAttributeStatus())).setWorkStatus(1);
                }
                if (((FreshAirEntity) (d.getAttributeStatus())).getSetFreq() < 1
                        || ((FreshAirEntity) (d.getAttributeStatus())).getSetFreq() > 3) {
                    ((FreshAirEntity) (d.getAttributeStatus())).setSetFreq(1);
                }
                break;
            case 44: // 智能门锁
                // Power is clamped to 0 to 100 at the nearer bound, so -3 becomes 0 and 105
                // becomes 100.
                if (((DoorLockEntity) (d.getAttributeStatus())).getPower() < 0) {
                    ((DoorLockEntity) (d.getAttributeStatus())).setPower(0);
                }
                if (((DoorLockEntity) (d.getAttributeStatus())).getPower() > 100) {
                    ((DoorLockEntity) (d.getAttributeStatus())).setPower(100);
                }
                // Only an empty model string gets the fixed default name; a null model is left as
                // it is.
                if ("".equals(d.getModel())) {
                    d.setModel("智能门锁");
                }
                break;
        }
        // Reached by every entity that was not rejected, including those whose code has no case
        // above.
        return d;
    }

    /**
     * Holds the result of parsePushDeviceList. retCode and forwardType start at -1 so an unset
     * value can be told apart, and both lists stay null until a parse assigns them.
     */
    public static class PDeviceListEntity extends CallResultEntity {
        private int retCode = -1;
        private int forwardType = -1;
        private List<DeviceEntity> appliances;
        private List<DeviceGroup> groups;

        public List<DeviceEntity> getAppliances() {
            return appliances;
        }

        public int getForwardType() {
            return forwardType;
        }

        public List<DeviceGroup> getGroups() {
            return groups;
        }

        public int getRetCode() {
            return retCode;
        }

        public void setAppliances(List<DeviceEntity> appliances) {
            this.appliances = appliances;
        }

        public void setForwardType(int forwardType) {
            this.forwardType = forwardType;
        }

        public void setGroups(List<DeviceGroup> groups) {
            this.groups = groups;
        }

        public void setRetCode(int retCode) {
            this.retCode = retCode;
        }
    }

    /**
     * Parses a comma-separated list of keys, each written as id-st-cd with an optional fourth name
     * part. For example "1-0-23-Power,2-1-24" gives two KeyInfo objects, the first named Power. A
     * key whose first three parts are not integers is logged and skipped. The method never returns
     * null; null or empty input gives an empty list.
     */
    public static List<KeyInfo> parseKeyInfos(String keyinfos) {
        List<KeyInfo> keyInfos = new ArrayList<KeyInfo>();
        if (keyinfos != null && !"".equals(keyinfos)) {
            String[] str = keyinfos.split(",");
            // split drops trailing empty strings, so input made only of commas yields an empty
            // array and therefore an empty list.
            if (str.length <= 0) {
                return keyInfos;
            }
            for (String key : str) { // 每一个字符串代表一个按键信息
                // A name containing a dash splits into more than four parts and is not stored,
                // because the name is set only when there are exactly four parts.
                String[] keyInfoStrs = key.split("-");
                KeyInfo lgKeyInfo = new KeyInfo();
                // Returning here instead of continuing means keys after a malformed one are
                // ignored: "1-0-23,bad,2-0-24" yields only the first key.
                if (keyInfoStrs.length < 3) {
                    return keyInfos;
                }
                try {
                    lgKeyInfo.setId(Integer.parseInt(keyInfoStrs[0]));
                    lgKeyInfo.setSt(Integer.parseInt(keyInfoStrs[1]));
                    lgKeyInfo.setCd(Integer.parseInt(keyInfoStrs[2]));
                    if (keyInfoStrs.length == 4) {
                        lgKeyInfo.setNm(keyInfoStrs[3]);
                    }
                    keyInfos.add(lgKeyInfo);
                } catch (Exception e) {
                    SDKKJLoger.log("[getInfoFromDev]keyInfo String To Int failed!");
                }
            }
            return keyInfos;
        }
        return keyInfos;
    }

    /**
     * Rejects null, empty and one-character serials. It then rejects any serial in which a blocked
     * model code first occurs at index 2, that is, from the third character. For example
     * "AB9801A0VG..." gives false, while the same code starting at index 0 does not block the
     * serial.
     */
    public static boolean isSupportedDeviceCode(String deviceSN) {
        if (deviceSN == null || "".equals(deviceSN)) {
            return false;
        }

        if (deviceSN.length() < 2) {
            return false;
        }

        for (String blockedModel : blockedModelCodes) {
            // indexOf returns the first occurrence, so a code blocks only when its earliest
            // position is index 2. A serial shorter than ten characters can never hold a full
            // eight-character code there.
            if (deviceSN.indexOf(blockedModel) == 2) {
                return false;
            }
        }

        return true;
    }
}
