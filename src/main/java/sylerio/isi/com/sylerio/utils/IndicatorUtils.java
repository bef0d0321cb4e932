/*
 * Computes technical indicators on candle data with TA-Lib. getData first turns a newest-first
 * JSON candle array into oldest-first close, low, high and volume arrays under those map keys.
 * getIndicator then routes by an indicator type constant to one wrapper, which runs the matching
 * Core function and returns a JSONObject with the newest value and the one before it. Each wrapper
 * lines up TA-Lib's shorter output with the input by its lookback, so the last slot is the newest
 * candle. One Core instance serves every call, and null data, an unknown type or a failed TA-Lib
 * call gives null.
 */
package sylerio.isi.com.sylerio.utils;

import sylerio.isi.com.sylerio.constant.Constant;

import com.tictactec.ta.lib.Core;
import com.tictactec.ta.lib.MAType;
import com.tictactec.ta.lib.MInteger;
import com.tictactec.ta.lib.RetCode;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IndicatorUtils implements Constant {
    /**
     * One TA-Lib Core, reused by every wrapper of this instance.
     */
    Core core = new Core();

    /**
     * args carry the periods. RSI, CCI, MFI, Williams %R and ATR read args[0]; MACD reads the
     * fast, slow and signal periods from args[0] to args[2]; Bollinger bands read the period and
     * the deviation multiplier from args[0] and args[1]. Passing too few args throws
     * ArrayIndexOutOfBoundsException.
     */
    public JSONObject getIndicator(int type, Map<String, double[]> data, int... args) {


        if (data != null) {
            if (type == INDICATOR_TYPE_RSI) {
                return getRsi(data, args[0]);
            } else if (type == INDICATOR_TYPE_CCI) {
                return getCci(data, args[0]);
            }
            else if (type == INDICATOR_TYPE_MFI) {
                return getMfi(data, args[0]);
            } else if (type == INDICATOR_TYPE_MACD) {
                return getMacd(data, args[0], args[1], args[2]);

            }  else if (type == INDICATOR_TYPE_WILLR) {
                return getWillR(data, args[0]);
            }  else if (type == INDICATOR_TYPE_STOCHASTIC_FAST) {
                // Fast stochastic ignores args and always uses %K period 5 and %D period 3 with
                // SMA, the values that getSotchf's fixed index offset depends on.
                return getSotchf(data, 5, 3, MAType.Sma);
            }else if (type == INDICATOR_TYPE_ATR) {
                return getAtr(data, args[0]);
            } else if (type == INDICATOR_TYPE_BBAND) {
                return getBband(data, args[0], args[1]);
            }
        }
        return null;
    }

    /**
     * An empty array leaves data null, and getIndicator returns null for it; otherwise all four
     * arrays have one slot per candle.
     */
    public Map<String, double[]> getData(JSONArray body) {
        Map<String, double[]> data = null;
        double[] close = null;
        double[] low = null;
        double[] high = null;
        double[] volume = null;

        int ja_length = body.length();
        if (ja_length > 0) {
            data = new HashMap<>();

            close = new double[ja_length];
            low = new double[ja_length];
            high = new double[ja_length];
            volume = new double[ja_length];


            // candles arrive newest first; store them oldest first
            for (int trvCnt = 0; trvCnt < ja_length; trvCnt++) {

                try {
                    // Reverses the order: with 3 candles, element 0 (newest) lands at index 2 and
                    // element 2 at index 0. A JSON error skips the rest of that candle's fields,
                    // leaving them 0.0, and the loop goes on.
                    close[ja_length - 1 - trvCnt] = body.getJSONObject(trvCnt).getDouble("trade_price");
                    low[ja_length - 1 - trvCnt] = body.getJSONObject(trvCnt).getDouble("low_price");
                    high[ja_length - 1 - trvCnt] = body.getJSONObject(trvCnt).getDouble("high_price");
                    volume[ja_length - 1 - trvCnt] = body.getJSONObject(trvCnt).getDouble("candle_acc_trade_volume");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        if (data != null) {
            data.put("close", close);
            data.put("low", low);
            data.put("high", high);
            data.put("volume", volume);
        }


        return data;
    }

    /**
     * The lookback is period, so outReal[0] belongs to candle index period; RSI is a ratio of
     * average gains to average losses, so multiplying every close by 10,000,000 leaves the result
     * unchanged.
     */
    public JSONObject getRsi(Map<String, double[]> data, int period) {

        double[] close = data.get("close");
        double[] _close = new double[close.length];

        double[] outReal = new double[close.length];
        double[] pushreal = new double[close.length];

        for (int i = 0; i < close.length; i++) {
            pushreal[i] = close[i] * 10000000;
        }

        MInteger outBegIdx = new MInteger();
        MInteger outNBElement = new MInteger();

        RetCode retCode = RetCode.InternalError;

        // initialize the outBegIdx and outNBElement with invalid values
        outBegIdx.value = -1;
        outNBElement.value = -1;


        retCode = core.rsi(0, pushreal.length - 1, pushreal, period,
                outBegIdx, outNBElement, outReal);

        if (retCode == RetCode.Success) {
            // The output begins later than the start index; shift it so it lines up with the input.
            for (int crossOutArray = 0; crossOutArray < period; crossOutArray++) {
                _close[crossOutArray] = 0.0;
            }


            // Example: period 14 and 200 closes give 186 outputs; _close[14] takes outReal[0] and
            // _close[199] takes outReal[185], while the first 14 slots stay 0.0.
            for (int crossOutArray = period; crossOutArray > 0 && crossOutArray < pushreal.length; crossOutArray++) {
                _close[crossOutArray] = outReal[crossOutArray - period];

            }

          JSONObject jo = new JSONObject();
          try {
            // Needs at least two closes; the last slot is the newest candle and the one before it
            // is the previous candle.
            jo.put("value", _close[_close.length-1]);
            jo.put("previous_value", _close[_close.length -2]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
           return jo;

        } else {
            // Some problem occurred with the TA Lib.
            return null;

        }

    }
    /**
     * %K and %D are ratios of price ranges, so the 10,000,000 scaling does not change them.
     * TA-Lib's lookback here is (period - 1) + (period1 - 1), which is 6 for 5 and 3, and the
     * outputs are read unshifted.
     */
    public JSONObject getSotchf(Map<String, double[]> data, int period, int period1, MAType ma) {

        double[] high = data.get("high");
        double[] low = data.get("low");
        double[] close = data.get("close");
        double[] _close = new double[low.length];
        double[] _d = new double[low.length];
        double[] outReal = new double[low.length];
        double[] outD = new double[low.length];
        double[] pushreal = new double[close.length];
        double[] pushLow = new double[close.length];
        double[] pushhigh = new double[close.length];
        for (int i = 0; i < close.length; i++) {
            pushreal[i] = close[i] * 10000000;
            pushLow[i] = low[i] * 10000000;
            pushhigh[i] = high[i] * 10000000;
        }

        MInteger outBegIdx = new MInteger();
        MInteger outNBElement = new MInteger();

        RetCode retCode = RetCode.InternalError;

        // initialize the outBegIdx and outNBElement with invalid values
        outBegIdx.value = -1;
        outNBElement.value = -1;


        retCode = core.stochF(
                0, pushreal.length - 1, pushhigh, pushLow, pushreal, period, period1, ma,
                outBegIdx, outNBElement, outReal, outD);

        if (retCode == RetCode.Success) {

            JSONObject jo = new JSONObject();
            try {

                // With lookback 6, outReal[length - 7] is the newest candle's %K and outD[length -
                // 7] its %D, and both previous values read index length - 8; the fixed 6 holds
                // only for periods 5 and 3.
                jo.put("value_k", outReal[_close.length-1-6]);
                jo.put("value_d", outD[_d.length-1-6]);

                jo.put("previous_value_k", outReal[_close.length -2-6]);
                jo.put("previous_value_d", outD[_d.length -1-7]);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jo;


        } else {
            // Some problem occurred with the TA Lib.
            return null;
        }

    }
    /**
     * The lookback is period - 1; Williams %R places the close within the high-low range, so
     * scaling all three prices by 10,000,000 leaves it unchanged.
     */
    public JSONObject getWillR(Map<String, double[]> data, int period) {

        double[] high = data.get("high");
        double[] low = data.get("low");
        double[] close = data.get("close");
        double[] _close = new double[low.length];

        double[] outReal = new double[low.length];


        double[] pushreal = new double[close.length];
        double[] pushLow = new double[close.length];
        double[] pushhigh = new double[close.length];
        for (int i = 0; i < close.length; i++) {
            pushreal[i] = close[i] * 10000000;
            pushLow[i] = low[i] * 10000000;
            pushhigh[i] = high[i] * 10000000;
        }

        MInteger outBegIdx = new MInteger();
        MInteger outNBElement = new MInteger();

        RetCode retCode = RetCode.InternalError;

        // initialize the outBegIdx and outNBElement with invalid values
        outBegIdx.value = -1;
        outNBElement.value = -1;


        retCode = core.willR(
                0, pushreal.length - 1, pushhigh, pushLow, pushreal, period,
                outBegIdx, outNBElement, outReal);

        if (retCode == RetCode.Success) {
            // The output begins later than the start index; shift it so it lines up with the input.
            for (int crossOutArray = 0; crossOutArray < period - 1; crossOutArray++) {
                _close[crossOutArray] = 0.0;
            }


            for (int crossOutArray = period - 1; crossOutArray > 0 && crossOutArray < pushreal.length; crossOutArray++) {
                // Example: period 14 puts outReal[0] at _close[13], the first candle with a full
                // 14-candle window, and the earlier slots stay 0.0.
                _close[crossOutArray] = outReal[crossOutArray - period + 1];

            }

            JSONObject jo = new JSONObject();
            try {
                jo.put("value", _close[_close.length-1]);
                jo.put("previous_value", _close[_close.length -2]);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jo;


        } else {
            // Some problem occurred with the TA Lib.
            return null;

        }

    }


    /**
     * Passes raw prices without scaling; the lookback is period - 1, giving the same shift as
     * getWillR, so period 20 maps outReal[0] to _close[19].
     */
    public JSONObject getCci(Map<String, double[]> data, int timePeriod) {

        double[] high = data.get("high");
        double[] low = data.get("low");
        double[] close = data.get("close");
        double[] _close = new double[low.length];
        double[] outReal = new double[low.length];

        MInteger outBegIdx = new MInteger();
        MInteger outNBElement = new MInteger();

        RetCode retCode = RetCode.InternalError;

        // initialize the outBegIdx and outNBElement with invalid values
        outBegIdx.value = -1;
        outNBElement.value = -1;


        retCode = core.cci(
                0, low.length - 1, high, low, close, timePeriod,
                outBegIdx, outNBElement, outReal);

        if (retCode == RetCode.Success) {
            // The output begins later than the start index; shift it so it lines up with the input.
            for (int crossOutArray = 0; crossOutArray < timePeriod - 1; crossOutArray++) {
                _close[crossOutArray] = 0.0;
            }


            for (int crossOutArray = timePeriod - 1; crossOutArray > 0 && crossOutArray < low.length; crossOutArray++) {
                _close[crossOutArray] = outReal[crossOutArray - timePeriod + 1];

            }
            JSONObject jo = new JSONObject();
            try {
                jo.put("value", _close[_close.length-1]);
                jo.put("previous_value", _close[_close.length -2]);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jo;


        } else {
            // Some problem occurred with the TA Lib.
            return null;

        }

    }




    /**
     * ATR stays in price units, so unlike the ratio indicators its inputs are left unscaled. Null
     * data or fewer than period + 2 closes return null.
     */
    public JSONObject getAtr(Map<String, double[]> data, int period) {

        if (data == null) {
            return null;
        }
        double[] high = data.get("high");
        double[] low = data.get("low");
        double[] close = data.get("close");

        // period + 2 closes give TA-Lib exactly two outputs, the fewest that value and
        // previous_value need.
        if (close == null || close.length < period + 2) {
            return null;
        }


        MInteger outBegIdx = new MInteger();
        MInteger outNBElement = new MInteger();
        double[] outReal = new double[close.length];

        // The ATR lookback is period, so outReal[0] belongs to candle index period and the outputs
        // are read without shifting.
        RetCode retCode = core.atr(
                0, close.length - 1, high, low, close, period,
                outBegIdx, outNBElement, outReal);

        if (retCode == RetCode.Success) {
            JSONObject jo = new JSONObject();
            try {
                // outReal[length - 1 - period] is the newest candle; for example, period 14 and 16
                // closes give two outputs, read at indexes 1 and 0.
                jo.put("value",outReal[close.length - 1 - period]);
                jo.put("previous_value" ,outReal[close.length - 2 - period]);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jo;
        }
        return null;
    }


    /**
     * nbev serves as both the upper and the lower deviation multiplier around an SMA middle band
     * of raw closes; the period + 1 guard ensures two outputs.
     */
    public JSONObject getBband(Map<String, double[]> data, int period, int nbev) {

        if (data == null) {
            return null;
        }

        double[] real = data.get("close");
        if (real == null || real.length < period + 1)
            return null;

        double[] upper = new double[real.length];
        double[] mid = new double[real.length];
        double[] lower = new double[real.length];


        MInteger outBegIdx = new MInteger();
        MInteger outNBElement = new MInteger();

        RetCode retCode = core.bbands(
                0, real.length - 1,
                real, period,
                nbev,
                nbev,
                MAType.Sma,
                outBegIdx, outNBElement,
                upper, mid, lower);


        if (retCode == RetCode.Success) {


            JSONObject jo = new JSONObject();
            try {
                // The SMA lookback is period - 1, so the newest candle's bands sit at length -
                // period and the previous ones one slot lower; for example, period 20 with 21
                // closes reads indexes 1 and 0.
                jo.put("upper",upper[real.length -period]);
                jo.put("middle",mid[real.length -period]);
                jo.put("lower",lower[real.length -period]);

                jo.put("previous_upper" ,upper[real.length - 1 - period]);
                jo.put("previous_middle" ,mid[real.length - 1 - period]);
                jo.put("previous_lower" ,lower[real.length - 1 - period]);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jo;
        }
        return null;
    }



    /**
     * MFI weighs typical price by volume, so scaling high, low and close by 10,000,000 while
     * leaving volume as is scales every money flow equally and leaves the index unchanged; the
     * lookback is period, with the output shifted as in getRsi.
     */
    public JSONObject getMfi(Map<String, double[]> data, int period) {

        double[] close = data.get("close");
        double[] high = data.get("high");
        double[] low = data.get("low");
        double [] volume = data.get("volume");

        double[] _close = new double[close.length];
        double[] outReal = new double[close.length];
        double[] pushreal = new double[close.length];
        double[] pushhigh = new double[close.length];
        double[] pushLow = new double[close.length];
        for (int i = 0; i < close.length; i++) {
            pushreal[i] = close[i] * 10000000;
            pushhigh[i] = high[i] * 10000000;
            pushLow[i] = low[i] * 10000000;
        }

        MInteger outBegIdx = new MInteger();
        MInteger outNBElement = new MInteger();

        RetCode retCode = RetCode.InternalError;

        // initialize the outBegIdx and outNBElement with invalid values
        outBegIdx.value = -1;
        outNBElement.value = -1;



        retCode = core.mfi(
                0, pushLow.length - 1, pushhigh, pushLow, pushreal, volume, period,
                outBegIdx, outNBElement, outReal);

        if (retCode == RetCode.Success) {
            // The output begins later than the start index; shift it so it lines up with the input.
            for (int crossOutArray = 0; crossOutArray < period; crossOutArray++) {
                _close[crossOutArray] = 0.0;
            }


            // Slot i takes outReal[i - period]; with period 14 the first value lands at
            // _close[14].
            for (int crossOutArray = period; crossOutArray > 0 && crossOutArray < pushreal.length; crossOutArray++) {
                _close[crossOutArray] = outReal[crossOutArray - period];
            }
            JSONObject jo = new JSONObject();
            try {
                jo.put("value",_close[_close.length-1]);
                jo.put("previous_value", _close[_close.length-2]);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return jo;


        } else {
            // Some problem occurred with the TA Lib.
            return null;

        }

    }


    /**
     * Runs MACD with EMA for the fast, slow and signal averages on unscaled closes, and aligns the
     * output by the outBegIdx TA-Lib reports rather than by a computed lookback.
     */
    public JSONObject getMacd(Map<String, double[]> data, int period0, int period1, int period2) {

        double[] close = data.get("close");


        double[][] _close = {
                new double[close.length],
                new double[close.length],
                new double[close.length]
        };
        double[] outReal = new double[close.length]; //macd
        double[] outReal1 = new double[close.length]; //signal
        double[] outReal2 = new double[close.length]; //histogram

        MInteger outBegIdx = new MInteger();
        MInteger outNBElement = new MInteger();

        RetCode retCode = RetCode.InternalError;

        // initialize the outBegIdx and outNBElement with invalid values
        outBegIdx.value = -1;
        outNBElement.value = -1;


        retCode = core.macdExt(0, close.length - 1, close,
                period0, MAType.Ema,
                period1, MAType.Ema,
                period2, MAType.Ema,
                outBegIdx, outNBElement, outReal, outReal1, outReal2);


        // Alignment runs before retCode is checked; if outBegIdx stays -1 neither loop runs, and a
        // failed call still ends in null.
        for (int l = 0; l < outBegIdx.value; l++) {

            _close[0][l] = 0.0;
            _close[1][l] = 0.0;
            _close[2][l] = 0.0;

        }

        for (int crossOutArray = outBegIdx.value; crossOutArray > 0 && crossOutArray < close.length; crossOutArray++) {

            // Slot outBegIdx takes output 0; for example, a begin index of 33 with 200 closes puts
            // outReal[166] at slot 199.
            _close[0][crossOutArray] = outReal[crossOutArray - outBegIdx.value];
            _close[1][crossOutArray] = outReal1[crossOutArray - outBegIdx.value];
            _close[2][crossOutArray] = outReal2[crossOutArray - outBegIdx.value];

        }

        JSONObject jo = new JSONObject();

        for (int crossOutArray = 0; crossOutArray < close.length; crossOutArray++) {
            // Overwrites the third column with twice the gap between the MACD and signal columns,
            // so MACD 1.5 and signal 1.0 give 1.0; slots before outBegIdx stay 0.0.
            _close[2][crossOutArray] = (_close[0][crossOutArray] - _close[1][crossOutArray]) * 2.0; // OSCILATOR
        }


        if (retCode == RetCode.Success) {

            try {

                // value1 to value3 are the MACD, the signal and the doubled gap at the newest
                // candle; the previous_ keys hold the same for the candle before.
                jo.put("value1", _close[0][_close[0].length - 1]);
                jo.put("value2", _close[1][_close[1].length - 1]);
                jo.put("value3", _close[2][_close[2].length - 1]);
                jo.put("previous_value1", _close[0][_close[0].length - 2]);
                jo.put("previous_value2", _close[1][_close[1].length - 2]);
                jo.put("previous_value3", _close[2][_close[2].length - 2]);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return jo;


        } else {
            return null;
        }
    }

}
