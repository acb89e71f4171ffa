package com.dordavan.hht6.task;

import com.dordavan.hht6.F;
import com.dordavan.hht6.MainActivity;
import com.dordavan.hht6.base.BaseAppCompatActivity;
import com.dordavan.hht6.dao.domain.user.LookMeUserListModel;
import com.dordavan.hht6.dao.domain.user.LookMeUserModel;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the server for a page of who viewed the logged-in user, newest first.
 */
public class LookmeListTask {
    /**
     * Must be the MainActivity when an answer is meant for the panel.
     */
    private final BaseAppCompatActivity activity;

    public LookmeListTask(BaseAppCompatActivity activity) {
        this.activity = activity;
    }

    /** forOwnPanel: the answer goes to MainActivity's profile panel. */
    public void request(int pageNum, int pageSize, boolean forOwnPanel) {
        // Reads F.user, so it may only be called while a user is logged in.
        HttpTask.get("user/lookme?uid=" + F.user.getId() + "&pageNum=" + pageNum + "&pageSize=" + pageSize, json -> {
            List<LookMeUserModel> list = new ArrayList<>();
            JSONArray array = json.optJSONArray("lookMeList");
            // A missing lookMeList gives an empty page rather than an error.
            for (int i = 0; array != null && i < array.length(); i++) {
                list.add(new LookMeUserModel(array.optJSONObject(i).optString("imageUrl")));
            }
            // The cast throws unless the activity is the MainActivity.
            if (forOwnPanel) {
                ((MainActivity) activity).getOwnFragment().updateLookme(new LookMeUserListModel(json.optInt("totalNums"), list));
            }
        });
    }
}
