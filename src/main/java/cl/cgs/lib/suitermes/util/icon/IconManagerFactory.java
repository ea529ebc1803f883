package cl.cgs.lib.suitermes.util.icon;

/**
 * Fabrica de IconManager
 *
 */
public class IconManagerFactory {

    /**
     * Identificador para IconManager de dimension 16x16
     */
    public static final int SMALL = 0;
    /**
     * Identificador para IconManager de dimension 26x26
     */
    public static final int MEDIUM = 1;
    /**
     * Identificador para IconManager de dimension 32x32
     */
    public static final int LARGE = 2;

    /**
     * Retorna IconManager 26x26
     *
     * @return IconManager
     */
    public static IIconManager getIconManager() {
        // The default size is MEDIUM, 26x26.
        return IconManager26x26.getInstance();
    }

    /**
     * Retorna IconManager del tipo pedido
     *
     * @param type tipo de IconManager
     * @return IconManager
     */
    public static IIconManager getIconManager(final int type) {
        switch (type) {
            case SMALL:
                return IconManager16x16.getInstance();
            case MEDIUM:
                return IconManager26x26.getInstance();
            case LARGE:
                return IconManager32x32.getInstance();
            default:
                // Only SMALL, MEDIUM and LARGE are accepted; any other value fails at runtime.
                throw new RuntimeException("Tipo desconocido: " + type);
        }
    }

}
