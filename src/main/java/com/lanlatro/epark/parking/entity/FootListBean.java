/*
 * Holds a decoded network response whose payload is a typed, paged list of goods entries. The
 * outer class extends ResBase and exposes one DataDTO, which carries a type name, a total row
 * count and the entries of the current page. Each ListDTO entry pairs display strings with integer
 * amounts, and also holds stock, a recommendation flag, picture and link addresses, the owning
 * shop and a list of tag names. There is no logic anywhere, so every field keeps what the
 * deserializer or a setter put there, and fields missing from the payload stay null, zero or
 * false.
 */
package com.lanlatro.epark.parking.entity;

import com.ecar.ecarnetwork.bean.ResBase;

import java.util.List;

public class FootListBean extends ResBase {
    /**
     * The response payload has a getter but no setter. Only field-level deserialization or code
     * inside this class can fill it, and it is null when the response carried no data.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String typeName;
        /**
         * Total number of rows across all pages, which can be larger than the size of list when
         * results come in pages.
         */
        private int totalRow;
        /**
         * Entries of the current page only; null, not empty, if the payload left the list out.
         */
        private List<ListDTO> list;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getTotalRow() {
            return totalRow;
        }

        public void setTotalRow(int totalRow) {
            this.totalRow = totalRow;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        /**
         * One goods entry. Primitive fields default to 0 or false when absent, so a price of 0
         * cannot be told apart from a missing price.
         */
        public static class ListDTO {
            private int id;
            /**
             * priceStr and price are stored separately, and nothing here keeps the two in step;
             * the same holds for hignPriceStr and hignPrice.
             */
            private String priceStr;
            private int price;
            private String hignPriceStr;
            private int hignPrice;
            private int stock;
            private boolean recommend;
            private String title;
            private int typeId;
            private String url;
            private String firstPicture;
            private String shopName;
            private int shopId;
            /**
             * Tag labels of the entry; null rather than an empty list when they were not sent.
             */
            private List<String> tagNames;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPriceStr() {
                return priceStr;
            }

            public void setPriceStr(String priceStr) {
                this.priceStr = priceStr;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public String getHignPriceStr() {
                return hignPriceStr;
            }

            public void setHignPriceStr(String hignPriceStr) {
                this.hignPriceStr = hignPriceStr;
            }

            public int getHignPrice() {
                return hignPrice;
            }

            public void setHignPrice(int hignPrice) {
                this.hignPrice = hignPrice;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public boolean isRecommend() {
                return recommend;
            }

            public void setRecommend(boolean recommend) {
                this.recommend = recommend;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getFirstPicture() {
                return firstPicture;
            }

            public void setFirstPicture(String firstPicture) {
                this.firstPicture = firstPicture;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public List<String> getTagNames() {
                return tagNames;
            }

            public void setTagNames(List<String> tagNames) {
                this.tagNames = tagNames;
            }

            /**
             * The typeId accessors come after the others but work the same way, as a plain read
             * and write of the field.
             */
            public int getTypeId(){
                return typeId;
            }

            public void setTypeId(int typeId){
                this.typeId = typeId;
            }
        }
    }
}
