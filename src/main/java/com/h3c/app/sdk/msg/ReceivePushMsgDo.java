/*
 * Decodes pushed gateway messages on a cached thread pool and sorts them into blocking queues, one
 * per kind, which consumers read through the getters. add submits each accepted raw string as a
 * SubRunnable. Its run decodes the JSON envelope, drops remote copies while that gateway's local
 * websocket is connected, and reads the forward type to build a group or device message.
 * Device-update messages can also wake a thread waiting on InfraredDeviceServiceImpl.LOCK when the
 * pushed key info reports a learn or relearn success for the pending infrared command. All tasks
 * share the queues of the single instance.
 */
package com.h3c.app.sdk.msg;

import com.h3c.app.net.websocket.IWebsocketStatus;
import com.h3c.app.net.websocket.WebsocketStatusEnum;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.infrared.CommandInfraredEntity;
import com.h3c.app.sdk.entity.infrared.InfraredDevControlEnum;
import com.h3c.app.sdk.entity.infrared.InfraredDevLearnEnum;
import com.h3c.app.sdk.entity.infrared.InfraredSmartDevEntity;
import com.h3c.app.sdk.service.InfraredDeviceServiceImpl;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.app.sdk.util.CommonUtils;
import com.h3c.app.sdk.util.DeviceUtils;
import com.h3c.app.sdk.util.GsonUtil;
import com.h3c.app.sdk.util.SDKKJLoger;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 接收到消息 进行处理的类.
 */
public class ReceivePushMsgDo {
	public static final int POOL_SIZE = 10;

	/** 接收的消息 */
	BlockingQueue<String> queue = new LinkedBlockingQueue<String>();

	/** 接收到组  消息*/
	BlockingQueue<PushGroupMessage> groupQueue = new LinkedBlockingQueue<PushGroupMessage>();
	/** 添加设备消息  */
	BlockingQueue<PushDeviceMessage> deviceAddQueue = new LinkedBlockingQueue<PushDeviceMessage>();
	/** 删除设备消息 */
	BlockingQueue<PushDeviceMessage> deviceDelQueue = new LinkedBlockingQueue<PushDeviceMessage>();
	/**  更新设备消息*/
	BlockingQueue<PushDeviceMessage> deviceUpdateQueue = new LinkedBlockingQueue<PushDeviceMessage>();
	/** 设备告警及清除 */
	BlockingQueue<PushDeviceMessage> deviceAlarmQueue = new LinkedBlockingQueue<PushDeviceMessage>();
	/**
	 * Receives device messages whose type resolves to DEVICE_CLEAR_ALARM_MSG, while
	 * deviceAlarmQueue gets DEVICE_ALARM_MSG.
	 */
	BlockingQueue<PushDeviceMessage> deviceRmAlarmQueue = new LinkedBlockingQueue<PushDeviceMessage>();
	
	
	/**
	 * A cached pool starts threads on demand and reuses idle ones, so several messages are parsed
	 * in parallel and may reach their queues in a different order than they were passed to add.
	 */
	ExecutorService service = Executors.newCachedThreadPool();

	/**
	 * Only the holder class below calls this, so there is one instance per class loader.
	 */
	private ReceivePushMsgDo() {

	}
	
	/**
	 * The instance is built when this holder class is first initialized, which happens on the
	 * first getInstance call; the JVM runs class initialization once.
	 */
	private static class SubReceivePushMsgDo {
		private static ReceivePushMsgDo instance = new ReceivePushMsgDo();
	}
	
	/**
	 * 单例 加同步.
	 *
	 * @return the main receive msg
	 */
	public synchronized static ReceivePushMsgDo getInstance() {
		// Every caller gets the same object, and therefore the same queues and thread pool.
		return SubReceivePushMsgDo.instance;
	}

