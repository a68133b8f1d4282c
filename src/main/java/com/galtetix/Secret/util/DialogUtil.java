/*
 * Shows centered, custom-styled toasts, throttled through one shared static timestamp so that any
 * two shown toasts are more than two seconds apart, whoever calls.
 */
package com.galtetix.Secret.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galtetix.Secret.R;

public class DialogUtil {

    /**
     * Minimum gap in milliseconds. For example, if the last toast showed at 10000, a call at 11500
     * gives 1500 and is dropped, not queued; a call at 12001 gives 2001 and shows.
     */
    private final static int TOAST_INTERVAL= 2000;

    private static long lastTime=0;

    public static void showToast(Context ctx, String msg){
        // On the first call the toast shows and lastTime is set, so the check below sees a gap
        // near 0, not over 2000, and shows nothing more.
        if(lastTime == 0){
            //首次调用直接弹出
            makeToast(ctx,msg);
            lastTime = System.currentTimeMillis();
        }

        long thisTime = System.currentTimeMillis();
        if(thisTime - lastTime > TOAST_INTERVAL){
            makeToast(ctx,msg);
            lastTime = thisTime;
        }
    }


    private static void makeToast(Context ctx,String msg){

        // A plain TextView replaces the default toast layout so the bg_alert background, padding
        // and 16dp text apply.
        TextView toastText = new TextView(ctx);
        toastText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        toastText.setBackgroundResource(R.drawable.bg_alert);
        toastText.setPadding(20, 10, 20, 10);
        toastText.setText(msg);
        toastText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        toastText.setTextColor(ctx.getResources().getColor(R.color.text_color_black));

        Toast toast = new Toast(ctx);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastText);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

    }
}
