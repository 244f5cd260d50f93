// Stand-in for the maker's ad SDK position config (com.xiang.yun, not served): one item per ad position.
package com.xiang.yun.major.adcore.ad.data;

public class PositionConfigBean {
    public static class PositionConfigItem {
        private final int adType;
        private final String positionId;
        private final String codeId;

        public PositionConfigItem(int adType, String positionId, String codeId) {
            this.adType = adType;
            this.positionId = positionId;
            this.codeId = codeId;
        }

        public int getAdType() {
            return adType;
        }

        /** The app's ad position. */
        public String getPositionId() {
            return positionId;
        }

        /** The ad network's code (slot) id for the position. */
        public String getCodeId() {
            return codeId;
        }
    }
}