	/**
	 * 向队列里添加数据.
	 *
	 * @param msg
	 *            the msg
	 * @param isRemote
	 *            whether the msg came over the remote connection
	 */
	public void add(final String msg, boolean isRemote) {
		// Strings that CommonUtils.isNotEmpty rejects are ignored without creating a task.
		if (CommonUtils.isNotEmpty(msg)) {
			// The Future from submit is discarded, so an exception thrown inside run other than
			// the caught InterruptedException stays inside that Future.
			service.submit(new SubRunnable(msg, isRemote));
		}
	}

    /**
     * The Class SubRunnable.
     */
    private class SubRunnable implements Runnable {
        /**
         * Set from add's argument; run uses it to decide whether the connection-status filter
         * applies.
         */
        private boolean isRemote;
        private String message;

        /**
         * Instantiates a new sub runnable.
         *
         * @param message the message
         * @param isRemote whether the message came over the remote connection
         */
        public SubRunnable(String message, boolean isRemote) {
            this.isRemote = isRemote;
            this.message = message;
        }

        /**
         * 网关的本地连接已建立时返回 true，此时远程消息被丢弃.
         *
         * @param gwSn the gw sn
         * @return true, if is need throw message
         */
        public boolean isNeedThrowMessage(String gwSn) {
            // Looks up the status of the websocket for this gateway serial through the shared
            // websocket service.
            IWebsocketStatus websocketStatus = ServiceFactory
                    .getWebsocketService().getConnectionStatus(gwSn);
            // A null status counts as not connected, so a remote message is kept in that case.
            if (websocketStatus != null
                    && websocketStatus.getWebsocketStatus() == WebsocketStatusEnum.CONNECTED) {
                return true;
            }
            return false;
        }

