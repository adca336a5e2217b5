/*
 * View contract for fetching an artist saying: one callback receives the response, and the other
 * signals an error without data.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.GetArtistSayingResponse;

public interface GetArtistSayingView extends IBaseView {
    void getArtistSayingCallBack(GetArtistSayingResponse response);
    void getArtistSayingError();
}
