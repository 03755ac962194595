/*
 * Serializable record of one notification, with public fields notification, deviceId, data,
 * table_num, cook_state and garcon_state.
 */
package ru.selvavio.interfaces;

import java.io.Serializable;

public class NotificationItem implements Serializable {
    public String notification;
    public String deviceId;
    public String data;
    public int table_num;
    public String cook_state;
    public String garcon_state;
}
