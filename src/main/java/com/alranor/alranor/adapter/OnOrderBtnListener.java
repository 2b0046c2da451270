package com.alranor.alranor.adapter;

import com.alranor.alranor.model.OrderBean;

/**
 * The empty default bodies let a subclass override only the buttons it handles. Any action not
 * overridden does nothing when tapped.
 */
public abstract class OnOrderBtnListener {

    /**
     * 改价
     * @param bean
     */
    public void onModifyPrice(OrderBean bean) {
    }

    /**
     * 付款
     * @param bean
     */
    public void onPayment(OrderBean bean) {
    }

    /**
     * 取消訂單
     * @param bean
     */
    public void onCancel(OrderBean bean) {
    }

    /**
     * 關閉訂單
     * @param bean
     */
    public void onClose(OrderBean bean) {
    }

    /**
     * 刪除訂單
     * @param bean
     */
    public void onDelete(OrderBean bean) {
    }

    /**
     * 分佣詳情
     * @param bean
     */
    public void onDelivery(OrderBean bean) {
    }

    /**
     * 发货
     * @param bean
     */
    public void onShip(OrderBean bean) {
    }

    /**
     * 物流
     * @param bean
     */
    public void onLogistics(OrderBean bean) {
    }

    /**
     * 确认收货
     * @param bean
     */
    public void onReceipt(OrderBean bean) {
    }

    /**
     * 申请售后
     * @param bean
     */
    public void onApplyAfterSale(OrderBean bean) {
    }

    /**
     * 售后详情
     * @param bean
     */
    public void onAfterSale(OrderBean bean) {
    }

    /**
     * 评价
     * @param bean
     */
    public void onEvaluate(OrderBean bean) {
    }

    /**
     * 再次購買
     * @param bean
     */
    public void onReBuy(OrderBean bean) {
    }
}
