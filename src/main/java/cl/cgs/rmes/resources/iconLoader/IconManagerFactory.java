package cl.cgs.rmes.resources.iconLoader;

/**
 * Gives the icon manager of a size: SIZE_16 (0) for 16x16 icons, SIZE_26 (1) for 26x26 icons.
 */
public class IconManagerFactory {

    public static final int SIZE_16 = 0;
    public static final int SIZE_26 = 1;

    private IconManagerFactory() {
    }

    public static IIconManager getIconManager() {
        return getIconManager(SIZE_16);
    }

    /**
     * Any value other than SIZE_26 gives the 16x16 manager, including unknown sizes such as 2 or
     * -1.
     */
    public static IIconManager getIconManager(int size) {
        if (size == SIZE_26) {
            return IconManager26x26.getInstance();
        }
        return IconManager16x16.getInstance();
    }
}
