package F;

/** Stand-in for AndroidX's scroll callbacks (not served here). */
public interface B_2 {
    void onScrollProgress(int i, int i2, int i4, int i6);

    void onScrollLimit(int i, int i2, int i4, boolean z);
}
