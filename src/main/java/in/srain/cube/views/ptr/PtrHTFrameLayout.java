/*
 * Wraps the pull-to-refresh frame with a classic header and a material header, and registers both
 * as UI handlers. The classic header is kept for the last-update-time settings. In view pager
 * mode, dispatchTouchEvent tracks each gesture from its down point and locks it to one axis once
 * it passes the paging touch slop. Horizontal or still-undecided moves then go through
 * dispatchTouchEventSupper instead of the superclass pull handling.
 */
package in.srain.cube.views.ptr;

import android.content.Context;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import in.srain.cube.views.ptr.header.MaterialHeader;

/**
 * A {@link PtrFrameLayout} with a classic header and a material header. In view pager mode,
 * horizontal drags skip the pull-to-refresh handling and go straight to the children.
 */
public class PtrHTFrameLayout extends PtrFrameLayout {

    /**
     * Assigned in initViews from every constructor, so it is non-null after construction; the
     * last-update-time setters and getHeader reach the classic header through it.
     */
    private PtrClassicDefaultHeader header;

    public PtrHTFrameLayout(Context context) {
        super(context);
        initViews();
    }

    public PtrHTFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PtrHTFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Also sets touchSlop to the scaled paging slop, so gestures are measured correctly even if
     * setViewPager is never called.
     */
    private void initViews() {
        header = new PtrClassicDefaultHeader(getContext());
        setHeaderView(header);
        addPtrUIHandler(header);

        // init touch slop
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(
                ViewConfiguration.get(getContext()));

        MaterialHeader mh = new MaterialHeader(getContext());
        setHeaderView(mh);
        addPtrUIHandler(mh);
    }

    public PtrClassicDefaultHeader getHeader(){
        return header;
    }

    /**
     * Specify the last update time by this key string
     */
    public void setLastUpdateTimeKey(String key) {
        if (header != null) {
            header.setLastUpdateTimeKey(key);
        }
    }

    /**
     * Using an object to specify the last update time.
     */
    public void setLastUpdateTimeRelateObject(Object object) {
        if (header != null) {
            header.setLastUpdateTimeRelateObject(object);
        }
    }

    private boolean viewPagerMode;
    private int touchSlop;
    private float touchStartY;
    private float touchStartX;
    private boolean dragging;
    /**
     * Once true, later moves in the same gesture skip the direction check, and dragging keeps its
     * locked value until the next down, up or cancel.
     */
    private boolean directionLocked;

    public void setViewPager(boolean b) {
        viewPagerMode = b;
        // Re-reads the slop from the current context each time the mode is set.
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(
                ViewConfiguration.get(getContext()));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!viewPagerMode) {
            return super.dispatchTouchEvent(ev);
        }

        switch(ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = ev.getY();
                touchStartX = ev.getX();
                dragging = false;
                directionLocked = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                directionLocked = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Before a lock, every move sets dragging, so undecided moves bypass the pull
                // handling.
                if (!directionLocked) {
                    dragging = true;
                    float y = ev.getY();
                    float x = ev.getX();
                    float distanceX = Math.abs(x - touchStartX);
                    float distanceY = Math.abs(y - touchStartY);
                    // Equal distances, such as an exact diagonal, leave the gesture unlocked.
                    if (distanceX != distanceY) {
                        // we are in a distinct direction
                        if (distanceX > touchSlop && distanceX > distanceY) {
                            // With a slop of 16, dx 20 and dy 5 locks horizontal and keeps
                            // dispatchTouchEventSupper; dx 5 and dy 20 takes the else branch,
                            // locks vertical and returns the gesture to the superclass.
                            dragging = true;
                            directionLocked = true;
                        } else if (distanceY > touchSlop) {
                            dragging = false;
                            directionLocked = true;
                        }
                    }
                }
        }
        // Up and cancel clear dragging first, so the closing event always reaches the superclass.
        if (dragging) {
            return dispatchTouchEventSupper(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
