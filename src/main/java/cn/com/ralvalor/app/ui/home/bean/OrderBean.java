/*
 * Holds a response whose data is a list of DataEntity order records. Each record carries delivery
 * details, a purchase status, prices and counts, and product fields. Nothing here computes or
 * checks values: every setter stores its argument and every getter returns it unchanged. Totals,
 * statuses and dates therefore arrive already made. Many fields are typed Object rather than
 * String or int, so a reader has to test the runtime type before using them.
 */
package cn.com.ralvalor.app.ui.home.bean;

import cn.com.ralvalor.app.framework.bean.BaseResponse;

import java.util.List;

public class OrderBean extends BaseResponse {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * One order line. Its int fields read 0 when never set, which cannot be told apart from a real
     * zero, while its String and Object fields read null.
     */
    public static class DataEntity {
        private int id;
        private int studentId;
        /**
         * recipient through phoneNumber2 are all Object, so a stored value comes back with its own
         * runtime type and null means unset. A caller wanting text calls String.valueOf or checks
         * instanceof first.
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
         * purchaseStatus is a bare int code. No constants here name its values, so what each
         * number means is decided outside this class.
         */
        private int purchaseStatus;
        /**
         * Prices are whole ints, so no fractional amount can be held. totalPrice is stored on its
         * own, not derived: purchasePrice 5 and amount 3 give a totalPrice of 15 only if 15 was
         * set.
         */
        private int purchasePrice;
        private int amount;
        private int totalPrice;
        /**
         * productType is another bare int code. The course, questionnaire and video fields below
         * exist on every record, and the class clears none of them, so the caller chooses which
         * ones to read.
         */
        private int productType;
        /**
         * productOptions is plain text and is not parsed into any structure here, so a caller that
         * needs its parts must parse it.
         */
        private String productOptions;
        /**
         * expiresAt and createTime are kept as strings, so comparing them as times needs parsing
         * first; a plain text comparison follows character order.
         */
        private String expiresAt;
        private String productName;
        private String productDescription;
        /**
         * imageUrl and videoIntroUrl are stored as given and are never checked to be valid URLs.
         */
        private String imageUrl;
        private String videoIntroUrl;
        /**
         * author through videoTeacherName are Object like the address fields. A number or a string
         * can be stored in, say, videoDuration, and the getter returns whichever was set.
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
         * productId and id are separate fields with no link checked between them, and both read 0
         * when unset.
         */
        private int productId;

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

        public void setPurchasePrice(int purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setTotalPrice(int totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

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

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        /**
         * Getters hand back the stored references with no copying or defaults, so an unset Object
         * field returns null and must be checked before any method is called on it.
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

        public int getPurchasePrice() {
            return purchasePrice;
        }

        public int getAmount() {
            return amount;
        }

        public int getTotalPrice() {
            return totalPrice;
        }

        public int getProductType() {
            return productType;
        }

        public String getProductOptions() {
            return productOptions;
        }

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

        public int getProductId() {
            return productId;
        }
    }
}
