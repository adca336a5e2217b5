/*
 * Response whose data wraps the ArtistSayingBean list in one more object, so callers read it
 * through data.list, and either level may be null.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.main.bean.ArtistSayingBean;

import java.util.List;

public class GetArtistSayingResponse extends CallbackBaseResponse {
    public ArtistSayList data;

    public class ArtistSayList {
        public List<ArtistSayingBean> list;
    }

}
