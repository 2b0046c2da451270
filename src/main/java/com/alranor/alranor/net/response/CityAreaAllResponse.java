/*
 * Answer envelope whose data member is the whole list of CityBean entries, not a page.
 */
package com.alranor.alranor.net.response;

import com.alranor.alranor.model.CityBean;

import java.util.List;

public class CityAreaAllResponse extends BaseResponse {

    private List<CityBean> data;

    public List<CityBean> getData() {
        return data;
    }
}
