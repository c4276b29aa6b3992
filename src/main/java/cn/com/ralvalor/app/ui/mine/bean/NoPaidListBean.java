/*
 * Holds a list of not-yet-paid purchase records with a message, as a BaseResponse subclass. Each
 * DataEntity record carries ids, delivery address fields, purchase figures and product details.
 * Setters store the values and references they are given with no checks or copies, and getters
 * return those same values. No field has a default beyond Java's own: null for objects and 0 for
 * numbers.
 */
package cn.com.ralvalor.app.ui.mine.bean;

import cn.com.ralvalor.app.framework.bean.BaseResponse;

import java.util.List;

public class NoPaidListBean extends BaseResponse {

    private String message;
    /**
     * Null until setData runs, so callers must check it before iterating.
     */
    private List<DataEntity> data;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this bean's contents.
     */
    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One purchase record whose fields are plain storage with no validation or derived values.
     */
    public static class DataEntity {
        /**
         * These ids are 0 when never set, which cannot be told apart from an explicit 0.
         */
        private int id;
        private int studentId;
        /**
         * The address and contact fields are typed Object, so they accept any value. A reader must
         * check the runtime type with instanceof or call toString, and must expect null when a
         * field was never set.
         */
        private Object recipient;
        private Object address;
        private Object area;
        private Object city;
        private Object zipcode;
        private Object province;
        private Object country;
        private Object phoneNumber1;
        private Object phoneNumber2;
        /**
         * Held as a raw int; nothing in this class interprets its values.
         */
        private int purchaseStatus;
        /**
         * The unit price keeps fractions, but totalPrice holds whole numbers only.
         */
        private double purchasePrice;
        /**
         * amount and totalPrice are stored separately, and nothing checks that they agree with
         * purchasePrice: amount 2 at 10.0 with totalPrice 25 is kept as given.
         */
        private int amount;
        private int totalPrice;
        private int productType;
        /**
         * A single unparsed String here, unlike the structured option list in PaidListBean's
         * record.
         */
        private String productOptions;
        /**
         * expiresAt and createTime stay raw strings, with no parsing or format check.
         */
        private String expiresAt;
        private String productName;
        private String productDescription;
        private String imageUrl;
        private String videoIntroUrl;
        /**
         * Author through video teacher name are untyped Object fields and need the same type
         * checks as the address group.
         */
        private Object author;
        private Object publisher;
        private Object courseDuration;
        private Object courseTeacherName;
        private Object questionairType;
        private Object totalPoints;
        private Object videoType;
        private Object videoSubType;
        private Object videoDuration;
        private Object videoTeacherName;
        private String createTime;
        /**
         * Stored independently of id; nothing in this class links the two values.
         */
        private int productId;

        /**
         * Setters assign directly with no range or null checks, and passing null to an Object or
         * String setter clears that field.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setStudentId(int studentId) {
            this.studentId = studentId;
        }

        public void setRecipient(Object recipient) {
            this.recipient = recipient;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public void setArea(Object area) {
            this.area = area;
        }

        public void setCity(Object city) {
            this.city = city;
        }

        public void setZipcode(Object zipcode) {
            this.zipcode = zipcode;
        }

        public void setProvince(Object province) {
            this.province = province;
        }

        public void setCountry(Object country) {
            this.country = country;
        }

        public void setPhoneNumber1(Object phoneNumber1) {
            this.phoneNumber1 = phoneNumber1;
        }

        public void setPhoneNumber2(Object phoneNumber2) {
            this.phoneNumber2 = phoneNumber2;
        }

        public void setPurchaseStatus(int purchaseStatus) {
            this.purchaseStatus = purchaseStatus;
        }

        /**
         * Accepts any double, including negative values and NaN.
         */
        public void setPurchasePrice(double purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        /**
         * Takes an int, so a caller with a fractional total must round or truncate it before
         * setting it.
         */
        public void setTotalPrice(int totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        /**
         * Stores the option text exactly as given.
         */
        public void setProductOptions(String productOptions) {
            this.productOptions = productOptions;
        }

        public void setExpiresAt(String expiresAt) {
            this.expiresAt = expiresAt;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductDescription(String productDescription) {
            this.productDescription = productDescription;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setVideoIntroUrl(String videoIntroUrl) {
            this.videoIntroUrl = videoIntroUrl;
        }

        public void setAuthor(Object author) {
            this.author = author;
        }

        public void setPublisher(Object publisher) {
            this.publisher = publisher;
        }

        public void setCourseDuration(Object courseDuration) {
            this.courseDuration = courseDuration;
        }

        public void setCourseTeacherName(Object courseTeacherName) {
            this.courseTeacherName = courseTeacherName;
        }

        public void setQuestionairType(Object questionairType) {
            this.questionairType = questionairType;
        }

        public void setTotalPoints(Object totalPoints) {
            this.totalPoints = totalPoints;
        }

        public void setVideoType(Object videoType) {
            this.videoType = videoType;
        }

        public void setVideoSubType(Object videoSubType) {
            this.videoSubType = videoSubType;
        }

        public void setVideoDuration(Object videoDuration) {
            this.videoDuration = videoDuration;
        }

        public void setVideoTeacherName(Object videoTeacherName) {
            this.videoTeacherName = videoTeacherName;
        }

        /**
         * The timestamp string is kept verbatim.
         */
        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        /**
         * Getters return the stored values unchanged; an Object getter may return null or a value
         * of any type the setter received.
         */
        public int getId() {
            return id;
        }

        public int getStudentId() {
            return studentId;
        }

        public Object getRecipient() {
            return recipient;
        }

        public Object getAddress() {
            return address;
        }

        public Object getArea() {
            return area;
        }

        public Object getCity() {
            return city;
        }

        public Object getZipcode() {
            return zipcode;
        }

        public Object getProvince() {
            return province;
        }

        public Object getCountry() {
            return country;
        }

        public Object getPhoneNumber1() {
            return phoneNumber1;
        }

        public Object getPhoneNumber2() {
            return phoneNumber2;
        }

        public int getPurchaseStatus() {
            return purchaseStatus;
        }

        /**
         * Returns 0.0 when setPurchasePrice was never called.
         */
        public double getPurchasePrice() {
            return purchasePrice;
        }

        public int getAmount() {
            return amount;
        }

        /**
         * Returns whole units only, because of the int type noted at the field.
         */
        public int getTotalPrice() {
            return totalPrice;
        }

        public int getProductType() {
            return productType;
        }

        /**
         * Returns the raw option string, which is null if it was never set.
         */
        public String getProductOptions() {
            return productOptions;
        }

        /**
         * Returns the unparsed expiry string, so any date handling is left to the caller.
         */
        public String getExpiresAt() {
            return expiresAt;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductDescription() {
            return productDescription;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getVideoIntroUrl() {
            return videoIntroUrl;
        }

        public Object getAuthor() {
            return author;
        }

        public Object getPublisher() {
            return publisher;
        }

        public Object getCourseDuration() {
            return courseDuration;
        }

        public Object getCourseTeacherName() {
            return courseTeacherName;
        }

        public Object getQuestionairType() {
            return questionairType;
        }

        public Object getTotalPoints() {
            return totalPoints;
        }

        public Object getVideoType() {
            return videoType;
        }

        public Object getVideoSubType() {
            return videoSubType;
        }

        public Object getVideoDuration() {
            return videoDuration;
        }

        public Object getVideoTeacherName() {
            return videoTeacherName;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * Returns 0 if setProductId was never called.
         */
        public int getProductId() {
            return productId;
        }
    }
}
