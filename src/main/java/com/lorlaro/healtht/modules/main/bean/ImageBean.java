/*
 * Holds one image or media item by local path, URL or both, with a del flag and an int media type.
 */
package com.lorlaro.healtht.modules.main.bean;

public class ImageBean
{

    public String image_path;
    public String image_url;
    /**
     * Defaults to true, so the no-arg constructor yields an item with del set, while each of the
     * other constructors takes the flag explicitly.
     */
    public boolean del = true;

    public int medie_type;

    public ImageBean()
    {    }

    public ImageBean(String image_path,boolean del)
    {
        this.image_path = image_path;
        this.del = del;
    }

    public ImageBean(String image_path, String image_url, boolean del)
    {
        this.image_path = image_path;
        this.image_url = image_url;
        this.del = del;
    }

    // The int parameter only distinguishes this URL overload from the path one
    public ImageBean(String image_url, boolean del, int flag)
    {
        this.image_url = image_url;
        this.del = del;
    }

    public int getMedie_type()
    {
        return medie_type;
    }

    public void setMedie_type(int medie_type)
    {
        this.medie_type = medie_type;
    }

}
