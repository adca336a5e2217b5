/*
 * Hands out one shared Otto Bus, creating it on the first getBusInstance call and returning that
 * same instance afterward.
 */
package com.lorlaro.healtht.event;

import com.squareup.otto.Bus;

public class BusProvider {
    private static volatile Bus instance;

    private BusProvider() {
        instance=new Bus();
    }

    public static Bus getBusInstance(){
        if ( instance == null){
            instance=new Bus();
        }
        return instance;
    }

}
