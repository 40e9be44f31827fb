package com.cyvanix.ios.iphonever2;

public class Utils {

    /**
     * The ad settings that json.php answers, read by Gson into the fields of the same names.
     */
    public static class AdsModelClass {
        // "admob" or "facebook"
        private String myadtype;
        // ad unit ids
        private String gbanner;
        private String ginter;
        private String gnative;
        private String fbanner;
        private String finter;
        // app opens between interstitials
        private int counter;

        public String getMyadtype() {
            return myadtype;
        }

        public String getGbanner() {
            return gbanner;
        }

        public String getGinter() {
            return ginter;
        }

        public String getGnative() {
            return gnative;
        }

        public String getFbanner() {
            return fbanner;
        }

        public String getFinter() {
            return finter;
        }

        public int getCounter() {
            return counter;
        }
    }
}
