/*
 * Draws a horizontally scrolling ruler with a fixed centre indicator and the value under it, lets
 * the user drag and fling it, and reports the value it comes to rest on. All position state is
 * offsetX, the x pixel of the tick for valueOffset: scaleToOffset turns a value into the offset
 * that centres it, and drawScale turns offsetX back into the shown value on every draw. Drags set
 * offsetX directly; on release startFling starts a decelerating animator or asks for a snap, and
 * drawScale runs the snap animator that brings the nearest tick under the centre. onDraw calls
 * OnValueChangeListener once no finger is down, no snap is pending and no animator runs. Values
 * from setValue or the start attribute wait in pendingScale until a draw, when the measured width
 * is known.
 */
package xin.lv.jiance.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.math.BigDecimal;

import xin.lv.jiance.R;

public class RulerView extends View {
    private int rulerHeight = 50;//刻度高度
    private int padding = rulerHeight / 4;//刻度padding
    private int ticksPerUnit = 10;//每单位有几个刻度
    private int tickSpacing = 12;//刻度间距
    private int valueOffset = 0;//起始数值
    private int valueMultiplier = 1;//数值倍率，如scale=27.5，设置倍率为10，则显示275
    private int maxScale = 200;//最大刻度
    private int backgroundColor = 0xFFFAFAFA;
    private int minorTickColor = Color.LTGRAY;//小刻度颜色
    private int majorTickColor = 0xFFAAAAAA;//大刻度颜色
    private int indicatorColor = 0xFF009466;//指示器颜色
    private int scaleTextColor = 0xFF0E0E0E;//刻度文字颜色
    private int valueTextColor = 0xFF009466;//数字颜色
    private String unit = "kg";//单位
    private int unitTextColor = 0xFF009466;//单位颜色
    private int minorTickWidth = 2;//小刻度粗细
    private int majorTickWidth = 3;//大刻度粗细
    private int indicatorWidth = 3;//指示器粗细
    private int valueTextSize = 16;//数字大小
    private int scaleTextSize = 12;//刻度文字大小
    private int unitTextSize = 12;//单位大小
    private boolean showValueText = true;//是否显示数字
    private boolean roundCorners = true;//是否有圆角

    /**
     * Consumed by the next drawScale, which converts it to offsetX and resets it to -1; -1 means
     * nothing is pending, so a requested value of exactly -1 is never applied.
     */
    private float pendingScale = 50;//初始刻度
    private float targetScale = -1;//目标刻度
    /**
     * Rewritten on every drawScale from offsetX, so during drags and animations it follows the
     * ruler rather than the last reported value.
     */
    public float currentScale = 50;//当前刻度

    private Paint backgroundPaint;
    private Paint minorTickPaint;
    private Paint majorTickPaint;
    private Paint indicatorPaint;
    private Paint scaleTextPaint;
    private Paint valueTextPaint;
    private Paint unitTextPaint;

    private int measuredWidth;
    private int measuredHeight;

    private int minorTickLength;//小刻度高度
    private int majorTickLength;//大刻度高度
    private int labelOffset;

    private RectF backgroundRect;

    private Rect labelBounds;
    private Rect valueBounds;
    private Rect unitBounds;

    private float touchDownX;
    private ValueAnimator scrollAnimator;
    /**
     * Obtained once and reused for every gesture; clear() on release resets it between gestures.
     */
    private final VelocityTracker velocityTracker = VelocityTracker.obtain();
    /**
     * Starts as String.valueOf(50f), "50.0", which initPaints measures for the first layout before
     * any value is drawn.
     */
    private String currentText = String.valueOf(pendingScale);

    /**
     * X pixel of the tick for valueOffset; the value under the centre is valueOffset plus (width /
     * 2 - offsetX) divided by the pixels per unit, so a larger offset shows a smaller value.
     */
    private float offsetX = 0;//真正的偏移量
    /**
     * Base that ACTION_MOVE adds the drag distance to; every animation update copies offsetX here,
     * so a new drag starts from where the ruler is.
     */
    private float lastOffsetX = 0;//手指松开时第一次获取的偏移量

    /**
     * Set when a release should align the nearest tick with the centre; drawScale starts the snap
     * animator and clears it, or leaves it set while another animator is still running.
     */
    private boolean needsSnap = false;

