/*
 * Answer envelope whose data member is one VideoBean, read through getData.
 */
package com.alranor.alranor.net.response;

import com.alranor.alranor.model.VideoBean;

public class VideoViewResponse extends BaseResponse {

    private VideoBean data;

    public VideoBean getData() {
        return data;
    }
}
