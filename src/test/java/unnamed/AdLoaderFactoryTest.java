package unnamed;

import static org.junit.Assert.assertNull;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean.PositionConfigItem;

import org.junit.Test;

public class AdLoaderFactoryTest {
    @Test
    public void givesNoLoaderForAnotherSourceType() {
        AdRequestInfo other = new DefaultAdSource() {
            @Override
            public String getSourceType() {
                return "other";
            }
        };
        PositionConfigItem splash = new PositionConfigItem(1, "pos", "1001");
        assertNull(AdLoaderFactory.createLoader(null, other, splash, new AdListener(), new AdConfig(), ""));
        assertNull(AdLoaderFactory.createLoader(null, null, splash, new AdListener(), new AdConfig(), ""));
    }
}
