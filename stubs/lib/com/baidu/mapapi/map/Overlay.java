/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi): something drawn on the map.
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;

public abstract class Overlay {

    abstract void draw(Canvas canvas, Projection projection);
}
