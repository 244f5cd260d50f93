package com.midaza.shortvideo.greathit

import java.io.Serializable

/** A practice song: PractiseAct shows title and songValue, plays sourceUrl, and keys "learned" by id. */
class VideoBean(
    val id: Int,
    val title: String,
    val songValue: String,
    val sourceUrl: String
) : Serializable
