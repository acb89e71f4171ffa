package com.dordavan.hht6.dao.domain.user;

/**
 * One user who viewed the logged-in user's profile.
 */
public class LookMeUserModel {
    /**
     * Empty when the server's entry has no imageUrl.
     */
    private final String imageUrl;

    public LookMeUserModel(String imageUrl) { this.imageUrl = imageUrl; }

    public String getImageUrl() { return imageUrl; }
}
