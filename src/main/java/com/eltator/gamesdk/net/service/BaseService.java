package com.eltator.gamesdk.net.service;

public class BaseService {
    /** The TW server, from the TW_SERVER setting. */
    public static String www;
    /** The in-game page, built from www with the game's URL. */
    public static String INGAME;
}
