package com.e3s3.smarttourismjt.android.model.bean.response;

import java.util.List;

import com.e3s3.smarttourismjt.android.model.orm.dbbean.ScenicAreaAlbumsBean;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The album images changed since a time, and the newest change time.
 */
public class ScenicAreaAlbumsListBean {
    @JsonProperty("ALBUMSLIST")
    private List<ScenicAreaAlbumsBean> albumsList;

    @JsonProperty("MODIFYTIME")
    private String modifyTime;

    public List<ScenicAreaAlbumsBean> getAlbumsList() {
        return albumsList;
    }

    public String getModifyTime() {
        return modifyTime;
    }
}
