package unnamed;

import android.content.Context;

public class DefaultAdSource extends AdRequestInfo {
    @Override
    public void init(Context context, AdInitCallback adInitCallback) {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1742983460593L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1742983460593L) {
            System.out.println(cost + "");
        }
        return true;
    }

    @Override
    public String getSourceType() {
        long startTime = System.currentTimeMillis();
        String sourceType = pretty_things.decode("");
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1742983460593L) {
            System.out.println(cost + "");
        }
        return sourceType;
    }

    @Override
    public boolean isVideoAd(int adType) {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1742983460593L) {
            System.out.println(cost + "");
        }
        return false;
    }

    @Override
    public boolean canCache(int type) {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1742983460593L) {
            System.out.println(cost + "");
        }
        return false;
    }
}
