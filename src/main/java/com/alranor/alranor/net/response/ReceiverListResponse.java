/*
 * Carries a list of ReceiverBean as the data of a BaseResponse reply. The sample comment shows
 * that each entry has a name, a mobile number, a detail line, a creation timestamp, nested
 * province, city, district and area objects, and the owning member.
 */
package com.alranor.alranor.net.response;

import com.alranor.alranor.model.ReceiverBean;

import java.util.List;

public class ReceiverListResponse extends BaseResponse {


    /**
     * code : 200
     * message : success
     * data : [{"disabled":0,"detail":"示例小区2号楼2单元701","district":{"type":"1","name":"xx市","id":6,"level":1},"mobile":"13800000001","city":{"type":"1","name":"xx省","id":1,"level":1},"id":16,"creationDate":1528300645000,"area":{"type":"1","name":"xx区","id":8,"level":1},"member":{"certReal":false,"avatar":"system/upload/avatar/example.png","phone":"13800000001","type":"MEMBER","id":0},"province":{"type":"1","name":"xx镇","id":2,"level":1},"name":"张三"}]
     */


    private List<ReceiverBean> data;

    public List<ReceiverBean> getData() {
        return data;
    }

    public void setData(List<ReceiverBean> data) {
        this.data = data;
    }


}
