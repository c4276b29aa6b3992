/*
 * Holds a list of paid purchase records with a message, as a BaseResponse subclass, and uses
 * Gson's SerializedName to map one JSON key. Data nests from the list to each DataEntity record,
 * from each record to its ProductOptionsEntity groups, and from each group to its
 * ProductOptionItemsEntity items. Setters store references as given and getters hand back the same
 * references. Object fields left unset stay null and numeric fields stay 0.
 */
package cn.com.ralvalor.app.ui.mine.bean;

import cn.com.ralvalor.app.framework.bean.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaidListBean extends BaseResponse {

    private String message;
    /**
     * Null until setData runs; callers must check for null before iterating.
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
     * Returns the stored list itself, so changes made by the caller are visible through this bean.
     */
    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One paid record. Compared with NoPaidListBean's record, country is a String, totalPrice is a
     * double and videoIntroUrl is an Object, and it adds playsRemaining and a structured
     * productOptions list.
     */
    public static class DataEntity {
        private int id;
        private int studentId;
        /**
         * Like most address and contact fields here, this is typed Object and may hold any value
         * or null, so readers need an instanceof check before casting.
         */
        private Object recipient;
        private Object address;
        private Object area;
        private Object city;
        private Object zipcode;
        private Object province;
        /**
         * Typed String, so only text fits, while the neighbouring address fields remain Object.
         */
        private String country;
        private Object phoneNumber1;
        private Object phoneNumber2;
        private int purchaseStatus;
        /**
         * Both prices are doubles, so a total such as 2 × 9.5 = 19.0 keeps its fraction.
         */
        private double purchasePrice;
        private int amount;
        /**
         * Nothing here recomputes totalPrice or checks it against amount and purchasePrice.
         */
        private double totalPrice;
        private int productType;
        private String expiresAt;
        private String productName;
        private String productDescription;
        private String imageUrl;
        /**
         * An Object rather than a String, so a reader must check its type before using it as text.
         */
        private Object videoIntroUrl;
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
        private int productId;
        /**
         * Defaults to 0 when never set, which cannot be told apart from an explicit 0.
         */
        private int playsRemaining;
        /**
         * Null until set; each entry is one option group with its own item list.
         */
        private List<ProductOptionsEntity> productOptions;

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

        public void setCountry(String country) {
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

        public void setPurchasePrice(double purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        /**
         * Accepts any double, including negative values.
         */
        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setProductType(int productType) {
            this.productType = productType;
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

        /**
         * Accepts any object, so the stored value may not be a String.
         */
        public void setVideoIntroUrl(Object videoIntroUrl) {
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
         * Stores the count as given; no lower bound is enforced, so a negative value is kept.
         */
        public void setPlaysRemaining(int playsRemaining) {
            this.playsRemaining = playsRemaining;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show through
         * getProductOptions.
         */
        public void setProductOptions(List<ProductOptionsEntity> productOptions) {
            this.productOptions = productOptions;
        }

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

        /**
         * Returns null when setCountry was never called.
         */
        public String getCountry() {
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

        public double getPurchasePrice() {
            return purchasePrice;
        }

        public int getAmount() {
            return amount;
        }

        /**
         * Returns 0.0 when setTotalPrice was never called.
         */
        public double getTotalPrice() {
            return totalPrice;
        }

        public int getProductType() {
            return productType;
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

        /**
         * The caller must check the runtime type before treating the result as a string.
         */
        public Object getVideoIntroUrl() {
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

        /**
         * Returns the stored count unchanged, with 0 as the default.
         */
        public int getPlaysRemaining() {
            return playsRemaining;
        }

        /**
         * Returns the same list reference that was set, or null.
         */
        public List<ProductOptionsEntity> getProductOptions() {
            return productOptions;
        }

        /**
         * One option group holding a name, a default given as text and the items in the group.
         */
        public static class ProductOptionsEntity {
            private String name;
            /**
             * default is a Java keyword and cannot be a field name, so SerializedName makes Gson
             * read and write this field under the JSON key default.
             */
            @SerializedName("default")
            private String defaultX;
            /**
             * Null when never set, so callers must check it before iterating.
             */
            private List<ProductOptionItemsEntity> productOptionItems;

            public void setName(String name) {
                this.name = name;
            }

            /**
             * The setter name follows the Java field, while the JSON key remains default.
             */
            public void setDefaultX(String defaultX) {
                this.defaultX = defaultX;
            }

            public void setProductOptionItems(List<ProductOptionItemsEntity> productOptionItems) {
                this.productOptionItems = productOptionItems;
            }

            public String getName() {
                return name;
            }

            /**
             * Returns the default as a String even though item values are ints.
             */
            public String getDefaultX() {
                return defaultX;
            }

            public List<ProductOptionItemsEntity> getProductOptionItems() {
                return productOptionItems;
            }

            /**
             * One item in an option group, with an int id, an int value, a description and an int
             * surcharge.
             */
            public static class ProductOptionItemsEntity {
                private int id;
                /**
                 * An int, while the group's defaultX is a String, so any comparison between them
                 * needs a conversion: String.valueOf(3) gives "3".
                 */
                private int value;
                private String description;
                /**
                 * An int, unlike the record's double prices, so it holds whole units only; it is 0
                 * when unset.
                 */
                private int additionalCosts;

                public void setId(int id) {
                    this.id = id;
                }

                public void setValue(int value) {
                    this.value = value;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                /**
                 * Accepts any int, including negative values, with no check.
                 */
                public void setAdditionalCosts(int additionalCosts) {
                    this.additionalCosts = additionalCosts;
                }

                public int getId() {
                    return id;
                }

                public int getValue() {
                    return value;
                }

                public String getDescription() {
                    return description;
                }

                /**
                 * Returns 0 when setAdditionalCosts was never called.
                 */
                public int getAdditionalCosts() {
                    return additionalCosts;
                }
            }
        }
    }
}
