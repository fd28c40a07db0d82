/*
 * Refreshes the home-screen widget by starting WidgetUpdateService on every update broadcast.
 * Neither the widget ids nor the manager passed to onUpdate are handed on to that service.
 */
package com.selvelin.zoe_bible;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

/**
 * Implementation of App Widget functionality.
 */
public class DailyBibleWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        Intent intent = new Intent(context, WidgetUpdateService.class);
        context.startService(intent);

    }
}
