package com.dordavan.hht6;

import com.dordavan.hht6.dao.domain.user.UserDo;

/**
 * App-wide state: the logged-in user, the login flag and the server's address.
 */
public class F {
    /**
     * Set only by MainActivity.onCreate, to whether the store held a user.
     */
    public static UserDo user;
    public static boolean iS_LOGIN = false;
    // The app's server. The start example and the tests point it at the stand-in's port.
    public static String SERVER = "http://localhost:8080/";
}
