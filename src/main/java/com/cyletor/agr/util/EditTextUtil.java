/*
 * Trims an EditText's text in place so it holds a decimal number with at most intPart integer
 * digits and decimalsPart fractional digits, then puts the cursor back within the new length. Each
 * call reads the current text once and applies the first matching rule: it rejects a leading dot,
 * cuts a leading zero that is not followed by a dot, and then limits the fractional and integer
 * parts. The working text and cursor position live in static fields shared by every EditText that
 * uses this class.
 */
package com.cyletor.agr.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.EditText;

public class EditTextUtil {
    /**
     * Scratch state that is overwritten on every call and shared across all callers.
     */
    private static String number;
    //记录光标的位置
    private static int curSelection = 0;

    private static final String POINTER = ".";
    private static final String ZERO = "0";


    /**
     * 限制输入框的整数位数和小数位数
     */
    @SuppressLint("SetTextI18n")
    public static void keepTwoDecimals(EditText editText, int intPart, int decimalsPart) {
        number = editText.getText().toString();

        if (number.length() == 1) {
            //首位不允许输入.
            if (TextUtils.equals(number.substring(0, 1), POINTER)) {
                editText.setText("");
                return;
            }
        }

        //首位不允许放0多位数
        if (number.length() > 1) {
            // A zero followed by anything other than a dot is cut back to "0": "05" becomes "0",
            // while "0.5" passes.
            if (TextUtils.equals(number.substring(0, 1), ZERO) && !TextUtils.equals(number.substring(1, 2), POINTER)) {
                number = number.substring(0, 1);
                editText.setText(number);
                editText.setSelection(editText.length());
                return;
            }
        }

        // Splits on a literal dot, so "12.345" gives ["12", "345"]; "12." gives a single part
        // because trailing empty strings are dropped, and it goes to the else branch.
        String[] ss = number.split("\\.");
        if (ss.length == 2) {
            //小数点后的字符串长度不能大于输入精度
            if (ss[1].length() > decimalsPart) {
                curSelection = editText.getSelectionEnd();
                //删除小数点后多余位数
                number = number.substring(0, decimalsPart + (ss[0].length() + 1));
                editText.setText(number);
                //防止删除后光标位置的错乱
                editText.setSelection(curSelection > number.length() ? number.length() : curSelection);
            }

            //整数位超出时删除多余位数
            if (ss[0].length() > intPart) {
                curSelection = editText.getSelectionEnd();
                // Removes the one character at index intPart: with intPart 3, "1234.5" becomes
                // "123" + ".5" = "123.5", and the cursor is clamped to 3.
                number = number.substring(0, intPart) + number.substring(intPart + 1);
                editText.setText(number);
                //防止删除后光标位置的错乱
                editText.setSelection(curSelection > intPart ? intPart : curSelection);
            }
        } else {
            //无小数点时限制整数位数
            if (editText.length() > intPart) {
                // With intPart 4, "12345" becomes "1234"; text such as "12." holds a dot and is
                // left unchanged here.
                if (!number.contains(POINTER)) {
                    curSelection = editText.getSelectionEnd();
                    number = number.substring(0, intPart);
                    editText.setText(number);
                    //防止删除后光标位置的错乱
                    editText.setSelection(curSelection > intPart ? intPart : curSelection);
                }
            }
        }
    }


}
