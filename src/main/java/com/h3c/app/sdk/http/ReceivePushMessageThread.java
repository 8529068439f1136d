/*
 * Runs a polling loop that converts pushed gateway messages into typed PushDeviceListEntity events
 * for a consumer reading messageQueue. Each iteration removes one ReceivedMessageEntity and
 * rejects it if it has no gateway serial. DeviceUtils.parsePushDeviceList then parses it into a
 * group list or an appliance list, and the parsed forward type picks the ReceiveMsgTypeEnum. A
 * device update can also release a thread waiting on the static InfraredDeviceServiceImpl.LOCK
 * when an infrared learn or relearn succeeds. stopThread() ends the loop by clearing running and
 * interrupting any sleep or blocking put.
 */
package com.h3c.app.sdk.http;

import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.PushDeviceListEntity;
import com.h3c.app.sdk.entity.group.DeviceGroup;
import com.h3c.app.sdk.entity.infrared.CommandInfraredEntity;
import com.h3c.app.sdk.entity.infrared.InfraredDevControlEnum;
import com.h3c.app.sdk.entity.infrared.InfraredDevLearnEnum;
import com.h3c.app.sdk.entity.infrared.InfraredSmartDevEntity;
import com.h3c.app.sdk.msg.ReceiveMsgTypeEnum;
import com.h3c.app.sdk.service.InfraredDeviceServiceImpl;
import com.h3c.app.sdk.util.DeviceUtils;
import com.h3c.app.sdk.util.SDKKJLoger;

import java.util.List;
import java.util.concurrent.BlockingQueue;

/**
 * Drains pushed messages from msgOptList, turns each into a PushDeviceListEntity and puts it on
 * messageQueue. A device-update message can also wake the thread waiting on
 * InfraredDeviceServiceImpl.LOCK.
 */
public class ReceivePushMessageThread extends Thread {
	/**
	 * Destination for built events; setMessageQueue() can replace it while the thread runs.
	 */
	private BlockingQueue<PushDeviceListEntity> messageQueue;
	/**
	 * Source of raw pushed messages, polled by size and drained one message per iteration.
	 */
	private IMessageOp<ReceivedMessageEntity> msgOptList;
	/**
	 * Loop flag, set true at construction and cleared only by stopThread().
	 */
	boolean running;
	public ReceivePushMessageThread(BlockingQueue<PushDeviceListEntity> messageQueue, IMessageOp<ReceivedMessageEntity> msgOptList) {
		super();
		this.setName("ReceivePushMessageThread");
		this.messageQueue = messageQueue;
		this.msgOptList = msgOptList;
		running = true;
	}

