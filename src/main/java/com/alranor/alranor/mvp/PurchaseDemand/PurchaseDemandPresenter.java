/*
 * Guards each purchase demand request with isAttached() and hands it unchanged to
 * PurchaseDemandModel, so a request made while no view is attached is dropped without any
 * callback. Beyond the contract, it adds overloads that build the list filter map and fill in
 * defaults: a page size of 50 and the city from Constants.SELECT_CITY. The list overloads chain
 * down to purchaseDemandList(Map), which applies the same attach check.
 */
package com.alranor.alranor.mvp.PurchaseDemand;

import android.text.TextUtils;

import com.alranor.alranor.model.PurchaseDemandVO;
import com.alranor.alranor.utils.Constants;
import com.gjn.easytool.easymvp.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class PurchaseDemandPresenter extends BasePresenter<PurchaseDemandContract.view, PurchaseDemandModel> implements PurchaseDemandContract.presenter {

    @Override
    public void purchaseDemandSave(PurchaseDemandVO purchaseDemand) {
        // There is no else branch: a detached presenter sends nothing and the caller is not told.
        if (isAttached()) {
            getModel().purchaseDemandSave(purchaseDemand);
        }
    }

    @Override
    public void purchaseDemandView(int demandId) {
        if (isAttached()) {
            getModel().purchaseDemandView(demandId);
        }
    }

    @Override
    public void purchaseDemandRecordVisit(int demandId) {
        if (isAttached()) {
            getModel().purchaseDemandRecordVisit(demandId);
        }
    }

    @Override
    public void purchaseDemandRecordShare(int demandId) {
        if (isAttached()) {
            getModel().purchaseDemandRecordShare(demandId);
        }
    }

    @Override
    public void purchaseDemandPaymentPlugins(int demandId) {
        if (isAttached()) {
            getModel().purchaseDemandPaymentPlugins(demandId);
        }
    }

    @Override
    public void purchaseDemandMyList(int pageNumber, int pageSize) {
        if (isAttached()) {
            getModel().purchaseDemandMyList(pageNumber, pageSize);
        }
    }

    @Override
    public void purchaseDemandMemberList(int demandId, int pageNumber, int pageSize) {
        if (isAttached()) {
            getModel().purchaseDemandMemberList(demandId, pageNumber, pageSize);
        }
    }

    @Override
    public void purchaseDemandList(Map<String, Object> params) {
        if (isAttached()) {
            getModel().purchaseDemandList(params);
        }
    }

    @Override
    public void purchaseDemandDelete(int demandId) {
        if (isAttached()) {
            getModel().purchaseDemandDelete(demandId);
        }
    }

    @Override
    public void purchaseDemandLike(int demandId) {
        if (isAttached()) {
            getModel().purchaseDemandLike(demandId);
        }
    }

    @Override
    public void purchaseDemandCancelLike(int demandId) {
        if (isAttached()) {
            getModel().purchaseDemandCancelLike(demandId);
        }
    }

    @Override
    public void purchaseDemandUpdate(PurchaseDemandVO purchaseDemand) {
        if (isAttached()) {
            getModel().purchaseDemandUpdate(purchaseDemand);
        }
    }

    @Override
    public void purchaseDemandPay(int demandId, String paymentPluginName) {
        if (isAttached()) {
            getModel().purchaseDemandPay(demandId, paymentPluginName);
        }
    }

    @Override
    public void purchaseDemandReceive(int demandId) {
        if (isAttached()) {
            getModel().purchaseDemandReceive(demandId);
        }
    }

    @Override
    public void purchaseDemandReject(int demandId) {
        if (isAttached()) {
            getModel().purchaseDemandReject(demandId);
        }
    }


    @Override
    public void purchaseDemandReview(int demandId) {
        if (isAttached()) {
            getModel().purchaseDemandReview(demandId);
        }
    }

    @Override
    public void purchaseDemandCheckPay(String orderNO) {
        // The order number is passed on as given; nothing here checks it for null or empty.
        if (isAttached()) {
            getModel().purchaseDemandCheckPay(orderNO);
        }
    }

    @Override
    public void purchaseDemandCancelReceive(int demandId) {
        if (isAttached()) {
            getModel().purchaseDemandCancelReceive(demandId);
        }
    }

    @Override
    public void purchaseDemandRefundInfo(int demandId) {
        if (isAttached()) {
            getModel().purchaseDemandRefundInfo(demandId);
        }
    }

    @Override
    public void purchaseDemandRefund(int demandId) {
        if (isAttached()) {
            getModel().purchaseDemandRefund(demandId);
        }
    }


    /**
     * Keyword search within the selected city; country, province, title and type stay empty and
     * are therefore left out of the map. For example, ("steel", 1, 20) yields keyword=steel,
     * pageNumber=1 and pageSize=20, plus city when Constants.SELECT_CITY is non-empty.
     */
    public void purchaseDemandList(String keyword, int pageNumber, int pageSize) {
        purchaseDemandList(
                "",
                "",
                Constants.SELECT_CITY,
                keyword,
                "",
                "",
                pageNumber,
                pageSize);
    }

    /**
     * Builds a fresh map on each call, so no filter carries over from an earlier search.
     */
    public void purchaseDemandList(String country, String province, String city, String keyword, String title, String type, int pageNumber, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        // TextUtils.isEmpty treats null and "" alike, so either value drops the key instead of
        // sending an empty filter.
        if (!TextUtils.isEmpty(country))
            params.put("country", country);
        if (!TextUtils.isEmpty(province))
            params.put("province", province);
        if (!TextUtils.isEmpty(city))
            params.put("city", city);
        if (!TextUtils.isEmpty(keyword))
            params.put("keyword", keyword);
        if (!TextUtils.isEmpty(title))
            params.put("title", title);
        if (!TextUtils.isEmpty(type))
            params.put("type", type);

        // Paging keys are always present, boxed as Integer, even when every text filter was
        // skipped.
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        // Resolves to the Map overload, which performs the attach check before the model is
        // called.
        purchaseDemandList(params);
    }

    /**
     * Type filter within the selected city, with a fixed page size of 50; for example, ("buy", 3)
     * sends type=buy, pageNumber=3, pageSize=50 and the city if set.
     */
    public void purchaseDemandList(String type, int pageNumber) {
        purchaseDemandList(
                "",
                "",
                Constants.SELECT_CITY,
                "",
                "",
                type,
                pageNumber,
                50);
    }


    public void purchaseDemandList(int pageNumber) {
        // Passes "" as type, which the String-and-int overload drops, giving an unfiltered city
        // list with 50 items per page.
        purchaseDemandList("", pageNumber);
    }


    /**
     * Fixed page size of 50 for the members of one demand.
     */
    public void purchaseDemandMemberList(int demandId, int pageNumber) {
        purchaseDemandMemberList(demandId, pageNumber, 50);
    }

    /**
     * Fixed page size of 50 for the my-list request.
     */
    public void purchaseDemandMyList(int pageNumber) {
        purchaseDemandMyList(pageNumber, 50);
    }
}
