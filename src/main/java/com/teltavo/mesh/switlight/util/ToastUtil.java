/*
 * Shows Android toasts through the application's base context, dropping a repeat of the same text
 * that arrives within two seconds of the last toast shown. Both durations share the last-text and
 * last-time fields, so a short toast also blocks an identical long one, and the resource-id
 * overloads resolve the string and then delegate.
 */
package com.teltavo.mesh.switlight.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.teltavo.mesh.switlight.MyApplication;

public class ToastUtil {

    /**
     * Duplicate-suppression window in milliseconds.
     */
    private static final int TIME = 2000;
    private static String mLastToast = "";
    private static long mLastTime = 0;
    private static boolean isShowNoNet = false;

    private ToastUtil(){
    }

    public static void showLong(String msg){
        if(msg.equals(mLastToast) && System.currentTimeMillis() - mLastTime < TIME){

        }else{
            mLastToast = msg;
            mLastTime = System.currentTimeMillis();
            Toast.makeText(MyApplication.Companion.getInstance().getBaseContext(), msg,Toast.LENGTH_LONG).show();
        }
    }

    public static void showShort(String msg){
        if (!TextUtils.isEmpty(msg)) {
            // For example, if "Saved" was shown at 0 ms, a second "Saved" at 1500 ms is dropped
            // (1500 < 2000), but one at 2500 ms is shown.
            if(msg.equals(mLastToast) && System.currentTimeMillis() - mLastTime < TIME){

            }else{
                mLastToast = msg;
                mLastTime = System.currentTimeMillis();
                Toast.makeText(MyApplication.Companion.getInstance().getBaseContext(), msg,Toast.LENGTH_SHORT).show();
            }

        }
    }




    public static void showLong(int msgId){
        // Skips showing when the resolved string is empty.
        String msg = MyApplication.Companion.getInstance().getString(msgId);
        if (!TextUtils.isEmpty(msg)) {
            showLong(msg);
        }
    }

    public static void showShort(int msgId){
        String msg = MyApplication.Companion.getInstance().getBaseContext().getString(msgId);
        if (!TextUtils.isEmpty(msg)) {
            showShort(msg);
        }
    }
}