        @Override
        public void run() {
            ReceivePushMsgEntity pushMsg = null;
            try {
                if (CommonUtils.isNotEmpty(message)) {
                    // Gson turns the raw string into an envelope holding the gateway serial and an
                    // inner message string that is parsed again below.
                    pushMsg = GsonUtil.getGson().fromJson(message, ReceivePushMsgEntity.class);
                    // Both the inner message and the gateway serial must pass isNotEmpty;
                    // otherwise the task ends without queuing anything.
                    if (pushMsg != null && CommonUtils.isNotEmpty(pushMsg.getMessage()) && CommonUtils.isNotEmpty(pushMsg.getGwSn())) {
                        // Local messages are never filtered; a remote one is dropped only while
                        // isNeedThrowMessage reports the local link as CONNECTED.
                        if (this.isRemote) {
                            if (isNeedThrowMessage(pushMsg.getGwSn())) {
                                return;
                            }
                        }

                        // This first forward type only picks group or device parsing; the exact
                        // kind is taken afterwards from the parsed list entity.
                        int forwardType = DeviceUtils.parseForwardType(pushMsg
                                .getMessage());

                        ReceiveMsgTypeEnum receiveMsgTypeEnum = null;
                        // 组的消息
                        if (forwardType == ReceiveMsgTypeEnum.GROUP_ADD_MSG
                                .getIndex()
                                || forwardType == ReceiveMsgTypeEnum.GROUP_DELETE_MSG
                                .getIndex()
                                || forwardType == ReceiveMsgTypeEnum.GROUP_UPDATE_MSG
                                .getIndex()) {
                            
                        	// The true argument requests group parsing; the device branch passes
                        	// false.
                        	DeviceUtils.PDeviceListEntity pDeviceListEntity = DeviceUtils.parsePushDeviceList(pushMsg.getMessage(), true);

                            // A null result, a missing group list or an empty one is logged and
                            // ends the task.
                            if (pDeviceListEntity == null || pDeviceListEntity.getGroups() == null || pDeviceListEntity.getGroups().size() == 0) {
                                SDKKJLoger.log("group list is null ");
                                return;
                            }

                            // The kind comes from the entity's own forward type, so if it matches
                            // none of the three group types receiveMsgTypeEnum stays null and
                            // nothing is queued.
                            if (pDeviceListEntity.getForwardType() == ReceiveMsgTypeEnum.GROUP_ADD_MSG.getIndex()) {
                                receiveMsgTypeEnum = ReceiveMsgTypeEnum.GROUP_ADD_MSG;
                            } else if (pDeviceListEntity.getForwardType() == ReceiveMsgTypeEnum.GROUP_DELETE_MSG.getIndex()) {
                                receiveMsgTypeEnum = ReceiveMsgTypeEnum.GROUP_DELETE_MSG;
                            } else if (pDeviceListEntity.getForwardType() == ReceiveMsgTypeEnum.GROUP_UPDATE_MSG.getIndex()) {
                                receiveMsgTypeEnum = ReceiveMsgTypeEnum.GROUP_UPDATE_MSG;
                            }

                            if (receiveMsgTypeEnum != null) {
                                PushGroupMessage pushGroupMessage = new PushGroupMessage(pushMsg.getGwSn(), receiveMsgTypeEnum, pDeviceListEntity.getGroups());
                                // put on a LinkedBlockingQueue created without a capacity waits
                                // only when Integer.MAX_VALUE items are already queued.
                                groupQueue.put(pushGroupMessage);
                            }
                        } else {
                        	// Every forward type that is not one of the three group types arrives
                        	// here, including unknown ones, which later resolve to no kind and are
                        	// not queued.
                        	DeviceUtils.PDeviceListEntity pDeviceListEntity = DeviceUtils.parsePushDeviceList(pushMsg.getMessage(), false);

                            // Messages without appliances are logged and dropped, so even an
                            // update that would match a pending learn command wakes no one.
                            if (pDeviceListEntity == null || pDeviceListEntity.getAppliances() == null || pDeviceListEntity.getAppliances().size() == 0) {
                                SDKKJLoger.log("device list is null ");
                                return;
                            }

                            // 设备更新的 是 红外学习的返回
                            if (pDeviceListEntity.getForwardType() == ReceiveMsgTypeEnum.DEVICE_UPDATE_MSG.getIndex()) {
                                // The update is queued further down whether or not the infrared
                                // check below wakes a waiter.
                                receiveMsgTypeEnum = ReceiveMsgTypeEnum.DEVICE_UPDATE_MSG;

                                // A notify happens only while the shared static LOCK currently
                                // holds a CommandInfraredEntity describing the pending command.
                                if (InfraredDeviceServiceImpl.LOCK != null && InfraredDeviceServiceImpl.LOCK instanceof CommandInfraredEntity) {
                                    CommandInfraredEntity commandInfraredEntity = (CommandInfraredEntity) InfraredDeviceServiceImpl.LOCK;
                                    for (DeviceEntity deviceEntity :  pDeviceListEntity.getAppliances()) {
                                        // Only appliances whose element type
                                        // DeviceUtils.isInfraredType accepts are inspected; the
                                        // casts below rely on their attribute status being an
                                        // InfraredSmartDevEntity.
                                        if (deviceEntity != null && DeviceUtils.isInfraredType(deviceEntity.getEleType())) {
                                            // An appliance counts as the target only if port
                                            // number, device id, key operation type and key index
                                            // all equal the pending command's values.
                                            if (commandInfraredEntity.getPortNum() == ((InfraredSmartDevEntity) deviceEntity.getAttributeStatus()).getBindportnum()
                                            		&& commandInfraredEntity.getDevId() == ((InfraredSmartDevEntity) deviceEntity.getAttributeStatus()).getDevid()
                                            		&& ((InfraredSmartDevEntity) deviceEntity.getAttributeStatus()).getOpKeyType() == commandInfraredEntity.getCommandType()
                                            		&& ((InfraredSmartDevEntity) deviceEntity.getAttributeStatus()).getOpKeyIndex() == commandInfraredEntity.getKeyIndex()
                                            		) {
                                                if (commandInfraredEntity.getCommandType() == InfraredDevControlEnum.DEV_LEARN.getIndex()) {
                                                    int keyIndex = commandInfraredEntity.getKeyIndex();
                                                    // Keyinfos is read as comma-separated entries, each
                                                    // split on dashes, with the second part as the
                                                    // result code; for keyIndex 1 and keyinfos
                                                    // "x-0,y-7", entry 1 is "y-7" and the code is "7".
                                                    if (((InfraredSmartDevEntity) deviceEntity.getAttributeStatus()).getKeyinfos() != null
                                                            && ((InfraredSmartDevEntity) deviceEntity.getAttributeStatus()).getKeyinfos().split(",") != null
                                                            && ((InfraredSmartDevEntity) deviceEntity.getAttributeStatus()).getKeyinfos().split(",").length > keyIndex
                                                            && ((InfraredSmartDevEntity) deviceEntity.getAttributeStatus()).getKeyinfos().split(",")[keyIndex] != null
                                                            && ((InfraredSmartDevEntity) deviceEntity.getAttributeStatus()).getKeyinfos().split(",")[keyIndex].split("-") != null
                                                            && ((InfraredSmartDevEntity) deviceEntity.getAttributeStatus()).getKeyinfos().split(",")[keyIndex].split("-").length >= 2) {
                                                        String result = ((InfraredSmartDevEntity) deviceEntity.getAttributeStatus()).getKeyinfos().split(",")[keyIndex].split("-")[1];
                                                        // The code is compared as text with the decimal form
                                                        // of the learn-success index.
                                                        if (result != null && result.equals(InfraredDevLearnEnum.DEV_LEARN_SUCCESS.getIndex() + "")) {
                                                            // notify requires holding LOCK's monitor, otherwise
                                                            // Java throws IllegalMonitorStateException; it wakes
                                                            // one thread waiting on LOCK.
                                                            synchronized (InfraredDeviceServiceImpl.LOCK) {
                                                                InfraredDeviceServiceImpl.LOCK.notify();
                                                            }
                                                            // After the first successful match the remaining
                                                            // appliances are not scanned.
                                                            break;
                                                        }
                                                    }
                                                } else if (commandInfraredEntity.getCommandType() == InfraredDevControlEnum.DEV_RELEARN.getIndex()) {
                                                    // Relearn reads the same keyinfos layout as learn
                                                    // but compares against the relearn-success index.
                                                    int keyIndex = commandInfraredEntity.getKeyIndex();
                                                    if (((InfraredSmartDevEntity) deviceEntity.getAttributeStatus()).getKeyinfos() != null
                                                            && ((InfraredSmartDevEntity) deviceEntity.getAttributeStatus()).getKeyinfos().split(",") != null
                                                            && ((InfraredSmartDevEntity) deviceEntity.getAttributeStatus()).getKeyinfos().split(",").length > keyIndex
                                                            && ((InfraredSmartDevEntity) deviceEntity.getAttributeStatus()).getKeyinfos().split(",")[keyIndex] != null
                                                            && ((InfraredSmartDevEntity) deviceEntity.getAttributeStatus()).getKeyinfos().split(",")[keyIndex].split("-") != null
                                                            && ((InfraredSmartDevEntity) deviceEntity.getAttributeStatus()).getKeyinfos().split(",")[keyIndex].split("-").length >= 2) {
                                                        String result = ((InfraredSmartDevEntity) deviceEntity.getAttributeStatus()).getKeyinfos().split(",")[keyIndex].split("-")[1];
                                                        // A result equal to a plain learn success does not
                                                        // count here; only DEV_RELEARN_SUCCESS wakes the
                                                        // waiter for a relearn command.
                                                        if (result != null && result.equals(InfraredDevLearnEnum.DEV_RELEARN_SUCCESS.getIndex() + "")) {
                                                            synchronized (InfraredDeviceServiceImpl.LOCK) {
                                                                InfraredDeviceServiceImpl.LOCK.notify();
                                                            }
                                                            // As with learn, only one notify is sent per message
                                                            // even if several appliances match.
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                            } else if (pDeviceListEntity.getForwardType() == ReceiveMsgTypeEnum.DEVICE_ADD_MSG.getIndex()) {
                                receiveMsgTypeEnum = ReceiveMsgTypeEnum.DEVICE_ADD_MSG;
                            } else if (pDeviceListEntity.getForwardType() == ReceiveMsgTypeEnum.DEVICE_DELETE_MSG.getIndex()) {
                                receiveMsgTypeEnum = ReceiveMsgTypeEnum.DEVICE_DELETE_MSG;
                            } else if (pDeviceListEntity.getForwardType() == ReceiveMsgTypeEnum.DEVICE_ALARM_MSG.getIndex()) {
                                receiveMsgTypeEnum = ReceiveMsgTypeEnum.DEVICE_ALARM_MSG;
                            } else if (pDeviceListEntity.getForwardType() == ReceiveMsgTypeEnum.DEVICE_CLEAR_ALARM_MSG.getIndex()) {
                                receiveMsgTypeEnum = ReceiveMsgTypeEnum.DEVICE_CLEAR_ALARM_MSG;
                            }

                            // Unknown forward types leave receiveMsgTypeEnum null, so no message
                            // is built.
                            if (receiveMsgTypeEnum != null) {
                                PushDeviceMessage pushDeviceMessage = new PushDeviceMessage(pushMsg.getGwSn(), receiveMsgTypeEnum, pDeviceListEntity.getAppliances());

                                // Each device kind goes to its own queue, so a consumer of one
                                // queue never sees the other kinds.
                                switch (receiveMsgTypeEnum) {
                                    case DEVICE_ADD_MSG:
                                    	deviceAddQueue.put(pushDeviceMessage);
                                    	break;
                                    case DEVICE_DELETE_MSG:
                                    	deviceDelQueue.put(pushDeviceMessage);
                                    	break;
                                    case DEVICE_UPDATE_MSG:
                                    	deviceUpdateQueue.put(pushDeviceMessage);
                                    	break;
                                    case DEVICE_ALARM_MSG:
                                    	deviceAlarmQueue.put(pushDeviceMessage);
                                    	break;
                                    case DEVICE_CLEAR_ALARM_MSG:
                                    	deviceRmAlarmQueue.put(pushDeviceMessage);
                                    	break;
                                    default:
                                    	break;
                                }
                            }
                        }
                    }
                }
            } catch (InterruptedException e) {
                // An interrupt can only come from a put; the trace is printed and this message is
                // not queued.
                e.printStackTrace();
            }
        }
    }

	/**
	 * @return the deviceAddQueue
	 */
	public BlockingQueue<PushDeviceMessage> getDeviceAddQueue() {
		// Returns the live queue rather than a copy, so items taken by one consumer are gone for
		// every other caller.
		return deviceAddQueue;
	}

	/**
	 * @return the deviceAlarmQueue
	 */
	public BlockingQueue<PushDeviceMessage> getDeviceAlarmQueue() {
		return deviceAlarmQueue;
	}

	/**
	 * @return the deviceDelQueue
	 */
	public BlockingQueue<PushDeviceMessage> getDeviceDelQueue() {
		return deviceDelQueue;
	}

	/**
	 * @return the deviceRmAlarmQueue
	 */
	public BlockingQueue<PushDeviceMessage> getDeviceRmAlarmQueue() {
		return deviceRmAlarmQueue;
	}

	/**
	 * @return the deviceUpdateQueue
	 */
	public BlockingQueue<PushDeviceMessage> getDeviceUpdateQueue() {
		// Update messages appear here even when they also served as an infrared learn or relearn
		// result.
		return deviceUpdateQueue;
	}

	/**
	 * @return the groupQueue
	 */
	public BlockingQueue<PushGroupMessage> getGroupQueue() {
		// Group add, delete and update messages share this one queue, told apart by the type
		// stored in each PushGroupMessage.
		return groupQueue;
	}
	
}
