/*
 * Moves push messages from the SDK's per-kind queues onto background worker threads. It keeps only
 * messages for the current local gateway, applies them to LoginCacheMem and then posts EventBus
 * notifications. startWorkers must run first: it copies the queue references from ReceivePushMsgDo
 * into the static fields and submits one looping runnable per non-null queue to a shared thread
 * pool. Device workers buffer messages, drop repeated entities, and flush when their queue runs
 * dry or five seconds have passed. The room worker applies each group message as soon as it polls
 * it.
 */
package com.h3c.magic.login.component.service;

import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.group.DeviceGroup;
import com.h3c.app.sdk.msg.PushDeviceMessage;
import com.h3c.app.sdk.msg.PushGroupMessage;
import com.h3c.app.sdk.msg.ReceiveMsgTypeEnum;
import com.h3c.app.sdk.msg.ReceivePushMsgDo;
import com.h3c.magic.commonsdk.core.event.RoomUpdatePushEvent;
import com.h3c.magic.commonsdk.core.event.SmartDeviceUpdatePushEvent;
import com.h3c.magic.login.mvp.model.entity.DeviceInfoEntity;
import com.h3c.magic.login.mvp.model.entity.RoomEntity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.simple.eventbus.EventBus;

public class MessageCacheDeal {

    /**
     * These static queue fields stay null until startWorkers assigns them. Each worker reads only
     * the field matching its MsgType.
     */
    private static BlockingQueue<PushGroupMessage> groupQueue; // 房间通知队列
    private static BlockingQueue<PushDeviceMessage> deviceAddQueue; // 设备新增消息
    private static BlockingQueue<PushDeviceMessage> deviceDelQueue; // 设备删除消息
    private static BlockingQueue<PushDeviceMessage> deviceUpdateQueue; // 设备更新消息
    private static BlockingQueue<PushDeviceMessage> deviceAlarmQueue; // 设备告警消息
    private static BlockingQueue<PushDeviceMessage> deviceRmAlarmQueue; // 设备告警消除消息
    private static ExecutorService executor;

    static {
        // A cached pool starts a new thread whenever none is idle. Each submitted runnable loops
        // while running is true, so every submit holds its own thread for as long as it runs.
        executor = Executors.newCachedThreadPool(); // 宽松线程池;
    }

    /**
     * 开启处理数据队列线程
     */
    public static void startWorkers() {
        // The queue references are read at call time. Calling startWorkers again would submit a
        // second set of workers polling the same queues.
        groupQueue = ReceivePushMsgDo.getInstance().getGroupQueue();
        deviceAddQueue = ReceivePushMsgDo.getInstance().getDeviceAddQueue();
        deviceDelQueue = ReceivePushMsgDo.getInstance().getDeviceDelQueue();
        deviceUpdateQueue = ReceivePushMsgDo.getInstance().getDeviceUpdateQueue();
        deviceAlarmQueue = ReceivePushMsgDo.getInstance().getDeviceAlarmQueue();
        deviceRmAlarmQueue = ReceivePushMsgDo.getInstance().getDeviceRmAlarmQueue();

        // A null queue means no worker is submitted for that message kind, so its field is never
        // polled.
        if (groupQueue != null) {
            executor.submit(new MessageCacheDealGroupRunnable(MsgType.GROUP));
        }
        if (deviceAddQueue != null) {
            executor.submit(new MessageCacheDealRunnable(MsgType.ADD));
        }
        if (deviceDelQueue != null) {
            executor.submit(new MessageCacheDealRunnable(MsgType.DELETE));
        }
        if (deviceUpdateQueue != null) {
            executor.submit(new MessageCacheDealRunnable(MsgType.UPDATE));
        }
        if (deviceAlarmQueue != null) {
            executor.submit(new MessageCacheDealRunnable(MsgType.ALARM));
        }
        if (deviceRmAlarmQueue != null) {
            executor.submit(new MessageCacheDealRunnable(MsgType.CLEAR_ALARM));
        }
    }

