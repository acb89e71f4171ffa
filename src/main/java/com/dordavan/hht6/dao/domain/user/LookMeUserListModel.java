package com.dordavan.hht6.dao.domain.user;

import java.util.List;

/**
 * One page of who viewed the logged-in user, newest first, with the total of distinct viewers.
 */
public class LookMeUserListModel {
    /**
     * Counts all viewers, so it can exceed the size of one page's list.
     */
    private final int totalNums;
    /**
     * Empty, never null, when built by LookmeListTask.
     */
    private final List<LookMeUserModel> lookMeList;

    public LookMeUserListModel(int totalNums, List<LookMeUserModel> lookMeList) {
        this.totalNums = totalNums;
        this.lookMeList = lookMeList;
    }

    public int getTotalNums() { return totalNums; }
    public List<LookMeUserModel> getLookMeList() { return lookMeList; }
}
