package com.dordavan.hht6.task;

import com.dordavan.hht6.F;
import com.dordavan.hht6.dao.domain.user.UserExtraModel;
import com.dordavan.hht6.ui.fragment.OwnFragment;

/**
 * Asks the server for the logged-in user's counters and shows them in the panel.
 */
public class OwnInfoTask {
    private final OwnFragment ownFragment;

    public OwnInfoTask(OwnFragment ownFragment) {
        this.ownFragment = ownFragment;
    }

    public void request(int type) {
        // Reads F.user, so only for a logged-in user; type goes to the server as given.
        HttpTask.get("user/extra?uid=" + F.user.getId() + "&type=" + type, json -> {
            // Each key the answer lacks leaves its counter at 0.
            UserExtraModel model = new UserExtraModel();
            model.setEcoin(json.optInt("ecoin"));
            model.setPoint(json.optInt("point"));
            model.setPostCount(json.optInt("postCount"));
            model.setVipEndTime(json.optLong("vipEndTime"));
            model.setUnpaidOrder(json.optInt("unpaidOrder"));
            model.setRecievedGifts(json.optInt("recievedGifts"));
            model.setUserExp(json.optInt("userExp"));
            ownFragment.changeOwnCount(model);
            // The order dot shows only for at least one unpaid order.
            ownFragment.changeOrderDotState(model.getUnpaidOrder() > 0);
        });
    }
}