    /**
     * 获取设备门牌号
     */
    public static List<Integer> getPortNums(List<DeviceEntity> list) {
        // Keeps list order and yields one port number per entity, duplicates included. An empty
        // list gives an empty result.
        List<Integer> integers = new ArrayList<>();
        for (DeviceEntity deviceEntity : list) {
            integers.add(deviceEntity.getPortNum());
        }
        return integers;
    }

    /**
     * 获取房间ID
     */
    public static List<Integer> getGroupIds(List<DeviceGroup> list) {
        // Same mapping as getPortNums, but it collects group ids from room entries in list order.
        List<Integer> integers = new ArrayList<>();
        for (DeviceGroup deviceGroup : list) {
            integers.add(deviceGroup.getGroupId());
        }
        return integers;
    }


    /**
     * 消息类型
     */
    private enum MsgType {
        /**
         * Index values run from 1 to 8. Only ADD, UPDATE, DELETE, ALARM, CLEAR_ALARM and GROUP get
         * a worker in startWorkers.
         */
        ADD("设备新增消息", 1),
        UPDATE("设备数据变化消息", 2),
        DELETE("设备删除消息", 3),
        ALARM("设备告警消息", 4),
        CLEAR_ALARM("设备消除告警消息", 5),
        OTHER_ALARM("其他中枢告警消息", 6),
        GROUP("房间管理信息", 7),
        LOCK("门锁推送信息", 8);


        private String name;
        private int index;

        private MsgType(String name, int index) {
            this.name = name;
            this.index = index;
        }

        /**
         * An index that matches no constant falls back to ADD. For example, 9 returns ADD rather
         * than null.
         */
        public static MsgType getTypeByIndex(int index) {
            MsgType typeCopy = ADD;
            for (MsgType type : MsgType.values()) {
                if (type.getIndex() == index) {
                    return type;
                }
            }
            return typeCopy;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }
    }

    private static class MessageCacheDealRunnable implements Runnable {
        MsgType msgType;
        boolean running;
        /**
         * Only the owning worker thread touches this batch, because handleMessage is called only
         * from run.
         */
        List<PushDeviceMessage> pendingMessages = new ArrayList<>();
        /**
         * run resets this on every loop while the batch is empty. The five-second window therefore
         * counts from roughly when the first message was buffered.
         */
        long lastFlushTime;

        public MessageCacheDealRunnable(MsgType msgType) {
            this.msgType = msgType;
            this.running = true;
        }

