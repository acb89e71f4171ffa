package com.dordavan.hht6.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dordavan.hht6.F;
import com.dordavan.hht6.dao.domain.user.SnsUserModel;
import com.dordavan.hht6.dao.domain.user.UserDo;

public class StrawberryUtil {
    private static final long DAY_MILLIS = 24 * 3600 * 1000L;

    public static boolean isVip(long vipEndTime) {
        // Expires at vipEndTime itself: equal to now is no longer VIP.
        return vipEndTime > System.currentTimeMillis();
    }

    /** The VIP days left, a started day counting whole, or "" when none is left. */
    public static String getSurplusTime(long vipEndTime) {
        long left = vipEndTime - System.currentTimeMillis();
        // Rounds up: 2 days 23 hours gives 3天, and one hour gives 1天.
        return left <= 0 ? "" : (left + DAY_MILLIS - 1) / DAY_MILLIS + "天";
    }

    /**
     * Only id, nick, face and sex are carried over.
     */
    public static SnsUserModel doToSns(UserDo user) {
        return new SnsUserModel(user.getId(), user.getNick(), user.getFace(), user.getSex());
    }

    /** Opens the server's web page of that type: 1 points, 2 level. */
    public static void goUrl(int type, Context context) {
        openPage(context, "page?type=" + type);
    }

    /** Opens the customer-service chat page. */
    public static void goChat_GM(Context context) {
        openPage(context, "chat/gm");
    }

    private static void openPage(Context context, String path) {
        // Throws ActivityNotFoundException when no app handles the URL.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(F.SERVER + path)));
    }
}
