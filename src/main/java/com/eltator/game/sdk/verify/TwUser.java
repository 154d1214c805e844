/*
 * Immutable result of verification: TWSDK fills it from the reply's data fields, and MainActivity
 * builds the game page URL from it.
 */
package com.eltator.game.sdk.verify;

/** The player as the TW server verified it. */
public class TwUser {
    private final int userID;
    private final String username;
    private final String token;

    public TwUser(int userID, String username, String token) {
        this.userID = userID;
        this.username = username;
        this.token = token;
    }

    public int getUserID() {
        return userID;
    }

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return token;
    }
}
