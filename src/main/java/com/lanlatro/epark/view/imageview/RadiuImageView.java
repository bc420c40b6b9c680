/*
 * Draws an image view with rounded corners by clipping the canvas to a rounded path before the
 * image is drawn. Corner radii are read from the RoundCornerImageView styleable when the view is
 * built, and any corner left at zero falls back to the shared radius. onLayout records the view
 * size, and onDraw uses that size to build the clip, skipping it when the radii would not fit.
 */
package com.lanlatro.epark.view.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.lanlatro.epark.pub.renqiu.R;

public class RadiuImageView extends AppCompatImageView {

    /**
     * Radii in pixels, read as dimension offsets; 0 means a square corner.
     */
    private int topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius, radius;
    /**
     * Default for unset attributes, and also the sign that a corner was not set, so a corner set
     * to 0 on purpose still takes the shared radius.
     */
    private int defaultValue = 0;
    /**
     * Zero until the first onLayout; a draw before layout fails the height test in onDraw (0 <=
     * any sum) and draws without clipping.
     */
    private float viewHeight, viewWidth;

    public RadiuImageView(Context context) {
        this(context, null);
        initAttributes(context, null);
    }

    public RadiuImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttributes(context, attrs);
    }

    public RadiuImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * 初始化属性
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        // Clipping to a path is not hardware accelerated below API level 18, so the layer is
        // forced to software there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView);
        radius = typedArray.getDimensionPixelOffset(R.styleable.RoundCornerImageView_radius, defaultValue);
        topLeftRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundCornerImageView_left_top_radius, defaultValue);
        topRightRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundCornerImageView_right_top_radius, defaultValue);
        bottomRightRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundCornerImageView_right_bottom_radius, defaultValue);
        bottomLeftRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundCornerImageView_left_bottom_radius, defaultValue);
        //如果四个角的值没有设置，那么使用通用的radius
        if (defaultValue == topLeftRadius) {
            topLeftRadius = radius;
        }
        if (defaultValue == topRightRadius) {
            topRightRadius = radius;
        }
        if (defaultValue == bottomRightRadius) {
            bottomRightRadius = radius;
        }
        if (defaultValue == bottomLeftRadius) {
            bottomLeftRadius = radius;
        }


        // Recycled only after every read; the TypedArray must not be used after this.
        typedArray.recycle();
    }


    @Override
    protected void onDraw(Canvas canvas) {

        int totalLeftRadius, totalRightRadius, totalTopRadius, totalBottomRadius;
        // Each side takes the larger of its two corners. Example: top-left 30, bottom-left 10,
        // top-right 20, bottom-right 60 gives left 30 + right 60 = 90, so the width must be at
        // least 90, and top 30 + bottom 60 = 90, so the height must be more than 90.
        totalLeftRadius = Math.max(topLeftRadius, bottomLeftRadius);
        totalRightRadius = Math.max(topRightRadius, bottomRightRadius);
        totalTopRadius = Math.max(topLeftRadius, topRightRadius);
        totalBottomRadius = Math.max(bottomLeftRadius, bottomRightRadius);
        if (viewWidth < totalLeftRadius + totalRightRadius || viewHeight <= totalTopRadius + totalBottomRadius) {
            //半径过大，多数父布局无法容纳如果 所以不进行绘制圆角
        } else {
            // The path runs clockwise from the end of the top-left corner. Each corner is a
            // quadratic curve with the view corner as control point, which gives a rounded but not
            // exactly circular edge, and a radius of 0 collapses that curve onto the corner point.
            Path path = new Path();
            path.moveTo(topLeftRadius, 0);
            path.lineTo(viewWidth - topRightRadius, 0);
            path.quadTo(viewWidth, 0, viewWidth, topRightRadius);
            path.lineTo(viewWidth, viewHeight - bottomRightRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - bottomRightRadius, viewHeight);
            path.lineTo(bottomLeftRadius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - bottomLeftRadius);
            path.lineTo(0, topLeftRadius);
            path.quadTo(0, 0, topLeftRadius, 0);
            canvas.clipPath(path);
        }
        // The image is drawn after the clip is set, so only pixels inside the path are kept.
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The size is saved here because onDraw reads these fields, not the view, when it builds
        // the path.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
