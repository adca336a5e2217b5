/*
 * Describes one case's detail reply: data holds info, and info carries title, remark and content
 * text plus two image lists, one of named images and one of device images. Nothing in these
 * classes assigns a field, so values stay null unless filled reflectively, as a JSON reader or
 * Java deserialization does. Every getter can therefore return null, the lists included, and
 * callers should check before iterating.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class GetSuccessCaseDetailResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean implements Serializable {

            private List<Img_infoBean> img_info;
            private List<DeviceListBean> device_list;
            private String title;
            private String case_remark;
            private String case_content;

            public List<Img_infoBean> getImg_info() {
                return img_info;
            }

            public List<DeviceListBean> getDevice_list() {
                return device_list;
            }

            public String getTitle() {
                return title;
            }

            public String getCase_remark() {
                return case_remark;
            }

            public String getCase_content() {
                return case_content;
            }

            /**
             * Device entries carry only an image URL, unlike Img_infoBean, which pairs the URL
             * with a name.
             */
            public static class DeviceListBean implements Serializable {

                private String img_url;

                public String getImg_url() {
                    return img_url;
                }
            }

            public static class Img_infoBean implements Serializable {

                private String img_url;
                private String name;

                public String getImg_url() {
                    return img_url;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