        private void handleMessage(MsgType msgType, PushDeviceMessage msg) {
            if (msg != null) {
                DeviceInfoEntity localDevice = LoginCacheMem.getInstance().getLocalDevice();
                // Only messages whose gateway serial equals the local device's are buffered. A
                // null gwSn throws here, and run's catch swallows it, so the message is dropped
                // but the batch is kept.
                if (!"".equals(msg.gwSn) && localDevice != null && msg.gwSn.equals(localDevice.getGwSn())) {
                    pendingMessages.add(msg);
                }
            }

            // 100ms ,5s 推送一次
            if (msg == null || (System.currentTimeMillis() - lastFlushTime >= 5000)) {
                if (!pendingMessages.isEmpty()) {
                    // 多个设备更新去重
                    List<DeviceEntity> appliances = new LinkedList<>();
                    // For OTHER_ALARM the merged list stays empty, so no case below acts on it.
                    if (msgType != MsgType.OTHER_ALARM) {
                        for (PushDeviceMessage pushDeviceMessage : pendingMessages) {
                            if (pushDeviceMessage != null && pushDeviceMessage.appliances != null && !pushDeviceMessage.appliances.isEmpty()) {
                                for (DeviceEntity deviceEntity : pushDeviceMessage.appliances) {
                                    if (deviceEntity != null) {
                                        if (msgType != MsgType.ALARM && msgType != MsgType.CLEAR_ALARM) {
                                            // Removing an equal entity before adding moves the
                                            // latest copy to the end, so later data wins. For
                                            // example, batches [A1, B] and [A2], with A1 equal to
                                            // A2, merge to [B, A2]. Alarm kinds keep every
                                            // duplicate.
                                            if (appliances.contains(deviceEntity)) {
                                                appliances.remove(deviceEntity);
                                            }
                                        }
                                        appliances.add(deviceEntity);
                                    }
                                }
                            }
                        }
                    }

                    // ALARM and CLEAR_ALARM batches reach their cases and are only cleared below,
                    // with no cache change or event.
                    switch (msgType) {
                        case ADD:
                            // 新增设备缓存,并通知:
                            if (!appliances.isEmpty()) {
                                // The cache is written before the event is posted, so subscribers
                                // that read LoginCacheMem see the new devices.
                                LoginCacheMem.getInstance().putDevices(appliances);
                                EventBus.getDefault().post(new SmartDeviceUpdatePushEvent(SmartDeviceUpdatePushEvent.PushType.DEVICE_ADD, getPortNums(appliances)), "SmartDeviceUpdatePushEvent");
                            }
                            break;
                        case UPDATE:
                            // 更新设备缓存,并通知:
                            if (!appliances.isEmpty()) {
                                LoginCacheMem.getInstance().putDevices(appliances);
                                // 发送设备更新通知:
                                EventBus.getDefault().post(new SmartDeviceUpdatePushEvent(SmartDeviceUpdatePushEvent.PushType.DEVICE_UPDATE, getPortNums(appliances)), "SmartDeviceUpdatePushEvent");
                            }
                            break;
                        case DELETE:
                            // 删除设备缓存,并通知:
                            if (!appliances.isEmpty()) {
                                // Removal gets the same merged list, so each deleted device is
                                // removed once even if several messages named it.
                                LoginCacheMem.getInstance().removeDevices(appliances);
                                // 发送设备删除通知:
                                EventBus.getDefault().post(new SmartDeviceUpdatePushEvent(SmartDeviceUpdatePushEvent.PushType.DEVICE_DELETE, getPortNums(appliances)), "SmartDeviceUpdatePushEvent");
                            }
                            break;
                        case ALARM:
                            break;
                        case CLEAR_ALARM:
                            break;
                        default:
                            break;
                    }
                    // Clearing happens only after a non-empty batch is flushed. Filtered-out
                    // messages never enter the batch.
                    pendingMessages.clear();
                }
            }
        }

        @Override
        public void run() {
            while (running) {
                try {
                    // 轮询缓存queue
                    if (pendingMessages.size() == 0) {
                        // This keeps the flush timer current while nothing is waiting, so an idle
                        // period does not trigger an early flush.
                        lastFlushTime = System.currentTimeMillis();
                    }
                    switch (msgType) {
                        case ADD:
                            PushDeviceMessage temp;
                            // poll returns null at once on an empty queue instead of blocking.
                            // That null is what makes handleMessage flush.
                            synchronized (deviceAddQueue) {
                                temp = deviceAddQueue.poll();
                            }
                            handleMessage(MsgType.ADD, temp);
                            break;
                        case UPDATE:
                            PushDeviceMessage temp2;
                            synchronized (deviceUpdateQueue) {
                                temp2 = deviceUpdateQueue.poll();
                            }
                            handleMessage(MsgType.UPDATE, temp2);
                            break;
                        case DELETE:
                            PushDeviceMessage temp3;
                            synchronized (deviceDelQueue) {
                                temp3 = deviceDelQueue.poll();
                            }
                            handleMessage(MsgType.DELETE, temp3);
                            break;
                        case ALARM:
                            PushDeviceMessage temp4;
                            synchronized (deviceAlarmQueue) {
                                temp4 = deviceAlarmQueue.poll();
                            }
                            handleMessage(MsgType.ALARM, temp4);
                            break;
                        case CLEAR_ALARM:
                            PushDeviceMessage temp5;
                            synchronized (deviceRmAlarmQueue) {
                                temp5 = deviceRmAlarmQueue.poll();
                            }
                            handleMessage(MsgType.CLEAR_ALARM, temp5);
                            break;
                        default:
                            break;
                    }
                    // One poll per loop plus this sleep limits each device worker to about ten
                    // messages a second per queue.
                    Thread.sleep(100);
                } catch (Exception e) {
                    // do nothing
                }
            }
        }
    }

