package com.dordavan.hht6.dao.domain.user;

import java.io.Serializable;

/**
 * A user as the app keeps it. Serializable, because it is put into an Intent and the store.
 */
public class UserDo implements Serializable {
    /**
     * No serialVersionUID is declared, so adding, removing or retyping a field makes users saved
     * earlier unreadable by UserDao.getUser.
     */
    private int id;
    private boolean isMe;
    private String face;
    private String nick;
    private int point;
    private int ecoin;
    private int sex;
    /**
     * GradeUtil.getGradeByExp turns it into a level: 650 gives 4.
     */
    private int exp;
    private int postCount;
    private int did;
    private int pid;
    private int proCode;
    private int cityCode;
    private int areaCode;
    /**
     * Epoch milliseconds; DateUtil.birth2Age gives the age in years.
     */
    private long birth;
    /**
     * Epoch milliseconds; VIP only while it lies in the future, rounded up to whole days for
     * display.
     */
    private long vipEndTime;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public boolean getIsMe() { return isMe; }
    public void setIsMe(boolean isMe) { this.isMe = isMe; }
    public String getFace() { return face; }
    public void setFace(String face) { this.face = face; }
    public String getNick() { return nick; }
    public void setNick(String nick) { this.nick = nick; }
    public int getPoint() { return point; }
    public void setPoint(int point) { this.point = point; }
    public int getEcoin() { return ecoin; }
    public void setEcoin(int ecoin) { this.ecoin = ecoin; }
    public int getSex() { return sex; }
    public void setSex(int sex) { this.sex = sex; }
    public int getExp() { return exp; }
    public void setExp(int exp) { this.exp = exp; }
    public int getPostCount() { return postCount; }
    public void setPostCount(int postCount) { this.postCount = postCount; }
    public int getDid() { return did; }
    public void setDid(int did) { this.did = did; }
    public int getPid() { return pid; }
    public void setPid(int pid) { this.pid = pid; }
    public int getProCode() { return proCode; }
    public void setProCode(int proCode) { this.proCode = proCode; }
    public int getCityCode() { return cityCode; }
    public void setCityCode(int cityCode) { this.cityCode = cityCode; }
    public int getAreaCode() { return areaCode; }
    public void setAreaCode(int areaCode) { this.areaCode = areaCode; }
    public long getBirth() { return birth; }
    public void setBirth(long birth) { this.birth = birth; }
    public long getVipEndTime() { return vipEndTime; }
    public void setVipEndTime(long vipEndTime) { this.vipEndTime = vipEndTime; }
}
