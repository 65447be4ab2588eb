package model;

/**
 * One frame of the grid: its drawable, its view type and its lock state (0 unlocked, 1 locked).
 */
public class FrameItem {
    private int imageRes;
    private int viewType;
    private int lockState;

    public FrameItem(int imageRes, int viewType, int lockState) {
        this.imageRes = imageRes;
        this.viewType = viewType;
        this.lockState = lockState;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getViewType() {
        return viewType;
    }

    public int getLockState() {
        return lockState;
    }
}
