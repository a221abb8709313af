/*
 * Serializable call signal that carries an account, a type code from the constants below and a
 * time.
 */
package com.branodor.hospital.base.model;

import java.io.Serializable;

public class IncomingMessage implements Serializable {
    public String account;
    public int type;
    public long time;

    public static final int Type_ShowAudioUi = 1;
    public static final int Type_ShowVideoUi = 2;
    public static final int Type_HangUp = 3;
}
