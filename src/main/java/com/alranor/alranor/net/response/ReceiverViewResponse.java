/*
 * Carries one ReceiverBean as the data of a BaseResponse reply; it is the single-item form of
 * ReceiverListResponse. The sample comment shows the expected JSON: a code, a message, and a data
 * object with contact fields, a detail line and nested province, city, district and area records.
 */
package com.alranor.alranor.net.response;

import com.alranor.alranor.model.ReceiverBean;

public class ReceiverViewResponse extends BaseResponse {
    /**
     * code : 200
     * message : success
     * data : {"disabled":0,"detail":"示例小区1号楼1单元501","district":{"type":"1","name":"xx区","id":8,"level":1},"mobile":"13800000002","city":{"type":"1","name":"xx市","id":6,"level":1},"id":22,"creationDate":1527578458000,"area":{"type":"1","name":"xx县","id":10,"level":1},"member":{"certReal":false,"avatar":"system/upload/avatar/example.png","phone":"13800000001","type":"MEMBER","id":0},"province":{"type":"1","name":"xx省","id":1,"level":1},"name":"李四"}
     */


    private ReceiverBean data;

    public ReceiverBean getData() {
        return data;
    }

    public void setData(ReceiverBean data) {
        this.data = data;
    }

}
