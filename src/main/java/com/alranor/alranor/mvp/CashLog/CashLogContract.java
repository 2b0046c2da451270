package com.alranor.alranor.mvp.CashLog;

import com.alranor.alranor.model.CashBean;
import com.alranor.alranor.net.response.CashLogListResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;

/**
 * Cash account log: a paged list filtered by type, and a single record by id.
 */
public interface CashLogContract {
    interface view extends IMvpView {
        /**
         * 现金帐户记录请求成功
         * @param data
         */
        void cashLogListSuccess(CashLogListResponse.DataBean data);


        /**
         * 现金帐户记录详情请求成功
         * @param data
         */
        void cashLogViewSuccess(CashBean data);
    }

    /**
     * page and size pass through unchanged. The presenter overloads default size to 50.
     */
    interface presenter {
        /**
         * 现金帐户记录列表
         * @param type
         * @param page
         * @param size
         */
        void cashLogList(String type, int page, int size);

        /**
         * 现金帐户记录详情
         * @param id
         */
        void cashLogView(int id);
    }

}
