/*
 * Bean holding one repair record, exposed through getters and setters: identifiers, creation and
 * finish times, device, fault type, remark, address, engineer and contact phones, and finished and
 * evaluated flags. Equality and hashing use repairId alone, so two records with the same id match
 * whatever their other fields hold.
 */
package com.h3c.magic.app.mvp.model.entity;

public class RepairHistoryEntity {
    //维修ID
    private int repairId;
    //维修流水号
    private String repairNo;
    //创建时间
    private String createTime;
    //结束时间
    private String finishTime;
    private String deviceName;
    //故障类型
    private int repairType;
    private String remark;
    //维修地址
    private String address;
    //工程师
    private String engineer;
    //电话
    private String phone;
    //工程师电话
    private String engineerPhone;
    private boolean finished;
    //是否评价
    private boolean evaluated;

    public void setRepairId(int repairId) {
        this.repairId = repairId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getRepairType() {
        return repairType;
    }

    public String getAddress() {
        return address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RepairHistoryEntity)) {
            return false;
        }
        RepairHistoryEntity module = (RepairHistoryEntity) obj;
        // The ternary reduces to a plain id comparison: ids 7 and 7 are equal, 7 and 8 are not,
        // and 0 and 0 are equal, so any two records whose id was never set compare equal.
        return repairId != 0 ? repairId == module.repairId : module.repairId == 0;
    }

    public String getPhone() {
        return phone;
    }

    public void setRepairNo(String repairNo) {
        this.repairNo = repairNo;
    }

    public String getRepairNo() {
        return repairNo;
    }

    public void setEngineer(String engineer) {
        this.engineer = engineer;
    }

    @Override
    public int hashCode() {
        // Both branches yield repairId itself, because the zero branch returns 0 and repairId is 0
        // there. Equal ids therefore give equal hashes, which keeps hashCode consistent with
        // equals.
        return repairId == 0 ? 0 : repairId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isEvaluated() {
        return evaluated;
    }

    public String getRemark() {
        return remark;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setEngineerPhone(String engineerPhone) {
        this.engineerPhone = engineerPhone;
    }

    public String getEngineerPhone() {
        return engineerPhone;
    }

    public String getEngineer() {
        return engineer;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRepairType(int repairType) {
        this.repairType = repairType;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setEvaluated(boolean evaluated) {
        this.evaluated = evaluated;
    }
}
