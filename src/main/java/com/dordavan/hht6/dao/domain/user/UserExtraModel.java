package com.dordavan.hht6.dao.domain.user;

/**
 * The logged-in user's counters, as the server answers them.
 */
public class UserExtraModel {
    /**
     * Filled by OwnInfoTask with optInt and optLong, so every counter the answer lacks is 0.
     */
    private int ecoin;
    private int point;
    private int postCount;
    /**
     * Epoch milliseconds, as in UserDo.
     */
    private long vipEndTime;
    /**
     * Above 0, OwnInfoTask turns the panel's order dot on.
     */
    private int unpaidOrder;
    private int recievedGifts;
    private int userExp;

    public int getEcoin() { return ecoin; }
    public void setEcoin(int ecoin) { this.ecoin = ecoin; }
    public int getPoint() { return point; }
    public void setPoint(int point) { this.point = point; }
    public int getPostCount() { return postCount; }
    public void setPostCount(int postCount) { this.postCount = postCount; }
    public long getVipEndTime() { return vipEndTime; }
    public void setVipEndTime(long vipEndTime) { this.vipEndTime = vipEndTime; }
    public int getUnpaidOrder() { return unpaidOrder; }
    public void setUnpaidOrder(int unpaidOrder) { this.unpaidOrder = unpaidOrder; }
    public int getRecievedGifts() { return recievedGifts; }
    public void setRecievedGifts(int recievedGifts) { this.recievedGifts = recievedGifts; }
    public int getUserExp() { return userExp; }
    public void setUserExp(int userExp) { this.userExp = userExp; }
}
