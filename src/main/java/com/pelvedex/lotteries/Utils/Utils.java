/*
 * Holds the server endpoints the app requests, each a fixed path appended to one shared base.
 */
package com.pelvedex.lotteries.Utils;

/**
 * Contain the request addressses used in the application
 */
public class Utils {

    /**
     * Every constant below is built from this base, so changing it moves all endpoints together.
     */
    public static final String BASE_URL = "https://www.lotto-api.example/lottoapi/";

    /**
     * ABOUT ends with a slash, naming a directory rather than a script, unlike the others.
     */
    public static final String  CREATE_ACCOUNT = BASE_URL+"createacc.php",
                                LOGIN_ACCOUNT = BASE_URL+"loginacc.php",
                                FEEDBACK = BASE_URL+"feedback.php",
                                ABOUT = BASE_URL+"about/",
                                FETCH_ALL_LOTTOS = BASE_URL+"fetchalllottos.php",
                                PRIZE_BREAK_RESULT = BASE_URL+"androidprizebreak.php";

}
