/*
 * Gives the suite's buttons a common look. Each paint method picks a background (the main color or
 * the secondary grey), an optional icon file and a size, and hands them to the private paint
 * helper, which sets white bold text, the hand cursor, preferred and minimum size and, when the
 * image resource exists, the icon. The remaining helpers only size buttons, fix a button panel's
 * height or add an empty margin.
 */
package cl.cgs.rmes.utilities.style;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Estilo comun de los botones de la suite: tamano, colores, fuente e icono segun la funcion del
 * boton.
 */
public class ButtonSuite {

    /**
     * Standard button size; the wide variant is used by paintBasicButtonWide and setDimensionWide.
     */
    public static final Dimension BUTTON_DIMENSION = new Dimension(110, 30);
    public static final Dimension BUTTON_DIMENSION_WIDE = new Dimension(160, 30);
    /**
     * Height given to button panels by setPanelButtonsDimension.
     */
    public static final int PANEL_BUTTONS_HEIGHT = 45;
    public static final int MARGIN = 10;

    /**
     * Classpath folder of the icon images; the leading '/' makes the lookup start at the classpath
     * root.
     */
    private static final String ICON_PATH = "/icons/suite-icons/";
    private static final Font FONT = new Font("Dialog", Font.BOLD, 12);
    /**
     * Main color for primary actions; the secondary grey is used by the options, refresh, before,
     * close, exit and help buttons.
     */
    private static final Color MAIN_COLOR = ColorsUtil.BLUEMIXMAINT;
    private static final Color SECONDARY_COLOR = ColorsUtil.DARKGREY;

    /**
     * Static, so it can be called without an instance, unlike the other paint methods; it looks
     * the same as paintBasicButton.
     */
    public static void paintConfirmButton(JButton button) {
        paint(button, MAIN_COLOR, null, BUTTON_DIMENSION);
    }

    public void paintBasicButton(JButton button) {
        paint(button, MAIN_COLOR, null, BUTTON_DIMENSION);
    }

    public void paintBasicButtonWide(JButton button) {
        paint(button, MAIN_COLOR, null, BUTTON_DIMENSION_WIDE);
    }

    public void paintCalculateButton(JButton button) {
        paint(button, MAIN_COLOR, "calculate.png", BUTTON_DIMENSION);
    }

    public void paintExportButton(JButton button) {
        paint(button, MAIN_COLOR, "export.png", BUTTON_DIMENSION);
    }

    public void paintSaveButton(JButton button) {
        paint(button, MAIN_COLOR, "save.png", BUTTON_DIMENSION);
    }

    public void paintOptionButton(JButton button) {
        paint(button, SECONDARY_COLOR, "options.png", BUTTON_DIMENSION);
    }

    public void paintRefreshButton(JButton button) {
        paint(button, SECONDARY_COLOR, "refresh.png", BUTTON_DIMENSION);
    }

    public void paintBeforeButton(JButton button) {
        paint(button, SECONDARY_COLOR, "before.png", BUTTON_DIMENSION);
    }

    public void paintNextButton(JButton button) {
        paint(button, MAIN_COLOR, "next.png", BUTTON_DIMENSION);
    }

    public void paintCloseButton(JButton button) {
        paint(button, SECONDARY_COLOR, "close.png", BUTTON_DIMENSION);
    }

    public void paintExitButton(JButton button) {
        paint(button, SECONDARY_COLOR, "exit.png", BUTTON_DIMENSION);
    }

    public void paintPlotButton(JButton button) {
        paint(button, MAIN_COLOR, "plot.png", BUTTON_DIMENSION);
    }

    public void paintOpenButton(JButton button) {
        paint(button, MAIN_COLOR, "open.png", BUTTON_DIMENSION);
    }

    public void paintImportButton(JButton button) {
        paint(button, MAIN_COLOR, "import.png", BUTTON_DIMENSION);
    }

    public void paintUploadButton(JButton button) {
        paint(button, MAIN_COLOR, "upload.png", BUTTON_DIMENSION);
    }

    public void paintDownloadButton(JButton button) {
        paint(button, MAIN_COLOR, "download.png", BUTTON_DIMENSION);
    }

    public void paintSyncronizeButton(JButton button) {
        paint(button, MAIN_COLOR, "sync.png", BUTTON_DIMENSION);
    }

    public void paintHelpButton(JButton button) {
        paint(button, SECONDARY_COLOR, "help.png", BUTTON_DIMENSION);
    }

    /**
     * Sets preferred and minimum size together so layouts that honour the minimum do not shrink
     * the button below it.
     */
    public void setDimension(JButton button, Dimension dimension) {
        button.setPreferredSize(dimension);
        button.setMinimumSize(dimension);
    }

    public void setDimensionWide(JButton button) {
        setDimension(button, BUTTON_DIMENSION_WIDE);
    }

    /**
     * Alto fijo para el panel que lleva los botones.
     */
    public void setPanelButtonsDimension(JPanel panel) {
        // Keeps the panel's current preferred width and fixes only the height, at 45 pixels.
        Dimension size = panel.getPreferredSize();
        panel.setPreferredSize(new Dimension(size.width, PANEL_BUTTONS_HEIGHT));
    }

    public void setMargin(JComponent component) {
        // The same 10-pixel empty border on all four sides.
        component.setBorder(BorderFactory.createEmptyBorder(MARGIN, MARGIN, MARGIN, MARGIN));
    }

    private static void paint(JButton button, Color background, String icon, Dimension dimension) {
        button.setBackground(background);
        button.setForeground(Color.WHITE);
        button.setFont(FONT);
        // Turns off the focus rectangle, which would be drawn over the colored background.
        button.setFocusPainted(false);
        button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        // Both sizes are set so the button keeps its size in layouts that use either one.
        button.setPreferredSize(dimension);
        button.setMinimumSize(dimension);
        if (icon != null) {
            // getResource returns null when the image is not on the classpath; the button is then
            // left without an icon instead of failing.
            URL url = ButtonSuite.class.getResource(ICON_PATH + icon);
            if (url != null) {
                button.setIcon(new ImageIcon(url));
            }
        }
    }
}
