/*
 * Response for home information whose data holds a list of inforBean items, a list of
 * ActivityingListBean and one ArtistSayingBean, each null until assigned.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.main.bean.ActivityingListBean;
import com.lorlaro.healtht.modules.main.bean.ArtistSayingBean;

import java.util.List;

public class GetHomeInformationResponse extends CallbackBaseResponse {

  public HomeInformation data;
  public class HomeInformation{
   public List<inforBean> infomation_list;
   public List<ActivityingListBean> activity_list;
   public ArtistSayingBean expert_article;
   public  class inforBean{
     public int id;
     public String title;
     public String context;
     public String sub_title;  //供前台,读书会,新闻动态,签署新法规, 使用
     public String visited_num;  //供前台,读书会,新闻动态 使用
      public String main_picture_url;
      public String redirect_url;
     /**
      * Boxed Long, so create_time can be null, and unboxing it to a long while it is null throws
      * NullPointerException.
      */
     public Long create_time;
   }

  }


}
