package com.cyrerio.userlibrary.constant;

/**
 * Addresses of the user server. Every account call is a form POST to USER_SERVER + one path; the
 * server setting (ServerOverride) can point the host elsewhere.
 */
public class AppServerUrl {

    public static final String USER_SERVER = "http://user.weatherapp.example/";

    /**
     * Image captcha. It already carries a query, so callers append "&" and the parameters that
     * JmTools signed for the service named here.
     */
    public static final String IMAGE_CODE_URL = USER_SERVER + "user/imagecode?service=User.Markfirst";

    public static final String LOGIN = USER_SERVER + "user/login";
    public static final String OAUTH_LOGIN = USER_SERVER + "user/oauthlogin";
    public static final String LOGOUT = USER_SERVER + "user/logout";
    public static final String CHECK_MARK = USER_SERVER + "user/checkmark";
    public static final String CHECK_IMAGE_MARK = USER_SERVER + "user/checkpmark";
    public static final String SEND_MARK = USER_SERVER + "user/sendmark";
    public static final String REGISTER = USER_SERVER + "user/register";
    public static final String NEW_PASSWORD = USER_SERVER + "user/newpassword";
    public static final String BIND_PHONE = USER_SERVER + "user/bindphone";
    public static final String UPLOAD_LOGO = USER_SERVER + "user/uploadlogo";
    public static final String EDIT_INFO = USER_SERVER + "user/edit";
    public static final String UPDATE_NAME = USER_SERVER + "user/updatename";
    public static final String UPDATE_SEX = USER_SERVER + "user/updatesex";
    public static final String UPDATE_SIGN = USER_SERVER + "user/updatesign";
    public static final String MONEY_INTEGRAL = USER_SERVER + "money/integral";
    public static final String MONEY_INTEGRAL_LIST = USER_SERVER + "money/integrallist";
    public static final String MONEY_INTEGRAL_LOG = USER_SERVER + "money/integrallog";
    public static final String MONEY_INTEGRAL_ADD = USER_SERVER + "money/add";
}
