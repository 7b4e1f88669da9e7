/*
 * Request codes for startActivityForResult that callers compare against in onActivityResult.
 */
package com.quataro.zaoshengbao.utils;

public class IntentUtils extends moe.renbezo.baseutils.utils.IntentUtils{
    public static final int COMPLETE_INFO_FRAGMENT_SELECT_IMG = 24;
    public static final int EDIT_SHOW_INFO_FRAGMENT_SELECT_IMG = 25;
    public static final int EDIT_SHOW_INFO_FRAGMENT_CROP_IMG = 26;
    /**
     * UserInfoFragment uses this code and the next one as separate switch cases, so the two values
     * must stay distinct.
     */
    public static final int USER_INFO_FRAGMENT_CROP_IMG = 27;
    public static final int USER_INFO_FRAGMENT_SELECT_IMG = 28;
    public static final int MAIN_SCAN_QR_CODE_USING_ZXAPP = 29;
}
