package com.norsalia.shop.base;

/**
 * Values shared by every screen.
 */
public class ContactUtils {

    /**
     * The signed-in shop's id. Login fills it in the full app.
     */
    public static String SHOPID = "";

    /**
     * The signed-in user's id, sent with the shop's registration. Login fills it in the full app.
     */
    public static String CUSTID = "";

    /**
     * Host that serves stored pictures; Tools.getPngUrl puts it in front of a stored path.
     */
    public static final String PIC_HOST = "http://img.shop-service.example/";
}
