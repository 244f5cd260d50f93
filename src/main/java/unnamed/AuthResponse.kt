package unnamed

/** Outcome of an Alipay login: code 0 logged in, -1 Alipay not installed, -2 request failed, else authV2's resultStatus. */
class AuthResponse(val code: Int, val msg: String)
