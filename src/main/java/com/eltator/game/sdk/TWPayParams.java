/*
 * Immutable order that WebJs builds from the page's JSON and TWSDK hands to the adapter;
 * QueryReqTask multiplies its price by a coin ratio to find the coins needed.
 */
package com.eltator.game.sdk;

/** One order the game asks to pay: price in yuan. */
public class TWPayParams {
    private final String orderID;
    private final String serverId;
    private final int price;

    public TWPayParams(String orderID, String serverId, int price) {
        this.orderID = orderID;
        this.serverId = serverId;
        this.price = price;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getServerId() {
        return serverId;
    }

    public int getPrice() {
        return price;
    }
}