    private boolean touching = false;//手指是否按着
    /**
     * NaN differs from every float, so after construction or setValue the next resting value is
     * reported even if it equals the previous one.
     */
    private float reportedScale = Float.NaN;//上次回调的刻度
    private OnValueChangeListener valueChangeListener;

    /**
     * Called with each value the ruler settles on.
     */
    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    /**
     * Order matters: initDimensions converts the dp and sp defaults to pixels, readAttributes
     * overrides them with pixel values from XML, and initPaints derives tick lengths, text sizes
     * and bounds from the final numbers.
     */
    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDimensions();
        readAttributes(context, attrs);
        initPaints();
    }

    /**
     * Without attributes, the converted defaults stay in place.
     */
    public RulerView(Context context) {
        super(context);
        initDimensions();
        initPaints();
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDimensions();
        readAttributes(context, attrs);
        initPaints();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        drawBackground(canvas);
        drawScale(canvas);
        drawValue(canvas, currentText);
        // Reports the value once the ruler rests: no finger down, no pending snap, no animation.
        if (!touching && !needsSnap && targetScale == -1 && !scrollAnimator.isRunning()
                && currentScale != reportedScale) {
            reportedScale = currentScale;
            if (valueChangeListener != null) {
                valueChangeListener.onValueChange(currentScale);
            }
        }
    }

    /**
     * Shows value on a ruler from min to max whose smallest tick is per.
     */
    public void setValue(float value, int min, int max, float per) {
        // Example: per 0.1 gives 10 ticks per unit, per 0.5 gives 2, and per 3 rounds 0.33 down to
        // 0, which max raises to 1. The value waits in pendingScale because turning it into an
        // offset needs the measured width; valueMultiplier is left as it was.
        valueOffset = min;
        maxScale = max;
        ticksPerUnit = Math.max(1, Math.round(1 / per));
        pendingScale = value;
        reportedScale = Float.NaN;
        invalidate();
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.valueChangeListener = listener;
    }

    /**
     * 画顶部指示和数字
     *
     * @param canvas
     * @param text
     */
    private void drawValue(final Canvas canvas, String text) {
        if (!showValueText) {
            return;
        }

        // Undoes drawScale's downward translate with the same valueBounds height, which is why
        // getTextBounds runs only after this; the net shift puts the number padding / 2 below the
        // top.
        canvas.translate(0, -valueBounds.height() - padding / 2f);//移动到数字的绘制区域
        valueTextPaint.getTextBounds(text, 0, text.length(), valueBounds);
        // Putting the baseline at the text height places the top of the digits near the translated
        // origin, and the x centres the text on the indicator.
        canvas.drawText(text, measuredWidth / 2f - valueBounds.width() / 2f, valueBounds.height(), valueTextPaint);

        // The unit starts 10 px past the number's right edge; unitBounds keeps the height measured
        // in initPaints.
        int unitX = (measuredWidth / 2) + valueBounds.width() / 2 +10;//数字后添加单位
        canvas.drawText(unit, unitX, unitBounds.height()+2, unitTextPaint);
    }

    /**
     * 画刻度
     * @param canvas
     */
    private void drawScale(final Canvas canvas) {
        int countOfTicks;
        float offset;

        // This translate stays in effect after the method returns, since only the tick loop is
        // inside save and restore, and drawValue relies on it.
        canvas.translate(0, (showValueText ? valueBounds.height() : 0) + padding);//移动到画刻度的开始点

        //传入的scale，按照scale反推出offset
        if (pendingScale != -1) {
            // Example: width 1000 px, tickSpacing 36 px and 10 ticks per unit give 360 px per
            // unit, so value 50 with valueOffset 0 maps to 500 - 18000 = -17500.
            offsetX = scaleToOffset(pendingScale);
            pendingScale = -1;
            lastOffsetX = offsetX;//同步offset
        }

        //补间滚动到目标scale的位置
        if (targetScale != -1) {
            lastOffsetX = offsetX;//同步offset
            if (scrollAnimator != null && !scrollAnimator.isRunning()) {
                scrollAnimator = ValueAnimator.ofFloat(scaleToOffset(currentScale), scaleToOffset(targetScale));
                scrollAnimator.addUpdateListener(animation -> onTargetUpdate(animation));
                scrollAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        targetScale = -1;
                    }
                });
                scrollAnimator.setDuration(Math.abs((long) ((scaleToOffset(targetScale) - scaleToOffset(currentScale)) / 100f)));
                scrollAnimator.start();
            }
        }

        // With offsetX -17500 and spacing 36, the count is 486 and offset is -4, so the first tick
        // drawn is tick 486, 4 px left of the edge; with offsetX 500 they are -13 and 32.
        countOfTicks = -(int) (offsetX / tickSpacing);//当前刻度范围内第一个刻度的索引值
        offset = offsetX % tickSpacing;//当前元素偏移上一格的像素

        canvas.save();

        //手指抬起时滑动到刻度上
        if (needsSnap) {
            // Finds how far the centre sits past the tick to its left. Example: width 1000,
            // spacing 36, offsetX -17510: (-17510 - 32) % 36 = -10, turned into 26; 26 is over
            // half a spacing, so the target is -17510 + 10 = -17500, which puts tick 500 under the
            // centre. A remainder of 0 becomes 36, giving endPos 0 and no move.
            float distanceToNearestTick = (offsetX - ((measuredWidth / 2f) % tickSpacing)) % tickSpacing;
            distanceToNearestTick = distanceToNearestTick > 0 ? distanceToNearestTick : tickSpacing - Math.abs(distanceToNearestTick);

            int startPos = (int) Math.abs(distanceToNearestTick);
            int endPos = (int) (tickSpacing - Math.abs(distanceToNearestTick));

            float finalStart = distanceToNearestTick <= (tickSpacing / 2.0f) ? (offsetX) - startPos : (offsetX) + endPos;

            // While another animator runs, needsSnap stays true and the snap is tried again on a
            // later draw.
            if (scrollAnimator != null && !scrollAnimator.isRunning()) {
                scrollAnimator = ValueAnimator.ofFloat(offsetX, finalStart);
                scrollAnimator.addUpdateListener(animation -> onSnapUpdate(animation));
                scrollAnimator.setDuration(300);
                scrollAnimator.start();
                needsSnap = false;
            }

            countOfTicks = -(int) (offsetX / tickSpacing);//当前刻度范围内第一个刻度的索引值
            offset = offsetX % tickSpacing;//当前元素偏移上一格的像素
        }

        canvas.translate(offset, 0);//移动到第一个刻度点上

        // The multiplier is applied before rounding to one decimal. Example: offsetX -17530 gives
        // (500 + 17530) / 360 = 50.083, shown as 50.1.
        final float scale = new BigDecimal((((measuredWidth / 2f) - offsetX) / (tickSpacing * ticksPerUnit) + valueOffset) * valueMultiplier).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        //四舍五入保留一位小数
        currentText = String.valueOf(scale);
        currentScale = scale;

        // Steps one spacing at a time across the width; every ticksPerUnit-th index is a labelled
        // major tick and the rest are minor. The skip tests compare the loop position with limits
        // taken from offsetX and scaleToOffset, so ticks before the range start and beyond
        // maxScale are left out.
        for (int i = 0; i < measuredWidth; i += tickSpacing) {
            if (countOfTicks % this.ticksPerUnit == 0) {
                if (offsetX >= 0 && i < offsetX - tickSpacing || (((measuredWidth / 2f) - i) <= scaleToOffset(maxScale + 1) - offsetX)) {
                    System.out.println("滑出范围");
                } else {
                    canvas.drawLine(0, 0, 0, majorTickLength, majorTickPaint);
                    // The label is the whole unit: count 500 with 10 ticks per unit, valueOffset 0
                    // and multiplier 1 prints 500 / 10 = 50, and integer division drops any
                    // fraction.
                    scaleTextPaint.getTextBounds((countOfTicks / ticksPerUnit + valueOffset) * valueMultiplier + "", 0, ((countOfTicks / ticksPerUnit + valueOffset) * valueMultiplier + "").length(), labelBounds);
                    // Centred horizontally on the tick, with the baseline in the part of the ruler
                    // below labelOffset.
                    canvas.drawText((countOfTicks / ticksPerUnit + valueOffset) * valueMultiplier + "", -labelBounds.width() / 2f, labelOffset + (rulerHeight - labelOffset) / 2f+labelBounds.height(), scaleTextPaint);
                }
            } else {
                if (offsetX >= 0 && i < offsetX || (((measuredWidth / 2f) - i) < scaleToOffset(maxScale) - offsetX)) {
                    System.out.println("滑出范围");
                } else {
                    canvas.drawLine(0, 0, 0, minorTickLength, minorTickPaint);
                }
            }

            countOfTicks++;
            canvas.translate(tickSpacing, 0);
        }
        canvas.restore();
        // Drawn after restore, so the tick translations do not shift it; it runs from the top down
        // to labelOffset, 5 px longer than a major tick.
        canvas.drawLine(measuredWidth / 2f, 0, measuredWidth / 2f, labelOffset, indicatorPaint);
    }

    /**
     * 根据scale获取scale在中点时的offset
     *
     * @param scale
     * @return
     */
    private float scaleToOffset(float scale) {
        // Inverse of the value formula in drawScale: valueOffset maps to width / 2, and each unit
        // above it moves the offset left by tickSpacing * ticksPerUnit pixels.
        return measuredWidth / 2f - tickSpacing * ticksPerUnit * (scale - valueOffset);
    }

    /**
     * 画背景
     * @param canvas
     */
    private void drawBackground(final Canvas canvas) {
        backgroundRect.set(0, 0, measuredWidth, measuredHeight);
        if (roundCorners) {
            canvas.drawRoundRect(backgroundRect, 10, 10, backgroundPaint);
        } else {
            canvas.drawRect(backgroundRect, backgroundPaint);
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        final int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        // The wrap_content height adds the ruler, the value text when shown, padding above and
        // below, and the view's own vertical padding; the text height comes from valueBounds as
        // last measured.
        if (heightSpecMode == MeasureSpec.AT_MOST || heightSpecMode == MeasureSpec.UNSPECIFIED) {//wrap_content
            measuredHeight = rulerHeight + (showValueText ? valueBounds.height() : 0) + padding * 2 + getPaddingTop() + getPaddingBottom();
        } else if (heightSpecMode == MeasureSpec.EXACTLY) {//match_parent
            measuredHeight = heightSpecSize;
        }
        // Width always follows the spec size, which already holds the view's horizontal padding.
        measuredWidth = widthSpecSize;

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(final MotionEvent event) {
        final float currentTouchX = event.getX();

        // Any touch event drops a pending snap; a release sets it again through startFling when
        // needed.
        needsSnap = false;

        // Velocity is in pixels per 500 ms and is computed before this event is added, so at
        // ACTION_UP it reflects movement up to the previous event.
        velocityTracker.computeCurrentVelocity(500);
        velocityTracker.addMovement(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // cancel() leaves the offset where the animation has it and runs the end listeners,
                // clearing targetScale; the snap that a fling's end requests is dropped again.
                if (scrollAnimator != null && scrollAnimator.isRunning()) {
                    scrollAnimator.cancel();
                    needsSnap = false;
                }
                touchDownX = event.getX();
                touching = true;
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                touching = false;
                // Saving the offset here lets the next drag continue from the released position.
                lastOffsetX = offsetX;
                // A gesture that a parent took over and cancelled does not fling; it only snaps.
                startFling(event.getAction() == MotionEvent.ACTION_UP ? (int) velocityTracker.getXVelocity() : 0);
                velocityTracker.clear();
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // Clamping between scaleToOffset(maxScale) and width / 2, where valueOffset sits
                // under the centre, keeps the value in range; dragging right raises offsetX and
                // lowers the value.
                offsetX = (currentTouchX - touchDownX) + lastOffsetX;
                if (offsetX >= (measuredWidth / 2f)) {
                    offsetX = measuredWidth / 2f;
                } else if (offsetX <= scaleToOffset(maxScale)) {
                    offsetX = scaleToOffset(maxScale);
                }
                break;
            }
            default:
                break;
        }

        invalidate();
        // Returning true consumes the gesture, which is what delivers MOVE and UP after DOWN to
        // this view.
        return true;
    }

    public float getCurrentScale() {
        // Holds the last drawn value, which changes during drags and animations; the listener gets
        // only resting values.
        return currentScale;
    }

    /**
     * 释放时开始惯性滑动
     * @param velocity
     */
    private void startFling(int velocity) {
        // A release slower than 50 px per 500 ms only snaps.
        if (Math.abs(velocity) < 50) {
            needsSnap = true;
            return;
        }

        if (scrollAnimator.isRunning()) {
            return;
        }

        // Example: velocity 2000 animates from 0 to 100 over 200 ms. onFlingUpdate adds the
        // current value rather than the change since the last frame, so the distance grows with
        // the number of frames.
        scrollAnimator = ValueAnimator.ofInt(0, velocity / 20).setDuration(Math.abs(velocity / 10));
        scrollAnimator.setInterpolator(new DecelerateInterpolator());
        scrollAnimator.addUpdateListener(animation -> onFlingUpdate(animation));
        scrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The invalidate leads to a draw in which drawScale starts the snap.
                needsSnap = true;
                invalidate();
            }
        });
        scrollAnimator.start();
    }

    /**
     * 惯性滑动中
     * @param animation
     */
    private void onFlingUpdate(final ValueAnimator animation) {
        // Uses the same limits as ACTION_MOVE, so a fling stops at either end of the range.
        offsetX += (Integer) animation.getAnimatedValue();
        if (offsetX >= measuredWidth / 2f) {
            offsetX = measuredWidth / 2f;
        } else if (offsetX <= scaleToOffset(maxScale)) {
            offsetX = scaleToOffset(maxScale);
        }
        lastOffsetX = offsetX;
        invalidate();
    }

    /**
     * 补间滚到单位刻度位置
     * @param animation
     */
    private void onSnapUpdate(final ValueAnimator animation) {
        offsetX = (float) animation.getAnimatedValue();
        // Kept in step with offsetX, so a drag that cancels the snap continues from the current
        // spot.
        lastOffsetX = offsetX;
        invalidate();
    }

    /**
     * 补间滚动到目标刻度
     * @param animation
     */
    private void onTargetUpdate(final ValueAnimator animation) {
        offsetX = (float) animation.getAnimatedValue();
        lastOffsetX = offsetX;
        invalidate();
    }

    private void initPaints() {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        minorTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        majorTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scaleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valueTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unitTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        backgroundPaint.setColor(backgroundColor);
        minorTickPaint.setColor(minorTickColor);
        majorTickPaint.setColor(majorTickColor);
        indicatorPaint.setColor(indicatorColor);
        scaleTextPaint.setColor(scaleTextColor);
        valueTextPaint.setColor(valueTextColor);
        unitTextPaint.setColor(unitTextColor);

        valueTextPaint.setStyle(Paint.Style.FILL);
        unitTextPaint.setStyle(Paint.Style.FILL);

        backgroundPaint.setStyle(Paint.Style.FILL);
        minorTickPaint.setStyle(Paint.Style.FILL);
        majorTickPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setStyle(Paint.Style.FILL);

        indicatorPaint.setStrokeCap(Paint.Cap.ROUND);
        majorTickPaint.setStrokeCap(Paint.Cap.ROUND);
        minorTickPaint.setStrokeCap(Paint.Cap.ROUND);
        minorTickPaint.setStrokeWidth(minorTickWidth);
        majorTickPaint.setStrokeWidth(majorTickWidth);
        indicatorPaint.setStrokeWidth(indicatorWidth);
        valueTextPaint.setTextSize(valueTextSize);
        unitTextPaint.setTextSize(unitTextSize);
        scaleTextPaint.setTextSize(scaleTextSize);

        backgroundRect = new RectF();

        valueBounds = new Rect();
        labelBounds = new Rect();
        unitBounds = new Rect();

        // These bounds set the first layout height and the first translates in drawScale and
        // drawValue; the unit bounds measure only the first character of currentText with the unit
        // paint.
        valueTextPaint.getTextBounds(currentText, 0, currentText.length(), valueBounds);//保存数字文字的边界

        unitTextPaint.getTextBounds(currentText, 0, 1, unitBounds);

        // Example: rulerHeight 150 px gives a minor tick of 37, a major tick of 75 and a
        // labelOffset of 80.
        minorTickLength = rulerHeight / 4;
        majorTickLength = rulerHeight / 2;
        labelOffset = (rulerHeight / 2) + 5;

        // An empty animator keeps scrollAnimator non-null, since onDraw and startFling call
        // isRunning on it without a check.
        scrollAnimator = new ValueAnimator();
    }

    /**
     * 屏幕像素转换
     */
    private void initDimensions() {
        DisplayMetrics dm = getResources().getDisplayMetrics();

        // Example at density 3: tickSpacing 12 dp becomes 36 px, and the int cast drops fractions;
        // padding starts as 50 / 4 = 12 before conversion.
        rulerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rulerHeight, dm);
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding, dm);
        tickSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tickSpacing, dm);
        minorTickWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, minorTickWidth, dm);
        majorTickWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, majorTickWidth, dm);
        indicatorWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorWidth, dm);
        valueTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, valueTextSize, dm);
        scaleTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, scaleTextSize, dm);
        unitTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, unitTextSize, dm);
    }

    public void setMaxScale(int maxScale) {
        // Nothing is invalidated here; the new limit takes effect on the next draw or touch.
        this.maxScale = maxScale;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RulerView);

        this.rulerHeight = typedArray.getDimensionPixelSize(R.styleable.RulerView_rulerHeight, this.rulerHeight);
        this.padding = typedArray.getDimensionPixelSize(R.styleable.RulerView_rulerPadding, this.padding);
        // Read before the scale attributes because they are divided by it: with multiplier 10, a
        // max attribute of 2000 gives maxScale 200 and a min of 275 truncates to 27. A multiplier
        // of 0 makes the two integer divisions throw.
        this.valueMultiplier = typedArray.getInt(R.styleable.RulerView_rulerValueMultiplier, this.valueMultiplier);
        this.ticksPerUnit = typedArray.getInt(R.styleable.RulerView_rulerTicksPerUnit, this.ticksPerUnit);
        this.tickSpacing = typedArray.getDimensionPixelSize(R.styleable.RulerView_rulerTickSpacing, this.tickSpacing);
        this.valueOffset = typedArray.getInt(R.styleable.RulerView_rulerMinScale, this.valueOffset) / this.valueMultiplier;//得到偏移value，整数
        this.pendingScale = typedArray.getFloat(R.styleable.RulerView_rulerStartScale, this.pendingScale) / this.valueMultiplier;//得到一开始的刻度scale
        this.maxScale = typedArray.getInt(R.styleable.RulerView_rulerMaxScale, this.maxScale) / this.valueMultiplier;//得到最大的刻度
        this.backgroundColor = typedArray.getColor(R.styleable.RulerView_rulerBackgroundColor, this.backgroundColor);
        this.minorTickColor = typedArray.getColor(R.styleable.RulerView_rulerMinorTickColor, this.minorTickColor);
        this.majorTickColor = typedArray.getColor(R.styleable.RulerView_rulerMajorTickColor, this.majorTickColor);
        this.indicatorColor = typedArray.getColor(R.styleable.RulerView_rulerIndicatorColor, this.indicatorColor);
        this.scaleTextColor = typedArray.getColor(R.styleable.RulerView_rulerScaleTextColor, this.scaleTextColor);
        this.valueTextColor = typedArray.getColor(R.styleable.RulerView_rulerValueTextColor, this.valueTextColor);
        this.unitTextColor = typedArray.getColor(R.styleable.RulerView_rulerUnitTextColor, this.unitTextColor);
        String preUnit = this.unit;
        // getString gives null when the attribute is absent; isEmpty covers both null and empty
        // and restores the default.
        this.unit = typedArray.getString(R.styleable.RulerView_rulerUnit);
        if (TextUtils.isEmpty(this.unit)) {
            this.unit = preUnit;
        }
        this.minorTickWidth = typedArray.getDimensionPixelSize(R.styleable.RulerView_rulerMinorTickWidth, this.minorTickWidth);
        this.majorTickWidth = typedArray.getDimensionPixelSize(R.styleable.RulerView_rulerMajorTickWidth, this.majorTickWidth);
        this.indicatorWidth = typedArray.getDimensionPixelSize(R.styleable.RulerView_rulerIndicatorWidth, this.indicatorWidth);
        this.valueTextSize = typedArray.getDimensionPixelSize(R.styleable.RulerView_rulerValueTextSize, this.valueTextSize);
        this.scaleTextSize = typedArray.getDimensionPixelSize(R.styleable.RulerView_rulerScaleTextSize, this.scaleTextSize);
        this.unitTextSize = typedArray.getDimensionPixelSize(R.styleable.RulerView_rulerUnitTextSize, this.unitTextSize);
        this.showValueText = typedArray.getBoolean(R.styleable.RulerView_rulerShowValueText, this.showValueText);
        this.roundCorners = typedArray.getBoolean(R.styleable.RulerView_rulerRoundCorners, this.roundCorners);

        // recycle hands the array back to the framework, so it must not be read after this.
        typedArray.recycle();
    }
}
