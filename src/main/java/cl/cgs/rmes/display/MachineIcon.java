package cl.cgs.rmes.display;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Picture of an element of the diagram, read from the machine icons of the class path.
 */
public class MachineIcon extends ImageIcon {

    private static final long serialVersionUID = 1L;
    private static final String ICONS_PATH = "/icons/machines/";

    public MachineIcon(URL url) {
        super(url);
    }

    /**
     * A 1x1 ARGB image starts fully transparent, so a missing file shows nothing yet still gives a
     * valid icon.
     */
    private MachineIcon() {
        super(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB));
    }

    /**
     * Loads the named icon; when the file is not on the class path an empty 1x1 icon is returned,
     * so the subsystems still load.
     */
    public static MachineIcon loadDefautIcon(String name) {
        // The leading slash makes the path absolute on the class path; name must include the file
        // extension.
        URL url = MachineIcon.class.getResource(ICONS_PATH + name);
        return url != null ? new MachineIcon(url) : new MachineIcon();
    }
}
