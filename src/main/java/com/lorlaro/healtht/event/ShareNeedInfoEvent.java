/*
 * Bundles three ints, shareId, shareUId and shareType, passed in that order to the only
 * constructor with no range checks.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

/**
 * 分享成功后需要的信息
 */

public class ShareNeedInfoEvent extends BaseEvent{
    public int shareId;
    public int shareUId;
    public int shareType;

    public ShareNeedInfoEvent(int shareId, int shareUId, int shareType) {
        this.shareId = shareId;
        this.shareUId = shareUId;
        this.shareType = shareType;
    }
}
