/*
 * Holds a decoded response for a service tab: ResBase plus one ServiceTabDataBean, which groups
 * three lists of Ad items by where they are shown (banner, foot and navigation). Each Ad carries
 * an href, a url, a title and an integer type, and every class is plain accessors with no checks.
 */
package com.lanlatro.epark.parking.entity;

import com.ecar.ecarnetwork.bean.ResBase;

import java.util.List;

public class ServiceTabBean extends ResBase {
    private ServiceTabDataBean data;

    /**
     * Returns the payload, or null when the response had none; the accessors use the name DataBean
     * while the field is called data.
     */
    public ServiceTabDataBean getDataBean() {
        return data;
    }

    public void setDataBean(ServiceTabDataBean data) {
        this.data = data;
    }

    public static class ServiceTabDataBean {
        /**
         * Each of the three lists is null, not empty, when its key was missing from the payload.
         */
        private List<Ad> banerAds;
        private List<Ad> footAds;
        private List<Ad> navAds;

        public List<Ad> getBanerAds() {
            return banerAds;
        }

        public List<Ad> getFootAds() {
            return footAds;
        }

        public List<Ad> getNavAds() {
            return navAds;
        }

        public void setBanerAds(List<Ad> banerAds) {
            this.banerAds = banerAds;
        }

        public void setFootAds(List<Ad> footAds) {
            this.footAds = footAds;
        }

        public void setNavAds(List<Ad> navAds) {
            this.navAds = navAds;
        }

        /**
         * One ad entry; href and url are separate strings, and type is an integer whose values are
         * not checked here.
         */
        public static class Ad {
            private String href;
            private String url;
            private String title;
            private int type;

            public String getHref() {
                return href;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public void setHref(String href) {
                this.href = href;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
