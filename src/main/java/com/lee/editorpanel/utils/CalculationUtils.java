/*
 * Does float arithmetic through BigDecimal values built from each float's decimal string, so the
 * digits the float prints as are combined rather than its binary expansion; the operation is
 * picked by one of four string constants.
 */
package com.lee.editorpanel.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 计算工具
 */
public class CalculationUtils {

    public static final String TYPE_ADD="add";
    public static final String TYPE_SUB="sub";
    public static final String TYPE_MULTIPLY="multiply";
    public static final String TYPE_DIVIDE="divide";

    public static float calcFloatValue(float d1,float d2,String type){
        BigDecimal b1 = new BigDecimal(String.valueOf(d1));
        BigDecimal b2 = new BigDecimal(String.valueOf(d2));
        // An unknown type string falls through the switch and returns 0; a NaN or infinite
        // argument makes the BigDecimal constructor throw NumberFormatException.
        switch (type){
            case TYPE_ADD:
                return b1.add(b2).floatValue();
            case TYPE_DIVIDE:
                // Avoid division by zero
                if(b2.floatValue()==0)
                    b2=BigDecimal.valueOf(1.0);
                // A zero divisor becomes 1, so the result is then d1 itself; otherwise the
                // quotient is rounded half-up to 8 decimal places, e.g. 1 / 3 gives 0.33333333
                // before conversion to float.
                return b1.divide(b2,8, RoundingMode.HALF_UP).floatValue();
            case TYPE_MULTIPLY:
                return b1.multiply(b2).floatValue();
            case TYPE_SUB:
                return b1.subtract(b2).floatValue();
        }
        return 0;
    }



}
