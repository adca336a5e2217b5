/*
 * Fetches saying data from two endpoints through the inherited BaseModel get call.
 * getArtistSayingData sends a GetArtistSayingRequest to URLs.getArtistSaying, while
 * getHomeArtistSayingData uses the two-argument get with no request object for
 * URLs.getHomeArtistSaying.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.GetArtistSayingRequest;

public class GetArtistSayingModelImpl extends BaseModel {

    public void getArtistSayingData(GetArtistSayingRequest request,TransactionListener transactionListener){
        get(URLs.getArtistSaying,request,transactionListener);
    }

    public void getHomeArtistSayingData(TransactionListener transactionListener) {
        get(URLs.getHomeArtistSaying, transactionListener);
    }
}
