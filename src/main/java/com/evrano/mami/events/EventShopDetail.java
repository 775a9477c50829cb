/*
 * Event pairing an MMShop with an integer status, for which STATUS_INFO (0) and STATUS_LOGO (1)
 * are declared.
 */
package com.evrano.mami.events;

import com.evrano.mami.model.MMShop;

public class EventShopDetail extends EventBase {
    public final static int STATUS_INFO = 0;
    public final static int STATUS_LOGO = 1;

    public MMShop shop;

    public EventShopDetail(int status, MMShop shop) {
        this.status = status;
        this.shop = shop;
    }
}
