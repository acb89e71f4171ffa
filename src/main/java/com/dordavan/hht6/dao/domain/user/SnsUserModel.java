package com.dordavan.hht6.dao.domain.user;

import java.io.Serializable;

/**
 * A user's public profile, as PersonInfoActivity is handed it.
 */
public class SnsUserModel implements Serializable {
    /**
     * Serializable, because it travels as the PERSON_INFO extra; StrawberryUtil.doToSns copies it
     * from a UserDo.
     */
    public final int id;
    public final String nick;
    public final String face;
    public final int sex;

    public SnsUserModel(int id, String nick, String face, int sex) {
        this.id = id;
        this.nick = nick;
        this.face = face;
        this.sex = sex;
    }
}
