package unnamed

import java.nio.charset.Charset

/**
 * 常用字符集.
 */
object CommonCharsets {

    /**
     * 8-bit UCS Transformation Format.
     */
    @JvmField
    val UTF_8: Charset = Charset.forName("UTF-8")

    /**
     * 16-bit UCS Transformation Format, byte order identified by an
     * optional byte-order mark.
     */
    @JvmField
    val UTF_16: Charset = Charset.forName("UTF-16")

    /**
     * 16-bit UCS Transformation Format, big-endian byte order.
     */
    @JvmField
    val UTF_16BE: Charset = Charset.forName("UTF-16BE")

    /**
     * 16-bit UCS Transformation Format, little-endian byte order.
     */
    @JvmField
    val UTF_16LE: Charset = Charset.forName("UTF-16LE")

    /**
     * Seven-bit ASCII, also known as ISO646-US, a.k.a. ISO-IR-6, ANSI_X3.4-1986, ISO_646.irv:1991 US-ASCII.
     */
    @JvmField
    val US_ASCII: Charset = Charset.forName("US-ASCII")

    /**
     * ISO Latin Alphabet 1, a.k.a. ISO-LATIN-1.
     */
    @JvmField
    val ISO_8859_1: Charset = Charset.forName("ISO-8859-1")
}
