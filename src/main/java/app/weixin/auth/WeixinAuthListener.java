package app.weixin.auth;

/**
 * Listener that WeixinAuthLogin holds while a WeChat sign-in is under way (register/unregister).
 * The first commit names the type only; nothing calls it yet.
 */
public interface WeixinAuthListener {
}
