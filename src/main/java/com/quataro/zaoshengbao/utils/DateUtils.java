package com.quataro.zaoshengbao.utils;

/**
 * App-side name for the date helpers of moe.renbezo.baseutils.
 */
public class DateUtils extends moe.renbezo.baseutils.utils.DateUtils {
}