	/**
	 * Handles at most one message per iteration, so events are queued in the order removeMessage()
	 * returns them.
	 */
	public void run() {
		while (running) {
			// When there is no source, or it is empty, the thread sleeps instead of spinning; a
			// null msgOptList keeps it idle until stopThread().
			if(msgOptList == null || msgOptList.messageSize() == 0){
				try {
					// An interrupt from stopThread() lands here, is swallowed, and the loop then
					// sees running == false and exits.
					Thread.sleep(100);
				} catch (InterruptedException e) {
				}
				continue;
			}
			
			ReceivedMessageEntity msg = msgOptList.removeMessage();
			if (msg == null)
				continue;
			try {
				// An empty serial is rejected as well as null, because every PushDeviceListEntity
				// is keyed by gwSn.
				if (msg == null || msg.getGwSn() == null || "".equals(msg.getGwSn()))
				{
					SDKKJLoger.log("[ReceivePushMessageThread run] msg==null || gwSn ==null ");
					continue;
				}
				PushDeviceListEntity devlist = null;
				
				// This type only picks the parse mode (true for group messages). The entity type
				// comes from deviceList.getForwardType(), so a b() value matching no branch leaves devlist null
				// and nothing is queued.
				int msgType = DeviceUtils.parseForwardType(msg.getMessage());
				// Group messages are parsed in group mode; all other types fall to the appliance
				// branch.
				if(msgType == MessagePushTypeEnum.GROUP_ADD_MSG.getIndex() 
						||msgType ==MessagePushTypeEnum.GROUP_DELETE_MSG.getIndex() 
						||msgType == MessagePushTypeEnum.GROUP_UPDATE_MSG.getIndex()){
					
					DeviceUtils.PDeviceListEntity deviceList = DeviceUtils.parsePushDeviceList(msg.getMessage(),true);
					
                    // A group message with zero groups produces no event at all.
                    if(deviceList == null || deviceList.getGroups() == null || deviceList.getGroups().size() == 0)
                    {
                    	SDKKJLoger.log("[ReceivePushMessageThread run] group list is null ");
                        continue;
                    }
					
                    if (deviceList.getForwardType() == MessagePushTypeEnum.GROUP_ADD_MSG.getIndex())
                    {
                    	devlist = new PushDeviceListEntity(msg.getGwSn(), ReceiveMsgTypeEnum.GROUP_ADD_MSG);
                        
                        devlist.setGroups(deviceList.getGroups());
                    }
                    else if (deviceList.getForwardType() == MessagePushTypeEnum.GROUP_DELETE_MSG.getIndex())
                    {
                        devlist = new PushDeviceListEntity(msg.getGwSn(), ReceiveMsgTypeEnum.GROUP_DELETE_MSG);
                        
                        devlist.setGroups(deviceList.getGroups());
                    }
                    else if (deviceList.getForwardType() == MessagePushTypeEnum.GROUP_UPDATE_MSG.getIndex())
                    {
                        devlist = new PushDeviceListEntity(msg.getGwSn(), ReceiveMsgTypeEnum.GROUP_UPDATE_MSG);
                        
                        devlist.setGroups(deviceList.getGroups());
                    }
					
				}else{
					DeviceUtils.PDeviceListEntity deviceList = DeviceUtils.parsePushDeviceList(msg.getMessage(),false);
				
					// An appliance message with no appliances is dropped, so no add, delete, alarm
					// or update event carries an empty list.
					if(deviceList == null || deviceList.getAppliances() == null || deviceList.getAppliances().size() == 0)
	                {
						SDKKJLoger.log("[ReceivePushMessageThread run] device list is null ");
	                    continue;
	                }
					
					if (deviceList.getForwardType() == MessagePushTypeEnum.DEVICE_ADD_MSG.getIndex())
					{
						devlist = new PushDeviceListEntity(msg.getGwSn(), ReceiveMsgTypeEnum.DEVICE_ADD_MSG);
						
						devlist.setAppliances(deviceList.getAppliances());
					}
					else if (deviceList.getForwardType() == MessagePushTypeEnum.DEVICE_DELETE_MSG.getIndex())
					{
						devlist = new PushDeviceListEntity(msg.getGwSn(), ReceiveMsgTypeEnum.DEVICE_DELETE_MSG);
						
						devlist.setAppliances(deviceList.getAppliances());
					}
					else if (deviceList.getForwardType() == MessagePushTypeEnum.DEVICE_ALARM_MSG.getIndex())
					{
						devlist = new PushDeviceListEntity(msg.getGwSn(), ReceiveMsgTypeEnum.DEVICE_ALARM_MSG);
						
						devlist.setAppliances(deviceList.getAppliances());
					}
					else if (deviceList.getForwardType() == MessagePushTypeEnum.DEVICE_CLEAR_ALARM_MSG.getIndex())
					{
						devlist = new PushDeviceListEntity(msg.getGwSn(), ReceiveMsgTypeEnum.DEVICE_CLEAR_ALARM_MSG);
						
						devlist.setAppliances(deviceList.getAppliances());
					}
					else if (deviceList.getForwardType() == MessagePushTypeEnum.DEVICE_UPDATE_MSG.getIndex())
					{
						devlist = new PushDeviceListEntity(msg.getGwSn(), ReceiveMsgTypeEnum.DEVICE_UPDATE_MSG);
						
						devlist.setAppliances(deviceList.getAppliances());
						
						// Infrared matching runs only for device updates, and only while a
						// CommandInfraredEntity is pending in InfraredDeviceServiceImpl.LOCK.
						if(InfraredDeviceServiceImpl.LOCK!=null&&InfraredDeviceServiceImpl.LOCK instanceof CommandInfraredEntity){
							CommandInfraredEntity comm = (CommandInfraredEntity) InfraredDeviceServiceImpl.LOCK;
							for(DeviceEntity dev:deviceList.getAppliances()){
								
								// A device matches when port, device id, key type and key index
								// all equal the pending command. The casts rely on DeviceUtils.isInfraredType()
								// accepting only types whose attribute status is an
								// InfraredSmartDevEntity.
								if(dev!=null 
										&&DeviceUtils.isInfraredType(dev.getEleType())
										&&comm.getPortNum()==((InfraredSmartDevEntity)dev.getAttributeStatus()).getBindportnum()
										&&comm.getDevId()==((InfraredSmartDevEntity)dev.getAttributeStatus()).getDevid()
										&&((InfraredSmartDevEntity)dev.getAttributeStatus()).getOpKeyType()==comm.getCommandType()
										&&((InfraredSmartDevEntity)dev.getAttributeStatus()).getOpKeyIndex()==comm.getKeyIndex()){
									
									// Learn and relearn both read keyinfos as comma-separated
									// entries of dash-separated fields. They take field [1] of the
									// entry at keyIndex. For example, keyIndex 1 with keyinfos
									// "x-y,p-q-r" gives entry "p-q-r" and val "q".
									if(comm.getCommandType()==InfraredDevControlEnum.DEV_LEARN.getIndex()){
										int index = comm.getKeyIndex();
										
										// These guards keep index and field [1] in range, so a
										// short or malformed keyinfos skips the notify instead of
										// throwing.
										if(((InfraredSmartDevEntity)dev.getAttributeStatus()).getKeyinfos()!=null
												&&((InfraredSmartDevEntity)dev.getAttributeStatus()).getKeyinfos().split(",")!=null
												&&((InfraredSmartDevEntity)dev.getAttributeStatus()).getKeyinfos().split(",").length>index
												&&((InfraredSmartDevEntity)dev.getAttributeStatus()).getKeyinfos().split(",")[index]!=null
												&&((InfraredSmartDevEntity)dev.getAttributeStatus()).getKeyinfos().split(",")[index].split("-")!=null
												&&((InfraredSmartDevEntity)dev.getAttributeStatus()).getKeyinfos().split(",")[index].split("-").length>=2){
											String val = ((InfraredSmartDevEntity)dev.getAttributeStatus()).getKeyinfos().split(",")[index].split("-")[1]; 
											// The status field is text, so it is compared with the
											// enum index turned into a string.
											if(val!=null && val.equals(""+InfraredDevLearnEnum.DEV_LEARN_SUCCESS.getIndex())){
												// notify() must be called while holding the monitor
												// of LOCK, or it throws
												// IllegalMonitorStateException; it wakes only one
												// waiting thread.
												synchronized (InfraredDeviceServiceImpl.LOCK) {
													InfraredDeviceServiceImpl.LOCK.notify();
												}
												// This stops scanning the remaining appliances once
												// one has matched. The update event is still queued
												// below.
												break;
											}
											
										}
									}else if(comm.getCommandType()==InfraredDevControlEnum.DEV_RELEARN.getIndex()){
										int index = comm.getKeyIndex();
										if(((InfraredSmartDevEntity)dev.getAttributeStatus()).getKeyinfos()!=null
												&&((InfraredSmartDevEntity)dev.getAttributeStatus()).getKeyinfos().split(",")!=null
												&&((InfraredSmartDevEntity)dev.getAttributeStatus()).getKeyinfos().split(",").length>index
												&&((InfraredSmartDevEntity)dev.getAttributeStatus()).getKeyinfos().split(",")[index]!=null
												&&((InfraredSmartDevEntity)dev.getAttributeStatus()).getKeyinfos().split(",")[index].split("-")!=null
												&&((InfraredSmartDevEntity)dev.getAttributeStatus()).getKeyinfos().split(",")[index].split("-").length>=2){
											String val = ((InfraredSmartDevEntity)dev.getAttributeStatus()).getKeyinfos().split(",")[index].split("-")[1]; 
											if(val!=null && val.equals(""+InfraredDevLearnEnum.DEV_RELEARN_SUCCESS.getIndex())){
												synchronized (InfraredDeviceServiceImpl.LOCK) {
													InfraredDeviceServiceImpl.LOCK.notify();
												}
												break;
											}
											
										}
									}
								}
							}
						}
					}
				}
				
				// devlist stays null when the forward type matched no branch. A null queue makes
				// every parsed message be discarded.
				if (messageQueue != null && devlist!=null)
				{
					// put() blocks while a bounded queue is full. If it is interrupted, the catch
					// below logs the error and this message is lost.
					messageQueue.put(devlist);
				}
			} catch (InterruptedException e) {
				SDKKJLoger.log("[ReceivePushMessageThread run] exception:"+e);
			}
		}
	}
	/**
	 * <p>设置 messageQueue 的值</p>
	 *
	 * @param queue
	 */
	public void setMessageQueue(
			BlockingQueue<PushDeviceListEntity> queue) {
		// Later iterations put into the new queue; a message already being put goes to the old
		// one.
		this.messageQueue = queue;
	}

	/**
	 * The flag is cleared before interrupting, so the woken loop sees running == false and exits
	 * instead of polling again.
	 */
	public void stopThread() {
		running = false;
		this.interrupt();
	}
	
}
