/*
 * Holds the order-creation request as a tree: the order carries its items, each item one product,
 * each product its options and purchase price. Every class here has setters only, so callers build
 * it field by field and whatever reads it must get at the private fields directly.
 */
package cn.com.ralvalor.app.ui.home.bean;

import java.util.List;

/**
 * 创建订单的请求参数，用 Gson 转成 JSON，字段名即 JSON 的键
 */
public class CreateOrderBean {

    private List<itemEntity> items;
    private int paymentProviderId;
    private int studentId;
    /**
     * Set on its own: nothing here derives it from the items' purchasePrice and amount, so the
     * caller supplies the figure.
     */
    private double totalPrice;
    private String deliveryAddress;
    private int orderId;
    private String createTime;

    public void setItems(List<itemEntity> items) {
        this.items = items;
    }

    public void setPaymentProviderId(int paymentProviderId) {
        this.paymentProviderId = paymentProviderId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Static, so it can be created without an outer CreateOrderBean instance; the lowercase class
     * names are used as they stand.
     */
    public static class itemEntity {

        private int amount;
        private int productType;
        private productEntity product;

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public void setProduct(productEntity product) {
            this.product = product;
        }

        /**
         * One product per item; productOptions holds whatever ProductOptionsEntity1 list the
         * caller sets.
         */
        public static class productEntity {

            private int id;
            private String expiresAt;
            private List<ProductOptionsEntity1> productOptions;
            private double purchasePrice;

            public void setId(int id) {
                this.id = id;
            }

            public void setExpiresAt(String expiresAt) {
                this.expiresAt = expiresAt;
            }

            public void setProductOptions(List<ProductOptionsEntity1> productOptions) {
                this.productOptions = productOptions;
            }

            public void setPurchasePrice(double purchasePrice) {
                this.purchasePrice = purchasePrice;
            }
        }
    }
}
