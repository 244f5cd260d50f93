package unnamed

/** What a shown ad reports for its reward: the ad's id, its eCPM and the source that served it. */
class AdInfo(val adId: String, val ecpm: Double, val sourceId: String)
