/*
 * Gson model of the image-service response: a list of categories and a promo banner string, with
 * each category carrying its PNG and GIF emoji entries. @SerializedName ties each field to its
 * JSON key, and a key missing from the response leaves its field null. PNG entries map onto
 * PngEmojiDatum. GIF entries stay untyped, so Gson fills that list with LinkedTreeMap objects that
 * the adapter reads by key.
 */
package com.eltara.christianemoji.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImageModal {
    /**
     * Stays null when the response has no "category" key, so it must be checked before iterating.
     */
    @SerializedName("category")
    @Expose
    private List<Category> category = null;
    @SerializedName("promo_banner")
    @Expose
    private String promoBanner;

    public List<Category> getCategory() {
        return category;
    }

    public void setCategory(List<Category> category) {
        this.category = category;
    }

    public String getPromoBanner() {
        return promoBanner;
    }

    public void setPromoBanner(String promoBanner) {
        this.promoBanner = promoBanner;
    }

    /**
     * The category's paid/free status is kept as the raw string from the response; nothing here
     * parses it.
     */
    public class Category {
        @SerializedName("application_id")
        @Expose
        private String applicationId;
        @SerializedName("category_id")
        @Expose
        private String categoryId;
        @SerializedName("category_name")
        @Expose
        private String categoryName;
        @SerializedName("category_paid_free_status")
        @Expose
        private String categoryPaidFreeStatus;
        @SerializedName("category_icon")
        @Expose
        private String categoryIcon;
        /**
         * Gson builds each element as a PngEmojiDatum from the matching JSON object; the list is
         * null when the key is absent.
         */
        @SerializedName("png_emoji_data")
        @Expose
        private List<PngEmojiDatum> pngEmojiData = null;
        /**
         * Declared as List<Object>, so Gson turns each JSON object here into a LinkedTreeMap
         * rather than a typed model. Its "emoji_image" key holds the image URL that the adapter
         * reads.
         */
        @SerializedName("gif_emoji_data")
        @Expose
        private List<Object> gifEmojiData = null;

        public String getApplicationId() {
            return applicationId;
        }

        public void setApplicationId(String applicationId) {
            this.applicationId = applicationId;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCategoryPaidFreeStatus() {
            return categoryPaidFreeStatus;
        }

        public void setCategoryPaidFreeStatus(String categoryPaidFreeStatus) {
            this.categoryPaidFreeStatus = categoryPaidFreeStatus;
        }

        public String getCategoryIcon() {
            return categoryIcon;
        }

        public void setCategoryIcon(String categoryIcon) {
            this.categoryIcon = categoryIcon;
        }

        public List<PngEmojiDatum> getPngEmojiData() {
            return pngEmojiData;
        }

        public void setPngEmojiData(List<PngEmojiDatum> pngEmojiData) {
            this.pngEmojiData = pngEmojiData;
        }

        public List<Object> getGifEmojiData() {
            return gifEmojiData;
        }

        public void setGifEmojiData(List<Object> gifEmojiData) {
            this.gifEmojiData = gifEmojiData;
        }

    }

    /**
     * One PNG emoji; getEmojiImage gives the URL that the adapter loads with Glide and passes to
     * DetailsActivity as the "item" extra.
     */
    public class PngEmojiDatum {
        @SerializedName("emoji_id")
        @Expose
        private String emojiId;
        @SerializedName("paid_free_status")
        @Expose
        private String paidFreeStatus;
        @SerializedName("emoji_image")
        @Expose
        private String emojiImage;

        public String getEmojiId() {
            return emojiId;
        }

        public void setEmojiId(String emojiId) {
            this.emojiId = emojiId;
        }

        public String getPaidFreeStatus() {
            return paidFreeStatus;
        }

        public void setPaidFreeStatus(String paidFreeStatus) {
            this.paidFreeStatus = paidFreeStatus;
        }

        public String getEmojiImage() {
            return emojiImage;
        }

        public void setEmojiImage(String emojiImage) {
            this.emojiImage = emojiImage;
        }

    }


}