    private static class MessageCacheDealGroupRunnable implements Runnable {
        MsgType msgType;
        boolean running;

        public MessageCacheDealGroupRunnable(MsgType msgType) {
            this.msgType = msgType;
            this.running = true;
        }

        /**
         * Room messages are not batched: each one is filtered and applied immediately. A null
         * message, a missing type, a foreign or empty gateway serial, or an empty group list each
         * return early.
         */
        private void handleGroupMessage(PushGroupMessage pushGroupMessage) {
            if (pushGroupMessage == null || pushGroupMessage.msgPushType == null) {
                return;
            }

            // 非本网关的过滤:
            DeviceInfoEntity localDevice = LoginCacheMem.getInstance().getLocalDevice();
            if ("".equals(pushGroupMessage.gwSn) || localDevice == null || !pushGroupMessage.gwSn.equals(localDevice.getGwSn())) {
                return;
            }
            List<DeviceGroup> appliances = pushGroupMessage.groups;
            if (appliances == null || appliances.size() == 0) {
                return;
            }

            // Add posts a single event carrying every group id. Update posts inside the loop, so
            // three groups give three identical events, each listing all three ids.
            if (ReceiveMsgTypeEnum.GROUP_ADD_MSG == pushGroupMessage.msgPushType) {
                for (DeviceGroup deviceGroup : appliances) {
                    RoomEntity roomEntity = new RoomEntity(deviceGroup.getGroupId(), deviceGroup.getGroupName());
                    LoginCacheMem.getInstance().putRoom(roomEntity);
                }
                EventBus.getDefault().post(new RoomUpdatePushEvent(RoomUpdatePushEvent.PushType.ROOM_ADD, getGroupIds(appliances)), "RoomUpdatePushEvent");
            } else if (ReceiveMsgTypeEnum.GROUP_UPDATE_MSG == pushGroupMessage.msgPushType) {
                for (DeviceGroup deviceGroup : appliances) {
                    RoomEntity roomEntity = new RoomEntity(deviceGroup.getGroupId(), deviceGroup.getGroupName());
                    LoginCacheMem.getInstance().putRoom(roomEntity);
                    EventBus.getDefault().post(new RoomUpdatePushEvent(RoomUpdatePushEvent.PushType.ROOM_UPDATE, getGroupIds(appliances)), "RoomUpdatePushEvent");
                }
            } else if (ReceiveMsgTypeEnum.GROUP_DELETE_MSG == pushGroupMessage.msgPushType) {
                // Delete passes the DeviceGroup list straight to the cache and then posts one
                // event with all ids.
                LoginCacheMem.getInstance().removeGroups(appliances);
                EventBus.getDefault().post(new RoomUpdatePushEvent(RoomUpdatePushEvent.PushType.ROOM_DELETE, getGroupIds(appliances)), "RoomUpdatePushEvent");
            }

        }


        @Override
        public void run() {
            while (running) {
                try {
                    // 轮询缓存queue
                    switch (msgType) {
                        case GROUP:
                            // The queue lock is held while the message is handled, including the
                            // cache writes and the event post.
                            synchronized (groupQueue) {
                                PushGroupMessage pushGroupMessage = groupQueue.poll();
                                handleGroupMessage(pushGroupMessage);
                            }
                            break;
                        default:
                            break;
                    }
                    Thread.sleep(100);
                } catch (Exception e) {
                    // do nothing
                }
            }
        }
    }


}
