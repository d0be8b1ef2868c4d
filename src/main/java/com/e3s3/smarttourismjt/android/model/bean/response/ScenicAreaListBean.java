package com.e3s3.smarttourismjt.android.model.bean.response;

import java.util.List;

import com.e3s3.smarttourismjt.android.model.orm.dbbean.ScenicAreaBean;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The scenic areas changed since a time, and the newest change time.
 */
public class ScenicAreaListBean {
    @JsonProperty("SCENICLIST")
    private List<ScenicAreaBean> scenicList;

    @JsonProperty("MODIFYTIME")
    private String modifyTime;

    public List<ScenicAreaBean> getScenicList() {
        return scenicList;
    }

    public String getModifyTime() {
        return modifyTime;
    }
}
