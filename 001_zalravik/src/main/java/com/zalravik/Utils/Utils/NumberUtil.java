package com.zalravik.Utils.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Random;

public class NumberUtil {

    /**
     * One shared generator serves every caller.
     */
    private static final Random random = new Random();

    /**
     * Up to two fraction digits with grouping, and trailing zeros dropped: 10000.670 gives
     * "10,000.67" and 5.0 gives "5".
     */
    private static final DecimalFormat twoDecimals = new DecimalFormat("###,###.##");

    /**
     * Same pattern with up to four fraction digits: 10000.67671 gives "10,000.6767".
     */
    private static final DecimalFormat fourDecimals = new DecimalFormat("###,###.####");

    /**
     * This method will insert a number and return a random number in the range of the number which you inserted.
     * @param max This is the upper bound for the number generation
     * @return integer The result given by the method.
     */
    public static int randomNumber(int max){
        // The result lies in 0 to max minus 1; max must be positive or nextInt throws.
        return random.nextInt(max);
    }

    /**
     * This method will insert 2 numbers and return a number between the numbers which are given in
     * @param min The lower bound.
     * @param max The upper bound.
     * @return double random number between the given in values
     */
    public static double randomNumber(double min, double max){
        // The result lies in min up to but not including max; with min 2 and max 5 and a draw of
        // 0.5 it gives 3.5.
        return min + (max - min) * random.nextDouble();
    }

    /**
     * This method will round the decimal value to the given number of places.
     * @param places The places which you want the number with.
     * @param value This is the value you want to convert in decimal.
     * @return double the rounded value
     */
    public static double doubleConvertBigDecimal(int places, double value) {
        // BigDecimal(double) keeps the exact binary value, so 2.675 is really slightly below it
        // and rounds to 2.67 at two places.
        return new BigDecimal(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * This method will convert a double to a string with 2 decimals. Ex: 10,000.67
     * @param value The double which needs to be converted.
     * @return String in the specified format.
     */
    public static String convertDecimalFormat2(double value) {
        // DecimalFormat's default rounding is HALF_EVEN, not the HALF_UP used by
        // doubleConvertBigDecimal.
        return twoDecimals.format(value);
    }

    /**
     * This method will convert a double to a string with 4 decimals. Ex: 10,000.6767
     * @param value The double which needs to be converted.
     * @return String in the specified format.
     */
    public static String convertDecimalFormat4(double value) {
        return fourDecimals.format(value);
    }

}
