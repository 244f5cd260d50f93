package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

/** The app's image loading, handed on to Glide: `ImageLoader.with(ctx).load(url).into(view)`. */
class ImageLoader private constructor(private val glide: RequestManager) {

    fun load(url: String?): Request = Request(glide.load(url))

    class Request internal constructor(private val builder: RequestBuilder<Drawable>) {
        fun into(view: ImageView) {
            builder.into(view)
        }
    }

    companion object {
        fun with(context: Context): ImageLoader = ImageLoader(Glide.with(context))
    }
}
