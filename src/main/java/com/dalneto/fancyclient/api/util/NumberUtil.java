package com.dalneto.fancyclient.api.util;

import com.dalneto.fancyclient.api.WordUtil;

/**
 * The older name of WordUtil: stringLength and fontHeight.
 */
public class NumberUtil extends WordUtil {
}
